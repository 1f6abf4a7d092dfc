/*
 * Robolectric tests of the Run shell commands screen, on a screen fixed by the Config qualifiers.
 * Most tests call open(), which sets up the device and opens the screen from its dashboard card,
 * keeping the device so they can read its log of commands. A command is typed, Run is clicked, and
 * after Start.settle the output text is compared with header() plus the lines the app prints:
 * stdout first, then stderr lines prefixed "Error: ", then an exit code when it is not zero. Other
 * tests follow the screen's buttons to Command Manager, How everything works and the packages
 * dialog, and stop the server with ShizukuServer.stop.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.List;

import standin.Device;
import standin.ShizukuServer;
import standin.Start;

/**
 * 400 × 860 dp at xhdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class RunShellCommandsTest {

    /**
     * Set by open(); the test that opens How everything works from the dashboard does not use it.
     */
    private Device device;

    /** Launches the app and opens Run shell commands from its dashboard card. */
    private MainActivity open() throws Exception {
        device = Start.device(true);
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.dashboard_runCommandsCard).performClick();
        Start.settle(500);
        // Asserting the fragment here makes a test fail at this step if the card opened some other
        // screen.
        assertTrue(CommandManagerTest.screen(activity) instanceof RunShellCommands);
        return activity;
    }

    private static void run(MainActivity activity, String command, long millis) {
        ((EditText) activity.findViewById(R.id.shellCommandInput)).setText(command);
        activity.findViewById(R.id.runCommandButton).performClick();
        Start.settle(millis);
    }

    private static String output(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewCommandOutput)).getText().toString();
    }

    private static String header(String command) {
        // The banner the screen writes before any output; output lines follow after a further
        // "\n".
        return "========== Executing Command ==========\n" + command + "\n\n========== Output =====================";
    }

    @Test
    public void typedCommandShowsStdoutErrorsAndExitCode() throws Exception {
        MainActivity activity = open();
        run(activity, "echo hi; echo oops >&2; wm size; exit 3", 2000);
        // stdout and stderr are not kept in time order: "oops" was written before "wm size" yet
        // comes after it. "Physical size: 1080x2400" comes from the device's wm, and exit 3 adds a
        // blank line and "Exit code: 3".
        assertEquals(header("echo hi; echo oops >&2; wm size; exit 3")
                + "\nhi\nPhysical size: 1080x2400\nError: oops\n\nExit code: 3", output(activity));
        // The log holds the command array joined by spaces, which fits sh, -c and the typed text
        // as the three arguments.
        assertTrue(device.lines("commands").contains("sh -c echo hi; echo oops >&2; wm size; exit 3"));
        assertTrue(activity.findViewById(R.id.runCommandButton).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.stopCommandButton).getVisibility());

        activity.findViewById(R.id.clearOutputButton).performClick();
        Start.settle(500);
        assertEquals("", output(activity));
    }

    @Test
    public void stopEndsALongCommandAndTheNextRunStillShows() throws Exception {
        MainActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.stopCommandButton).getVisibility());
        // $DEVICE_STATE is set by Device.start. Settling only 1 s leaves the command inside its 3
        // s sleep, still running.
        run(activity, "echo started; sleep 3; echo late > \"$DEVICE_STATE/late\"", 1000);
        assertFalse(activity.findViewById(R.id.runCommandButton).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stopCommandButton).getVisibility());
        assertTrue(output(activity).endsWith("started"));

        activity.findViewById(R.id.stopCommandButton).performClick();
        // 4 s is longer than the rest of the sleep, so an empty "late" means the command after the
        // sleep never ran.
        Start.settle(4000);
        assertTrue(device.lines("late").isEmpty());
        assertTrue(activity.findViewById(R.id.runCommandButton).isEnabled());
        // A stopped command prints no exit code.
        assertFalse(output(activity).contains("Exit code"));

        run(activity, "echo again", 2000);
        // A new run replaces the old text.
        assertEquals(header("echo again") + "\nagain", output(activity));
    }

    @Test
    public void muchErrorOutputBeforeStdoutEndsStillFinishes() throws Exception {
        MainActivity activity = open();
        // 5000 stderr lines come before the one stdout line. A pipe's buffer is limited, so the
        // shell can only finish if stderr is read while stdout is still open.
        String command = "for i in $(seq 5000); do echo \"warning $i: low disk space\" >&2; done; echo done";
        run(activity, command, 4000);
        assertTrue(activity.findViewById(R.id.runCommandButton).isEnabled());
        // "done" still comes first, then the warnings in order from 1 to 5000.
        assertTrue(output(activity).startsWith(header(command) + "\ndone\nError: warning 1: low disk space\n"));
        // The output ends with the last warning: an exit code of 0 prints no line.
        assertTrue(output(activity).endsWith("\nError: warning 5000: low disk space"));
    }

    @Test
    public void leftScreenIsNotKeptByItsOutputLoop() throws Exception {
        MainActivity activity = open();
        // A weak reference, so the test itself does not keep the fragment alive.
        WeakReference<Fragment> screen = new WeakReference<>(CommandManagerTest.screen(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(1000);
        // Up to 20 collections, 100 ms apart; if the reference never clears, something such as the
        // output loop still holds the left screen.
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            System.gc();
            Start.settle(100);
        }
        assertNull(screen.get());
    }

    @Test
    public void savedCommandRunsFromTheSpinnerAndTheButtonsLeadOn() throws Exception {
        MainActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.spinner_commands);
        // With no saved commands the spinner holds only this prompt.
        assertEquals(List.of("Please add a command in Command Manager"), List.of(spinner.getSelectedItem()));

        activity.findViewById(R.id.goToCommandManager).performClick();
        Start.settle(500);
        assertTrue(CommandManagerTest.screen(activity) instanceof CommandManagerFragment);
        // Adds "echo saved" through Command Manager's own screen.
        CommandManagerTest.add(activity, "echo saved");
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(500);

        spinner = activity.findViewById(R.id.spinner_commands);
        // The prompt plus the one saved command.
        assertEquals(2, spinner.getCount());
        assertEquals("Please select a command", spinner.getItemAtPosition(0));
        // Choosing the saved command puts it in the input, so Run executes "echo saved".
        spinner.setSelection(1);
        Start.settle(300);
        activity.findViewById(R.id.runCommandButton).performClick();
        Start.settle(2000);
        assertEquals(header("echo saved") + "\nsaved", output(activity));
        // Choosing the prompt again empties the input.
        spinner.setSelection(0);
        Start.settle(300);
        assertEquals("", ((EditText) activity.findViewById(R.id.shellCommandInput)).getText().toString());

        activity.findViewById(R.id.goToHowEverythingWorks).performClick();
        Start.settle(500);
        assertTrue(CommandManagerTest.screen(activity) instanceof HowEverythingWorksFragment);
    }

    @Test
    public void howEverythingWorksOpensFromItsCardWithItsTexts() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.dashboard_howEverythingWorksCard).performClick();
        Start.settle(500);
        assertTrue(CommandManagerTest.screen(activity) instanceof HowEverythingWorksFragment);
        // Collects the texts of the whole view tree, from the root of about_app.
        List<String> texts = Start.texts(activity.findViewById(R.id.about_app).getRootView());
        for (String text : new String[]{"How everything works", "Change resolution", "Force stop apps",
                "am kill-all", "pm trim-caches 999G internal", "Press back to go back"}) {
            assertTrue(text, texts.contains(text));
        }
    }

    @Test
    public void packagesDialogListsUserAppsAndCopiesTheTappedName() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.showPackages).performClick();
        Start.settle(500);
        // The toast is shown before the list is filled.
        assertEquals("Please wait while packages load", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view_run_command_packages);
        List<String> names = Start.texts(list);
        // names.toString() is the failure message, so a failure shows the whole list.
        assertTrue(names.toString(), names.containsAll(List.of("Racer", "Puzzle")));
        // Only user apps are expected; Settings must not be listed.
        assertFalse(names.contains("Settings"));

        int puzzle = names.indexOf("Puzzle");
        // getChildAt(puzzle) assumes child index equals list position, which holds while the list
        // is not scrolled; the position and the id are both that index.
        list.performItemClick(list.getChildAt(puzzle), puzzle, puzzle);
        Start.settle(300);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name is copied, not the label that was tapped.
        assertEquals("com.example.puzzle", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied: com.example.puzzle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankInputRunsNothingAndAGoneServerShowsAnError() throws Exception {
        MainActivity activity = open();
        int sent = device.lines("commands").size();
        run(activity, "   ", 1000);
        // Blank input reaches no shell: the log does not grow.
        assertEquals(sent, device.lines("commands").size());
        assertTrue(activity.findViewById(R.id.runCommandButton).isEnabled());

        run(activity, "true", 1500);
        // A command with no output and exit code 0 leaves only the header.
        assertEquals(header("true"), output(activity));

        // Makes the client see the binder as dead.
        ShizukuServer.stop();
        run(activity, "echo never", 1500);
        // The header is written before the run fails, and the error goes after it.
        assertTrue(output(activity), output(activity).startsWith(header("echo never") + "\nError: "));
        assertFalse(device.lines("commands").contains("sh -c echo never"));
        assertTrue(activity.findViewById(R.id.runCommandButton).isEnabled());
    }
}
