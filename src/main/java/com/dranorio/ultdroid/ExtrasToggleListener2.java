package com.dranorio.ultdroid;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Checked-change listener for ExtrasFragment. The captured toggle and editor are passed to the
 * handler along with the button and its new state.
 */
public final class ExtrasToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ExtrasFragment fragment;
    public final AppCompatToggleButton toggle;
    public final SharedPreferences.Editor editor;

    public ExtrasToggleListener2(ExtrasFragment fragment, AppCompatToggleButton toggle, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.toggle = toggle;
        this.editor = editor;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                ExtrasFragment.onPrimaryToggleChanged(this.fragment, this.toggle, this.editor, button, checked);
                break;
            }
            // Every kind other than 0 reaches the secondary handler.
            default: {
                ExtrasFragment.onSecondaryToggleChanged(this.fragment, this.toggle, this.editor, button, checked);
            }
        }

    }
}
