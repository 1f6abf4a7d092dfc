/*
 * Forwards AdapterView item clicks to static handlers in four screens, casting the stored Fragment
 * to the type each handler needs. Unlike FragmentItemClickListener it carries no adapter, so
 * handlers get only parent, view, position and id.
 */
package com.dranorio.ultdroid;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

public final class ItemClickDispatcher implements android.widget.AdapterView.OnItemClickListener {

    public final int selector;
    public final Fragment fragment;
    public ItemClickDispatcher(Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selector 0 needs a CommandManagerFragment, 1 a DriverChangerFragment and 2 a
        // ManageGamesFragment. Any other value, including negatives, is treated as a
        // PreloaderFragment.
        switch (selector) {
            case 0:
                CommandManagerFragment.onCommandItemClicked((CommandManagerFragment)fragment, parent, view, position, id);
                break;
            case 1:
                DriverChangerFragment.onAppListItemClick((DriverChangerFragment)fragment, parent, view, position, id);
                break;
            case 2:
                ManageGamesFragment.handleListItemClick((ManageGamesFragment)fragment, parent, view, position, id);
                break;
            default:
                PreloaderFragment.onGameItemClick((PreloaderFragment)fragment, parent, view, position, id);
                break;
        }
    }

}
