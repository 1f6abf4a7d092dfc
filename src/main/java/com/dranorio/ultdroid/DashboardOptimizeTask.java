/*
 * One Runnable shared by two fragments. The constructor chosen fixes both the kind and the real
 * type of the payload, and run casts them back before calling that fragment's static step with the
 * labels and count.
 */
package com.dranorio.ultdroid;

import androidx.fragment.app.Fragment;

public final class DashboardOptimizeTask implements Runnable {
    public final int kind;
    public final Fragment fragment;
    /**
     * Holds a float[] when kind is 0 and a Runnable when kind is 1; only the two constructors keep
     * this pairing.
     */
    public final Object payload;
    public final String[] labels;
    public final int count;

    /**
     * Kind 0 passes the fragment, float values, labels and count on to the progress bar update in
     * that order.
     */
    public DashboardOptimizeTask(DashboardFragment fragment, float[] payload, String[] labels, int count) {
        this.kind = 0;
        this.fragment = fragment;
        this.payload = payload;
        this.labels = labels;
        this.count = count;
    }

    public DashboardOptimizeTask(OptimizeGamesFragment fragment, String[] labels, Runnable payload, int count) {
        this.kind = 1;
        this.fragment = fragment;
        this.labels = labels;
        this.payload = payload;
        this.count = count;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                DashboardFragment.dispatchProgressBarsUpdate((DashboardFragment) this.fragment, (float[]) this.payload, this.labels, this.count);
                break;
            }
            default: {
                OptimizeGamesFragment.runSurfaceFlingerCommands((OptimizeGamesFragment) this.fragment, this.labels, (Runnable) this.payload, this.count);
            }
        }

    }
}
