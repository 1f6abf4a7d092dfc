/*
 * Shows the storage totals for the volume that holds the app's files, reports whether the package
 * manager offers trim-caches, and runs that trim on request. Shell work runs on worker threads
 * started with a CacheCleanerRunnable. Each result returns to the UI thread inside a
 * CacheCleanerStringRunnable passed to runOnUiThread. The static methods give those helper classes
 * a way into the private steps. After a clean, the list shown by the RecyclerView is replaced and
 * the storage numbers are read again.
 */
package com.dranorio.ultdroid;

import android.os.Bundle;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheCleanerFragment extends Fragment {

    private TextView totalStorageTextView, availableStorageTextView, commandStatusTextView, usedStorageTextView;
    private Button cleanCacheButton;
    private RecyclerView outputRecyclerView;
    /**
     * Backing list of OutputAdapter; it changes only in onCleanOutput, which then calls
     * notifyDataSetChanged.
     */
    private List<String> outputList;
    private OutputAdapter outputAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_cache_cleaner, container, false);

        // Initialize UI components
        totalStorageTextView = view.findViewById(R.id.txt_total_storage);
        availableStorageTextView = view.findViewById(R.id.txt_available_storage);
        usedStorageTextView = view.findViewById(R.id.txt_used_storage);
        commandStatusTextView = view.findViewById(R.id.check_support_status);
        cleanCacheButton = view.findViewById(R.id.btn_clean_cache);
        outputRecyclerView = view.findViewById(R.id.output_recycler_view);

        // Initialize output list and RecyclerView
        outputList = new ArrayList<>();
        outputAdapter = new OutputAdapter(outputList);
        outputRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        outputRecyclerView.setAdapter(outputAdapter);

        // Display storage info and check command availability
        displayStorageInfo();
        // The check runs in the background, so the status text fills in after the view has been
        // returned.
        checkCommandAvailability();

        // Set listener for clean cache button
        cleanCacheButton.setOnClickListener(new DispatchingClickListener(this, 3));

        return view;
    }

    /**
     * Static entry points for DispatchingClickListener, CacheCleanerRunnable and
     * CacheCleanerStringRunnable.
     */
    static void onCleanButtonClick(CacheCleanerFragment fragment, View v) { fragment.onCleanButtonClick(v); }
    static void runSupportCheck(CacheCleanerFragment fragment) { fragment.supportCheck(); }
    static void runTrimCaches(CacheCleanerFragment fragment) { fragment.trimCaches(); }
    static void onSupportChecked(CacheCleanerFragment fragment, String result) { fragment.onSupportChecked(result); }
    static void onCleanOutput(CacheCleanerFragment fragment, String result) { fragment.onCleanOutput(result); }

    private void onCleanButtonClick(View v) {
        cleanCache();
    }

    private void checkCommandAvailability() {
        new Thread(new CacheCleanerRunnable(this, 0)).start();
    }

    private void supportCheck() {
        // grep keeps only the lines of pm output that name trim-caches. The || true lets the
        // pipeline exit with success even when grep finds nothing, so an empty result means no
        // match.
        String result = ShellCommandUtil.runCommand("pm | grep trim-caches || true");
        getActivity().runOnUiThread(new CacheCleanerStringRunnable(this, result, 1));
    }

    private void onSupportChecked(String result) {
        // Blank output means grep matched nothing, which is read as the command being absent.
        if (result.trim().isEmpty()) {
            commandStatusTextView.setText("Cache Cleaner is NOT SUPPORTED on this device");
        } else {
            commandStatusTextView.setText("Cache Cleaner is SUPPORTED on this device");
        }
    }

    private void cleanCache() {
        new Thread(new CacheCleanerRunnable(this, 1)).start();
    }

    private void trimCaches() {
        // pm trim-caches takes the amount of free space wanted and the volume; here that is 999G
        // on internal storage.
        String result = ShellCommandUtil.runCommand("pm trim-caches 999G internal");
        getActivity().runOnUiThread(new CacheCleanerStringRunnable(this, result, 0));
    }

    private void onCleanOutput(String result) {
        // The list is emptied here, on the UI thread, beside the notify that follows.
        outputList.clear();
        // Blank output is shown as a success message, and any other text, such as an error, is
        // shown as it is.
        if (result.trim().isEmpty()) {
            outputList.add("Cache cleared successfully.");
        } else {
            outputList.add(result);
        }
        outputAdapter.notifyDataSetChanged();
        // Storage is read again so the freed space shows in the totals.
        displayStorageInfo();
    }

    private void displayStorageInfo() {
        File path = getActivity().getFilesDir();
        StatFs stat = new StatFs(path.getAbsolutePath());

        long totalBytes = stat.getTotalBytes();
        long availableBytes = stat.getAvailableBytes();

        totalStorageTextView.setText("Total Storage: " + formatStorage(totalBytes));
        availableStorageTextView.setText("Available Storage: " + formatStorage(availableBytes));
        // Used space is total minus available: for example, 64 GB total with 20 GB free shows 44
        // GB used.
        usedStorageTextView.setText("Used Storage: " + formatStorage(totalBytes - availableBytes));
    }

    private String formatStorage(long bytes) {
        // Integer division rounds each unit down, so 1,610,612,736 bytes (1.5 GB) prints as 1 GB
        // and 1,536 bytes prints as 1 KB.
        if (bytes >= 1024 * 1024 * 1024) {
            return (bytes / (1024 * 1024 * 1024)) + " GB";
        } else if (bytes >= 1024 * 1024) {
            return (bytes / (1024 * 1024)) + " MB";
        } else if (bytes >= 1024) {
            return (bytes / 1024) + " KB";
        } else {
            return bytes + " Bytes";
        }
    }
}
