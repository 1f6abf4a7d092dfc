/*
 * Lets the user pick one of three HWUI renderers, set it through the debug.hwui.renderer property,
 * clear that property, and see its current value. Card clicks go to toggleCheckbox, which keeps at
 * most one option checked. The change and reset buttons use ChangeRendererClickListener, and the
 * static onChangeClick and onResetClick forward to the private handlers from outside the class.
 * Shell commands run in AsyncTasks whose onPostExecute writes to outputTextView on the UI thread.
 * While the fragment is resumed, a handler loop reads the property every five seconds, and its
 * text replaces a change or reset result at the next tick.
 */
package com.dranorio.ultdroid;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class ChangeRendererFragment extends Fragment {
    private TextView outputTextView;
    private CardView[] cardCheckboxes;
    private ImageView[] imageCheckboxes;
    private LinearLayout[] linearLayouts;
    private Button buttonRenderer;
    private Button buttonResetRenderer;
    /**
     * Mirrors the three cards by index; toggleCheckbox keeps at most one entry true, and
     * ChangeRenderer reads the array on its worker thread.
     */
    private boolean[] checkboxStates;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_change_renderer, container, false);

        // Initialize UI components
        cardCheckboxes = new CardView[]{
                view.findViewById(R.id.opengl_cardview),
                view.findViewById(R.id.skiagl_cardview),
                view.findViewById(R.id.skiavk_cardview)
        };

        imageCheckboxes = new ImageView[]{
                view.findViewById(R.id.image_check_option1),
                view.findViewById(R.id.image_check_option2),
                view.findViewById(R.id.image_check_option3)
        };

        linearLayouts = new LinearLayout[]{
                view.findViewById(R.id.linear_layout_opengl),
                view.findViewById(R.id.linear_layout_skiagl),
                view.findViewById(R.id.linear_layout_skiavk)
        };

        // Initialize array to hold checkbox states
        checkboxStates = new boolean[cardCheckboxes.length];

        // Initialize and set listeners for card views
        for (int i = 0; i < cardCheckboxes.length; i++) {
            // The loop counter changes on each pass, so the lambda captures a fresh local copy per
            // card.
            int index = i;
            cardCheckboxes[i].setOnClickListener(v -> onRendererOptionClick(index, v));
        }

        buttonRenderer = view.findViewById(R.id.button_renderer);
        buttonResetRenderer = view.findViewById(R.id.button_reset_renderer);
        outputTextView = view.findViewById(R.id.commandOutputPerf);
        buttonRenderer.setOnClickListener(new ChangeRendererClickListener(this, 0));
        buttonResetRenderer.setOnClickListener(new ChangeRendererClickListener(this, 1));

        return view;
    }

    private void onRendererOptionClick(int index, View v) {
        toggleCheckbox(index);
    }

    private void onChangeClick(View v) {
        changeRenderer();
    }

    private void onResetClick(View v) {
        resetRenderer();
    }

    static void onChangeClick(ChangeRendererFragment fragment, View v) { fragment.onChangeClick(v); }

    static void onResetClick(ChangeRendererFragment fragment, View v) { fragment.onResetClick(v); }

    private void changeRenderer() {
        new ChangeRenderer().execute();
    }

    private void resetRenderer() {
        new ResetRendererTask().execute();
    }

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * fragment, and updateTask runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Milliseconds between renderer reads, which is five seconds.
     */
    private final int updateInterval = 5000;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {

            runGetPropCommand();
            // Reposts itself after each run, so the reads repeat until onPause removes it.
            handler.postDelayed(this, updateInterval);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posts at once, so the current renderer shows as soon as the fragment resumes.
        handler.post(updateTask);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending post ends the loop, so no reads run while the fragment is paused.
        handler.removeCallbacks(updateTask);
    }


    private void runGetPropCommand() {
        new GetRendererTask().execute();
    }

    public class ChangeRenderer extends AsyncTask<Void, String, String> {
        /**
         * Indexed like the cards (OpenGL, SkiaGL, SkiaVK), so commands[i] and messages[i] go with
         * checkboxStates[i].
         */
        private final String[] commands = {
                "setprop debug.hwui.renderer opengl",
                "setprop debug.hwui.renderer skiagl",
                "setprop debug.hwui.renderer skiavk"
        };

        private final String[] messages = {
                "Renderer set to OpenGL",
                "Renderer set to SkiaGL",
                "Renderer set to SkiaVK"
        };

        private ChangeRenderer() {}

        @Override
        public String doInBackground(Void... voids) {
            StringBuilder output = new StringBuilder();
            // At most one flag is set, so at most one setprop runs. For SkiaGL the text is
            // "Renderer set to SkiaGL" followed by the command output, each followed by a space.
            // With nothing checked, the result is empty.
            for (int i = 0; i < checkboxStates.length; i++) {
                if (checkboxStates[i]) {
                    String result = ShellCommandUtil.runCommand(commands[i]);
                    output.append(messages[i]).append(" ").append(result).append(" ");
                }
            }
            return output.toString();
        }

        @Override
        public void onPostExecute(String result) {
            outputTextView.setText(result);
        }
    }

    public class ResetRendererTask extends AsyncTask<Void, Void, String> {
        private ResetRendererTask() {}

        @Override
        public String doInBackground(Void... voids) {
            // Setting the property to an empty string clears it, and GetRendererTask then reports
            // that as the default renderer.
            return ShellCommandUtil.runCommand("setprop debug.hwui.renderer \"\"");
        }

        @Override
        public void onPostExecute(String result) {
            // Empty output is taken as success.
            if (result.isEmpty()) {
                result = "Renderer reset successfully.";
            }
            outputTextView.setText(result.trim());
        }
    }

    public class GetRendererTask extends AsyncTask<Void, Void, String> {
        private GetRendererTask() {}

        @Override
        public String doInBackground(Void... voids) {
            String result = ShellCommandUtil.runCommand("getprop debug.hwui.renderer");
            // A null result becomes an empty string so that onPostExecute can test isEmpty.
            return result != null ? result.trim() : "";
        }

        @Override
        public void onPostExecute(String result) {
            // An empty property means no renderer override is set.
            if (result.isEmpty()) {
                result = "Using default renderer";
            } else {
                result = "Current renderer: " + result;
            }
            outputTextView.setText(result);
        }
    }

    @SuppressLint("NewApi")
    private void toggleCheckbox(int index) {
        // Reset all other checkboxes to unchecked and clear their colors

        for (int i = 0; i < checkboxStates.length; i++) {
            if (i != index) {
                checkboxStates[i] = false;
                imageCheckboxes[i].clearColorFilter();
                imageCheckboxes[i].setBackgroundResource(R.drawable.rounded_corners_renderer);
                linearLayouts[i].setBackgroundResource(R.drawable.rounded_corners);
            }
        }

        // Because the flip comes after the reset, a second click on the checked option unchecks it
        // and leaves none chosen; ChangeRenderer then runs no command.
        checkboxStates[index] = !checkboxStates[index];
        if (checkboxStates[index]) {
            imageCheckboxes[index].setColorFilter(getResources().getColor(R.color.neon_orange));
            imageCheckboxes[index].setBackgroundResource(R.drawable.rounded_corners_checkboxes_white);
            linearLayouts[index].setBackgroundResource(R.drawable.toggle_button_change_renderer);
        } else {
            imageCheckboxes[index].clearColorFilter();
            imageCheckboxes[index].setBackgroundResource(R.drawable.rounded_corners_renderer);
            linearLayouts[index].setBackgroundResource(R.drawable.rounded_corners);
        }
    }
}
