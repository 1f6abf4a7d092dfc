/*
 * Passes a container and image view to the ForceStopAppsFragment capture step for one overlay.
 * Kind 0 is the progress overlay, 1 the excluded apps overlay, and any other value the selection
 * overlay.
 */
package com.dranorio.ultdroid;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ForceStopImageTask implements Runnable {
    public final int kind;
    public final ForceStopAppsFragment fragment;
    public final ViewGroup container;
    public final ImageView imageView;

    /**
     * The kind numbers differ from ForceStopBlurCallback: progress is 0 here but is the default
     * there, so one overlay's kind value cannot be reused across the two classes.
     */
    public ForceStopImageTask(ForceStopAppsFragment fragment, ViewGroup container, ImageView imageView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.container = container;
        this.imageView = imageView;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                ForceStopAppsFragment.captureBlurForProgress(this.fragment, this.container, this.imageView);
                break;
            }
            case 1: {
                ForceStopAppsFragment.captureBlurForExcluded(this.fragment, this.container, this.imageView);
                break;
            }
            default: {
                ForceStopAppsFragment.captureBlurForSelection(this.fragment, this.container, this.imageView);
            }
        }

    }
}
