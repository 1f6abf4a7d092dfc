package com.dranorio.ultdroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

/**
 * Most view fields are bound in onCreateView, but the four progress bars and their texts are bound
 * only when showOptimizationDialog inflates the dialog, so the progress helpers must not run
 * before that dialog has been shown.
 */
public class OptimizeGamesFragment extends Fragment {

    // --- UI Components ---
    private Spinner spinnerGames;
    /**
     * Declared as DimAwareSpinner so setSpinnerEventsListener can be called on it directly,
     * whereas spinnerGames is cast at the point of use.
     */
    private DimAwareSpinner spinnerOptions;
    private SeekBar seekBarDownscale;
    /**
     * The two buttons swap roles during a run: btnStopClean is visible and enabled only while a
     * run is in progress, and every finish or cancel path hides it and brings btnRunGame back.
     */
    private Button  btnStopClean, btnRunGame;
    /**
     * batteryPercent, battery_text and the battery bar are each null-checked in
     * updateBatteryStatus before they are written.
     */
    private TextView tvDownscaleValue, batteryPercent, battery_text;
    private TextView checkSupportStatus;
    private AppCompatToggleButton autoKillToggle;
    private MaterialButton btnAutoKillInterval;
    /**
     * A full-screen translucent view created in onCreateView and added to the activity's content
     * view, so it covers the whole activity rather than just this fragment; it is shown while a
     * spinner dropdown or the interval dialog is open.
     */
    private View dimOverlay;

    // --- Progress & reporting ---
    private ProgressBar preRamProgressBar, ramProgressBar,
            surfaceFlingerProgressBar, progressBar,
            battery_bar_gameOptimization;
    /**
     * preloadProgressText carries both the app label and the percentage while files are being
     * touched into memory.
     */
    private TextView preRamProgressText, ramProgressText,
            surfaceFlingerProgressText, textviewProgress,
            preloadProgressText;

    // --- Processes & timing ---
    private String selectedGamePackage;
    /**
     * Volatile because worker threads read it in their loops while the main thread sets it in
     * onStopCleaningUi; it is reset to false at the start of each run and gates every stage, not
     * only RAM cleaning.
     */
    private volatile boolean isRamCleaningCancelled = false;
    /**
     * Held as fields so that stop, cancel and interval-selection handlers can dismiss whichever
     * dialog is currently showing.
     */
    private AlertDialog optimizationDialog, autoKillIntervalDialog;
    /**
     * Bound to the main looper, so every UI update that a worker thread produces is funnelled
     * through here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Nice level applied to the launched game: 1 in normal mode and -20 in root mode, persisted as
     * "PriorityValue".
     */
    private int  priorityValue       = 1;
    /**
     * Either "" or "su -c ", prepended to commands that need elevation; onCreateView compares it
     * with exactly "su -c " to decide which mode toggle starts checked.
     */
    private String rootCheck         = "";
    /**
     * Category index 0, 1 or 2 (third-party, recommended, all) that cleanRamProcesses branches on;
     * persisted as "ForceStopAppSelection".
     */
    private int  forceStopAppSelection = 0;
    /**
     * Absolute path of the copied vmtouch binary, or "" when setup failed; preloadSelectedGame
     * skips file touching when it is empty.
     */
    private String vmtouchPath       = "";

    // --- Auto-kill logic ---
    private ScheduledExecutorService autoKillScheduler;
    /**
     * Index 0 to 3 into the interval choices of 1, 3, 5 and 10 minutes; it must stay in that range
     * because updateIntervalButtonText indexes a four-element array with it.
     */
    private int     selectedIntervalIndex = 0;
    /**
     * Set when the scheduler starts and cleared on stop; selectInterval uses it to decide whether
     * a restart is needed, and killAllAppsIfActive does nothing while it is false.
     */
    private boolean isAutoKillRunning     = false;
    /**
     * The same id must be used when the channel is created and when the notification is built, or
     * the notification has no channel on API 26 and above.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "AutoKillChannel";
    /**
     * Shared by notify in startAutoKillService and by the cancel calls in stopAutoKillService and
     * AutoKillReceiver.
     */
    private static final int   NOTIFICATION_ID         = 1001;

    // --- Battery color interpolation ---
    private static final int    BATTERY_THRESHOLD_LOW    = 20;
    private static final int    BATTERY_THRESHOLD_MEDIUM = 60;
    /**
     * Ordered from lowest to highest charge; getInterpolatedColor blends each adjacent pair within
     * one band.
     */
    private static final int[]  BATTERY_COLORS          = {
            R.color.neon_red,
            R.color.orangered,
            R.color.light_yellow,
            R.color.neon_green
    };
    /**
     * Band edges for colour blending: 0 to 30 blends red to orange, 31 to 50 blends orange to
     * yellow, and above 50 blends yellow to green.
     */
    private static final int    BATTERY_COLOR_THRESHOLD_LOW  = 30;
    private static final int    BATTERY_COLOR_THRESHOLD_MID  = 50;

    /**
     * Maps a charge percentage to a bracketed advisory string that is appended to the battery
     * text.
     */
    public enum BatteryStatus {
        LOW("[ Gaming not recommended ]"),
        PLAYABLE("[ Playable ]"),
        OPTIMAL("[ Optimal performance achievable ]");

        private final String message;

        BatteryStatus(String message) {
            this.message = message;
        }

        /**
         * Upper bounds are inclusive: 20 gives LOW, 21 and 60 give PLAYABLE, and 61 gives OPTIMAL.
         */
        public static BatteryStatus fromLevel(int level) {
            if (level <= BATTERY_THRESHOLD_LOW)    return LOW;
            if (level <= BATTERY_THRESHOLD_MEDIUM) return PLAYABLE;
            return OPTIMAL;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Static so that the system can instantiate it from the notification's broadcast without a
     * fragment instance; it works only through the shared preferences and the notification
     * manager.
     */
    public static class AutoKillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
            // Clearing "AutoKillEnabled" makes onCreateView start with the toggle off the next
            // time it reads the preference.
            sharedPreferences.edit().putBoolean("AutoKillEnabled", false).apply();
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            // Removes the ongoing notification posted by startAutoKillService under the same id.
            notificationManager.cancel(NOTIFICATION_ID);
            Toast.makeText(context, "Auto-kill service stopped", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pre-RAM cleanup commands
     */
    private final List<String> preRamCleanCommands = Collections.unmodifiableList(Arrays.asList(
            "setprop debug.adbd.logging 0",
            "setprop debug.debuggerd.disable 1",
            "setprop debug.debuggerd.wait_for_debugger 0",
            "setprop debug.generate-debug-info 0",
            "setprop debug.debuggerd.wait_for_gdb 0",
            "setprop debug.hdr.gpu.runtime 0",
            "setprop debug.ld.all 0",
            "setprop debug.hwui.level 0",
            "setprop debug.hwui.capture_skp_enabled 0",
            "setprop debug.hwui.capture_skp_frames 0",
            "setprop debug.hwui.print_config 0",
            "setprop debug.hwui.show_non_rect_clip 0",
            "setprop debug.hwui.drawing_enabled 1",
            "setprop debug.hwui.filter_test_overhead 0",
            "setprop debug.hwui.overdraw 0",
            "setprop debug.hwui.profile false",
            "setprop debug.hwui.show_dirty_regions 0",
            "setprop debug.hwui.show_layers_updates 0",
            "setprop debug.hwui.skia_atrace_enabled 0",
            "setprop debug.hwui.skip_empty_damage 1",
            "setprop debug.hwui.use_partial_updates 1",
            "setprop debug.hwui.vulkan.validation 0",
            "setprop debug.hwui.use_buffer_age 1",
            "setprop debug.hwui.use_hint_manager 1",
            "setprop debug.incremental.always_enable_read_timeouts_for_system_dataloaders 0",
            "setprop debug.incremental.enforce_readlogs_max_interval_for_system_dataloaders 0",
            "setprop debug.layout 0",
            "setprop debug.perfmond.atrace 0",
            "setprop debug.rs.debug 0",
            "setprop debug.rs.profile 0",
            "setprop debug.rs.arm-no-hwdiv 0",
            "setprop debug.rs.script false",
            "setprop debug.rs.arm-no-tune-for-cpu 0",
            "setprop debug.rs.forcecompat 0",
            "setprop debug.rs.forcerecompile 0",
            "setprop debug.rs.shader 0",
            "setprop debug.rs.shader.attributes 0",
            "setprop debug.rs.shader.uniforms 0",
            "setprop debug.rs.visual 0",
            "setprop debug.sensors 0",
            "setprop debug.stagefright.c2inputsurface 0",
            "setprop debug.stagefright.omx-debug false",
            "setprop debug.stagefright.ccodec 0",
            "setprop debug.stagefright.profilecodec 0",
            "setprop debug.graphics.gpu.profiler.perfetto 0",
            "setprop debug.gralloc.verbose_alloc 0",
            "setprop debug.hwc.otf 1",
            "setprop debug.hyper.enable 0",
            "setprop debug.tflite.trace 0",
            "setprop debug.assert 0",
            "setprop debug.checkjni 0",
            "setprop debug.child_notifs 0",
            "setprop debug.choreographer.frametime 0",
            "setprop debug.choreographer.vsync 0",
            "setprop debug.force_low_ram 0",
            "setprop debug.hbmc.log 0",
            "setprop debug.hdr.avg 0",
            "setprop debug.hdr.enforce.panel_brt 0",
            "setprop debug.hdr.log.service 0",
            "setprop debug.ids.enable 0",
            "setprop debug.jni.logging 0",
            "setprop debug.mate.log.safe_string 0",
            "setprop debug.mate.log.service 0",
            "setprop debug.orientation.log 0",
            "setprop debug.servicemanager.log_calls 0",
            "setprop debug.skia.force_sw_gles 0",
            "setprop debug.synclog 0",
            "setprop debug.sys.looper_stats_enabled 0",
            "setprop debug.tracing.screen_brightness 0",
            "setprop debug.tracing.screen_state 0",
            "setprop debug.track-associations 0",
            "setprop debug.velocitytracker.alt 0",
            "setprop debug.sys.noschedgroups 0",
            "setprop debug.angle.validation 0",
            "setprop debug.tracing.screen_brightness 0",
            "setprop debug.tracing.screen_state 0",
            "setprop debug.renderengine.skia_atrace_enabled 0",
            "setprop debug.sf.auto_latch_unsignaled 1",
            "setprop debug.sf.latch_unsignaled 1",
            "setprop debug.sf.ddms 0",
            "setprop debug.sf.disable_client_composition_cache 0",
            "setprop debug.sf.enable_adpf_cpu_hint 1",
            "setprop debug.sf.enable_egl_image_tracker false",
            "setprop debug.sf.enable_cached_set_render_scheduling 1",
            "setprop debug.sf.enable_gl_backpressure 1",
            "setprop debug.sf.enable_hwc_vds 1",
            "setprop debug.sf.enable_layer_caching 1",
            "setprop debug.sf.enable_planner_prediction 0",
            "setprop debug.sf.enable_transaction_tracing 0",
            "setprop debug.sf.frame_rate_multiple_threshold 2",
            "setprop debug.sf.gpuclock high",
            "setprop debug.sf.hwc.min.duration 0",
            "setprop debug.sf.hwc_service_name default",
            "setprop debug.sf.kernel_idle_timer_update_overlay 0",
            "setprop debug.sf.layer_caching_active_layer_timeout_ms 800",
            "setprop debug.sf.layer_caching_highlight 0",
            "setprop debug.sf.layerdump 0",
            "setprop debug.sf.luma_sampling 1",
            "setprop debug.sf.max_igbp_list_size 10",
            "setprop debug.sf.normalize_hint_session_durations 1",
            "setprop debug.sf.predict_hwc_composition_strategy 1",
            "setprop debug.sf.set_idle_timer_ms 5000",
            "setprop debug.sf.show_predicted_vsync 0",
            "setprop debug.sf.showupdates 0",
            "setprop debug.sf.trace_hint_sessions 0",
            "setprop debug.sf.treat_170m_as_sRGB 0",
            "setprop debug.sf.treble_testing_override 0",
            "setprop debug.sf.use_frame_rate_priority 1",
            "setprop debug.sf.use_phase_offsets_as_durations 0",
            "setprop debug.sf.vsp_trace 0",
            "setprop debug.sf.vsync_reactor_ignore_present_fences 0",
            "setprop debug.sf.vsync_trace_detailed_info 0",
            "setprop debug.sf.layer_history_trace 0",
            "setprop debug.angle.validation 0",
            "setprop debug.c2.use_dmabufheaps 1",
            "setprop debug.contacts.ksad 0",
            "setprop debug.cp2.scan_all_packages 0",
            "setprop debug.egl.traceGpuCompletion 0",
            "setprop debug.egl.callstack 0",
            "setprop debug.egl.finish 0",
            "setprop debug.egl.trace 0",
            "setprop debug.extractor.ignore_version 0",
            "setprop debug.gles.layers 0",
            "setprop debug.layout false",
            "setprop debug.log false",
            "setprop debug.perfmond.atrace 0",
            "setprop debug.generate-debug-info false"
    ));

    // ----------------------------------
    // Systemwide pre-RAM commands
    // ----------------------------------
    private void executePreRamCommands(Runnable onComplete) {
        // This post is queued before the worker thread exists, so it runs on the main thread
        // before any progress update that the worker posts later.
        mainHandler.post(new OptimizeGamesTaskRunnable(this, 3));

        // The command loop runs on its own thread because each runCommand call blocks until the
        // shell returns.
        new Thread(new OptimizeGamesRunnable(2, this, onComplete)).start();
    }

    /**
     * Runs the setprop list in order, checking the cancel flag before each command and posting a
     * progress update after each one; it finishes by posting either a cancel task or a completion
     * task, never both.
     */
    private void runPreRamCommandsLoop(Runnable onComplete) {
        // The list is unmodifiable, so this total matches the maximum set in initPreRamProgressUi
        // and the done count fills the bar exactly at the last command.
        int total = preRamCleanCommands.size();
        int done  = 0;
        for (String cmd : preRamCleanCommands) {
            // The flag is checked only between commands, so a stop takes effect after the current
            // command and its pause, and properties already set are left as they are.
            if (isRamCleaningCancelled) {
                mainHandler.post(new OptimizeGamesRunnable(4, this, onComplete));
                return;
            }
            ShellCommandUtil.runCommand(cmd);
            done++;
            // Integer truncation of the float ratio: for example, done=1 of total=3 gives 33, and
            // the last command always gives 100.
            int percent = (int)((float) done / total * 100.0F);
            mainHandler.post(new OptimizeRangeTask(this, done, percent, 0));
            // The 50 ms pause paces the progress display; an interruption is printed and the loop
            // simply continues.
            try { Thread.sleep(50); } catch (InterruptedException ex) { ex.printStackTrace(); }
        }
        mainHandler.post(new OptimizeGamesRunnable(5, this, onComplete));
    }

    // ---------------------------
    // RAM cleaning, by category
    // ---------------------------
    private void cleanRAM(int appSelection, Runnable onComplete) {
        // The initial UI task is queued before the worker thread starts, so it reaches the main
        // thread ahead of the worker's first post.
        mainHandler.post(new OptimizeGamesTaskRunnable(this, 13));
        // The worker receives the category index and the callback; the force-stop work in
        // cleanRamProcesses blocks on the shell for each package.
        new Thread(new OptimizeCallbackTask(this, appSelection, onComplete, 0)).start();
    }

    // ---------------------------------
    // SurfaceFlinger optimization
    // ---------------------------------
    private void optimizeSurfaceFlingerDurations(Runnable onComplete) {
        // The pipeline pulls every fps=value from dumpsys display, keeps the numerically largest,
        // and rounds it to the nearest integer by adding 0.5 and printing with %d; for example,
        // 59.94 becomes 60.44 and prints as 60.
        String refreshRateOutput = ShellCommandUtil.runCommand("dumpsys display | grep -o -E 'fps=[0-9]+(\\.[0-9]+)?' | cut -d'=' -f2 | sort -nr | head -n1 | awk '{printf(\"%d\\n\", ($1+0.5)/1)}'");
        int refreshRate;
        try {
            // trim strips the trailing newline; empty or non-numeric output throws
            // NumberFormatException, which switches to 60 Hz and posts a toast task to the main
            // thread.
            refreshRate = Integer.parseInt(refreshRateOutput.trim());
        } catch (NumberFormatException e) {
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 4));
            refreshRate = 60;
        }

        // Frame length in nanoseconds; 60 Hz gives 16666666 and 120 Hz gives 8333333 after the
        // cast truncates.
        long frameDurationNs = (long) (1.0 / refreshRate * 1E09);
        // Each ratio is an integer quotient of the frame length by a fixed-rate frame length, so
        // it is a small count rather than a duration; at 60 Hz the values are 1, 2, 4, 5, 6, 10
        // and 20 for the 60 to 1200 Hz divisors.
        long ratio60Hz   = frameDurationNs / 16666666L;
        // At 120 Hz the same divisions give 0, 1, 2, 2, 3, 5 and 10, because integer division
        // drops every remainder.
        long ratio120Hz  = frameDurationNs / 8333333L;
        long ratio240Hz  = frameDurationNs / 4166666L;
        long ratio300Hz  = frameDurationNs / 3333333L;
        long ratio360Hz  = frameDurationNs / 2777777L;
        long ratio600Hz  = frameDurationNs / 1666666L;
        long ratio1200Hz = frameDurationNs / 833333L;

        // The length of 21 also sets the SurfaceFlinger progress bar maximum and the loop total,
        // so adding a property here only requires growing the array.
        String[] commands = new String[21];
        // The values appended below are the ratio quotients exactly as computed above, written as
        // plain decimal strings.
        commands[0]  = "setprop debug.sf.cached_set_render_duration_ns " + ratio300Hz;
        commands[1]  = "setprop debug.sf.early.app.duration " + ratio300Hz;
        commands[2]  = "setprop debug.sf.early.sf.duration " + ratio300Hz;
        commands[3]  = "setprop debug.sf.earlyGl.app.duration " + ratio300Hz;
        commands[4]  = "setprop debug.sf.earlyGl.sf.duration " + ratio300Hz;
        commands[5]  = "setprop debug.sf.early_app_phase_offset_ns " + ratio120Hz;
        commands[6]  = "setprop debug.sf.early_gl_app_phase_offset_ns " + ratio120Hz;
        commands[7]  = "setprop debug.sf.early_gl_phase_offset_ns " + ratio360Hz;
        commands[8]  = "setprop debug.sf.early_phase_offset_ns " + ratio360Hz;
        commands[9]  = "setprop debug.sf.high_fps_early_app_phase_offset_ns " + ratio60Hz;
        commands[10] = "setprop debug.sf.high_fps_early_gl_app_phase_offset_ns " + ratio60Hz;
        commands[11] = "setprop debug.sf.high_fps_early_gl_phase_offset_ns " + ratio240Hz;
        commands[12] = "setprop debug.sf.high_fps_early_phase_offset_ns " + ratio240Hz;
        commands[13] = "setprop debug.sf.high_fps_late_app_phase_offset_ns " + ratio600Hz;
        commands[14] = "setprop debug.sf.high_fps_late_sf_phase_offset_ns " + ratio600Hz;
        commands[15] = "setprop debug.sf.phase_offset_threshold_for_next_vsync_ns " + ratio600Hz;
        commands[16] = "setprop debug.sf.region_sampling_duration_ns " + ratio300Hz;
        commands[17] = "setprop debug.sf.region_sampling_period_ns " + ratio600Hz;
        commands[18] = "setprop debug.sf.region_sampling_timer_timeout_ns " + ratio1200Hz;
        commands[19] = "setprop debug.sf.late.app.duration " + ratio600Hz;
        commands[20] = "setprop debug.sf.late.sf.duration " + ratio600Hz;

        // A main-thread task receives the command array first, so the bar maximum is set from
        // commands.length before the worker reports progress.
        mainHandler.post(new DispatchingTaskRunnable(5, this, commands));
        // The worker also carries refreshRate so the completion toast can report the rate that was
        // actually used, including the 60 Hz fallback.
        new Thread(new DashboardOptimizeTask(this, commands, onComplete, refreshRate)).start();
    }

    // ===================================
    //   HELPER METHODS  (private helpers)
    // ===================================

    // ---- preRam overlay ----
    private void initPreRamProgressUi() {
        preRamProgressBar.setProgress(0);
        preRamProgressText.setText("Running Systemwide Optimizations: 0%");
        // The maximum is the command count, so updatePreRamProgressUi can pass the raw done count
        // rather than a percentage.
        preRamProgressBar.setMax(preRamCleanCommands.size());
    }

    private void onPreRamCancelled(Runnable onComplete) {
        // handleCancellation posts a further main-thread task instead of acting inline, so this
        // returns before the cancel handling runs.
        handleCancellation(onComplete);
    }

    private void updatePreRamProgressUi(int done, int percent) {
        // The bar takes the command count while the text shows the percentage computed on the
        // worker.
        preRamProgressBar.setProgress(done);
        preRamProgressText.setText(String.format("Running Systemwide Optimizations: %d%%", percent));
    }

    /**
     * The view swap to the SurfaceFlinger section and the success toast happen even when the run
     * was cancelled; only the callback is withheld.
     */
    private void finishPreRamUi(Runnable onComplete) {
        // reveal the next overlay
        preRamProgressBar.setVisibility(View.GONE);
        preRamProgressText.setVisibility(View.GONE);
        surfaceFlingerProgressBar.setVisibility(View.VISIBLE);
        surfaceFlingerProgressText.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(),
                "Systemwide Optimization commands executed successfully",
                Toast.LENGTH_SHORT).show();

        // Both a null callback and a set cancel flag lead to handleCancellation with null, so
        // nothing is chained after cancellation.
        if (onComplete != null && !isRamCleaningCancelled)
            onComplete.run();
        else
            handleCancellation(null);
    }

    // ---- RAM clean overlay ----
    private void resetRamProgressUi() {
        ramProgressBar.setProgress(0);
        ramProgressText.setText("Cleaning RAM: 0%");
        // Visibility is forced on here because finishRamCleaningUi hides these views at the end of
        // a previous run.
        ramProgressBar.setVisibility(View.VISIBLE);
        ramProgressText.setVisibility(View.VISIBLE);
    }

    private void onRamCleanInvalid(Runnable onComplete) {
        // Defers to handleInvalidSelection, which posts its task rather than running it inline.
        handleInvalidSelection(onComplete);
    }

    private void setRamMax(int total) {
        // Called through a main-thread post from cleanRamProcesses once the package list size is
        // known.
        ramProgressBar.setMax(total);
    }

    private void onRamCleanCancelled(Runnable onComplete) {
        handleCancellation(onComplete);
    }

    private void updateRamProgressUi(int done, int percent, int total) {
        ramProgressBar.setProgress(done);
        // For example, 12 done of 40 shows "Cleaning RAM: 30% (12/40)".
        ramProgressText.setText(String.format("Cleaning RAM: %d%% (%d/%d)", percent, done, total));
    }

    /**
     * The callback runs before the buttons are reset, and the button reset happens whether or not
     * the run was cancelled.
     */
    private void finishRamCleaningUi(Runnable onComplete) {
        ramProgressBar.setVisibility(View.GONE);
        ramProgressText.setVisibility(View.GONE);
        if (onComplete != null && !isRamCleaningCancelled) onComplete.run();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    // ---- surface flinger ----
    private void initSurfaceFlingerProgressUi(String[] commands) {
        surfaceFlingerProgressBar.setProgress(0);
        surfaceFlingerProgressText.setText("Running SurfaceFlinger Optimizations: 0%");
        // The array length sets the maximum so that the executed count posted by
        // runSurfaceFlingerCommandsLoop can be applied directly.
        surfaceFlingerProgressBar.setMax(commands.length);
    }

    private void onSurfaceFlingerCancelled(Runnable onComplete) {
        // Same deferral as the other cancel helpers: the actual cancel handling arrives as a later
        // main-thread task.
        handleCancellation(onComplete);
    }

    private void updateSurfaceFlingerProgressUi(int done, int percent) {
        surfaceFlingerProgressBar.setProgress(done);
        surfaceFlingerProgressText.setText(String.format("Running SurfaceFlinger Optimizations: %d%%", percent));
    }

    /**
     * The RAM progress views are revealed here as the next stage, before any callback runs.
     */
    private void finishSurfaceFlingerUi(int refreshRate, Runnable onComplete) {
        surfaceFlingerProgressBar.setVisibility(View.GONE);
        surfaceFlingerProgressText.setVisibility(View.GONE);
        ramProgressBar.setVisibility(View.VISIBLE);
        ramProgressText.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(),
                "SurfaceFlinger durations optimized for " + refreshRate + " Hz",
                Toast.LENGTH_SHORT).show();

        // No else branch exists here, so a cancelled run simply stops at this stage without
        // posting a cancel task.
        if (onComplete != null && !isRamCleaningCancelled)
            onComplete.run();
    }

    // ---- preload ----
    private void onVmtouchMissing(Runnable onComplete) {
        // Reached when setupVmtouchBinary left vmtouchPath empty.
        Toast.makeText(requireContext(), "vmtouch not available",
                Toast.LENGTH_SHORT).show();
        // Unlike onPreloadSuccess, this runs the callback without checking the cancel flag, so the
        // chain continues past the skipped preload stage.
        if (onComplete != null) onComplete.run();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    /**
     * Shown when "pm path" printed nothing; preloadGameAssets still goes on with native libraries
     * and OBB files.
     */
    private void onApkPathError(String pkg) {
        Toast.makeText(requireContext(),
                "Error getting APK path for " + pkg,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Any non-empty vmtouch output for a file is reported through this toast and treated as that
     * file's error.
     */
    private void showObbError(File obbFile, String result) {
        Toast.makeText(requireContext(),
                "Error preloading " + obbFile.getName() + ": " + result,
                Toast.LENGTH_LONG).show();
    }

    private void showNativeLibError(File soFile, String result) {
        Toast.makeText(requireContext(),
                "Error preloading " + soFile.getName() + ": " + result,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Receives the raw vmtouch output for the APK, which is shown unchanged in the toast.
     */
    private void showApkError(String result) {
        Toast.makeText(requireContext(),
                "Error preloading APK: " + result,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the preload text before the callback, which usually leads into the launch, and then
     * restores the idle button state.
     */
    private void onPreloadSuccess(Runnable onComplete) {
        preloadProgressText.setVisibility(View.GONE);
        Toast.makeText(requireContext(), "Game preloaded successfully",
                Toast.LENGTH_SHORT).show();
        if (onComplete != null && !isRamCleaningCancelled)
            onComplete.run();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    // ---- preload game APK, native libs and OBB files into the page cache ----

    private void preloadSelectedGame(Runnable onComplete) {
        // This check happens on the calling thread, and the missing-binary path is posted to the
        // main thread because it shows a toast.
        if (vmtouchPath.isEmpty()) {
            mainHandler.post(new OptimizeGamesRunnable(0, this, onComplete));
            return;
        }
        // File touching reads whole files and can take a while, so it runs on its own thread.
        new Thread(new OptimizeGamesRunnable(1, this, onComplete)).start();
    }

    /**
     * Collects the base APK, the .so files under the app's lib directory and the .obb files under
     * its OBB directory, then runs vmtouch on each file in the order libraries, APK, OBBs. It
     * posts progress with a shared counter across all three groups and ends by posting either the
     * completion task, a cancel task, or an error task.
     */
    private void preloadGameAssets(Runnable onComplete) {
        try {
            String packageName = selectedGamePackage;
            PackageManager pm = requireContext().getPackageManager();
            String label;
            try {
                // The label is used only for progress text; an uninstalled package falls back to
                // its package name.
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                label = pm.getApplicationLabel(ai).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
                label = packageName;
            }
            String appName = label;

            // --- get APK path
            String pathOutput = ShellCommandUtil.runCommand("pm path " + packageName);
            // Stays empty when pm path printed nothing, and every APK step below is skipped for an
            // empty path.
            String apkPath = "";
            if (!pathOutput.isEmpty()) {
                // pm path prints one 'package:<path>' line per APK, the base APK first; a
                // split app lists its split APKs after it. The first line gives the base APK.
                apkPath = pathOutput.split("\n")[0].replace("package:", "").trim();
            } else {
                // This reports the missing APK path but does not return, so native libraries and
                // OBBs are still processed.
                mainHandler.post(new OptimizePackageTask(this, packageName, 1));
            }

            // listFiles returns null when the directory cannot be read by this process, and the
            // null checks below treat that as zero files.
            File libDir = new File("/data/data/" + packageName + "/lib");
            File[] soFiles = libDir.exists() && libDir.isDirectory()
                    ? libDir.listFiles(new DispatchingFilenameFilter(6))
                    : new File[0];

            // OBB expansion files live under shared storage, keyed by package name.
            File obbDir = new File("/sdcard/Android/obb/" + packageName);
            File[] obbFiles = obbDir.exists() && obbDir.isDirectory()
                    ? obbDir.listFiles(new DispatchingFilenameFilter(7))
                    : new File[0];

            // Example: an existing APK, 3 libraries and 1 OBB give 5 files, so each processed file
            // adds 20 percent.
            int totalFiles = (!apkPath.isEmpty() && new File(apkPath).exists() ? 1 : 0)
                    + (soFiles != null ? soFiles.length : 0)
                    + (obbFiles != null ? obbFiles.length : 0);

            // With nothing to touch, the empty-case completion task is posted and no preload text
            // is ever shown.
            if (totalFiles == 0) {
                mainHandler.post(new OptimizeGamesRunnable(10, this, onComplete));
                return;
            }

            // One counter shared across the three loops, so progress keeps rising from libraries
            // through APK to OBBs instead of restarting.
            int[] copiedCount = {0};
            // Posts the "0%" start text with the app label before the first file is touched.
            mainHandler.post(new OptimizePackageTask(this, appName, 2));

            // --- .so files
            if (soFiles != null) {
                for (File soFile : soFiles) {
                    // Checked before each file; returning here skips the completion post, and the
                    // cancel task posted instead carries the callback.
                    if (isRamCleaningCancelled) {
                        mainHandler.post(new OptimizeGamesRunnable(9, this, onComplete));
                        return;
                    }
                    // The path is single-quoted inside the command, so file names containing
                    // spaces or quotes reach vmtouch as one argument.
                    String res = ShellCommandUtil.runCommand(buildVmtouchCommand(soFile.getAbsolutePath()));
                    // A non-empty result is treated as an error and reported, but the file is
                    // still counted, so progress advances past a failed file.
                    if (!res.isEmpty()) {
                        mainHandler.post(new OptimizeFileTask(this, soFile, res, 1));
                    }
                    // Pre-increment before dividing: the second of 5 files gives 2/5*100 = 40.
                    int progress = (int) ((float) ++copiedCount[0] / totalFiles * 100.0F);
                    mainHandler.post(new OptimizeNameTask(this, appName, progress, 0));
                }
            }

            // --- APK
            if (!apkPath.isEmpty() && new File(apkPath).exists()) {
                // This single check guards the APK step, which runs at most once.
                if (isRamCleaningCancelled) {
                    mainHandler.post(new OptimizeGamesRunnable(12, this, onComplete));
                    return;
                }
                String res = ShellCommandUtil.runCommand(buildVmtouchCommand(apkPath));
                if (!res.isEmpty()) {
                    // The raw vmtouch output is forwarded to the main thread as the APK error
                    // message.
                    mainHandler.post(new OptimizePackageTask(this, res, 3));
                }
                int progress = (int) ((float) ++copiedCount[0] / totalFiles * 100.0F);
                mainHandler.post(new OptimizeNameTask(this, appName, progress, 1));
            }

            // --- .obb files
            if (obbFiles != null) {
                // OBB files are processed last, so with large expansion files most of the elapsed
                // time is spent in this loop.
                for (File obbFile : obbFiles) {
                    if (isRamCleaningCancelled) {
                        mainHandler.post(new OptimizeGamesRunnable(13, this, onComplete));
                        return;
                    }
                    String res = ShellCommandUtil.runCommand(buildVmtouchCommand(obbFile.getAbsolutePath()));
                    if (!res.isEmpty()) {
                        mainHandler.post(new OptimizeFileTask(this, obbFile, res, 0));
                    }
                    int progress = (int) ((float) ++copiedCount[0] / totalFiles * 100.0F);
                    mainHandler.post(new OptimizeNameTask(this, appName, progress, 2));
                }
            }

            // --- all done
            mainHandler.post(new OptimizeGamesRunnable(11, this, onComplete));

        } catch (Exception e) {
            // Any Exception raised in the body is handed, together with the callback, to a
            // main-thread task for reporting.
            mainHandler.post(new androidx.room.DispatchingArgsRunnable(this, 7, e, onComplete));
        }
    }

    private void executeGameLaunch() {
        // Seekbar maximum (13) means "disable"; otherwise the factor is 0.3 + 0.05 × step, so step
        // 0 gives 0.30 and step 12 gives 0.90, and Locale.US keeps the decimal point as a dot.
        String downscaleFactor = (seekBarDownscale.getProgress() == seekBarDownscale.getMax())
                ? "disable"
                : String.format(Locale.US, "%.2f", 0.3f + (seekBarDownscale.getProgress() * 0.05f));
        // Taken from the live display list rather than from the dumpsys pipeline used for
        // SurfaceFlinger; %.0f rounds, so 59.94 is written as "60".
        float refreshRate = getHighestRefreshRate();
        // Writes game_overlay entries for modes 2 and 3 with the same downscale and fps, then
        // switches the game to performance mode; the && means the second command runs only when
        // the first exits successfully.
        String deviceConfigCommand = String.format(Locale.US,
                "/system/bin/cmd device_config put game_overlay \"%s\" " +
                        "mode=2,downscaleFactor=\"%s\",fps=\"%.0f\":" +
                        "mode=3,downscaleFactor=\"%s\",fps=\"%.0f\" && " +
                        "/system/bin/cmd game mode performance \"%s\"",
                selectedGamePackage,
                downscaleFactor, refreshRate,
                downscaleFactor, refreshRate,
                selectedGamePackage);
        // The output is kept and handed to the delayed task, which treats any non-null value as
        // success.
        String deviceConfigResult = ShellCommandUtil.runCommand(deviceConfigCommand);
        // resolve-activity --brief prints the resolved component on its last line as
        // package/activity, which is the form that am start -n expects.
        String launchPackage = ShellCommandUtil.runCommand("cmd package resolve-activity --brief " +
                selectedGamePackage + " | tail -n 1");
        // An empty result means no launcher activity resolved, so nothing is started and the
        // delayed follow-up is not scheduled.
        if (launchPackage != null && !launchPackage.isEmpty()) {
            ShellCommandUtil.runCommand("am start -a android.intent.action.MAIN " +
                    "-c android.intent.category.LAUNCHER -n " + launchPackage);
            // The follow-up task runs one second after am start returns, on the main thread, with
            // the device_config output.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new OptimizePackageTask(this, deviceConfigResult, 0), 1000);
        } else {
            Toast.makeText(getContext(),
                    "Failed to resolve game activity!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Applies the selected process priority to the launched game and reports the result
    private void showGameLaunchResult(String result) {
        // The raw pidof output is inserted unchanged into both commands and into the toast text.
        String pid = ShellCommandUtil.runCommand("pidof " + selectedGamePackage);
        // Both nice and renice are issued with the same level; rootCheck adds the su prefix in
        // root mode, where the level is -20.
        ShellCommandUtil.runCommand(rootCheck + "nice -n " + priorityValue + " -p " + pid);
        ShellCommandUtil.runCommand(rootCheck + "renice -n " + priorityValue + " -p " + pid);
        Toast.makeText(getContext(),
                "Game process " + pid + " is launched with level " + priorityValue + " priority",
                Toast.LENGTH_SHORT).show();
        // Only null counts as failure here; an empty device_config output is still reported as
        // executed.
        if (result != null) {
            Toast.makeText(getContext(), "Game launch code executed", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Failed to launch game!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showNoGameSelectedUi() {
        // Returns the buttons to idle because the run was refused before any stage started.
        Toast.makeText(requireContext(), "No game selected!",
                Toast.LENGTH_SHORT).show();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    // Kill all background apps only while Auto RAM Cleaning is active
    private void killAllAppsIfActive() {
        // Returns early once stopAutoKillService has cleared the flag, so a task that is already
        // in flight does nothing.
        if (!isAutoKillRunning) return;
        // am kill-all asks the activity manager to kill background processes, with no exclusion
        // list applied.
        ShellCommandUtil.runCommand("am kill-all");
    }

    // ============================================================
    // Helpers for loadAddedGames()
    // ============================================================
    private ArrayList<AppModel> loadAddedGames() {
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // The added-games list is stored as a JSON array of AppModel under "AddedGames".
        String jsonGames = sharedPreferences.getString("AddedGames", null);
        if (jsonGames != null && !jsonGames.isEmpty()) {
            // The TypeToken subclass keeps the generic element type so that Gson builds AppModel
            // instances rather than maps.
            return new Gson().fromJson(jsonGames,
                    new TypeToken<ArrayList<AppModel>>(){}.getType());
        }
        // Both a missing key and an empty string give an empty list.
        return new ArrayList<>();
    }

    // ============================================================
    // Helpers for populateGamesSpinner()
    // ============================================================
    private void populateGamesSpinner() {
        // The list is rebuilt with the current label and icon from PackageManager; a game that is
        // no longer installed is left out of the spinner but remains in the stored JSON.
        ArrayList<AppModel> gameList = new ArrayList<>();
        PackageManager packageManager = requireContext().getPackageManager();
        for (AppModel addedGame : loadAddedGames()) {
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(
                        addedGame.getPackageName(), 0);
                String appName  = packageManager.getApplicationLabel(appInfo).toString();
                Drawable icon   = packageManager.getApplicationIcon(appInfo);
                gameList.add(new AppModel(appName,
                        addedGame.getPackageName(), icon));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        AppAdapter adapter = new AppAdapter(requireContext(), gameList);
        spinnerGames.setAdapter(adapter);

        // Selection rules: a single game is always chosen; a saved package is restored if it is
        // still listed, otherwise the first game is used; an empty list clears the saved choice.
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        String savedPackage    = prefs.getString("SelectedGamePackage", null);

        // The one-game case is handled first so that a stale saved package cannot override the
        // only option.
        if (gameList.size() == 1) {
            selectedGamePackage = gameList.get(0).getPackageName();
            prefs.edit().putString("SelectedGamePackage",
                    selectedGamePackage).apply();
            // The false argument selects without animation.
            spinnerGames.setSelection(0, false);
        }
        else if (savedPackage != null && !gameList.isEmpty()) {
            // Set before the search so that a match leaves it as is; if no match is found, the
            // last iteration replaces it with the first game.
            selectedGamePackage = savedPackage;
            // Example: with games [A, B] and saved B, the loop selects index 1; with saved C, the
            // loop reaches i=1 without a match and falls back to A, saving it.
            for (int i = 0; i < gameList.size(); i++) {
                if (gameList.get(i).getPackageName().equals(savedPackage)) {
                    spinnerGames.setSelection(i, false);
                    break;
                }
                else if (i == gameList.size() - 1) {
                    selectedGamePackage = gameList.get(0).getPackageName();
                    prefs.edit().putString("SelectedGamePackage",
                            selectedGamePackage).apply();
                    spinnerGames.setSelection(0, false);
                }
            }
        }
        else if (gameList.isEmpty()) {
            // Null here makes the run button show the "No game selected" message instead of
            // starting.
            selectedGamePackage = null;
            prefs.edit().remove("SelectedGamePackage").apply();
        }
        else {
            selectedGamePackage = gameList.get(0).getPackageName();
            prefs.edit().putString("SelectedGamePackage",
                    selectedGamePackage).apply();
            spinnerGames.setSelection(0, false);
        }

        // Each pick overwrites the saved package and hides the dim overlay, because a pick also
        // closes the dropdown.
        spinnerGames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                AppModel selectedApp = (AppModel) parent.getItemAtPosition(position);
                selectedGamePackage   = selectedApp.getPackageName();
                prefs.edit().putString("SelectedGamePackage",
                        selectedGamePackage).apply();
                dimOverlay.setVisibility(View.GONE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the saved key keeps preferences consistent with the null selection.
                selectedGamePackage = null;
                prefs.edit().remove("SelectedGamePackage").apply();
                dimOverlay.setVisibility(View.GONE);
            }
        });

        ((DimAwareSpinner)spinnerGames)
                .setSpinnerEventsListener(new DimAwareSpinner.OnSpinnerEventsListener() {
                    @Override
                    public void onSpinnerOpened(Spinner spinner) {
                        // Opening and closing the dropdown drive the shared dim overlay, so
                        // dimming follows the popup.
                        dimOverlay.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onSpinnerClosed(Spinner spinner) {
                        dimOverlay.setVisibility(View.GONE);
                    }
                });
    }

    // ============================================================
    // Helpers for cleanRAM()
    // ============================================================

    private void showInvalidCategoryUi(Runnable onComplete) {
        // Reached when cleanRamProcesses receives a category outside 0 to 2.
        Toast.makeText(requireContext(),
                "Please select a valid app category to clean",
                Toast.LENGTH_SHORT).show();
        // Dismissal also fires the dialog's dismiss listener, which removes the blurred
        // background.
        if (optimizationDialog != null && optimizationDialog.isShowing())
            optimizationDialog.dismiss();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
        // The callback runs last, after the UI has been returned to idle.
        if (onComplete != null) onComplete.run();
    }

    private void cleanRamProcesses(int appCategorySelection, Runnable onComplete) {
        // Built-in vendor and system name fragments plus the user's excluded packages, used only
        // for the "Recommended apps" category.
        String combinedExcludePatterns = getCombinedExcludePatterns();
        // Only the user's excluded packages, or "" when there are none.
        String userExcludePatterns = getUserExcludePatterns();
        // Dots are escaped so that grep -E matches them literally rather than as any character.
        String escapedGamePackage = selectedGamePackage.replace(".", "\\.");
        StringBuilder listCommand = new StringBuilder();
        // hibernationSupported is true exactly when runCommand returns an empty string for this
        // probe.
        boolean hibernationSupported =
                ShellCommandUtil.runCommand("cmd -l | grep -q 'app_hibernation'").isEmpty();

        // The range check happens after the shell probe, and an invalid index posts a main-thread
        // task with the callback before returning.
        if (appCategorySelection < 0 || appCategorySelection > 2) {
            mainHandler.post(new OptimizeGamesRunnable(6, this, onComplete));
            return;
        }

        // Used with grep -Ev, so any listed alternative that appears anywhere in a "package:" line
        // removes that package from the kill list.
        String excludePattern;
        if (appCategorySelection == 0) {
            // Third-party apps
            excludePattern = userExcludePatterns
                    + (userExcludePatterns.isEmpty() ? "" : "|")
                    + "ultdroid|shizuku|" + escapedGamePackage;
            // Category 0 lists only third-party packages (-3); for example, user excludes
            // {com.foo.bar} with game com.game.x give
            // "com\.foo\.bar|ultdroid|shizuku|com\.game\.x".
            listCommand.append("pm list packages -3 | grep -Ev \"" + excludePattern + "\" | cut -f 2 -d ':'\n");
        } else if (appCategorySelection == 1) {
            // Recommended apps
            excludePattern = combinedExcludePatterns
                    + (userExcludePatterns.isEmpty() ? "" : "|")
                    + userExcludePatterns + "|" + escapedGamePackage;
            // Category 1 lists every package and filters with the combined built-in and user
            // patterns, plus the selected game.
            listCommand.append("pm list packages | grep -Ev \"" + excludePattern + "\" | cut -f 2 -d ':'\n");
        } else {
            // All apps
            excludePattern = userExcludePatterns
                    + (userExcludePatterns.isEmpty() ? "" : "|")
                    + "ultdroid|shizuku|webview|com\\.google\\.android\\.providers\\.media\\.module|gms|"
                    + escapedGamePackage;
            // Category 2 lists every package but excludes only a short fixed set, the user's
            // packages and the game, so far more system packages are force-stopped.
            listCommand.append("pm list packages | grep -Ev \"" + excludePattern + "\" | cut -f 2 -d ':'\n");
        }

        // An empty shell result splits into one empty element, so processCount is 1 and no package
        // is stopped.
        String[] packageLines = ShellCommandUtil.runCommand(listCommand.toString()).split("\n");
        int processCount = packageLines.length;
        // The lambda can capture processCount because it is never reassigned after this point.
        mainHandler.post(() -> setRamMax(processCount));

        int cleanedAppsCount = 0;
        for (String line : packageLines) {
            // Checked before each package, so a stop leaves already force-stopped apps stopped and
            // exits without posting completion.
            if (isRamCleaningCancelled) {
                mainHandler.post(new OptimizeGamesRunnable(7, this, onComplete));
                return;
            }
            String packageName = line.replace("package:", "").trim();
            // Blank lines are skipped without advancing cleanedAppsCount, while processCount still
            // includes them.
            if (!packageName.isEmpty()) {
                // The force-stop is followed by a hibernation request only when the probe above
                // passed.
                ShellCommandUtil.runCommand("am force-stop " + packageName);
                if (hibernationSupported) {
                    ShellCommandUtil.runCommand("cmd app_hibernation set-state " + packageName + " true");
                }
                cleanedAppsCount++;
                // For example, 3 of 40 packages gives 7 after truncation.
                int progress  = (int) ((float) cleanedAppsCount / processCount * 100.0F);
                // The count, percent and total are posted to the main thread for the RAM progress
                // text.
                mainHandler.post(new FragmentArgsTask(this, cleanedAppsCount, progress, processCount, 3));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Posted only when the loop ran to the end without being cancelled.
        mainHandler.post(new OptimizeGamesRunnable(8, this, onComplete));
    }

    // ============================================================
    // Helpers for optimizeSurfaceFlingerDurations()
    // ============================================================

    private void showRefreshRateFallback() {
        // Tells the user that 60 Hz values were used because the refresh-rate pipeline output did
        // not parse.
        Toast.makeText(requireContext(),
                "Failed to fetch refresh rate, using default 60 Hz",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Same pattern as the pre-RAM loop: a cancel check before each command, a progress post after
     * it, and a 50 ms pause; completion is posted together with the refresh rate used.
     */
    private void runSurfaceFlingerCommandsLoop(String[] commands,
                                               Runnable onComplete,
                                               int refreshRate) {
        int totalCommands = commands.length;
        int executed = 0;
        for (String cmd : commands) {
            if (isRamCleaningCancelled) {
                mainHandler.post(new OptimizeGamesRunnable(17, this, onComplete));
                return;
            }
            ShellCommandUtil.runCommand(cmd);
            executed++;
            // For example, 7 of 21 commands gives 33.
            int progress = (int)((float) executed / totalCommands * 100.0F);
            mainHandler.post(new OptimizeRangeTask(this, executed, progress, 1));
            try { Thread.sleep(50); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        // The rate travels with the completion task so that finishSurfaceFlingerUi can include it
        // in its toast.
        mainHandler.post(new OptimizeCallbackTask(this, refreshRate, onComplete, 1));
    }

    // ============================================================
    // Helpers for isSoFile & isObbFile
    // ============================================================
    private static boolean isSoFile(File dir, String name) {
        // A case-sensitive suffix test, so a name ending in ".SO" is not matched.
        return name.endsWith(".so");
    }

    private static boolean isObbFile(File dir, String name) {
        return name.endsWith(".obb");
    }

    private static String shellQuote(String value) {
        // Standard single-quote escaping for POSIX shells: each ' becomes '\'' (close, escaped
        // quote, reopen), so it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private String buildVmtouchCommand(String path) {
        // vmtouch -t touches every page of the file so that it is read into the page cache.
        String command = vmtouchPath + " -t " + shellQuote(path);
        // In root mode the whole command is quoted again as one argument to su -c; for example,
        // path /a b gives su -c '/data/local/tmp/vmtouch_android -t '\''/a b'\'''.
        return rootCheck.isEmpty() ? command : rootCheck + shellQuote(command);
    }

    private void handleCancellation(Runnable onComplete) {
        // The task is posted rather than run inline, so the caller's frame, which may be a worker
        // loop, returns first.
        mainHandler.post(new OptimizeGamesRunnable(16, this, onComplete));
    }

    /**
     * Dismisses the dialog, returns the buttons to idle and shows a toast before running the
     * callback, so the callback sees the idle state.
     */
    private void handleOptimizationCancel(Runnable onComplete) {
        if (optimizationDialog != null && optimizationDialog.isShowing()) {
            optimizationDialog.dismiss();
        }
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
        Toast.makeText(requireContext(), "Optimization cancelled", Toast.LENGTH_SHORT).show();
        if (onComplete != null)
            onComplete.run();
    }

    // Root is available when su exists and "su -c id" reports uid 0
    private boolean isRootAvailable() {
        // An empty or null result from which means no su binary is on the PATH, and no further
        // probing happens.
        String suPath = ShellCommandUtil.runCommand("which su");
        if (suPath == null || suPath.trim().isEmpty()) {
            return false;
        }
        // Runs while onCreateView is building the view, so the view is not returned until su
        // answers.
        String rootTest = ShellCommandUtil.runCommand("su -c id");
        // Root counts as available only if the id output contains uid=0(root).
        return rootTest != null && rootTest.contains("uid=0(root)");
    }

    private void handleInvalidSelection(Runnable onComplete) {
        mainHandler.post(new OptimizeGamesRunnable(14, this, onComplete));
    }

    /**
     * Wires the whole screen. Saved choices are restored before any listener is attached, which
     * keeps the restore calls from firing the change handlers. It then detects root and GameMode
     * support, copies the vmtouch binary, and resumes the auto-kill scheduler if it was enabled.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optimize_games, container, false);

        spinnerGames      = view.findViewById(R.id.spinner_games);
        seekBarDownscale  = view.findViewById(R.id.seekBar_downscale);
        tvDownscaleValue  = view.findViewById(R.id.tv_downscale_value);
        btnRunGame        = view.findViewById(R.id.btn_run_game);
        btnStopClean      = view.findViewById(R.id.btn_stop_cleaning);

        checkSupportStatus = view.findViewById(R.id.check_gamemodeSupport_status);

        // The two toggles behave as a mutually exclusive pair through the handlers attached
        // further down.
        AppCompatToggleButton rootButton = view.findViewById(R.id.rootButton);
        AppCompatToggleButton normalButton = view.findViewById(R.id.normalButton);

        batteryPercent    = view.findViewById(R.id.batteryPercent);
        battery_text      = view.findViewById(R.id.battery_text);
        battery_bar_gameOptimization = view.findViewById(
                R.id.battery_bar_gameOptimization);

        spinnerOptions    = view.findViewById(R.id.spinner_forceStopApps);
        // Created in code rather than inflated, because it is added to the activity's content view
        // instead of this fragment's layout.
        dimOverlay = new View(requireContext());
        dimOverlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 150 out of 255 dims everything behind it without hiding it.
        dimOverlay.setBackgroundColor(Color.argb(150, 0, 0, 0));
        dimOverlay.setVisibility(View.GONE);
        dimOverlay.setOnClickListener(new OptimizeGamesClickListener(this, 2));

        ViewGroup rootView = requireActivity()
                .findViewById(android.R.id.content);
        // Removed again in onDestroyView, because the content view outlives this fragment's view.
        rootView.addView(dimOverlay);

        // Positions 0, 1 and 2 match the category branches in cleanRamProcesses, so reordering
        // these items changes which apps are stopped.
        ArrayList<SpinnerItem> spinnerOptionsList = new ArrayList<>();
        spinnerOptionsList.add(new SpinnerItem("Third-party apps",
                R.drawable.ic_third_party_apps));
        spinnerOptionsList.add(new SpinnerItem("Recommended apps",
                R.drawable.ic_recommended_apps));
        spinnerOptionsList.add(new SpinnerItem("All apps",
                R.drawable.ic_all_apps));

        SpinnerAdapter spinnerOptionsAdapter =
                new SpinnerAdapter(requireContext(), spinnerOptionsList);
        spinnerOptions.setAdapter(spinnerOptionsAdapter);

        SharedPreferences sharedPreferences =
                requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // The saved index is applied before the listener is attached, so restoring it does not
        // write the preference again.
        forceStopAppSelection = sharedPreferences.getInt(
                "ForceStopAppSelection", 0);
        spinnerOptions.setSelection(forceStopAppSelection);

        // --- Priority ---
        priorityValue = sharedPreferences.getInt("PriorityValue", 1);   // default 1
        // Both this value and priorityValue are overwritten below when root turns out to be
        // unavailable.
        rootCheck     = sharedPreferences.getString("RootCheck", "");   // default ""


        // ---- Downscale Factor -----


        int savedProgress = 0;
        // Saved instance state takes precedence over preferences, so a recreated view shows the
        // value it had at onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("DownscaleProgress")) {
            savedProgress = savedInstanceState.getInt("DownscaleProgress", 0);
        } else {
            savedProgress = sharedPreferences.getInt("DownscaleProgress", 0); // default is 0
        }
        // Clamped to 0 to 13, so a corrupted stored value cannot push the seekbar out of range.
        savedProgress = Math.max(0, Math.min(savedProgress, 13));

        // Fourteen steps: 0 to 12 map to factors 0.30 to 0.90, and 13 means disabled.
        seekBarDownscale.setMax(13);
        seekBarDownscale.setProgress(savedProgress);
        seekBarDownscale.invalidate();

        // Mirrors the formula in the seekbar listener and in executeGameLaunch, so all three must
        // change together.
        if (savedProgress == 13) { // Directly check progress and set "DISABLE"
            tvDownscaleValue.setText("Downscale Factor: DISABLE");
        } else {
            tvDownscaleValue.setText(String.format(Locale.US,
                    "Downscale Factor: %.2f", (0.3f + (savedProgress * 0.05f))));
        }


            // Every pick is persisted at once and also becomes the category for the next run.
            spinnerOptions.setOnItemSelectedListener(new AdapterView
                    .OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    forceStopAppSelection = position;
                    sharedPreferences.edit().putInt("ForceStopAppSelection",
                            forceStopAppSelection).apply();

                    dimOverlay.setVisibility(View.GONE);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    dimOverlay.setVisibility(View.GONE);
                }
            });

        spinnerOptions
                .setSpinnerEventsListener(new DimAwareSpinner.OnSpinnerEventsListener() {
                    @Override public void onSpinnerOpened(Spinner spinner) {
                        dimOverlay.setVisibility(View.VISIBLE);
                    }
                    @Override public void onSpinnerClosed(Spinner spinner) {
                        dimOverlay.setVisibility(View.GONE);
                    }
                });

        // Hidden and disabled until startRunGameInit swaps the buttons at the start of a run.
        btnStopClean.setVisibility(View.GONE);
        btnStopClean.setEnabled(false);
        btnStopClean.setOnClickListener(new OptimizeGamesClickListener(this, 5));


        // Also refreshed in onResume, so the display catches up after the user returns to the
        // screen.
        updateBatteryStatus();


        if (isRootAvailable()) {
            rootButton.setEnabled(true);
            // Only the exact string "su -c " selects root; any other stored value shows normal
            // mode.
            rootButton.setChecked(rootCheck.equals("su -c "));
            normalButton.setChecked(!rootCheck.equals("su -c "));
        } else {

            rootButton.setEnabled(false);
            normalButton.setChecked(true);
            // Forces the normal-mode values and persists them so that a stale "su -c " cannot be
            // used on a device without su.
            priorityValue = 1;
            rootCheck = "";
            sharedPreferences.edit()
                    .putInt("PriorityValue", priorityValue)
                    .putString("RootCheck", rootCheck)
                    .apply();

            Toast.makeText(getContext(), "Root access not available. Root mode disabled.", Toast.LENGTH_SHORT).show();


        }

        // Attached after the initial setChecked calls, so restoring state does not trigger the
        // mode handlers; each listener is given the opposite button to flip.
        rootButton.setOnCheckedChangeListener(new OptimizeToggleListener(this, normalButton, sharedPreferences, 0));
        normalButton.setOnCheckedChangeListener(new OptimizeToggleListener(this, rootButton, sharedPreferences, 1));


        checkCommandSupport();

        float hz = getHighestRefreshRate();

        TextView tvRefreshRate = view.findViewById(R.id.tv_refresh_rate);
        // The int cast truncates, so 59.94 Hz is displayed as 59.
        tvRefreshRate.setText(String.format("%d Hz", (int) hz));
        populateGamesSpinner();

        // Set up the SeekBar change listener
        seekBarDownscale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the seekbar's own maximum (13) as the disable position.
                if (progress == seekBar.getMax()) {
                    tvDownscaleValue.setText("Downscale Factor: DISABLE");
                } else {
                    float downscale = 0.3f + (progress * 0.05f);
                    tvDownscaleValue.setText(String.format(Locale.US, "Downscale Factor: %.2f", downscale));
                }

                // Save progress immediately
                if (fromUser) {
                    // Only user drags are saved, so the programmatic setProgress during setup does
                    // not rewrite the preference.
                    sharedPreferences.edit().putInt("DownscaleProgress", progress).apply();
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {/* unused */}

            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        btnRunGame.setOnClickListener(new OptimizeGamesClickListener(this, 6));
        autoKillToggle     = view.findViewById(R.id.toggle_auto_ram_cleaner);
        btnAutoKillInterval = view.findViewById(R.id.btn_auto_ram_clean_interval);

        SharedPreferences gamePrefs = requireContext()
                .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // Read before updateIntervalButtonText, which indexes its label array with this value.
        selectedIntervalIndex = gamePrefs.getInt("AutoKillIntervalIndex", 0);
        boolean autoEnabled = gamePrefs.getBoolean("AutoKillEnabled", false);
        // Set before the toggle listener is attached at the end, so the service is started
        // explicitly below rather than by the toggle handler.
        autoKillToggle.setChecked(autoEnabled);

        if (autoEnabled) {
            startAutoKillService(selectedIntervalIndex);
        }

        updateIntervalButtonText();

        btnAutoKillInterval.setOnClickListener(new OptimizeGamesClickListener(this, 7));
        autoKillToggle.setOnCheckedChangeListener(new ResolutionToggleListener(this, gamePrefs, 2));

        // Creating a channel with an existing id is a no-op apart from updating its name and
        // description, so repeated view creation is harmless.
        createNotificationChannel();

        // The copy happens once per install location; later calls find the file and return its
        // path straight away.
        vmtouchPath = setupVmtouchBinary();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The fragment's own view teardown is done first by the superclass.
        super.onDestroyView();
        // The dim overlay sits in the activity's content view, which outlives this view.
        ((ViewGroup) dimOverlay.getParent()).removeView(dimOverlay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The scheduler belongs to this fragment instance, so it is stopped when the fragment is
        // destroyed.
        stopAutoKillService();

        SharedPreferences gamePrefs = requireContext()
                .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // Stored as off so that the next onCreateView does not restart the scheduler
        // automatically.
        gamePrefs.edit().putBoolean("AutoKillEnabled", false).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the battery each time the fragment becomes visible.
        updateBatteryStatus();
    }


    private void onRunGameClicked(View view) {
        // Disabled immediately so that a second tap cannot start another run before the button
        // swap in startRunGameInit.
        btnRunGame.setEnabled(false);
        runGameWithDownscale();
    }

    private void onPreloadStart(String appName) {
        // Resets the preload text to 0 percent with the app label before the first file result
        // arrives.
        preloadProgressText.setText("Preloading " + appName + ": 0%");
        preloadProgressText.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the callback without checking the cancel flag, unlike onPreloadSuccess.
     */
    private void onPreloadFinished(Runnable onComplete) {
        Toast.makeText(requireContext(), "Game Preloaded",
                Toast.LENGTH_SHORT).show();
        if (onComplete != null) onComplete.run();
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    private void applyPreloadProgress(String appName, int progress) {
        preloadProgressText.setText(String.format(
                "Preloading %s: %d%%", appName, progress));
    }

    /**
     * Reports the exception message, runs the callback, and then returns the buttons to idle.
     */
    private void onPreloadGameError(Exception e, Runnable onComplete) {
        preloadProgressText.setVisibility(View.GONE);
        Toast.makeText(requireContext(),
                "Error preloading game: " + e.getMessage(),
                Toast.LENGTH_SHORT).show();

        if (onComplete != null)
            onComplete.run();

        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }


    private void selectInterval(int selectedIntervalIndex, String label) {
        // Persisted immediately so that the chosen interval survives view recreation.
        this.selectedIntervalIndex = selectedIntervalIndex;
        requireContext()
                .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE)
                .edit()
                .putInt("AutoKillIntervalIndex",
                        this.selectedIntervalIndex)
                .apply();
        updateIntervalButtonText();
        // Restarts only a running scheduler, so the new delay applies at once; a stopped scheduler
        // just keeps the index for the next start.
        if (isAutoKillRunning) {
            stopAutoKillService();
            startAutoKillService(this.selectedIntervalIndex);
        }
        if (autoKillIntervalDialog != null &&
                autoKillIntervalDialog.isShowing()) {
            autoKillIntervalDialog.dismiss();
        }
        Toast.makeText(requireContext(),
                "Auto RAM Cleaning interval set to " + label,
                Toast.LENGTH_SHORT).show();
    }

    private void onDialogClickStop(View view) {
        // Routes the dialog's stop button through the fragment's button, so both buttons follow
        // one stop path.
        btnStopClean.performClick();
    }

    // Chain: systemwide props -> SurfaceFlinger -> RAM cleaning -> preload -> launch
    private void runGameWithDownscale() {
        // With no game selected, nothing runs and a task showing "No game selected" is posted
        // instead.
        if (selectedGamePackage != null) {
            // Cleared before anything is posted, so a flag left over from the previous stopped run
            // cannot cancel this one.
            isRamCleaningCancelled = false;
            // The UI setup task is queued on the main thread before the worker thread starts.
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 0));
            new Thread(new OptimizeGamesTaskRunnable(this, 1)).start();
        }
        else
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 2));
    }

    private void optimizeSurfaceFlingerStep() {
        // Each chained step checks the flag before starting its stage, so a stop requested during
        // the previous stage halts the chain here.
        if (isRamCleaningCancelled) {
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 5));
            return;
        }
        // The callback object passed here is what runs once the SurfaceFlinger stage completes
        // without cancellation.
        optimizeSurfaceFlingerDurations(new OptimizeGamesTaskRunnable(this, 12));
    }

    private void cleanRamStep() {
        if (isRamCleaningCancelled) {
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 8));
            return;
        }
        // Passes the category saved from the spinner together with the callback for the next
        // stage.
        cleanRAM(forceStopAppSelection, new OptimizeGamesTaskRunnable(this, 9));
    }

    private void preloadGameOrCancel() {
        if (isRamCleaningCancelled) {
            mainHandler.post(new OptimizeGamesTaskRunnable(this, 11));
            return;
        }
        // Only launch after everything is done
        preloadSelectedGame(new OptimizeGamesTaskRunnable(this, 6));
    }


    private void startRunGameInit() {
        // Swaps the buttons before the dialog is shown, so that the stop button is available for
        // the whole run.
        btnRunGame.setEnabled(false);
        btnRunGame.setVisibility(View.GONE);
        btnStopClean.setEnabled(true);
        btnStopClean.setVisibility(View.VISIBLE);
        // Must run before any progress helper, because the dialog inflation is what binds the
        // progress bar and text fields.
        showOptimizationDialog();
    }


    private void finishRunGameAndLaunch() {
        // Dismissing the dialog also triggers its dismiss listener, which fades out the blurred
        // background.
        if (optimizationDialog != null &&
                optimizationDialog.isShowing()) {
            optimizationDialog.dismiss();
        }
        // A run stopped in its final moments skips the launch but still has its buttons reset
        // below.
        if (!isRamCleaningCancelled) {
            executeGameLaunch();
        }
        btnRunGame.setEnabled(true);
        btnRunGame.setVisibility(View.VISIBLE);
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
    }

    private void launchGameWithPreCommands(Runnable onComplete) {
        // Wraps onComplete in a runnable so the pre-RAM stage hands control to an intermediate
        // step rather than straight to the caller.
        executePreRamCommands(new OptimizeGamesRunnable(3, this, onComplete));
    }

    private void checkCleaningCancelled(Runnable onComplete) {
        // Posts a cancel task carrying the callback instead of running the callback when a stop
        // was requested.
        if (isRamCleaningCancelled) {
            mainHandler.post(new OptimizeGamesRunnable(15, this, onComplete));
            return;
        }
        if (onComplete != null) onComplete.run();
    }


   /**
    * Fades the blurred snapshot over 350 ms and removes it only in the end action, so the view
    * stays attached until the fade completes.
    */
   private static void fadeOutBackground(ImageView v, ViewGroup root, DialogInterface dlg) {
    v.animate().alpha(0f).setDuration(350)
            .withEndAction(new ImageUpdateTask(8, root, v))
            .start();
}


   private static void removeBackgroundView(ViewGroup root, ImageView v) {
    // Detaches the snapshot view from the content root once its fade has ended.
    root.removeView(v);
}

    private void onOneMinuteSelected(View view) {
        // Indices 0 to 3 match the switch in startAutoKillService and the label array in
        // updateIntervalButtonText.
        selectInterval(0, "1 minute");
    }

    private void onThreeMinutesSelected(View view) {
        selectInterval(1, "3 minutes");
    }

    private void onFiveMinutesSelected(View view) {
        selectInterval(2, "5 minutes");
    }

    private void onTenMinutesSelected(View view) {
        selectInterval(3, "10 minutes");
    }

    private void updateBatteryStatus() {
        // A null service leaves every battery view untouched.
        BatteryManager bm = (BatteryManager) requireContext().getSystemService(Context.BATTERY_SERVICE);
        if (bm == null) return;

        int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Any reading that is negative or above 100 is shown as 0.
        if (batteryLevel < 0 || batteryLevel > 100) {
            batteryLevel = 0;
        }

        int color = getInterpolatedColor(batteryLevel);

        if (batteryPercent != null) {
            // The level is concatenated into the format string, so "%%" is the only placeholder
            // and prints a single %; for example, 45 prints "45%".
            batteryPercent.setText(String.format(Locale.US, batteryLevel + "%%"));
            batteryPercent.setBackgroundColor(color);
        }

        if (battery_text != null) {
            // Uses the 20/60 status thresholds, which differ from the 30/50 colour bands used for
            // the colour.
            BatteryStatus status = BatteryStatus.fromLevel(batteryLevel);
            battery_text.setText(
                    String.format(Locale.US, "Battery Level: " + batteryLevel + "%% " + status.getMessage())
            );
        }

        if (battery_bar_gameOptimization != null) {
            battery_bar_gameOptimization.setProgress(batteryLevel);
            // The progress layer is recoloured with the same colour that the percentage label
            // gets.
            updateProgressBarColor(battery_bar_gameOptimization, color);
        }
    }

    private void checkCommandSupport() {
        // "|| true" keeps the exit status zero, so an empty output means no "game" service appears
        // in the list.
        String commandToCheck = "cmd -l | grep game || true";
        String result = ShellCommandUtil.runCommand(commandToCheck);

        int colorGreen = ContextCompat
                .getColor(requireContext(), R.color.neon_green);
        int colorRed = ContextCompat
                .getColor(requireContext(), R.color.orangered);

        if (result != null && !result.isEmpty()) {
            checkSupportStatus.setText("GameMode Status: SUPPORTED");
        } else {
            checkSupportStatus.setText("GameMode Status: NOT SUPPORTED");
        }
    }


    /**
     * setChecked on the other toggle fires that toggle's own listener whenever its state changes,
     * so the two handlers call each other once; the exchange stops because setting an unchanged
     * state fires nothing.
     */
    private void onNormalModeChanged(AppCompatToggleButton rootButton,
                                     SharedPreferences sharedPreferences,
                                     CompoundButton buttonView,
                                     boolean isChecked) {
        if (isChecked) {
            rootButton.setChecked(false);
            priorityValue = 1;
            rootCheck = "";
            Toast.makeText(getContext(), "NORMAL mode selected",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Unchecking normal checks root, which runs the root handler and applies -20 and "su
            // -c " before this method persists the fields.
            rootButton.setChecked(true);
        }
        sharedPreferences.edit()
                .putInt("PriorityValue", priorityValue)
                .putString("RootCheck", rootCheck)
                .apply();
    }

    private void onRootModeChanged(AppCompatToggleButton normalButton,
                                   SharedPreferences sharedPreferences,
                                   CompoundButton buttonView,
                                   boolean isChecked) {
        // Checking root sets the highest priority (-20) and the su prefix, which
        // buildVmtouchCommand and showGameLaunchResult then use.
        if (isChecked) {
            normalButton.setChecked(false);
            priorityValue = -20;
            rootCheck = "su -c ";
            Toast.makeText(getContext(), "ROOT mode selected",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Unchecking root falls back to the normal values and re-checks the normal toggle,
            // whose handler sets the same values.
            normalButton.setChecked(true);
            priorityValue = 1;
            rootCheck = "";
        }
        sharedPreferences.edit()
                .putInt("PriorityValue", priorityValue)
                .putString("RootCheck", rootCheck)
                .apply();
    }

    private void onAutoKillIntervalClicked(View view) {
        showAutoKillIntervalDialog();
    }

    private void onAutoKillToggled(SharedPreferences gamePrefs,
                                   CompoundButton buttonView,
                                   boolean isChecked) {
        // The preference is written before the service starts or stops, so it reflects the toggle
        // even if starting fails.
        SharedPreferences.Editor ed = gamePrefs.edit();
        ed.putBoolean("AutoKillEnabled", isChecked);
        ed.apply();
        if (isChecked) {
            startAutoKillService(selectedIntervalIndex);
            Toast.makeText(requireContext(),
                    "Auto RAM Cleaning enabled",
                    Toast.LENGTH_SHORT).show();
        } else {
            stopAutoKillService();
            Toast.makeText(requireContext(),
                    "Auto RAM Cleaning disabled",
                    Toast.LENGTH_SHORT).show();
        }
    }


    private float getHighestRefreshRate() {
        WindowManager windowManager =
                (WindowManager) requireContext()
                        .getSystemService(Context.WINDOW_SERVICE);
        DisplayManager displayManager =
                (DisplayManager) requireContext()
                        .getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            // With no displays the result stays 0; 60 is returned only when the display service
            // itself is missing.
            float highestRefreshRate = 0;
            Display[] displays = displayManager.getDisplays();
            for (Display display : displays) {
                float refreshRate = display.getRefreshRate();
                if (refreshRate > highestRefreshRate) {
                    highestRefreshRate = refreshRate;
                }
            }
            return highestRefreshRate;
        }
        return 60;
    }


    private String setupVmtouchBinary() {
        // A file that already exists is reused as is, without comparing it with the bundled asset.
        File targetFile = new File("/data/local/tmp/vmtouch_android");
        File dir = new File("/data/local/tmp");
        if (!targetFile.exists()) {
            try {
                // Fails with a toast and "" when the directory is missing and cannot be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    Toast.makeText(requireContext(), "Failed to create directory /data/local/tmp", Toast.LENGTH_SHORT).show();
                    return "";
                }
                // try-with-resources closes both streams even when a read or write throws.
                try (InputStream inputStream = requireContext().getAssets().open("vmtouch_android");
                     FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[1024];
                    int length;

                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }

                // setExecutable(true) sets the owner's execute bit only, which is enough for this
                // app's own shell commands.
                if (!targetFile.setExecutable(true)) {
                    Toast.makeText(requireContext(), "Failed to set executable permissions for vmtouch", Toast.LENGTH_SHORT).show();
                    return "";
                }
            } catch (IOException e) {
                // A partly written copy would be taken as the binary next time.
                targetFile.delete();
                Toast.makeText(requireContext(), "Error setting up vmtouch: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                return "";
            }
        }

        // Reached both after a fresh copy and when the file already existed.
        return targetFile.getAbsolutePath();
    }

    private void showAutoKillIntervalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_auto_kill_interval, null);
        // Four choices that each reach selectInterval with one of indices 0 to 3.
        Button btnOne   = dialogView.findViewById(R.id.btn_interval_1min);
        Button btnThree = dialogView.findViewById(R.id.btn_interval_3min);
        Button btnFive  = dialogView.findViewById(R.id.btn_interval_5min);
        Button btnTen   = dialogView.findViewById(R.id.btn_interval_10min);

        btnOne.setOnClickListener(new OptimizeGamesClickListener(this, 0));
        btnThree.setOnClickListener(new OptimizeGamesClickListener(this, 1));
        btnFive.setOnClickListener(new OptimizeGamesClickListener(this, 3));
        btnTen.setOnClickListener(new OptimizeGamesClickListener(this, 4));

        builder.setView(dialogView).setCancelable(true);
        autoKillIntervalDialog = builder.create();

        // A transparent window background lets the dialog layout supply its own shape.
        autoKillIntervalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        autoKillIntervalDialog.show();

        // The overlay is shown at the same moment as the dialog and hidden by the dismiss
        // listener, whichever way the dialog closes.
        dimOverlay.setVisibility(View.VISIBLE);
        autoKillIntervalDialog.setOnDismissListener(d ->
                dimOverlay.setVisibility(View.GONE));
    }


    private void showOptimizationDialog() {
        ViewGroup root =
                requireActivity().findViewById(android.R.id.content);
        // The blurred snapshot view starts fully transparent and is only added to the root once
        // the blur is ready.
        final ImageView blurOverlayView = new ImageView(requireContext());

        blurOverlayView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        blurOverlayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurOverlayView.setAlpha(0f);

        // Blurry captures the content root, downsamples it by the sampling factor, blurs it with
        // radius 10 off the main thread, and delivers the bitmap to onBlurCapture.
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(root)
                .getAsync(blurred -> onBlurCapture(
                        blurOverlayView, root, blurred));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireContext());
        View dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_optimization_progress, null);

        preRamProgressBar          = dialogView.findViewById(R.id.preRamProgressBar);
        preRamProgressText         = dialogView.findViewById(R.id.preRamProgressText);
        surfaceFlingerProgressBar  = dialogView.findViewById(R.id.surfaceFlingerProgressBar);
        surfaceFlingerProgressText = dialogView.findViewById(R.id.surfaceFlingerProgressText);
        ramProgressBar             = dialogView.findViewById(R.id.ramProgressBar);
        ramProgressText            = dialogView.findViewById(R.id.ramProgressText);
        preloadProgressText        = dialogView.findViewById(R.id.preloadProgressText);

        Button dialogStopButton = dialogView.findViewById(R.id.btn_stop_cleaning);
        // Only the pre-RAM section starts visible; each later section is revealed by the finish
        // helper of the stage before it.
        preRamProgressBar.setVisibility(View.VISIBLE);
        preRamProgressText.setVisibility(View.VISIBLE);
        surfaceFlingerProgressBar.setVisibility(View.GONE);
        surfaceFlingerProgressText.setVisibility(View.GONE);
        ramProgressBar.setVisibility(View.GONE);
        ramProgressText.setVisibility(View.GONE);
        preloadProgressText.setVisibility(View.GONE);

        preRamProgressBar.setProgress(0);
        preRamProgressText.setText(
                "Running Systemwide Optimizations: 0%");

        // Forwards to the fragment's own stop button
        dialogStopButton.setOnClickListener(new OptimizeGamesClickListener(this, 8));


        // Not cancelable, so Back or an outside tap cannot close it; the stop button is the way
        // out.
        builder.setView(dialogView).setCancelable(false);
        optimizationDialog = builder.create();
        optimizationDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Dismissal, whether from finishing, cancelling or stopping, removes the blurred snapshot.
        optimizationDialog.setOnDismissListener(new DismissImageHandler(8, root, blurOverlayView));
        optimizationDialog.show();
    }


    private void onBlurCapture(ImageView blurOverlayView, ViewGroup root, Bitmap blurred) {
        // Wraps the bitmap with the fragment's resources so it is drawn at the correct density.
        blurOverlayView.setImageDrawable(new BitmapDrawable(getResources(), blurred));
        root.addView(blurOverlayView);
        // Fades in over 350 ms, matching the fade-out in fadeOutBackground.
        blurOverlayView.animate().alpha(1f).setDuration(350).start();
    }

    private void onStopCleaningUi(View v) {
        // Workers notice the flag only at their next check, so the current shell command still
        // finishes.
        isRamCleaningCancelled = true;
        btnStopClean.setEnabled(false);
        btnStopClean.setVisibility(View.GONE);
        btnRunGame.setVisibility(View.VISIBLE);
        if (optimizationDialog != null && optimizationDialog.isShowing()) {
            optimizationDialog.dismiss();
        }
        dimOverlay.setVisibility(View.GONE);
        Toast.makeText(requireContext(),
                "Optimization stopped",
                Toast.LENGTH_SHORT).show();
    }

    private void startAutoKillService(int intervalIndex) {
        // Starting always replaces any running scheduler, so at most one scheduler exists at a
        // time.
        if (isAutoKillRunning) {
            stopAutoKillService();
        }
        int minutes;
        // Any unknown index falls back to 1 minute.
        switch (intervalIndex) {
            case 0: minutes = 1;  break;
            case 1: minutes = 3;  break;
            case 2: minutes = 5;  break;
            case 3: minutes = 10; break;
            default: minutes = 1; break;
        }
        autoKillScheduler = new ScheduledThreadPoolExecutor(1);
        isAutoKillRunning = true;
        // The initial delay is 0, so the first kill runs immediately; each later run begins the
        // chosen number of minutes after the previous one finishes.
        autoKillScheduler.scheduleWithFixedDelay(new OptimizeGamesTaskRunnable(this, 14),
                0, minutes, TimeUnit.MINUTES);
        // Ongoing, low-priority notification under NOTIFICATION_ID, which stopAutoKillService and
        // AutoKillReceiver cancel; its Stop action broadcasts to AutoKillReceiver.
        PendingIntent stopIntent = PendingIntent.getBroadcast(requireContext(), 0,
                new Intent(requireContext(), AutoKillReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_ram_cleaner_notif)
                        .setContentTitle("Automatic RAM Cleaning Service")
                        .setContentText("Cleaning RAM every " + minutes + " minute(s)")
                        .setOngoing(true)
                        .addAction(0, "Stop", stopIntent)
                        .setPriority(NotificationCompat.PRIORITY_LOW);
        NotificationManager nm =
                requireContext().getSystemService(NotificationManager.class);
        // Posted with the same id every time, so a restart replaces the notification instead of
        // adding another.
        nm.notify(NOTIFICATION_ID, nb.build());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Picked up by onCreateView before preferences when the view is recreated.
        outState.putInt("DownscaleProgress", seekBarDownscale.getProgress());
    }


    private void stopAutoKillService() {
        // shutdownNow interrupts a task that is running; the null check allows stop to be called
        // before any start.
        if (autoKillScheduler != null && !autoKillScheduler.isShutdown()) {
            autoKillScheduler.shutdownNow();
        }
        isAutoKillRunning = false;
        NotificationManager nm =
                requireContext().getSystemService(NotificationManager.class);
        // The notification is cancelled even when no scheduler was running.
        nm.cancel(NOTIFICATION_ID);
    }





// ===============================
// HELPERS FOR FILTER PATTERNS
// ===============================


private String getCombinedExcludePatterns() {
    SharedPreferences sp = requireContext()
            .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
    // The set returned by getStringSet is only read here, never modified.
    Set<String> userExcludes = sp.getStringSet("ExcludePackages", new HashSet<>());
    // The fixed fragments are matched as substrings by grep -E, so "media", for example, excludes
    // every package whose name contains media.
    StringBuilder patterns = new StringBuilder("settings|storage|system|systemui|ultdroid|webview|shizuku"
            + "|dranorio|com\\.dranorio\\.ultdroid"
            + "|com\\.google\\.android\\.providers\\.media\\.module"
            + "|media|telephony|dialer|wallpaper|miui|com\\.android\\.shell|gms"
            + "|mediatek|transsion|vivo|itel|xiaomi|oppo|telecom|unisoc|huawei"
            + "|oplus|coloros|mediatek");
    // Each user package is escaped and appended with a leading "|", since the fixed prefix is
    // never empty.
    for (String pkg : userExcludes) {
        patterns.append("|");
        patterns.append(pkg.replace(".", "\\."));
    }
    return patterns.toString();
}

private String getUserExcludePatterns() {
    SharedPreferences sp = requireContext()
            .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
    // The same "ExcludePackages" set as in getCombinedExcludePatterns.
    Set<String> userExcludes = sp.getStringSet("ExcludePackages", new HashSet<>());
    StringBuilder userPatterns = new StringBuilder();
    boolean first = true;
    // Joined with "|" and no leading separator; for example, {a.b, c.d} gives "a\.b|c\.d", in the
    // set's iteration order, and an empty set gives "".
    for (String pkg : userExcludes) {
        if (!first) userPatterns.append("|");
        userPatterns.append(pkg.replace(".", "\\."));
        first = false;
    }
    return userPatterns.toString();
}

    private void updateIntervalButtonText() {
        String[] labels = { "1 minute", "3 minutes", "5 minutes", "10 minutes" };
        // Index 0 to 3 from selectedIntervalIndex picks the label; the labels match the strings
        // passed to selectInterval.
        btnAutoKillInterval.setText(labels[selectedIntervalIndex]);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the notification is
        // posted without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Auto Kill Service";
            String channelDescription = "Notifications for automatic RAM cleaning";
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription(channelDescription);
            // Together with IMPORTANCE_LOW, this makes the ongoing notification silent.
            channel.setSound(null, null); // No sound
            NotificationManager notificationManager = requireContext()
                    .getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    // ===============================
// HELPER: Compute Interpolated Battery Color
// ===============================
private int getInterpolatedColor(int batteryLevel) {
    int startColor, endColor;
    float ratio;

    // Example: level 15 gives ratio 15/30 = 0.5, halfway between red and orange.
    if (batteryLevel <= BATTERY_COLOR_THRESHOLD_LOW) {
        ratio = batteryLevel / (float) BATTERY_COLOR_THRESHOLD_LOW;
        startColor = ContextCompat.getColor(requireContext(), BATTERY_COLORS[0]); // Red
        endColor   = ContextCompat.getColor(requireContext(), BATTERY_COLORS[1]); // Orange
    } else if (batteryLevel <= BATTERY_COLOR_THRESHOLD_MID) {
        // Example: level 40 gives (40-30)/20 = 0.5, halfway between orange and light yellow.
        ratio = (batteryLevel - BATTERY_COLOR_THRESHOLD_LOW)
                / (float)(BATTERY_COLOR_THRESHOLD_MID - BATTERY_COLOR_THRESHOLD_LOW);
        startColor = ContextCompat.getColor(requireContext(), BATTERY_COLORS[1]); // Orange
        endColor   = ContextCompat.getColor(requireContext(), BATTERY_COLORS[2]); // Yellow
    } else {
        // Example: level 75 gives 25/50 = 0.5, and level 100 gives 1, which is pure neon green.
        ratio = (batteryLevel - BATTERY_COLOR_THRESHOLD_MID)
                / (100f - BATTERY_COLOR_THRESHOLD_MID);
        startColor = ContextCompat.getColor(requireContext(), BATTERY_COLORS[2]); // Yellow
        endColor   = ContextCompat.getColor(requireContext(), BATTERY_COLORS[3]); // Green
    }

    // For levels 0 to 100 the ratio is already within 0 to 1; the clamp keeps blendColors in range
    // for any other input.
    ratio = Math.max(0f, Math.min(1f, ratio));

    return blendColors(startColor, endColor, ratio);
}


// ===============================
//     BLEND START AND END COLOR
// ===============================
private int blendColors(int start, int end, float ratio) {
    // Linear blend per channel, truncated to int; for example, a channel at 255 blending to 0 with
    // ratio 0.5 gives 127.
    int a = (int)(Color.alpha(start) * (1 - ratio) + Color.alpha(end) * ratio);
    int r = (int)(Color.red(start) * (1 - ratio) + Color.red(end) * ratio);
    int g = (int)(Color.green(start) * (1 - ratio) + Color.green(end) * ratio);
    int b = (int)(Color.blue(start) * (1 - ratio) + Color.blue(end) * ratio);
    return Color.argb(a, r, g, b);
}

private void updateProgressBarColor(ProgressBar progressBar, int color) {
    // Requires the bar's progress drawable to be a LayerDrawable whose progress layer is a
    // ClipDrawable, since both casts throw otherwise.
    LayerDrawable progressLayer = (LayerDrawable) progressBar.getProgressDrawable();
    if (progressLayer != null) {
        ClipDrawable progressDrawable =
                (ClipDrawable) progressLayer.findDrawableByLayerId(android.R.id.progress);
        if (progressDrawable != null) {
            // SRC_IN keeps the layer's shape and alpha but replaces its colour.
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}

    // ===============================
    // Entry points of the dispatch classes (OptimizeGamesClickListener, OptimizeGamesTaskRunnable,
    // OptimizeGamesRunnable, Optimize*Task, OptimizeToggleListener and the shared ones)
    // ===============================
    static void selectIntervalOneMinute(OptimizeGamesFragment fragment, View v) { fragment.onOneMinuteSelected(v); }
    static void selectIntervalThreeMinutes(OptimizeGamesFragment fragment, View v) { fragment.onThreeMinutesSelected(v); }
    static void selectIntervalFiveMinutes(OptimizeGamesFragment fragment, View v) { fragment.onFiveMinutesSelected(v); }
    static void selectIntervalTenMinutes(OptimizeGamesFragment fragment, View v) { fragment.onTenMinutesSelected(v); }
    /**
     * Hides the overlay directly through the field, without any other state change.
     */
    static void hideDimOverlayOnClick(OptimizeGamesFragment fragment, View v) { fragment.dimOverlay.setVisibility(View.GONE); }
    static void onOptimizationStopped(OptimizeGamesFragment fragment, View v) { fragment.onStopCleaningUi(v); }
    static void onRunGameClicked(OptimizeGamesFragment fragment, View v) { fragment.onRunGameClicked(v); }
    static void onAutoKillIntervalClicked(OptimizeGamesFragment fragment, View v) { fragment.onAutoKillIntervalClicked(v); }
    static void onStopCleaningClicked(OptimizeGamesFragment fragment, View v) { fragment.onDialogClickStop(v); }

    static void prepareOptimizationDialog(OptimizeGamesFragment fragment) { fragment.startRunGameInit(); }
    /**
     * Supplies the callback object that the pre-RAM chain hands on once it completes.
     */
    static void launchWithPreCommandsStep(OptimizeGamesFragment fragment) { fragment.launchGameWithPreCommands(new OptimizeGamesTaskRunnable(fragment, 7)); }
    static void showNoGameSelected(OptimizeGamesFragment fragment) { fragment.showNoGameSelectedUi(); }
    static void initPreRamProgress(OptimizeGamesFragment fragment) { fragment.initPreRamProgressUi(); }
    static void showSurfaceFlingerRefreshFallback(OptimizeGamesFragment fragment) { fragment.showRefreshRateFallback(); }
    static void cancelBeforeSurfaceFlinger(OptimizeGamesFragment fragment) { fragment.handleCancellation(null); }
    /**
     * Posts instead of calling directly, so finishing and launching run as a separate main-thread
     * task.
     */
    static void postFinishAndLaunch(OptimizeGamesFragment fragment) { fragment.mainHandler.post(new OptimizeGamesTaskRunnable(fragment, 10)); }
    static void optimizeSurfaceFlingerStep(OptimizeGamesFragment fragment) { fragment.optimizeSurfaceFlingerStep(); }
    static void cancelBeforeRamCleaning(OptimizeGamesFragment fragment) { fragment.handleCancellation(null); }
    static void preloadGameOrCancel(OptimizeGamesFragment fragment) { fragment.preloadGameOrCancel(); }
    static void finishGameRunAndLaunch(OptimizeGamesFragment fragment) { fragment.finishRunGameAndLaunch(); }
    static void cancelBeforePreload(OptimizeGamesFragment fragment) { fragment.handleCancellation(null); }
    static void cleanRamStep(OptimizeGamesFragment fragment) { fragment.cleanRamStep(); }
    static void resetRamProgress(OptimizeGamesFragment fragment) { fragment.resetRamProgressUi(); }
    static void killAllAppsIfRunning(OptimizeGamesFragment fragment) { fragment.killAllAppsIfActive(); }

    static void showVmtouchMissing(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onVmtouchMissing(onComplete); }
    static void preloadGameAssets(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.preloadGameAssets(onComplete); }
    static void runPreRamCommandsLoop(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.runPreRamCommandsLoop(onComplete); }
    static void checkCleaningCancelled(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.checkCleaningCancelled(onComplete); }
    static void cancelPreRamCommands(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onPreRamCancelled(onComplete); }
    static void finishPreRamCommands(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.finishPreRamUi(onComplete); }
    static void handleInvalidCleanSelection(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onRamCleanInvalid(onComplete); }
    static void cancelRamCleaning(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onRamCleanCancelled(onComplete); }
    static void finishRamCleaning(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.finishRamCleaningUi(onComplete); }
    static void cancelNativeLibPreload(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.handleCancellation(onComplete); }
    static void finishPreload(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onPreloadFinished(onComplete); }
    static void finishPreloadSuccess(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onPreloadSuccess(onComplete); }
    static void cancelApkPreload(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.handleCancellation(onComplete); }
    static void cancelObbPreload(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.handleCancellation(onComplete); }
    static void handleInvalidCategory(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.showInvalidCategoryUi(onComplete); }
    static void cancelLaunchPreCommands(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.handleCancellation(onComplete); }
    static void handleOptimizationCancel(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.handleOptimizationCancel(onComplete); }
    static void cancelSurfaceFlingerOptimization(OptimizeGamesFragment fragment, Runnable onComplete) { fragment.onSurfaceFlingerCancelled(onComplete); }

    /**
     * The selection comes first here, while the fragment comes first in most other entry points.
     */
    static void runRamCleaning(int selection, OptimizeGamesFragment fragment, Runnable onComplete) { fragment.cleanRamProcesses(selection, onComplete); }
    static void finishSurfaceFlingerOptimization(int refreshRate, OptimizeGamesFragment fragment, Runnable onComplete) { fragment.finishSurfaceFlingerUi(refreshRate, onComplete); }
    static void showObbPreloadError(OptimizeGamesFragment fragment, File file, String result) { fragment.showObbError(file, result); }
    static void showNativeLibPreloadError(OptimizeGamesFragment fragment, File file, String result) { fragment.showNativeLibError(file, result); }
    static void updateNativeLibPreloadProgress(OptimizeGamesFragment fragment, String appName, int progress) { fragment.applyPreloadProgress(appName, progress); }
    static void updateApkPreloadProgress(OptimizeGamesFragment fragment, String appName, int progress) { fragment.applyPreloadProgress(appName, progress); }
    static void updateObbPreloadProgress(OptimizeGamesFragment fragment, String appName, int progress) { fragment.applyPreloadProgress(appName, progress); }
    static void showGameLaunchResult(OptimizeGamesFragment fragment, String result) { fragment.showGameLaunchResult(result); }
    static void showApkPathError(OptimizeGamesFragment fragment, String pkg) { fragment.onApkPathError(pkg); }
    static void updatePreloadStart(OptimizeGamesFragment fragment, String appName) { fragment.onPreloadStart(appName); }
    static void showApkPreloadError(OptimizeGamesFragment fragment, String result) { fragment.showApkError(result); }
    static void updatePreRamProgress(OptimizeGamesFragment fragment, int done, int percent) { fragment.updatePreRamProgressUi(done, percent); }
    static void updateSurfaceFlingerProgressText(OptimizeGamesFragment fragment, int done, int percent) { fragment.updateSurfaceFlingerProgressUi(done, percent); }
    static void onRootModeToggled(OptimizeGamesFragment fragment, AppCompatToggleButton normalButton, SharedPreferences prefs, CompoundButton button, boolean checked) { fragment.onRootModeChanged(normalButton, prefs, button, checked); }
    static void onNormalModeToggled(OptimizeGamesFragment fragment, AppCompatToggleButton rootButton, SharedPreferences prefs, CompoundButton button, boolean checked) { fragment.onNormalModeChanged(rootButton, prefs, button, checked); }

    public static void showPreloadGameError(OptimizeGamesFragment fragment, Exception e, Runnable onComplete) { fragment.onPreloadGameError(e, onComplete); }
    static void runSurfaceFlingerCommands(OptimizeGamesFragment fragment, String[] commands, Runnable onComplete, int refreshRate) { fragment.runSurfaceFlingerCommandsLoop(commands, onComplete, refreshRate); }
    static void initSurfaceFlingerProgress(OptimizeGamesFragment fragment, String[] commands) { fragment.initSurfaceFlingerProgressUi(commands); }
    static void updateRamProgressText(OptimizeGamesFragment fragment, int done, int percent, int total) { fragment.updateRamProgressUi(done, percent, total); }
    static void onAutoKillToggled(OptimizeGamesFragment fragment, SharedPreferences prefs, CompoundButton button, boolean checked) { fragment.onAutoKillToggled(prefs, button, checked); }
    /**
     * The argument order differs from fadeOutBackground, which takes the view before the root.
     */
    static void fadeOutAndRemoveBackground(ViewGroup root, ImageView v, DialogInterface dlg) { fadeOutBackground(v, root, dlg); }
    static void removeBlurredBackground(ViewGroup root, ImageView v) { removeBackgroundView(root, v); }
    /**
     * The (File, String) signature matches FilenameFilter.accept, so these can back a directory
     * listing filter.
     */
    static boolean acceptSoFile(File dir, String name) { return isSoFile(dir, name); }
    static boolean acceptObbFile(File dir, String name) { return isObbFile(dir, name); }



}
