package com.dranorio.ultdroid;

/**
 * Passes an app name and progress to one of three OptimizeGamesFragment preload progress methods: 0
 * updates, 1 refreshes, and any other kind reports.
 */
public final class OptimizeNameTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final String appName;
    public final int progress;

    public OptimizeNameTask(OptimizeGamesFragment fragment, String appName, int progress, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.appName = appName;
        this.progress = progress;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.updatePreloadProgress(this.fragment, this.appName, this.progress);
                break;
            }
            case 1: {
                OptimizeGamesFragment.refreshPreloadProgress(this.fragment, this.appName, this.progress);
                break;
            }
            default: {
                OptimizeGamesFragment.reportPreloadProgress(this.fragment, this.appName, this.progress);
            }
        }

    }
}
