package com.dranorio.ultdroid;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Passes the captured int value and dialog to a removal handler. The required fragment and dialog
 * types depend on selector.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final Fragment fragment;
    public final int value;
    public final Dialog dialog;
    public DialogClickListener(Fragment fragment, int value, Dialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 needs a CommandManagerFragment with the AppCompat AlertDialog. Any other
        // value needs a ManageGamesFragment with android.app.AlertDialog.
        switch (selector) {
            case 0:
                CommandManagerFragment.onRemoveConfirmed((CommandManagerFragment)fragment, value, (AlertDialog)dialog, view);
                break;
            default:
                ManageGamesFragment.confirmGameRemoval((ManageGamesFragment)fragment, value, (android.app.AlertDialog)dialog, view);
                break;
        }
    }

}
