/*
 * Closes an AlertDialog through the owning fragment's static helper, picked by kind: 0 for force
 * stop apps, 1 for game management, and any other value for the preloader.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The only state besides kind; no fragment is held, so each helper receives just the dialog
     * and the clicked view.
     */
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ForceStopAppsFragment.dismissRemoveDialog(this.dialog, view);
                break;
            }
            case 1: {
                ManageGamesFragment.dismissDialog(this.dialog, view);
                break;
            }
            default: {
                PreloaderFragment.dismissDialog(this.dialog, view);
            }
        }

    }
}
