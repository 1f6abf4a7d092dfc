/*
 * Checks MainActivity's dashboard: the five status bars and their percentages, the radar chart
 * plotting the same five axes, the quick cleanup and preset cards with their cool-down, the
 * dashboard_fixDensityCard action, the exit card, and navigation to every other screen. Each test
 * sets up device state with Start.device and launches. It then lets the app's time pass with
 * Start.settle or settleUntil before reading views, because the status values arrive from
 * background work. Commands the app sends are read back from the device's "commands" and "actions"
 * logs and from its settings and wm files.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class DashboardTest {
    /**
     * BARS and PERCENTS list the same five rows (performance, battery, RAM, storage, resolution)
     * in the same order, so bars pairs each percentage with its progress bar by index.
     */
    private static final int[] BARS = {R.id.progress_performance, R.id.progress_battery, R.id.progress_ram, R.id.progress_storage, R.id.progress_resolution};
    private static final int[] PERCENTS = {R.id.dashboard_performancePercent, R.id.dashboard_batteryPercent, R.id.dashboard_ramPercent, R.id.dashboard_storagePercent, R.id.dashboard_resolutionPercent};

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The five percentages as shown, and the bars' progress beside them. */
    private static String bars(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < BARS.length; i++) {
            out.append(text(activity, PERCENTS[i])).append('=').append(((ProgressBar) activity.findViewById(BARS[i])).getProgress()).append(' ');
        }
        // Gives text such as "37%=37" for each row, separated by spaces, so one string comparison
        // checks both label and bar and shows both on failure.
        return out.toString().trim();
    }

    /** Lets time pass until the condition holds, for at most 20 s of the app's time. */
    static void settleUntil(BooleanSupplier condition) {
        // Returns quietly if the condition never holds; the assertion after each call is what
        // reports the stuck value.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Start.settle(100);
    }

    private static float[] chartValues(RadarChart chart) {
        List<RadarEntry> entries = chart.getData().getDataSet().getEntries();
        // Copies the values of the chart's single data set in entry order, which the tests compare
        // position by position.
        float[] values = new float[entries.size()];
        for (int i = 0; i < values.length; i++) values[i] = entries.get(i).getValue();
        return values;
    }

    private static void setFreeRam(long freeGb) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8L << 30 is 8 GiB, which the dashboard reports as 8192 MB; freeGb shifted the same way
        // gives the free bytes, so 6 yields the 75% checked after the refresh.
        memory.totalMem = 8L << 30;
        memory.availMem = freeGb << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void statusShowsBarsUsageAndGameCountAndRefreshesRamEveryFiveSeconds() throws Exception {
        Device device = Start.device(true);
        device.write("wm/size.override", "720x1600");
        RuntimeEnvironment.getApplication().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE).edit().putInt("AddedGameCount", 3).commit();
        MainActivity activity = Start.launch();
        // 3072 of 8192 MB free and 48 of 128 GB free are both 37.5%, shown as 37, and 720x1600 is
        // 44.4% of the 1080x2400 area, shown as 44.
        settleUntil(() -> bars(activity).equals("0%=0 0%=0 37%=37 37%=37 44%=44"));
        assertEquals("0%=0 0%=0 37%=37 37%=37 44%=44", bars(activity));
        assertEquals("RAM  ( 3072 MB is free out of 8192 MB )", text(activity, R.id.ram_text));
        assertEquals("Storage  ( 48 GB is free out of 128 GB )", text(activity, R.id.storage_text));
        assertEquals("Resolution  ( 720 x 1600 )", text(activity, R.id.resolution_text));
        assertEquals("3", text(activity, R.id.added_game_count_text_view));
        assertTrue(device.lines("commands").containsAll(List.of("sh -c wm size", "sh -c getprop debug.looper_stats", "sh -c getprop debug.deviceidle")));

        setFreeRam(6);
        // 5.5 s covers one five-second refresh, so the RAM row must have moved to 6 of 8 GB free,
        // which is 75%.
        Start.settle(5500);
        assertEquals("75%=75", text(activity, R.id.dashboard_ramPercent) + "=" + ((ProgressBar) activity.findViewById(R.id.progress_ram)).getProgress());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void radarChartDrawsItsFiveAxesAndAnimatesAChangedValue() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        RadarChart chart = activity.findViewById(R.id.radarChart);
        // Waits for the chart's first data, with its last axis at 100 because no size override is
        // set here.
        settleUntil(() -> chart.getData() != null && chartValues(chart)[4] == 100);
        assertArrayEquals(new float[]{0, 0, 37.5f, 37.5f, 100}, chartValues(chart), 0.01f);
        // The chart is drawn into an ARGB bitmap and its pixels are counted by colour, so the test
        // passes on what was actually painted and not on the data alone.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int orange = activity.getColor(R.color.neon_orange);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int white = 0, outline = 0, fill = 0;
        for (int pixel : pixels) {
            if (pixel == Color.WHITE) white++; // the web's spokes and the labels
            if (pixel == orange) outline++;
            if (Color.alpha(pixel) == 85 && Color.red(pixel) == Color.red(orange)) fill++; // the translucent fill
        }
        // The bounds only require that the web, the outline and the fill were all painted, not any
        // exact shape.
        assertTrue(white > 1000 && outline > 100 && fill > 1000);

        // Frames then come only as time is let pass, instead of all at once when a frame is due.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.presets_performanceCard).performClick();
        Start.settle(1500); // the cards come back and the chart's values are read again
        // With frames paused, the main looper and the real clock move in 50 ms steps, for at most
        // 100 rounds, until the performance axis first leaves 0; reading it then catches the
        // animation between its start and its end.
        for (int i = 0; i < 100 && chartValues(chart)[0] == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        float midway = chartValues(chart)[0];
        assertTrue("Performance axis at " + midway, midway > 0 && midway < 100);
        // One more second lets the animation end, so the values must then match the preset
        // exactly.
        Start.settle(1000);
        assertArrayEquals(new float[]{100, 0, 37.5f, 37.5f, 100}, chartValues(chart), 0.01f);
    }

    @Test
    public void quickCleanupsRunTheirCommandsAndDisableBothCardsForTheCoolDown() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View ram = activity.findViewById(R.id.dashboard_QuickRamCleanupCard);
        View cache = activity.findViewById(R.id.dashboard_quickCacheCleanupCard);
        ram.performClick();
        Start.settle(500);
        assertTrue(device.lines("actions").contains("am kill-all"));
        // Both cards go disabled together whichever one was tapped, and both come back after the
        // cool-down.
        assertFalse(ram.isEnabled() || cache.isEnabled());
        Start.settle(2500);
        assertTrue(ram.isEnabled() && cache.isEnabled());

        Thread.sleep(1600); // the shared click guard reads the wall clock, which settle advances at half speed
        cache.performClick();
        // The toast is checked with no settle, so the cache tap shows it straight away.
        assertEquals("Clearing Cache", ShadowToast.getTextOfLatestToast());
        assertTrue(device.lines("actions").contains("pm trim-caches 999G internal"));
        assertFalse(ram.isEnabled() || cache.isEnabled());
        Start.settle(3000);
        assertTrue(ram.isEnabled() && cache.isEnabled());
    }

    @Test
    public void quickCacheCleanupOnADeviceWithoutTrimCachesSaysNotSupported() throws Exception {
        Device device = Start.device(true);
        // With a no-trim-caches entry written before launch, the card must report no support, and
        // the trim command must never reach the command log.
        device.write("no-trim-caches", "");
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.dashboard_quickCacheCleanupCard).performClick();
        assertEquals("Cache Cleaner is NOT SUPPORTED", ShadowToast.getTextOfLatestToast());
        assertFalse(device.lines("commands").contains("sh -c pm trim-caches 999G internal"));
    }

    @Test
    public void presetsSetTheirPropsWhichThePerformanceAndBatteryBarsReadBack() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View[] cards = {activity.findViewById(R.id.presets_performanceCard), activity.findViewById(R.id.presets_batterySaverCard), activity.findViewById(R.id.presets_balancedCard)};
        // Performance wants thermal 0, powermode 0, fixedperfmode true, adaptivepowersaver false,
        // low_power 0, force_msaa false, looper_stats disable, deviceidle disable; Battery wants
        // thermal reset, powermode 1, fixedperfmode false, adaptivepowersaver true, low_power 1,
        // deviceidle deep.
        String[][] presets = {
                {"Performance preset applied!", "0", "100%", "0%"},
                {"Battery Saver preset applied!", "1", "25%", "100%"},
                {"Balanced preset applied!", "0", "50%", "66%"}};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // Right after a tap all three preset cards are disabled; 1.5 s later they must all be
            // enabled again, with that preset's toast shown.
            assertFalse(cards[0].isEnabled() || cards[1].isEnabled() || cards[2].isEnabled());
            Start.settle(1500);
            assertEquals(presets[i][0], ShadowToast.getTextOfLatestToast());
            assertTrue(cards[0].isEnabled() && cards[1].isEnabled() && cards[2].isEnabled());
            // settings/global/low_power must hold the single line given in the second column: 0, 1
            // and 0 for the three presets.
            assertEquals(List.of(presets[i][1]), device.lines("settings/global/low_power"));
            String expected = presets[i][2] + " " + presets[i][3];
            // The performance and battery percentages are read back from the props, so they are
            // waited for rather than read right after the toast.
            settleUntil(() -> expected.equals(text(activity, PERCENTS[0]) + " " + text(activity, PERCENTS[1])));
            assertEquals(presets[i][0], presets[i][2] + " " + presets[i][3], text(activity, PERCENTS[0]) + " " + text(activity, PERCENTS[1]));
        }
        // The action log keeps every preset's commands, so these lines from the earlier presets
        // are still there after Balanced has run.
        assertTrue(device.lines("actions").containsAll(List.of("cmd thermalservice override-status 0", "cmd power set-mode 1", "cmd deviceidle force-idle deep")));
    }

    @Test
    public void fixDensityResetsTheSizeOverrideAndSetsTheDensityForThePhysicalWidth() throws Exception {
        Device device = Start.device(true);
        device.write("wm/size.override", "720x1600");
        MainActivity activity = Start.launch();
        // wm density answers once the tap has returned, or after 2 s if the tap waits for it.
        File density = new File(device.state, "wm/density");
        device.write("wm/density.next", "480");
        density.delete();
        // mkfifo turns the density path into a named pipe, so a reader of wm density blocks until
        // the thread below writes into it.
        new ProcessBuilder("mkfifo", density.getPath()).start().waitFor();
        CountDownLatch tapped = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        // The thread waits until the latch is released after performClick returns, or 2 s at most;
        // only then does it open the pipe for writing.
        new Thread(() -> {
            try {
                tapped.await(2, TimeUnit.SECONDS);
                try (FileOutputStream out = new FileOutputStream(density)) { // opens when wm reads
                    // Before writing, the pipe's path is replaced by a regular file holding 480,
                    // so later density reads find a file and do not block, while the reader
                    // already attached still gets 480 through the open pipe.
                    Files.move(new File(device.state, "wm/density.next").toPath(), density.toPath(), StandardCopyOption.ATOMIC_MOVE);
                    out.write("480".getBytes());
                }
                answered.set(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        activity.findViewById(R.id.dashboard_fixDensityCard).performClick();
        // If the tap ran the shell on the main thread, it would stay blocked until the 2 s latch
        // timeout let the thread answer, and answered would already be true here.
        assertFalse("the tap waited for the shell", answered.get());
        tapped.countDown();
        settleUntil(() -> text(activity, R.id.resolution_text).equals("Resolution  ( 1080 x 2400 )"));
        // 360 is a third of the physical width 1080; the size goes back to 1080x2400 with its
        // override file left empty, while the density override holds 360.
        assertEquals("Setting Resolution: 1080x2400 and Density: 360", ShadowToast.getTextOfLatestToast());
        assertTrue(device.lines("commands").containsAll(List.of("sh -c wm size 1080x2400", "sh -c wm density 360")));
        assertEquals(List.of(), device.lines("wm/size.override"));
        assertEquals(List.of("360"), device.lines("wm/density.override"));
        assertEquals("Resolution  ( 1080 x 2400 )", text(activity, R.id.resolution_text));
        settleUntil(() -> text(activity, R.id.dashboard_resolutionPercent).equals("100%"));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_resolution)).getProgress());
        // After the RAM cleanup tap the chart's last axis must also reach 100, matching the reset
        // size.
        activity.findViewById(R.id.dashboard_QuickRamCleanupCard).performClick();
        RadarChart chart = activity.findViewById(R.id.radarChart);
        settleUntil(() -> chartValues(chart)[4] == 100);
        assertEquals(100, chartValues(chart)[4], 0.01f);
    }

    @Test
    public void fixDensityChangesNothingWhenWmDensityCannotBeRead() throws Exception {
        Device device = Start.device(true);
        // With wm/density emptied the card must change nothing: no toast, the size override kept,
        // and no density override written.
        device.write("wm/density", "");
        device.write("wm/size.override", "720x1600");
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.dashboard_fixDensityCard).performClick();
        Start.settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("720x1600"), device.lines("wm/size.override"));
        assertFalse(device.lines("wm/density.override").size() > 0);
    }

    @Test
    public void exitCardCancelsTheNotificationFinishesAndEndsTheProcess() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(1));
        // System.exit would end the test JVM: a security manager turns it into an exception here.
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden as empty so that everything else, including restoring the
        // previous manager, stays allowed; only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.dashboard_appKillCard).performClick();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            // The exit status travels in the exception's message, so the card must call exit with
            // 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Because the exit throws out of performClick, the notification cancel, the finish and the
        // process kill checked here must all happen before System.exit is called.
        assertNull(shadowOf(manager).getNotification(1));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void everyNavigationCardOpensItsScreen() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        DashboardFragment dashboard = (DashboardFragment) Start.screen(activity);
        // The dashboard's executor is kept so that, after all the round trips, the test can check
        // it was never replaced.
        ExecutorService pool = dashboard.executorService;
        // Each row holds the card id, the expected navigation destination and the fragment class;
        // two pairs of cards share change_resolution and force_stop_apps.
        Object[][] cards = {
                {R.id.dashboard_performanceCard, R.id.nav_performance, PerformanceFragment.class},
                {R.id.dashboard_batteryCard, R.id.nav_battery_saver, BatterySaverFragment.class},
                {R.id.dashboard_ramCard, R.id.nav_force_stop_apps, ForceStopAppsFragment.class},
                {R.id.dashboard_storageCard, R.id.nav_cache_cleaner, CacheCleanerFragment.class},
                {R.id.dashboard_resolutionCard, R.id.nav_change_resolution, ChangeResolutionFragment.class},
                {R.id.dashboard_FullOptimizationCard, R.id.nav_optimize_games, OptimizeGamesFragment.class},
                {R.id.dashboard_manageGamesCard, R.id.nav_manage_games, ManageGamesFragment.class},
                {R.id.dashboard_changeResolutionCard, R.id.nav_change_resolution, ChangeResolutionFragment.class},
                {R.id.dashboard_changeRendererCard, R.id.nav_change_renderer, ChangeRendererFragment.class},
                {R.id.dashboard_changeDriverCard, R.id.nav_change_driver, DriverChangerFragment.class},
                {R.id.dashboard_preloaderCard, R.id.nav_preloader, PreloaderFragment.class},
                {R.id.dashboard_forceStopAppsCard, R.id.nav_force_stop_apps, ForceStopAppsFragment.class},
                {R.id.dashboard_commandManagerCard, R.id.nav_command_manager, CommandManagerFragment.class},
                {R.id.dashboard_runCommandsCard, R.id.nav_run_shell_commands, RunShellCommands.class},
                {R.id.dashboard_extrasCard, R.id.nav_extras, ExtrasFragment.class},
                {R.id.dashboard_howEverythingWorksCard, R.id.nav_how_everything_works, HowEverythingWorksFragment.class}};
        for (Object[] card : cards) {
            activity.findViewById((int) card[0]).performClick();
            Start.settle(300);
            Fragment shown = Start.screen(activity);
            assertEquals(card[1], nav.getCurrentDestination().getId());
            assertEquals(card[2], shown.getClass());
            assertNotNull(shown.getView());
            // Back must return to dashboardFragment before the next card is tried, so each row
            // starts from a fresh dashboard view.
            activity.onBackPressed();
            Start.settle(300);
            assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
        }
        // Each return made the dashboard's view anew, with the same fragment and its one pool.
        assertSame(dashboard, Start.screen(activity));
        assertSame(pool, dashboard.executorService);
    }
}
