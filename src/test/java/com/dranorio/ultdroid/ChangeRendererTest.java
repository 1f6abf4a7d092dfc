/*
 * Each test launches MainActivity and opens the renderer screen from its dashboard card, then
 * clicks cards and buttons. After each Start.settle call it compares the output text with what the
 * device returns for the renderer property and for the commands sent.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class ChangeRendererTest {

    private static Fragment open(MainActivity activity) {
        Fragment screen = Start.open(activity, R.id.dashboard_changeRendererCard);
        assertTrue(screen instanceof ChangeRendererFragment);
        return screen;
    }

    private static String output(Fragment screen) {
        return ((TextView) screen.getView().findViewById(R.id.commandOutputPerf)).getText().toString();
    }

    private static List<String> rendererCommands(Device device) throws Exception {
        // Keeps only renderer-property commands and cuts the "sh -c " prefix by its length. For
        // example, "sh -c setprop debug.hwui.renderer skiagl" becomes "setprop debug.hwui.renderer
        // skiagl". Every matching line is assumed to carry that prefix.
        return device.lines("commands").stream().filter(c -> c.contains("debug.hwui.renderer"))
                .map(c -> c.substring("sh -c ".length())).collect(Collectors.toList());
    }

    @Test
    public void appliedRendererIsPolledAndResetReturnsToTheDefault() throws Exception {
        Device device = Start.device(true);
        // The property starts as opengl, so the first reading is known before any click.
        device.write("props/debug.hwui.renderer", "opengl");
        Fragment screen = open(Start.launch());
        assertEquals("Current renderer: opengl", output(screen));

        screen.getView().findViewById(R.id.skiavk_cardview).performClick();
        screen.getView().findViewById(R.id.button_renderer).performClick();
        Start.settle(1000);
        assertEquals("Renderer set to SkiaVK  ", output(screen));
        assertEquals(Arrays.asList("skiavk"), device.lines("props/debug.hwui.renderer"));
        // The longer wait lets the poll read the property back, which replaces the apply message
        // with the current value.
        Start.settle(4500);
        assertEquals("Current renderer: skiavk", output(screen));

        screen.getView().findViewById(R.id.button_reset_renderer).performClick();
        Start.settle(1000);
        assertEquals("Renderer reset successfully.", output(screen));
        // Reset leaves the property as one empty line, which the poll then reports as the default
        // renderer.
        assertEquals(Arrays.asList(""), device.lines("props/debug.hwui.renderer"));
        Start.settle(4500);
        assertEquals("Using default renderer", output(screen));
    }

    @Test
    public void atMostOneCardIsAppliedAndThePollStopsWhenTheScreenIsLeft() throws Exception {
        Device device = Start.device(true);
        MainActivity activity = Start.launch();
        Fragment screen = open(activity);
        // Tapping opengl and then skiagl leaves only skiagl selected.
        screen.getView().findViewById(R.id.opengl_cardview).performClick();
        screen.getView().findViewById(R.id.skiagl_cardview).performClick();
        screen.getView().findViewById(R.id.button_renderer).performClick();
        Start.settle(1000);
        assertEquals("Renderer set to SkiaGL  ", output(screen));

        // Tapping the selected card again clears it, and applying then sends nothing.
        screen.getView().findViewById(R.id.skiagl_cardview).performClick();
        screen.getView().findViewById(R.id.button_renderer).performClick();
        Start.settle(1000);
        assertEquals("", output(screen));
        assertEquals(Arrays.asList("getprop debug.hwui.renderer", "setprop debug.hwui.renderer skiagl"),
                rendererCommands(device));

        activity.onBackPressed();
        // After eleven seconds away the count is still 2, so no further renderer command was sent
        // once the screen was left.
        Start.settle(11000);
        assertEquals(2, rendererCommands(device).size());
    }
}
