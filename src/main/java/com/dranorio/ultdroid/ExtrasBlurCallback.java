package com.dranorio.ultdroid;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a finished blur bitmap for an ExtrasFragment dialog. Selector 0 shows the first
 * dialog's blur and any other value the second's.
 */
public final class ExtrasBlurCallback {

    public final int selector;
    public final ExtrasFragment fragment;
    public final ImageView imageView;
    public ExtrasBlurCallback(ExtrasFragment o1, ImageView o2, int i) {
        selector = i;
        fragment = o1;
        imageView = o2;
    }
    public final void done(Bitmap bitmap) {
        switch (selector) {
            case 0:
                ExtrasFragment.showFirstDialogBlur(fragment, imageView, bitmap);
                break;
            default:
                ExtrasFragment.showSecondDialogBlur(fragment, imageView, bitmap);
                break;
        }
    }

}
