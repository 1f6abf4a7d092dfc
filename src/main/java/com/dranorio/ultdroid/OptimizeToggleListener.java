package com.dranorio.ultdroid;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Toggle listener for OptimizeGamesFragment. Kind 0 handles root mode and any other kind handles
 * normal mode. Both handlers get the captured partner toggle and SharedPreferences with the button
 * and its state.
 */
public final class OptimizeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final AppCompatToggleButton partner;
    public final SharedPreferences preferences;

    public OptimizeToggleListener(OptimizeGamesFragment fragment, AppCompatToggleButton partner, SharedPreferences preferences, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.partner = partner;
        this.preferences = preferences;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.onRootModeToggled(this.fragment, this.partner, this.preferences, button, checked);
                break;
            }
            default: {
                OptimizeGamesFragment.onNormalModeToggled(this.fragment, this.partner, this.preferences, button, checked);
            }
        }

    }
}
