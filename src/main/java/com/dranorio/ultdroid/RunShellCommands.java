/*
 * Lets the user run a shell command through ShellProcessLauncher and watch its output, pick saved
 * commands from shared preferences, and copy package names from a searchable list of installed
 * apps. runShellCommand starts a new thread carrying the command; executeCommand blocks while it
 * reads the process's output into outputBuffer, a deque locked on itself and capped at 6000 lines.
 * On the main looper, flushOutputBuffer moves those lines into outputLines and reposts
 * updateRunnable every 500 ms. The process field is shared by executeCommand and
 * stopRunningCommand: after a stop, executeCommand finds the field changed and leaves the controls
 * to stopRunningCommand. Clicks arrive through RunShellCommandsClickListener indexes.
 */
package com.dranorio.ultdroid;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.FutureTask;

import com.dranorio.ultdroid.ShellProcessLauncher;

public class RunShellCommands extends Fragment {

    private EditText commandInput;
    private Button runButton, stopButton,clearOutputButton;
    private RecyclerView outputRecyclerView;
    private OutputAdapter outputAdapter;
    /**
     * Backing list of outputAdapter; it grows at every flush and is emptied at a new run or a
     * clear, with no cap of its own, unlike outputBuffer.
     */
    private ArrayList<String> outputLines;
    private Handler handler;
    private Runnable updateRunnable;
    /**
     * Null when no command is tracked; executeCommand sets it once the process starts, and
     * stopRunningCommand clears it.
     */
    private Process process;
    private Spinner spinnerCommands;
    private ProgressBar progressBar;
    private static final long UI_UPDATE_INTERVAL = 500; // ms
    /**
     * Every read and write locks on the deque itself, because the command's thread adds lines
     * while flushOutputBuffer removes them on the main looper.
     */
    private final Deque<String> outputBuffer = new ArrayDeque<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_run_shell_commands, container, false);

        ImageButton goToCommandManager = rootView.findViewById(R.id.goToCommandManager);
        // Indexes 0 to 5 pick handlers in RunShellCommandsClickListener; 3, 4 and 5 are attached
        // in setButtonListeners.
        goToCommandManager.setOnClickListener(new RunShellCommandsClickListener(this, 0));

        ImageButton showPackages = rootView.findViewById(R.id.showPackages);
        showPackages.setOnClickListener(new RunShellCommandsClickListener(this, 1));

        ImageButton goToHowEverythingWorks = rootView.findViewById(R.id.goToHowEverythingWorks);
        goToHowEverythingWorks.setOnClickListener(new RunShellCommandsClickListener(this, 2));


        // initializeUI must come first because the later steps use the views it looks up, and
        // setupRecyclerView must precede setupHandler, since the flush posted there writes to
        // outputLines and outputAdapter.
        initializeUI(rootView);
        populateCommandsSpinner();
        setupRecyclerView();
        setupHandler();
        setButtonListeners();

        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flush loop writes to this view's list; onCreateView starts a new one for the next
        // view.
        handler.removeCallbacks(updateRunnable);
    }
    private void initializeUI(View view) {
        commandInput = view.findViewById(R.id.shellCommandInput);
        runButton = view.findViewById(R.id.runCommandButton);
        stopButton = view.findViewById(R.id.stopCommandButton);
        progressBar = view.findViewById(R.id.progress_bar_runcmd);
        outputRecyclerView = view.findViewById(R.id.commandOutputRecyclerView);
        clearOutputButton = view.findViewById(R.id.clearOutputButton);
        spinnerCommands = view.findViewById(R.id.spinner_commands);
        spinnerCommands.setBackgroundColor(Color.TRANSPARENT);}
    private void populateCommandsSpinner() {
        // Reads the JSON string array kept under SavedCommands in CommandPrefs; a missing key
        // gives null, and then only the hint entry is shown.
        List<String> commandsList = loadSavedCommands(requireContext().getSharedPreferences("CommandPrefs", Context.MODE_PRIVATE).getString("SavedCommands", null));
        setSpinnerAdapter(commandsList);
        setupSpinnerSelectionListener(commandsList);}
    private void setupRecyclerView() {
        outputLines = new ArrayList<>();
        outputAdapter = new OutputAdapter(outputLines);
        outputRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        outputRecyclerView.setAdapter(outputAdapter);}
    /**
     * The handler uses the main looper so the runnables it runs may touch views; updateRunnable is
     * posted once here, and flushOutputBuffer reposts it every 500 ms until onDestroyView removes
     * it.
     */
    private void setupHandler() {
        handler = new Handler(Looper.getMainLooper());
        updateRunnable = new RunShellCommandsRunnable(this, 0);
        handler.post(updateRunnable);}
    private void setButtonListeners() {
        runButton.setOnClickListener(new RunShellCommandsClickListener(this, 3));
        stopButton.setOnClickListener(new RunShellCommandsClickListener(this, 4));
        clearOutputButton.setOnClickListener(new RunShellCommandsClickListener(this, 5));}
    public void openCommandManager(View view) {
        // Pass the current fragment view here
        navigateToFragment(view, R.id.nav_command_manager);}
    public void onShowPackagesClicked(View view) {
        Toast.makeText(getContext(), "Please wait while packages load", Toast.LENGTH_SHORT).show();
        showAppSelectionDialog();}
    public void openHowEverythingWorks(View view) {
        navigateToFragment(view,R.id.nav_how_everything_works);}
    private void navigateToFragment(View view, int destinationId) {

        // setPopUpTo with inclusive false keeps this fragment and pops whatever sits above it on
        // the back stack before navigating, so repeated trips do not pile up destinations.
        Navigation.findNavController(view).navigate(destinationId, null,
                new NavOptions.Builder()
                        .setPopUpTo(R.id.nav_run_shell_commands, false)
                        .build()
        );}
    private List<String> loadSavedCommands(String savedCommandsJson) {
        List<String> commandsList = new ArrayList<>();

        if (savedCommandsJson != null && !savedCommandsJson.isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            commandsList.addAll(new Gson().fromJson(savedCommandsJson, type));
        }
        // With saved ["ls", "pwd"] the list becomes ["Please select a command", "ls", "pwd"], so
        // spinner position n shows saved command n-1; with nothing saved it holds only the other
        // hint.
        if (commandsList.isEmpty()) {
            commandsList.add("Please add a command in Command Manager");
        }
        else
            commandsList.add(0, "Please select a command");

        return commandsList;
    }
    private void setSpinnerAdapter(List<String> commandsList) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.spinner_text_item, commandsList);
        spinnerCommands.setAdapter(spinnerAdapter);
    }
    private void setupSpinnerSelectionListener(List<String> commandsList) {
        spinnerCommands.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is always one of the hint entries, so choosing it empties the input
                // instead of copying the hint into it.
                commandInput.setText(position == 0 ? "" : commandsList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                commandInput.setText("");
            }
        });
    }
    public void onRunClicked(View view) {
        // Whitespace-only input is ignored and leaves the controls enabled.
        String command = commandInput.getText().toString().trim();
        if (!command.isEmpty()) {
            runShellCommand(command);
        }
    }
    public void onStopClicked(View view) {
        stopRunningCommand();
    }
    public void onClearOutputClicked(View view) {
        clearOutputLines();
    }
    private void runShellCommand(String command) {
        // Controls are locked and the visible list is emptied on the main thread before the new
        // thread starts.
        disableUI();
        clearOutputLines();
        new Thread(new DispatchingTaskRunnable(6, this, command)).start();
    }
    /**
     * Static bridge for code that holds only the fragment; it runs the command on the caller's
     * thread and returns only after the command's output has been read.
     */
    static void executeCommand(RunShellCommands fragment, String command) { fragment.executeCommand(command); }

    public void executeCommand(String command) {
        Process process = null;
        try {
            // The header goes through the buffer like any output, so it shows at the next flush.
            addOutputToBuffer("========== Executing Command ==========\n" + command + "\n\n========== Output =====================");
            // Stored in the field so stopRunningCommand can destroy it from the main thread; this
            // thread keeps its own reference, since a stop clears the field and a later run sets
            // it.
            process = ShellProcessLauncher.newProcess(new String[]{"sh", "-c", command});
            this.process = process;
            // Returns once both stdout and stderr reach end of stream, normally when the process
            // exits or is destroyed.
            readCommandOutput(process);
            // stopRunningCommand may have cleared the field meanwhile; a stopped command shows no
            // exit code.
            if (this.process == process) {
                // Exit code 0 adds nothing; a command exiting with 2 ends the output with one
                // entry holding a blank line and then "Exit code: 2".
                int exitCode = process.waitFor();
                if (exitCode != 0) {
                    addOutputToBuffer("\nExit code: " + exitCode);
                }
            }
        } catch (Exception e) {
            // Catches a failed launch, an interrupted wait and stderr-reader failures rethrown by
            // readCommandOutput; a null message prints as "Error: null".
            addOutputToBuffer("Error: " + e.getMessage());
        } finally {
            // Runs on success or failure, so the UI is always re-enabled; a stopped command was
            // already cleaned up by stopRunningCommand, and a later run may own the UI by now.
            if (process == null || this.process == process) cleanupAfterCommand();
        }
    }
    /**
     * Blocks until stdout ends and the stderr thread returns; both readers are closed by
     * try-with-resources whether reading finishes or throws.
     */
    private void readCommandOutput(Process process) throws Exception {
        try (BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
             BufferedReader stdError = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {

            // stderr is drained on its own thread while stdout is read, so a command that fills
            // the stderr pipe before closing stdout cannot block.
            FutureTask<List<String>> errorLines = new FutureTask<>(() -> {
                List<String> lines = new ArrayList<>();
                for (String errorLine; (errorLine = stdError.readLine()) != null; ) lines.add(errorLine);
                return lines;
            });
            new Thread(errorLines).start();
            String line;
            // All of stdout is added before stderr; stderr lines appear after it, prefixed "Error:
            // ".
            while ((line = stdInput.readLine()) != null) {
                addOutputToBuffer(line);
            }
            // get() waits for the stderr thread; an error there surfaces as ExecutionException and
            // propagates to executeCommand's catch.
            for (String errorLine : errorLines.get()) {
                addOutputToBuffer("Error: " + errorLine);
            }
        }
    }
    /**
     * Keeps only the newest 6000 unflushed lines: when a fast command produces a 6001st line
     * before the next flush, the oldest is dropped and never appears.
     */
    private void addOutputToBuffer(String line) {
        synchronized (outputBuffer) {
            outputBuffer.addLast(line);
            // Maintain the buffer size
            if (outputBuffer.size() > 6000) {
                outputBuffer.removeFirst();
            }
        }
    }
    /**
     * Copies under the lock so the command's thread waits only for the copy; the repost happens
     * even when nothing was buffered, which keeps the half-second loop alive.
     */
    public void flushOutputBuffer() {
        synchronized (outputBuffer) {
            if (!outputBuffer.isEmpty()) {
                outputLines.addAll(outputBuffer);
                outputBuffer.clear();
                outputAdapter.notifyDataSetChanged();
                // Reached only after at least one line was added, so the index is never negative.
                outputRecyclerView.scrollToPosition(outputLines.size() - 1);
            }
        }
        handler.postDelayed(updateRunnable, UI_UPDATE_INTERVAL);
    }
    static void flushOutputBuffer(RunShellCommands fragment) { fragment.flushOutputBuffer(); }

    /**
     * Static entry to enableUI; it touches views, so callers must be on the main thread.
     */
    static void onCommandsFinished(RunShellCommands fragment) { fragment.enableUI(); }

    /**
     * Reached from the command's thread and from stopRunningCommand, so the work goes through
     * runOnUiThread; if the activity is gone or finishing, nothing is queued and only a warning is
     * logged.
     */
    private void cleanupAfterCommand() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new RunShellCommandsRunnable(this, 1));
        } else {
            Log.w("RunShellCommands", "Activity is not available or is finishing.");
        }
    }
    private void enableUI() {
        commandInput.setEnabled(true);
        runButton.setEnabled(true);
        stopButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
    private void disableUI() {
        commandInput.setEnabled(false);
        runButton.setEnabled(false);
        stopButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Main-thread handler for Stop. Clearing the field after destroy is what executeCommand checks
     * to skip the exit code and its own cleanup; with no tracked process, the flush and cleanup
     * still run, so Stop still queues the cleanup.
     */
    private void stopRunningCommand() {
        if (process != null) {
            process.destroy();
            process = null;
        }
        if (handler != null) {
            // This cancels the pending flush and posts it again at once, so the lines buffered
            // up to the stop, and later runs' output, still reach the list.
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
        cleanupAfterCommand();
    }
    /**
     * Clears only the visible list; lines still waiting in outputBuffer appear at the next flush.
     */
    private void clearOutputLines() {
        outputLines.clear();
        outputAdapter.notifyDataSetChanged();
    }

    /**
     * Scans every installed application on the calling thread, loading each label and icon; with
     * includeSystemApps false, both system apps and updated system apps are left out.
     */
    private ArrayList<AppModel> getInstalledApps(boolean includeSystemApps) {
        ArrayList<AppModel> installedApps = new ArrayList<>();

        // Obtain the PackageManager instance
        PackageManager packageManager = requireContext().getPackageManager();

        // Get a list of installed applications with metadata
        List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : appInfoList) {
            // Check if the app is a system app or an updated system app
            boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isUpdatedSystemApp = (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

            // Skip system apps if includeSystemApps is false
            if (!includeSystemApps && (isSystemApp || isUpdatedSystemApp)) {

                continue;
            }

            // Create an AppModel instance and add it to the list
            AppModel app = new AppModel(
                    appInfo.loadLabel(packageManager).toString(),
                    appInfo.packageName,
                    appInfo.loadIcon(packageManager));
            installedApps.add(app);
        }

        // Return the list of installed apps
        return installedApps;
    }
    /**
     * Replaces the adapter's contents with a fresh scan and tells the list to redraw.
     */
    private void updateAppList(AppAdapter appListAdapter, boolean includeSystemApps) {
        // Get the updated list of installed apps
        ArrayList<AppModel> updatedAppList = getInstalledApps(includeSystemApps);

        // Clear the old list and set the new list in the adapter
        appListAdapter.clear();
        appListAdapter.addAll(updatedAppList);
        appListAdapter.notifyDataSetChanged();
    }
    private void showAppSelectionDialog() {
        // Create an AlertDialog.Builder instance
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.TransparentDialog);

        // Inflate the dialog layout
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View dialogView = inflater.inflate(R.layout.dialog_run_commands_packages, null);
        builder.setView(dialogView);

        // Initialize the views
        SearchView searchView = dialogView.findViewById(R.id.search_view_run_command_packages);
        ListView listView = dialogView.findViewById(R.id.list_view_run_command_packages);

        // Get list of installed apps
        ArrayList<AppModel> appList = getInstalledApps(false); // Show only user-installed apps by default

        // Create and set the adapter for the ListView
        AppAdapter appListAdapter = new AppAdapter(requireContext(), appList);
        listView.setAdapter(appListAdapter);

        // Set the item click listener
        listView.setOnItemClickListener(new FragmentItemClickListener(this, appListAdapter, 3));


        // Create and configure the SearchView
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter's Filter works asynchronously; returning true tells the SearchView
                // the change was handled, while submit returns false to keep the default action.
                appListAdapter.getFilter().filter(newText);
                return true;
            }
        });

        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        // Adjust the dialog window size
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // A 1080-pixel-wide screen gives 864; the cast drops any fraction, so 1081 gives 864 as
        // well.
        int dialogWidth = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.8); // 80% of screen width
        layoutParams.width = dialogWidth;
        // Applied after show(), so this width replaces the size the window took when it was shown.
        dialog.getWindow().setAttributes(layoutParams);

        // Set the initial focus on the SearchView and bring up the keyboard
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    static void onAppItemSelected(RunShellCommands fragment, AppAdapter appListAdapter, AdapterView<?> parent, View view, int position, long id) { fragment.onAppItemSelected(appListAdapter, parent, view, position, id); }

    /**
     * position is looked up in appListAdapter, the adapter the list was built with; the package
     * name is copied under the label "Package Name" and echoed in a toast.
     */
    public void onAppItemSelected(AppAdapter appListAdapter, AdapterView<?> parent, View view, int position, long id) {
        AppModel selectedApp = appListAdapter.getItem(position);
        String packageName = selectedApp.getPackageName();
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Package Name", packageName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(requireContext(), "Copied: " + packageName, Toast.LENGTH_SHORT).show();
    }
}
