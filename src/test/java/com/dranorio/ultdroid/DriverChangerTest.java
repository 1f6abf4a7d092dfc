/*
 * Drives the driver changer screen through its UI and checks what it writes to the device's global
 * settings. Each test prepares a Device, launches the activity and opens the screen from its
 * dashboard card. It then calls add (the app picker), choose (the per-row driver dialog) and
 * update (apply) in that order, because a chosen driver only reaches the settings when Update
 * drivers runs. The key constants name the settings files read back afterwards; each holds a
 * comma-separated package list.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class DriverChangerTest {
    /**
     * These are the settings files whose package lists decide each app's driver. The labels test
     * shows they are checked in this order: developer, then system, then game.
     */
    private static final String DEVELOPER = "settings/global/updatable_driver_prerelease_opt_in_apps";
    private static final String SYSTEM = "settings/global/updatable_driver_production_opt_out_apps";
    private static final String GAME = "settings/global/updatable_driver_production_opt_in_apps";

    /**
     * Fails at once if the card opens any other fragment, so later lookups never search the wrong
     * view.
     */
    private static View open(MainActivity activity) {
        Fragment screen = Start.open(activity, R.id.dashboard_changeDriverCard);
        assertTrue(screen instanceof DriverChangerFragment);
        return screen.getView();
    }

    /** Taps Add game and picks the packages in the picker, which stays open, then closes it. */
    private static void add(View screen, String... packages) {
        screen.findViewById(R.id.button_add_game).performClick();
        // Gives the picker time to load its app list before its adapter is read.
        Start.settle(1500);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.list_view);
        for (String pkg : packages) {
            // Every row is scanned and each row whose package matches is tapped. A package that is
            // not listed is skipped without failing. A package given twice is tapped twice, which
            // is how the labels test reaches the already-added toast.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (((AppModel) list.getAdapter().getItem(i)).getPackageName().equals(pkg)) list.performItemClick(null, i, i);
            }
            Start.settle(1500);
        }
        // The picker stays open after a pick, so it is dismissed here before the screen is read
        // again.
        picker.dismiss();
        Start.settle(300);
    }

    /** Taps the game's row and one of the driver buttons in the dialog. */
    private static void choose(View screen, int row, int button) {
        ((ListView) screen.findViewById(R.id.listview_games)).performItemClick(null, row, row);
        // Lets the driver dialog for the tapped row appear; row is the list position, one per
        // game.
        Start.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        Start.settle(300);
        // A driver button must close its dialog, or the next choose would take this stale dialog
        // as the latest one.
        assertTrue(!dialog.isShowing());
    }

    private static void update(View screen) {
        screen.findViewById(R.id.button_update_drivers).performClick();
        // Applying writes several settings files, hence the long wait; the toast shows the apply
        // step finished before any rows or files are read.
        Start.settle(10000);
        assertEquals("Driver settings applied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Visible texts of the games list in order, a label then a driver per row, for example [Racer,
     * Game Driver].
     */
    private static List<String> rows(View screen) {
        return Start.texts(screen.findViewById(R.id.listview_games));
    }

    @Test
    public void addedGameGetsTheChosenDriverWrittenToTheSettings() throws Exception {
        Device device = Start.device(true);
        // Racer is already in the game opt-in list, so right after it is added its row reads Game
        // Driver, before any choice is made.
        device.write(GAME, "com.example.racer");
        View screen = open(Start.launch());
        add(screen, "com.example.racer");
        assertEquals("Racer added to driver changer list", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Racer", "Game Driver"), rows(screen));

        choose(screen, 0, R.id.button_developer_driver);
        update(screen);
        assertEquals(Arrays.asList("Racer", "Developer Driver"), rows(screen));
        // The report names each driver with its apps, or None, in the order developer, system,
        // game, default.
        assertEquals("■ Setting Developer Driver for:\n  • Racer\n■ Setting System Driver for:\n  • None\n"
                        + "■ Setting Game Driver for:\n  • None\n■ Setting Default Driver for:\n  • None\n"
                        + "■ Graphics Driver Preferences set successfully",
                ((TextView) screen.findViewById(R.id.commandOutputPerf)).getText().toString());
        assertEquals(Arrays.asList("com.example.racer"), device.lines(DEVELOPER));
        // Choosing developer must also clear Racer from the game key and from the game_driver
        // keys; a cleared key reads back as one empty line.
        for (String key : new String[]{SYSTEM, GAME, "settings/global/game_driver_prerelease_opt_in_apps",
                "settings/global/game_driver_production_opt_out_apps", "settings/global/game_driver_opt_out_apps"}) {
            assertEquals(key, Arrays.asList(""), device.lines(key));
        }
    }

    @Test
    public void updateKeepsOtherAppsInTheListsAndPutsTheGameDriverUnderItsProductionKey() throws Exception {
        Device device = Start.device(true);
        // Racer starts under developer next to another app, so the update must move only Racer and
        // leave com.other.one in place.
        device.write(DEVELOPER, "com.other.one,com.example.racer");
        device.write(GAME, "com.other.two");
        View screen = open(Start.launch());
        add(screen, "com.example.racer");
        choose(screen, 0, R.id.button_game_driver);
        update(screen);
        assertEquals(Arrays.asList("com.other.one"), device.lines(DEVELOPER));
        // The order inside the game list is not fixed, so the two entries are compared as a set
        // after splitting on commas.
        assertEquals(new HashSet<>(Arrays.asList("com.other.two", "com.example.racer")),
                new HashSet<>(Arrays.asList(device.lines(GAME).get(0).split(","))));
    }

    @Test
    public void labelsFollowTheSettingsInOrderDeveloperSystemGameAndAGameIsAddedOnce() throws Exception {
        Device device = Start.device(true);
        // The padded " com.example.racer " entry still matches Racer, so spaces around names are
        // tolerated.
        device.write(DEVELOPER, " com.example.racer ,x");
        device.write(SYSTEM, "com.example.puzzle,com.example.racer");
        device.write(GAME, "com.example.puzzle, com.example.racer");
        View screen = open(Start.launch());
        // Settings is in no key and gets Default Driver. Racer is picked twice, and the second
        // pick only raises the toast, so three rows remain.
        add(screen, "com.example.racer", "com.example.puzzle", "com.android.settings", "com.example.racer");
        assertEquals("Racer already added", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Racer", "Developer Driver", "Puzzle", "System Driver", "Settings", "Default Driver"),
                rows(screen));
    }

    @Test
    public void storedChoicesOutliveTheScreenAndEachGoesToItsOwnKey() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View screen = open(activity);
        add(screen, "com.example.racer", "com.example.puzzle", "com.android.settings");
        choose(screen, 0, R.id.button_game_driver);
        choose(screen, 1, R.id.button_system_driver);
        choose(screen, 2, R.id.button_original_driver);
        // A choice is only pending: the row keeps the applied driver until Update drivers.
        assertEquals(Arrays.asList("Racer", "Default Driver", "Puzzle", "Default Driver", "Settings", "Default Driver"),
                rows(screen));

        // Leaving and reopening the screen must keep the three pending choices, which the
        // following update then applies.
        activity.onBackPressed();
        Start.settle(1000);
        screen = open(activity);
        update(screen);
        assertEquals(Arrays.asList("Racer", "Game Driver", "Puzzle", "System Driver", "Settings", "Default Driver"),
                rows(screen));
        assertEquals(Arrays.asList("com.example.racer"), device.lines(GAME));
        assertEquals(Arrays.asList("com.example.puzzle"), device.lines(SYSTEM));
        // Settings maps to Default, which is written to no key, and no game asked for developer,
        // so that key ends empty.
        assertEquals(Arrays.asList(""), device.lines(DEVELOPER));
        assertTrue(((TextView) screen.findViewById(R.id.commandOutputPerf)).getText().toString()
                .contains("■ Setting Default Driver for:\n  • Settings\n"));
    }
}
