/*
 * Binds a ChangeResolutionFragment and an androidx AlertDialog into one click listener. Selector 0
 * calls handleKeepClick and any other value calls handleRevertClick. Both handlers receive the
 * fragment, the dialog and the clicked view, so the handler itself decides what happens to the
 * dialog.
 */
package com.dranorio.ultdroid;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ChangeResolutionDialogClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ChangeResolutionFragment fragment;
    public final AlertDialog dialog;
    public ChangeResolutionDialogClickListener(ChangeResolutionFragment fragment, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChangeResolutionFragment.handleKeepClick(fragment, dialog, view);
                break;
            default:
                ChangeResolutionFragment.handleRevertClick(fragment, dialog, view);
                break;
        }
    }

}
