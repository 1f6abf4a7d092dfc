/*
 * Lets the user choose a category of installed packages, force-stops each one through shell
 * commands, optionally puts each into app hibernation, and shows RAM figures before and after.
 * onViewCreated binds the views, wires the click listeners, reads device memory and probes shell
 * support. The clean button disables itself, opens a blurred progress dialog and queues a
 * ForceStopTask on a single-thread executor. cleanRAM runs one pm list pipeline, then starts a
 * worker thread that stops the packages one at a time and posts progress back through the
 * main-looper handler. The volatile isStopRequested flag is the only way to end that loop early.
 * An exclusion list of package names, kept under ExcludePackages in the GamePrefs
 * SharedPreferences, feeds the grep filters and is edited through two searchable list dialogs,
 * each with a blurred snapshot of the screen faded in behind it.
 */
package com.dranorio.ultdroid;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.blurry.Blurry;

public class ForceStopAppsFragment extends Fragment {
    private TextView txtAvailableRAM, txtTotalRAM, txtUsedRAM;
    private ProgressBar progressBarRAM, progressBar;
    private Button buttonCleanRam, stopButton, btnAddExclude, btnViewExcludes;
    /**
     * The three view arrays and checkboxStates are parallel: index 0 is third-party, 1
     * recommended, 2 all apps and 3 hibernation, matching the order of the findViewById calls in
     * onViewCreated.
     */
    private ImageView[] imageCheckboxes;
    private LinearLayout[] linearLayouts;
    private CardView[] cardViews;
    /**
     * onViewCreated creates one worker thread per view and onDestroyView shuts it down.
     */
    private ExecutorService executorService;
    /**
     * Bound to the main looper, so work from the executor and from the cleaning thread can reach
     * the views only by posting through it.
     */
    private Handler mainHandler;
    private TextView textviewProgress;
    /**
     * Holds the most recent progress dialog and stays null until the first clean; the methods that
     * update it check isShowing first, so late posts after a dismissal do nothing.
     */
    private AlertDialog progressDialog;
    /**
     * Written on the main thread by the stop buttons and read by the cleaning thread on every
     * iteration; volatile makes the write visible to that thread without a lock.
     */
    private volatile boolean isStopRequested = false;
    /**
     * One flag per card, toggled by toggleCheckbox and read by cleanRAM and showProgressDialog to
     * pick the shell pipeline and the dialog title.
     */
    private boolean[] checkboxStates;
    private TextView txtAppHibernationSupport, txtForceStopSupport;

    private ArrayList<String> outputList;
    private OutputAdapter outputAdapter;
    public ForceStopAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_force_stop_apps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtAvailableRAM = view.findViewById(R.id.txt_available_ram);
        txtTotalRAM = view.findViewById(R.id.txt_total_ram);
        txtUsedRAM = view.findViewById(R.id.txt_used_ram);
        progressBarRAM = view.findViewById(R.id.progress_ram);
        buttonCleanRam = view.findViewById(R.id.btn_clean_ram);
        stopButton = view.findViewById(R.id.btn_stop_cleaning);
        textviewProgress = view.findViewById(R.id.textviewProgress);
        progressBar = view.findViewById(R.id.progressBar);
        btnAddExclude = view.findViewById(R.id.btn_exclude_apps);
        btnViewExcludes = view.findViewById(R.id.btn_manage_excluded_apps);

        // The fragment's own stop button starts hidden, while the progress dialog inflates its own
        // stop button with the same id.
        stopButton.setVisibility(View.GONE);
        stopButton.setOnClickListener(new ForceStopClickListener(this, 1));


        imageCheckboxes = new ImageView[]{
                view.findViewById(R.id.checkbox_image_third_party),
                view.findViewById(R.id.checkbox_image_recommended),
                view.findViewById(R.id.checkbox_image_all_apps),
                view.findViewById(R.id.checkbox_image_hibernation)
        };

        linearLayouts = new LinearLayout[]{
                view.findViewById(R.id.layout_third_party),
                view.findViewById(R.id.layout_recommended),
                view.findViewById(R.id.layout_all_apps),
                view.findViewById(R.id.layout_hibernation)
        };

        cardViews = new CardView[]{
                view.findViewById(R.id.card_third_party),
                view.findViewById(R.id.card_recommended),
                view.findViewById(R.id.card_all_apps),
                view.findViewById(R.id.card_hibernation)
        };

        // Sized from the checkbox array, so all four arrays must list their views in the same
        // order and have the same length.
        checkboxStates = new boolean[imageCheckboxes.length];
        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        btnAddExclude.setOnClickListener(new ForceStopClickListener(this, 2));

        btnViewExcludes.setOnClickListener(new ForceStopClickListener(this, 3));


        // Fills the RAM text and bar once, before any cleaning, so there is a baseline to compare
        // with afterwards.
        showMemoryInfo();
        txtAppHibernationSupport = view.findViewById(R.id.check_app_hibernation_support);
        txtForceStopSupport = view.findViewById(R.id.check_force_stop_support);
        // Both shell probes run synchronously here on the main thread, so view setup waits for
        // them to return.
        checkCommandSupport(); // Initiate the command support check

        // Must come after the card and checkbox arrays are filled, because the listeners index
        // into them.
        setupCheckboxSelection();

        buttonCleanRam.setOnClickListener(new ForceStopClickListener(this, 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated makes a new executor for the next view; a queued task still runs first.
        executorService.shutdown();
    }

    /**
     * Each static bridge below takes the fragment, or the views it needs, as arguments and
     * forwards to a private member or a single view call, so code outside an instance can reach
     * that behaviour.
     */
    static void onProgressStopClicked(ForceStopAppsFragment fragment, View v) { fragment.stopAndDismissProgress(); }

    static void onStopClicked(ForceStopAppsFragment fragment, View v) { fragment.stopCleaning(); }

    static void onLoadAppsClicked(ForceStopAppsFragment fragment, View v) { fragment.announceAndLoadApps(); }

    static void onManageExcludedClicked(ForceStopAppsFragment fragment, View v) { fragment.showExcludedPackagesDialog(); }

    static void onCleanRamClicked(ForceStopAppsFragment fragment, View v) { fragment.startCleanRam(); }

    static void runCleanRam(ForceStopAppsFragment fragment) { fragment.cleanRAM(); }

    static void showRamStatsAfterClean(ForceStopAppsFragment fragment) { fragment.finishCleanProgress(); }

    static void onNoCategorySelected(ForceStopAppsFragment fragment) { fragment.showNoCategorySelected(); }

    static void refreshRamStatsBefore(ForceStopAppsFragment fragment) { fragment.showRAMStatsBefore(); }

    static void updateCleanProgressText(ForceStopAppsFragment fragment, int completed, int totalPackages, int progress) { fragment.updateCleanProgressText(completed, totalPackages, progress); }

    /**
     * The three capture bridges differ only in the kind passed to captureBlur, which picks the
     * ForceStopBlurCallback variant.
     */
    static void captureBlurForProgress(ForceStopAppsFragment fragment, ViewGroup rootView, ImageView blurredImageView) { fragment.captureBlur(rootView, blurredImageView, 2); }

    static void captureBlurForExcluded(ForceStopAppsFragment fragment, ViewGroup rootView, ImageView blurredImageView) { fragment.captureBlur(rootView, blurredImageView, 0); }

    static void captureBlurForSelection(ForceStopAppsFragment fragment, ViewGroup rootView, ImageView blurredImageView) { fragment.captureBlur(rootView, blurredImageView, 1); }

    static void showProgressBlur(ForceStopAppsFragment fragment, ImageView blurredImageView, Bitmap bitmap) { fragment.showBlur(blurredImageView, bitmap); }

    static void showExcludedBlur(ForceStopAppsFragment fragment, ImageView blurredImageView, Bitmap bitmap) { fragment.showBlur(blurredImageView, bitmap); }

    static void showSelectionBlur(ForceStopAppsFragment fragment, ImageView blurredImageView, Bitmap bitmap) { fragment.showBlur(blurredImageView, bitmap); }

    static void onProgressDialogDismissed(ForceStopAppsFragment fragment, ImageView blurredImageView, ViewGroup rootView, DialogInterface dialogInterface) { fragment.onProgressDialogDismissed(blurredImageView, rootView); }

    /**
     * Fades the overlay out over 350 ms and hands it to an ImageUpdateTask once the animation
     * ends.
     */
    static void onSelectionDialogDismissed(ViewGroup rootView, ImageView blurredImageView, DialogInterface dialogInterface) {
        blurredImageView.animate().alpha(0f).setDuration(350)
                .withEndAction(new ImageUpdateTask(2, rootView, blurredImageView)).start();
    }

    static void onExcludedDialogDismissed(ViewGroup rootView, ImageView blurredImageView, DialogInterface dialogInterface) {
        blurredImageView.animate().alpha(0f).setDuration(350)
                .withEndAction(new ImageUpdateTask(3, rootView, blurredImageView)).start();
    }

    static void removeSelectionBlurView(ViewGroup rootView, ImageView blurredImageView) { rootView.removeView(blurredImageView); }

    static void removeExcludedBlurView(ViewGroup rootView, ImageView blurredImageView) { rootView.removeView(blurredImageView); }

    static void removeProgressBlurView(ViewGroup rootView, ImageView blurredImageView) { rootView.removeView(blurredImageView); }

    static void onSelectionItemClicked(ForceStopAppsFragment fragment, AppAdapter adapter, AdapterView<?> parent, View view, int position, long id) { fragment.handleAppSelection(adapter.getItem(position)); }

    static void dismissRemoveDialog(AlertDialog alertDialog, View v) { alertDialog.dismiss(); }

    private void announceAndLoadApps() {
        // The toast shows at once, while the AsyncTask scans installed apps off the main thread
        // before opening the selection dialog.
        Toast.makeText(requireContext(), "Please wait while the app list loads", Toast.LENGTH_SHORT).show();
        loadInstalledApps();
    }

    private void startCleanRam() {
        // The button is disabled before anything else, so a second tap cannot start another run
        // while one is in flight.
        buttonCleanRam.setEnabled(false);
        // Cleared before the task is queued; otherwise a stop left over from the previous run
        // would end the new loop on its first check.
        isStopRequested = false;
        showProgressDialog();
        executorService.execute(new ForceStopTask(this, 0));
    }

    private void stopAndDismissProgress() {
        // The flag is set before dismiss, so the cleaning thread exits at its next check, and the
        // dismiss listener then fades the blur and re-enables the clean button.
        isStopRequested = true;
        progressDialog.dismiss();
    }

    /**
     * The three overlays (progress, selection, excluded) blur the same way; kind is the
     * ForceStopBlurCallback kind that fades the result in.
     */
    private void captureBlur(ViewGroup rootView, ImageView blurredImageView, int kind) {
        // Blurry scales the captured root view down by a factor of 6 and blurs it with radius 10
        // off the main thread, then hands the bitmap to the callback's done method.
        Blurry.with(requireContext()).radius(10).sampling(6).async().capture(rootView).getAsync(new ForceStopBlurCallback(this, blurredImageView, kind)::done);
    }

    private void showBlur(ImageView blurredImageView, Bitmap bitmap) {
        // Wraps the bitmap with the fragment's resources, then fades the overlay from its starting
        // alpha of 0 to fully opaque over 350 ms.
        blurredImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        blurredImageView.setVisibility(View.VISIBLE);
        blurredImageView.animate().alpha(1f).setDuration(350).start();
    }

    private void onProgressDialogDismissed(ImageView blurredImageView, ViewGroup rootView) {
        blurredImageView.animate().alpha(0f).setDuration(350)
                .withEndAction(new ImageUpdateTask(4, rootView, blurredImageView)).start();
        // Every path that dismisses the progress dialog, whether stop, finish or no category
        // selected, ends here, so the clean button is always given back.
        buttonCleanRam.setEnabled(true);
    }

    private void checkCommandSupport() {
        // Support counts as present when ShellCommandUtil returns an empty string for the
        // pipeline; any returned text marks that feature as not supported.
        String hibernationSupport = ShellCommandUtil.runCommand("cmd -l | grep -q 'app_hibernation'");
        boolean supportsHibernation = hibernationSupport.isEmpty();

        String forceStopSupport = ShellCommandUtil.runCommand("am -h | grep -q 'force-stop'");
        boolean supportsForceStop = forceStopSupport.isEmpty();

        txtAppHibernationSupport.setText(supportsHibernation ? "App Hibernation Status: SUPPORTED" : "App Hibernation Status: NOT SUPPORTED");
        txtForceStopSupport.setText(supportsForceStop ? "Force Stop Status: SUPPORTED" : "Force Stop Status: NOT SUPPORTED");
    }


    /**
     * Builds one filtered package list, then force-stops each entry on a fresh thread. All view
     * work is posted through mainHandler, so this can run on the executor's thread.
     */
    private void cleanRAM() {
        String combinedExcludePatterns = getCombinedExcludePatterns();
        String userExcludePatterns = getUserExcludePatterns();

        StringBuilder commandBuilder = new StringBuilder();

        // Probed again on every run instead of reading the label, and used only to decide whether
        // set-state commands are sent.
        String hibernationSupport = ShellCommandUtil.runCommand("cmd -l | grep -q 'app_hibernation'");
        boolean supportsHibernation = hibernationSupport.isEmpty();

        // Only the three category cards choose packages; hibernation on its own posts the
        // no-category task and returns before any shell listing.
        if (!checkboxStates[0] && !checkboxStates[1] && !checkboxStates[2]) {
            mainHandler.post(new ForceStopTask(this, 2));
            return;
        }

        // Third-party list minus user exclusions and the app itself. For example, with the user
        // set {com.foo.bar} the filter is grep -Ev "com\.foo\.bar|ultdroid|shizuku"; with an empty
        // set it is just "ultdroid|shizuku". cut then keeps the text after the colon of each
        // "package:name" line.
        if (checkboxStates[0]) {
            commandBuilder.append("pm list packages -3 | grep -Ev \"")
                    .append(userExcludePatterns)
                    .append(userExcludePatterns.isEmpty() ? "" : "|")
                    .append("ultdroid|shizuku\" | cut -f 2 -d ':'\n");
        }

        // Filters every package through the fixed vendor and system list. That list already
        // includes the user entries, and they are appended once more after a "|" only when the
        // user set is not empty.
        if (checkboxStates[1]) {
            commandBuilder.append("pm list packages | grep -Ev \"")
                    .append(combinedExcludePatterns)
                    .append(userExcludePatterns.isEmpty() ? "" : "|")
                    .append(userExcludePatterns)
                    .append("\" | cut -f 2 -d ':'\n");
        }

        // Every package except the user's exclusions, this app, the helper named shizuku, webview,
        // the media provider module and gms.
        if (checkboxStates[2]) {
            commandBuilder.append("pm list packages | grep -Ev \"")
                    .append(userExcludePatterns)
                    .append(userExcludePatterns.isEmpty() ? "" : "|")
                    .append("ultdroid|shizuku|webview|com\\.google\\.android\\.providers\\.media\\.module|gms\" | cut -f 2 -d ':'\n");
        }

        // toggleCheckbox keeps at most one of cards 0–2 selected, so the builder holds exactly one
        // pipeline line here.
        String filteredPackageOutput = ShellCommandUtil.runCommand(commandBuilder.toString());
        // Empty output splits into a single empty string, so totalPackages is 1. The loop skips
        // that entry, completed stays 0 and no progress update is posted.
        String[] packages = filteredPackageOutput.split("\n");

        int totalPackages = packages.length;
        mainHandler.post(new ForceStopTask(this, 3));
        // This reset is posted before the worker thread starts, so on the main looper it always
        // runs before any progress update from that thread.
        mainHandler.post(() -> resetProgressBar(totalPackages));

        // The loop runs on its own thread, so the executor's thread returns as soon as it is
        // started.
        new Thread(() -> {
            int completed = 0;

            for (String pkg : packages) {
                if (isStopRequested) break;

                // cut has already removed the prefix; the replace and trim also drop any leftover
                // prefix, surrounding spaces or carriage returns.
                String packageName = pkg.replace("package:", "").trim();
                if (packageName.isEmpty()) continue;

                ShellCommandUtil.runCommand("am force-stop " + packageName);

                // Hibernation is applied only when the shell probe succeeded and card 3 is set.
                if (supportsHibernation && checkboxStates[3]) {
                    ShellCommandUtil.runCommand("cmd app_hibernation set-state " + packageName + " true");
                }

                completed++;
                // The float division avoids integer truncation to zero: 3 done out of 12 gives
                // 0.25 × 100 = 25, and 12 out of 12 gives 100.
                int progress = (int) ((completed / (float) totalPackages) * 100);
                mainHandler.post(new FragmentArgsTask(this, completed, totalPackages, progress, 2));

                // Small delay to make the progress visible
                try {
                    // Each package costs at least 50 ms, so 200 packages take 10 seconds or more.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop moves on to the next package.
                    e.printStackTrace();
                }
            }

            // Posted whether the loop ran out or broke early on the stop flag.
            mainHandler.post(new ForceStopTask(this, 1));
        }).start();
    }

    private void showNoCategorySelected() {
        Toast.makeText(requireContext(), "Please select at least one app category to clean", Toast.LENGTH_SHORT).show();
        buttonCleanRam.setEnabled(true);
        // The dialog that startCleanRam already opened is dismissed here, and its dismiss listener
        // removes the blur.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the fixed system and vendor alternation followed by each user-excluded package,
     * joined with "|". For example, {com.foo.bar} appends "|com\.foo\.bar".
     */
    private String getCombinedExcludePatterns() {
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        Set<String> userExcludedPackages = prefs.getStringSet("ExcludePackages", new HashSet<>());

        // Start with the predefined exclusions
        StringBuilder patterns = new StringBuilder(
                "settings|storage|system|systemui|ultdroid|webview|shizuku|dranorio|com\\.dranorio\\.ultdroid|com\\.google\\.android\\.providers\\.media\\.module|media|telephony|dialer|wallpaper|miui|com\\.android\\.shell|gms|mediatek|transsion|vivo|itel|xiaomi|oppo|telecom|unisoc|huawei|oplus|coloros|mediatek"
        );

        // Add user excluded packages to the exclusion pattern
        for (String packageName : userExcludedPackages) {
            // Dots are escaped because an unescaped dot in grep -E matches any character, so
            // com.foo would also match comxfoo.
            patterns.append("|").append(packageName.replace(".", "\\."));
        }

        return patterns.toString();
    }

    // Builds a grep pattern from the user excluded packages only
    private String getUserExcludePatterns() {
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        Set<String> userExcludedPackages = prefs.getStringSet("ExcludePackages", new HashSet<>());

        // An empty result lets callers test isEmpty and leave out the "|" separator before their
        // own patterns.
        if (userExcludedPackages.isEmpty()) {
            return "";
        }

        StringBuilder patterns = new StringBuilder();
        boolean first = true;
        // HashSet order is unspecified, which does not matter for an alternation; the first flag
        // keeps the separator from being placed before the first entry.
        for (String packageName : userExcludedPackages) {
            if (!first) {
                patterns.append("|");
            }
            patterns.append(packageName.replace(".", "\\."));
            first = false;
        }

        return patterns.toString();
    }


    private void showMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // Dividing the byte counts by 1048576 (2^20) gives whole megabytes, truncated; 2147483648
        // bytes shows as 2048 MB.
        long availableRAM = memoryInfo.availMem / 1048576L;
        long totalRAM = memoryInfo.totalMem / 1048576L;

        txtAvailableRAM.setText("Available RAM: " + availableRAM + " MB");
        txtTotalRAM.setText("Total RAM: " + totalRAM + " MB");
        txtUsedRAM.setText("Used RAM: " + (totalRAM - availableRAM) + " MB");

        // The bar shows the share that is available, not the share used: 2048 MB free of 8192 MB
        // gives (2048 × 100) / 8192 = 25.
        int progress = (int) ((availableRAM * 100) / totalRAM);
        progressBarRAM.setProgress(progress);
    }

    private void setupCheckboxSelection() {
        for (int i = 0; i < imageCheckboxes.length; i++) {
            final int index = i;
            // Copied into a final local so each lambda keeps its own card index rather than the
            // loop variable.
            cardViews[i].setOnClickListener(v -> toggleCheckbox(index));
        }
    }

    private void toggleCheckbox(int index) {
        // Cards 0–2 act as radio buttons: tapping one clears the other two. Card 3, hibernation,
        // stays independent of them.
        if (index < 3) {
            for (int i = 0; i < 3; i++) {
                if (i != index) {
                    checkboxStates[i] = false;
                    imageCheckboxes[i].clearColorFilter();
                    imageCheckboxes[i].setBackgroundResource(R.drawable.rounded_corners_checkboxes);
                    linearLayouts[i].setBackgroundResource(R.drawable.rounded_corners);
                }
            }
        }

        // Flipping rather than setting means tapping a selected card deselects it, so none of the
        // categories may be selected.
        checkboxStates[index] = !checkboxStates[index];
        if (checkboxStates[index]) {
            imageCheckboxes[index].setColorFilter(getResources().getColor(R.color.neon_orange));
            imageCheckboxes[index].setBackgroundResource(R.drawable.rounded_corners_checkboxes_white);
            linearLayouts[index].setBackgroundResource(R.drawable.toggle_button_change_renderer);
        } else {
            imageCheckboxes[index].clearColorFilter();
            imageCheckboxes[index].setBackgroundResource(R.drawable.rounded_corners_checkboxes);
            linearLayouts[index].setBackgroundResource(R.drawable.rounded_corners);
        }
    }


    private void showRAMStatsBefore() {
        showMemoryInfo();
    }

    /**
     * The bar's max is the package count, not 100, because updates set the completed count
     * directly; the text starts at 0%.
     */
    private void resetProgressBar(int totalPackages) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The views are looked up in the dialog, not in the fragment's fields of the same
            // name, because the dialog inflates its own copies.
            ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
            TextView textviewProgress = progressDialog.findViewById(R.id.textviewProgress);

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(totalPackages);
            progressBar.setProgress(0);

            textviewProgress.setVisibility(View.VISIBLE);
            textviewProgress.setText("0%");
        }
    }

    private void updateCleanProgressText(int completed, int totalPackages, int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
            TextView textviewProgress = progressDialog.findViewById(R.id.textviewProgress);

            progressBar.setProgress(completed);
            // progress_format receives the completed count, the total and the percentage, in that
            // order.
            String message = getString(R.string.progress_format, completed, totalPackages, progress);
            textviewProgress.setText(message);
        }
    }

    private void showRAMStatsAfter() {
        showMemoryInfo();
    }

    private void finishCleanProgress() {
        // If stop already dismissed the dialog, isShowing is false and the RAM text is not
        // refreshed by this call.
        if (progressDialog != null && progressDialog.isShowing()) {
            ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
            TextView textviewProgress = progressDialog.findViewById(R.id.textviewProgress);

            progressBar.setVisibility(View.VISIBLE);
            textviewProgress.setVisibility(View.VISIBLE);

            showRAMStatsAfter();
            progressDialog.dismiss();
        }
    }

    private void stopCleaning() {
        isStopRequested = true;
    }

    // Method to add a package to the exclusion list
    private void addExcludePackage(String packageName) {
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back; adding a duplicate name leaves the set unchanged.
        Set<String> excludedPackages = new HashSet<>(prefs.getStringSet("ExcludePackages", new HashSet<>()));
        excludedPackages.add(packageName);
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so
        // later reads in this fragment see the change.
        prefs.edit().putStringSet("ExcludePackages", excludedPackages).apply();
    }

    // Method to remove a package from the exclusion list
    private void removeExcludePackage(String packageName) {
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        Set<String> excludedPackages = new HashSet<>(prefs.getStringSet("ExcludePackages", new HashSet<>()));
        excludedPackages.remove(packageName);
        prefs.edit().putStringSet("ExcludePackages", excludedPackages).apply();
    }

    private void showProgressDialog() {

        // android.R.id.content is the activity's content root, so the overlay covers the whole
        // screen below the action bar.
        ViewGroup rootView = requireActivity().findViewById(android.R.id.content);


        ImageView blurredImageView = new ImageView(requireContext());
        blurredImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurredImageView.setAlpha(0f);
        // Adding at the child count places the overlay last, so it draws above every other child.
        rootView.addView(blurredImageView, rootView.getChildCount());

        // Posted, so the capture runs after the current message, when the new overlay is already
        // attached.
        rootView.post(new ForceStopImageTask(this, rootView, blurredImageView, 0));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View dialogView = inflater.inflate(R.layout.dialog_force_stop_progress, null);
        builder.setView(dialogView);
        // Not cancelable: back presses and taps outside do not dismiss it, so it closes only from
        // its stop button or from code.
        builder.setCancelable(false);

        TextView forceStopTitle = dialogView.findViewById(R.id.force_stop_title);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView textView = dialogView.findViewById(R.id.textviewProgress);
        Button btnStop = dialogView.findViewById(R.id.btn_stop_cleaning);

        // The title follows the first selected category; with none selected it is just the prefix,
        // and the no-category path dismisses the dialog soon after.
        String title = "Force Stopping ";
        if (checkboxStates[0]) {
            title += "Third-Party Apps";
        } else if (checkboxStates[1]) {
            title += "Recommended Apps";
        } else if (checkboxStates[2]) {
            title += "All Apps";
        }
        forceStopTitle.setText(title);

        btnStop.setOnClickListener(new ForceStopClickListener(this, 0));

        progressDialog = builder.create();

        if (progressDialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            progressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        progressDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(progressDialog.getWindow().getAttributes());

        // The width is applied after show() at 80% of the screen; on a 1080-pixel-wide display
        // that is 864 pixels.
        int width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        layoutParams.width = width;
        progressDialog.getWindow().setAttributes(layoutParams);

        progressDialog.setOnDismissListener(new DialogDismissListener(this, blurredImageView, rootView, 2));
    }




    /**
     * Opens a searchable list of launchable apps over a blurred backdrop; tapping a row adds that
     * app to the exclusion list.
     */
    private void showAppSelectionDialog(ArrayList<AppModel> appList) {

        ViewGroup rootView = requireActivity().findViewById(android.R.id.content);


        ImageView blurredImageView = new ImageView(requireContext());
        blurredImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurredImageView.setAlpha(0f); // Start fully transparent
        rootView.addView(blurredImageView, rootView.getChildCount());

        rootView.post(new ForceStopImageTask(this, rootView, blurredImageView, 2));


        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View dialogView = inflater.inflate(R.layout.dialog_custom_title_exclude_apps, null);
        builder.setView(dialogView);

        SearchView searchView = dialogView.findViewById(R.id.search_view);
        ListView listView = dialogView.findViewById(R.id.list_view);

        // Customize search view
        View searchSrcText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchSrcText instanceof EditText) {
            EditText searchEditText = (EditText) searchSrcText;
            int hintColor = ContextCompat.getColor(requireContext(), R.color.hint_color);
            int textColor = ContextCompat.getColor(requireContext(), R.color.white);
            searchEditText.setHintTextColor(hintColor);
            searchEditText.setTextColor(textColor);
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.gemunulibre);
            if (typeface != null) {
                searchEditText.setTypeface(typeface);
            }
        }

        AppAdapter adapter = new AppAdapter(requireContext(), appList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FragmentItemClickListener(this, adapter, 1));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves the default handling in place, since filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs the adapter's filter on every keystroke; an empty query gives the filter an
                // empty string.
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        int width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setOnDismissListener(new DismissImageHandler(4, rootView, blurredImageView));
    }


    private void handleAppSelection(AppModel selectedApp) {
        // Handle the selection of an app
        if (!isPackageAlreadyExcluded(selectedApp.getPackageName())) {
            addExcludePackage(selectedApp.getPackageName());
            Toast.makeText(requireContext(), selectedApp.getAppName() + " added to exclusion list", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), selectedApp.getAppName() + " already excluded", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadInstalledApps() {
        new LoadAppsTask().execute();
    }

    /**
     * Declared as an inner class so it can call the fragment's methods. doInBackground runs on a
     * background thread and onPostExecute runs on the main thread, where the dialog can be shown.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppModel>> {

        private LoadAppsTask() {
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public ArrayList<AppModel> doInBackground(Void... voids) {
            return getLaunchableApps();
        }

        @Override
        public void onPostExecute(ArrayList<AppModel> appList) {

            showAppSelectionDialog(appList);
        }

        /**
         * Keeps only packages that have a launcher intent, so packages with no launcher entry
         * cannot be picked; labels and icons load here, off the main thread.
         */
        private ArrayList<AppModel> getLaunchableApps() {
            PackageManager pm = requireContext().getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            ArrayList<AppModel> appList = new ArrayList<>();

            for (ApplicationInfo appInfo : packages) {
                if (pm.getLaunchIntentForPackage(appInfo.packageName) != null) {
                    String appName = appInfo.loadLabel(pm).toString();
                    String packageName = appInfo.packageName;
                    Drawable icon = appInfo.loadIcon(pm);
                    appList.add(new AppModel(appName, packageName, icon));
                }
            }

            return appList;
        }
    }

    /**
     * Shows the stored exclusions as a list; tapping one asks for confirmation before removing it.
     */
    private void showExcludedPackagesDialog() {
        ViewGroup rootView = requireActivity().findViewById(android.R.id.content);


        ImageView blurredImageView = new ImageView(requireContext());
        blurredImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurredImageView.setAlpha(0f); // Start fully transparent
        rootView.addView(blurredImageView, rootView.getChildCount());

        rootView.post(new ForceStopImageTask(this, rootView, blurredImageView, 1));

        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // Copied so the loop iterates a private set rather than the instance SharedPreferences
        // returned.
        Set<String> excludedPackages = new HashSet<>(prefs.getStringSet("ExcludePackages", new HashSet<>()));

        ArrayList<AppModel> appList = new ArrayList<>();
        PackageManager packageManager = requireContext().getPackageManager();

        // Names that are no longer installed throw NameNotFoundException and are left out of the
        // list, though they stay in the stored set.
        for (String packageName : excludedPackages) {
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                String appName = appInfo.loadLabel(packageManager).toString();
                Drawable icon = appInfo.loadIcon(packageManager);
                appList.add(new AppModel(appName, packageName, icon));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // With nothing to show, the overlay is removed at once instead of faded out, because no
        // dialog is created to dismiss it.
        if (appList.isEmpty()) {
            Toast.makeText(requireContext(), "No packages excluded.", Toast.LENGTH_SHORT).show();
            rootView.removeView(blurredImageView);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View dialogView = inflater.inflate(R.layout.dialog_custom_title_exclude_apps, null);
        builder.setView(dialogView);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText("Manage Excluded Apps");

        SearchView searchView = dialogView.findViewById(R.id.search_view);
        ListView listView = dialogView.findViewById(R.id.list_view);



        AppAdapter adapter = new AppAdapter(requireContext(), appList);
        listView.setAdapter(adapter);


        // Created before the listener so the lambda can capture it and pass it on for closing.
        AlertDialog dialog = builder.create();  // Create the dialog before setting the listener

        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppModel selectedApp = adapter.getItem(position);
            showRemovePackageDialog(selectedApp.getPackageName(), selectedApp.getAppName(), dialog); // Pass the dialog
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        int width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);

        // The dismiss handler gets kind 3 here, while the selection dialog's handler gets kind 4.
        dialog.setOnDismissListener(new DismissImageHandler(3, rootView, blurredImageView));
    }

    // Shows a dialog to confirm removal of a package
    private void showRemovePackageDialog(String packageName, String appName, AlertDialog selectionDialog) {
        View customLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_game_removal_confirmation, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setView(customLayout)
                .setCancelable(false);

        TextView dialogTitle = customLayout.findViewById(R.id.dialog_title);
        dialogTitle.setText("Remove " + appName + " from Exclusion ?");

        TextView description = customLayout.findViewById(R.id.dialog_message);
        description.setText("You can add " + appName + " to the exclusion list again anytime you want");

        TextView button = customLayout.findViewById(R.id.button_grant);
        button.setText("Remove " + appName);

        AlertDialog alertDialog = builder.create();

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        Button grantButton = customLayout.findViewById(R.id.button_grant);
        Button cancelButton = customLayout.findViewById(R.id.button_cancel);

        // Removal is followed by dismissing both dialogs and rebuilding, so the list reflects the
        // new set; if that was the last entry, the rebuild shows the "No packages excluded." toast
        // instead.
        grantButton.setOnClickListener(v -> {
            removeExcludePackage(packageName);
            Toast.makeText(requireContext(), appName + " removed from exclusion list", Toast.LENGTH_SHORT).show();
            alertDialog.dismiss(); // Close the confirmation dialog
            selectionDialog.dismiss(); // Close the package selection dialog
            showExcludedPackagesDialog(); // Refresh the excluded packages dialog
        });

        cancelButton.setOnClickListener(new DialogDismissClickListener(alertDialog, 0));

        alertDialog.show();

        if (alertDialog.getWindow() != null) {
            int dialogMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            // The dialog spans the screen minus a margin on each side; with a 1080-pixel screen
            // and a 32-pixel margin it is 1016 pixels wide.
            int width = getResources().getDisplayMetrics().widthPixels - 2 * dialogMargin;
            alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }



    private boolean isPackageAlreadyExcluded(String packageName) {
        SharedPreferences prefs = requireContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        // Read-only access, so the returned set is used directly without copying.
        Set<String> excludedPackages = prefs.getStringSet("ExcludePackages", new HashSet<>());
        return excludedPackages.contains(packageName);
    }

}
