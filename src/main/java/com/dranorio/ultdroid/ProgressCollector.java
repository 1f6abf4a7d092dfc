/*
 * Checks, by running getprop through ShellCommandUtil, how many debug properties listed for a
 * fragment currently hold their expected values, and stores the result as a percentage per
 * fragment name. Two tables, filled once in the static block and keyed by fragment name, give the
 * property names and their expected values at matching indexes. collectProgressForFragment fills
 * the third map and getProgressForFragment only reads it, so the getter returns null until a
 * collection has run for that name.
 */
package com.dranorio.ultdroid;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ProgressCollector {
    /**
     * Latest result per fragment name, shared across the whole process; each collection replaces
     * the earlier entry.
     */
    private static final Map<String, FragmentProgress> FRAGMENT_PROGRESS_MAP = new HashMap<>();
    private static final Map<String, String[]> FRAGMENT_GETPROP_COMMANDS = new HashMap<>();
    private static final Map<String, String[]> FRAGMENT_EXPECTED_VALUES = new HashMap<>();

    static {

        // Property names read back for this fragment; they match the debug properties set by
        // PerformanceFragment's commands, in the same order.
        FRAGMENT_GETPROP_COMMANDS.put("PerformanceFragment", new String[]{
                "debug.thermal",
                "debug.powermode",
                "debug.fixedperfmode",
                "debug.adaptivepowersaver",
                "debug.low_power",
                "debug.force_msaa",
                "debug.looper_stats",
                "debug.deviceidle"
        });

        // Each entry must sit at the same index as its property name; this array must be at least
        // as long as that list, or the loop in collectProgressForFragment runs past its end.
        FRAGMENT_EXPECTED_VALUES.put("PerformanceFragment", new String[]{
                "0",    // debug.thermal
                "0",   // debug.powermode
                "true", // debug.fixedperfmode
                "false", // debug.adaptivepowersaver
                "0",    // debug.low_power
                "false", // debug.force_msaa
                "disable", // debug.looper_stats
                "disable"  // debug.deviceidle
        });

        // BatteryFragment
        FRAGMENT_GETPROP_COMMANDS.put("BatteryFragment", new String[]{
                "debug.thermal",
                "debug.powermode",
                "debug.fixedperfmode",
                "debug.adaptivepowersaver",
                "debug.low_power",
                "debug.deviceidle"
        });

        FRAGMENT_EXPECTED_VALUES.put("BatteryFragment", new String[]{
                "reset",    // debug.thermal
                "1",   // debug.powermode
                "false", // debug.fixedperfmode
                "true", // debug.adaptivepowersaver
                "1",    // debug.low_power
                "deep"  // debug.deviceidle
        });

    }

    /**
     * Example: 8 properties with 6 matching gives 600 / 8 = 75.0. A zero total returns 0 instead
     * of dividing by zero, which for floats would give NaN or Infinity.
     */
    public static float calculateFeatureProgress(int totalFeatures, int executedFeatures) {
        if (totalFeatures == 0) {
            return 0;
        }
        return (executedFeatures * 100.0f) / totalFeatures;
    }

    public static void collectAllFragmentsProgress() {
        // HashMap keeps no fixed key order, so the fragments are checked in no set sequence.
        for (String fragmentName : FRAGMENT_GETPROP_COMMANDS.keySet()) {
            collectProgressForFragment(fragmentName);
        }
    }

    public static void collectProgressForFragment(String fragmentName) {
        String[] getpropCommands = FRAGMENT_GETPROP_COMMANDS.get(fragmentName);
        String[] expectedValues = FRAGMENT_EXPECTED_VALUES.get(fragmentName);

        // An unknown name stores nothing, so getProgressForFragment keeps returning null for it.
        if (getpropCommands == null || expectedValues == null) {
            return; 
        }

        int totalFeatures = getpropCommands.length;
        int executedFeatures = 0;

        for (int i = 0; i < getpropCommands.length; i++) {
            String output = ShellCommandUtil.runCommand("getprop " + getpropCommands[i]);
            Log.d("ProgressCollector", "Command: " + getpropCommands[i] + ", Output: " + output + ", Expected: " + expectedValues[i]);
            // Both sides are trimmed so a trailing newline in the shell output does not break the
            // match; a null output counts as not set.
            if (output != null && output.trim().equals(expectedValues[i].trim())) {
                executedFeatures++;
            }
        }

        float progress = calculateFeatureProgress(totalFeatures, executedFeatures);

        Log.d("ProgressCollector", "Progress for " + fragmentName + ": " + progress);

        FragmentProgress fragmentProgress = new FragmentProgress(fragmentName, progress);
        FRAGMENT_PROGRESS_MAP.put(fragmentName, fragmentProgress);
    }

    public static FragmentProgress getProgressForFragment(String fragmentName) {
        return FRAGMENT_PROGRESS_MAP.get(fragmentName);
    }
}
