/*
 * Lets one listener class serve two ChangeRendererFragment clicks. Selector 0 forwards the click
 * to onChangeClick and any other value to onResetClick. Each handler receives the fragment and the
 * clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class ChangeRendererClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ChangeRendererFragment fragment;
    public ChangeRendererClickListener(ChangeRendererFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChangeRendererFragment.onChangeClick(fragment, view);
                break;
            default:
                ChangeRendererFragment.onResetClick(fragment, view);
                break;
        }
    }

}
