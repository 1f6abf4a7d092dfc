/*
 * Lets the user keep a list of launchable apps and choose, for each one, which graphics driver it
 * should use through Android's updatable-driver global settings. The chosen apps and their choices
 * are saved together as JSON in the GamePrefs shared preferences. LoadGamesTask reads them back,
 * reads the three current driver lists with shell settings commands, and fills driverCache with a
 * label per package for DriverAppAdapter to show. A pick in the driver dialog only updates
 * appDriverSettings and preferences; UpdateDriversTask is what writes the choices into the system
 * lists and prints a report. addedGames and appAdapter are first assigned when LoadGamesTask
 * finishes, so the list handlers depend on that load having completed.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.room.DispatchingArgsRunnable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.blurry.Blurry;

public class DriverChangerFragment extends Fragment {
    private ListView listViewGames;
    private ProgressBar progressBar;
    private TextView outputTextView;
    private ScrollView outputScrollView;
    private Button buttonAddGame, buttonUpdateDrivers;
    /**
     * Games shown in the list, in the order they were added. Each LoadGamesTask replaces it
     * wholesale, and it is serialised to preferences on every save. It is null until the first
     * load completes.
     */
    private ArrayList<AppModel> addedGames;
    /**
     * A new adapter over addedGames is built each time LoadGamesTask finishes, so
     * notifyDataSetChanged on it redraws from that same list object.
     */
    private DriverAppAdapter appAdapter;

    /**
     * Maps a package name to the chosen driver key: "developer", "system", "game" or "default", as
     * set by the dialog buttons. It is saved with the game list, and reading preferences replaces
     * it with the stored map.
     */
    private Map<String, String> appDriverSettings = new HashMap<>();
    /**
     * Maps a package name to a display label such as "Game Driver". Task results fill it on the
     * main thread and DriverAppAdapter reads it. Entries are only added or overwritten, never
     * removed.
     */
    private Map<String, String> driverCache = new HashMap<>(); // Cache to store driver information

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_changer, container, false);
        listViewGames = view.findViewById(R.id.listview_games);
        progressBar = view.findViewById(R.id.progress_bar);
        outputTextView = view.findViewById(R.id.commandOutputPerf);
        outputScrollView = view.findViewById(R.id.outputScrollView);

        buttonAddGame = view.findViewById(R.id.button_add_game);
        buttonUpdateDrivers = view.findViewById(R.id.button_update_drivers);

        buttonAddGame.setOnClickListener(new DriverChangerClickListener(this, 0));
        buttonUpdateDrivers.setOnClickListener(new DriverChangerClickListener(this, 1));

        // Disable the toolbar's home/up button
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setHomeButtonEnabled(false);
            }
        }

        // Loading runs in the background. addedGames and appAdapter are only assigned when it
        // completes, which is after this method has already returned the view.
        loadAddedGames();
        setupListView();

        return view;
    }

    private void setupListView() {
        listViewGames.setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }

    /**
     * Opens the driver dialog for the tapped row. The position indexes addedGames, which is the
     * list behind the adapter that LoadGamesTask sets.
     */
    static void onAppListItemClick(DriverChangerFragment fragment, AdapterView<?> parent, View view, int position, long id) { fragment.showDriverSelectionDialog(position); }

    /**
     * Takes the app from the picker's own adapter at the tapped position and passes it on to be
     * added.
     */
    static void onDialogAppSelected(DriverChangerFragment fragment, AppAdapter adapter, AdapterView<?> parent, View view, int position, long id) { fragment.handleAppSelection(adapter.getItem(position)); }

    /**
     * Shows a searchable picker over the given apps. Each text change filters the adapter. Submit
     * returns false, so the SearchView keeps its default submit behaviour.
     */
    private void showAppSelectionDialog(ArrayList<AppModel> apps) {
        // Inflate the custom SearchView layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_title, null);
        builder.setView(dialogView);

        SearchView searchView = dialogView.findViewById(R.id.search_view);
        ListView listView = dialogView.findViewById(R.id.list_view);

        AppAdapter adapter = new AppAdapter(getContext(), apps);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FragmentItemClickListener(this, adapter, 0));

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

        Dialog dialog = builder.create();
        dialog.show();

        // Set width after showing the dialog
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only the width changes; everything else stays
        // as show() left it.
        layoutParams.copyFrom(window.getAttributes());

        // Set width to 80% of screen width
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The result is truncated to an int: a 1080 px wide screen gives 864 px, and 1081 px also
        // gives 864, because the fractional 0.8 is dropped.
        layoutParams.width = (int) (screenWidth * 0.8);

        window.setAttributes(layoutParams);
    }

    /**
     * Duplicates are detected by package name only. Picking the same app again shows a toast and
     * saves nothing.
     */
    private void handleAppSelection(AppModel selectedApp) {
        if (!isGameAlreadyAdded(selectedApp.getPackageName())) {
            addedGames.add(selectedApp);
            // Redraws the current list right away; the reload below later replaces both the list
            // and the adapter.
            appAdapter.notifyDataSetChanged();
            // The save must come before the reload, because LoadGamesTask rebuilds addedGames from
            // preferences rather than from memory. apply() updates the in-memory preferences at
            // once, so the reload sees the new entry.
            saveAddedGamesToPreferences();
            loadAddedGames(); // Refresh the game list
            Toast.makeText(getContext(), selectedApp.getAppName() + " added to driver changer list", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), selectedApp.getAppName() + " already added", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A linear scan over addedGames, which must already be loaded. The match uses equals, so
     * package names must be identical.
     */
    private boolean isGameAlreadyAdded(String packageName) {
        for (AppModel app : addedGames) {
            if (app.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the four driver choices for the game at this position over a blurred copy of the
     * activity window. The overlay ImageView is added to the decor view before the dialog opens
     * and starts fully transparent. The dismiss listener removes it again. Because the dialog
     * cannot be cancelled and every button dismisses it, each choice also clears the overlay.
     */
    private void showDriverSelectionDialog(int position) {
        AppModel selectedGame = addedGames.get(position);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_driver_selection, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(false); // Disable dismissing the dialog by tapping outside it

        TextView titleTextView = dialogView.findViewById(R.id.dialog_title);

        // Fetch the app name for the selected game
        String appName = selectedGame.getAppName();
        titleTextView.setText(appName);

        Button btnDeveloper = dialogView.findViewById(R.id.button_developer_driver);
        Button btnSystem = dialogView.findViewById(R.id.button_system_driver);
        Button btnGame = dialogView.findViewById(R.id.button_game_driver);
        Button btnDefault = dialogView.findViewById(R.id.button_original_driver);

        // ImageView for blur background
        ImageView blurImageView = new ImageView(requireContext());
        blurImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts invisible, so nothing shows until the blurred bitmap is ready and onBlurReady
        // fades it in.
        blurImageView.setAlpha(0f);

        ViewGroup decorView = (ViewGroup) requireActivity().getWindow().getDecorView();
        // Placed on top of the activity's content; the dialog has its own window above it.
        decorView.addView(blurImageView);

        // Posted rather than run now, so it executes on a later main-thread pass, after the
        // overlay has been attached.
        decorView.post(new DispatchingArgsRunnable(this, 6, decorView, blurImageView));

        AlertDialog dialog = builder.create();
        // Set the background as transparent
        if (dialog.getWindow() != null) {
            // A transparent window background lets the dialog layout's own shape show over the
            // blur.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // All four buttons receive the same game and dialog, and the last argument differs per
        // button. Each driver handler stores its choice and then dismisses the dialog.
        btnDeveloper.setOnClickListener(new DriverOptionClickListener(this, selectedGame, dialog, 0));
        btnSystem.setOnClickListener(new DriverOptionClickListener(this, selectedGame, dialog, 1));
        btnGame.setOnClickListener(new DriverOptionClickListener(this, selectedGame, dialog, 2));
        btnDefault.setOnClickListener(new DriverOptionClickListener(this, selectedGame, dialog, 3));

        // Remove the blur overlay when the dialog closes
        dialog.setOnDismissListener(new DismissImageHandler(decorView, blurImageView));

        dialog.show();

        // Set the dialog window layout parameters
        Window window = dialog.getWindow();
        if (window != null) {
            // For example, with dialog_margin resolving to 24 px on a 1080 px wide screen, the
            // dialog is 1080 - 48 = 1032 px wide, and its height follows the content.
            int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;

            // Set width to a value less than the full screen width
            int dialogWidth = screenWidth - (2 * marginHorizontal);
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Captures the decor view and blurs it off the main thread, downsampling by 6 and using radius
     * 10. The bitmap comes back through the callback's done method.
     */
    private void captureBlur(ViewGroup decorView, ImageView blurImageView) {
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(decorView)
                .getAsync(new BlurImageCallback(this, blurImageView, 1)::done);
    }

    /**
     * A public static bridge, so helpers outside this fragment can start the blur on a given
     * fragment instance.
     */
    public static void blurBackground(DriverChangerFragment fragment, ViewGroup decorView, ImageView blurImageView) { fragment.captureBlur(decorView, blurImageView); }

    /**
     * Forwards a finished blur bitmap to the given fragment.
     */
    static void showBlurredBitmap(DriverChangerFragment fragment, ImageView blurImageView, Bitmap bitmap) { fragment.onBlurReady(blurImageView, bitmap); }

    /**
     * Detaches the overlay from the decor view when the dialog goes away; the dialog argument is
     * not needed for that.
     */
    static void onOverlayDialogDismissed(ViewGroup decorView, ImageView blurImageView, DialogInterface dialogInterface) {
        decorView.removeView(blurImageView);
    }

    private void onBlurReady(ImageView blurImageView, Bitmap bitmap) {
        // Wraps the bitmap using the fragment's resources so density is applied, then fades the
        // overlay from transparent to opaque over 250 ms.
        blurImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        blurImageView.animate().alpha(1f).setDuration(250).start();
    }

    /**
     * Static forwarders for the four driver buttons; each one calls the matching instance handler
     * on the given fragment.
     */
    static void onDeveloperDriverOptionClick(DriverChangerFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onDeveloperDriverClicked(app, dialog, v); }

    static void onSystemDriverOptionClick(DriverChangerFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onSystemDriverClicked(app, dialog, v); }

    static void onGameDriverOptionClick(DriverChangerFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onGameDriverClicked(app, dialog, v); }

    static void onDefaultDriverOptionClick(DriverChangerFragment fragment, AppModel app, AlertDialog dialog, View v) { fragment.onDefaultDriverClicked(app, dialog, v); }

    /**
     * Stores the developer choice only. The system lists change only when UpdateDriversTask runs.
     */
    private void onDeveloperDriverClicked(AppModel app, AlertDialog dialog, View v) {
        setDriver(app.getPackageName(), "developer");
        dialog.dismiss();
    }

    /**
     * Stores the system choice, which UpdateDriversTask later maps to the production opt-out list.
     */
    private void onSystemDriverClicked(AppModel app, AlertDialog dialog, View v) {
        setDriver(app.getPackageName(), "system");
        dialog.dismiss();
    }

    /**
     * Stores the game choice, which UpdateDriversTask later maps to the production opt-in list.
     */
    private void onGameDriverClicked(AppModel app, AlertDialog dialog, View v) {
        setDriver(app.getPackageName(), "game");
        dialog.dismiss();
    }

    /**
     * Records "default", which UpdateDriversTask handles by taking the package out of all three
     * lists.
     */
    private void onDefaultDriverClicked(AppModel app, AlertDialog dialog, View v) {
        setDriver(app.getPackageName(), "default");
        dialog.dismiss();
    }

    /**
     * Records the choice, saves the game list and the choices together, and redraws the list. Row
     * labels come from driverCache, so a row keeps its old label until a task refreshes the cache.
     */
    private void setDriver(String packageName, String driver) {
        appDriverSettings.put(packageName, driver);
        saveAddedGamesToPreferences();
        appAdapter.notifyDataSetChanged(); // Notify adapter to refresh driver info
    }

    /**
     * Static forwarders for the two buttons; each one calls the instance handler on the given
     * fragment.
     */
    static void onAddGameButtonClick(DriverChangerFragment fragment, View v) { fragment.onAddGameClicked(); }

    static void onUpdateDriversButtonClick(DriverChangerFragment fragment, View v) { fragment.onUpdateDriversClicked(); }

    private void onAddGameClicked() {
        loadInstalledApps();
    }

    private void onUpdateDriversClicked() {
        updateDrivers();
    }

    /**
     * Listing installed apps runs in LoadAppsTask, which opens the picker when it is done.
     */
    private void loadInstalledApps() {
        new LoadAppsTask().execute();
    }

    private void loadAddedGames() {
        new LoadGamesTask().execute();
    }

    /**
     * Applies all stored choices to the global settings in the background.
     */
    private void updateDrivers() {
        new UpdateDriversTask().execute();
    }

    /**
     * Writes the whole game list and the whole choice map on every call, plus the game count.
     * apply() writes to disk asynchronously.
     */
    private void saveAddedGamesToPreferences() {
        SharedPreferences preferences = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String addedGamesJson = gson.toJson(addedGames);
        String settingsJson = gson.toJson(appDriverSettings);

        editor.putString("AddedGames", addedGamesJson);
        editor.putString("AppDriverSettings", settingsJson);
        editor.putInt("AddedGameCount", addedGames.size());

        editor.apply();
    }

    /**
     * Runs on LoadGamesTask's worker thread. If no games are stored, it returns an empty list and
     * leaves appDriverSettings as it is. Otherwise it also replaces appDriverSettings with the
     * stored map, when one exists.
     */
    private ArrayList<AppModel> getAddedGamesFromPreferences() {
        SharedPreferences preferences = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        String addedGamesJson = preferences.getString("AddedGames", null);
        String settingsJson = preferences.getString("AppDriverSettings", null);

        if (addedGamesJson != null && !addedGamesJson.isEmpty()) {
            Gson gson = new Gson();
            // The TypeTokens keep the generic types that erasure would drop, so Gson builds
            // AppModel elements and a String-to-String map.
            Type addedGamesType = new TypeToken<ArrayList<AppModel>>() {}.getType();
            Type settingsType = new TypeToken<Map<String, String>>() {}.getType();

            ArrayList<AppModel> addedGames = gson.fromJson(addedGamesJson, addedGamesType);
            if (settingsJson != null && !settingsJson.isEmpty()) {
                appDriverSettings = gson.fromJson(settingsJson, settingsType);
            }

            return addedGames;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the cached label if there is one. Otherwise it reads the three global lists through
     * the shell, picks a label and caches it. The checks run developer, then system, then game, so
     * a package in both the developer and game lists reads as Developer Driver.
     */
    private String getCurrentDriver(String packageName) {
        String cachedDriver = driverCache.get(packageName);
        if (cachedDriver != null) {
            return cachedDriver;
        }

        // The prerelease opt-in list is shown as the developer driver, the production opt-out list
        // as the system driver, and the production opt-in list as the game driver.
        String developerDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_prerelease_opt_in_apps");
        String gameDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_in_apps");
        String systemDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_out_apps");

        Set<String> developerApps = new HashSet<>();
        if (developerDriverApps != null && !developerDriverApps.trim().isEmpty()) {
            // The value is trimmed, then split on commas with any spaces around them: " a.b , c.d
            // " becomes a.b and c.d.
            developerApps.addAll(Arrays.asList(developerDriverApps.trim().split("\\s*,\\s*")));
        }

        Set<String> gameApps = new HashSet<>();
        if (gameDriverApps != null && !gameDriverApps.trim().isEmpty()) {
            gameApps.addAll(Arrays.asList(gameDriverApps.trim().split("\\s*,\\s*")));
        }

        Set<String> systemApps = new HashSet<>();
        if (systemDriverApps != null && !systemDriverApps.trim().isEmpty()) {
            systemApps.addAll(Arrays.asList(systemDriverApps.trim().split("\\s*,\\s*")));
        }

        String driverType;
        if (developerApps.contains(packageName)) {
            driverType = "Developer Driver";
        } else if (systemApps.contains(packageName)) {
            driverType = "System Driver";
        } else if (gameApps.contains(packageName)) {
            driverType = "Game Driver";
        } else {
            driverType = "Default Driver";
        }

        driverCache.put(packageName, driverType);
        return driverType;
    }

    /**
     * Lists installed apps that have a launch intent, each with its label and icon, and hands them
     * to the picker on the main thread.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppModel>> {
        // Taken at the tap, so the listing does not need the fragment to stay attached.
        private final Context context = requireContext().getApplicationContext();

        private LoadAppsTask() {}

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<AppModel> doInBackground(Void... voids) {
            return getLaunchableApps();
        }

        @Override
        public void onPostExecute(ArrayList<AppModel> apps) {
            // The progress bar is hidden even when the picker is not shown.
            progressBar.setVisibility(View.GONE);
            // A screen left while the list loaded has no activity to show the picker in.
            if (isAdded()) {
                showAppSelectionDialog(apps);
            }
        }

        private ArrayList<AppModel> getLaunchableApps() {
            PackageManager packageManager = context.getPackageManager();
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            ArrayList<AppModel> launchableApps = new ArrayList<>();

            for (ApplicationInfo app : apps) {
                // Only apps that return a launch intent are offered; the others are skipped.
                if (packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                    String appName = app.loadLabel(packageManager).toString();
                    Drawable icon = app.loadIcon(packageManager);
                    launchableApps.add(new AppModel(appName, app.packageName, icon));
                }
            }

            return launchableApps;
        }
    }

    /**
     * Reads the stored games and the three current global driver lists off the main thread. It
     * labels each game using the same developer, system, game, default order as getCurrentDriver.
     */
    public class LoadGamesTask extends AsyncTask<Void, Void, List<AppModel>> {
        /**
         * Filled on the worker thread and merged into driverCache only in onPostExecute, on the
         * main thread.
         */
        private Map<String, String> tempDriverCache = new HashMap<>();

        private LoadGamesTask() {}

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<AppModel> doInBackground(Void... voids) {
            ArrayList<AppModel> loadedApps = getAddedGamesFromPreferences();

            String developerDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_prerelease_opt_in_apps");
            String gameDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_in_apps");
            String systemDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_out_apps");

            Set<String> developerApps = new HashSet<>();
            if (developerDriverApps != null && !developerDriverApps.trim().isEmpty()) {
                developerApps.addAll(Arrays.asList(developerDriverApps.trim().split("\\s*,\\s*")));
            }

            Set<String> gameApps = new HashSet<>();
            if (gameDriverApps != null && !gameDriverApps.trim().isEmpty()) {
                gameApps.addAll(Arrays.asList(gameDriverApps.trim().split("\\s*,\\s*")));
            }

            Set<String> systemApps = new HashSet<>();
            if (systemDriverApps != null && !systemDriverApps.trim().isEmpty()) {
                systemApps.addAll(Arrays.asList(systemDriverApps.trim().split("\\s*,\\s*")));
            }

            for (AppModel app : loadedApps) {
                String packageName = app.getPackageName();
                String driverType;

                if (developerApps.contains(packageName)) {
                    driverType = "Developer Driver";
                } else if (systemApps.contains(packageName)) {
                    driverType = "System Driver";
                } else if (gameApps.contains(packageName)) {
                    driverType = "Game Driver";
                } else {
                    driverType = "Default Driver";
                }

                tempDriverCache.put(packageName, driverType);
            }

            return loadedApps;
        }

        @Override
        public void onPostExecute(List<AppModel> apps) {
            progressBar.setVisibility(View.GONE);
            // A copy becomes addedGames, and a new adapter is set over it, so earlier adapter
            // positions no longer apply.
            addedGames = new ArrayList<>(apps);
            // putAll keeps the labels of packages that are not part of this load.
            driverCache.putAll(tempDriverCache);
            appAdapter = new DriverAppAdapter(getContext(), addedGames);
            listViewGames.setAdapter(appAdapter);
        }
    }

    /**
     * Rebuilds the three updatable-driver lists from the stored choices, writes them with settings
     * put, empties three game_driver keys, and streams a report to the output view. The report,
     * the toast and the new labels reach the UI only through publishProgress and onPostExecute, on
     * the main thread.
     */
    public class UpdateDriversTask extends AsyncTask<Void, String, String> {
        // Taken at the tap, so the update runs to its end even if the screen is left meanwhile.
        private final Context context = requireContext().getApplicationContext();
        // The adapter reads driverCache on the main thread, so labels are collected here first.
        private Map<String, String> tempDriverCache = new HashMap<>();

        private UpdateDriversTask() {}

        @Override
        public String doInBackground(Void... voids) {
            StringBuilder output = new StringBuilder();
            publishProgress(""); // Clear the output initially

            sleep(500); // Short delay at the start

            String developerDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_prerelease_opt_in_apps");
            String systemDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_out_apps");
            String gameDriverApps = ShellCommandUtil.runCommand("settings get global updatable_driver_production_opt_in_apps");

            // An unset key reads as "null", which is no package.
            Set<String> developerApps = new HashSet<>();
            if (developerDriverApps != null && !developerDriverApps.trim().isEmpty() && !developerDriverApps.trim().equals("null")) {
                developerApps.addAll(Arrays.asList(developerDriverApps.trim().split("\\s*,\\s*")));
            }

            Set<String> systemApps = new HashSet<>();
            if (systemDriverApps != null && !systemDriverApps.trim().isEmpty() && !systemDriverApps.trim().equals("null")) {
                systemApps.addAll(Arrays.asList(systemDriverApps.trim().split("\\s*,\\s*")));
            }

            Set<String> gameApps = new HashSet<>();
            if (gameDriverApps != null && !gameDriverApps.trim().isEmpty() && !gameDriverApps.trim().equals("null")) {
                gameApps.addAll(Arrays.asList(gameDriverApps.trim().split("\\s*,\\s*")));
            }

            Set<String> newDeveloperApps = new HashSet<>();
            Set<String> newSystemApps = new HashSet<>();
            Set<String> newGameApps = new HashSet<>();
            Set<String> defaultApps = new HashSet<>();

            // Each added game leaves the current lists and joins the one its stored choice in
            // appDriverSettings names. A missing entry, "default" or any unrecognised value puts
            // the package in defaultApps, which is only reported and never written to a list.
            // Packages that are not in the game list keep the list they are in.
            for (AppModel app : addedGames) {
                String packageName = app.getPackageName();
                String driver = appDriverSettings.getOrDefault(packageName, "default");
                // Removing the package from all three lists first means it ends up in at most one
                // list: the one its choice names.
                developerApps.remove(packageName);
                systemApps.remove(packageName);
                gameApps.remove(packageName);

                String driverType;
                switch (driver) {
                    case "developer":
                        newDeveloperApps.add(packageName);
                        driverType = "Developer Driver";
                        break;
                    case "system":
                        newSystemApps.add(packageName);
                        driverType = "System Driver";
                        break;
                    case "game":
                        newGameApps.add(packageName);
                        driverType = "Game Driver";
                        break;
                    case "default":
                        defaultApps.add(packageName);
                        driverType = "Default Driver";
                        break;
                    default:
                        defaultApps.add(packageName);
                        driverType = "Default Driver";
                        break;
                }

                // Labels are collected before the settings are written, and the list only shows
                // them when onPostExecute copies them and refreshes the adapter.
                tempDriverCache.put(packageName, driverType);
            }

            // Join apps for setting settings
            developerApps.addAll(newDeveloperApps);
            systemApps.addAll(newSystemApps);
            gameApps.addAll(newGameApps);
            // The join order follows HashSet iteration, so the written order can differ from the
            // order read. An empty set writes an empty string. For example, a developer list of
            // p1,p2 with p1 chosen as game becomes p2, and p1 joins the game list.
            String newDeveloperAppsStr = joinApps(developerApps);
            String newSystemAppsStr = joinApps(systemApps);
            String newGameAppsStr = joinApps(gameApps);

            // The report names only added games, grouped by their choice. Packages kept from the
            // old lists are not shown.
            output.append("■ Setting Developer Driver for:\n");
            if (newDeveloperApps.isEmpty()) {
                output.append("  • None\n");
            } else {
                for (String appPackage : newDeveloperApps) {
                    // Shows the app's label when the package is installed, otherwise the package
                    // name.
                    output.append("  • ").append(getAppNameFromPackage(appPackage)).append("\n");
                }
            }

            output.append("■ Setting System Driver for:\n");
            if (newSystemApps.isEmpty()) {
                output.append("  • None\n");
            } else {
                for (String appPackage : newSystemApps) {
                    output.append("  • ").append(getAppNameFromPackage(appPackage)).append("\n");
                }
            }

            output.append("■ Setting Game Driver for:\n");
            if (newGameApps.isEmpty()) {
                output.append("  • None\n");
            } else {
                for (String appPackage : newGameApps) {
                    output.append("  • ").append(getAppNameFromPackage(appPackage)).append("\n");
                }
            }

            output.append("■ Setting Default Driver for:\n");
            if (defaultApps.isEmpty()) {
                output.append("  • None\n");
            } else {
                for (String appPackage : defaultApps) {
                    output.append("  • ").append(getAppNameFromPackage(appPackage)).append("\n");
                }
            }

            // The report appears before any setting is written.
            publishProgress(output.toString());
            sleep(500); // Delay after showing the driver lists

            // Apply the new driver settings using string concatenation
            ShellCommandUtil.runCommand("settings put global updatable_driver_prerelease_opt_in_apps \"" + newDeveloperAppsStr + "\"");
            ShellCommandUtil.runCommand("settings put global updatable_driver_production_opt_out_apps \"" + newSystemAppsStr + "\"");
            ShellCommandUtil.runCommand("settings put global updatable_driver_production_opt_in_apps \"" + newGameAppsStr + "\"");

            // These three game_driver keys are set to empty on every run, whatever the choices.
            ShellCommandUtil.runCommand("settings put global game_driver_prerelease_opt_in_apps \"\"");
            ShellCommandUtil.runCommand("settings put global game_driver_production_opt_out_apps \"\"");
            ShellCommandUtil.runCommand("settings put global game_driver_opt_out_apps \"\"");

            sleep(500); // Delay after completing the above commands

            // Appended once the commands have returned; their output is not read here.
            output.append("■ Graphics Driver Preferences set successfully");
            publishProgress(output.toString());
            sleep(500); // Delay after showing "Graphics Driver Preferences set successfully"

            return output.toString();
        }

        @Override
        public void onPostExecute(String result) {
            // Shows the final report. For a non-empty report the scroll view is fixed at 200 dp,
            // for example 550 px at a density of 2.75, truncated to an int.
            outputTextView.setText(result);
            ViewGroup.LayoutParams layoutParams = outputScrollView.getLayoutParams();
            layoutParams.height = result.isEmpty() || result.equals("Graphics Driver Information") ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
            outputScrollView.setLayoutParams(layoutParams);

            Toast.makeText(context, "Driver settings applied", Toast.LENGTH_SHORT).show();
            // The new labels reach the list only now, followed by a redraw. This uses appAdapter,
            // which LoadGamesTask sets.
            driverCache.putAll(tempDriverCache);
            appAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProgressUpdate(String... values) {
            // Each publishProgress call passes one value. An empty string, as sent at the start,
            // or the exact text "Graphics Driver Information" lets the scroll view wrap its
            // content; any other text fixes it at 200 dp.
            outputTextView.setText(values[0]);
            ViewGroup.LayoutParams layoutParams = outputScrollView.getLayoutParams();
            layoutParams.height = values[0].isEmpty() || values[0].equals("Graphics Driver Information") ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
            outputScrollView.setLayoutParams(layoutParams);
        }

        /**
         * Falls back to the package name when the package is not installed.
         */
        private String getAppNameFromPackage(String packageName) {
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                return applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                return packageName;
            }
        }

        /**
         * Joins with bare commas and no spaces: {a, b} gives "a,b", a single item gives just that
         * item, and no items give "".
         */
        private String joinApps(Set<String> apps) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> iterator = apps.iterator();
            if (iterator.hasNext()) {
                sb.append(iterator.next());
                while (iterator.hasNext()) {
                    sb.append(",").append(iterator.next());
                }
            }
            return sb.toString();
        }

        /**
         * An interruption is only logged, and the task carries on, so the remaining steps still
         * run.
         */
        private void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter for the added-games list that adds each row's driver label from driverCache.
     */
    public class DriverAppAdapter extends AppAdapter {

        public DriverAppAdapter(Context context, List<AppModel> appList) {
            super(context, appList);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows use the same layout and label as list rows.
            return getView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The app_item_driver layout is passed explicitly to the parent's view builder;
            // whether convertView is reused is decided there.
            View view = super.createViewFromResource(position, convertView, parent, R.layout.app_item_driver);
            TextView driverInfoTextView = view.findViewById(R.id.app_driver);

            if (driverInfoTextView != null) {
                AppModel app = getItem(position);
                if (app != null) {
                    // A package with no cached label shows Unknown, for example a game added just
                    // now whose reload has not finished.
                    String driverType = driverCache.getOrDefault(app.getPackageName(), "Unknown");
                    driverInfoTextView.setText(driverType);
                } else {
                    driverInfoTextView.setText("Unknown");
                }
            }

            return view;
        }
    }
}
