package com.dranorio.ultdroid;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Routes a toggle change in ExtrasFragment to one of eight handlers. It passes both the toggle
 * captured at construction and the button that fired.
 */
public final class ExtrasToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final ExtrasFragment fragment;
    public final AppCompatToggleButton toggleButton;
    public ExtrasToggleListener(ExtrasFragment fragment, AppCompatToggleButton toggleButton, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selectors 0 to 6 map to the first through seventh handlers, and 7 or any unlisted value
        // runs the eighth. Adding a toggle therefore needs a new case before default.
        switch (selector) {
            case 0:
                ExtrasFragment.onFirstToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 1:
                ExtrasFragment.onSecondToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 2:
                ExtrasFragment.onThirdToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 3:
                ExtrasFragment.onFourthToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 4:
                ExtrasFragment.onFifthToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 5:
                ExtrasFragment.onSixthToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            case 6:
                ExtrasFragment.onSeventhToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
            default:
                ExtrasFragment.onEighthToggleChanged(fragment, toggleButton, buttonView, isChecked);
                break;
        }
    }

}
