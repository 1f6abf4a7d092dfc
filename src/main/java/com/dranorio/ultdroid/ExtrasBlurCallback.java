package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a finished blur bitmap for an ExtrasFragment dialog. Selector 0 shows the logcat
 * control dialog's blur and any other value the logcat progress dialog's.
 */
public final class ExtrasBlurCallback {

    public final int selector;
    public final ExtrasFragment fragment;
    public final ImageView imageView;
    public ExtrasBlurCallback(ExtrasFragment fragment, ImageView imageView, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.imageView = imageView;
    }
    public final void done(Bitmap bitmap) {
        switch (selector) {
            case 0:
                ExtrasFragment.showLogcatControlBlur(fragment, imageView, bitmap);
                break;
            default:
                ExtrasFragment.showLogcatProgressBlur(fragment, imageView, bitmap);
                break;
        }
    }

}
