package com.dranorio.ultdroid;

import android.view.View;

/**
 * Handles one of two ExtrasFragment buttons. Selector 0 is the logcat control button and any
 * other value the progress dialog's stop button.
 */
public final class ExtrasClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ExtrasFragment fragment;
    public ExtrasClickListener(ExtrasFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ExtrasFragment.onLogcatControlClick(fragment, view);
                break;
            default:
                ExtrasFragment.onStopLogcatClick(fragment, view);
                break;
        }
    }

}
