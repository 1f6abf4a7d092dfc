package com.dranorio.ultdroid;

/**
 * Passes one name to an OptimizeGamesFragment step: 0 shows the game launch result, 1 reports an
 * APK path error, 2 marks preload start, and any other kind reports an APK preload error.
 */
public final class OptimizePackageTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final String name;

    public OptimizePackageTask(OptimizeGamesFragment fragment, String name, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.name = name;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.showGameLaunchResult(this.fragment, this.name);
                break;
            }
            case 1: {
                OptimizeGamesFragment.showApkPathError(this.fragment, this.name);
                break;
            }
            case 2: {
                OptimizeGamesFragment.updatePreloadStart(this.fragment, this.name);
                break;
            }
            default: {
                OptimizeGamesFragment.showApkPreloadError(this.fragment, this.name);
            }
        }

    }
}
