/*
 * Shares one click-listener class among several screens. It picks the handler from the selector
 * and casts the Object target to the type that handler needs. Cases 0 to 6 are explicit, and any
 * other value, including negatives, falls through to PreloaderFragment.onEvictAllClicked. Each
 * handler is static and receives the target and the clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DispatchingClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final Object target;
    public DispatchingClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AboutFragment.dispatchCardClick((AboutFragment)target, view);
                break;
            case 1:
                AboutDialogFragment.dispatchCardClick((AboutDialogFragment)target, view);
                break;
            case 2:
                BatterySaverFragment.onOptimizeClick((BatterySaverFragment)target, view);
                break;
            case 3:
                CacheCleanerFragment.onCleanButtonClick((CacheCleanerFragment)target, view);
                break;
            case 4:
                CommandManagerFragment.onAddClicked((CommandManagerFragment)target, view);
                break;
            case 5:
                // Case 5 is the only one that casts the target to an androidx AlertDialog. A
                // fragment built with selector 5 throws ClassCastException when clicked.
                CommandManagerFragment.dismissDialog((AlertDialog)target, view);
                break;
            case 6:
                PerformanceFragment.handleOptimizeClick((PerformanceFragment)target, view);
                break;
            default:
                PreloaderFragment.onEvictAllClicked((PreloaderFragment)target, view);
                break;
        }
    }

}
