/*
 * Handles AdapterView item taps by forwarding the AppAdapter captured at construction, together
 * with parent, view, position and id, to a static handler picked by selector.
 */
package com.dranorio.ultdroid;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

public final class FragmentItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final int selector;
    /**
     * Stored as the base Fragment type and cast on each click. Selector 0 needs a
     * DriverChangerFragment, 1 a ForceStopAppsFragment, 2 a ManageGamesFragment, and anything else
     * a RunShellCommands; any other type throws ClassCastException when tapped.
     */
    public final Fragment fragment;
    public final AppAdapter adapter;
    public FragmentItemClickListener(Fragment fragment, AppAdapter adapter, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (selector) {
            case 0:
                DriverChangerFragment.onDialogAppSelected((DriverChangerFragment)fragment, adapter, parent, view, position, id);
                break;
            case 1:
                ForceStopAppsFragment.onSelectionItemClicked((ForceStopAppsFragment)fragment, adapter, parent, view, position, id);
                break;
            case 2:
                ManageGamesFragment.handleDialogAppClick((ManageGamesFragment)fragment, adapter, parent, view, position, id);
                break;
            default:
                RunShellCommands.onAppItemSelected((RunShellCommands)fragment, adapter, parent, view, position, id);
                break;
        }
    }

}
