/*
 * Wraps one of two static CacheCleanerFragment steps as a Runnable, so it can be handed to
 * anything that accepts one. Selector 0 runs runSupportCheck and any other value runs
 * runTrimCaches.
 */
package com.dranorio.ultdroid;

public final class CacheCleanerRunnable implements Runnable {

    public final int selector;
    public final CacheCleanerFragment fragment;
    public CacheCleanerRunnable(CacheCleanerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                CacheCleanerFragment.runSupportCheck(fragment);
                break;
            default:
                CacheCleanerFragment.runTrimCaches(fragment);
                break;
        }
    }

}
