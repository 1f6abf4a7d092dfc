/*
 * Routes clicks on ForceStopAppsFragment controls to five static handlers by kind: 0 stops during
 * progress, 1 stops, 2 loads apps, 3 manages excluded apps, and any other value cleans RAM.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class ForceStopClickListener implements View.OnClickListener {
    public final int kind;
    public final ForceStopAppsFragment fragment;

    public ForceStopClickListener(ForceStopAppsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed through unchanged, so a handler can tell apart several views that
     * share one kind.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ForceStopAppsFragment.onProgressStopClicked(this.fragment, view);
                break;
            }
            case 1: {
                ForceStopAppsFragment.onStopClicked(this.fragment, view);
                break;
            }
            case 2: {
                ForceStopAppsFragment.onLoadAppsClicked(this.fragment, view);
                break;
            }
            case 3: {
                ForceStopAppsFragment.onManageExcludedClicked(this.fragment, view);
                break;
            }
            default: {
                ForceStopAppsFragment.onCleanRamClicked(this.fragment, view);
            }
        }

    }
}
