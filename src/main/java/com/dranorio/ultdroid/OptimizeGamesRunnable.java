/*
 * Wraps one of eighteen OptimizeGamesFragment static steps as a Runnable that also carries a
 * second Runnable, action. Each step receives action as its second argument. The selector, fixed
 * at construction, picks the step. Cases 0 to 16 are explicit, and every other value reaches
 * cancelSurfaceFlingerOptimization.
 */
package com.dranorio.ultdroid;

public final class OptimizeGamesRunnable implements Runnable {

    public final int selector;
    public final OptimizeGamesFragment fragment;
    /**
     * Passed to the step unchanged. This class never runs it itself, so whether and when it runs
     * is up to the chosen step.
     */
    public final Runnable action;
    /**
     * Selector comes first in this constructor, before fragment and action, unlike
     * OptimizeGamesTaskRunnable, where it comes last.
     */
    public OptimizeGamesRunnable(int selector, OptimizeGamesFragment fragment, Runnable action) {
        this.selector = selector;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        // By method name the cases fall into stages. 0 and 1 cover the vmtouch check and asset
        // preload; 2 to 5 the pre-RAM command loop; 6 to 8 RAM cleaning; 9 to 13 native-lib, APK
        // and OBB preload; 14 an invalid category; 15 and 16 launch and optimization cancel. Any
        // other value goes to SurfaceFlinger cancellation.
        switch (selector) {
            case 0:
                OptimizeGamesFragment.showVmtouchMissing(fragment, action);
                break;
            case 1:
                OptimizeGamesFragment.preloadGameAssets(fragment, action);
                break;
            case 2:
                OptimizeGamesFragment.runPreRamCommandsLoop(fragment, action);
                break;
            case 3:
                OptimizeGamesFragment.checkCleaningCancelled(fragment, action);
                break;
            case 4:
                OptimizeGamesFragment.cancelPreRamCommands(fragment, action);
                break;
            case 5:
                OptimizeGamesFragment.finishPreRamCommands(fragment, action);
                break;
            case 6:
                OptimizeGamesFragment.handleInvalidCleanSelection(fragment, action);
                break;
            case 7:
                OptimizeGamesFragment.cancelRamCleaning(fragment, action);
                break;
            case 8:
                OptimizeGamesFragment.finishRamCleaning(fragment, action);
                break;
            case 9:
                OptimizeGamesFragment.cancelNativeLibPreload(fragment, action);
                break;
            case 10:
                OptimizeGamesFragment.finishPreload(fragment, action);
                break;
            case 11:
                OptimizeGamesFragment.finishPreloadSuccess(fragment, action);
                break;
            case 12:
                OptimizeGamesFragment.cancelApkPreload(fragment, action);
                break;
            case 13:
                OptimizeGamesFragment.cancelObbPreload(fragment, action);
                break;
            case 14:
                OptimizeGamesFragment.handleInvalidCategory(fragment, action);
                break;
            case 15:
                OptimizeGamesFragment.cancelLaunchPreCommands(fragment, action);
                break;
            case 16:
                OptimizeGamesFragment.handleOptimizationCancel(fragment, action);
                break;
            default:
                OptimizeGamesFragment.cancelSurfaceFlingerOptimization(fragment, action);
                break;
        }
    }

}
