package com.dranorio.ultdroid;

/**
 * Id 0 signals that the commands started, and every other id signals that they finished.
 */
public final class RunShellCommandsRunnable implements Runnable {
    public final int id;
    public final RunShellCommands fragment;

    public RunShellCommandsRunnable(RunShellCommands fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                RunShellCommands.onCommandsStarted(this.fragment);
                return;
            default:
                RunShellCommands.onCommandsFinished(this.fragment);
                return;
        }
    }
}
