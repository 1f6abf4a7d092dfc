/*
 * Maps a click to one RunShellCommands instance method by the index fixed at construction;
 * RunShellCommands creates it with 0 to 5 for the command manager, package list, help page, run,
 * stop and clear.
 */
package com.dranorio.ultdroid;

import android.view.View;

public final class RunShellCommandsClickListener implements View.OnClickListener {


    public final int index;
    public final RunShellCommands fragment;

    public RunShellCommandsClickListener(RunShellCommands fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.index) {

            case 0:
            {
                this.fragment.openCommandManager(view);

                return;

            }

            case 1:
            {
                this.fragment.onShowPackagesClicked(view);

                return;

            }

            // Though written before cases 4, 3 and 2, default only takes unmatched values, since
            // switch order does not affect matching; 5 and any unknown index clear the output.
            default:
            {
                this.fragment.onClearOutputClicked(view);

                return;

            }

            case 4:
            {
                this.fragment.onStopClicked(view);

                return;

            }

            case 3:
            {
                this.fragment.onRunClicked(view);

                return;

            }

            case 2:
            {
                this.fragment.openHowEverythingWorks(view);

                return;

            }

        }

    }

}
