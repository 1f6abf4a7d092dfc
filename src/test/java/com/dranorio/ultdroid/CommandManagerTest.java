/*
 * Exercises the command manager screen, which adds typed shell commands to a list saved as a JSON
 * array under SavedCommands in CommandPrefs, and removes or keeps an entry through a confirmation
 * dialog raised by tapping it. The helpers share one flow: open reaches the screen from the
 * dashboard, add types and submits text, and tap drives the dialog. listed and saved then read
 * back the visible list and the stored string.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class CommandManagerTest {

    /**
     * Returns the fragment Start.screen reports as shown; open uses it to confirm that the command
     * manager is on screen.
     */
    static Fragment screen(MainActivity activity) {
        return Start.screen(activity);
    }

    /** Launches the app and opens the Command manager from its dashboard card. */
    private static MainActivity open() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.dashboard_commandManagerCard).performClick();
        Start.settle(500);
        assertTrue(screen(activity) instanceof CommandManagerFragment);
        return activity;
    }

    static void add(MainActivity activity, String command) {
        ((EditText) activity.findViewById(R.id.edittext_command)).setText(command);
        activity.findViewById(R.id.button_add_command).performClick();
        // 300 ms lets the list and the saved preference update before the caller checks them.
        Start.settle(300);
    }

    private static List<String> listed(MainActivity activity) {
        return Start.texts(activity.findViewById(R.id.listview_commands));
    }

    private static String saved(MainActivity activity) {
        // null means the key was never written, which the empty-input test uses to show that a
        // rejected add saves nothing.
        return activity.getSharedPreferences("CommandPrefs", Context.MODE_PRIVATE).getString("SavedCommands", null);
    }

    /** Taps a listed command and answers the confirmation with the given button. */
    private static Dialog tap(MainActivity activity, int position, int button) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's child count before the tap: while the dialog is up the activity's decor must
        // hold exactly one more child, and after the answer the count must be back where it was.
        int children = decor.getChildCount();
        ListView list = activity.findViewById(R.id.listview_commands);
        list.performItemClick(list.getChildAt(position), position, position);
        Start.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must name the tapped command, so a wrong position fails here rather than
        // later removing the wrong entry.
        assertEquals(list.getItemAtPosition(position),
                ((TextView) dialog.findViewById(R.id.textview_command)).getText().toString());
        assertEquals(children + 1, decor.getChildCount());
        dialog.findViewById(button).performClick();
        Start.settle(500);
        assertEquals(children, decor.getChildCount());
        return dialog;
    }

    @Test
    public void addListAndRemoveWithConfirmation() throws Exception {
        MainActivity activity = open();
        add(activity, "  ");
        assertEquals("Please enter a command", ShadowToast.getTextOfLatestToast());
        // Leading and trailing spaces are trimmed before the command is listed and saved, while
        // all-blank input is rejected with a toast.
        add(activity, "  echo one ");
        add(activity, "echo two");
        assertEquals(List.of("echo one", "echo two"), listed(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.edittext_command)).getText().toString());

        Dialog dialog = tap(activity, 1, R.id.button_remove);
        assertFalse(dialog.isShowing());
        assertEquals("Command removed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("echo one"), listed(activity));
        // After removing position 1 the store holds the remaining commands as a JSON array string
        // with one entry.
        assertEquals("[\"echo one\"]", saved(activity));
    }

    @Test
    public void emptyInputKeepAndReopenLeaveTheSavedList() throws Exception {
        MainActivity activity = open();
        add(activity, "");
        assertEquals("Please enter a command", ShadowToast.getTextOfLatestToast());
        assertEquals(null, saved(activity));
        assertTrue(listed(activity).isEmpty());

        add(activity, "echo kept");
        // Resetting the toast record first means the null below proves that keeping raised no
        // toast at all.
        ShadowToast.reset();
        Dialog dialog = tap(activity, 0, R.id.button_keep);
        assertFalse(dialog.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Going back and reopening builds the screen anew, so the list shown must come from the
        // saved preference.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(500);
        activity.findViewById(R.id.dashboard_commandManagerCard).performClick();
        Start.settle(500);
        assertEquals(List.of("echo kept"), listed(activity));
    }
}
