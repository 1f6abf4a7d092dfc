/*
 * Routes a toggle's checked change to one of two static ExtrasFragment handlers, chosen by the
 * kind fixed at construction. Both handlers receive the same fragment, partner toggle and
 * preferences editor captured here, so one class serves two toggles.
 */
package com.dranorio.ultdroid;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Checked-change listener for ExtrasFragment. The captured partner toggle and editor are passed to
 * the handler along with the button and its new state.
 */
public final class ExtrasStretchModeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ExtrasFragment fragment;
    public final AppCompatToggleButton partner;
    public final SharedPreferences.Editor editor;

    /**
     * The kind is final, so the handler a listener calls cannot change after the listener is
     * attached.
     */
    public ExtrasStretchModeListener(ExtrasFragment fragment, AppCompatToggleButton partner, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.partner = partner;
        this.editor = editor;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                ExtrasFragment.onSensitivityToggleChanged(this.fragment, this.partner, this.editor, button, checked);
                break;
            }
            // Every kind other than 0 reaches the smoothness handler.
            default: {
                ExtrasFragment.onSmoothnessToggleChanged(this.fragment, this.partner, this.editor, button, checked);
            }
        }

    }
}
