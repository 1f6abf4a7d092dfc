package com.dranorio.ultdroid;

import androidx.cardview.widget.CardView;

/**
 * Id 0 runs updateCardPair and any other id runs resetCardPair. Both take the two cards in the
 * order given to the constructor.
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
                DashboardFragment.updateCardPair(this.firstCard, this.secondCard);
                return;
            default:
                DashboardFragment.resetCardPair(this.firstCard, this.secondCard);
                return;
        }
    }
}
