package com.dranorio.ultdroid;

/**
 * Id 0 runs the periodic output flush, and every other id signals that the commands finished.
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
                RunShellCommands.flushOutputBuffer(this.fragment);
                return;
            default:
                RunShellCommands.onCommandsFinished(this.fragment);
                return;
        }
    }
}
