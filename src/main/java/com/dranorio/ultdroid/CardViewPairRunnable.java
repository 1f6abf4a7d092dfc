package com.dranorio.ultdroid;

import androidx.cardview.widget.CardView;

/**
 * Id 0 runs dispatchEnableCardPair and any other id runs dispatchEnableCardPairAfterCooldown. Both
 * take the two cards in the order given to the constructor.
 */
public final class CardViewPairRunnable implements Runnable {
    public final int id;
    public final CardView firstCard;
    public final CardView secondCard;

    public CardViewPairRunnable(CardView firstCard, CardView secondCard, int id) {
        this.id = id;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                DashboardFragment.dispatchEnableCardPair(this.firstCard, this.secondCard);
                return;
            default:
                DashboardFragment.dispatchEnableCardPairAfterCooldown(this.firstCard, this.secondCard);
                return;
        }
    }
}
