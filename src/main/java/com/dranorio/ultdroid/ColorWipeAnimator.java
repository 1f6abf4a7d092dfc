/*
 * Loops a view's background color from one color resource to another and back over 7.5 seconds,
 * while raising its elevation from 0 to 20 in the same period. Both animations repeat without end
 * inside one AnimatorSet, which stopAnimation cancels. Color frames go through an
 * AnimatorUpdateDispatcher listener, and onColorUpdate writes each value as the background.
 */
package com.dranorio.ultdroid;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

public class ColorWipeAnimator {
    private final View targetView;
    private final Context context;
    private AnimatorSet animatorSet;

    public ColorWipeAnimator(View targetView, Context context) {
        this.targetView = targetView;
        this.context = context;
    }

    /**
     * color1 and color2 are color resource ids, resolved through ContextCompat. The end color
     * equals the start color, so each color cycle restarts without a visible jump, while elevation
     * snaps back from 20 to 0.
     */
    public void startAnimation(int color1, int color2) {
        // Color wipe animation (two-color wipe effect)
        int startColor = ContextCompat.getColor(context, color1);
        int middleColor = ContextCompat.getColor(context, color2);
        int endColor = startColor;

        ValueAnimator colorAnimator = ValueAnimator.ofArgb(startColor, middleColor, endColor);
        colorAnimator.setDuration(7500);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.RESTART);
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));

        // Elevation animation (3D effect, subtle lift and drop)
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(targetView, "elevation", 0f, 20f);
        elevationAnimator.setDuration(7500);
        elevationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        elevationAnimator.setRepeatMode(ValueAnimator.RESTART);
        elevationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Combine animations using AnimatorSet
        animatorSet = new AnimatorSet();
        // Both animators share the same duration and repeat settings, so they stay in phase.
        animatorSet.playTogether(colorAnimator, elevationAnimator);
        animatorSet.start();
    }

    static void handleColorUpdate(ColorWipeAnimator animator, ValueAnimator animation) { animator.onColorUpdate(animation); }

    private void onColorUpdate(ValueAnimator animation) {
        // ofArgb yields Integer values, so the cast unboxes the current color.
        int color = (int) animation.getAnimatedValue();
        targetView.setBackgroundColor(color);
    }

    public void stopAnimation() {
        // Only cancels a running set. Calling this before startAnimation does nothing.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

}
