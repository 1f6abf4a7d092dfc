/*
 * Carries a string result into CacheCleanerFragment as a Runnable, with fragment, result and
 * selector fixed at construction. Selector 0 passes result to onCleanOutput and any other value
 * passes it to onSupportChecked.
 */
package com.dranorio.ultdroid;

public final class CacheCleanerStringRunnable implements Runnable {

    public final int selector;
    public final CacheCleanerFragment fragment;
    /**
     * Forwarded to the handler exactly as given, null included; this class never inspects it.
     */
    public final String result;
    public CacheCleanerStringRunnable(CacheCleanerFragment fragment, String result, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                CacheCleanerFragment.onCleanOutput(fragment, result);
                break;
            default:
                CacheCleanerFragment.onSupportChecked(fragment, result);
                break;
        }
    }

}
