/*
 * Binds one driver choice to its dialog and app model. On click it forwards them, with the clicked
 * view, to the DriverChangerFragment handler picked by selector: 0 developer, 1 system, 2 game.
 * The fields are final, so one instance serves a single choice for its life.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sends a click to one of four driver-option handlers, along with the fragment, model and dialog
 * captured at construction.
 */
public final class DriverOptionClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final AlertDialog dialog;
    public final AppModel model;
    public final DriverChangerFragment fragment;
    /**
     * Nothing is checked here; a null model or dialog reaches the handler unchanged.
     */
    public DriverOptionClickListener(DriverChangerFragment fragment, AppModel model, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 3 and any other unlisted value run the default-driver handler.
        switch (selector) {
            case 0:
                DriverChangerFragment.onDeveloperDriverOptionClick(fragment, model, dialog, view);
                break;
            case 1:
                DriverChangerFragment.onSystemDriverOptionClick(fragment, model, dialog, view);
                break;
            case 2:
                DriverChangerFragment.onGameDriverOptionClick(fragment, model, dialog, view);
                break;
            default:
                DriverChangerFragment.onDefaultDriverOptionClick(fragment, model, dialog, view);
                break;
        }
    }

}
