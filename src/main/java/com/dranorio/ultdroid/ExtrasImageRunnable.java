package com.dranorio.ultdroid;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Captures the blur behind one of two ExtrasFragment dialogs. Selector 0 is the first dialog and
 * any other value the second.
 */
public final class ExtrasImageRunnable implements Runnable {

    public final int selector;
    public final ExtrasFragment fragment;
    public final ViewGroup container;
    public final ImageView imageView;
    public ExtrasImageRunnable(ExtrasFragment fragment, ViewGroup container, ImageView imageView, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ExtrasFragment.captureFirstDialogBlur(fragment, container, imageView);
                break;
            default:
                ExtrasFragment.captureSecondDialogBlur(fragment, container, imageView);
                break;
        }
    }

}
