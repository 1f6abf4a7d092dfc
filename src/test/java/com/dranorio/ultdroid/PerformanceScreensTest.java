/*
 * Checks the performance, battery saver and cache cleaner screens, each opened from a dashboard
 * card. Clicking option cards toggles them, and the optimize button sends one shell command per
 * selected option; the tests compare the commands the Device records with the output text each
 * screen shows. changesSince cuts the command list at its size before the tap and drops the
 * getprop and wm size reads, so only commands caused by the tap remain. Waits use
 * DashboardTest.settleUntil. Device files such as delay, deviceidle.Light.disabled and
 * no-trim-caches change how the commands answer.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class PerformanceScreensTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Launches the app and opens a screen from its dashboard card. */
    private static MainActivity open(int card) {
        MainActivity activity = Start.launch();
        // The card is clicked on the activity's own view tree, and the half-second settle lets the
        // screen open.
        activity.findViewById(card).performClick();
        Start.settle(500);
        return activity;
    }

    /** The commands sent from index on, leaving out the dashboard's own reads. */
    private static List<String> changesSince(Device device, int index) throws Exception {
        List<String> commands = device.lines("commands");
        // index is the list size taken before the tap, so subList keeps only commands sent
        // afterwards. The getprop reads and "sh -c wm size" are dropped because the dashboard
        // sends them on its own.
        return commands.subList(index, commands.size()).stream()
                .filter(c -> !c.startsWith("sh -c getprop ") && !c.equals("sh -c wm size")).collect(Collectors.toList());
    }

    @Test
    public void performanceOptimizeRunsTheSelectedOptionsAndShowsEachOutput() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = open(R.id.dashboard_performanceCard);
        for (int id : new int[]{R.id.card_perf_option1, R.id.card_perf_option5, R.id.card_perf_option8, R.id.card_perf_option5}) {
            activity.findViewById(id).performClick();
        }
        int sent = device.lines("commands").size();
        activity.findViewById(R.id.button_perf_optimize).performClick();
        // Polls until "Light" appears, since that line comes last in the deviceidle output.
        DashboardTest.settleUntil(() -> text(activity, R.id.commandOutputPerf).contains("Light"));
        assertEquals(List.of("sh -c cmd thermalservice override-status 0 && setprop debug.thermal 0",
                "sh -c cmd deviceidle disable all && setprop debug.deviceidle disable"), changesSince(device, sent));
        // The outputs of the two commands are joined by a blank line.
        assertEquals("Thermalservice override-status set to 0\n\nDeviceidle disabled\nDeep idle mode disabled\nLight idle mode disabled",
                text(activity, R.id.commandOutputPerf));
        assertEquals(List.of("disable"), device.lines("props/debug.deviceidle"));
        assertEquals(List.of(), device.lines("props/debug.low_power"));
        SharedPreferences prefs = activity.getSharedPreferences("PerformanceCheckboxPrefs", Context.MODE_PRIVATE);
        // Preference indexes start at 0, so option 1 is checkbox_state_0 and option 8 is
        // checkbox_state_7. Each default is the opposite of the expected value, so a missing key
        // fails the check.
        assertEquals("true false true", prefs.getBoolean("checkbox_state_0", false) + " "
                + prefs.getBoolean("checkbox_state_4", true) + " " + prefs.getBoolean("checkbox_state_7", false));
    }

    @Test
    public void performanceOptionsAreSavedWhenTheScreenIsLeftWhileTheyRun() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = open(R.id.dashboard_performanceCard);
        activity.findViewById(R.id.card_perf_option1).performClick();
        activity.findViewById(R.id.card_perf_option8).performClick();
        device.write("delay", "2"); // the thermal service takes 2 s to answer
        activity.findViewById(R.id.button_perf_optimize).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Runs the main-looper work that is due now, completing the back press without waiting out
        // the 2 s delay.
        ShadowLooper.idleMainLooper();
        assertTrue(CommandManagerTest.screen(activity) instanceof DashboardFragment);
        SharedPreferences prefs = activity.getSharedPreferences("PerformanceCheckboxPrefs", Context.MODE_PRIVATE);
        // Polls for option 8's saved state instead of waiting a fixed time for the delayed command
        // to finish.
        DashboardTest.settleUntil(() -> prefs.contains("checkbox_state_7"));
        assertEquals(List.of("disable"), device.lines("props/debug.deviceidle"));
        assertTrue(prefs.getBoolean("checkbox_state_0", false) && prefs.getBoolean("checkbox_state_7", false));
    }

    @Test
    public void batterySaverOptimizeRunsTheSelectedOptionsAndShowsEachOutput() throws Exception {
        Device device = Start.device(true);
        device.write("deviceidle.Light.disabled", "");
        MainActivity activity = open(R.id.dashboard_batteryCard);
        for (int id : new int[]{R.id.card_batt_option2, R.id.card_batt_option3, R.id.card_batt_option6, R.id.card_batt_option3}) {
            activity.findViewById(id).performClick();
        }
        int sent = device.lines("commands").size();
        activity.findViewById(R.id.button_batt_optimize).performClick();
        // The tap returns at once; the commands' output comes afterwards.
        assertEquals("", text(activity, R.id.commandOutputBatt));
        DashboardTest.settleUntil(() -> text(activity, R.id.commandOutputBatt).contains("Light"));
        // The deviceidle command also forces deep idle, and debug.deviceidle is recorded as
        // "deep".
        assertEquals(List.of("sh -c cmd power set-mode 1 && setprop debug.powermode 1",
                "sh -c cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"), changesSince(device, sent));
        assertEquals("Powermode set to battery saver\n\nDeviceidle enabled\nLight idle mode enabled",
                text(activity, R.id.commandOutputBatt));
        assertEquals(List.of("deep"), device.lines("props/debug.deviceidle"));
        assertEquals(List.of(), device.lines("props/debug.fixedperfmode"));
    }

    @Test
    public void cacheCleanerShowsStorageAndSupportAndCleans() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = open(R.id.dashboard_storageCard);
        // Waits until the support line is filled in. The storage figures agree with each other:
        // 128 GB total less 48 GB available gives the 80 GB used.
        DashboardTest.settleUntil(() -> text(activity, R.id.check_support_status).startsWith("Cache Cleaner"));
        assertEquals("Total Storage: 128 GB", text(activity, R.id.txt_total_storage));
        assertEquals("Available Storage: 48 GB", text(activity, R.id.txt_available_storage));
        assertEquals("Used Storage: 80 GB", text(activity, R.id.txt_used_storage));
        assertEquals("Cache Cleaner is SUPPORTED on this device", text(activity, R.id.check_support_status));
        activity.findViewById(R.id.btn_clean_cache).performClick();
        DashboardTest.settleUntil(() -> !text(activity, R.id.textViewCommandOutput).isEmpty());
        assertEquals("Cache cleared successfully.", text(activity, R.id.textViewCommandOutput));
        // The clean is recorded as a "pm trim-caches 999G internal" action.
        assertTrue(device.lines("actions").contains("pm trim-caches 999G internal"));
    }

    @Test
    public void cacheCleanerWithoutTrimCachesSaysNotSupportedAndShowsTheFailure() throws Exception {
        Device device = Start.device(true);
        device.write("no-trim-caches", "");
        MainActivity activity = open(R.id.dashboard_storageCard);
        DashboardTest.settleUntil(() -> text(activity, R.id.check_support_status).startsWith("Cache Cleaner"));
        assertEquals("Cache Cleaner is NOT SUPPORTED on this device", text(activity, R.id.check_support_status));
        activity.findViewById(R.id.btn_clean_cache).performClick();
        DashboardTest.settleUntil(() -> !text(activity, R.id.textViewCommandOutput).isEmpty());
        assertEquals("Command failed with exit code: 255", text(activity, R.id.textViewCommandOutput));
        assertFalse(device.lines("actions").contains("pm trim-caches 999G internal"));
    }
}
