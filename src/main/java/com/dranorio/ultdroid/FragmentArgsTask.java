/*
 * Runnable that carries three ints to a text or toast update in one of four classes. The type the
 * target must have depends on the kind and is checked only by the cast in run.
 */
package com.dranorio.ultdroid;

import android.content.Context;

public final class FragmentArgsTask implements Runnable {
    public final int kind;
    /**
     * Must be a Context for kind 0, an ExtrasFragment for 1, a ForceStopAppsFragment for 2, and an
     * OptimizeGamesFragment for any other value; a mismatch throws ClassCastException when the
     * task runs, not when it is built.
     */
    public final Object target;
    /**
     * The three ints reach every handler in this same order; their meaning depends on the handler
     * the kind selects.
     */
    public final int firstArg;
    public final int secondArg;
    public final int thirdArg;

    public FragmentArgsTask(Object target, int firstArg, int secondArg, int thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                DashboardFragment.showResolutionToast((Context) this.target, this.firstArg, this.secondArg, this.thirdArg);
                break;
            }
            case 1: {
                ExtrasFragment.updateProgressText((ExtrasFragment) this.target, this.firstArg, this.secondArg, this.thirdArg);
                break;
            }
            case 2: {
                ForceStopAppsFragment.updateCleanProgressText((ForceStopAppsFragment) this.target, this.firstArg, this.secondArg, this.thirdArg);
                break;
            }
            default: {
                OptimizeGamesFragment.updateRamProgressText((OptimizeGamesFragment) this.target, this.firstArg, this.secondArg, this.thirdArg);
            }
        }

    }
}
