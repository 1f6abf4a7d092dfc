/*
 * Receives a finished bitmap for one of three ManageGamesFragment overlays and hands it, with the
 * captured ImageView, to the matching static method. It implements no interface, so callers invoke
 * done directly.
 */
package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ManageGamesBlurCallback {

    public final int selector;
    public final ManageGamesFragment fragment;
    public final ImageView imageView;
    public ManageGamesBlurCallback(ManageGamesFragment fragment, ImageView imageView, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.imageView = imageView;
    }
    public final void done(Bitmap bitmap) {
        // Selector 0 is app selection, 1 is multi-remove and every other value is single remove.
        // ManageGamesViewRunnable numbers the same three cases differently.
        switch (selector) {
            case 0:
                ManageGamesFragment.showBlurredOverlayForAppSelection(fragment, imageView, bitmap);
                break;
            case 1:
                ManageGamesFragment.showBlurredOverlayForMultiRemove(fragment, imageView, bitmap);
                break;
            default:
                ManageGamesFragment.showBlurredOverlayForSingleRemove(fragment, imageView, bitmap);
                break;
        }
    }

}
