package com.dranorio.ultdroid;

/**
 * Passes a value (the app selection or the refresh rate) and callback to OptimizeGamesFragment.
 * Kind 0 runs the RAM cleaning and any other kind finishes the SurfaceFlinger optimization.
 */
public final class OptimizeCallbackTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final int value;
    public final Runnable callback;

    public OptimizeCallbackTask(OptimizeGamesFragment fragment, int value, Runnable callback, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
        this.callback = callback;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.runRamCleaning(this.value, this.fragment, this.callback);
                break;
            }
            default: {
                OptimizeGamesFragment.finishSurfaceFlingerOptimization(this.value, this.fragment, this.callback);
            }
        }

    }
}
