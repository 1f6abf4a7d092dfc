/*
 * Routes a click to one of two static DriverChangerFragment handlers, picked by the index fixed
 * when the listener is built, so one class serves both buttons.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class DriverChangerClickListener implements View.OnClickListener {

    public final int index;
    public final DriverChangerFragment fragment;

    public DriverChangerClickListener(DriverChangerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {

        // Index 0 is the Add Game button; any other index goes to the Update Drivers button.
        switch (this.index) {

            case 0:
            {
                // The fragment is passed in explicitly because the handlers are static.
                DriverChangerFragment.onAddGameButtonClick(this.fragment, view);

                return;

            }

            default:
            {
                DriverChangerFragment.onUpdateDriversButtonClick(this.fragment, view);

                return;

            }

        }

    }

}
