/*
 * Runs the force-stop and RAM cleaning screen against a Device that lists packages, marks which
 * are running and logs each shell command and action. device() must run before open(). device()
 * fills the package list and the running markers. open() then launches the activity, taps a
 * dashboard card and keeps the shown fragment's view in screen, which click() and the asserts
 * share. Runs are awaited with settleUntil, and cleanRam() first empties the action log so each
 * check sees only that run's stops.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Device;
import standin.ShizukuServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class ForceStopAppsTest {
    /**
     * These are the packages the cleaning runs stop; which of them each category covers is
     * asserted in the cleaning test.
     */
    private static final String RACER = "com.example.racer", PUZZLE = "com.example.puzzle",
            SETTINGS = "com.android.settings", NOTES = "com.example.notes";
    /**
     * These fields are set by device() and open() and shared by every helper, so each test calls
     * those two first.
     */
    private Device device;
    private MainActivity activity;
    private View screen;

    /**
     * A device that also has Shizuku, this app, Play services and a system Notes app in its package
     * list, every app running.
     */
    private void device(boolean shizuku) throws Exception {
        device = Start.device(true);
        // In every run shown, Shizuku and Play services are left running; Notes is stopped only by
        // the Recommended and All Apps categories.
        device.install("moe.shizuku.privileged.api", "Shizuku", true);
        device.install("com.google.android.gms", "Google Play services", false);
        device.install(NOTES, "Notes", false);
        // Only in the device's list: Robolectric already holds this app's own package.
        device.write("packages", String.join("\n", device.lines("packages")) + "\ncom.dranorio.ultdroid 3 x\n");
        // The first field of each package line is the name. Writing 1 under running marks that
        // package as running, so running() can show what is left after a run.
        for (String line : device.lines("packages")) device.write("running/" + line.split(" ")[0], "1");
        // With the server stopped, both support checks report NOT SUPPORTED.
        if (!shizuku) ShizukuServer.stop();
    }

    private void open(int card) {
        activity = Start.launch();
        activity.findViewById(card).performClick();
        Start.settle(1500);
        // screen is the view of whichever fragment the card opened.
        screen = Start.screen(activity).getView();
    }

    private void click(int... ids) {
        for (int id : ids) screen.findViewById(id).performClick();
        Start.settle(100);
    }

    private static void settleUntil(BooleanSupplier done) {
        // Waits for up to 150 settles of 100, then returns without failing; the asserts that
        // follow catch a run that never ended.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) Start.settle(100);
    }

    /**
     * Turns the IOException into an unchecked one so device reads can run inside a
     * BooleanSupplier, which cannot throw checked exceptions.
     */
    private List<String> lines(String name) {
        try {
            return device.lines(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> stops(String... pkgs) {
        List<String> out = new ArrayList<>();
        for (String pkg : pkgs) out.add("am force-stop " + pkg);
        return out;
    }

    private List<String> running() {
        // Lists the packages still marked running, sorted by name so the list compares in a fixed
        // order.
        String[] names = new File(device.state, "running").list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private static List<String> texts(Dialog dialog) {
        return Start.texts(dialog.getWindow().getDecorView());
    }

    /** Runs Clean RAM to its end and returns the progress dialog. */
    private Dialog cleanRam() throws IOException {
        // Empties the action log so the caller sees only this run's stops.
        device.write("actions", "");
        click(R.id.btn_clean_ram);
        Dialog dialog = ShadowDialog.getLatestDialog();
        settleUntil(() -> !dialog.isShowing());
        return dialog;
    }

    @Test
    public void openingShowsSupportStatusesAndRam() throws Exception {
        device(true);
        open(R.id.dashboard_forceStopAppsCard);
        assertTrue(Start.texts(screen).containsAll(Arrays.asList("Total RAM: 8192 MB", "Available RAM: 3072 MB",
                "Used RAM: 5120 MB", "Force Stop Status: SUPPORTED", "App Hibernation Status: SUPPORTED")));
        // The bar shows available over total, truncated: 3072 of 8192 is 37.5 percent, so 37.
        assertEquals(37, ((ProgressBar) screen.findViewById(R.id.progress_ram)).getProgress());
        // Support for each command is probed with these shell pipelines when the screen opens.
        assertTrue(lines("commands").containsAll(Arrays.asList("sh -c cmd -l | grep -q 'app_hibernation'",
                "sh -c am -h | grep -q 'force-stop'")));
    }

    @Test
    public void withoutShizukuNeitherCommandIsSupported() throws Exception {
        device(false);
        // The RAM card opens the same screen, so its status lines can be checked there.
        open(R.id.dashboard_ramCard);
        assertTrue(Start.texts(screen).containsAll(Arrays.asList(
                "Force Stop Status: NOT SUPPORTED", "App Hibernation Status: NOT SUPPORTED")));
    }

    @Test
    public void cleanRamStopsWhatEachCategoryYieldsAndShowsRamAfter() throws Exception {
        device(true);
        open(R.id.dashboard_forceStopAppsCard);

        // Third-party, each stop taking 0.5 s: the RAM figures are read again at the end.
        device.write("delay", "0.5");
        // Third-party covers Racer and Puzzle, hence the two stops.
        click(R.id.card_third_party, R.id.btn_clean_ram);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Halfway through, the old figure is still shown; the memory info changes only now, so the
        // new figures can appear only if RAM is read again at the end.
        settleUntil(() -> texts(dialog).contains("1 / 2 (50%)"));
        assertTrue(Start.texts(screen).contains("Available RAM: 3072 MB"));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB total and 5 GiB free are 8192 MB and 5120 MB, which leaves 3072 MB used.
        memory.totalMem = 8L << 30;
        memory.availMem = 5L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        settleUntil(() -> !dialog.isShowing());
        assertEquals(Arrays.asList("Force Stopping Third-Party Apps", "2 / 2 (100%)", "Stop"), texts(dialog));
        assertEquals(stops(RACER, PUZZLE), lines("actions"));
        assertTrue(Start.texts(screen).containsAll(Arrays.asList("Available RAM: 5120 MB", "Used RAM: 3072 MB")));
        // Deleting the delay file brings later stops back to full speed.
        new File(device.state, "delay").delete();

        click(R.id.card_recommended);
        // Recommended adds Notes to the two third-party apps.
        assertEquals(Arrays.asList("Force Stopping Recommended Apps", "3 / 3 (100%)", "Stop"), texts(cleanRam()));
        assertEquals(stops(RACER, PUZZLE, NOTES), lines("actions"));

        click(R.id.card_all_apps);
        assertEquals(Arrays.asList("Force Stopping All Apps", "4 / 4 (100%)", "Stop"), texts(cleanRam()));
        assertEquals(stops(RACER, PUZZLE, SETTINGS, NOTES), lines("actions"));
        // After All Apps only this app, Play services and Shizuku are still running, so those
        // three are left alone.
        assertEquals(Arrays.asList("com.dranorio.ultdroid", "com.google.android.gms", "moe.shizuku.privileged.api"), running());

        click(R.id.card_hibernation);
        // With hibernation on, each stop is followed by a set-state for the same package, in list
        // order.
        cleanRam();
        List<String> expected = new ArrayList<>();
        for (String pkg : new String[]{RACER, PUZZLE, SETTINGS, NOTES}) {
            expected.add("am force-stop " + pkg);
            expected.add("cmd app_hibernation set-state " + pkg + " true");
        }
        assertEquals(expected, lines("actions"));
        assertTrue(screen.findViewById(R.id.btn_clean_ram).isEnabled());
        // Once the run ends, the content frame holds a single child, so no view added for the run
        // is left attached.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void withoutHibernationServiceNoSetStateIsSent() throws Exception {
        device(true);
        // app_hibernation is missing from the services, so the hibernation probe fails.
        device.write("services", "activity\npackage\n");
        open(R.id.dashboard_forceStopAppsCard);
        assertTrue(Start.texts(screen).containsAll(Arrays.asList(
                "Force Stop Status: SUPPORTED", "App Hibernation Status: NOT SUPPORTED")));
        click(R.id.card_third_party, R.id.card_hibernation);
        cleanRam();
        // Hibernation stays selected but sends no set-state, only the stops.
        assertEquals(stops(RACER, PUZZLE), lines("actions"));
    }

    @Test
    public void noCategorySelectedShowsTheMessage() throws Exception {
        device(true);
        open(R.id.dashboard_forceStopAppsCard);
        // Tapping the selected category clears it; hibernation alone is no category.
        click(R.id.card_third_party, R.id.card_third_party, R.id.card_hibernation);
        // No run starts: the latest dialog is not showing and no action is logged.
        Dialog dialog = cleanRam();
        assertFalse(dialog.isShowing());
        assertEquals("Please select at least one app category to clean", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_clean_ram).isEnabled());
        assertEquals(0, lines("actions").size());
    }

    @Test
    public void stopDuringARunStopsTheRestAndTheNextRunIsWhole() throws Exception {
        device(true);
        open(R.id.dashboard_forceStopAppsCard);
        // A 1 s delay per stop leaves time to tap Stop after the first stop.
        device.write("delay", "1");
        click(R.id.card_all_apps, R.id.btn_clean_ram);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waits until Racer's stop is logged, then taps Stop.
        settleUntil(() -> !lines("actions").isEmpty());
        dialog.findViewById(R.id.btn_stop_cleaning).performClick();
        Start.settle(3000);
        assertFalse(dialog.isShowing());
        // Only the first app was stopped; the remaining apps were skipped.
        assertEquals(stops(RACER), lines("actions"));
        assertTrue(screen.findViewById(R.id.btn_clean_ram).isEnabled());

        new File(device.state, "delay").delete();
        cleanRam();
        // The stopped run leaves no state behind, so the next run stops all four apps.
        assertEquals(stops(RACER, PUZZLE, SETTINGS, NOTES), lines("actions"));
    }

    @Test
    public void excludedAppIsPickedListedLeftRunningAndRemoved() throws Exception {
        device(true);
        open(R.id.dashboard_forceStopAppsCard);
        click(R.id.btn_exclude_apps);
        // The picker is not ready at once; it appears once the list has loaded, so the test waits
        // for a dialog.
        assertEquals("Please wait while the app list loads", ShadowToast.getTextOfLatestToast());
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("puz", false);
        Start.settle(500);
        ListView list = picker.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(picker).contains("Puzzle"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Puzzle added to exclusion list", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A repeated pick is refused with a toast and adds nothing.
        assertEquals("Puzzle already excluded", ShadowToast.getTextOfLatestToast());
        picker.cancel();
        Start.settle(500);

        click(R.id.card_third_party);
        cleanRam();
        assertEquals(stops(RACER), lines("actions"));
        // Puzzle is skipped and stays running.
        assertTrue(running().contains(PUZZLE));

        click(R.id.btn_manage_excluded_apps);
        Dialog managed = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Manage Excluded Apps", "Puzzle"), texts(managed));
        list = managed.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Start.settle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Tapping an excluded app asks for confirmation; cancel closes only the confirm dialog and
        // leaves the list open.
        assertTrue(texts(confirm).contains("Remove Puzzle from Exclusion ?"));
        confirm.findViewById(R.id.button_cancel).performClick();
        Start.settle(100);
        assertFalse(confirm.isShowing());
        assertTrue(managed.isShowing());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Start.settle(100);
        // Confirming removes Puzzle; with the list now empty, the manage dialog closes and says
        // so.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_grant).performClick();
        Start.settle(500);
        assertFalse(managed.isShowing());
        assertEquals("No packages excluded.", ShadowToast.getTextOfLatestToast());
        // The removal toast came before the empty-list toast, so it is looked up among all the
        // toasts shown.
        assertTrue(ShadowToast.showedToast("Puzzle removed from exclusion list"));
        cleanRam();
        // Puzzle is stopped again once it is no longer excluded.
        assertEquals(stops(RACER, PUZZLE), lines("actions"));
    }
}
