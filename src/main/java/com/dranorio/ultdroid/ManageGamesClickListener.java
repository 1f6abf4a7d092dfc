/*
 * Serves two ManageGamesFragment clicks with one listener class. Selector 0 forwards clicks to
 * onAddGameClick and any other value to onRemoveSelectedClick, each with the fragment and the
 * clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class ManageGamesClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ManageGamesFragment fragment;
    public ManageGamesClickListener(ManageGamesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ManageGamesFragment.onAddGameClick(fragment, view);
                break;
            default:
                ManageGamesFragment.onRemoveSelectedClick(fragment, view);
                break;
        }
    }

}
