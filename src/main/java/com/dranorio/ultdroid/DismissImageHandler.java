/*
 * Tears down the blurred overlay image shown behind a dialog once that dialog is dismissed. It
 * passes the overlay's container and image view, along with the closed dialog, to the owning
 * fragment's static helper. The kind selects among ten helpers across six fragments, and the
 * listener holds no other state.
 */
package com.dranorio.ultdroid;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class DismissImageHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ViewGroup container;
    public final ImageView imageView;

    /**
     * Lets the caller name any kind. The parameter order differs from the field order, but each
     * argument is stored into its matching field.
     */
    public DismissImageHandler(int kind, ViewGroup container, ImageView imageView) {
        this.kind = kind;
        this.imageView = imageView;
        this.container = container;
    }

    /**
     * This two-argument form always yields kind 1, so it routes only to the DriverChangerFragment
     * overlay helper.
     */
    public DismissImageHandler(ViewGroup container, ImageView imageView) {
        this.kind = 1;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kinds 0 through 8 are matched exactly; 9 or any other value reaches the preloader
        // helper, so an unexpected kind still removes an overlay, but through the preloader's
        // path.
        switch (this.kind) {
            case 0: {
                CommandManagerFragment.animateOutOverlay(this.container, this.imageView, dialog);
                break;
            }
            case 1: {
                DriverChangerFragment.onOverlayDialogDismissed(this.container, this.imageView, dialog);
                break;
            }
            case 2: {
                ExtrasFragment.onOverlayDialogDismissed(this.container, this.imageView, dialog);
                break;
            }
            case 3: {
                ForceStopAppsFragment.onExcludedDialogDismissed(this.container, this.imageView, dialog);
                break;
            }
            case 4: {
                ForceStopAppsFragment.onSelectionDialogDismissed(this.container, this.imageView, dialog);
                break;
            }
            case 5: {
                ManageGamesFragment.fadeOutMultiRemoveOverlay(this.container, this.imageView, dialog);
                break;
            }
            case 6: {
                ManageGamesFragment.fadeOutSingleRemoveOverlay(this.container, this.imageView, dialog);
                break;
            }
            case 7: {
                ManageGamesFragment.fadeOutAppSelectionOverlay(this.container, this.imageView, dialog);
                break;
            }
            case 8: {
                OptimizeGamesFragment.fadeOutAndRemoveBackground(this.container, this.imageView, dialog);
                break;
            }
            default: {
                PreloaderFragment.fadeOutAndRemove(this.container, this.imageView, dialog);
            }
        }

    }
}
