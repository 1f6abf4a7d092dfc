/*
 * Forwards a click in one of MainActivity's two Shizuku dialogs to the static handler chosen by
 * id. The dialog is passed along so the handler can dismiss it.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;

/**
 * One listener class serves four dialog click handlers. The id picks which MainActivity handler
 * gets the activity, the dialog and the clicked view.
 */
public final class MainActivityDialogClickListener implements View.OnClickListener {
    public final int id;
    public final MainActivity activity;
    public final AlertDialog dialog;

    /**
     * Ids 0 and 1 are the permission dialog's grant and cancel buttons, and 2 and 3 are the
     * install dialog's install and cancel buttons. MainActivity builds listeners only with these
     * four ids.
     */
    public MainActivityDialogClickListener(MainActivity activity, AlertDialog dialog, int id) {
        this.id = id;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns at once, so exactly one handler runs per click.
        switch (this.id) {
            case 0:
                MainActivity.onGrantPermissionClick(this.activity, this.dialog, view);
                return;
            case 1:
                MainActivity.onCancelPermissionClick(this.activity, this.dialog, view);
                return;
            case 2:
                MainActivity.onInstallShizukuClick(this.activity, this.dialog, view);
                return;
            // Every id other than 0, 1 or 2 lands here, including negatives.
            default:
                MainActivity.onCancelInstallClick(this.activity, this.dialog, view);
                return;
        }
    }
}
