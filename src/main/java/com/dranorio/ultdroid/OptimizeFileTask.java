package com.dranorio.ultdroid;

import java.io.File;

/**
 * Reports a preload failure for a file and vmtouch's output. Kind 0 means an OBB file; any other
 * kind means a native library.
 */
public final class OptimizeFileTask implements Runnable {
    public final int kind;
    public final OptimizeGamesFragment fragment;
    public final File file;
    public final String result;

    public OptimizeFileTask(OptimizeGamesFragment fragment, File file, String result, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
        this.result = result;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                OptimizeGamesFragment.showObbPreloadError(this.fragment, this.file, this.result);
                break;
            }
            default: {
                OptimizeGamesFragment.showNativeLibPreloadError(this.fragment, this.file, this.result);
            }
        }

    }
}
