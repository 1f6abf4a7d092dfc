package com.dranorio.ultdroid;

import androidx.appcompat.app.AlertDialog;

/**
 * One Runnable for four unrelated targets, where the id fixes the target's type. Id 2 expects an
 * appcompat AlertDialog rather than a fragment.
 */
public final class TargetRunnable implements Runnable {
    public final int id;
    public final Object target;

    public TargetRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                DashboardFragmentHandler.handleUpdate((DashboardFragmentHandler) this.target);
                return;
            case 1:
                ChangeResolutionFragment.showConfirmationDialog((ChangeResolutionFragment) this.target);
                return;
            case 2:
                ChangeResolutionFragment.showTransparentDialog((AlertDialog) this.target);
                return;
            case 3:
                ExtrasFragment.refreshViews((ExtrasFragment) this.target);
                return;
        }
    }
}
