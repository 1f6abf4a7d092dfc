/*
 * Click listener that hands one array of preset cards to one of three DashboardFragment preset
 * handlers. Every handler sees the same cards in the same order, along with the clicked view.
 */
package com.dranorio.ultdroid;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class DashboardCardsClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardFragment fragment;
    /**
     * Stored without copying, so later changes to the caller's array are what the handlers see.
     */
    public final CardView[] cards;

    public DashboardCardsClickListener(DashboardFragment fragment, CardView[] cards, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.cards = cards;
    }

    public final void onClick(View view) {
        // Kind 0 runs the performance handler and 1 the battery saver handler; 2, or any other
        // value, falls through to the balanced handler.
        switch (this.kind) {
            case 0: {
                DashboardFragment.dispatchPerformancePresetClick(this.fragment, this.cards, view);
                break;
            }
            case 1: {
                DashboardFragment.dispatchBatterySaverPresetClick(this.fragment, this.cards, view);
                break;
            }
            default: {
                DashboardFragment.dispatchBalancedPresetClick(this.fragment, this.cards, view);
            }
        }

    }
}
