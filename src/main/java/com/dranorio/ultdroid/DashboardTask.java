/*
 * Posts one of four DashboardFragment steps as a Runnable. Kind 0 refreshes progress data, 1
 * updates the progress bars, 2 starts periodic updates, and any other value sets up the radar
 * chart.
 */
package com.dranorio.ultdroid;

public final class DashboardTask implements Runnable {
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardTask(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Does nothing beyond the dispatch, so the step runs on whichever thread or handler the task
     * was posted to.
     */
    public final void run() {
        switch (this.kind) {
            case 0: {
                DashboardFragment.dispatchProgressDataRefresh(this.fragment);
                break;
            }
            case 1: {
                DashboardFragment.invokeUpdateProgressBars(this.fragment);
                break;
            }
            case 2: {
                DashboardFragment.invokeStartPeriodicUpdates(this.fragment);
                break;
            }
            default: {
                DashboardFragment.dispatchRadarChartSetup(this.fragment);
            }
        }

    }
}
