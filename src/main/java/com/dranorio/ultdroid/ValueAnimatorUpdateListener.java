/*
 * Forwards each frame of a ValueAnimator to a DashboardFragment radar handler. It supplies a list,
 * an index and a RadarDataSet fixed at construction, together with the animator itself.
 */
package com.dranorio.ultdroid;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.data.RadarDataSet;

import java.util.ArrayList;

public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final Object owner;
    public final Object data;
    /**
     * Passed unchanged to the handler on every update.
     */
    public final int index;
    public final Object extra;

    public ValueAnimatorUpdateListener(Object owner, Object data, int index, Object extra, int id) {
        this.id = id;
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.extra = extra;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only id 0 is handled, and any other id makes each update do nothing.
        switch (this.id) {
            case 0:
                DashboardFragment.updateRadarAnimation((DashboardFragment) this.owner, (ArrayList) this.data, this.index, (RadarDataSet) this.extra, valueAnimator);
                return;
        }
    }
}
