package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Has no selector: every click forwards all the captured references to a single handler.
 */
public final class ExtrasDialogClickListener implements android.view.View.OnClickListener {

    public final ExtrasFragment fragment;
    public final ImageView imageView;
    public final ViewGroup container;
    public final AlertDialog dialog;
    public final Button positiveButton;
    public final Button negativeButton;
    public ExtrasDialogClickListener(ExtrasFragment fragment, ImageView imageView, ViewGroup container, AlertDialog dialog, Button positiveButton, Button negativeButton) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.container = container;
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final void onClick(View view) {
        // The handler takes its arguments in a different order from this constructor, with the
        // dialog first and the fragment last.
        ExtrasFragment.onDialogButtonClick(dialog, view, container, positiveButton, negativeButton, imageView, fragment);
    }

}
