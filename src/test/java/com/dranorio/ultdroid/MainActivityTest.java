/*
 * Checks the main activity's startup states and entry points: the dashboard under the toolbar, the
 * Shizuku status text in the app bar, the install and permission dialogs, the About dialog and the
 * buttons of notification 1. In these tests, Start.device(true) leads to the permission granted
 * state, device(false) to not granted, and ShizukuServer.stop() to not running. Each test then
 * launches the activity and settles after every tap so that dialogs and commands finish before the
 * asserts.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rikka.shizuku.Shizuku;
import standin.Device;
import standin.ShizukuServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the status text the activity shows in its app bar.
     */
    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.binder_status_appbartext)).getText().toString();
    }

    @Test
    public void launchShowsDashboardUnderToolbarWithShizukuStatus() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The dashboard is the first destination shown by the navigation host.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashboardFragment);
        assertNotNull(activity.getSupportActionBar());
        View toolbar = activity.findViewById(R.id.toolbar);
        // The content must start at or below the toolbar's bottom edge, never underneath it.
        assertTrue(activity.findViewById(R.id.fragment_container).getTop() >= toolbar.getBottom());
        assertEquals("Shizuku permission granted", status(activity));
    }

    @Test
    public void withoutShizukuTheInstallPromptShows() throws Exception {
        Start.device(true);
        // With the server down, launching shows the install prompt instead of the permission
        // dialog.
        ShizukuServer.stop();
        MainActivity activity = Start.launch();
        assertEquals("Shizuku is not running", status(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_cancel_install).performClick();
        Start.settle(500);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionDialogGrantAsksShizukuAndCancelLeavesIt() throws Exception {
        Start.device(false);
        MainActivity activity = Start.launch();
        assertEquals("Shizuku permission not granted", status(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        Start.settle(500);
        assertFalse(dialog.isShowing());
        assertEquals("Shizuku permission not granted", status(activity));
        // After cancel, Shizuku still reports the permission as denied.
        assertEquals(PackageManager.PERMISSION_DENIED, Shizuku.checkSelfPermission());

        // The fab opens the permission dialog again.
        activity.findViewById(R.id.fab).performClick();
        Start.settle(500);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_grant).performClick();
        Start.settle(500);
        // Grant asks Shizuku for the permission, which is granted, and the status text follows.
        assertEquals(PackageManager.PERMISSION_GRANTED, Shizuku.checkSelfPermission());
        assertEquals("Shizuku permission granted", status(activity));
    }

    @Test
    public void aboutButtonOpensAboutWithThreeCards() throws Exception {
        Start.device(true);
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.button_about).performClick();
        Start.settle(500);
        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AboutDialogFragment");
        View root = about.getDialog().getWindow().getDecorView();
        // All three link cards must be visible.
        for (int id : new int[]{R.id.card_youtube, R.id.card_telegram_channel, R.id.card_telegram_discussion}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        about.dismiss();
        Start.settle(500);

        // Closed again before its posted background capture has run.
        activity.findViewById(R.id.button_about).performClick();
        // Runs the show transaction right away so the fragment can be found and dismissed with no
        // settling in between.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AboutDialogFragment")).dismiss();
        Start.settle(500);
        // After settling, the posted work has run and the fragment is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AboutDialogFragment"));
    }

    @Test
    public void notificationButtonsRunTheirCommandsOnceWithinTheCoolDown() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        // Inflates the notification's remote views into a plain frame so their buttons can be
        // clicked.
        View buttons = notification.contentView.apply(activity, new FrameLayout(activity));

        buttons.findViewById(R.id.notification_button).performClick();
        buttons.findViewById(R.id.performance_button).performClick(); // within the cool-down
        Start.settle(3000);
        // Only the first tap ran: RAM was cleared with am kill-all, and the performance preset
        // sent no setprop.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("RAM cleared: "));
        assertTrue(device.lines("actions").contains("am kill-all"));
        assertFalse(device.lines("commands").toString().contains("setprop debug.thermal"));

        String[][] presets = {
                {"performance_button", "Performance preset applied", "0"},
                {"battery_saver_button", "Battery Saver preset applied", "1"},
                {"balanced_button", "Balanced preset applied", "0"}};
        // Each preset is tapped after 2.5 s of settling, which clears the cool-down, and sets
        // debug.powermode: 0 for performance and balanced, 1 for battery saver.
        for (String[] preset : presets) {
            int id = activity.getResources().getIdentifier(preset[0], "id", activity.getPackageName());
            buttons.findViewById(id).performClick();
            Start.settle(2500);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(preset[1]));
            assertEquals(preset[2], device.lines("props/debug.powermode").get(0));
        }

        // With Shizuku gone, a tap only shows an error toast; the unchanged command count shows
        // nothing was sent.
        ShizukuServer.stop();
        int sent = device.lines("commands").size();
        buttons.findViewById(R.id.performance_button).performClick();
        Start.settle(2500);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(sent, device.lines("commands").size());
    }
}
