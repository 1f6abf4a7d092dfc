/*
 * Routes a dialog's dismissal to one of three static handlers chosen by the integer id. It passes
 * along the owner, an image view and a root view captured at construction. Ids 0 and 1 treat the
 * owner as a MainActivity, and any other id treats it as a ForceStopAppsFragment, so the owner
 * must match the id or the cast fails when the dialog closes.
 */
package com.dranorio.ultdroid;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the handler in onDismiss and cannot change after construction, since every field is
     * final.
     */
    public final int id;
    public final Object owner;
    public final ImageView imageView;
    public final View rootView;

    public DialogDismissListener(Object owner, ImageView imageView, View rootView, int id) {
        this.id = id;
        this.owner = owner;
        this.imageView = imageView;
        this.rootView = rootView;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.id) {
            case 0:
                MainActivity.onPermissionDialogDismissed((MainActivity) this.owner, this.imageView, this.rootView, dialogInterface);
                return;
            case 1:
                MainActivity.onInstallDialogDismissed((MainActivity) this.owner, this.imageView, this.rootView, dialogInterface);
                return;
            // This branch also requires the stored root view to be a ViewGroup. Otherwise the cast
            // throws when the dialog is dismissed.
            default:
                ForceStopAppsFragment.onProgressDialogDismissed((ForceStopAppsFragment) this.owner, this.imageView, (ViewGroup) this.rootView, dialogInterface);
                return;
        }
    }
}
