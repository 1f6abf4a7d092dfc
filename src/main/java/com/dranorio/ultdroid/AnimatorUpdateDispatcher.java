/*
 * Routes each ValueAnimator frame to one of two static handlers chosen by a selector fixed at
 * construction. Selector 0 casts target to ColorWipeAnimator and calls handleColorUpdate. Any
 * other value casts it to DashboardFragment and calls dispatchGameCountAnimation.
 */
package com.dranorio.ultdroid;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final int selector;
    public final Object target;
    public AnimatorUpdateDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (selector) {
            case 0:
                ColorWipeAnimator.handleColorUpdate((ColorWipeAnimator)target, animation);
                break;
            default:
                DashboardFragment.dispatchGameCountAnimation((DashboardFragment)target, animation);
                break;
        }
    }

}
