package com.dranorio.ultdroid;

/**
 * Ids 0 and 1 report the start and progress of the task. Any other id, not only 2, runs the finish
 * handler.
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
                PreloaderFragment.ProcessTask.onTaskProgress(this.task);
                return;
            default:
                PreloaderFragment.ProcessTask.onTaskFinished(this.task);
                return;
        }
    }
}
