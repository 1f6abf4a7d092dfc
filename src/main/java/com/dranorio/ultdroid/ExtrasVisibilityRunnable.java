/*
 * Applies a visibility flag captured at construction to one of two ExtrasFragment cards when run,
 * so the change can be posted as a Runnable.
 */
package com.dranorio.ultdroid;

public final class ExtrasVisibilityRunnable implements Runnable {

    public final int selector;
    public final Object target;
    public final boolean visible;
    /**
     * Selector is the first constructor argument here, unlike most listener classes in this
     * package, where it comes last.
     */
    public ExtrasVisibilityRunnable(int selector, Object target, boolean visible) {
        this.selector = selector;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 need an ExtrasFragment target.
        switch (selector) {
            // There is no default branch, so any selector other than 0 or 1 makes run do nothing.
            case 0:
                ExtrasFragment.setPlayServicesCardVisibility((ExtrasFragment)target, visible);
                break;
            case 1:
                ExtrasFragment.setSafetyCoreCardVisibility((ExtrasFragment)target, visible);
                break;
        }
    }

}
