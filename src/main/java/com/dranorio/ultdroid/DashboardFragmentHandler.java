/*
 * Keeps a loop alive that samples free RAM off the main thread and writes it to the dashboard only
 * when it changed enough or enough time passed. run hops to the executor, and handleUpdate samples
 * and decides. handleUpdate then posts the view write to the main thread and reposts the handler.
 * Every stage checks isAdded, so a detached fragment ends the loop.
 */
package com.dranorio.ultdroid;

import android.os.SystemClock;

/**
 * One tick of DashboardFragment's RAM refresh loop. On the main handler it submits the RAM read to
 * the fragment's executor as TargetRunnable id 0, and that read posts this same handler again.
 */
public final class DashboardFragmentHandler implements Runnable {
    private final DashboardFragment fragment;

    public DashboardFragmentHandler(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returning here without a repost is what ends the loop.
        if (!fragment.isAdded()) return;

        fragment.executorService.submit(new TargetRunnable(this, 0));
    }

    static void handleUpdate(DashboardFragmentHandler handler) {
        DashboardFragment fragment = handler.fragment;
        if (!fragment.isAdded()) return;
        float currentRamProgress = fragment.getFreeRamPercentage();
        long currentTime = SystemClock.elapsedRealtime();
        // Starting from lastRamPercentage = -1 and lastUpdateTime = 0 makes the first
        // tick always write the views. After that, a write happens when free RAM moved
        // by more than RAM_THRESHOLD percentage points, for example 41.0 to 42.5. It
        // also happens when MIN_UPDATE_INTERVAL ms have passed since the last write.
        if (Math.abs(currentRamProgress - fragment.lastRamPercentage) > DashboardFragment.RAM_THRESHOLD || (currentTime - fragment.lastUpdateTime) >= DashboardFragment.MIN_UPDATE_INTERVAL) {
            // Views may be touched only on the main thread, so the write is posted; the fragment
            // can detach in between, hence the second isAdded check.
            fragment.mainHandler.post(() -> {
                if (!fragment.isAdded()) return;
                fragment.dashboardRamPercentage.setText(String.format("%d%%", (int) currentRamProgress));
                fragment.progressRam.setProgress((int) currentRamProgress);
            });
            // These fields are written on an executor thread and read by the next
            // tick, which may run on the other pool thread. They are plain fields, not
            // volatile.
            fragment.lastRamPercentage = currentRamProgress;
            fragment.lastUpdateTime = currentTime;
        }
        // Reposted on every tick, so the gap between reads is MIN_UPDATE_INTERVAL plus the time
        // the read took.
        fragment.mainHandler.postDelayed(handler, DashboardFragment.MIN_UPDATE_INTERVAL);
    }
}
