/*
 * Runs one step of PreloaderFragment.ProcessAllTask: 0 starts evict-all, 1 refreshes the app
 * adapter, and any other value finishes evict-all. Each run calls exactly one step, so the order
 * of the steps is set by whoever posts these runnables.
 */
package com.dranorio.ultdroid;

public final class ProcessAllRunnable implements Runnable {
    public final int kind;
    public final PreloaderFragment.ProcessAllTask task;

    public ProcessAllRunnable(PreloaderFragment.ProcessAllTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                PreloaderFragment.ProcessAllTask.onEvictAllStarted(this.task);
                break;
            }
            case 1: {
                PreloaderFragment.ProcessAllTask.refreshAppAdapter(this.task);
                break;
            }
            default: {
                PreloaderFragment.ProcessAllTask.onEvictAllFinished(this.task);
            }
        }

    }
}
