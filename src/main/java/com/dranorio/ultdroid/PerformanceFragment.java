/*
 * Lets the user pick any of eight performance options shown as tappable cards, and runs the chosen
 * ones as shell commands on a background task. The three view arrays and the checkboxStates flags
 * share one index per option. That same index also picks the command and message inside
 * OptimizeTask, so all of them must stay in the same order. A card click flips its flag and
 * restyles that option's views; onOptimizeClicked starts a new OptimizeTask, which runs each
 * flagged command, stores the flags in shared preferences and then writes the collected output
 * into the text view.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class PerformanceFragment extends Fragment {

    /**
     * Preference file and key prefix under which saveCheckboxStates stores one boolean per option,
     * as checkbox_state_0 through checkbox_state_7.
     */
    private static final String PREF_NAME = "PerformanceCheckboxPrefs";
    private static final String PREF_KEY_PREFIX = "checkbox_state_";

    private CardView[] cardCheckboxes;
    private ImageView[] imageCheckboxes;
    private LinearLayout[] linearLayouts;
    /**
     * True where the option at that index is selected; every entry starts false because
     * onCreateView makes a new array each time the view is built.
     */
    private boolean[] checkboxStates;
    private TextView outputTextView;
    private Button buttonOptimize;

    /**
     * Static entry points that let code outside this class reach the private click handlers of a
     * given fragment instance.
     */
    public static void handleCheckboxClick(PerformanceFragment fragment, int checkboxIndex, View view) {
        fragment.onCheckboxClicked(checkboxIndex, view);
    }

    public static void handleOptimizeClick(PerformanceFragment fragment, View view) {
        fragment.onOptimizeClicked(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance, container, false);

        // The arrays are filled by position: option N of the layout goes to index N-1 in all three
        // arrays, and toggleCheckbox depends on that match.
        cardCheckboxes = new CardView[8];
        cardCheckboxes[0] = view.findViewById(R.id.card_perf_option1);
        cardCheckboxes[1] = view.findViewById(R.id.card_perf_option2);
        cardCheckboxes[2] = view.findViewById(R.id.card_perf_option3);
        cardCheckboxes[3] = view.findViewById(R.id.card_perf_option4);
        cardCheckboxes[4] = view.findViewById(R.id.card_perf_option5);
        cardCheckboxes[5] = view.findViewById(R.id.card_perf_option6);
        cardCheckboxes[6] = view.findViewById(R.id.card_perf_option7);
        cardCheckboxes[7] = view.findViewById(R.id.card_perf_option8);

        imageCheckboxes = new ImageView[8];
        imageCheckboxes[0] = view.findViewById(R.id.image_perf_option1);
        imageCheckboxes[1] = view.findViewById(R.id.image_perf_option2);
        imageCheckboxes[2] = view.findViewById(R.id.image_perf_option3);
        imageCheckboxes[3] = view.findViewById(R.id.image_perf_option4);
        imageCheckboxes[4] = view.findViewById(R.id.image_perf_option5);
        imageCheckboxes[5] = view.findViewById(R.id.image_perf_option6);
        imageCheckboxes[6] = view.findViewById(R.id.image_perf_option7);
        imageCheckboxes[7] = view.findViewById(R.id.image_perf_option8);

        linearLayouts = new LinearLayout[8];
        linearLayouts[0] = view.findViewById(R.id.linear_layout_perf_option1);
        linearLayouts[1] = view.findViewById(R.id.linear_layout_perf_option2);
        linearLayouts[2] = view.findViewById(R.id.linear_layout_perf_option3);
        linearLayouts[3] = view.findViewById(R.id.linear_layout_perf_option4);
        linearLayouts[4] = view.findViewById(R.id.linear_layout_perf_option5);
        linearLayouts[5] = view.findViewById(R.id.linear_layout_perf_option6);
        linearLayouts[6] = view.findViewById(R.id.linear_layout_perf_option7);
        linearLayouts[7] = view.findViewById(R.id.linear_layout_perf_option8);

        // Initialize checkbox states array
        checkboxStates = new boolean[cardCheckboxes.length];

        // Set up OnClickListener for each checkbox
        for (int i = 0; i < cardCheckboxes.length; i++) {
            // Copied into a final local so each lambda captures its own index; the loop variable
            // itself changes and cannot be captured.
            final int index = i;
            cardCheckboxes[index].setOnClickListener(v -> onCheckboxClicked(index, v));
        }

        buttonOptimize = view.findViewById(R.id.button_perf_optimize);
        outputTextView = view.findViewById(R.id.commandOutputPerf);
        TextView hintText = view.findViewById(R.id.hint_performance);
        // Marks the hint as selected; a TextView set to marquee ellipsizing only scrolls while it
        // is selected.
        hintText.setSelected(true);

        // Unlike the cards, the button's clicks go through DispatchingClickListener, which is
        // given this fragment and the value 6.
        buttonOptimize.setOnClickListener(new DispatchingClickListener(this, 6));

        return view;
    }

    /**
     * Writes every entry of checkboxStates under its prefixed index key, so the stored set always
     * covers all eight options, with unselected ones stored as false.
     */
    private void saveCheckboxStates() {
        // apply() queues the write and returns without waiting for it to reach storage. The view's
        // context is used, since this runs on the task's thread, where the screen may already
        // have been left.
        SharedPreferences.Editor editor = outputTextView.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < checkboxStates.length; i++) {
            editor.putBoolean(PREF_KEY_PREFIX + i, checkboxStates[i]);
        }
        editor.apply();
    }

    /**
     * The clicked view is not used; the index alone picks the option to flip.
     */
    private void onCheckboxClicked(int checkboxIndex, View view) {
        toggleCheckbox(checkboxIndex);
    }

    private void onOptimizeClicked(View view) {
        optimizePerformance();
    }

    /**
     * Each call makes a new task, because an AsyncTask instance can be executed only once;
     * pressing again starts another task.
     */
    private void optimizePerformance() {
        new OptimizeTask().execute();
    }

    /**
     * Non-static inner class, so it reads checkboxStates and outputTextView from the fragment that
     * created it.
     */
    public class OptimizeTask extends AsyncTask<Void, String, String> {
        /**
         * Shell lines indexed like checkboxStates; each one changes a system setting and also sets
         * a debug property that ProgressCollector later reads back with getprop.
         */
        private final String[] commands = {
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
         * Heading written before each command's output, at the same index as the command.
         */
        private final String[] messages = {
            "Thermalservice override-status set to 0",
            "Powermode set to performance",
            "Enabled fixed performance mode",
            "Adaptive power saver disabled",
            "Low power mode disabled",
            "MSAA disabled",
            "Stats collection disabled",
            "Deviceidle disabled"
        };

        private OptimizeTask() {}

        @Override
        public String doInBackground(Void... voids) {
            // Example: with only options 0 and 4 selected, the result is the first message, its
            // trimmed output, the fifth message and its trimmed output, each on its own line; with
            // none selected it returns an empty string.
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < checkboxStates.length; i++) {
                if (checkboxStates[i]) {
                    String output = ShellCommandUtil.runCommand(commands[i]);
                    result.append(messages[i]).append("\n").append(output.trim()).append("\n");
                }
            }
            saveCheckboxStates(); // Save the checkbox states after execution
            // The final trim drops the newline left after the last output.
            return result.toString().trim();
        }

        @Override
        public void onPostExecute(String result) {
            // onPostExecute runs on the main thread, so the text view can be updated here.
            outputTextView.setText(result);
        }
    }

    /**
     * Flips the flag first, then styles the icon and its row from the new value: orange tint on
     * the white box when selected, no tint on the plain box when not.
     */
    private void toggleCheckbox(int checkboxIndex) {
        boolean checked = !checkboxStates[checkboxIndex];
        checkboxStates[checkboxIndex] = checked;
        if (checked) {
            imageCheckboxes[checkboxIndex].setColorFilter(getResources().getColor(R.color.neon_orange));
            imageCheckboxes[checkboxIndex].setBackgroundResource(R.drawable.rounded_corners_checkboxes_white);
            linearLayouts[checkboxIndex].setBackgroundResource(R.drawable.toggle_button_change_renderer);
        } else {
            imageCheckboxes[checkboxIndex].clearColorFilter();
            imageCheckboxes[checkboxIndex].setBackgroundResource(R.drawable.rounded_corners_checkboxes);
            linearLayouts[checkboxIndex].setBackgroundResource(R.drawable.rounded_corners);
        }
    }
}
