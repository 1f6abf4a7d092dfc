package com.dranorio.ultdroid;

/**
 * Passes a name and count to one of three OptimizeGamesFragment preload progress methods: 0
 * updates, 1 refreshes, and any other kind reports.
 */
public final class OptimizeNameTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final String name;
    public final int count;

    public OptimizeNameTask(OptimizeGamesFragment fragment, String name, int count, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.name = name;
        this.count = count;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.updatePreloadProgress(this.fragment, this.name, this.count);
                break;
            }
            case 1: {
                OptimizeGamesFragment.refreshPreloadProgress(this.fragment, this.name, this.count);
                break;
            }
            default: {
                OptimizeGamesFragment.reportPreloadProgress(this.fragment, this.name, this.count);
            }
        }

    }
}
