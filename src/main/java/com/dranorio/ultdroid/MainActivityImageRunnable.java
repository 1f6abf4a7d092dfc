/*
 * Packages a root view and an ImageView into a Runnable that calls one of two MainActivity static
 * methods when run. Selector 0 calls removePermissionBlurOverlay and any other value calls
 * removeInstallBlurOverlay.
 */
package com.dranorio.ultdroid;

import android.view.View;
import android.widget.ImageView;

public final class MainActivityImageRunnable implements Runnable {

    public final int selector;
    public final ImageView imageView;
    public final View rootView;
    /**
     * Holds no activity reference; the handlers receive only rootView and imageView, in that
     * order.
     */
    public MainActivityImageRunnable(View rootView, ImageView imageView, int selector) {
        this.selector = selector;
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                MainActivity.removePermissionBlurOverlay(rootView, imageView);
                break;
            default:
                MainActivity.removeInstallBlurOverlay(rootView, imageView);
                break;
        }
    }

}
