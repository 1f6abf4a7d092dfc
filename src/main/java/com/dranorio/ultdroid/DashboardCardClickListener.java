package com.dranorio.ultdroid;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Click listener holding two cards for DashboardFragment. Kind 0 reaches the quick RAM cleanup
 * handler and any other kind quick cache cleanup, and both get the cards in the same order.
 */
public final class DashboardCardClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardFragment fragment;
    public final CardView firstCard;
    public final CardView secondCard;

    public DashboardCardClickListener(DashboardFragment fragment, CardView firstCard, CardView secondCard, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DashboardFragment.dispatchQuickRamCleanupClick(this.fragment, this.firstCard, this.secondCard, view);
                break;
            }
            default: {
                DashboardFragment.dispatchQuickCacheCleanupClick(this.fragment, this.firstCard, this.secondCard, view);
            }
        }

    }
}
