package com.dranorio.ultdroid;

/**
 * Passes an app name and progress to one of three OptimizeGamesFragment preload progress methods: 0
 * for a native library, 1 for the APK, and any other kind for an OBB file.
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
                OptimizeGamesFragment.updateNativeLibPreloadProgress(this.fragment, this.appName, this.progress);
                break;
            }
            case 1: {
                OptimizeGamesFragment.updateApkPreloadProgress(this.fragment, this.appName, this.progress);
                break;
            }
            default: {
                OptimizeGamesFragment.updateObbPreloadProgress(this.fragment, this.appName, this.progress);
            }
        }

    }
}
