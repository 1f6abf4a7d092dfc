package com.dranorio.ultdroid;

import android.content.DialogInterface;

/**
 * Id 0 calls onPermissionDialogShown and every other id calls onInstallDialogShown. Both get the
 * activity and the shown dialog.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int id;
    public final MainActivity activity;

    public DialogShowListener(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.id) {
            case 0:
                MainActivity.onPermissionDialogShown(this.activity, dialogInterface);
                return;
            default:
                MainActivity.onInstallDialogShown(this.activity, dialogInterface);
                return;
        }
    }
}
