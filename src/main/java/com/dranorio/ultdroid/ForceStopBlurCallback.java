/*
 * Hands a finished blurred bitmap and its target image view to one of three ForceStopAppsFragment
 * overlay handlers: 0 for excluded apps, 1 for app selection, and any other value for the progress
 * overlay.
 */
package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ForceStopBlurCallback {
    public final int kind;
    public final ForceStopAppsFragment fragment;
    public final ImageView imageView;

    public ForceStopBlurCallback(ForceStopAppsFragment fragment, ImageView imageView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.imageView = imageView;
    }

    /**
     * Implements no interface; whoever holds this object calls done directly once it has the
     * bitmap.
     */
    public final void done(Bitmap bitmap) {
        switch (this.kind) {
            case 0: {
                ForceStopAppsFragment.showExcludedBlur(this.fragment, this.imageView, bitmap);
                break;
            }
            case 1: {
                ForceStopAppsFragment.showSelectionBlur(this.fragment, this.imageView, bitmap);
                break;
            }
            default: {
                ForceStopAppsFragment.showProgressBlur(this.fragment, this.imageView, bitmap);
            }
        }

    }
}
