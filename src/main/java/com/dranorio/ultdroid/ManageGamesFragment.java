/*
 * Keeps a user-chosen list of installed apps, stored as JSON in the "GamePrefs" preferences, and
 * lets the user add and remove entries. Adding lists launchable apps on a background task, then
 * opens a searchable picker whose choice is appended unless its package is already present. A tap
 * on a row asks to remove that one game, while a long press enters a selection mode where taps
 * toggle rows and a button removes them all after confirmation. Each dialog sits over a blurred
 * snapshot of the screen held in an overlay view, which fades in once the blur is ready and is
 * removed after fading out on dismissal. The static methods at the end are the only way the helper
 * listener and callback classes reach the fragment's private methods.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.blurry.Blurry;

/**
 * Shared state is addedGames (the list shown and saved), selectedPositions (row indices picked in
 * selection mode) and isSelectionMode; every change to the list is saved and then reloaded from
 * preferences.
 */
public class ManageGamesFragment extends Fragment {

    private ListView listViewGames;
    private ArrayList<AppModel> addedGames;
    private AppAdapter appAdapter;
    private ProgressBar progressBar;
    private Button buttonAddGame;
    private Button removeSelectedButton;

    private boolean isSelectionMode = false;
    /**
     * Holds adapter indices into addedGames, so any entry goes stale once the list changes; it is
     * cleared on leaving selection mode.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_games, container, false);

        buttonAddGame = view.findViewById(R.id.button_add_game);
        buttonAddGame.setOnClickListener(new ManageGamesClickListener(this, 0));

        removeSelectedButton = view.findViewById(R.id.button_remove_selected);
        removeSelectedButton.setVisibility(View.GONE);
        removeSelectedButton.setOnClickListener(new ManageGamesClickListener(this, 1));

        // initializeViews must run before loadAddedGames and setupListView, because both use
        // listViewGames.
        initializeViews(view);
        loadAddedGames();
        setupListView();

        return view;
    }

    private void initializeViews(View view) {
        listViewGames = view.findViewById(R.id.listview_games);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    private void onAddGameButtonClick(View view) {
        loadInstalledApps();
    }

    private void onRemoveSelectedButtonClick(View view) {
        showMultiRemoveConfirmationDialog();
    }

    private void loadAddedGames() {
        addedGames = getAddedGamesFromPreferences();
        // The adapter gets the same set object, so it sees selection changes once
        // notifyDataSetChanged is called.
        appAdapter = new AppAdapter(getContext(), addedGames, selectedPositions);
        listViewGames.setAdapter(appAdapter);
    }

    private void loadInstalledApps() {
        new LoadAppsTask().execute();
    }

    private ArrayList<AppModel> getAddedGamesFromPreferences() {
        // The file name and key here must match the ones written in saveAddedGamesToPreferences.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        String jsonAddedGames = sharedPreferences.getString("AddedGames", null);

        // A missing or empty value means nothing was saved yet and gives an empty list, so
        // addedGames is never null after loading.
        if (jsonAddedGames == null || jsonAddedGames.isEmpty()) {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, which erasure would lose, so Gson builds
        // AppModel objects rather than plain maps.
        Type type = new TypeToken<ArrayList<AppModel>>() {}.getType();
        return gson.fromJson(jsonAddedGames, type);
    }

    private void setupListView() {
        listViewGames.setOnItemClickListener(new ItemClickDispatcher(this, 2));
        // A long press first switches to selection mode and then selects the pressed row; if the
        // mode is already on, it only toggles that row. Returning true consumes the event.
        listViewGames.setOnItemLongClickListener((parent, view, position, id) -> {
            enterSelectionMode();
            toggleSelection(position);
            return true;
        });
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tap behaviour depends on the mode: toggle in selection mode, otherwise ask to remove the
        // single tapped game.
        if (isSelectionMode) {
            toggleSelection(position);
        } else {
            showSingleRemoveConfirmationDialog(position);
        }
    }

    private void enterSelectionMode() {
        // Guarded so repeated long presses do not show the hint toast again.
        if (!isSelectionMode) {
            isSelectionMode = true;
            removeSelectedButton.setVisibility(View.VISIBLE);
            buttonAddGame.setVisibility(View.GONE);
            appAdapter.notifyDataSetChanged();
            Toast.makeText(getContext(), "Select games to remove", Toast.LENGTH_SHORT).show();
        }
    }

    private void exitSelectionMode() {
        isSelectionMode = false;
        selectedPositions.clear();
        removeSelectedButton.setVisibility(View.GONE);
        buttonAddGame.setVisibility(View.VISIBLE);
        appAdapter.notifyDataSetChanged();
    }

    private void toggleSelection(int position) {
        // Set.remove takes an Object, so the int is boxed and removed by value, not by index.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        appAdapter.notifyDataSetChanged();
        updateRemoveButtonState();
    }

    private void updateRemoveButtonState() {
        // With nothing selected, the add button comes back, but isSelectionMode stays true, so
        // taps keep toggling until exitSelectionMode runs.
        if (selectedPositions.isEmpty()) {
            removeSelectedButton.setVisibility(View.GONE);
            buttonAddGame.setVisibility(View.VISIBLE);
        } else {
            removeSelectedButton.setVisibility(View.VISIBLE);
            removeSelectedButton.setEnabled(true);
            // For example, three selected rows give "Remove 3 games"; a single row gives "Remove 1
            // game".
            removeSelectedButton.setText(selectedPositions.size() == 1 ? "Remove 1 game" : "Remove " + selectedPositions.size() + " games");
            buttonAddGame.setVisibility(View.GONE);
        }
    }

    private boolean isGameAlreadyAdded(String packageName) {
        // Entries are matched only by package name, by a linear scan.
        for (AppModel addedGame : addedGames) {
            if (addedGame.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void showAppSelectionDialog(ArrayList<AppModel> appList) {
        ViewGroup contentRoot = requireActivity().findViewById(android.R.id.content);

        // Create overlay
        ImageView blurredOverlay = new ImageView(requireContext());
        blurredOverlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blurredOverlay.setAlpha(0f);
        // Added at the end of the child list so it is drawn above the rest of the screen; it
        // starts invisible at alpha 0.
        contentRoot.addView(blurredOverlay, contentRoot.getChildCount());

        // Posting delays the blur capture until after the overlay has been attached to the view
        // tree.
        contentRoot.post(new ManageGamesViewRunnable(this, contentRoot, blurredOverlay, 2));

        // Create dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.TransparentDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_title, null);
        dialogBuilder.setView(dialogView);

        SearchView searchView = dialogView.findViewById(R.id.search_view);
        ListView listView = dialogView.findViewById(R.id.list_view);
        // This adapter wraps only the freshly listed apps and is separate from appAdapter.
        AppAdapter dialogAppAdapter = new AppAdapter(getContext(), appList);
        listView.setAdapter(dialogAppAdapter);
        listView.setOnItemClickListener(new FragmentItemClickListener(this, dialogAppAdapter, 2));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                dialogAppAdapter.getFilter().filter(newText);
                return true;
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog width is 80% of the screen, for example 864 px on a 1080 px wide display.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setOnDismissListener(new DismissImageHandler(7, contentRoot, blurredOverlay));
    }

    private void handleDialogAppClick(AppAdapter dialogAppAdapter, AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the dialog's list, so getItem on the filtered adapter returns
        // the app actually shown there.
        AppModel selectedApp = dialogAppAdapter.getItem(position);
        handleAppSelection(selectedApp);
    }

    private void blurAppSelectionBackground(ViewGroup contentRoot, ImageView overlay) {
        // Blurry captures contentRoot off the main thread and passes the blurred bitmap to the
        // callback's done method.
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(contentRoot)
                .getAsync(new ManageGamesBlurCallback(this, overlay, 0)::done);
    }

    private void applyBlurToAppSelection(ImageView overlay, Bitmap bitmap) {
        overlay.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        overlay.setVisibility(View.VISIBLE);
        // The overlay fades in over 350 ms, the same length as the fade out.
        overlay.animate().alpha(1f).setDuration(350).start();
    }

    private static void animateOutAppSelectionOverlay(ImageView overlay, ViewGroup contentRoot, DialogInterface dialogInterface) {
        // The overlay fades out, and the end action runs only after the fade finishes.
        overlay.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction(new ImageUpdateTask(6, contentRoot, overlay))
                .start();
    }

    private void handleAppSelection(AppModel selectedApp) {
        if (isGameAlreadyAdded(selectedApp.getPackageName())) {
            Toast.makeText(getContext(), selectedApp.getAppName() + " already added", Toast.LENGTH_SHORT).show();
        } else {
            // The add is saved and then reloaded, so addedGames and appAdapter are replaced by new
            // objects read back from preferences.
            addedGames.add(selectedApp);
            appAdapter.notifyDataSetChanged();
            saveAddedGamesToPreferences();
            loadAddedGames();
            Toast.makeText(getContext(), selectedApp.getAppName() + " added", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSingleRemoveConfirmationDialog(int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_game_removal_confirmation, null);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        // The title reads the name at this position now, and the same position is later used for
        // the removal.
        dialogTitle.setText("Do you want to remove\n" + addedGames.get(position).getAppName() + " ?");

        ViewGroup contentRoot = requireActivity().findViewById(android.R.id.content);

        // Create overlay
        ImageView blurredOverlay = new ImageView(requireContext());
        blurredOverlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blurredOverlay.setAlpha(0f);
        // The same overlay steps as in the picker, so the dialog opens over a blurred screen.
        contentRoot.addView(blurredOverlay, contentRoot.getChildCount());

        contentRoot.post(new ManageGamesViewRunnable(this, contentRoot, blurredOverlay, 1));

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout define the dialog's visible
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button grantButton = dialogView.findViewById(R.id.button_grant);
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);

        grantButton.setOnClickListener(new DialogClickListener(this, position, dialog, 1));
        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));

        dialog.setOnDismissListener(new DismissImageHandler(6, contentRoot, blurredOverlay));

        dialog.show();

        if (dialog.getWindow() != null) {
            int margin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            // The width is the screen width minus a margin on each side, for example 1080 - 2 × 24
            // = 1032 px.
            int width = getResources().getDisplayMetrics().widthPixels - (margin * 2);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void blurSingleRemoveBackground(ViewGroup contentRoot, ImageView overlay) {
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(contentRoot)
                .getAsync(new ManageGamesBlurCallback(this, overlay, 2)::done);
    }

    private void applyBlurToSingleRemove(ImageView overlay, Bitmap bitmap) {
        overlay.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        overlay.setVisibility(View.VISIBLE);
        overlay.animate().alpha(1f).setDuration(350).start();
    }

    private void confirmSingleRemove(int position, AlertDialog dialog, View v) {
        // This removes by index, so position must still match the list as it was when the dialog
        // opened.
        addedGames.remove(position);
        appAdapter.notifyDataSetChanged();
        saveAddedGamesToPreferences();
        loadAddedGames();
        dialog.dismiss();
    }

    private static void dismissRemovalDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void animateOutSingleRemoveOverlay(ImageView overlay, ViewGroup contentRoot, DialogInterface dialogInterface) {
        overlay.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction(new ImageUpdateTask(7, contentRoot, overlay))
                .start();
    }

    private void showMultiRemoveConfirmationDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_game_removal_confirmation, null);

        // The count is read once here and used in the title and button labels.
        int selectedCount = selectedPositions.size();

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(selectedCount == 1 ? "Do you want to remove 1 game ?" : "Do you want to remove " + selectedCount + " games ?");

        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        dialogMessage.setText("You can add games to the list again anytime you want");

        ViewGroup contentRoot = requireActivity().findViewById(android.R.id.content);

        // Create overlay
        ImageView blurredOverlay = new ImageView(requireContext());
        blurredOverlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blurredOverlay.setAlpha(0f);
        contentRoot.addView(blurredOverlay, contentRoot.getChildCount());

        contentRoot.post(new ManageGamesViewRunnable(this, contentRoot, blurredOverlay, 0));

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button grantButton = dialogView.findViewById(R.id.button_grant);
        grantButton.setText(selectedCount == 1 ? "Remove 1 game" : "Remove " + selectedCount + " games");

        Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        cancelButton.setText(selectedCount == 1 ? "Keep it" : "Keep them");

        grantButton.setOnClickListener(new ManageGamesDialogClickListener(this, dialog, 0));
        cancelButton.setOnClickListener(new ManageGamesDialogClickListener(this, dialog, 1));

        dialog.setOnDismissListener(new DismissImageHandler(5, contentRoot, blurredOverlay));

        dialog.show();

        if (dialog.getWindow() != null) {
            int margin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            int width = getResources().getDisplayMetrics().widthPixels - (margin * 2);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void blurMultiRemoveBackground(ViewGroup contentRoot, ImageView overlay) {
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(contentRoot)
                .getAsync(new ManageGamesBlurCallback(this, overlay, 1)::done);
    }

    private void applyBlurToMultiRemove(ImageView overlay, Bitmap bitmap) {
        overlay.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        overlay.setVisibility(View.VISIBLE);
        overlay.animate().alpha(1f).setDuration(350).start();
    }

    private void removeSelectedGames(AlertDialog dialog, View v) {
        // The set is copied into a list because a set has no order that can be sorted.
        ArrayList<Integer> positions = new ArrayList<>(selectedPositions);
        // Removing the highest indices first keeps the lower ones valid; for {1, 3}, removing 3
        // and then 1 takes out the right items, while removing 1 first would shift the old item 3
        // to index 2.
        positions.sort(new ManageGamesComparator()); // Sort in descending order
        for (int position : positions) {
            // The loop variable is an int, so this calls remove(int index) and not remove(Object).
            addedGames.remove(position);
        }
        appAdapter.notifyDataSetChanged();
        saveAddedGamesToPreferences();
        loadAddedGames();
        // Selection is cleared only after removal, because the old indices would now point at
        // other rows.
        exitSelectionMode();
        dialog.dismiss();
        Toast.makeText(getContext(), positions.size() + " games removed", Toast.LENGTH_SHORT).show();
    }

    private void keepSelectedGames(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Cancelling drops the whole selection along with the dialog.
        exitSelectionMode();
    }

    private static void animateOutMultiRemoveOverlay(ImageView overlay, ViewGroup contentRoot, DialogInterface dialogInterface) {
        overlay.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction(new ImageUpdateTask(5, contentRoot, overlay))
                .start();
    }

    private void saveAddedGamesToPreferences() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String addedGamesJson = gson.toJson(addedGames);
        editor.putString("AddedGames", addedGamesJson);
        // The count is stored next to the JSON; apply() updates the in-memory preferences at once
        // and writes to disk in the background, so the reload that follows reads the new list.
        editor.putInt("AddedGameCount", addedGames.size());
        editor.apply();
    }

    /**
     * Lists the apps off the main thread and shows a progress bar meanwhile. onPostExecute runs
     * back on the main thread to open the picker, unless the screen was left meanwhile.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppModel>> {
        // Taken at the tap, so the listing does not need the fragment to stay attached.
        private final Context context = requireContext().getApplicationContext();

        private LoadAppsTask() {}

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress bar shows while the
            // apps are listed.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<AppModel> doInBackground(Void... voids) {
            return getLaunchableApps();
        }

        @Override
        public void onPostExecute(ArrayList<AppModel> appList) {
            // The progress bar is hidden even when the fragment is gone, so it never stays
            // visible.
            progressBar.setVisibility(View.GONE);
            if (isAdded()) {
                showAppSelectionDialog(appList);
            }
        }

        private ArrayList<AppModel> getLaunchableApps() {
            PackageManager packageManager = context.getPackageManager();
            // Only apps with a launch intent are kept; other installed packages such as background
            // services are skipped.
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            ArrayList<AppModel> appList = new ArrayList<>();

            for (ApplicationInfo app : apps) {
                if (packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                    AppModel appModel = new AppModel(
                            app.loadLabel(packageManager).toString(),
                            app.packageName,
                            app.loadIcon(packageManager));
                    appList.add(appModel);
                }
            }
            return appList;
        }
    }

    // Entry points of the dispatch classes (ManageGames*, ItemClickDispatcher,
    // FragmentItemClickListener, DialogClickListener, DialogDismissClickListener,
    // DismissImageHandler, ImageUpdateTask)
    static void onAddGameClick(ManageGamesFragment fragment, View v) { fragment.onAddGameButtonClick(v); }
    static void onRemoveSelectedClick(ManageGamesFragment fragment, View v) { fragment.onRemoveSelectedButtonClick(v); }
    /**
     * Returns a positive value when b is larger, so larger indices come first; list indices are
     * never negative, so the subtraction cannot overflow.
     */
    static int compareIndicesDescending(Integer a, Integer b) { return b - a; }
    static void confirmMultiRemove(ManageGamesFragment fragment, AlertDialog dialog, View v) { fragment.removeSelectedGames(dialog, v); }
    static void cancelMultiRemove(ManageGamesFragment fragment, AlertDialog dialog, View v) { fragment.keepSelectedGames(dialog, v); }
    static void showBlurredOverlayForAppSelection(ManageGamesFragment fragment, ImageView overlay, Bitmap bitmap) { fragment.applyBlurToAppSelection(overlay, bitmap); }
    static void showBlurredOverlayForMultiRemove(ManageGamesFragment fragment, ImageView overlay, Bitmap bitmap) { fragment.applyBlurToMultiRemove(overlay, bitmap); }
    static void showBlurredOverlayForSingleRemove(ManageGamesFragment fragment, ImageView overlay, Bitmap bitmap) { fragment.applyBlurToSingleRemove(overlay, bitmap); }
    static void captureBlurForMultiRemove(ManageGamesFragment fragment, ViewGroup contentRoot, ImageView overlay) { fragment.blurMultiRemoveBackground(contentRoot, overlay); }
    static void captureBlurForSingleRemove(ManageGamesFragment fragment, ViewGroup contentRoot, ImageView overlay) { fragment.blurSingleRemoveBackground(contentRoot, overlay); }
    static void captureBlurForAppSelection(ManageGamesFragment fragment, ViewGroup contentRoot, ImageView overlay) { fragment.blurAppSelectionBackground(contentRoot, overlay); }
    static void confirmGameRemoval(ManageGamesFragment fragment, int position, AlertDialog dialog, View v) { fragment.confirmSingleRemove(position, dialog, v); }
    static void dismissDialog(AlertDialog dialog, View v) { dismissRemovalDialog(dialog, v); }
    static void fadeOutMultiRemoveOverlay(ViewGroup contentRoot, ImageView overlay, DialogInterface dialogInterface) { animateOutMultiRemoveOverlay(overlay, contentRoot, dialogInterface); }
    static void fadeOutSingleRemoveOverlay(ViewGroup contentRoot, ImageView overlay, DialogInterface dialogInterface) { animateOutSingleRemoveOverlay(overlay, contentRoot, dialogInterface); }
    static void fadeOutAppSelectionOverlay(ViewGroup contentRoot, ImageView overlay, DialogInterface dialogInterface) { animateOutAppSelectionOverlay(overlay, contentRoot, dialogInterface); }
    /**
     * Detaching the overlay after its fade out keeps overlays from piling up in the content root
     * across dialogs.
     */
    static void removeMultiRemoveOverlay(ViewGroup contentRoot, ImageView overlay) { contentRoot.removeView(overlay); }
    static void removeAppSelectionOverlay(ViewGroup contentRoot, ImageView overlay) { contentRoot.removeView(overlay); }
    static void removeGameOverlay(ViewGroup contentRoot, ImageView overlay) { contentRoot.removeView(overlay); }
    static void handleListItemClick(ManageGamesFragment fragment, AdapterView<?> parent, View view, int position, long id) { fragment.onListItemClick(parent, view, position, id); }
    static void handleDialogAppClick(ManageGamesFragment fragment, AppAdapter adapter, AdapterView<?> parent, View view, int position, long id) { fragment.handleDialogAppClick(adapter, parent, view, position, id); }
}
