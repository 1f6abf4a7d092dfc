package com.dranorio.ultdroid;

/**
 * Id 0 reports the start of the task and 1 clears its output list. Any other id, not only 2, runs
 * the finish handler.
 */
public final class ProcessTaskRunnable implements Runnable {
    public final int id;
    public final PreloaderFragment.ProcessTask task;

    public ProcessTaskRunnable(PreloaderFragment.ProcessTask task, int id) {
        this.id = id;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                PreloaderFragment.ProcessTask.onTaskStarted(this.task);
                return;
            case 1:
                PreloaderFragment.ProcessTask.clearOutputList(this.task);
                return;
            default:
                PreloaderFragment.ProcessTask.onTaskFinished(this.task);
                return;
        }
    }
}
