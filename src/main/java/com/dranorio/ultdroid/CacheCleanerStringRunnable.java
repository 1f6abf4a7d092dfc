package com.dranorio.ultdroid;

/**
 * Passes the captured string to a CacheCleanerFragment handler. Selector 0 handles clean output
 * and any other value the support check.
 */
public final class CacheCleanerStringRunnable implements Runnable {

    public final int selector;
    public final CacheCleanerFragment fragment;
    public final String path;
    public CacheCleanerStringRunnable(CacheCleanerFragment fragment, String path, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                CacheCleanerFragment.onCleanOutput(fragment, path);
                break;
            default:
                CacheCleanerFragment.onSupportChecked(fragment, path);
                break;
        }
    }

}
