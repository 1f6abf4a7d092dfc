package com.dranorio.ultdroid;

/**
 * Carries a done count and percent to an OptimizeGamesFragment progress update. Kind 0 updates
 * pre-RAM progress; any other kind updates the SurfaceFlinger progress text.
 */
public final class OptimizeRangeTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final int doneCount;
    public final int percent;

    public OptimizeRangeTask(OptimizeGamesFragment fragment, int doneCount, int percent, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.doneCount = doneCount;
        this.percent = percent;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.updatePreRamProgress(this.fragment, this.doneCount, this.percent);
                break;
            }
            default: {
                OptimizeGamesFragment.updateSurfaceFlingerProgressText(this.fragment, this.doneCount, this.percent);
            }
        }

    }
}
