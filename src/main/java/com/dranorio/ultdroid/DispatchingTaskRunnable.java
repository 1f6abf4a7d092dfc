/*
 * Packs an id, a target and an argument into one Runnable, so a call can be posted for later and
 * then sent to one of nine static methods. run casts target and argument to the types the chosen
 * id expects, so a mismatch surfaces as a ClassCastException only when the Runnable runs, not when
 * it is built.
 */
package com.dranorio.ultdroid;

import android.content.Context;

import androidx.cardview.widget.CardView;

import rikka.shizuku.ShizukuRemoteProcess;

public final class DispatchingTaskRunnable implements Runnable {
    /**
     * Selects the method in run, and target and argument must be built to match it; for example,
     * id 3 needs a DashboardFragment and a float array.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public DispatchingTaskRunnable(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                PreloaderFragment.ProcessAllTask.updateStatus((PreloaderFragment.ProcessAllTask) this.target, (String) this.argument);
                return;
            case 1:
                PreloaderFragment.ProcessTask.updateStatus((PreloaderFragment.ProcessTask) this.target, (String) this.argument);
                return;
            case 2:
                DashboardFragment.dispatchPresetToast((DashboardFragment) this.target, (String) this.argument);
                return;
            case 3:
                DashboardFragment.dispatchRadarChartDraw((DashboardFragment) this.target, (float[]) this.argument);
                return;
            case 4:
                DashboardFragment.dispatchPresetCooldownFinish((DashboardFragment) this.target, (CardView[]) this.argument);
                return;
            case 5:
                OptimizeGamesFragment.initSurfaceFlingerProgress((OptimizeGamesFragment) this.target, (String[]) this.argument);
                return;
            case 6:
                RunShellCommands.executeCommand((RunShellCommands) this.target, (String) this.argument);
                return;
            case 7:
                // Id 7 reverses the pattern of the others: the StringBuilder comes first as target
                // and the remote process second as argument.
                ShellCommandUtil.appendProcessOutput((StringBuilder) this.target, (ShizukuRemoteProcess) this.argument);
                return;
            // Ids 8 and above, and negatives, reach showToast.
            default:
                StopReceiver.showToast((Context) this.target, (String) this.argument);
                return;
        }
    }
}
