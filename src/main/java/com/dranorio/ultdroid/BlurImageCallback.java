/*
 * Delivers a finished blurred bitmap to the fragment that requested it. The kind picks the
 * fragment class and its static handler, and the code that builds this callback also decides when
 * done is called.
 */
package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;


public final class BlurImageCallback {
    /**
     * Kind 0 selects CommandManagerFragment, 1 selects DriverChangerFragment, and any other value
     * selects PreloaderFragment.
     */
    public final int kind;
    public final Fragment fragment;
    public final ImageView imageView;

    public BlurImageCallback(Fragment fragment, ImageView imageView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.imageView = imageView;
    }

    /**
     * The fragment is cast to the class the kind names, so pairing a kind with the wrong fragment
     * throws ClassCastException here rather than in the constructor.
     */
    public final void done(Bitmap bitmap) {
        switch (this.kind) {
            case 0: {
                CommandManagerFragment.fadeInBlurredImage((CommandManagerFragment) this.fragment, this.imageView, bitmap);
                break;
            }
            case 1: {
                DriverChangerFragment.showBlurredBitmap((DriverChangerFragment) this.fragment, this.imageView, bitmap);
                break;
            }
            default: {
                PreloaderFragment.showBlurredBitmap((PreloaderFragment) this.fragment, this.imageView, bitmap);
            }
        }

    }
}
