/*
 * Drives the Manage games screen under Robolectric. Each test launches MainActivity through Start,
 * opens the screen from its dashboard card, and acts on the real ListView rows by item clicks and
 * by touch events it builds itself. saveGames fills the "GamePrefs" preferences with a Gson list
 * and a count, so it must run after launch and before Start.open for the screen to start with
 * those games. Rows are found by their text through row, and dialogs and toasts are read back from
 * Robolectric's latest-dialog and latest-toast records. dashboardCount leaves the screen and reads
 * the count the dashboard then shows.
 */
package com.dranorio.ultdroid;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class ManageGamesTest {

    /** Taps a dashboard card and returns the screen it opened. */
    /** The games list as the Manage games screen saves it ("Label=package" pairs). */
    static void saveGames(Context context, String... games) {
        // Each argument is split at "=" into label and package, so "Racer=com.example.racer"
        // becomes AppModel("Racer", "com.example.racer", null). An argument without "=" throws
        // ArrayIndexOutOfBoundsException, and anything after a second "=" is dropped.
        List<AppModel> list = new ArrayList<>();
        for (String game : games) list.add(new AppModel(game.split("=")[0], game.split("=")[1], null));
        // commit writes synchronously, so the screen opened next reads the new list; the count
        // stored beside the JSON is always list.size().
        context.getSharedPreferences("GamePrefs", Context.MODE_PRIVATE).edit()
                .putString("AddedGames", new Gson().toJson(list)).putInt("AddedGameCount", list.size()).commit();
    }

    /**
     * Looks only at the ListView's current child views, so a row scrolled out of view counts as
     * missing. The first child whose texts include the name wins, and fail throws before the
     * return null is reached.
     */
    static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Start.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        fail(name + " is not listed: " + Start.texts(list));
        return null;
    }

    static void tapRow(ListView list, String name) {
        View row = row(list, name);
        // performItemClick with the row's adapter position runs the screen's item click listener
        // as a real tap would; the half-second settle lets the dialog, toast or list change it
        // causes appear.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Start.settle(500);
    }

    /** Holds a finger on the row until the long press fires. */
    private static void longPressRow(ListView list, String name) {
        View row = row(list, name);
        long t = SystemClock.uptimeMillis();
        // The centre of the row in the list's own coordinates, which is what the list's
        // dispatchTouchEvent expects: a row with top 100 and height 50 gives y = 125.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for a full settled second keeps the finger down long enough for the
        // long click to fire before the up event arrives.
        Start.settle(1000);
        // The up event keeps down time t, so the list treats both events as one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Start.settle(300);
    }

    private static ListView games(Fragment screen) {
        return screen.getView().findViewById(R.id.listview_games);
    }

    private static String dashboardCount(MainActivity activity) {
        // Presses back and settles three seconds so the dashboard is showing again; the activity
        // stays on the dashboard, so this goes last in a test.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(3000);
        return ((TextView) activity.findViewById(R.id.added_game_count_text_view)).getText().toString();
    }

    @Test
    public void addingFromThePickerSearchesRejectsDuplicatesAndCountsOnTheDashboard() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        Fragment screen = Start.open(activity, R.id.dashboard_manageGamesCard);
        screen.getView().findViewById(R.id.button_add_game).performClick();
        Start.settle(1000);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView apps = picker.findViewById(R.id.list_view);
        assertEquals(asList("UltDroid", "Racer", "Puzzle", "Settings"), Start.texts(apps));

        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("ZZ", false);
        Start.settle(500);
        assertEquals(asList("Puzzle"), Start.texts(apps));
        tapRow(apps, "Puzzle");
        assertEquals("Puzzle added", ShadowToast.getTextOfLatestToast());
        // A second tap on an app already added only toasts and adds nothing.
        tapRow(apps, "Puzzle");
        assertEquals("Puzzle already added", ShadowToast.getTextOfLatestToast());
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("", false);
        Start.settle(500);
        tapRow(apps, "Racer");
        assertEquals("Racer added", ShadowToast.getTextOfLatestToast());

        picker.cancel();
        Start.settle(1000);
        // After the picker closes, the games list holds both games in the order they were added,
        // and the dashboard count reflects the stored count.
        assertEquals(asList("Puzzle", "Racer"), Start.texts(games(screen)));
        assertEquals("2", dashboardCount(activity));
    }

    @Test
    public void leavingWhileTheAppsLoadOpensNoPicker() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        Fragment screen = Start.open(activity, R.id.dashboard_manageGamesCard);
        screen.getView().findViewById(R.id.button_add_game).performClick();
        // Back is pressed straight after the add tap, with no settle, so the apps are still
        // loading; afterwards no dialog may have appeared and the dashboard must be showing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(1500);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(Start.screen(activity) instanceof DashboardFragment);
    }

    @Test
    public void removingOneAsksFirstAndSelectionModeRemovesSeveral() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        saveGames(activity, "Racer=com.example.racer", "Puzzle=com.example.puzzle", "Settings=com.android.settings");
        Fragment screen = Start.open(activity, R.id.dashboard_manageGamesCard);
        ListView games = games(screen);

        tapRow(games, "Settings");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove\nSettings ?", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        // button_grant confirms the removal.
        confirm.findViewById(R.id.button_grant).performClick();
        Start.settle(1000);
        assertFalse(confirm.isShowing());
        assertEquals(asList("Racer", "Puzzle"), Start.texts(games));

        longPressRow(games, "Racer");
        // After the long press this tap selects Puzzle instead of opening the single-game dialog,
        // making two selected with Racer.
        tapRow(games, "Puzzle");
        Button remove = screen.getView().findViewById(R.id.button_remove_selected);
        assertEquals("Remove 2 games", remove.getText().toString());
        remove.performClick();
        Start.settle(500);
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove 2 games ?", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        confirm.findViewById(R.id.button_grant).performClick();
        Start.settle(1000);
        assertEquals("2 games removed", ShadowToast.getTextOfLatestToast());
        assertTrue(Start.texts(games).isEmpty());
        // Once the list is empty the add button is visible, and the dashboard count drops to 0, so
        // removal also rewrites the stored count.
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.button_add_game).getVisibility());
        assertEquals("0", dashboardCount(activity));
    }

    @Test
    public void cancelAndKeepLeaveTheListAndTheRemovalTakesTheRowsSelected() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        saveGames(activity, "Racer=com.example.racer", "Puzzle=com.example.puzzle", "Settings=com.android.settings");
        Fragment screen = Start.open(activity, R.id.dashboard_manageGamesCard);
        ListView games = games(screen);
        View remove = screen.getView().findViewById(R.id.button_remove_selected);

        tapRow(games, "Puzzle");
        // Cancelling the single-game dialog keeps all three games.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        Start.settle(1000);
        assertEquals(asList("Racer", "Puzzle", "Settings"), Start.texts(games));

        // Unselecting the last selected row hides the button.
        longPressRow(games, "Racer");
        tapRow(games, "Racer");
        assertEquals(View.GONE, remove.getVisibility());

        // Racer and Settings are tapped and the remove confirmation is cancelled; the list stays
        // whole and the remove button is hidden afterwards.
        tapRow(games, "Racer");
        tapRow(games, "Settings");
        remove.performClick();
        Start.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        Start.settle(1000);
        assertEquals(asList("Racer", "Puzzle", "Settings"), Start.texts(games));
        assertEquals(View.GONE, remove.getVisibility());

        // Rows 0 and 2 go, not row 1 (removed from the highest index down).
        longPressRow(games, "Racer");
        // The long press already selected Racer, so only Settings needs a tap; Puzzle, the row
        // between them, must survive.
        tapRow(games, "Settings");
        remove.performClick();
        Start.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_grant).performClick();
        Start.settle(1000);
        assertEquals(asList("Puzzle"), Start.texts(games));
    }
}
