/*
 * Keeps a user-edited list of command strings that survives restarts. The list is stored in
 * SharedPreferences as Gson-encoded JSON and shown through an adapter built on the same ArrayList.
 * Adding or removing an entry changes the list, refreshes the adapter and rewrites the whole
 * stored JSON. Tapping an item opens a confirmation dialog over a full-window ImageView overlay,
 * which is faded in once a blurred capture of the window is ready and faded out when the dialog
 * closes. Static helpers take the fragment or the views as explicit parameters and forward to the
 * instance methods.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.room.DispatchingArgsRunnable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

public class CommandManagerFragment extends Fragment {

    private EditText editTextCommand;
    private Button buttonAddCommand;
    private ListView listViewCommands;
    /**
     * Backing list for the adapter; after every mutation the code calls notifyDataSetChanged and
     * saveCommands so the screen and the stored JSON stay in step.
     */
    private ArrayList<String> savedCommands;
    private CommandManagerAdapter commandManagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_command_manager, container, false);

        // Disable the back arrow in the action bar

        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                // Both calls are needed to hide the up arrow and stop the home button from acting
                // as navigation while this fragment is shown.
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setHomeButtonEnabled(false);
            }
        }

        editTextCommand = view.findViewById(R.id.edittext_command);
        buttonAddCommand = view.findViewById(R.id.button_add_command);
        listViewCommands = view.findViewById(R.id.listview_commands);
        // Loaded before the adapter is built, because the adapter is constructed with this list
        // instance.
        savedCommands = loadSavedCommands();
        commandManagerAdapter = new CommandManagerAdapter(requireContext(), savedCommands);
        listViewCommands.setAdapter(commandManagerAdapter);

        buttonAddCommand.setOnClickListener(new DispatchingClickListener(this, 4));
        listViewCommands.setOnItemClickListener(new ItemClickDispatcher(this, 0));

        return view;
    }

    static void onAddClicked(CommandManagerFragment fragment, View v) { fragment.addCommand(); }

    static void onCommandItemClicked(CommandManagerFragment fragment, AdapterView<?> parent, View view, int position, long id) { fragment.confirmRemoveCommand(position); }

    /**
     * Input is trimmed, so whitespace-only text counts as empty and shows the toast instead of
     * storing a blank entry; duplicates are not checked, so the same command can be stored twice.
     */
    private void addCommand() {
        String command = editTextCommand.getText().toString().trim();
        if (!command.isEmpty()) {
            savedCommands.add(command);
            commandManagerAdapter.notifyDataSetChanged();
            saveCommands();
            // The field is cleared only after a successful add, so rejected input stays visible.
            editTextCommand.setText("");
        } else {
            Toast.makeText(requireContext(), "Please enter a command", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The position is used directly as an index into savedCommands, so list rows must match list
     * indices one to one.
     */
    private void confirmRemoveCommand(int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_confirm_remove_command, null);

        // Starts fully transparent so the overlay stays invisible until a blurred image is set and
        // faded in.
        final ImageView overlayView = new ImageView(requireContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT       );
        overlayView.setLayoutParams(params );
        overlayView.setScaleType(ImageView.ScaleType.CENTER_CROP );
        overlayView.setAlpha(0f );
        // The decor view is the window root, so a match-parent overlay added here covers the whole
        // activity, including the action bar.
        ViewGroup rootView = (ViewGroup) requireActivity().getWindow().getDecorView();
        rootView.addView(overlayView);
        // Posting defers this work to a later turn of the main thread's message queue instead of
        // running it inside this call.
        rootView.post(new DispatchingArgsRunnable(this, 4, rootView, overlayView));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        // Non-cancelable, so the dialog closes only through its own buttons.
        builder.setCancelable(false); // Disable normal click-outside-to-dismiss behavior
        AlertDialog dialog = builder. create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the inflated layout's own background show
            // around the dialog content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT ));
        }

        Button buttonRemove = dialogView.findViewById(R.id.button_remove);
        Button buttonKeep = dialogView.findViewById(R.id.button_keep);
        TextView textviewCommand = dialogView.findViewById(R.id.textview_command);

        textviewCommand.setText(savedCommands.get(position));
        buttonRemove.setOnClickListener(new DialogClickListener(this, position, dialog, 0));
        buttonKeep.setOnClickListener(new DispatchingClickListener(dialog, 5));

        dialog.setOnDismissListener(new DismissImageHandler(0, rootView, overlayView));

        // The width is set after show() so it applies to the shown window; for example, a
        // 1080-pixel-wide display with a 48-pixel margin gives 1080 - 96 = 984 pixels.
        dialog.show();
        if (dialog.getWindow() != null) {
            int margin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            int width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    static void fadeInBlurredImage(CommandManagerFragment fragment, ImageView overlayView, Bitmap bitmap) { fragment.fadeInBlurredImage(overlayView, bitmap); }

    public static void blurBackground(CommandManagerFragment fragment, ViewGroup rootView, ImageView overlayView) { fragment.blurBackground(rootView, overlayView); }

    static void onRemoveConfirmed(CommandManagerFragment fragment, int position, AlertDialog dialog, View v) { fragment.onRemoveConfirmed(position, dialog, v); }

    private void fadeInBlurredImage(ImageView overlayView, Bitmap bitmap ) {
        // The bitmap is wrapped with the fragment's resources so the drawable uses the display
        // density.
        overlayView.setImageDrawable(new BitmapDrawable(getResources(), bitmap ));
        overlayView.animate()
                .alpha(1f )
                .setDuration(350)
                .start();
    }
    /**
     * Sampling 6 shrinks the capture before blurring with radius 10; for example, a
     * 1080-pixel-wide root becomes 180 pixels wide. async() runs the blur off the main thread and
     * delivers the bitmap to the callback.
     */
    private void blurBackground(ViewGroup rootView, ImageView overlayView) {
        Blurry.with(requireContext())
                .radius(10 )
                .sampling(6 )
                .async()
                .capture(rootView )
                .getAsync(new BlurImageCallback(this, overlayView, 0)::done);
    }


    /**
     * remove(int) shifts every later entry down by one. The list is saved before the toast and the
     * dismissal, so the stored JSON already matches the list when the dialog closes.
     */
    private void onRemoveConfirmed(int position, AlertDialog dialog, View v) {
        savedCommands.remove(position);
        commandManagerAdapter.notifyDataSetChanged();
        saveCommands();
        Toast.makeText(requireContext(), "Command removed", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Fades the overlay from its current alpha to 0 over 350 ms, the same duration as the fade-in,
     * and then runs the end action.
     */
    static void animateOutOverlay(ViewGroup rootView, ImageView overlayView, DialogInterface dialogInterface) {
        overlayView.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction(new ImageUpdateTask(0, rootView, overlayView))
                .start();

    }

    static void removeOverlay(ViewGroup rootView, ImageView overlayView ) {
        rootView.removeView(overlayView );
    }


    /**
     * A missing key or an empty stored string yields a new empty list; otherwise the JSON is
     * parsed as a list of strings via the TypeToken.
     */
    private ArrayList<String> loadSavedCommands() {
        SharedPreferences preferences = requireContext().getSharedPreferences("CommandPrefs", Context.MODE_PRIVATE);
        String json = preferences.getString("SavedCommands", null);
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    /**
     * The whole list is serialized on every call. apply() updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    private void saveCommands() {
        SharedPreferences preferences = requireContext().getSharedPreferences("CommandPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(savedCommands);
        editor.putString("SavedCommands", json);
        editor.apply();
    }

}
