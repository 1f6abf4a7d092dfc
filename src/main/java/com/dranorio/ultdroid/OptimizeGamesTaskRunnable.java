/*
 * Wraps one of fifteen OptimizeGamesFragment static steps as a Runnable that holds only the
 * fragment, with the step fixed by selector at construction. Unlike OptimizeGamesRunnable it
 * carries no follow-up action, so each step receives just the fragment.
 */
package com.dranorio.ultdroid;

public final class OptimizeGamesTaskRunnable implements Runnable {

    public final int selector;
    public final OptimizeGamesFragment fragment;
    /**
     * Selector is the last constructor argument here but the first in OptimizeGamesRunnable.
     */
    public OptimizeGamesTaskRunnable(OptimizeGamesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The cases mix setup, RAM steps and the cancellation checks before the SurfaceFlinger,
        // RAM cleaning and preload stages. 14 and any unlisted value run the kill-all-apps handler.
        switch (selector) {
            // Each stage pairs a cancellation check with a step: 5 checks before SurfaceFlinger
            // and 7 runs it, 8 checks before RAM cleaning and 12 runs it, and 11 checks before
            // preload while 9 either preloads or cancels.
            case 0:
                OptimizeGamesFragment.prepareOptimizationDialog(fragment);
                break;
            case 1:
                OptimizeGamesFragment.launchWithPreCommandsStep(fragment);
                break;
            case 2:
                OptimizeGamesFragment.showNoGameSelected(fragment);
                break;
            case 3:
                OptimizeGamesFragment.initPreRamProgress(fragment);
                break;
            case 4:
                OptimizeGamesFragment.showSurfaceFlingerRefreshFallback(fragment);
                break;
            case 5:
                OptimizeGamesFragment.cancelBeforeSurfaceFlinger(fragment);
                break;
            case 6:
                // Two launch paths exist: 6 calls postFinishAndLaunch and 10 calls
                // finishGameRunAndLaunch.
                OptimizeGamesFragment.postFinishAndLaunch(fragment);
                break;
            case 7:
                OptimizeGamesFragment.optimizeSurfaceFlingerStep(fragment);
                break;
            case 8:
                OptimizeGamesFragment.cancelBeforeRamCleaning(fragment);
                break;
            case 9:
                OptimizeGamesFragment.preloadGameOrCancel(fragment);
                break;
            case 10:
                OptimizeGamesFragment.finishGameRunAndLaunch(fragment);
                break;
            case 11:
                OptimizeGamesFragment.cancelBeforePreload(fragment);
                break;
            case 12:
                OptimizeGamesFragment.cleanRamStep(fragment);
                break;
            case 13:
                OptimizeGamesFragment.resetRamProgress(fragment);
                break;
            default:
                OptimizeGamesFragment.killAllAppsIfRunning(fragment);
                break;
        }
    }

}
