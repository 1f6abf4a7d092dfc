/*
 * Exercises the full optimization screen under Robolectric on a fixed 400x860 dp xhdpi
 * configuration. launch seeds the battery capacity and saved games, open enters the screen from
 * its dashboard card, and the tests read the commands and actions the Device records to check what
 * was sent and in which order. after walks the command list forward, so a chain of calls proves
 * the ordering, and kills counts the "am kill-all" actions sent by the auto RAM cleaner. Saved
 * choices are checked by leaving and reopening the screen and by reading "GamePrefs" directly.
 * Waits poll in bounded loops of Start.settle, so slow background work cannot hang a test.
 */
package com.dranorio.ultdroid;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class OptimizeGamesTest {

    private static MainActivity launch(int battery, String... games) {
        MainActivity activity = Start.launch();
        // The capacity is set on the BatteryManager shadow and the games are saved after launch
        // but before open, so the screen reads both. With no games the stored list is empty and
        // the count is 0.
        shadowOf(activity.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, battery);
        ManageGamesTest.saveGames(activity, games);
        return activity;
    }

    private static Fragment open(MainActivity activity) {
        return Start.open(activity, R.id.dashboard_FullOptimizationCard);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
    }

    /** The index of the first command containing the text, after the given index. */
    private static int after(List<String> commands, int from, String text) {
        // The search starts at from + 1: passing -1 scans from the start, and passing the last
        // match requires a strictly later command. For example, after(commands, 3, "x") looks from
        // index 4 on, and a miss throws an AssertionError that names the index.
        for (int i = from + 1; i < commands.size(); i++) if (commands.get(i).contains(text)) return i;
        throw new AssertionError(text + " not sent after command " + from);
    }

    private static long kills(Device device) throws Exception {
        // Counts exact matches only, so an action with text added after "am kill-all" is not
        // counted.
        return device.lines("actions").stream().filter("am kill-all"::equals).count();
    }

    @Test
    public void statusShowsBatteryGameModeRefreshRateAndRootAndSettingsAreSavedAndRestored() throws Exception {
        Device device = Start.device(true);
        device.write("rooted", "");
        MainActivity activity = launch(75, "Racer=com.example.racer", "Puzzle=com.example.puzzle");
        // The display manager keeps its displays weakly: this one is held until checked below.
        Display display = activity.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        shadowOf(display).setRefreshRate(120f);
        View screen = open(activity).getView();
        assertTrue(Start.texts(screen).toString(), Start.texts(screen).containsAll(asList("Battery Level: 75% [ Optimal performance achievable ]",
                "75%", "GameMode Status: SUPPORTED", "120 Hz", "Racer", "Downscale Factor: 0.30")));
        // Half way from light_yellow (#FFEE58) to neon_green (#39FF14).
        int colour = 0xFF9CF636;
        assertEquals(colour, ((ColorDrawable) screen.findViewById(R.id.batteryPercent).getBackground()).getColor());
        ProgressBar bar = screen.findViewById(R.id.battery_bar_gameOptimization);
        // The bar's progress layer is tinted with the same colour in SRC_IN mode;
        // PorterDuffColorFilter equality compares the colour and the mode.
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_IN),
                ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getColorFilter());
        assertTrue(screen.findViewById(R.id.rootButton).isEnabled());
        // The refresh rate the screen read must still be 120 Hz after it is built.
        assertEquals(120f, display.getRefreshRate(), 0f);

        ((Spinner) screen.findViewById(R.id.spinner_games)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinner_forceStopApps)).setSelection(2);
        SeekBar downscale = screen.findViewById(R.id.seekBar_downscale);
        long t = SystemClock.uptimeMillis();
        // Touching one pixel short of the right edge moves the seek bar to its end, which the
        // reopened screen shows as "Downscale Factor: DISABLE".
        float end = downscale.getWidth() - 1, middle = downscale.getHeight() / 2f;
        downscale.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, end, middle, 0));
        // The up event shares down time t and comes 50 ms later, so the two events form one short
        // tap.
        downscale.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, end, middle, 0));
        screen.findViewById(R.id.rootButton).performClick();
        Start.settle(500);
        assertEquals("ROOT mode selected", ShadowToast.getTextOfLatestToast());

        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(1000);
        screen = open(activity).getView();
        assertEquals("Puzzle", ((AppModel) ((Spinner) screen.findViewById(R.id.spinner_games)).getSelectedItem()).getAppName());
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner_forceStopApps)).getSelectedItemPosition());
        assertTrue(Start.texts(screen).contains("Downscale Factor: DISABLE"));
        assertTrue(((CompoundButton) screen.findViewById(R.id.rootButton)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.normalButton)).isChecked());
        // Root mode saves a PriorityValue of -20; the weak-device test shows that dropping root
        // mode resets it to 1.
        assertEquals(-20, prefs(activity).getInt("PriorityValue", 0));
    }

    @Test
    public void weakDeviceShowsLowBatteryNoGameModeAndDropsAStoredRootMode() throws Exception {
        Device device = Start.device(true);
        device.write("services", "activity\npackage\n");
        MainActivity activity = launch(20);
        // The root choice is stored before the screen opens, so the screen sees it and must revert
        // it: PriorityValue becomes 1 and RootCheck is emptied.
        prefs(activity).edit().putInt("PriorityValue", -20).putString("RootCheck", "su -c ").commit();
        View screen = open(activity).getView();
        assertTrue(Start.texts(screen).containsAll(asList("Battery Level: 20% [ Gaming not recommended ]",
                "GameMode Status: NOT SUPPORTED")));
        // Two thirds from neon_red (#FF1744) to orangered (#FF4500).
        assertEquals(0xFFFF3516, ((ColorDrawable) screen.findViewById(R.id.batteryPercent).getBackground()).getColor());
        assertFalse(screen.findViewById(R.id.rootButton).isEnabled());
        assertTrue(((CompoundButton) screen.findViewById(R.id.normalButton)).isChecked());
        assertTrue(ShadowToast.showedToast("Root access not available. Root mode disabled."));
        assertEquals(1, prefs(activity).getInt("PriorityValue", 0));
        assertEquals("", prefs(activity).getString("RootCheck", null));

        // With no games saved, running stops at the toast before any setprop command is sent.
        screen.findViewById(R.id.btn_run_game).performClick();
        Start.settle(500);
        assertEquals("No game selected!", ShadowToast.getTextOfLatestToast());
        assertFalse(device.lines("commands").toString().contains("setprop"));
    }

    @Test
    public void runGameRunsTheFiveStagesInOrderAndLaunchesTheGame() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = launch(75, "Racer=com.example.racer");
        View screen = open(activity).getView();
        screen.findViewById(R.id.btn_run_game).performClick();
        Start.settle(500);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(Start.texts(progress.getWindow().getDecorView()).get(0).startsWith("Running Systemwide Optimizations: "));
        // Stops as soon as the last stage's toast appears; 120 rounds of 500 ms cap the wait at 60
        // s of settling.
        for (int i = 0; i < 120 && !ShadowToast.showedToast("Game launch code executed"); i++) Start.settle(500);

        // The progress dialog is gone by the time the launch toast shows.
        assertFalse(progress.isShowing());
        for (String toast : new String[]{"Systemwide Optimization commands executed successfully",
                "SurfaceFlinger durations optimized for 120 Hz", "Game preloaded successfully",
                "Game process 10001\n is launched with level 1 priority"}) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        List<String> commands = device.lines("commands");
        // The -1 start means the first setprop may be anywhere; each later call must find its text
        // strictly after the previous match.
        int i = after(commands, -1, "setprop debug.adbd.logging 0");
        i = after(commands, i, "setprop debug.generate-debug-info false");
        i = after(commands, i, "dumpsys display");
        i = after(commands, i, "setprop debug.sf.late.sf.duration 5");
        i = after(commands, i, "pm list packages -3");
        // Puzzle, listed among the third-party packages, is force-stopped; the actions below show
        // that neither the game nor com.android.settings is stopped.
        i = after(commands, i, "am force-stop com.example.puzzle");
        // vmtouch touches the native library, then the base APK, then the OBB, all under the
        // game's package name, in that order.
        for (String file : new String[]{"/data/data/com.example.racer/lib/libmain.so", "/data/app/com.example.racer/base.apk",
                "/sdcard/Android/obb/com.example.racer/main.1.com.example.racer.obb"}) {
            i = after(commands, i, "/data/local/tmp/vmtouch_android -t '" + file + "'");
        }
        i = after(commands, i, "cmd device_config put game_overlay");
        i = after(commands, i, "am start -a android.intent.action.MAIN -c android.intent.category.LAUNCHER"
                + " -n com.example.racer/com.example.racer.MainActivity");
        i = after(commands, i, "renice -n 1 -p 10001");
        // Counts every setprop sent through sh -c over the whole run, so adding or removing a prop
        // changes this number; the stop test expects fewer than 127 when a run is cut short.
        assertEquals(148, commands.stream().filter(c -> c.startsWith("sh -c setprop")).count());
        // The value recorded for debug.hwui.level is "0".
        assertEquals("0", device.lines("props/debug.hwui.level").get(0));

        List<String> actions = device.lines("actions");
        // Puzzle is hibernated as well as force-stopped.
        assertTrue(actions.contains("cmd app_hibernation set-state com.example.puzzle true"));
        assertFalse(actions.toString().contains("force-stop com.example.racer"));
        assertFalse(actions.toString().contains("force-stop com.android.settings"));
        // The overlay sets modes 2 and 3 to the screen's 0.30 downscale factor and 60 fps.
        assertTrue(actions.contains("cmd device_config put game_overlay com.example.racer"
                + " mode=2,downscaleFactor=0.30,fps=60:mode=3,downscaleFactor=0.30,fps=60"));
        assertTrue(actions.contains("cmd game mode performance com.example.racer"));
    }

    @Test
    public void stopCancelsTheRun() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = launch(75, "Racer=com.example.racer");
        View screen = open(activity).getView();
        screen.findViewById(R.id.btn_run_game).performClick();
        // The one-second settle lets the run get under way before Stop is pressed.
        Start.settle(1000);
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.findViewById(R.id.btn_stop_cleaning).performClick();
        Start.settle(2000);

        assertTrue(ShadowToast.showedToast("Optimization stopped") && ShadowToast.showedToast("Optimization cancelled"));
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_run_game).getVisibility());
        List<String> commands = device.lines("commands");
        // Settling two more seconds and comparing the command list shows that nothing is sent
        // after the stop.
        Start.settle(2000);
        assertEquals(commands, device.lines("commands"));
        // Fewer setprops than a full run and no display read show that the run ended during its
        // first stage, before the launch.
        assertTrue(commands.stream().filter(c -> c.startsWith("sh -c setprop")).count() < 127);
        assertFalse(commands.toString().contains("dumpsys display"));
        assertFalse(device.lines("actions").toString().contains("am start"));
    }

    @Test
    public void autoRamCleanerKillsAllAtItsIntervalUntilTurnedOffOrLeft() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = launch(75);
        Fragment fragment = open(activity);
        View screen = fragment.getView();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);

        screen.findViewById(R.id.toggle_auto_ram_cleaner).performClick();
        // Polls up to ten times for the first kill-all, which is sent right after the cleaner is
        // enabled rather than one interval later.
        for (int i = 0; i < 10 && kills(device) < 1; i++) Start.settle(500);
        assertEquals("Auto RAM Cleaning enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, kills(device));
        Notification notification = shadowOf(notifications).getNotification(1001);
        assertEquals("AutoKillChannel", notification.getChannelId());
        assertEquals("Cleaning RAM every 1 minute(s)", shadowOf(notification).getContentText().toString());

        screen.findViewById(R.id.btn_auto_ram_clean_interval).performClick();
        Start.settle(500);
        // Choosing 3 minutes stores index 1 in AutoKillIntervalIndex and sends another kill-all at
        // once, so the count reaches 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_interval_3min).performClick();
        for (int i = 0; i < 10 && kills(device) < 2; i++) Start.settle(500);
        assertEquals("Auto RAM Cleaning interval set to 3 minutes", ShadowToast.getTextOfLatestToast());
        assertTrue(Start.texts(screen).contains("3 minutes"));
        assertEquals(1, prefs(activity).getInt("AutoKillIntervalIndex", 0));
        assertEquals(2, kills(device));
        assertEquals("Cleaning RAM every 3 minute(s)",
                shadowOf(shadowOf(notifications).getNotification(1001)).getContentText().toString());
        // Reads the fragment's private scheduler by reflection to check the delay of the next
        // queued kill.
        Field field = OptimizeGamesFragment.class.getDeclaredField("autoKillScheduler");
        field.setAccessible(true);
        ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) field.get(fragment);
        for (int i = 0; i < 10 && scheduler.getQueue().isEmpty(); i++) Start.settle(200);
        // 180 s for the 3-minute interval, less the settling time since it was queued, so the
        // delay lands between 170 and 180 s.
        long next = ((Delayed) scheduler.getQueue().peek()).getDelay(TimeUnit.SECONDS);
        assertTrue("next kill-all in " + next + " s", next > 170 && next <= 180);

        // Turning the toggle off shuts the executor down, removes notification 1001 and saves
        // AutoKillEnabled as false.
        screen.findViewById(R.id.toggle_auto_ram_cleaner).performClick();
        Start.settle(500);
        assertEquals("Auto RAM Cleaning disabled", ShadowToast.getTextOfLatestToast());
        assertTrue(scheduler.isShutdown());
        assertEquals(null, shadowOf(notifications).getNotification(1001));
        assertFalse(prefs(activity).getBoolean("AutoKillEnabled", true));

        // Turning it back on and then leaving the screen also removes the notification and leaves
        // the saved flag false, so the cleaner does not outlive the screen.
        screen.findViewById(R.id.toggle_auto_ram_cleaner).performClick();
        Start.settle(500);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(1000);
        assertEquals(null, shadowOf(notifications).getNotification(1001));
        assertFalse(prefs(activity).getBoolean("AutoKillEnabled", true));
    }

    @Test
    public void autoRamCleanerNotificationsStopActionTurnsItOff() throws Exception {
        Start.device(true);
        MainActivity activity = launch(75);
        open(activity).getView().findViewById(R.id.toggle_auto_ram_cleaner).performClick();
        Start.settle(500);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        Notification.Action stop = shadowOf(notifications).getNotification(1001).actions[0];
        assertEquals("Stop", stop.title.toString());
        // Sending the action's PendingIntent has the same effect as the toggle: a toast, the
        // notification removed and the flag saved as false.
        stop.actionIntent.send();
        Start.settle(500);
        assertEquals("Auto-kill service stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(notifications).getNotification(1001));
        assertFalse(prefs(activity).getBoolean("AutoKillEnabled", true));
    }
}
