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

        // Index 0 is the primary button; any other index goes to the secondary button.
        switch (this.index) {

            case 0:
            {
                DriverChangerFragment.onPrimaryButtonClick(this.fragment, view);

                return;

            }

            default:
            {
                DriverChangerFragment.onSecondaryButtonClick(this.fragment, view);

                return;

            }

        }

    }

}
