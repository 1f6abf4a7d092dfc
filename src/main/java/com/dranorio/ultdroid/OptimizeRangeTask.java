package com.dranorio.ultdroid;

/**
 * Carries a start and end value to an OptimizeGamesFragment progress update. Kind 0 updates
 * pre-RAM progress; any other kind updates the SurfaceFlinger progress text.
 */
public final class OptimizeRangeTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final int startValue;
    public final int endValue;

    public OptimizeRangeTask(OptimizeGamesFragment fragment, int startValue, int endValue, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.updatePreRamProgress(this.fragment, this.startValue, this.endValue);
                break;
            }
            default: {
                OptimizeGamesFragment.updateSurfaceFlingerProgressText(this.fragment, this.startValue, this.endValue);
            }
        }

    }
}
