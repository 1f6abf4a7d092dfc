/*
 * Binds a fragment, a list position and a dialog into one click handler shared by two unrelated
 * screens, with the target method picked by selector at click time.
 */
package com.dranorio.ultdroid;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Passes the captured list position and dialog to a removal handler. The required fragment and
 * dialog types depend on selector.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final Fragment fragment;
    /**
     * Captured once at construction and passed unchanged on every click.
     */
    public final int position;
    public final Dialog dialog;
    public DialogClickListener(Fragment fragment, int position, Dialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // Selector 0 expects a CommandManagerFragment and an androidx AlertDialog. Any
                // other types fail with ClassCastException only when a click arrives, not at
                // construction.
                CommandManagerFragment.onRemoveConfirmed((CommandManagerFragment)fragment, position, (AlertDialog)dialog, view);
                break;
            default:
                // Every other selector expects a ManageGamesFragment and the framework
                // android.app.AlertDialog, not the androidx type that case 0 uses.
                ManageGamesFragment.confirmGameRemoval((ManageGamesFragment)fragment, position, (android.app.AlertDialog)dialog, view);
                break;
        }
    }

}
