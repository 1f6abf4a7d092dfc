/*
 * Lists the games saved in shared preferences and lets the user preload or evict each game's files
 * (native libraries, base APK and OBB files) in the page cache with a vmtouch binary copied out of
 * the app's assets. onCreateView builds the views, installs the binary and loads the games. A tap
 * on a game opens a confirmation dialog over a blurred copy of the screen, and its buttons start a
 * ProcessTask thread; the Evict All button starts a ProcessAllTask thread. Both threads run shell
 * commands and post progress lines to the UI thread, where they are appended to a scrolling log.
 * The threads write isProcessing and currentAppPackage, and the click handlers, the dialog and the
 * game list's adapter read them to block or allow new work.
 */
package com.dranorio.ultdroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * The inner task classes are non-static, so they read and write this fragment's fields
 * (outputList, addedGames, vmtouchPath and the two processing flags) directly from their own
 * threads.
 */
public class PreloaderFragment extends Fragment {
    private ListView listViewGames;
    private CardView recyclerCardView;
    private RecyclerView outputRecyclerView;
    private MaterialButton evictAllButton;
    /**
     * Backs OutputAdapter. Every change is followed by notifyDataSetChanged, and the background
     * threads change it only through runnables posted with runOnUiThread.
     */
    private List<String> outputList;
    private OutputAdapter outputAdapter;
    private AppAdapterPreloader appAdapter;
    /**
     * Loaded once in onCreateView and handed to the list adapter, so a ListView position is also
     * an index into this list; both task threads iterate it.
     */
    private ArrayList<AppModel> addedGames;
    /**
     * Absolute path of the vmtouch binary, or the empty string when setup failed; the single-app
     * dialog handlers check for empty before starting a task.
     */
    private String vmtouchPath;
    private static final String TAG = "PreloaderFragment";
    /**
     * Volatile because the task threads write it and the UI thread reads it, so each side sees the
     * other's latest value.
     */
    private volatile boolean isProcessing = false;
    /**
     * Package the running task is working on, or null when idle; ProcessAllTask changes it once
     * per app during a batch.
     */
    private String currentAppPackage = null;

    private void captureAndBlur(ViewGroup rootView, ImageView overlay) {
        // Asynchronous Blurry capture: the root view is downsampled by 6 and blurred with radius
        // 10 off the main thread, and the finished bitmap is handed to a BlurImageCallback built
        // from this fragment and the overlay.
        Blurry.with(requireContext())
                .radius(10) // Radius of the blur (adjust as needed)
                .sampling(6) // Downsampling factor for performance
                .async() // Process in background thread
                .capture(rootView)
                .getAsync(new BlurImageCallback(this, overlay, 2)::done);
    }

    private void showBlurredBitmap(ImageView overlay, Bitmap bitmap) {
        // Show the blurred bitmap with a fade-in
        overlay.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        // The overlay is created at alpha 0, so making it visible alone shows nothing; the
        // animation then fades it to fully opaque over 350 ms.
        overlay.setVisibility(View.VISIBLE);
        overlay.animate().alpha(1f).setDuration(350).start();
    }

    private int dpToPx(int dp) {
        // Scales by the display density and rounds to the nearest pixel, e.g. 16 dp at density
        // 2.75 gives 44.0, so 44 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and replaces each inner quote with close-quote, escaped
        // quote, reopen-quote, so the shell sees one literal word: it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters below: outputList and its adapter are created before setupVmtouchBinary
        // and loadAddedGames, because both append messages to the log, and the games are loaded
        // before the list click listener and the height calculation, which needs an adapter and
        // returns early without one.
        View view = inflater.inflate(R.layout.fragment_preloader, container, false);

        // Remove back button
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                // Hides the up arrow, so this screen offers no back navigation through the action
                // bar.
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setHomeButtonEnabled(false);
            }
        }

        // Setup UI components
        listViewGames = view.findViewById(R.id.listview_games);
        recyclerCardView = view.findViewById(R.id.preloader_recycler_view_card);
        outputRecyclerView = view.findViewById(R.id.output_recycler_view);
        evictAllButton = view.findViewById(R.id.button_evict_all);

        // Setup RecyclerView
        outputList = new ArrayList<>();
        outputAdapter = new OutputAdapter(outputList);
        outputRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each new log line is one row in this vertical list, and the card around it is fixed at
        // 30% of the screen height below, so the list scrolls inside the card.
        outputRecyclerView.setAdapter(outputAdapter);

        // Dynamically calculate 30% of the screen height
        limitCardViewHeightDynamically(recyclerCardView, 0.30f);

        // Initialize vmtouch
        vmtouchPath = setupVmtouchBinary();

        // Load added games
        loadAddedGames();

        // Setup ListView item click
        setupListView();

        // Setup Evict All Button
        evictAllButton.setOnClickListener(new DispatchingClickListener(this, 7));

        // Set the height of the ListView based on the content after loading games
        setListViewHeightBasedOnChildren(listViewGames);

        // The returned view is not attached to the container, as inflate was called with
        // attachToRoot false; the fragment manager attaches it.
        return view;
    }

    private void onEvictAllClicked(View v) {
        // isProcessing is set here and by a running task, so this rejects a second batch while
        // one is still active, even before its thread has started.
        if (isProcessing) {
            outputList.add("Operation in progress. Please wait.");
            outputAdapter.notifyDataSetChanged();
            // Scrolling to size minus one keeps the newest line in view; the list is never empty
            // here, since a line was just added.
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        } else if (!addedGames.isEmpty()) {
            // The batch is always created in evict mode here; isProcessing is set before start, so
            // a tap made before the thread reaches run is already rejected.
            ProcessAllTask task = new ProcessAllTask(false); // false for evict
            isProcessing = true;
            task.start();
        } else {
            outputList.add("No apps to evict.");
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        }
    }

    /**
     * Sizes the ListView to its rows so it can sit in a scrolling parent without its own scroll,
     * up to 40% of the screen height.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        AppAdapterPreloader adapter = (AppAdapterPreloader) listView.getAdapter();
        if (adapter == null) {
            return;
        }

        // The cap is 40% of the screen height, e.g. 2400 px gives 960 px.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.40f);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Measuring with 0, 0 (unspecified) gives each row its natural height; the loop stops
            // as soon as the running total reaches the cap.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            if (totalHeight >= maxHeight) {
                totalHeight = maxHeight;
                break;
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();

        // Adds one divider between rows, at most five. Example: 3 rows of 120 px and a 2 px
        // divider give min(2, 5) * 2 + 360 = 364 px; 20 rows of 120 px on a 2400 px screen stop at
        // 960 px and add 5 * 2 for 970 px.
        params.height = Math.max(0, Math.min(adapter.getCount() - 1, 5)) * dividerHeight + totalHeight;

        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    private void limitCardViewHeightDynamically(CardView cardView, float percentage) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels; // Get screen height
        // Example: a 2400 px tall screen with 0.30 gives 720 px.
        int maxHeight = (int) (screenHeight * percentage); // Calculate the given fraction of the screen height

        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Sets a fixed height, not a maximum, so the card stays this tall even when the log holds
        // few lines.
        params.height = maxHeight; // Set the height to that fraction of the screen
        cardView.setLayoutParams(params);
        cardView.requestLayout();
    }

    private void loadAddedGames() {
        // Never null: getAddedGamesFromPreferences returns an empty list when nothing is stored or
        // parsing yields null.
        addedGames = getAddedGamesFromPreferences();

        // Debug logging
        Log.d(TAG, "Loaded " + addedGames.size() + " games from preferences");

        for (AppModel game : addedGames) {
            Log.d(TAG, "App: " + game.getAppName() + ", Package: " + game.getPackageName());
        }

        // The adapter queries the current processing state and the package being processed
        appAdapter = new AppAdapterPreloader(getContext(), addedGames,
                new PreloaderSupplier(this, 0),
                new PreloaderSupplier(this, 1));

        // The adapter receives the same list object as addedGames, which is what lets
        // onGameItemClick use the click position as an index into it.
        listViewGames.setAdapter(appAdapter);

        // The first log line reports the count; the caller's setListViewHeightBasedOnChildren then
        // sizes the list from this adapter.
        if (addedGames.isEmpty()) {
            outputList.add("No games added to preload.");
        } else {
            outputList.add("Loaded " + addedGames.size() + " games.");
        }
        outputAdapter.notifyDataSetChanged();
    }

    private void setupListView() {
        listViewGames.setOnItemClickListener(new ItemClickDispatcher(this, 3));
    }

    /**
     * Works out whether the tapped game may open its dialog while a task is running.
     */
    private void onGameItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Allow clicking only if no process is running or if it's the current app
        if (isProcessing && !addedGames.get(position).getPackageName().equals(currentAppPackage)) {
            outputList.add("Operation in progress. Please wait.");
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        } else {
            showPreloadConfirmationDialog(addedGames.get(position));
        }
    }

    /**
     * Returns the binary's absolute path, or the empty string on any failure. The asset is copied
     * only when no file exists yet, so a file already at that path is reused as is.
     */
    private String setupVmtouchBinary() {
        File vmtouchFile = new File("/data/local/tmp/vmtouch_android");
        File directory = new File("/data/local/tmp");

        if (!vmtouchFile.exists()) {
            try {
                if (!directory.exists()) {
                    // mkdirs returns false when the directory could not be made; the method then
                    // gives up with an empty path.
                    if (!directory.mkdirs()) {
                        outputList.add("Error: Failed to create directory /data/local/tmp");
                        Log.e(TAG, "Failed to create directory /data/local/tmp");
                        return "";
                    }
                }

                // Copy vmtouch_android from assets
                try (InputStream inputStream = getContext().getAssets().open("vmtouch_android");
                     FileOutputStream outputStream = new FileOutputStream(vmtouchFile)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at end of stream, and only the bytes actually read are
                    // written, so a short final chunk is copied exactly.
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                }

                // Set executable permissions
                if (!vmtouchFile.setExecutable(true)) {
                    outputList.add("Error: Failed to set executable permissions for /data/local/tmp/vmtouch_android");
                    Log.e(TAG, "Failed to set executable permissions for /data/local/tmp/vmtouch_android");
                    // A copied file that cannot be marked executable is reported, and the empty
                    // path disables the single-app actions.
                    return "";
                }
            } catch (IOException e) {
                // A partly written copy would be taken as the binary next time.
                vmtouchFile.delete();
                outputList.add("Error setting up vmtouch: " + e.getMessage() + ". Please ensure vmtouch_android is included in the app's assets.");
                Log.e(TAG, "Error setting up vmtouch: " + e.getMessage(), e);
                // Only this branch refreshes the log; on the earlier failures the lines are added
                // but shown when loadAddedGames later calls notifyDataSetChanged.
                outputAdapter.notifyDataSetChanged();
                outputRecyclerView.scrollToPosition(outputList.size() - 1);
                return "";
            }
        }
        // Reached both after a fresh copy and when the file already existed; the exists check
        // covers both cases.
        return vmtouchFile.exists() ? vmtouchFile.getAbsolutePath() : "";
    }

    /**
     * Shows a custom dialog for one game over a blurred overlay; the overlay is added before the
     * dialog and removed by the dialog's dismiss listener.
     */
    private void showPreloadConfirmationDialog(final AppModel app) {
        // Get the root view of the activity
        ViewGroup rootView = requireActivity().findViewById(android.R.id.content);
        // Create an ImageView overlay for the blurred screenshot
        ImageView overlay = new ImageView(requireContext());
        overlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setAlpha(0f);
        // Adding at index getChildCount puts the overlay last, so it draws above all other content
        // in the activity.
        rootView.addView(overlay, rootView.getChildCount());

        // Capture and blur the background
        // Posted so that the capture happens after the current layout pass, when the root view
        // has its size.
        rootView.post(new androidx.room.DispatchingArgsRunnable(this, 8, rootView, overlay));

        // Inflate the custom dialog layout
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_preload_confirmation, null);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        String appName = app.getAppName() != null ? app.getAppName() : "Unknown App";
        // Names longer than 12 characters move to a second line: "Subway Surfers" (14 characters)
        // gives "Manage Preloading for" then a line break and the name.
        String dynamicTitle = appName.length() > 12 ? "Manage Preloading for\n" : "Manage Preloading for ";
        dynamicTitle += appName;
        dialogTitle.setText(dynamicTitle);

        // Create dialog
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(false)
                .create();

        // Make dialog background transparent
        if (dialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show over the
            // blurred overlay.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Set up buttons
        Button grantButton = dialogView.findViewById(R.id.button_grant);
        Button evictButton = dialogView.findViewById(R.id.button_evict);
        // The dialog was built non-cancelable, so back presses and outside taps do not close it;
        // only these three buttons do.
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);

        // Only change button text
        grantButton.setText("Preload App");
        evictButton.setText("Unload App");

        // Update button states based on process status
        grantButton.setEnabled(!isProcessing || app.getPackageName().equals(currentAppPackage));
        // When idle both buttons are enabled; while another app is being processed both are
        // disabled.
        evictButton.setEnabled(!isProcessing || app.getPackageName().equals(currentAppPackage));

        // If this app is being processed, only allow unloading it
        if (isProcessing && app.getPackageName().equals(currentAppPackage)) {
            // Within this branch isProcessing is true, so these lines disable Preload and enable
            // Unload for the app currently being processed.
            grantButton.setEnabled(!isProcessing);
            evictButton.setEnabled(isProcessing);
        }

        // Preload and unload use one listener class, told apart by the last argument, and each
        // gets the app and the dialog so it can dismiss it.
        grantButton.setOnClickListener(new PreloaderDialogClickListener(this, app, dialog, 0));

        evictButton.setOnClickListener(new PreloaderDialogClickListener(this, app, dialog, 1));

        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 2));

        // Remove the overlay when dialog is dismissed
        dialog.setOnDismissListener(new DismissImageHandler(9, rootView, overlay));

        // The window exists fully only after show, so the width is set afterwards.
        dialog.show();
        // Set dialog width after show
        if (dialog.getWindow() != null) {
            int margin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            // Width is the screen width minus the margin on both sides, e.g. 1080 px with a 24 px
            // margin gives 1032 px; the height wraps the content.
            dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onPreloadClicked(AppModel app, AlertDialog dialog, View v) {
        // With no binary the dialog stays open and the log explains why; nothing is started.
        if (vmtouchPath.isEmpty()) {
            outputList.add("Cannot preload: vmtouch_android not available.");
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        } else {
            // isProcessing is not set here; the thread sets it and currentAppPackage at the start
            // of run.
            ProcessTask task = new ProcessTask(app, true); // true for preload
            task.start();
            // The dialog is dismissed only after the task has started. Dismissal triggers the
            // overlay fade-out in fadeOutAndRemove.
            dialog.dismiss();
        }
    }

    private void onEvictClicked(AppModel app, AlertDialog dialog, View v) {
        if (vmtouchPath.isEmpty()) {
            outputList.add("Cannot evict: vmtouch_android not available.");
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        } else {
            // Evict mode runs only the selected app's eviction, without the preceding pass over
            // all added games.
            ProcessTask task = new ProcessTask(app, false); // false for evict
            task.start();
            dialog.dismiss();
        }
    }

    static void fadeOutAndRemove(ViewGroup rootView, ImageView overlay, DialogInterface dialogInterface) {
        // Fades from the current alpha to 0 over 350 ms, then runs an ImageUpdateTask given the
        // root view and overlay as its end action.
        overlay.animate().alpha(0f).setDuration(350).withEndAction(new ImageUpdateTask(9, rootView, overlay)).start();
    }

    /**
     * Background thread for one app. In preload mode it first evicts every added game, then
     * touches or evicts the selected app's libraries, base APK and OBB files, and resets the
     * shared flags in finally.
     */
    public class ProcessTask extends Thread {
        private final AppModel app;
        private final boolean isPreload;
        // Taken at the tap, as the fragment loses its activity if the screen is left mid-run.
        private final Activity activity = requireActivity();

        public ProcessTask(AppModel app, boolean isPreload) {
            this.app = app;
            this.isPreload = isPreload;
        }

        private void updateOutput(final String message) {
            // Posts the message to the UI thread, where it ends up in updateStatus; this thread
            // never touches the views itself.
            activity.runOnUiThread(new DispatchingTaskRunnable(1, this, message));
        }

        private void updateStatus(String message) {
            // Touches views and the adapter's list, so it must run on the UI thread.
            outputList.add(message);
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        }

        @Override
        public void run() {
            // The flags are set when the thread starts, not when it is created, so a tap between
            // start and run still sees the old state.
            isProcessing = true;
            currentAppPackage = app.getPackageName();

            // Update UI to reflect processing state
            activity.runOnUiThread(new ProcessTaskRunnable(this, 0));

            try {
                // Clear output list
                activity.runOnUiThread(new ProcessTaskRunnable(this, 1));

                // Evict all apps before preloading
                if (isPreload) {
                    // The pass covers every added game, including the selected one, and drops
                    // their cached pages before the selected app is touched.
                    updateOutput("Evicting all apps before preloading...");
                    // Reuse the evict all logic here
                    for (AppModel addedApp : addedGames) {
                        String pkgName = addedApp.getPackageName();
                        updateOutput("Evicting" + ": " + (addedApp.getAppName() != null ? addedApp.getAppName() : "Unknown App"));
                        String pathOutput = ShellCommandUtil.runCommand("pm path " + shellQuote(pkgName));
                        // pm path prints lines of the form package:<path>, the base APK first and
                        // then any split APKs. Stripping the prefix from the first line and
                        // trimming leaves the base APK's path. Empty output leaves apkPath empty,
                        // and the APK step is skipped.
                        String apkPath = !pathOutput.isEmpty() ? pathOutput.split("\n")[0].replace("package:", "").trim() : "";
                        // A package with no path still has its library and OBB folders processed;
                        // only the APK step depends on apkPath.
                        if (pathOutput.isEmpty()) {
                            updateOutput("Error getting APK path for " + pkgName);
                        }
                        // Evict .so files
                        File appLibDir = new File("/data/data/" + pkgName + "/lib");
                        if (appLibDir.exists() && appLibDir.isDirectory()) {
                            // Only names ending in .so are listed; listFiles returns null if the
                            // folder cannot be read, which the next check covers.
                            File[] soFiles = appLibDir.listFiles(new DispatchingFilenameFilter(2));
                            if (soFiles != null) {
                                for (File soFile : soFiles) {
                                    updateOutput("Evicting library: " + soFile.getName());
                                    String evictCommand = vmtouchPath + " -e " + shellQuote(soFile.getAbsolutePath());
                                    String evictOutput = ShellCommandUtil.runCommand(evictCommand);
                                    // vmtouch -e normally prints nothing, so any output is
                                    // reported as an error, but processing continues with the next
                                    // file.
                                    if (!evictOutput.isEmpty()) {
                                        updateOutput("Error " + "Evicting".toLowerCase() + " " + soFile.getName() + ": " + evictOutput);
                                    }
                                }
                            }
                        }
                        // Evict APK
                        if (!apkPath.isEmpty() && new File(apkPath).exists()) {
                            updateOutput("Evicting APK: " + apkPath);
                            String evictCommand = vmtouchPath + " -e " + shellQuote(apkPath);
                            String evictOutput = ShellCommandUtil.runCommand(evictCommand);
                            if (!evictOutput.isEmpty()) {
                                updateOutput("Error " + "Evicting".toLowerCase() + " APK: " + evictOutput);
                            }
                        }
                        // Evict OBB
                        File obbDir = new File("/sdcard/Android/obb/" + pkgName);
                        if (obbDir.exists() && obbDir.isDirectory()) {
                            // Only names ending in .obb in the package's shared-storage OBB folder
                            // are listed.
                            File[] obbFiles = obbDir.listFiles(new DispatchingFilenameFilter(3));
                            if (obbFiles != null) {
                                for (File obbFile : obbFiles) {
                                    updateOutput("Evicting OBB: " + obbFile.getName());
                                    String evictCommand = vmtouchPath + " -e " + shellQuote(obbFile.getAbsolutePath());
                                    String evictOutput = ShellCommandUtil.runCommand(evictCommand);
                                    if (!evictOutput.isEmpty()) {
                                        updateOutput("Error " + "Evicting".toLowerCase() + " " + obbFile.getName() + ": " + evictOutput);
                                    }
                                }
                            }
                        }
                        updateOutput("Finished " + "Evicting".toLowerCase() + ": " + (addedApp.getAppName() != null ? addedApp.getAppName() : "Unknown App"));
                    }
                    // Printed after the loop whatever individual commands reported; only an
                    // exception skips it.
                    updateOutput("All apps evicted successfully.");
                }
                // Now preload/evict the selected app
                String packageName = app.getPackageName();
                String action = isPreload ? "Preloading" : "Evicting";

                updateOutput(action + ": " + (app.getAppName() != null ? app.getAppName() : "Unknown App"));

                // Use pm path to get APK path
                String pathOutput = ShellCommandUtil.runCommand("pm path " + shellQuote(packageName));
                String apkPath = "";

                // Same parsing as in the eviction pass: the first line without its package: prefix
                // is the base APK path.
                if (!pathOutput.isEmpty()) {
                    apkPath = pathOutput.split("\n")[0].replace("package:", "").trim();
                } else {
                    updateOutput("Error getting APK path for " + packageName);
                }

                // vmtouch -t touches pages into the page cache (preload), -e evicts them.
                String vmtouchCommand = isPreload ? "-t" : "-e";

                // Process all .so files in /data/data/<package>/lib/
                File appLibDir = new File("/data/data/" + packageName + "/lib");
                if (appLibDir.exists() && appLibDir.isDirectory()) {
                    File[] soFiles = appLibDir.listFiles(new DispatchingFilenameFilter(4));
                    if (soFiles != null) {
                        for (File soFile : soFiles) {
                            updateOutput(action + " library: " + soFile.getName());
                            String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(soFile.getAbsolutePath());
                            String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                            // Any command output counts as an error and is logged with the action
                            // in lower case, e.g. "Error preloading libgame.so: ...".
                            if (!preloadOutput.isEmpty()) {
                                updateOutput("Error " + action.toLowerCase() + " " + soFile.getName() + ": " + preloadOutput);
                            }
                        }
                    }
                }
                // Process APK
                if (!apkPath.isEmpty() && new File(apkPath).exists()) {
                    updateOutput(action + " APK: " + apkPath);
                    String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(apkPath);
                    String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                    if (!preloadOutput.isEmpty()) {
                        updateOutput("Error " + action.toLowerCase() + " APK: " + preloadOutput);
                    }
                }
                // Process OBB
                File obbDir = new File("/sdcard/Android/obb/" + packageName);
                if (obbDir.exists() && obbDir.isDirectory()) {
                    File[] obbFiles = obbDir.listFiles(new DispatchingFilenameFilter(5));
                    if (obbFiles != null) {
                        for (File obbFile : obbFiles) {
                            updateOutput(action + " OBB: " + obbFile.getName());
                            String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(obbFile.getAbsolutePath());
                            String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                            if (!preloadOutput.isEmpty()) {
                                updateOutput("Error " + action.toLowerCase() + " " + obbFile.getName() + ": " + preloadOutput);
                            }
                        }
                    }
                }
                // Logged once all three file groups are done, whatever individual commands
                // reported.
                updateOutput("Finished " + action.toLowerCase() + ": " + (app.getAppName() != null ? app.getAppName() : "Unknown App"));
            } catch (Exception e) {
                // Any exception ends the run with a single line; files not yet reached are
                // skipped.
                updateOutput("Error: " + e.getMessage());
            } finally {
                // Flags are reset in finally so a failed run still frees the list and the dialog
                // buttons for new work.
                isProcessing = false;
                currentAppPackage = null;
                // Update UI to reflect completed state
                activity.runOnUiThread(new ProcessTaskRunnable(this, 2));
            }
        }

        private void onTaskStarted() {
            // Redraws the game list; the adapter reads the processing flags through its suppliers.
            appAdapter.notifyDataSetChanged();
        }

        private void clearOutputList() {
            // Removes all log lines, including those from earlier runs and from setup.
            outputList.clear();
            outputAdapter.notifyDataSetChanged();
        }

        private void onTaskFinished() {
            appAdapter.notifyDataSetChanged();
        }

        // Entry points of ProcessTaskRunnable, DispatchingTaskRunnable and DispatchingFilenameFilter
        static void onTaskStarted(ProcessTask task) { task.onTaskStarted(); }
        static void clearOutputList(ProcessTask task) { task.clearOutputList(); }
        static void onTaskFinished(ProcessTask task) { task.onTaskFinished(); }
        static void updateStatus(ProcessTask task, String message) { task.updateStatus(message); }
        /**
         * Both filter pairs keep names ending exactly in .so or .obb; the match is case-sensitive,
         * so LIB.SO is skipped.
         */
        static boolean acceptEvictAllSoFile(File dir, String name) { return name.endsWith(".so"); }
        static boolean acceptEvictAllObbFile(File dir, String name) { return name.endsWith(".obb"); }
        static boolean acceptSoFile(File dir, String name) { return name.endsWith(".so"); }
        static boolean acceptObbFile(File dir, String name) { return name.endsWith(".obb"); }
    }

    /**
     * Background thread that applies one action to every added game in turn; it uses vmtouchPath
     * as is and has no separate eviction pass.
     */
    public class ProcessAllTask extends Thread {
        private final boolean isPreload;
        private final Activity activity = requireActivity();

        public ProcessAllTask(boolean isPreload) {
            this.isPreload = isPreload;
        }

        private void updateOutput(final String message) {
            // Posts to the UI thread like ProcessTask.updateOutput; the first argument is what
            // differs between the two.
            activity.runOnUiThread(new DispatchingTaskRunnable(0, this, message));
        }

        private void updateStatus(String message) {
            outputList.add(message);
            outputAdapter.notifyDataSetChanged();
            outputRecyclerView.scrollToPosition(outputList.size() - 1);
        }

        @Override
        public void run() {
            // Already true when started from onEvictAllClicked; set again in case the thread is
            // started elsewhere.
            isProcessing = true;

            // Disable Evict All button during process
            activity.runOnUiThread(new ProcessAllRunnable(this, 0));

            try {
                for (AppModel app : addedGames) {
                    // Updated before each app and followed by a list refresh, so the adapter can
                    // see which app is current.
                    currentAppPackage = app.getPackageName();
                    activity.runOnUiThread(new ProcessAllRunnable(this, 1));

                    String packageName = app.getPackageName();
                    String action = isPreload ? "Preloading" : "Evicting";

                    updateOutput(action + ": " + (app.getAppName() != null ? app.getAppName() : "Unknown App"));

                    // pm path output parsing as in ProcessTask: the first line without package: is
                    // the base APK.
                    String pathOutput = ShellCommandUtil.runCommand("pm path " + shellQuote(packageName));
                    String apkPath = "";

                    if (!pathOutput.isEmpty()) {
                        apkPath = pathOutput.split("\n")[0].replace("package:", "").trim();
                    } else {
                        updateOutput("Error getting APK path for " + packageName);
                    }

                    String vmtouchCommand = isPreload ? "-t" : "-e";

                    // Process all .so files in /data/data/<package>/lib/
                    File appLibDir = new File("/data/data/" + packageName + "/lib");
                    if (appLibDir.exists() && appLibDir.isDirectory()) {
                        File[] soFiles = appLibDir.listFiles(new DispatchingFilenameFilter(0));
                        if (soFiles != null) {
                            for (File soFile : soFiles) {
                                updateOutput(action + " library: " + soFile.getName());
                                String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(soFile.getAbsolutePath());
                                String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                                // Output from vmtouch is logged as an error for that file, and the
                                // loop moves on.
                                if (!preloadOutput.isEmpty()) {
                                    updateOutput("Error " + action.toLowerCase() + " " + soFile.getName() + ": " + preloadOutput);
                                }
                            }
                        }
                    }
                    // Process APK
                    if (!apkPath.isEmpty() && new File(apkPath).exists()) {
                        updateOutput(action + " APK: " + apkPath);
                        String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(apkPath);
                        String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                        if (!preloadOutput.isEmpty()) {
                            updateOutput("Error " + action.toLowerCase() + " APK: " + preloadOutput);
                        }
                    }
                    // Process OBB
                    File obbDir = new File("/sdcard/Android/obb/" + packageName);
                    if (obbDir.exists() && obbDir.isDirectory()) {
                        File[] obbFiles = obbDir.listFiles(new DispatchingFilenameFilter(1));
                        if (obbFiles != null) {
                            for (File obbFile : obbFiles) {
                                updateOutput(action + " OBB: " + obbFile.getName());
                                String preloadCommand = vmtouchPath + " " + vmtouchCommand + " " + shellQuote(obbFile.getAbsolutePath());
                                String preloadOutput = ShellCommandUtil.runCommand(preloadCommand);
                                if (!preloadOutput.isEmpty()) {
                                    updateOutput("Error " + action.toLowerCase() + " " + obbFile.getName() + ": " + preloadOutput);
                                }
                            }
                        }
                    }
                    updateOutput("Finished " + action.toLowerCase() + ": " + (app.getAppName() != null ? app.getAppName() : "Unknown App"));
                }
                // Reached after the loop whatever individual commands reported; only an exception
                // skips it.
                updateOutput("All apps " + (isPreload ? "preloaded" : "evicted") + " successfully.");
            } catch (Exception e) {
                updateOutput("Error: " + e.getMessage());
            } finally {
                // Reset in finally, so the Evict All button is re-enabled even after an exception.
                isProcessing = false;
                currentAppPackage = null;
                // Re-enable Evict All button after process completes
                activity.runOnUiThread(new ProcessAllRunnable(this, 2));
            }
        }

        private void onEvictAllStarted() {
            // Disabling the button adds to the isProcessing check in onEvictAllClicked while the
            // batch runs.
            evictAllButton.setEnabled(false);
            appAdapter.notifyDataSetChanged();
        }

        private void refreshAppAdapter() {
            appAdapter.notifyDataSetChanged();
        }

        private void onEvictAllFinished() {
            // Runs after the flags were cleared, so the refreshed list shows no app as in
            // progress.
            evictAllButton.setEnabled(true);
            appAdapter.notifyDataSetChanged();
        }

        // Entry points of ProcessAllRunnable, DispatchingTaskRunnable and DispatchingFilenameFilter
        static void onEvictAllStarted(ProcessAllTask task) { task.onEvictAllStarted(); }
        static void refreshAppAdapter(ProcessAllTask task) { task.refreshAppAdapter(); }
        static void onEvictAllFinished(ProcessAllTask task) { task.onEvictAllFinished(); }
        static void updateStatus(ProcessAllTask task, String message) { task.updateStatus(message); }
        static boolean acceptSoFile(File dir, String name) { return name.endsWith(".so"); }
        static boolean acceptObbFile(File dir, String name) { return name.endsWith(".obb"); }
    }

    private ArrayList<AppModel> getAddedGamesFromPreferences() {
        // Stored as a JSON array of AppModel under "AddedGames" in the private "GamePrefs" file.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("AddedGames", null);
        // A missing or empty value gives an empty list, so callers never see null.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<AppModel> games = gson.fromJson(json, new TypeToken<ArrayList<AppModel>>() {}.getType());
        // Gson gives null when the JSON is the literal null, which also maps to an empty list.
        return games != null ? games : new ArrayList<>();
    }

    // Entry points of the dispatch classes (androidx.room.DispatchingArgsRunnable, BlurImageCallback,
    // DismissImageHandler, ImageUpdateTask, DialogDismissClickListener, DispatchingClickListener,
    // ItemClickDispatcher, PreloaderDialogClickListener, PreloaderSupplier)
    public static void blurBackground(PreloaderFragment fragment, ViewGroup rootView, ImageView overlay) { fragment.captureAndBlur(rootView, overlay); }
    static void showBlurredBitmap(PreloaderFragment fragment, ImageView overlay, Bitmap bitmap) { fragment.showBlurredBitmap(overlay, bitmap); }
    static void removeOverlay(ViewGroup rootView, ImageView overlay) { rootView.removeView(overlay); }
    static void dismissDialog(AlertDialog dialog, View v) { dialog.dismiss(); }
    static void onEvictAllClicked(PreloaderFragment fragment, View v) { fragment.onEvictAllClicked(v); }
    static void onGameItemClick(PreloaderFragment fragment, AdapterView<?> parent, View view, int position, long id) { fragment.onGameItemClick(parent, view, position, id); }
    static void onPreloadClicked(PreloaderFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onPreloadClicked(app, dialog, v); }
    static void onEvictClicked(PreloaderFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onEvictClicked(app, dialog, v); }
    /**
     * Read by the list adapter through its suppliers, from whichever thread calls it; the field is
     * volatile, so the latest write is seen.
     */
    static boolean isProcessing(PreloaderFragment fragment) { return fragment.isProcessing; }
    /**
     * Null whenever no task is running.
     */
    static String getCurrentAppPackage(PreloaderFragment fragment) { return fragment.currentAppPackage; }
}
