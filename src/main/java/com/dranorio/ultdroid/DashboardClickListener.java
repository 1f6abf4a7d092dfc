/*
 * Routes a view click to one of eighteen DashboardFragment handlers by the kind fixed at
 * construction, so one class serves the exit button, the navigation targets and the density
 * action. Each handler receives the fragment and the clicked view unchanged, and the listener
 * keeps no other state.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 16 each match one case below. Kind 17, and any other int not matched there,
     * including negatives or 99, reaches the perfect density handler.
     */
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * A new case must use a number that no caller already passes for the perfect density action;
     * otherwise those clicks would be silently sent to the new handler instead.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DashboardFragment.dispatchExitClick(this.fragment, view);
                break;
            }
            case 1: {
                DashboardFragment.dispatchChangeRendererNavigation(this.fragment, view);
                break;
            }
            case 2: {
                DashboardFragment.dispatchChangeDriverNavigation(this.fragment, view);
                break;
            }
            case 3: {
                DashboardFragment.dispatchPreloaderNavigation(this.fragment, view);
                break;
            }
            case 4: {
                DashboardFragment.dispatchAppsForceStopNavigation(this.fragment, view);
                break;
            }
            case 5: {
                DashboardFragment.dispatchCommandManagerNavigation(this.fragment, view);
                break;
            }
            case 6: {
                DashboardFragment.dispatchRunShellNavigation(this.fragment, view);
                break;
            }
            case 7: {
                DashboardFragment.dispatchOptimizeGamesNavigation(this.fragment, view);
                break;
            }
            case 8: {
                DashboardFragment.dispatchManageGamesNavigation(this.fragment, view);
                break;
            }
            case 9: {
                DashboardFragment.dispatchPerformanceNavigation(this.fragment, view);
                break;
            }
            case 10: {
                DashboardFragment.dispatchBatterySaverNavigation(this.fragment, view);
                break;
            }
            case 11: {
                DashboardFragment.dispatchExtrasNavigation(this.fragment, view);
                break;
            }
            case 12: {
                DashboardFragment.dispatchRamCardNavigation(this.fragment, view);
                break;
            }
            case 13: {
                DashboardFragment.dispatchCacheCleanerNavigation(this.fragment, view);
                break;
            }
            case 14: {
                DashboardFragment.dispatchResolutionCardNavigation(this.fragment, view);
                break;
            }
            case 15: {
                DashboardFragment.dispatchHowItWorksNavigation(this.fragment, view);
                break;
            }
            case 16: {
                DashboardFragment.dispatchChangeResolutionNavigation(this.fragment, view);
                break;
            }
            default: {
                DashboardFragment.dispatchPerfectDensityClick(this.fragment, view);
            }
        }

    }
}
