/*
 * Ties a ManageGamesFragment and a framework android.app.AlertDialog to one click handler.
 * Selector 0 calls confirmMultiRemove and any other value calls cancelMultiRemove. Each handler
 * receives the fragment, the dialog and the clicked view.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.view.View;

public final class ManageGamesDialogClickListener implements android.view.View.OnClickListener {

    public final int selector;
    public final ManageGamesFragment fragment;
    public final AlertDialog dialog;
    public ManageGamesDialogClickListener(ManageGamesFragment fragment, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ManageGamesFragment.confirmMultiRemove(fragment, dialog, view);
                break;
            default:
                ManageGamesFragment.cancelMultiRemove(fragment, dialog, view);
                break;
        }
    }

}
