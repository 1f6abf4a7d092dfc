/*
 * Delivers a finished bitmap and a captured ImageView to one of two MainActivity static methods.
 * It implements no interface, so callers invoke done directly.
 */
package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class MainActivityBlurCallback {

    public final int selector;
    public final MainActivity activity;
    public final ImageView imageView;
    public MainActivityBlurCallback(MainActivity activity, ImageView imageView, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.imageView = imageView;
    }
    /**
     * Selector 0 passes the bitmap to showPermissionBlurBackground and any other value to
     * showInstallBlurBackground. The bitmap is forwarded without checks.
     */
    public final void done(Bitmap bitmap) {
        switch (selector) {
            case 0:
                MainActivity.showPermissionBlurBackground(activity, imageView, bitmap);
                break;
            default:
                MainActivity.showInstallBlurBackground(activity, imageView, bitmap);
                break;
        }
    }

}
