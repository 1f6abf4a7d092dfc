/*
 * Handles broadcasts that free memory by killing background apps or apply one of three power
 * presets, doing the shell work off the calling thread and reporting through a toast on the main
 * looper. A static timestamp gives every action a shared 1.5-second cool-down. runCommands starts
 * a thread carrying a preset array, its message and the context. runPresetCommands joins such an
 * array into one && chain, runs it through ShellCommandUtil.runCommand and chooses the toast text.
 */
package com.dranorio.ultdroid;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.room.DispatchingArgsRunnable;

public class StopReceiver extends BroadcastReceiver {
    private static final long COOLDOWN_MS = 1500L;
    /**
     * Static, so the cool-down spans every instance of the receiver in the process; 0 lets the
     * first broadcast through once more than 1500 ms have passed since boot.
     */
    private static long lastClick = 0L;

    private static final String[] PERFORMANCE_COMMANDS = {
            "cmd thermalservice override-status 0 && setprop debug.thermal 0",
            "cmd power set-mode 0 && setprop debug.powermode 0",
            "cmd power set-fixed-performance-mode-enabled true && setprop debug.fixedperfmode true",
            "cmd power set-adaptive-power-saver-enabled false && setprop debug.adaptivepowersaver false",
            "settings put global low_power 0 && setprop debug.low_power 0",
            "setprop debug.egl.force_msaa false && setprop debug.force_msaa false",
            "cmd looper_stats disable && setprop debug.looper_stats disable",
            "cmd deviceidle disable all && setprop debug.deviceidle disable"
    };


    public static void showToast(Context context, String message) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show(); }

    public static void runPresetCommands(String[] commands, Context context, String toastText) {
        // For {"a", "b"} this builds "a && b && " and then cuts the last four characters to give
        // "a && b"; an empty array gives an empty script.
        StringBuilder script = new StringBuilder();
        for (String cmd : commands) script.append(cmd).append(" && ");
        if (script.length() > 0) script.setLength(script.length() - 4); // strip last " && "
        // Blocks until the script ends; the toast is posted only afterwards. runCommand reports a
        // failure as text in place of output, and that text is shown instead of toastText.
        String result = ShellCommandUtil.runCommand(script.toString());
        // With && the shell stops at the first failing command, whose nonzero exit makes
        // runCommand return its failure text, which matches the first prefix here.
        boolean failed = result.startsWith("Command failed with exit code: ") || result.startsWith("Error: ")
                || result.startsWith("Thread interrupted: ");
        new Handler(context.getMainLooper()).post(
                new DispatchingTaskRunnable(8, context, failed ? result : toastText));
    }

    private static final String[] BATTERY_SAVER_COMMANDS = {
            "cmd thermalservice reset && setprop debug.thermal reset",
            "cmd power set-mode 1 && setprop debug.powermode 1",
            "cmd power set-fixed-performance-mode-enabled false && setprop debug.fixedperfmode false",
            "cmd power set-adaptive-power-saver-enabled true && setprop debug.adaptivepowersaver true",
            "settings put global low_power 1 && setprop debug.low_power 1",
            "cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"
    };
    private static final String[] BALANCED_COMMANDS = {
            "cmd thermalservice reset && setprop debug.thermal reset",
            "cmd power set-mode 0 && setprop debug.powermode 0",
            "cmd power set-fixed-performance-mode-enabled false && setprop debug.fixedperfmode false",
            "cmd power set-adaptive-power-saver-enabled true && setprop debug.adaptivepowersaver true",
            "settings put global low_power 0 && setprop debug.low_power 0",
            "setprop debug.egl.force_msaa false && setprop debug.force_msaa false",
            "cmd looper_stats disable && setprop debug.looper_stats disable",
            "cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"
    };

    private void runCommands(String[] commands, Context context, String toastMessage) {
        Thread thread = new Thread(new DispatchingArgsRunnable(9, toastMessage, commands, context));
        thread.start();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < COOLDOWN_MS) {
            Log.d("StopReceiver", "Tap ignored (cool\u2011down)");
            return;     // stop processing
        }
        // Set before the null and action checks, so a null intent or an unknown action still
        // starts a cool-down, while ignored taps do not extend it.
        lastClick = now;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("ACTION_STOP_APP".equals(action)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo memoryInfoBefore = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfoBefore);
            // Sampled before the kill so the worker can compare it with a reading taken one second
            // later; for example, 2 000 000 000 bytes before and 2 300 000 000 after give 300 000
            // 000 / 1 048 576, shown as 286 MB after integer division, and a drop shows as a
            // negative number.
            long memoryBefore = memoryInfoBefore.availMem;

            new Thread(() -> {
                // The returned text is discarded, so a failed kill still yields a RAM toast.
                ShellCommandUtil.runCommand("am kill-all");

                try {
                    // An interrupt only shortens the wait; the second reading still follows.
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }

                ActivityManager.MemoryInfo memoryInfoAfter = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfoAfter);
                long memoryAfter = memoryInfoAfter.availMem;

                long memoryClearedMB = (memoryAfter - memoryBefore) / (1024 * 1024);

                new Handler(context.getMainLooper()).post(() -> {
                    Toast.makeText(context, "RAM cleared: " + memoryClearedMB + "\u202fMB", Toast.LENGTH_SHORT).show();
                });
            }).start();
        }
        else if ("com.dranorio.ultdroid.ACTION_PERFORMANCE_PRESET".equals(action)) {
            // Each preset starts its own thread, so a second preset sent after the cool-down can
            // run alongside the first.
            runCommands(PERFORMANCE_COMMANDS, context, "Performance preset applied\u202f!!!");
        }
        else if ("com.dranorio.ultdroid.ACTION_BATTERY_SAVER_PRESET".equals(action)) {
            runCommands(BATTERY_SAVER_COMMANDS, context, "Battery Saver preset applied\u202f!!!");
        }
        else if ("com.dranorio.ultdroid.ACTION_BALANCED_PRESET".equals(action)) {
            runCommands(BALANCED_COMMANDS, context, "Balanced preset applied\u202f!!!");
        }
    }
}
