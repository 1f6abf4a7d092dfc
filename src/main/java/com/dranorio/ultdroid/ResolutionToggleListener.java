/*
 * Shares one checked-change listener among two ChangeResolutionFragment toggles and an
 * OptimizeGamesFragment auto-kill toggle. The Object target is cast to whatever the chosen handler
 * needs.
 */
package com.dranorio.ultdroid;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.Fragment;

public final class ResolutionToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final Fragment fragment;
    /**
     * For selectors 0 and 1 this must be an AppCompatToggleButton, and for any other value a
     * SharedPreferences. Otherwise the callback throws ClassCastException when the toggle changes.
     */
    public final Object target;
    public ResolutionToggleListener(Fragment fragment, Object target, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selector 0 calls handleDownscaleChecked and 1 calls handleUpscaleChecked on
        // ChangeResolutionFragment. Any other value sends the change to
        // OptimizeGamesFragment.onAutoKillToggled.
        switch (selector) {
            case 0:
                ChangeResolutionFragment.handleDownscaleChecked((ChangeResolutionFragment)fragment, (AppCompatToggleButton)target, buttonView, isChecked);
                break;
            case 1:
                ChangeResolutionFragment.handleUpscaleChecked((ChangeResolutionFragment)fragment, (AppCompatToggleButton)target, buttonView, isChecked);
                break;
            default:
                OptimizeGamesFragment.onAutoKillToggled((OptimizeGamesFragment)fragment, (SharedPreferences)target, buttonView, isChecked);
                break;
        }
    }

}
