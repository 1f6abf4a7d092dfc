/*
 * Forwards a click to a static MainActivity handler chosen by the index fixed at construction: 0
 * calls onPermissionButtonClick, and every other value, negatives included, calls showAboutDialog,
 * with the activity passed in explicitly.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {


    public final int index;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.index) {

            case 0:
            {
                MainActivity.onPermissionButtonClick(this.activity, view);

                return;

            }

            default:
            {
                MainActivity.showAboutDialog(this.activity, view);

                return;

            }

        }

    }

}
