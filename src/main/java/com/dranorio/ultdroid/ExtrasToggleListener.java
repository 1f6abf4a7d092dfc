/*
 * Routes checked-state changes from ExtrasFragment toggles to eight static handlers, one per
 * selector value. Each toggle is given a partner AppCompatToggleButton at construction. Each
 * handler receives the fragment, that partner, the button that changed and its new checked state.
 */
package com.dranorio.ultdroid;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

public final class ExtrasToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final ExtrasFragment fragment;
    /**
     * Passed through to the handler untouched; this class never reads or changes the partner
     * itself.
     */
    public final AppCompatToggleButton partner;
    public ExtrasToggleListener(ExtrasFragment fragment, AppCompatToggleButton partner, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.partner = partner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Even selectors 0, 2, 4 and 6 reach the On or Enable handlers, and odd ones reach the Off
        // or Disable handlers. Any value outside 0 to 6, not just 7, reaches
        // onDisableSafetyCoreToggleChanged.
        switch (selector) {
            case 0:
                ExtrasFragment.onAdsOnToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 1:
                ExtrasFragment.onAdsOffToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 2:
                ExtrasFragment.onAnimationsOnToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 3:
                ExtrasFragment.onAnimationsOffToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 4:
                ExtrasFragment.onEnablePlayServicesToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 5:
                ExtrasFragment.onDisablePlayServicesToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            case 6:
                ExtrasFragment.onEnableSafetyCoreToggleChanged(fragment, partner, buttonView, isChecked);
                break;
            default:
                ExtrasFragment.onDisableSafetyCoreToggleChanged(fragment, partner, buttonView, isChecked);
                break;
        }
    }

}
