package com.dranorio.ultdroid;

/**
 * Runs one ForceStopAppsFragment RAM-cleaning step: 0 cleans, 1 shows stats afterwards, 2 handles
 * no category selected, and any other kind refreshes the stats before cleaning.
 */
public final class ForceStopTask implements Runnable {
    public final int kind;
    public final ForceStopAppsFragment fragment;

    public ForceStopTask(ForceStopAppsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                ForceStopAppsFragment.runCleanRam(this.fragment);
                break;
            }
            case 1: {
                ForceStopAppsFragment.showRamStatsAfterClean(this.fragment);
                break;
            }
            case 2: {
                ForceStopAppsFragment.onNoCategorySelected(this.fragment);
                break;
            }
            default: {
                ForceStopAppsFragment.refreshRamStatsBefore(this.fragment);
            }
        }

    }
}
