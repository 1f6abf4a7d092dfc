/*
 * Raw Comparator that orders Integer values through ManageGamesFragment.compareIndicesDescending.
 * Non-Integer elements throw ClassCastException.
 */
package com.dranorio.ultdroid;

import java.util.Comparator;

public final class ManageGamesComparator implements Comparator {

    public ManageGamesComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ManageGamesFragment.compareIndicesDescending((Integer)o1, (Integer)o2);
    }

}
