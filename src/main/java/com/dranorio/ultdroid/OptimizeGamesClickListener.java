/*
 * Serves nine OptimizeGamesFragment click targets with one listener class, calling the static
 * handler chosen by selector with the fragment and the clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class OptimizeGamesClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final OptimizeGamesFragment fragment;
    public OptimizeGamesClickListener(OptimizeGamesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors do not follow interval order: 0 is one minute, 1 three, 3 five and 4 ten,
        // while 2 hides the dim overlay. Selector 5 calls onOptimizationStopped, 6
        // onRunGameClicked and 7 onAutoKillIntervalClicked. Every other value, including
        // negatives, calls onStopCleaningClicked.
        switch (selector) {
            case 0:
                OptimizeGamesFragment.selectIntervalOneMinute(fragment, view);
                break;
            case 1:
                OptimizeGamesFragment.selectIntervalThreeMinutes(fragment, view);
                break;
            case 2:
                OptimizeGamesFragment.hideDimOverlayOnClick(fragment, view);
                break;
            case 3:
                OptimizeGamesFragment.selectIntervalFiveMinutes(fragment, view);
                break;
            case 4:
                OptimizeGamesFragment.selectIntervalTenMinutes(fragment, view);
                break;
            case 5:
                OptimizeGamesFragment.onOptimizationStopped(fragment, view);
                break;
            case 6:
                OptimizeGamesFragment.onRunGameClicked(fragment, view);
                break;
            case 7:
                OptimizeGamesFragment.onAutoKillIntervalClicked(fragment, view);
                break;
            default:
                OptimizeGamesFragment.onStopCleaningClicked(fragment, view);
                break;
        }
    }

}
