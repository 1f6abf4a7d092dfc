package com.dranorio.ultdroid;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Captures the blur behind one of two ExtrasFragment dialogs. Selector 0 is the logcat control
 * dialog and any other value the logcat progress dialog.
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
                ExtrasFragment.captureLogcatControlBlur(fragment, container, imageView);
                break;
            default:
                ExtrasFragment.captureLogcatProgressBlur(fragment, container, imageView);
                break;
        }
    }

}
