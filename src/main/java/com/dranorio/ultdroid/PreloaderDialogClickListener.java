/*
 * Click listener for a PreloaderFragment app dialog. It passes the app model and the dialog to the
 * preload handler for kind 0, or to the evict handler for any other kind.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;

public final class PreloaderDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PreloaderFragment fragment;
    /**
     * The model and dialog are captured at creation, so the handler always acts on this model,
     * whatever the dialog shows later.
     */
    public final AppModel model;
    public final AlertDialog dialog;

    public PreloaderDialogClickListener(PreloaderFragment fragment, AppModel model, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.model = model;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PreloaderFragment.onPreloadClicked(this.fragment, this.model, this.dialog, view);
                break;
            }
            default: {
                PreloaderFragment.onEvictClicked(this.fragment, this.model, this.dialog, view);
            }
        }

    }
}
