/*
 * Check-change listener for a group of four stretch-level toggles on ExtrasFragment. Every
 * instance holds the same four buttons and the same preferences editor, and the kind only decides
 * which level's handler runs. Each handler receives all four toggles in a fixed order, plus the
 * button that changed and its new checked state.
 */
package com.dranorio.ultdroid;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

public final class ExtrasMultiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ExtrasFragment fragment;
    public final AppCompatToggleButton firstToggle;
    public final AppCompatToggleButton secondToggle;
    public final AppCompatToggleButton thirdToggle;
    public final AppCompatToggleButton fourthToggle;
    /**
     * Passed to the handlers as is; whether and when its changes are applied or committed is left
     * to them.
     */
    public final SharedPreferences.Editor editor;

    /**
     * The toggles must be passed in the same order for every instance, because each handler
     * receives them by position.
     */
    public ExtrasMultiToggleListener(ExtrasFragment fragment, AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle, AppCompatToggleButton fourthToggle, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.editor = editor;
    }

    /**
     * Fires both when a toggle is checked and when it is unchecked; the checked flag tells the
     * handler which.
     */
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                ExtrasFragment.onStretchDefaultToggleChanged(this.fragment, this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.editor, button, checked);
                break;
            }
            case 1: {
                ExtrasFragment.onStretchLowToggleChanged(this.fragment, this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.editor, button, checked);
                break;
            }
            case 2: {
                ExtrasFragment.onStretchMediumToggleChanged(this.fragment, this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.editor, button, checked);
                break;
            }
            // Kind 3 and any value other than 0, 1 or 2 reach the High level's handler. A new
            // level needs its own case above this default.
            default: {
                ExtrasFragment.onStretchHighToggleChanged(this.fragment, this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.editor, button, checked);
            }
        }

    }
}
