/*
 * The program's start on this machine, where Robolectric is Android's stand-in: launches
 * MainActivity as the launcher would, with the Shizuku server and device stand-ins attached and a
 * few apps installed, prints the texts on the screen and writes a screenshot of the window to
 * target/start.png. Run with: mvn -q test -Dtest=Start
 */
package standin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranorio.ultdroid.MainActivity;
import com.dranorio.ultdroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class Start {

    /** A new device with three apps installed, and Shizuku's server running on it. */
    public static Device device(boolean granted) throws IOException {
        Device device = new Device(Files.createTempDirectory("device").toFile());
        device.install("com.example.racer", "Racer", true);
        device.install("com.example.puzzle", "Puzzle", true);
        device.install("com.android.settings", "Settings", false);
        ShizukuServer.attach(device, granted);
        return device;
    }

    /** Launches the app as the launcher does, and lets its first work settle. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        return activity;
    }

    /** Lets the given time pass on the main thread, while the app's worker threads run. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The screen the navigation host shows now. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a dashboard card as a user does and returns the screen it opened. */
    public static Fragment open(MainActivity activity, int card) {
        activity.findViewById(card).performClick();
        settle(1500);
        return screen(activity);
    }

    /** The texts shown in the view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws IOException {
        device(true);
        MainActivity activity = launch();
        texts(activity.getWindow().getDecorView()).forEach(System.out::println);
        File shot = new File("target/start.png");
        screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
