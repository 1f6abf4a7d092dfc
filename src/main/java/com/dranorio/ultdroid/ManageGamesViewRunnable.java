/*
 * Defers a blur capture for one of three ManageGamesFragment overlays by wrapping it in a Runnable
 * that holds the fragment, the container and the ImageView. When the Runnable runs, the selector
 * picks the static capture method.
 */
package com.dranorio.ultdroid;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ManageGamesViewRunnable implements Runnable {

    public final int selector;
    public final ManageGamesFragment fragment;
    public final ViewGroup container;
    public final ImageView imageView;
    public ManageGamesViewRunnable(ManageGamesFragment fragment, ViewGroup container, ImageView imageView, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // The numbering differs from ManageGamesBlurCallback: here 0 is multi-remove, 1 is single
        // remove and any other value is app selection.
        switch (selector) {
            case 0:
                ManageGamesFragment.captureBlurForMultiRemove(fragment, container, imageView);
                break;
            case 1:
                ManageGamesFragment.captureBlurForSingleRemove(fragment, container, imageView);
                break;
            default:
                ManageGamesFragment.captureBlurForAppSelection(fragment, container, imageView);
                break;
        }
    }

}
