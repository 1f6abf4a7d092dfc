/*
 * Builds the dashboard screen. It wires every card it looks up to a listener object that carries
 * this fragment and an integer code, and those objects call back into the private handlers through
 * the static dispatch methods. Slow work goes to a two-thread pool: shell commands through
 * ShellCommandUtil, memory and storage reads, and progress collection. Results return to the main
 * thread as task objects posted on mainHandler, which animate five progress bars, a game counter
 * and a radar chart. The five values keep one order everywhere: performance, battery, free RAM,
 * free storage and resolution share. onCreateView creates the pool and mainHandler before anything
 * uses them, onPause cancels what is queued on mainHandler, and onDestroy shuts the pool down.
 */
package com.dranorio.ultdroid;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.room.DispatchingArgsRunnable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the dashboard views and the two threads' worth of shell and stat work behind them.
 * Package-private members without a modifier are left open so that code in the same package can
 * reach them.
 */
public class DashboardFragment extends Fragment {
    public static final String ACTION_BATTERY_SAVER_PRESET = "com.dranorio.ultdroid.ACTION_BATTERY_SAVER_PRESET";
    public static final String ACTION_BALANCED_PRESET = "com.dranorio.ultdroid.ACTION_BALANCED_PRESET";
    public static final String ACTION_PERFORMANCE_PRESET = "com.dranorio.ultdroid.ACTION_PERFORMANCE_PRESET";
    /**
     * Each entry is one or more commands joined with &&. runPresetCommands chains all entries with
     * && into a single line, so under a POSIX shell a command that exits nonzero skips every
     * command after it, including those of later entries.
     */
    public static final String[] performanceCommands = {
            "cmd thermalservice override-status 0 && setprop debug.thermal 0",
            "cmd power set-mode 0 && setprop debug.powermode 0",
            "cmd power set-fixed-performance-mode-enabled true && setprop debug.fixedperfmode true",
            "cmd power set-adaptive-power-saver-enabled false && setprop debug.adaptivepowersaver false",
            "settings put global low_power 0 && setprop debug.low_power 0",
            "setprop debug.egl.force_msaa false && setprop debug.force_msaa false",
            "cmd looper_stats disable && setprop debug.looper_stats disable",
            "cmd deviceidle disable all && setprop debug.deviceidle disable"
    };
    /**
     * Six entries, against eight in the other two lists. Power mode 1, low_power 1 and adaptive
     * saver on, with device idle enabled and forced into deep idle; there are no MSAA or
     * looper_stats entries.
     */
    public static final String[] batterySaverCommands = {
            "cmd thermalservice reset && setprop debug.thermal reset",
            "cmd power set-mode 1 && setprop debug.powermode 1",
            "cmd power set-fixed-performance-mode-enabled false && setprop debug.fixedperfmode false",
            "cmd power set-adaptive-power-saver-enabled true && setprop debug.adaptivepowersaver true",
            "settings put global low_power 1 && setprop debug.low_power 1",
            "cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"
    };
    /**
     * Keeps the MSAA and looper_stats entries of the performance list and its power mode 0 and
     * low_power 0. It also turns adaptive saving back on, turns fixed performance mode off, and
     * enables and forces deep device idle as the battery list does.
     */
    public static final String[] balancedCommands = {
            "cmd thermalservice reset && setprop debug.thermal reset",
            "cmd power set-mode 0 && setprop debug.powermode 0",
            "cmd power set-fixed-performance-mode-enabled false && setprop debug.fixedperfmode false",
            "cmd power set-adaptive-power-saver-enabled true && setprop debug.adaptivepowersaver true",
            "settings put global low_power 0 && setprop debug.low_power 0",
            "setprop debug.egl.force_msaa false && setprop debug.force_msaa false",
            "cmd looper_stats disable && setprop debug.looper_stats disable",
            "cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"
    };
    static final float RAM_THRESHOLD = 1.0f;
    /**
     * Milliseconds; the comment in startPeriodicUpdates gives its role as the delay between ticks
     * of the RAM loop.
     */
    static final long MIN_UPDATE_INTERVAL = 5000;
    /**
     * Milliseconds during which both quick-cleanup cards stay disabled and any further click on
     * either one is ignored.
     */
    private static final long COOLDOWN_TIME = 3000;
    /**
     * Created lazily in onCreateView so that a recreated view reuses the same pool. It is null
     * again after onDestroy, and every submit in this class assumes it is non-null.
     */
    ExecutorService executorService;
    /**
     * Replaced with a new Handler on each onCreateView. stopPeriodicUpdates clears only what was
     * posted through this instance.
     */
    Handler mainHandler;
    private RadarChart radarChart;
    /**
     * Radar values from the last draw, in axis order Performance, Battery, RAM, Storage,
     * Resolution. Each new draw seeds its chart entries from here and animates away from them.
     */
    private float[] previousValues = new float[]{0, 0, 0, 0, 0};
    private TextView addedGameCountTextView;
    private ProgressBar progressPerformance, progressBattery, progressStorage, progressResolution;
    ProgressBar progressRam;
    private TextView dashboardPerformancePercentage, dashboardBatteryPercentage,
            dashboardStoragePercentage, dashboardResolutionPercentage;
    TextView dashboardRamPercentage;
    private TextView dashboardRamUsage, dashboardStorageUsage, dashboardResolutionUsage;
    float lastRamPercentage = -1f;
    long lastUpdateTime = 0;
    private long lastClickTime = 0;
    /**
     * Same five-slot order as previousValues, but for the bars and percentage texts. It starts at
     * zeros, so the first update animates every bar up from 0.
     */
    private float[] previousProgressValues = new float[]{0, 0, 0, 0, 0};
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    private int originalWidth, originalHeight;
    /**
     * True only until the first drawRadarChart, which animates every axis from 0 instead of from
     * previousValues.
     */
    private boolean isFirstLoad = true;
    private Handler handler = new Handler();
    /**
     * Null means the next getPhysicalResolution or getOverrideResolution call runs wm size again.
     * invalidateResolutionCache resets both fields together.
     */
    private String cachedPhysicalResolution = null;
    private String cachedOverrideResolution = null;

    /**
     * Re-enables every preset card in the array and logs each view id. It runs at the end of the
     * preset cooldown.
     */
    private static void enableCardsAfterCooldown(CardView[] presetButtons) {
        for (View button : presetButtons) {
            button.setEnabled(true);
            Log.d("Button State", "Button re-enabled: " + button.getId());
        }
    }

    /**
     * Same body as enableCardPair. Both turn the two quick-cleanup cards back on and are reached
     * only through their dispatch methods.
     */
    private static void enableCardPairAfterCooldown(CardView quickRamCleanupCard, CardView quickCacheCleanupCard) {
        quickRamCleanupCard.setEnabled(true);
        quickCacheCleanupCard.setEnabled(true);
    }

    private static void enableCardPair(CardView quickRamCleanupCard, CardView quickCacheCleanupCard) {
        quickRamCleanupCard.setEnabled(true);
        quickCacheCleanupCard.setEnabled(true);
    }

    /**
     * Static entry points for the dispatch classes beside this fragment (DashboardClickListener,
     * DashboardTask, CardViewPairRunnable, ...). Each forwards to the handler named in it.
     */
    static void dispatchExitClick(DashboardFragment fragment, View view) { fragment.onAppKillClick(view); }
    static void dispatchChangeRendererNavigation(DashboardFragment fragment, View view) { fragment.openChangeRenderer(view); }
    static void dispatchChangeDriverNavigation(DashboardFragment fragment, View view) { fragment.openChangeDriver(view); }
    static void dispatchPreloaderNavigation(DashboardFragment fragment, View view) { fragment.openPreloader(view); }
    static void dispatchAppsForceStopNavigation(DashboardFragment fragment, View view) { fragment.openForceStopApps(view); }
    static void dispatchCommandManagerNavigation(DashboardFragment fragment, View view) { fragment.openCommandManager(view); }
    static void dispatchRunShellNavigation(DashboardFragment fragment, View view) { fragment.openRunShellCommands(view); }
    static void dispatchOptimizeGamesNavigation(DashboardFragment fragment, View view) { fragment.openOptimizeGames(view); }
    static void dispatchManageGamesNavigation(DashboardFragment fragment, View view) { fragment.openManageGames(view); }
    static void dispatchPerformanceNavigation(DashboardFragment fragment, View view) { fragment.openPerformance(view); }
    static void dispatchBatterySaverNavigation(DashboardFragment fragment, View view) { fragment.openBatterySaver(view); }
    static void dispatchExtrasNavigation(DashboardFragment fragment, View view) { fragment.navigateToFragment(view, R.id.nav_extras); }
    static void dispatchRamCardNavigation(DashboardFragment fragment, View view) { fragment.openForceStopAppsFromCard(view); }
    static void dispatchCacheCleanerNavigation(DashboardFragment fragment, View view) { fragment.openCacheCleaner(view); }
    static void dispatchResolutionCardNavigation(DashboardFragment fragment, View view) { fragment.openChangeResolutionFromCard(view); }
    static void dispatchHowItWorksNavigation(DashboardFragment fragment, View view) { fragment.navigateToFragment(view, R.id.nav_how_everything_works); }
    static void dispatchChangeResolutionNavigation(DashboardFragment fragment, View view) { fragment.navigateToFragment(view, R.id.nav_change_resolution); }
    static void dispatchPerfectDensityClick(DashboardFragment fragment, View view) { fragment.onFixDensityClick(view); }
    static void dispatchQuickRamCleanupClick(DashboardFragment fragment, CardView first, CardView second, View view) { fragment.onQuickRamCleanupClick(first, second, view); }
    static void dispatchQuickCacheCleanupClick(DashboardFragment fragment, CardView first, CardView second, View view) { fragment.onQuickCacheCleanupClick(first, second, view); }
    static void dispatchPerformancePresetClick(DashboardFragment fragment, CardView[] cards, View view) { fragment.applyPerformancePreset(cards, view); }
    static void dispatchBatterySaverPresetClick(DashboardFragment fragment, CardView[] cards, View view) { fragment.applyBatterySaverPreset(cards, view); }
    static void dispatchBalancedPresetClick(DashboardFragment fragment, CardView[] cards, View view) { fragment.applyBalancedPreset(cards, view); }
    /**
     * postProgressData blocks on shell and storage reads and posts its result to mainHandler, so
     * it belongs on a worker thread.
     */
    static void dispatchProgressDataRefresh(DashboardFragment fragment) { fragment.postProgressData(); }
    static void invokeUpdateProgressBars(DashboardFragment fragment) { fragment.updateProgressBars(); }
    static void invokeStartPeriodicUpdates(DashboardFragment fragment) { fragment.startPeriodicUpdates(); }
    /**
     * collectRadarValues does the same blocking reads for the chart and hands the values to the
     * main thread.
     */
    static void dispatchRadarChartSetup(DashboardFragment fragment) { fragment.collectRadarValues(); }
    /**
     * applyProgressUpdate, drawRadarChart and the animation callbacks touch views, so they must
     * run on the main thread.
     */
    static void dispatchProgressBarsUpdate(DashboardFragment fragment, float[] values, String[] usageStrings, int newGameCount) { fragment.applyProgressUpdate(values, usageStrings, newGameCount); }
    static void dispatchEnableCardPair(CardView first, CardView second) { enableCardPair(first, second); }
    static void dispatchEnableCardPairAfterCooldown(CardView first, CardView second) { enableCardPairAfterCooldown(first, second); }
    static void dispatchGameCountAnimation(DashboardFragment fragment, ValueAnimator animation) { fragment.updateGameCountText(animation); }
    static void updateRadarAnimation(DashboardFragment fragment, List<RadarEntry> entries, int index, RadarDataSet dataSet, ValueAnimator animator) { fragment.updateRadarEntry(entries, index, dataSet, animator); }
    static void dispatchPresetToast(DashboardFragment fragment, String message) { fragment.showPresetToast(message); }
    static void dispatchRadarChartDraw(DashboardFragment fragment, float[] values) { fragment.drawRadarChart(values); }
    static void dispatchPresetCooldownFinish(DashboardFragment fragment, CardView[] presetButtons) { fragment.finishPresetCooldown(presetButtons); }
    /**
     * Public, unlike the other dispatchers. It runs the joined command batch and then queues the
     * toast.
     */
    public static void dispatchPresetCommands(DashboardFragment fragment, String[] commands, String toastMessage) { fragment.runPresetCommands(commands, toastMessage); }

    /**
     * The listener's value arrives as a Float and is truncated for the bar. For example, 37.9 sets
     * progress 37.
     */
    static void updateProgressBarAnimation(ProgressBar[] progressBars, int index, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        progressBars[index].setProgress((int) animatedValue);
    }

    /**
     * Same truncation as the bar, so the text and bar agree. An animated value of 37.9 shows
     * "37%".
     */
    static void updatePercentageTextAnimation(TextView[] percentageTextViews, int index, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        percentageTextViews[index].setText(String.format("%d%%", (int) animatedValue));
    }

    /**
     * Reports the physical size just restored and the density computed from its width.
     */
    static void showResolutionToast(Context context, int physicalWidth, int physicalHeight, int perfectDensity) {
        Toast.makeText(context,
                "Setting Resolution: " + physicalWidth + "x" + physicalHeight + " and Density: " + perfectDensity,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs wm density and wm size on the calling thread, so it is called from the pool. Every
     * shell call, parse and index step sits in one try block: the first failure ends the method,
     * and commands it already ran are not undone.
     */
    public static void fetchPhysicalResolutionAndApplyPerfectDensity(Context context) {
        try {
            System.out.println("Fetching physical density...");
            String densityInfo = ShellCommandUtil.runCommand("wm density");

            // The first line is taken as the physical value and an optional second line as the
            // override. For example, "Physical density: 420" split on ": " gives 420 at index 1.
            String[] densityLines = densityInfo.split("\n");
            
            int physicalDensity = Integer.parseInt(densityLines[0].split(": ")[1]);
            int overrideDensity = physicalDensity;
            // With only one line, the override stays equal to the physical density and is printed
            // as the same number.
            if (densityLines.length > 1) {
                overrideDensity = Integer.parseInt(densityLines[1].split(": ")[1]);
            }
            System.out.println("Physical density: " + physicalDensity);
            System.out.println("Override density: " + overrideDensity);
            System.out.println("Fetching screen size...");
            String resolutionInfo = ShellCommandUtil.runCommand("wm size");
            String[] resolutionLines = resolutionInfo.split("\n");
            
            // "Physical size: 1080x2400" becomes the parts 1080 and 2400. The override parts
            // default to the same array, so with no override line the mismatch check below is
            // false.
            String[] physicalParts = resolutionLines[0].split(": ")[1].split("x");
            int physicalWidth = Integer.parseInt(physicalParts[0]);
            int physicalHeight = Integer.parseInt(physicalParts[1]);
            
            String[] overrideParts = physicalParts;
            if (resolutionLines.length > 1) {
                overrideParts = resolutionLines[1].split(": ")[1].split("x");
            }
            int overrideWidth = Integer.parseInt(overrideParts[0]);
            int overrideHeight = Integer.parseInt(overrideParts[1]);
            System.out.println("Physical resolution: " + physicalWidth + "x" + physicalHeight);
            System.out.println("Override resolution: " + overrideWidth + "x" + overrideHeight);

            // An override size such as 720x1600 on a 1080x2400 panel triggers a wm size back to
            // 1080x2400 before the density is set.
            boolean resolutionChanged = (physicalWidth != overrideWidth || physicalHeight != overrideHeight);
            if (resolutionChanged) {
                System.out.println("Resolution mismatch detected! Resetting screen size...");
                ShellCommandUtil.runCommand("wm size " + physicalWidth + "x" + physicalHeight);
            }

            // DENSITY_DEFAULT is 160, so this is the physical width divided by 3, rounded. For
            // 1080 it gives 1080 × 160 / 480 = 360, and for 1440 it gives 480. Only the width
            // counts, never the height or the override.
            int perfectDensity = (int) Math.round((double) (physicalWidth * DisplayMetrics.DENSITY_DEFAULT) / 480);
            System.out.println("Calculated perfect density: " + perfectDensity);
            System.out.println("Applying perfect density...");
            ShellCommandUtil.runCommand("wm density " + perfectDensity);
            // Hands the measured size and the new density to the main looper, because this method
            // runs on a pool thread.
            new Handler(Looper.getMainLooper()).post(new FragmentArgsTask(context, physicalWidth, physicalHeight, perfectDensity, 0));
        } catch (Exception e) {
            System.err.println("Error fetching resolution or applying density: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the key was never written. It calls getContext without a null check, so it is
     * only called while the fragment is attached.
     */
    private int getAddedGameCountFromPreferences() {
        SharedPreferences prefs = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        return prefs.getInt("AddedGameCount", 0);
    }

    /**
     * Returns 0 when the fragment is detached, so a tick after removal reads as empty RAM rather
     * than failing. For example, 3 GB available out of 8 GB total gives 37.5.
     */
    final float getFreeRamPercentage() {
        if (!isAdded() || getContext() == null) return 0f;

        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMemory = memoryInfo.totalMem;
        long availableMemory = memoryInfo.availMem;
        return ((float) availableMemory / totalMemory) * 100;
    }

    /**
     * Measures the /data partition through StatFs. For example, 32 GB available of 128 GB gives
     * 25.0.
     */
    private float getFreeStoragePercentage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long totalStorageSpace = statFs.getTotalBytes();
        long availableStorageSpace = statFs.getAvailableBytes();
        return ((float) availableStorageSpace / totalStorageSpace) * 100;
    }

    private String getOverrideResolution() {
        // The answer is cached, including the "0x0" fallback, until the next updateProgressBars
        // clears it, so the bars and the radar chart of one refresh read the same wm size.
        if (cachedOverrideResolution != null) return cachedOverrideResolution;
        // For output holding "Override size: 720x1600\n" the text between the label and the next
        // newline is trimmed to "720x1600". Output without that label yields "0x0", which
        // getResolutionProgress reads as no override.
        String resolutionInfo = ShellCommandUtil.runCommand("wm size");
        String result;
        if (resolutionInfo != null && resolutionInfo.contains("Override size:")) {
            int start = resolutionInfo.indexOf("Override size:") + "Override size:".length();
            int end = resolutionInfo.indexOf("\n", start);
            result = resolutionInfo.substring(start, end).trim();
        } else {
            result = "0x0";
        }
        cachedOverrideResolution = result;
        return result;
    }

    /**
     * Same parsing as getOverrideResolution, keyed on "Physical size:", with its own cache field
     * that is cleared at the same time.
     */
    private String getPhysicalResolution() {
        if (cachedPhysicalResolution != null) return cachedPhysicalResolution;
        String resolutionInfo = ShellCommandUtil.runCommand("wm size");
        String result;
        if (resolutionInfo != null && resolutionInfo.contains("Physical size:")) {
            int start = resolutionInfo.indexOf("Physical size:") + "Physical size:".length();
            int end = resolutionInfo.indexOf("\n", start);
            result = resolutionInfo.substring(start, end).trim();
        } else {
            result = "0x0";
        }
        cachedPhysicalResolution = result;
        return result;
    }

    /**
     * Integer division by 1 048 576 truncates to whole megabytes, and the text is written with
     * free first, then total.
     */
    private String getRamInfo() {
        ActivityManager activityManager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long freeMemory = memoryInfo.availMem / (1024 * 1024);
        long totalMemory = memoryInfo.totalMem / (1024 * 1024);
        return "RAM  ( " + freeMemory + " MB is free out of " + totalMemory + " MB )";
    }

    /**
     * The ratio of override pixels to physical pixels, as a percent. Any parse failure leaves that
     * side at 0, and a zero override width or height counts as no override and returns 100.
     */
    private float getResolutionProgress() {
        String physicalResolution = getPhysicalResolution();
        String overrideResolution = getOverrideResolution();
        int physicalWidth = 0, physicalHeight = 0, overrideWidth = 0, overrideHeight = 0;
        try {
            String[] physicalDimensions = physicalResolution.split("x");
            if (physicalDimensions.length == 2) {
                physicalWidth = Integer.parseInt(physicalDimensions[0].trim());
                physicalHeight = Integer.parseInt(physicalDimensions[1].trim());
            }
        } catch (NumberFormatException e) {
            Log.e("Resolution", "Error parsing physical resolution: " + e.getMessage());
        }
        try {
            String[] overrideDimensions = overrideResolution.split("x");
            if (overrideDimensions.length == 2) {
                overrideWidth = Integer.parseInt(overrideDimensions[0].trim());
                overrideHeight = Integer.parseInt(overrideDimensions[1].trim());
            }
        } catch (NumberFormatException e) {
            Log.e("Resolution", "Error parsing override resolution: " + e.getMessage());
        }
        Log.d("Resolution", "Physical Resolution: " + physicalWidth + "x" + physicalHeight);
        Log.d("Resolution", "Override Resolution: " + overrideWidth + "x" + overrideHeight);
        if (overrideWidth > 0 && overrideHeight > 0) {
            // For example, a physical 1080x2400 is 2 592 000 pixels and an override 720x1600 is 1
            // 152 000 pixels. The ratio is then 1 152 000 / 2 592 000 × 100 ≈ 44.4.
            float physicalPixels = physicalWidth * physicalHeight;
            float overridePixels = overrideWidth * overrideHeight;
            Log.d("Resolution", "Physical Pixels: " + physicalPixels);
            Log.d("Resolution", "Override Pixels: " + overridePixels);
            float ratio = (overridePixels / physicalPixels) * 100;
            return ratio;
        } else {
            Log.d("Resolution", "No Override Detected, Setting to 100%");
            return 100.0f;
        }
    }

    /**
     * Integer division by 2^30 truncates, so 63.9 GiB free shows as 63 GB.
     */
    private String getStorageInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long totalStorageSpace = statFs.getTotalBytes();
        long availableStorageSpace = statFs.getAvailableBytes();
        long freeStorageGB = availableStorageSpace / (1024 * 1024 * 1024);
        long totalStorageGB = totalStorageSpace / (1024 * 1024 * 1024);
        return "Storage  ( " + freeStorageGB + " GB is free out of " + totalStorageGB + " GB )";
    }

    /**
     * Called at the start of each updateProgressBars, so one refresh's bars and radar chart
     * re-read the window size once each.
     */
    private void invalidateResolutionCache() {
        cachedPhysicalResolution = null;
        cachedOverrideResolution = null;
    }

    /**
     * am kill-all asks the activity manager to kill the background processes it considers safe to
     * kill. Here it runs on the main thread.
     */
    private void killall() {
        ShellCommandUtil.runCommand("am kill-all");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Two worker threads run shell commands, preset batches and progress collection, so these
        // stay off the main thread. The pool outlives a recreated view; onDestroy shuts it down
        // with shutdownNow.
        if (executorService == null) executorService = Executors.newFixedThreadPool(2);
        // A fresh main-thread handler per view. Posts made through an older instance are not
        // reached by stopPeriodicUpdates after recreation.
        mainHandler = new Handler(Looper.getMainLooper());

        radarChart = view.findViewById(R.id.radarChart);
        addedGameCountTextView = view.findViewById(R.id.added_game_count_text_view);
        progressPerformance = view.findViewById(R.id.progress_performance);
        progressBattery = view.findViewById(R.id.progress_battery);
        progressRam = view.findViewById(R.id.progress_ram);
        progressStorage = view.findViewById(R.id.progress_storage);
        progressResolution = view.findViewById(R.id.progress_resolution);
        dashboardPerformancePercentage = view.findViewById(R.id.dashboard_performancePercent);
        dashboardBatteryPercentage = view.findViewById(R.id.dashboard_batteryPercent);
        dashboardRamPercentage = view.findViewById(R.id.dashboard_ramPercent);
        dashboardRamUsage = view.findViewById(R.id.ram_text);
        dashboardStoragePercentage = view.findViewById(R.id.dashboard_storagePercent);
        dashboardStorageUsage = view.findViewById(R.id.storage_text);
        dashboardResolutionPercentage = view.findViewById(R.id.dashboard_resolutionPercent);
        dashboardResolutionUsage = view.findViewById(R.id.resolution_text);
        CardView extrasCard = view.findViewById(R.id.dashboard_extrasCard);
        CardView howItWorksCard = view.findViewById(R.id.dashboard_howEverythingWorksCard);
        CardView changeResolutionCard = view.findViewById(R.id.dashboard_changeResolutionCard);
        CardView changeRendererCard = view.findViewById(R.id.dashboard_changeRendererCard);
        CardView changeDriverCard = view.findViewById(R.id.dashboard_changeDriverCard);
        CardView preloaderCard = view.findViewById(R.id.dashboard_preloaderCard);
        CardView forceStopAppsCard = view.findViewById(R.id.dashboard_forceStopAppsCard);
        CardView commandManagerCard = view.findViewById(R.id.dashboard_commandManagerCard);
        CardView runCommandsCard = view.findViewById(R.id.dashboard_runCommandsCard);
        CardView quickRamCleanupCard = view.findViewById(R.id.dashboard_QuickRamCleanupCard);
        CardView fullOptimizationCard = view.findViewById(R.id.dashboard_FullOptimizationCard);
        CardView quickCacheCleanupCard = view.findViewById(R.id.dashboard_quickCacheCleanupCard);
        CardView manageGamesCard = view.findViewById(R.id.dashboard_manageGamesCard);
        CardView performanceCard = view.findViewById(R.id.dashboard_performanceCard);
        CardView batteryCard = view.findViewById(R.id.dashboard_batteryCard);
        CardView ramCard = view.findViewById(R.id.dashboard_ramCard);
        CardView storageCard = view.findViewById(R.id.dashboard_storageCard);
        CardView resolutionCard = view.findViewById(R.id.dashboard_resolutionCard);
        CardView fixDensityCard = view.findViewById(R.id.dashboard_fixDensityCard);
        CardView performancePresetCard = view.findViewById(R.id.presets_performanceCard);
        CardView batterySaverPresetCard = view.findViewById(R.id.presets_batterySaverCard);
        CardView balancedPresetCard = view.findViewById(R.id.presets_balancedCard);
        CardView appKillCard = view.findViewById(R.id.dashboard_appKillCard);
        // All three preset listeners share this one array, so clicking any preset disables and
        // later re-enables all three cards.
        CardView[] presetButtons = new CardView[]{performancePresetCard, batterySaverPresetCard, balancedPresetCard};
        // Each listener holds this fragment and an integer code that selects its action. Listeners
        // of one class differ only by that code.
        appKillCard.setOnClickListener(new DashboardClickListener(this, 0));
        extrasCard.setOnClickListener(new DashboardClickListener(this, 11));
        howItWorksCard.setOnClickListener(new DashboardClickListener(this, 15));
        changeResolutionCard.setOnClickListener(new DashboardClickListener(this, 16));
        fixDensityCard.setOnClickListener(new DashboardClickListener(this, 17));
        // Both quick-cleanup listeners receive the same two cards, so a click on either can
        // disable both during the cooldown.
        quickRamCleanupCard.setOnClickListener(new DashboardCardClickListener(this, quickRamCleanupCard, quickCacheCleanupCard, 0));
        quickCacheCleanupCard.setOnClickListener(new DashboardCardClickListener(this, quickRamCleanupCard, quickCacheCleanupCard, 1));
        performancePresetCard.setOnClickListener(new DashboardCardsClickListener(this, presetButtons, 0));
        batterySaverPresetCard.setOnClickListener(new DashboardCardsClickListener(this, presetButtons, 1));
        balancedPresetCard.setOnClickListener(new DashboardCardsClickListener(this, presetButtons, 2));
        changeRendererCard.setOnClickListener(new DashboardClickListener(this, 1));
        changeDriverCard.setOnClickListener(new DashboardClickListener(this, 2));
        preloaderCard.setOnClickListener(new DashboardClickListener(this, 3));
        forceStopAppsCard.setOnClickListener(new DashboardClickListener(this, 4));
        commandManagerCard.setOnClickListener(new DashboardClickListener(this, 5));
        runCommandsCard.setOnClickListener(new DashboardClickListener(this, 6));
        fullOptimizationCard.setOnClickListener(new DashboardClickListener(this, 7));
        manageGamesCard.setOnClickListener(new DashboardClickListener(this, 8));
        performanceCard.setOnClickListener(new DashboardClickListener(this, 9));
        batteryCard.setOnClickListener(new DashboardClickListener(this, 10));
        ramCard.setOnClickListener(new DashboardClickListener(this, 12));
        storageCard.setOnClickListener(new DashboardClickListener(this, 13));
        resolutionCard.setOnClickListener(new DashboardClickListener(this, 14));
        // Started once per fragment instance; a recreated view keeps the running thread. onDestroy
        // quits it with quitSafely.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("BackgroundThread");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        // Both calls only queue work: the periodic loop posts to mainHandler and the radar
        // collection goes to the pool.
        startPeriodicUpdates();
        setupRadarChart();
        return view;
    }

    // Closes the app completely: clears its notification, removes the task and kills the process.
    private void onAppKillClick(View v) {
        // The notification is cancelled first, because the process is killed two statements later
        // and nothing after that point runs.
        NotificationManagerCompat.from(requireContext()).cancel(MainActivity.NOTIFICATION_ID);
        requireActivity().finishAndRemoveTask();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void onFixDensityClick(View v) {
        // The shell calls run on the pool; the bars are refreshed on the main thread after them.
        Context context = getContext();
        // The context is read on the main thread before submitting, so the worker does not call
        // getContext after the fragment may have been detached.
        executorService.submit(() -> {
            fetchPhysicalResolutionAndApplyPerfectDensity(context);
            mainHandler.post(new DashboardTask(this, 1));
        });
    }

    private void onQuickRamCleanupClick(CardView quickRamCleanupCard, CardView quickCacheCleanupCard, View v) {
        // lastClickTime is shared by both quick-cleanup cards. A click on either one blocks
        // the other for COOLDOWN_TIME. Both cards are also disabled for that long.
        if (System.currentTimeMillis() - lastClickTime < COOLDOWN_TIME) return;
        // The time is stamped before the slow work, so a second tap during the kill is already
        // rejected.
        lastClickTime = System.currentTimeMillis();
        killall();
        updateProgressBars();
        setupRadarChart();
        // Both cards are disabled and the same runnable class re-enables the pair after
        // COOLDOWN_TIME, with code 0 here and 1 in the cache variant.
        quickRamCleanupCard.setEnabled(false);
        quickCacheCleanupCard.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(new CardViewPairRunnable(quickRamCleanupCard, quickCacheCleanupCard, 0), COOLDOWN_TIME);
    }

    private void onQuickCacheCleanupClick(CardView quickRamCleanupCard, CardView quickCacheCleanupCard, View v) {
        if (System.currentTimeMillis() - lastClickTime < COOLDOWN_TIME) return;
        lastClickTime = System.currentTimeMillis();
        // When trim-caches is present, quickCacheCleanup queues one refresh itself, and the
        // updateProgressBars call below queues a second one.
        quickCacheCleanup();
        updateProgressBars();
        setupRadarChart();
        quickRamCleanupCard.setEnabled(false);
        quickCacheCleanupCard.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(new CardViewPairRunnable(quickRamCleanupCard, quickCacheCleanupCard, 1), COOLDOWN_TIME);
    }

    private void applyPreset(final String[] commands, final String message) {
        // The batch runs on the pool rather than the main thread, because the shell chain can take
        // a while.
        executorService.submit(new DispatchingArgsRunnable(5, message, this, commands));
    }

    /**
     * Disables all preset cards, starts the batch, and schedules the re-enable on the main thread
     * 1500 ms later. That delay is fixed and does not wait for the batch to finish.
     */
    private void applyPresetWithCooldown(String[] commands, String toastMessage, CardView[] presetButtons) {
        for (View button : presetButtons) {
            button.setEnabled(false);
            Log.d("Button State", "Button disabled: " + button.getId());
        }
        applyPreset(commands, toastMessage);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchingTaskRunnable(4, this, presetButtons), 1500);
    }

    /**
     * Re-enables the cards first, then queues a bar refresh and a radar refresh, so the dashboard
     * shows the values after the preset.
     */
    private void finishPresetCooldown(CardView[] presetButtons) {
        enableCardsAfterCooldown(presetButtons);
        updateProgressBars();
        setupRadarChart();
    }

    /**
     * Builds one shell line from all entries. For example, {"a","b"} becomes "a && b && ", and
     * cutting at the last " && " leaves "a && b". An empty array leaves an empty string, because
     * lastIndexOf returns -1 and no cut is made.
     */
    private void runPresetCommands(String[] commands, String toastMessage) {
        StringBuilder combinedCommand = new StringBuilder();
        for (String command : commands) {
            combinedCommand.append(command).append(" && ");
        }
        int lastIndexOfDoubleAmpersand = combinedCommand.lastIndexOf(" && ");
        if (lastIndexOfDoubleAmpersand != -1) {
            combinedCommand.setLength(lastIndexOfDoubleAmpersand);
        }
        String result = ShellCommandUtil.runCommand(combinedCommand.toString());
        Log.d("Command Output", "Batch Command Output: " + result);

        // Skips the toast when the fragment was detached while the shell ran, since there would be
        // no context to show it in.
        if (isAdded() && getContext() != null) {
            mainHandler.post(new DispatchingTaskRunnable(2, this, toastMessage));
        }
    }

    private void applyPerformancePreset(CardView[] presetButtons, View view) {
        applyPresetWithCooldown(performanceCommands, "Performance preset applied!", presetButtons);
    }

    private void applyBatterySaverPreset(CardView[] presetButtons, View view) {
        applyPresetWithCooldown(batterySaverCommands, "Battery Saver preset applied!", presetButtons);
    }

    private void applyBalancedPreset(CardView[] presetButtons, View view) {
        applyPresetWithCooldown(balancedCommands, "Balanced preset applied!", presetButtons);
    }

    private void showPresetToast(String message) {
        // Runs on the main thread through mainHandler.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void openChangeRenderer(View view) {
        navigateToFragment(view, R.id.nav_change_renderer);
    }

    private void openChangeDriver(View view) {
        navigateToFragment(view, R.id.nav_change_driver);
    }

    private void openPreloader(View view) {
        navigateToFragment(view, R.id.nav_preloader);
    }

    private void openForceStopApps(View view) {
        navigateToFragment(view, R.id.nav_force_stop_apps);
    }

    private void openCommandManager(View view) {
        navigateToFragment(view, R.id.nav_command_manager);
    }

    private void openRunShellCommands(View view) {
        navigateToFragment(view, R.id.nav_run_shell_commands);
    }

    private void openOptimizeGames(View view) {
        navigateToFragment(view, R.id.nav_optimize_games);
    }

    private void openManageGames(View view) {
        navigateToFragment(view, R.id.nav_manage_games);
    }

    private void openPerformance(View view) {
        navigateToFragment(view, R.id.nav_performance);
    }

    private void openBatterySaver(View view) {
        navigateToFragment(view, R.id.nav_battery_saver);
    }

    private void openForceStopAppsFromCard(View view) {
        navigateToFragment(view, R.id.nav_force_stop_apps);
    }

    private void openCacheCleaner(View view) {
        navigateToFragment(view, R.id.nav_cache_cleaner);
    }

    private void openChangeResolutionFromCard(View view) {
        navigateToFragment(view, R.id.nav_change_resolution);
    }

    /**
     * Called on each animation frame for one axis. It replaces that entry, then tells the data set
     * to recompute its bounds and the chart to redraw.
     */
    private void updateRadarEntry(List<RadarEntry> entries, int index, RadarDataSet dataSet, ValueAnimator animator) {
        float animatedValue = (float) animator.getAnimatedValue();
        entries.set(index, new RadarEntry(animatedValue));
        dataSet.notifyDataSetChanged();
        radarChart.notifyDataSetChanged();
        radarChart.invalidate();
    }

    /**
     * Rebuilds the whole chart from previousValues, then animates each axis that changed toward
     * the new value. It returns without drawing when the fragment is detached.
     */
    private void drawRadarChart(float[] values) {
        if (!isAdded()) return;
        final ArrayList<RadarEntry> entries = new ArrayList<>();
        // The entries begin at the old values, so axes that have not changed are already correct
        // and need no animator.
        for (float value : previousValues) entries.add(new RadarEntry(value));
        final RadarDataSet dataSet = new RadarDataSet(entries, null);
        dataSet.setColors(getResources().getColor(R.color.neon_orange));
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);

        dataSet.setFillColor(getResources().getColor(R.color.neon_orange));
        dataSet.setLineWidth(2f);
        dataSet.setValueFormatter(new PercentValueFormatter());

        RadarData data = new RadarData(dataSet);
        radarChart.setData(data);
        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);
        Description description = radarChart.getDescription();
        description.setEnabled(false);
        radarChart.setWebColor(getResources().getColor(R.color.white));
        radarChart.setWebColorInner(getResources().getColor(R.color.native_background));
        XAxis xAxis = radarChart.getXAxis();
        String[] labels = {"Performance", "Battery", "RAM", "Storage", "Resolution"};
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setTextSize(16f);
        xAxis.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.gemunulibre), Typeface.BOLD));
        YAxis yAxis = radarChart.getYAxis();
        // A fixed 0 to 100 scale with five forced labels gives 0, 25, 50, 75 and 100, so every
        // percent fits the same web.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setLabelCount(5, true);
        yAxis.setAxisLineColor(getResources().getColor(R.color.white));
        yAxis.setTextColor(getResources().getColor(R.color.hint_color));
        yAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gemunulibre));
        for (int i = 0; i < values.length; i++) {
            // On the first draw every axis starts from 0. After that an axis starts from its last
            // value, and an equal start and end starts no animator.
            float startValue = isFirstLoad ? 0 : previousValues[i];
            float endValue = values[i];
            if (startValue != endValue) {
                ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimatorUpdateListener(this, entries, i, dataSet, 0));
                animator.start();
            }
        }
        isFirstLoad = false;
        // The copy happens after the animators are built, so they have already captured the old
        // start values.
        System.arraycopy(values, 0, previousValues, 0, values.length);
    }

    private void setupRadarChart() {
        // Only queues the collection on the pool. The drawing comes back through mainHandler.
        executorService.submit(new DashboardTask(this, 3));
    }

    private void collectRadarValues() {
        // Gathers the same five values as postProgressData in the same order, with 0 for a missing
        // performance or battery entry. Resolution comes from the cache that updateProgressBars
        // clears.
        ProgressCollector.collectAllFragmentsProgress();
        FragmentProgress performanceProgress = ProgressCollector.getProgressForFragment("PerformanceFragment");
        FragmentProgress batteryProgress = ProgressCollector.getProgressForFragment("BatteryFragment");
        float ramProgress = getFreeRamPercentage();
        float storageProgress = getFreeStoragePercentage();
        float resolutionProgress = getResolutionProgress();
        final float[] values = new float[]{
                performanceProgress != null ? performanceProgress.getProgress() : 0, batteryProgress != null ? batteryProgress.getProgress() : 0, ramProgress, storageProgress, resolutionProgress};
        mainHandler.post(new DispatchingTaskRunnable(3, this, values));
    }

    // Refreshes the RAM readout in the background and reschedules itself on the main handler.
    private void startPeriodicUpdates() {
        // A detached fragment starts no loop, so a late call after removal does nothing.
        if (!isAdded()) return;

        // The loop is one DashboardFragmentHandler that re-posts itself. Each tick submits the RAM
        // read to the executor, and the read queues the next tick from the worker thread only
        // after it finishes. The period is therefore MIN_UPDATE_INTERVAL plus the time of that
        // read. The loop ends at any isAdded() check that fails, or when stopPeriodicUpdates
        // clears mainHandler.
        mainHandler.post(new DashboardFragmentHandler(this));
    }

    private void stopPeriodicUpdates() {
        // Clears every pending post on this handler: loop ticks, queued updates and toasts. Tasks
        // posted through the separate Handler objects made in onResume, the cooldowns and
        // fetchPhysicalResolutionAndApplyPerfectDensity are not removed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void updateProgressBars() {
        // Skipped while detached, so a late click or callback does not submit work with no
        // context.
        if (!isAdded() || getContext() == null) return;

        invalidateResolutionCache();
        executorService.submit(new DashboardTask(this, 0));
    }

    private void updateGameCountText(ValueAnimator animation) {
        // The animator was built with ofInt, so its value is an Integer.
        int updatedGameCount = (int) animation.getAnimatedValue();
        addedGameCountTextView.setText(String.valueOf(updatedGameCount));
    }

    /**
     * Runs on the main thread, and each of the five slots gets its own bar animator and text
     * animator over 1000 ms. values must have five entries to match the view arrays.
     */
    private void applyProgressUpdate(float[] values, String[] usageStrings, int newGameCount) {
        if (!isAdded()) return;
        final ProgressBar[] progressBars = {progressPerformance, progressBattery, progressRam, progressStorage, progressResolution};
        final TextView[] percentageTextViews = {dashboardPerformancePercentage, dashboardBatteryPercentage, dashboardRamPercentage, dashboardStoragePercentage, dashboardResolutionPercentage};
        // The first two slots have no usage text view, which matches the null entries that
        // postProgressData sends for them.
        final TextView[] usageTextViews = {null, null, dashboardRamUsage, dashboardStorageUsage, dashboardResolutionUsage};
        for (int i = 0; i < values.length; i++) {
            final int index = i;
            float startValue = previousProgressValues[i];
            float endValue = values[i];
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(startValue, endValue);
            progressAnimator.setDuration(1000);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addUpdateListener(new ProgressAnimationListener(progressBars, index, 0));
            progressAnimator.start();
            ValueAnimator percentageAnimator = ValueAnimator.ofFloat(startValue, endValue);
            percentageAnimator.setDuration(1000);
            percentageAnimator.setInterpolator(new DecelerateInterpolator());
            percentageAnimator.addUpdateListener(new ProgressAnimationListener(percentageTextViews, index, 1));
            percentageAnimator.start();
            TextView usageTextView = usageTextViews[i];
            if (usageTextView != null && usageStrings[i] != null) usageTextView.setText(usageStrings[i]);
        }
        int currentGameCount = 0;
        // The counter animates from whatever the text now shows. A blank or non-numeric text
        // counts as 0, so "12" moving to 15 animates 12 → 15.
        try {
            currentGameCount = Integer.parseInt(addedGameCountTextView.getText().toString());
        } catch (NumberFormatException e) {
            currentGameCount = 0;
        }
        ValueAnimator countAnimator = ValueAnimator.ofInt(currentGameCount, newGameCount);
        countAnimator.setDuration(1000);
        countAnimator.setInterpolator(new DecelerateInterpolator());
        countAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
        countAnimator.start();

        // Recorded after the animators start, so the next update animates from these end values.
        System.arraycopy(values, 0, previousProgressValues, 0, values.length);
    }

    /**
     * Runs on a pool thread and gathers the same five values as collectRadarValues plus the game
     * count and three usage strings. It then posts them all to the main thread in one task.
     */
    private void postProgressData() {
        ProgressCollector.collectAllFragmentsProgress();
        FragmentProgress performanceProgress = ProgressCollector.getProgressForFragment("PerformanceFragment");
        FragmentProgress batteryProgress = ProgressCollector.getProgressForFragment("BatteryFragment");
        float ramProgress = getFreeRamPercentage();
        float storageProgress = getFreeStoragePercentage();
        float resolutionProgress = getResolutionProgress();
        int newGameCount = getAddedGameCountFromPreferences();
        final float[] values = {performanceProgress != null ? performanceProgress.getProgress() : 0, batteryProgress != null ? batteryProgress.getProgress() : 0, ramProgress, storageProgress, resolutionProgress};
        // getResolutionInfo runs its own wm size each time instead of using the cache, so this
        // refresh issues one more shell call.
        final String[] usageStrings = {null, null, getRamInfo(), getStorageInfo(), getResolutionInfo()};
        mainHandler.post(new DashboardOptimizeTask(this, values, usageStrings, newGameCount));
    }

    /**
     * Prefers the override size and falls back to the physical size. For example, "Override size:
     * 720x1600" gives "Resolution  ( 720 x 1600 )", and output with neither label gives "0 x 0".
     */
    private String getResolutionInfo() {
        String resolutionInfo = ShellCommandUtil.runCommand("wm size");
        String result;
        if (resolutionInfo != null) {
            if (resolutionInfo.contains("Override size:")) {
                int start = resolutionInfo.indexOf("Override size:") + "Override size:".length();
                int end = resolutionInfo.indexOf("\n", start);
                result = resolutionInfo.substring(start, end).trim().replace("x", " x ");
            } else if (resolutionInfo.contains("Physical size:")) {
                int start = resolutionInfo.indexOf("Physical size:") + "Physical size:".length();
                int end = resolutionInfo.indexOf("\n", start);
                result = resolutionInfo.substring(start, end).trim().replace("x", " x ");
            } else {
                result = "0 x 0";
            }
        } else {
            result = "0 x 0";
        }
        return "Resolution  ( " + result + " )";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the RAM loop and every other post on mainHandler while the fragment is off screen.
        stopPeriodicUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two delayed tasks, 500 ms apart, on new main-looper handlers. Because of those separate
        // handlers, a quick onPause does not cancel them.
        new Handler(Looper.getMainLooper()).postDelayed(new DashboardTask(this, 2), 500);
        new Handler(Looper.getMainLooper()).postDelayed(new DashboardTask(this, 1), 1000);
    }

    private void quickCacheCleanup() {
        // grep exits nonzero when nothing matches. "|| true" keeps the command from failing, so an
        // unsupported device yields blank output.
        String trimCachesMatch = ShellCommandUtil.runCommand("pm | grep trim-caches || true");
        if (trimCachesMatch.trim().isEmpty()) {
            Toast.makeText(getContext(), "Cache Cleaner is NOT SUPPORTED", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Clearing Cache", Toast.LENGTH_SHORT).show();
            // pm trim-caches frees cache files until the given free space is reached. Asking for
            // 999G has it trim as much as it can on internal storage.
            ShellCommandUtil.runCommand("pm trim-caches 999G internal");
            updateProgressBars();
        }
    }

    /**
     * popUpTo the dashboard, not inclusive, removes any screens above the dashboard before
     * navigating. Repeated card taps therefore leave only the dashboard under the new screen.
     */
    private void navigateToFragment(View view, int destinationId) {
        NavController navController = Navigation.findNavController(view);
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, false).build();
        navController.navigate(destinationId, null, navOptions);
    }

    /**
     * Renders chart values as whole percents, truncating rather than rounding: 42.7 becomes "42%".
     * The constructor is private, but the enclosing fragment can still create it.
     */
    public static class PercentValueFormatter extends ValueFormatter {
        private PercentValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {
            return String.format("%d%%", (int) value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executorService != null) {
            // shutdownNow interrupts running shell tasks and drops queued ones. Setting the field
            // to null lets the next onCreateView build a new pool.
            executorService.shutdownNow();
            executorService = null;
        }
        // quitSafely lets messages that are already due run first, then stops the looper.
        if (backgroundThread != null) backgroundThread.quitSafely();
    }
}
