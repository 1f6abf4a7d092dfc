/*
 * Exercises the Extras screen: on/off pairs, three animation-scale seek bars, stretch levels with
 * two modes, and a logcat dialog. All of them run against a Device whose files hold global
 * settings, disabled packages, props, the window size override and logged commands. The helpers
 * open the screen from its dashboard card, tap views and let their commands run. Toggle states are
 * read as a 1/0 string and settings are read back from the device. After a back press, reopening
 * builds a fresh screen, which is how the tests check that toggles and levels are restored from
 * what the device holds.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class ExtrasTest {

    /**
     * Both packages must be installed on the Device for their rows to show; the open test leaves
     * SafetyCore out to see its row hidden.
     */
    private static final String GMS = "com.google.android.gms";
    private static final String SAFETY_CORE = "com.google.android.safetycore";

    /** Opens Extras from the dashboard card, as a user does, and lets it read the device. */
    private static View open(MainActivity activity) {
        Fragment f = Start.open(activity, R.id.dashboard_extrasCard);
        assertTrue(f instanceof ExtrasFragment);
        return f.getView();
    }

    /**
     * Goes back to the dashboard and opens Extras again, so the new screen must rebuild its
     * toggles from the device.
     */
    private static View reopen(MainActivity activity) {
        activity.onBackPressed();
        Start.settle(500);
        return open(activity);
    }

    /** Taps the views in turn and lets their commands run. */
    private static void tap(View root, int... ids) {
        // All the taps happen before a single settle, so the commands of several toggles can be
        // pending at once.
        for (int id : ids) root.findViewById(id).performClick();
        Start.settle(1000);
    }

    /** Which of the toggles are checked, as 1 and 0. */
    private static String checked(View root, int... ids) {
        // For example, the four on/off pairs with only the on buttons checked give 10101010.
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(((CompoundButton) root.findViewById(id)).isChecked() ? 1 : 0);
        return out.toString();
    }

    private static String global(Device device, String key) throws Exception {
        List<String> lines = device.lines("settings/global/" + key);
        // A key that was never set reads as no lines and is returned as null.
        return lines.isEmpty() ? null : lines.get(0);
    }

    private static List<String> disabled(Device device) throws Exception {
        return device.lines("disabled");
    }

    /** Drags the bar's thumb to the fraction of its track and lifts the finger. */
    private static void drag(SeekBar bar, float fraction) {
        float y = bar.getHeight() / 2f;
        // x lies at the given fraction of the track between the paddings. A negative fraction
        // lands left of the track, and the bar clamps that to its minimum.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // The down event at the centre, then a move to x and an up, each 50 ms apart, form a drag
        // rather than a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPairSendsItsCommandAndShowsTheDeviceStateOnReopen() throws Exception {
        Device device = Start.device(true);
        device.install(GMS, "Google Play services", false);
        device.install(SAFETY_CORE, "Android System SafetyCore", false);
        MainActivity activity = Start.launch();
        View root = open(activity);
        int[] pairs = {R.id.adsOnButton, R.id.adsOffButton, R.id.animationsOnButton, R.id.animationsOffButton,
                R.id.enableGooglePlayServicesButton, R.id.disableGooglePlayServicesButton,
                R.id.enableGoogleSafetyCoreButton, R.id.disableGoogleSafetyCoreButton};
        assertTrue(Start.texts(root).containsAll(Arrays.asList("Ads on", "Google Play Services", "Google SafetyCore")));
        // Every pair starts on, since nothing is disabled and no private DNS mode is set.
        assertEquals("10101010", checked(root, pairs));

        tap(root, R.id.adsOffButton, R.id.animationsOffButton, R.id.disableGooglePlayServicesButton, R.id.disableGoogleSafetyCoreButton);
        assertEquals("01010101", checked(root, pairs));
        // Ads off turns on private DNS in hostname mode with the named resolver.
        assertEquals("hostname", global(device, "private_dns_mode"));
        assertEquals("dns.adguard-dns.com", global(device, "private_dns_specifier"));
        // Animations off writes 0 to all three scales at once.
        for (String scale : new String[]{"window_animation_scale", "transition_animation_scale", "animator_duration_scale"}) {
            assertEquals("0", global(device, scale));
        }
        // Each disabled package is added to the disabled list, in tap order.
        assertEquals(Arrays.asList(GMS, SAFETY_CORE), disabled(device));

        root = reopen(activity);
        assertEquals("01010101", checked(root, pairs));
        // The 0 written for the window scale shows as 0.0x after reopening.
        assertEquals("0.0x", text(root, R.id.tv_windowAnimationValue));

        tap(root, R.id.adsOnButton, R.id.animationsOnButton, R.id.enableGooglePlayServicesButton);
        // SafetyCore was not re-enabled, so only its pair still reads off: 10101001.
        assertEquals("10101001", checked(root, pairs));
        assertEquals("off", global(device, "private_dns_mode"));
        assertEquals("1", global(device, "animator_duration_scale"));
        assertEquals(Collections.singletonList(SAFETY_CORE), disabled(device));
        // Enabling is sent as pm enable and also takes Play services off the disabled list.
        assertTrue(device.lines("actions").contains("pm enable " + GMS));
    }

    @Test
    public void scaleSeekBarsSetTheirScalesAndShowTheirValues() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View root = open(activity);
        // With no scale set, the window bar shows the 1.0x default.
        assertEquals("1.0x", text(root, R.id.tv_windowAnimationValue));

        // By the asserts below, the scale is ten times the drag fraction: 0.05 gives 0.5x and 0.2
        // gives 2.0x, while -0.1 clamps to 0.0x.
        drag(root.findViewById(R.id.seekBar_windowAnimationScale), 0.05f);
        drag(root.findViewById(R.id.seekBar_transitionAnimationScale), -0.1f);
        drag(root.findViewById(R.id.seekBar_animatorDurationScale), 0.2f);
        Start.settle(1000);
        assertEquals(Arrays.asList("0.5x", "0.0x", "2.0x"), Arrays.asList(text(root, R.id.tv_windowAnimationValue),
                text(root, R.id.tv_transitionAnimationValue), text(root, R.id.tv_animatorDurationValue)));
        // Each bar writes only its own key, with one decimal place.
        assertEquals("0.5", global(device, "window_animation_scale"));
        assertEquals("0.0", global(device, "transition_animation_scale"));
        assertEquals("2.0", global(device, "animator_duration_scale"));
    }

    @Test
    public void stretchLevelsAndModesAreExclusiveAppliedAndRestored() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View root = open(activity);
        int[] levels = {R.id.stretchDefaultButton, R.id.stretchLowButton, R.id.stretchMediumButton, R.id.stretchHighButton,
                R.id.stretchModeSensitivityButton, R.id.stretchModeSmoothnessButton};
        // The Default level and the sensitivity mode start checked; levels and modes are two
        // separate groups, each with one choice.
        assertEquals("100010", checked(root, levels));

        tap(root, R.id.stretchLowButton);
        // Low writes an override with a height of 2640 and keeps the width at 1080.
        assertEquals("1080x2640", device.lines("wm/size.override").get(0));
        tap(root, R.id.stretchHighButton);
        assertEquals("000110", checked(root, levels));
        assertEquals("1080x3000", device.lines("wm/size.override").get(0));
        // Switching the mode rewrites the override for the current High level, here to a height of
        // 1800.
        tap(root, R.id.stretchModeSmoothnessButton);
        assertEquals("000101", checked(root, levels));
        assertEquals("1080x1800", device.lines("wm/size.override").get(0));

        // Counts the commands logged so far, so that only those sent during the reopen are
        // checked.
        int sent = device.lines("commands").size();
        root = reopen(activity);
        assertEquals("000101", checked(root, levels));
        // Restoring the checked level on reopen must not resize the screen again.
        assertFalse(device.lines("commands").subList(sent, device.lines("commands").size()).toString().contains("wm size"));

        tap(root, R.id.stretchDefaultButton);
        // Default clears the override and leaves the smoothness mode checked.
        assertEquals("100001", checked(root, levels));
        assertTrue(device.lines("wm/size.override").isEmpty());
    }

    @Test
    public void logcatDialogDisablesAndEnablesLoggingAndCancelCloses() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View root = open(activity);

        tap(root, R.id.logcatControlButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts are read from its decor view because the dialog is not part of the
        // fragment's layout.
        assertTrue(Start.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Enable logcat", "Disable logcat", "Cancel")));
        tap(dialog.getWindow().getDecorView(), R.id.btn_cancel);
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without sending any setprop.
        assertFalse(device.lines("commands").toString().contains("setprop"));

        // Each run holds the button name, the progress title, and the value both log tag props end
        // with: S when disabling, empty when enabling.
        String[][] runs = {{"btn_disable_logcat", "Disabling Logcat", "S"}, {"btn_enable_logcat", "Enabling Logcat", ""}};
        for (String[] run : runs) {
            tap(root, R.id.logcatControlButton);
            dialog = ShadowDialog.getLatestDialog();
            // The button id is looked up by its name, because the run gives it as a string.
            dialog.findViewById(activity.getResources().getIdentifier(run[0], "id", activity.getPackageName())).performClick();
            // Picking an action opens a progress dialog, which is read before settling so its
            // title is seen.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertEquals(run[1], text(progress.getWindow().getDecorView(), R.id.force_stop_title));
            Start.settle(1500);
            // Two props are set, so the progress ends at 2 / 2, after which both dialogs close.
            assertEquals("2 / 2 (100%)", text(progress.getWindow().getDecorView(), R.id.textviewProgress));
            assertFalse(dialog.isShowing() || progress.isShowing());
            assertEquals(run[2], device.lines("props/persist.log.tag").get(0));
            assertEquals(run[2], device.lines("props/log.tag").get(0));
        }
    }

    @Test
    public void tappingTheCheckedChoiceSwitchesAPairButKeepsTheStretchLevel() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View root = open(activity);

        // Ads on is already checked, so this tap switches the pair to off, as the private DNS mode
        // shows.
        tap(root, R.id.adsOnButton);
        assertEquals("01", checked(root, R.id.adsOnButton, R.id.adsOffButton));
        assertEquals("hostname", global(device, "private_dns_mode"));

        // A second tap on the checked Medium keeps Medium checked rather than clearing the group.
        tap(root, R.id.stretchMediumButton, R.id.stretchMediumButton);
        assertEquals("0010", checked(root, R.id.stretchDefaultButton, R.id.stretchLowButton, R.id.stretchMediumButton, R.id.stretchHighButton));
        // Medium writes 2808 for the long side.
        assertEquals("1080x2808", device.lines("wm/size.override").get(0));
        root = reopen(activity);
        // Medium, not Default, is restored on reopen.
        assertEquals("10", checked(root, R.id.stretchMediumButton, R.id.stretchDefaultButton));
    }

    @Test
    public void openShowsTheDeviceStateAndHidesMissingGooglePackages() throws Exception {
        Device device = Start.device(true);
        device.install(GMS, "Google Play services", false);
        // Play services is marked disabled and private DNS and one scale are preset, so the screen
        // must read all three when it opens.
        device.write("disabled", GMS + "\n");
        device.write("settings/global/private_dns_mode", "hostname\n");
        device.write("settings/global/window_animation_scale", "0.5\n");
        MainActivity activity = Start.launch();
        View root = open(activity);

        List<String> texts = Start.texts(root);
        assertTrue(texts.contains("Google Play Services"));
        // SafetyCore is not installed, so its row is hidden.
        assertFalse(texts.contains("Google SafetyCore"));
        assertEquals("0101", checked(root, R.id.adsOnButton, R.id.adsOffButton,
                R.id.enableGooglePlayServicesButton, R.id.disableGooglePlayServicesButton));
        // Unset scales read "null", which Android takes as 1.
        assertEquals(Arrays.asList("0.5x", "1.0x", "1.0x"), Arrays.asList(text(root, R.id.tv_windowAnimationValue),
                text(root, R.id.tv_transitionAnimationValue), text(root, R.id.tv_animatorDurationValue)));
        // Opening only reads settings and writes none.
        assertFalse(device.lines("commands").toString().contains("settings put"));
    }

    @Test
    public void stopButtonEndsLogcatBeforeItsNextCommand() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        View root = open(activity);

        tap(root, R.id.logcatControlButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disable_logcat).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Stop is tapped before any settling, so the run ends before log.tag, the prop checked
        // here, is ever written.
        progress.findViewById(R.id.btn_stop_cleaning).performClick();
        Start.settle(1500);
        assertFalse(progress.isShowing());
        assertTrue(device.lines("props/log.tag").isEmpty());
    }

    @Test
    public void stretchFollowsALandscapePanelAndSkipsAnUnreadableSize() throws Exception {
        Device device = Start.device(true);
        // This is a landscape size, so the width is the long side that gets stretched.
        device.write("wm/size", "2400x1080");
        MainActivity activity = Start.launch();
        View root = open(activity);

        tap(root, R.id.stretchMediumButton);
        // Medium lengthens 2400 to 2808, that is 17 percent longer, and keeps the 1080 side.
        assertEquals("2808x1080", device.lines("wm/size.override").get(0));

        // An empty size cannot be read, so High then leaves the last override in place.
        device.write("wm/size", "");
        tap(root, R.id.stretchHighButton);
        assertEquals("2808x1080", device.lines("wm/size.override").get(0));
        // The High button is still checked even though no override was written.
        assertEquals("0001", checked(root, R.id.stretchDefaultButton, R.id.stretchLowButton, R.id.stretchMediumButton, R.id.stretchHighButton));
    }
}
