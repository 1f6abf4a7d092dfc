/*
 * Raw Supplier that reads a value from PreloaderFragment on each get call: kind 0 asks whether
 * processing is under way, and any other kind asks for the current app package.
 */
package com.dranorio.ultdroid;

import java.util.function.Supplier;

public final class PreloaderSupplier implements Supplier {
    public final int kind;
    public final PreloaderFragment fragment;

    public PreloaderSupplier(PreloaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns Object because the Supplier is raw, so callers cast the result to the type their
     * kind yields.
     */
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0: {
                result = PreloaderFragment.isProcessing(this.fragment);
                break;
            }
            default: {
                result = PreloaderFragment.getCurrentAppPackage(this.fragment);
            }
        }

        return result;
    }
}
