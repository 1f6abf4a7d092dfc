/*
 * Removes an overlay image from its container through the owning fragment's static helper, chosen
 * by kind. It holds only the container and the image view, with no fragment.
 */
package com.dranorio.ultdroid;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageUpdateTask implements Runnable {
    public final int kind;
    public final ViewGroup container;
    public final ImageView imageView;

    /**
     * The kind numbers differ from DismissImageHandler. The Extras overlay, for example, is kind 1
     * here but kind 2 there, and ForceStopAppsFragment's selection and excluded views swap between
     * 2 and 3, so kinds cannot be copied between the two classes.
     */
    public ImageUpdateTask(int kind, ViewGroup container, ImageView imageView) {
        this.kind = kind;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Kinds 0 to 8 are matched exactly; 9 or any other value removes the preloader overlay.
        switch (this.kind) {
            case 0: {
                CommandManagerFragment.removeOverlay(this.container, this.imageView);
                break;
            }
            case 1: {
                ExtrasFragment.removeOverlay(this.container, this.imageView);
                break;
            }
            case 2: {
                ForceStopAppsFragment.removeSelectionBlurView(this.container, this.imageView);
                break;
            }
            case 3: {
                ForceStopAppsFragment.removeExcludedBlurView(this.container, this.imageView);
                break;
            }
            case 4: {
                ForceStopAppsFragment.removeProgressBlurView(this.container, this.imageView);
                break;
            }
            case 5: {
                ManageGamesFragment.removeMultiRemoveOverlay(this.container, this.imageView);
                break;
            }
            case 6: {
                ManageGamesFragment.removeAppSelectionOverlay(this.container, this.imageView);
                break;
            }
            case 7: {
                ManageGamesFragment.removeGameOverlay(this.container, this.imageView);
                break;
            }
            case 8: {
                OptimizeGamesFragment.removeBlurredBackground(this.container, this.imageView);
                break;
            }
            default: {
                PreloaderFragment.removeOverlay(this.container, this.imageView);
            }
        }

    }
}
