/*
 * Lets the user pick any mix of six power-saving tweaks on cards and applies the chosen ones as
 * shell commands. Each card click flips one flag in checkboxStates and restyles that card. The
 * optimize button is wired through a DispatchingClickListener, and the static onOptimizeClick
 * forwards to the private handler that calls optimizeBattery. optimizeBattery walks the flags on a
 * worker thread, runs the matching command for each set flag, and posts the collected messages and
 * output back to outputTextView. The card, image, layout, flag, command and message arrays are
 * matched by index, so they must keep the same order and length.
 */
package com.dranorio.ultdroid;

import android.annotation.SuppressLint;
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
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public class BatterySaverFragment extends Fragment {
    private TextView outputTextView;
    /**
     * The three view arrays are filled in onCreateView and share one index per option with
     * checkboxStates, so entry 2 of each belongs to the third card.
     */
    private CardView[] cardCheckboxes;
    private ImageView[] imageCheckboxes;
    private LinearLayout[] linearLayouts;
    private Button buttonOptimize;
    /**
     * One flag per card, all false at first; toggleCheckbox flips them and optimizeBattery reads
     * them to choose which commands run.
     */
    private boolean[] checkboxStates;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_battery_saver, container, false);

        // Initialize UI components
        cardCheckboxes = new CardView[]{
                view.findViewById(R.id.card_batt_option1),
                view.findViewById(R.id.card_batt_option2),
                view.findViewById(R.id.card_batt_option3),
                view.findViewById(R.id.card_batt_option4),
                view.findViewById(R.id.card_batt_option5),
                view.findViewById(R.id.card_batt_option6),
        };

        imageCheckboxes = new ImageView[]{
                view.findViewById(R.id.image_battsave_option1),
                view.findViewById(R.id.image_battsave_option2),
                view.findViewById(R.id.image_battsave_option3),
                view.findViewById(R.id.image_battsave_option4),
                view.findViewById(R.id.image_battsave_option5),
                view.findViewById(R.id.image_battsave_option6),
        };

        linearLayouts = new LinearLayout[]{
                view.findViewById(R.id.linear_layout_batt_option1),
                view.findViewById(R.id.linear_layout_batt_option2),
                view.findViewById(R.id.linear_layout_batt_option3),
                view.findViewById(R.id.linear_layout_batt_option4),
                view.findViewById(R.id.linear_layout_batt_option5),
                view.findViewById(R.id.linear_layout_batt_option6),
        };

        // Initialize array to hold checkbox states
        checkboxStates = new boolean[cardCheckboxes.length];

        // Initialize and set listeners for card views
        for (int i = 0; i < cardCheckboxes.length; i++) {
            // The loop counter changes on each pass, so the lambda captures a fresh local copy and
            // each card toggles only its own option.
            int index = i;
            cardCheckboxes[i].setOnClickListener(v -> onOptionClick(index, v));
        }

        buttonOptimize = view.findViewById(R.id.button_batt_optimize);
        outputTextView = view.findViewById(R.id.commandOutputBatt);

        TextView hintTxt = view.findViewById(R.id.hint_battery_saver);
        // A TextView with marquee ellipsizing only scrolls while it is selected.
        hintTxt.setSelected(true);

        // The listener sits outside this class, so it reaches the private click handler through
        // the static onOptimizeClick below.
        buttonOptimize.setOnClickListener(new DispatchingClickListener(this, 2));

        return view;
    }

    private void onOptionClick(int index, View v) {
        toggleCheckbox(index);
    }

    static void onOptimizeClick(BatterySaverFragment fragment, View v) { fragment.onOptimizeClick(v); }

    private void onOptimizeClick(View v) {
        optimizeBattery();
    }

    /**
     * Pops the back stack down to the dashboard, keeping the dashboard itself because inclusive is
     * false, then follows the given action id.
     */
    private void navigateToFragment(View view, int navActionId) {
        NavController navController = Navigation.findNavController(view);
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.dashboardFragment, false)
                .build();
        navController.navigate(navActionId, null, navOptions);
    }

    private void optimizeBattery() {
        // Entry i of commands and messages belongs to option i+1. Under the usual shell meaning of
        // &&, each debug property is set only if the command before it succeeds.
        String[] commands = {
                "cmd thermalservice reset && setprop debug.thermal reset",
                "cmd power set-mode 1 && setprop debug.powermode 1",
                "cmd power set-fixed-performance-mode-enabled false && setprop debug.fixedperfmode false",
                "cmd power set-adaptive-power-saver-enabled true && setprop debug.adaptivepowersaver true",
                "settings put global low_power 1 && setprop debug.low_power 1",
                "cmd deviceidle enable all && cmd deviceidle force-idle deep && setprop debug.deviceidle deep"
        };

        String[] messages = {
                "Thermalservice reset",
                "Powermode set to battery saver",
                "Disabled fixed performance mode",
                "Adaptive power saver enabled",
                "Low power mode enabled",
                "Deviceidle enabled"
        };

        StringBuilder output = new StringBuilder();
        // The commands block until they end, so they run on their own thread and the text is
        // posted back to the view.
        new Thread(() -> {
            // Example: with the first and fifth options checked, only commands 0 and 4 run. The
            // text is then the thermal message, its output, the low power message and its output,
            // each on its own line. With nothing checked, the view is set to an empty string.
            for (int i = 0; i < checkboxStates.length; i++) {
                if (checkboxStates[i]) {
                    String result = ShellCommandUtil.runCommand(commands[i]);
                    output.append(messages[i]).append("\n").append(result).append("\n");
                }
            }

            // Views may only be touched on the UI thread, so the text is posted to the view; trim
            // drops the final newline the loop leaves.
            outputTextView.post(() -> outputTextView.setText(output.toString().trim()));
        }).start();
    }

    @SuppressLint("NewApi")
    private void toggleCheckbox(int index) {
        // Only this option flips and the others keep their state, so any mix of the six can be
        // chosen.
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
}
