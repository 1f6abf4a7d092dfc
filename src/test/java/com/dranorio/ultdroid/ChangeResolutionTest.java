/*
 * Drives the change-resolution screen of MainActivity through Robolectric, against device state
 * set up by Start.device, and reads back the wm size and density override files that the screen's
 * commands leave behind. The helpers share one flow: open reaches the screen from its dashboard
 * card, apply picks a scale card and presses btnPerfectDensity to raise the keep/revert dialog,
 * and overrides and info read the outcome. Each test follows one path out of that dialog (timeout,
 * revert or keep), or the case where no command is sent at all because no card is chosen or
 * Shizuku is gone.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.Device;
import standin.ShizukuServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class ChangeResolutionTest {

    /**
     * Fails at once if navigation landed on another fragment, so every later findViewById searches
     * inside ChangeResolutionFragment's own view.
     */
    private static View open(MainActivity activity) {
        Fragment screen = Start.open(activity, R.id.dashboard_changeResolutionCard);
        assertTrue(screen instanceof ChangeResolutionFragment);
        return screen.getView();
    }

    /** Picks a card, applies it, and returns the keep/revert dialog that follows. */
    private static Dialog apply(View screen, int card) {
        screen.findViewById(card).performClick();
        screen.findViewById(R.id.btnPerfectDensity).performClick();
        // Half a second lets the apply finish and the dialog appear before it is looked up; the
        // text check below proves it is the confirmation dialog and not some other one.
        Start.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Start.texts(dialog.getWindow().getDecorView()).contains("Keep these display settings?"));
        return dialog;
    }

    private static String info(View screen) {
        return ((TextView) screen.findViewById(R.id.tvResolutionInfo)).getText().toString();
    }

    /**
     * Joins each override file's lines into one string, so a file with no lines reads as "" and a
     * cleared override compares equal to the empty string.
     */
    private static List<String> overrides(Device device) throws Exception {
        return Arrays.asList(String.join("", device.lines("wm/size.override")), String.join("", device.lines("wm/density.override")));
    }

    @Test
    public void downscaleWithDensityIsRevertedWhenNotKeptWithinTenSeconds() throws Exception {
        Device device = Start.device(true);
        View screen = open(Start.launch());
        assertEquals("Physical Resolution: 1080x2400", info(screen));
        assertEquals("Physical Density: 480", ((TextView) screen.findViewById(R.id.tvCurrentDensity)).getText().toString());

        // The medium card is 83%: 1080×0.83 = 896.4 gives 896, and 2400×0.83 = 1992; the expected
        // density 299 is a third of 896, rounded, just as 270 goes with 810 in the kept test.
        Dialog dialog = apply(screen, R.id.card_medium);
        assertEquals(Arrays.asList("896x1992", "299"), overrides(device));
        assertEquals("Physical Resolution: 1080x2400\nOverride Resolution: 896x1992\nAspect Ratio: 0.45\n"
                + "Droid Constant Multiplied: 6.67\nPerfect Density: 299", info(screen));
        // The dialog must still be up 9 s after the apply and gone 1.5 s later, so the timeout
        // revert has to fire between those two points.
        Start.settle(9000);
        assertTrue(dialog.isShowing());
        Start.settle(1500);
        assertFalse(dialog.isShowing());
        assertEquals("Changes reverted due to timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", ""), overrides(device));
        assertEquals("Physical Resolution: 1080x2400", info(screen));
    }

    @Test
    public void upscaleWithoutDensityRevertAndResetRestoreOnlyTheSize() throws Exception {
        Device device = Start.device(true);
        // A density override already on the device shows that, with density change turned off,
        // neither apply, revert nor reset touches it.
        device.write("wm/density.override", "320");
        View screen = open(Start.launch());
        screen.findViewById(R.id.densityToggleButton).performClick();
        assertEquals("Density change disabled", ShadowToast.getTextOfLatestToast());
        CompoundButton downscale = screen.findViewById(R.id.downscaleButton);
        assertTrue(downscale.isChecked());
        // In downscale mode card_high, card_medium and card_low carry 90%, 83% and 75%, each with
        // the label word in the same row of words.
        int[] cards = {R.id.card_high, R.id.card_medium, R.id.card_low};
        String[][] words = {{"90", "Low"}, {"83", "Medium"}, {"75", "High"}};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(List.of(words[i][0] + "%", words[i][1] + " Downscaling", "Downscale to " + words[i][0] + "% of original resolution"),
                    Start.texts(screen.findViewById(cards[i])));
        }
        screen.findViewById(R.id.upscaleButton).performClick();
        assertEquals("Upscale mode selected", ShadowToast.getTextOfLatestToast());
        assertFalse(downscale.isChecked());
        // Upscale relabels the cards, so card_high now gives 110%: 1080×1.1 = 1188 and 2400×1.1 =
        // 2640, as the apply below expects.
        assertEquals("110%", ((TextView) screen.findViewById(R.id.number_10percent)).getText().toString());

        Dialog dialog = apply(screen, R.id.card_high);
        assertEquals("Applied resolution: 1188x2640 (Density unchanged)", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1188x2640", "320"), overrides(device));
        dialog.findViewById(R.id.btnRevertChanges).performClick();
        Start.settle(300);
        assertFalse(dialog.isShowing());
        assertEquals("Changes reverted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", "320"), overrides(device));

        // This override is written straight to the device rather than by the screen, which shows
        // that reset clears whatever size is set, not only one the app applied.
        device.write("wm/size.override", "900x2000");
        screen.findViewById(R.id.btnResetResolution).performClick();
        assertEquals("Resolution reset to default (Density unchanged)", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", "320"), overrides(device));
    }

    @Test
    public void keptChangeOutlastsTheTimerAndResetRestoresBoth() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View screen = open(activity);
        Dialog dialog = apply(screen, R.id.card_low);
        dialog.findViewById(R.id.btnKeepChanges).performClick();
        // 11 s runs past the ten-second timeout, and the latest toast still reading "Changes kept"
        // shows that keeping cancelled the timeout revert.
        Start.settle(11000);
        assertFalse(dialog.isShowing());
        assertEquals("Changes kept", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("810x1800", "270"), overrides(device));
        // card_low is 75%, giving 810x1800, whose area is 56.25% of 1080x2400; the dashboard shows
        // this as 56% once it refreshes.
        assertEquals("56%", backToDashboard(activity));

        screen = open(activity);
        screen.findViewById(R.id.btnResetResolution).performClick();
        Start.settle(300);
        assertEquals("Resolution and Density reset to defaults", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("", ""), overrides(device));
        assertEquals("100%", backToDashboard(activity));
    }

    /** Goes back to the dashboard and returns its Resolution percentage once it has refreshed. */
    private static String backToDashboard(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        Start.settle(2500);
        return ((TextView) activity.findViewById(R.id.dashboard_resolutionPercent)).getText().toString();
    }

    @Test
    public void withNoCardOrNoShizukuBinderNothingIsSent() throws Exception {
        Device device = Start.device(true);
        View screen = open(Start.launch());
        screen.findViewById(R.id.btnPerfectDensity).performClick();
        assertEquals("Please select at least one density mode", ShadowToast.getTextOfLatestToast());

        ShizukuServer.stop();
        Start.settle(300);
        // The shared binder must be cleared after the server stops, so the taps below exercise the
        // missing-binder branch.
        assertNull(binder.BinderHolder.binder);
        // The command log length before the taps; it must be unchanged at the end, which proves
        // that neither apply nor reset sent anything.
        int sent = device.lines("commands").size();
        screen.findViewById(R.id.card_medium).performClick();
        screen.findViewById(R.id.btnPerfectDensity).performClick();
        Start.settle(500);
        assertEquals("Shizuku is not running. Please grant permission to Shizuku.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Clearing the toast record means the next assertion proves that reset raised its own
        // warning, not that the apply warning lingered.
        ShadowToast.reset();
        screen.findViewById(R.id.btnResetResolution).performClick();
        assertEquals("Shizuku is not running. Please grant permission to Shizuku.", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, device.lines("commands").size());
        assertEquals("Physical Resolution: 1080x2400", info(screen));
    }
}
