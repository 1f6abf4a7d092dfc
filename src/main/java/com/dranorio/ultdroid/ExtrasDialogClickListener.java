/*
 * Captures a dialog, its container, two buttons, an image view and the ExtrasFragment, so that one
 * static handler, onDialogButtonClick, receives all of them on click. There is no selector, so
 * every instance calls the same handler.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public final class ExtrasDialogClickListener implements android.view.View.OnClickListener {

    public final ExtrasFragment fragment;
    public final ImageView imageView;
    public final ViewGroup container;
    /**
     * Uses the framework android.app.AlertDialog type, not the androidx one.
     */
    public final AlertDialog dialog;
    public final Button enableButton;
    public final Button disableButton;
    public ExtrasDialogClickListener(ExtrasFragment fragment, ImageView imageView, ViewGroup container, AlertDialog dialog, Button enableButton, Button disableButton) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.container = container;
        this.dialog = dialog;
        this.enableButton = enableButton;
        this.disableButton = disableButton;
    }

    @Override
    public final void onClick(View view) {
        // The argument order differs from the field order: the dialog and clicked view come first
        // and the fragment last, matching the handler's parameter list.
        ExtrasFragment.onDialogButtonClick(dialog, view, container, enableButton, disableButton, imageView, fragment);
    }

}
