/*
 * Spinner that tells one optional listener when its dropdown is opened and closed. Opening is
 * reported from performClick, which also sets isOpened. Closing is inferred the next time the
 * window regains focus while that flag is set. The flag is then cleared, so each open yields at
 * most one close callback.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

public class DimAwareSpinner extends AppCompatSpinner {
    /**
     * At most one listener; setting a new one replaces the old, and null turns notifications off.
     */
    private OnSpinnerEventsListener listener;
    private boolean isOpened = false;
    public DimAwareSpinner(Context context) {
        super(context);
    }
    public DimAwareSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DimAwareSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus ) {
        super.onWindowFocusChanged(hasFocus );
        if (isOpened && hasFocus ) {
            isOpened = false;
            if (listener != null) {
                listener.onSpinnerClosed(this);
            }
        }
    }
    @Override
    public boolean performClick() {
        // The flag is set before super.performClick so that a later focus gain can be matched to
        // this open.
        isOpened = true;
        if (listener != null) {
            listener.onSpinnerOpened(this);
        }
        return super.performClick();
    }
    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }
    // Interface to notify opening and closing events
    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);
        void onSpinnerClosed(Spinner spinner);
    }
}
