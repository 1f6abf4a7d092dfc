/*
 * Robolectric tests of the preloader screen. Each test sets up the device with Start.device, saves
 * games in the form "Label=package", and opens the screen from its dashboard card. A tapped row
 * gives the game's dialog. Before each action a test stores how many commands the device has
 * logged, then clicks and calls Start.settle. It then compares the output panel's lines and the
 * vmtouch commands sent since that count against lists built from the same per-game templates.
 */
package com.dranorio.ultdroid;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class PreloaderTest {
    /**
     * The device logs each command as "sh -c " followed by this path and its arguments, so
     * vmtouch() matches and strips exactly that prefix.
     */
    private static final String VMTOUCH = "/data/local/tmp/vmtouch_android";

    private static Fragment open(MainActivity activity, String... games) {
        // Saving comes first so the screen finds the games when it opens; with two games its panel
        // then reads "Loaded 2 games."
        ManageGamesTest.saveGames(activity, games);
        return Start.open(activity, R.id.dashboard_preloaderCard);
    }

    /** The output panel's lines. */
    private static List<String> output(Fragment screen) {
        RecyclerView panel = screen.getView().findViewById(R.id.output_recycler_view);
        List<String> lines = new ArrayList<>();
        // One panel row may hold several lines joined by "\n", so splitting gives one flat list of
        // single lines whatever the grouping of rows.
        for (String text : Start.texts(panel)) lines.addAll(asList(text.split("\n")));
        return lines;
    }

    private static Dialog choose(Fragment screen, String game) {
        ManageGamesTest.tapRow(screen.getView().findViewById(R.id.listview_games), game);
        // Relies on the row tap having shown a dialog; otherwise this returns whatever dialog was
        // shown last.
        return ShadowDialog.getLatestDialog();
    }

    /** The vmtouch commands the device received since the given count, as "-t file" lines. */
    private static List<String> vmtouch(Device device, int since) throws Exception {
        List<String> commands = device.lines("commands");
        // subList keeps only commands logged after the count taken before the action: with since =
        // 10 and 16 logged, the 6 newest are filtered. The stripped form is "-e '…'" or "-t '…'".
        return commands.subList(since, commands.size()).stream().filter(c -> c.startsWith("sh -c " + VMTOUCH))
                .map(c -> c.substring(("sh -c " + VMTOUCH + " ").length())).collect(Collectors.toList());
    }

    private static List<String> files(String flag, String pkg) {
        // The order is library, APK, OBB, the order in which the app sends them; lists are
        // compared with equals, so order matters, and so do the single quotes.
        return asList(flag + " '/data/data/" + pkg + "/lib/libmain.so'", flag + " '/data/app/" + pkg + "/base.apk'",
                flag + " '/sdcard/Android/obb/" + pkg + "/main.1." + pkg + ".obb'");
    }

    /** The output lines of one game's files being evicted or preloaded. */
    private static List<String> lines(String action, String game, String pkg) {
        // Five lines per game, the last lowercasing the action: "Evicting" with Racer ends in
        // "Finished evicting: Racer".
        return asList(action + ": " + game, action + " library: libmain.so", action + " APK: /data/app/" + pkg + "/base.apk",
                action + " OBB: main.1." + pkg + ".obb", "Finished " + action.toLowerCase() + ": " + game);
    }

    @SafeVarargs
    private static <T> List<T> join(List<T>... parts) {
        List<T> all = new ArrayList<>();
        for (List<T> part : parts) all.addAll(part);
        return all;
    }

    @Test
    public void preloadEvictsAllFirstUnloadEvictsOneAndEvictAllEvictsEvery() throws Exception {
        Device device = Start.device(true);
        Fragment screen = open(Start.launch(), "Racer=com.example.racer", "Puzzle=com.example.puzzle");
        assertEquals(asList("Racer", "Puzzle"), Start.texts(screen.getView().findViewById(R.id.listview_games)));
        assertEquals(asList("Loaded 2 games."), output(screen));
        // The full output of evicting every game in list order: 5 + 5 lines plus the summary.
        List<String> evictBoth = join(lines("Evicting", "Racer", "com.example.racer"),
                lines("Evicting", "Puzzle", "com.example.puzzle"), asList("All apps evicted successfully."));

        Dialog dialog = choose(screen, "Racer");
        assertEquals("Manage Preloading for Racer", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Counted before the tap, so only this tap's commands are compared.
        int sent = device.lines("commands").size();
        dialog.findViewById(R.id.button_grant).performClick();
        Start.settle(3000);
        assertFalse(dialog.isShowing());
        // Preloading Racer first evicts both games, Racer included, then preloads Racer alone: 1 +
        // 11 + 5 = 17 lines. "Loaded 2 games." is gone, so a dialog action starts the panel
        // afresh.
        assertEquals(join(asList("Evicting all apps before preloading..."), evictBoth,
                lines("Preloading", "Racer", "com.example.racer")), output(screen));
        // Nine calls: -e for Puzzle's and Racer's six files, then -t for Racer's three.
        assertEquals(join(files("-e", "com.example.racer"), files("-e", "com.example.puzzle"),
                files("-t", "com.example.racer")), vmtouch(device, sent));

        dialog = choose(screen, "Puzzle");
        sent = device.lines("commands").size();
        dialog.findViewById(R.id.button_evict).performClick();
        Start.settle(2000);
        // Evicting one game evicts only that game; Racer's preload is left alone and the panel
        // again holds only this action's lines.
        assertEquals(lines("Evicting", "Puzzle", "com.example.puzzle"), output(screen));
        assertEquals(files("-e", "com.example.puzzle"), vmtouch(device, sent));

        sent = device.lines("commands").size();
        screen.getView().findViewById(R.id.button_evict_all).performClick();
        Start.settle(2000);
        // Unlike the dialog buttons, Evict all keeps the panel's earlier five lines and appends
        // its eleven.
        assertEquals(join(lines("Evicting", "Puzzle", "com.example.puzzle"), evictBoth), output(screen));
        assertEquals(join(files("-e", "com.example.racer"), files("-e", "com.example.puzzle")), vmtouch(device, sent));
        assertTrue(screen.getView().findViewById(R.id.button_evict_all).isEnabled());
    }

    @Test
    public void leavingTheScreenLetsAPreloadRunToItsEnd() throws Exception {
        Device device = Start.device(true);
        // Installs the app with its library, APK and OBB.
        device.install("com.example.big", "Big", true);
        // Many native libraries, so that the preload outlasts the way back to the dashboard.
        for (int i = 0; i < 30; i++) Files.write(new File("/data/data/com.example.big/lib/lib" + i + ".so").toPath(), new byte[4096]);
        MainActivity activity = Start.launch();
        Fragment screen = open(activity, "Big=com.example.big");
        int sent = device.lines("commands").size();
        choose(screen, "Big").findViewById(R.id.button_grant).performClick();
        // Goes back right after the tap, so the screen is left while the preload is still running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Polls for up to 300 × 100 ms. 66 is 33 files evicted and then the same 33 touched:
        // libmain.so, lib0 to lib29, the APK and the OBB.
        for (int i = 0; i < 300 && vmtouch(device, sent).size() < 66; i++) Start.settle(100);
        List<String> files = vmtouch(device, sent);
        assertEquals(66, files.size());
        // Index 2 of files() is the OBB, the last file touched, so the preload ran to its end
        // after the screen was gone.
        assertEquals(files("-t", "com.example.big").get(2), files.get(65));
    }

    @Test
    public void anAppInstalledAsSplitApksHasItsBaseApkUnloaded() throws Exception {
        Device device = Start.device(true);
        device.install("com.example.split", "Split", true);
        // A split APK beside base.apk.
        Files.write(new File("/data/app/com.example.split/split_config.arm64_v8a.apk").toPath(), new byte[4096]);
        Fragment screen = open(Start.launch(), "Split=com.example.split");
        int sent = device.lines("commands").size();
        choose(screen, "Split").findViewById(R.id.button_evict).performClick();
        Start.settle(2000);
        // Both checks use contains, so they do not say whether the split APK is processed too.
        assertTrue(output(screen).contains("Evicting APK: /data/app/com.example.split/base.apk"));
        assertTrue(vmtouch(device, sent).contains("-e '/data/app/com.example.split/base.apk'"));
    }

    @Test
    public void withoutGamesOrVmtouchTheOutputSaysSo() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        Fragment screen = open(activity);
        screen.getView().findViewById(R.id.button_evict_all).performClick();
        Start.settle(500);
        // With no games, loading reports none and Evict all reports nothing to evict; no vmtouch
        // call is checked.
        assertEquals(asList("No games added to preload.", "No apps to evict."), output(screen));

        File vmtouch = new File(VMTOUCH);
        // The script is kept so that finally can write it back and make it executable again,
        // whether or not reopening throws.
        byte[] script = Files.readAllBytes(vmtouch.toPath());
        try {
            vmtouch.delete();
            // Leaving and reopening makes the screen set itself up again while the file is
            // missing.
            activity.getOnBackPressedDispatcher().onBackPressed();
            Start.settle(1000);
            screen = open(activity, "Racer=com.example.racer");
        } finally {
            Files.write(vmtouch.toPath(), script);
            vmtouch.setExecutable(true);
        }
        // Only the prefix is fixed; the cause after the colon may vary.
        assertTrue(output(screen).get(0).startsWith("Error setting up vmtouch: "));
        Dialog dialog = choose(screen, "Racer");
        // The file is back by now, yet the grant still reports vmtouch missing, so the screen does
        // not look for it again when Grant is tapped.
        dialog.findViewById(R.id.button_grant).performClick();
        Start.settle(500);
        // A refused preload leaves the dialog open; only Cancel closes it.
        assertTrue(dialog.isShowing());
        List<String> lines = output(screen);
        assertEquals("Cannot preload: vmtouch_android not available.", lines.get(lines.size() - 1));
        dialog.findViewById(R.id.button_cancel).performClick();
        Start.settle(500);
        assertFalse(dialog.isShowing());
    }
}
