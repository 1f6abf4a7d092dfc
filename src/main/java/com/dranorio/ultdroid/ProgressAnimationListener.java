/*
 * Animator update listener that forwards each frame to a DashboardFragment helper for one position
 * in an array. Kind 0 means an array of progress bars, and any other value an array of percentage
 * texts.
 */
package com.dranorio.ultdroid;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * The cast in onAnimationUpdate is an array cast, so this must be an array created as
     * ProgressBar[] or TextView[]; a View[] that merely holds such views throws
     * ClassCastException.
     */
    public final View[] views;
    public final int index;

    public ProgressAnimationListener(View[] views, int index, int kind) {
        this.kind = kind;
        this.views = views;
        this.index = index;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0: {
                DashboardFragment.updateProgressBarAnimation((ProgressBar[]) this.views, this.index, animator);
                break;
            }
            default: {
                DashboardFragment.updatePercentageTextAnimation((TextView[]) this.views, this.index, animator);
            }
        }

    }
}
