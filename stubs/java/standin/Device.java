/*
 * Stand-in for the phone (a device this machine lacks): a state directory that the device
 * commands in stubs/device answer from, the apps installed both there and in Robolectric's
 * package manager, and the device paths that the app reads directly (/data/local/tmp/vmtouch_android
 * backed by Debian's vmtouch, /system/bin/cmd, each app's APK, native libraries and OBB files).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.List;

public class Device {
    public static final File BIN = new File("stubs/device").getAbsoluteFile();
    public final File state;

    /**
     * A device with a 1080x2400 screen at 480 dpi and 120 Hz, 3 of 8 GB of RAM free and 48 of
     * 128 GB of storage free, with its state kept in the folder.
     */
    public Device(File state) throws IOException {
        this.state = state;
        new File(state, "wm").mkdirs();
        write("wm/size", "1080x2400");
        write("wm/density", "480");
        write("refresh_rate", "120");
        write("services", "activity\napp_hibernation\ngame\npackage\npower\nthermalservice\n");
        write("packages", "");
        write("actions", "");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 128 * 256 * 1024, 48 * 256 * 1024, 48 * 256 * 1024);
        ShadowStatFs.registerStats(app.getFilesDir(), 128 * 256 * 1024, 48 * 256 * 1024, 48 * 256 * 1024);
        script(new File("/data/local/tmp/vmtouch_android"), "#!/bin/sh\nexec vmtouch -q \"$@\"\n");
        script(new File("/system/bin/cmd"), "#!/bin/sh\nexec " + BIN + "/cmd \"$@\"\n");
    }

    /** Installs an app with a launcher activity, and lays out its APK, library and OBB files. */
    public void install(String pkg, String label, boolean thirdParty) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = thirdParty ? 0 : ApplicationInfo.FLAG_SYSTEM;
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        append("packages", pkg + " " + (thirdParty ? "3" : "s") + " " + main.getClassName() + "\n");
        file("/data/app/" + pkg + "/base.apk", 64 * 1024);
        file("/data/data/" + pkg + "/lib/libmain.so", 16 * 1024);
        file("/sdcard/Android/obb/" + pkg + "/main.1." + pkg + ".obb", 32 * 1024);
    }

    /** Runs a command as the device's shell would: this machine's sh, the device commands first. */
    Process start(String[] cmd, String dir) throws IOException {
        // Unlike a device shell, every command is appended, its words joined by spaces, to the
        // "commands" state file before it starts; tests read that file with lines("commands").
        append("commands", String.join(" ", cmd) + "\n");
        ProcessBuilder pb = new ProcessBuilder(cmd);
        pb.environment().put("PATH", BIN + ":" + System.getenv("PATH"));
        pb.environment().put("DEVICE_STATE", state.getPath());
        if (dir != null) pb.directory(new File(dir));
        return pb.start();
    }

    /** The lines of a state file, such as "actions" (what the device did) or "commands". */
    public List<String> lines(String name) throws IOException {
        File f = new File(state, name);
        return f.exists() ? Files.readAllLines(f.toPath()) : Collections.emptyList();
    }

    public void write(String name, String text) throws IOException {
        File f = new File(state, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void append(String name, String text) throws IOException {
        Files.write(new File(state, name).toPath(), text.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void file(String path, int size) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        if (!f.exists()) Files.write(f.toPath(), new byte[size]);
    }

    private static void script(File f, String script) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), script.getBytes(StandardCharsets.UTF_8));
        f.setExecutable(true);
    }
}
