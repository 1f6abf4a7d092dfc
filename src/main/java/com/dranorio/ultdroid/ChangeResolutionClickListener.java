/*
 * Lets one listener class serve two ChangeResolutionFragment clicks. Selector 0 forwards the click
 * to handleApplyClick and any other value to handleResetClick. Each handler receives the fragment
 * and the clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class ChangeResolutionClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ChangeResolutionFragment fragment;
    public ChangeResolutionClickListener(ChangeResolutionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChangeResolutionFragment.handleApplyClick(fragment, view);
                break;
            default:
                ChangeResolutionFragment.handleResetClick(fragment, view);
                break;
        }
    }

}
