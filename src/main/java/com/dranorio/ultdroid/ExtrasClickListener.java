package com.dranorio.ultdroid;

import android.view.View;

/**
 * Handles one of two ExtrasFragment buttons. Selector 0 is the first button and any other value
 * the second.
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
                ExtrasFragment.onFirstButtonClick(fragment, view);
                break;
            default:
                ExtrasFragment.onSecondButtonClick(fragment, view);
                break;
        }
    }

}
