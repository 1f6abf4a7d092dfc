/*
 * Reads the display's size and density by running the shell commands "wm size" and "wm density"
 * through ShellCommandUtil, and overrides them from a card picker. The user picks one of four
 * cards (10, 17 or 25 percent, or 0 percent) and an upscale or downscale direction. Apply then
 * scales the stored base resolution and, if the persisted density toggle is on, derives and sets a
 * matching density. The parsed width, height and density are kept in fields, and Apply and Reset
 * stay disabled until all three are positive. Listener objects reach the private handlers through
 * the static handle* bridges.
 */
package com.dranorio.ultdroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeResolutionFragment extends Fragment {

    /**
     * SharedPreferences file and key that persist the density toggle across launches, so
     * useDensity survives the fragment being recreated.
     */
    private static final String PREFS_NAME = "ResolutionPrefs";
    private static final String KEY_USE_DENSITY = "useDensity";

    private TextView tvResolutionInfo,tvCurrentDensity, title10percent, title17percent, title25percent, description10percent, description17percent, description25percent, number10percent, number17percent, number25percent ;
    private Button btnApplyDensity, btnResetResolution;

    private Context appContext;
    /**
     * One flag per card, index-aligned with textViews, cardViews and linearLayouts. toggleCheckbox
     * keeps at most one flag true.
     */
    private boolean[] checkboxStates;
    private TextView[] textViews;
    private SharedPreferences prefs;
    private boolean useDensity = true;
    /**
     * Base values parsed from shell output. Zero means unknown or failed, and it disables Apply
     * and Reset through updateApplyDensityButtonState.
     */
    private int originalWidth, originalHeight, currentDensity;
    /**
     * '-' means downscale and '+' means upscale. The default matches the downscale labels written
     * in onCreateView.
     */
    private char updownsign = '-';
    private CardView[] cardViews;
    private LinearLayout[] linearLayouts;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_resolution, container, false);
        // The application context backs prefs and most toasts, so they do not depend on this
        // fragment's view lifecycle. getContext() is expected to be non-null here.
        appContext = getContext().getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written.
        useDensity = prefs.getBoolean(KEY_USE_DENSITY, true);

        tvResolutionInfo = view.findViewById(R.id.tvResolutionInfo);
        tvCurrentDensity = view.findViewById(R.id.tvCurrentDensity);
        btnApplyDensity = view.findViewById(R.id.btnPerfectDensity);
        btnResetResolution = view.findViewById(R.id.btnResetResolution);
        // These four arrays are parallel: index i in each refers to the same card, and index 3 is
        // the 0 percent (default) card.
        linearLayouts = new LinearLayout[]{
                view.findViewById(R.id.layout_high),
                view.findViewById(R.id.layout_medium),
                view.findViewById(R.id.layout_low),
                view.findViewById(R.id.layout_default)
        };

        cardViews = new CardView[]{
                view.findViewById(R.id.card_high),
                view.findViewById(R.id.card_medium),
                view.findViewById(R.id.card_low),
                view.findViewById(R.id.card_default)
        };
        textViews = new TextView[]{
                view.findViewById(R.id.number_10percent),
                view.findViewById(R.id.number_17percent),
                view.findViewById(R.id.number_25percent),
                view.findViewById(R.id.number_0percent)
        };
        title10percent = view.findViewById(R.id.title_10percent);
        title17percent = view.findViewById(R.id.title_17percent);
        title25percent = view.findViewById(R.id.title_25percent);
        description10percent = view.findViewById(R.id.description_10percent);
        description17percent = view.findViewById(R.id.description_17percent);
        description25percent = view.findViewById(R.id.description_25percent);

        AppCompatToggleButton upscaleButton = view.findViewById(R.id.upscaleButton);
        AppCompatToggleButton downscaleButton = view.findViewById(R.id.downscaleButton);
        AppCompatToggleButton densityButton = view.findViewById(R.id.densityToggleButton);

        // Set initial state for density toggle
        densityButton.setChecked(useDensity);

        // These are the same views as textViews[0..2]. updateTextViews relabels them when the
        // direction changes.
        number10percent = view.findViewById(R.id.number_10percent);
        number17percent = view.findViewById(R.id.number_17percent);
        number25percent = view.findViewById(R.id.number_25percent);
        // Initial setup based on default updownsign
        number10percent.setText(updownsign == '+' ? "110%" : "90%");
        number17percent.setText(updownsign == '+' ? "117%" : "83%");
        number25percent.setText(updownsign == '+' ? "125%" : "75%");


        // Starts all false, so pressing Apply before tapping a card only shows the "select" toast.
        checkboxStates = new boolean[textViews.length];

        // Resolution is fetched before density. Each fetch re-evaluates the button state, so the
        // buttons end up enabled only if both fetches succeed.
        fetchPhysicalResolution();
        fetchCurrentDensity();
        updateApplyDensityButtonState();

        btnApplyDensity.setOnClickListener(new ChangeResolutionClickListener(this, 0));
        btnResetResolution.setOnClickListener(new ChangeResolutionClickListener(this, 1));
        setupCheckboxSelection();

        // Each direction listener gets the opposite button, so the pair behaves like two radio
        // buttons.
        upscaleButton.setOnCheckedChangeListener(new ResolutionToggleListener(this, downscaleButton, 1));

        downscaleButton.setOnCheckedChangeListener(new ResolutionToggleListener(this, upscaleButton, 0));

        // Persisted at once, but it only affects later Apply, Reset, revert or timeout actions. It
        // does not undo a density that was already set.
        densityButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            useDensity = isChecked;
            prefs.edit().putBoolean(KEY_USE_DENSITY, useDensity).apply();
            Toast.makeText(appContext, isChecked ? "Density change enabled" : "Density change disabled", Toast.LENGTH_SHORT).show();
        });

        return view;
    }

    /**
     * Static bridges let the separate listener classes call into this fragment's private methods.
     */
    static void handleApplyClick(ChangeResolutionFragment fragment, View v) { fragment.applyDensity(); }

    static void handleResetClick(ChangeResolutionFragment fragment, View v) { fragment.resetResolutionAndDensity(); }

    static void handleUpscaleChecked(ChangeResolutionFragment fragment, AppCompatToggleButton downscaleButton, CompoundButton buttonView, boolean isChecked) { fragment.onUpscaleChecked(downscaleButton, isChecked); }

    static void handleDownscaleChecked(ChangeResolutionFragment fragment, AppCompatToggleButton upscaleButton, CompoundButton buttonView, boolean isChecked) { fragment.onDownscaleChecked(upscaleButton, isChecked); }

    /**
     * Unchecking upscale re-checks downscale, so one direction always stays selected. The nested
     * setChecked calls stop after one round, because setting a button to the state it already has
     * fires no change event. Changing direction keeps the selected card.
     */
    private void onUpscaleChecked(AppCompatToggleButton downscaleButton, boolean isChecked) {
        if (isChecked) {
            downscaleButton.setChecked(false);
            updownsign = '+';
            updateTextViews();
            Toast.makeText(appContext, "Upscale mode selected", Toast.LENGTH_SHORT).show();
        } else {
            downscaleButton.setChecked(true);
        }
    }

    private void onDownscaleChecked(AppCompatToggleButton upscaleButton, boolean isChecked) {
        if (isChecked) {
            upscaleButton.setChecked(false);
            updownsign = '-';
            updateTextViews();
            Toast.makeText(appContext, "Downscale mode selected", Toast.LENGTH_SHORT).show();
        } else {
            upscaleButton.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the values on every resume, because the size or density may have changed while
        // the fragment was in the background.
        fetchPhysicalResolution();
        fetchCurrentDensity();
        updateApplyDensityButtonState();
    }

    /**
     * Later checks override earlier ones, but only one flag can be true, so at most one assignment
     * applies. The default card gives 0, and therefore multiplier 1, which re-applies the base
     * size.
     */
    private void applyDensity() {
        int densityPercentage = 0;
        if (checkboxStates[0]) densityPercentage = 10;
        if (checkboxStates[1]) densityPercentage = 17;
        if (checkboxStates[2]) densityPercentage = 25;
        if (checkboxStates[3]) densityPercentage = 0;

        // With the default card selected, densityPercentage is also 0. The flag checks tell that
        // case apart from "nothing selected".
        if (densityPercentage == 0 && !checkboxStates[0] && !checkboxStates[1] && !checkboxStates[2] && !checkboxStates[3]) {
            Toast.makeText(getContext(), "Please select at least one density mode", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shell commands need a live binder, so the method stops with a toast when it is absent or
        // dead.
        if (binder.BinderHolder.binder == null || !binder.BinderHolder.binder.pingBinder()) {
            Toast.makeText(getContext(), "Shizuku is not running. Please grant permission to Shizuku.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: for 1080x2400, downscaling by 17 gives multiplier 0.83, so 896.4 rounds to 896
        // and 1992 stays 1992, giving "896x1992". Upscaling by 10 gives 1188x2640.
        double multiplier = (updownsign == '+') ? (1 + (double) densityPercentage / 100) : (1 - (double) densityPercentage / 100);
        // originalWidth and originalHeight are not re-read here. Applying twice in a row therefore
        // scales from the same base rather than compounding.
        int newWidth = (int) Math.round(originalWidth * multiplier);
        int newHeight = (int) Math.round(originalHeight * multiplier);
        String newResolution = newWidth + "x" + newHeight;

        ShellCommandUtil.runCommand("wm size " + newResolution);
        new Handler(Looper.getMainLooper()).post(new TargetRunnable(this, 1));

        // When density changes are disabled, only the size override is applied and reported.
        if (useDensity) {
            applyPerfectDensity(newWidth, newHeight);
        } else {
            tvResolutionInfo.setText("Physical Resolution: " + originalWidth + "x" + originalHeight + "\nOverride Resolution: " + newWidth + "x" + newHeight);
            Toast.makeText(getContext(), "Applied resolution: " + newWidth + "x" + newHeight + " (Density unchanged)", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Density is reset only while useDensity is on. A density set earlier stays in place if the
     * toggle was turned off afterwards.
     */
    private void resetResolutionAndDensity() {
        if (binder.BinderHolder.binder == null || !binder.BinderHolder.binder.pingBinder()) {
            Toast.makeText(appContext, "Shizuku is not running. Please grant permission to Shizuku.", Toast.LENGTH_SHORT).show();
            return;
        }

        ShellCommandUtil.runCommand("wm size reset");
        if (useDensity) {
            ShellCommandUtil.runCommand("wm density reset");
        }

        // Re-reads the values so the labels and button state reflect the reset.
        fetchPhysicalResolution();
        fetchCurrentDensity();
        Toast.makeText(appContext, useDensity ? "Resolution and Density reset to defaults" : "Resolution reset to default (Density unchanged)", Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: for 896x1992, the ratio 0.4498 rounds to 0.45. Multiplying by the constant gives
     * 6.6666…, which rounds to 6.67, and 1992 / 6.67 = 298.65, which rounds to a density of 299.
     */
    private void applyPerfectDensity(int newWidth, int newHeight) {
        // The ratio is rounded to two decimals before it is multiplied, so aspect ratios that
        // differ only slightly give the same multiplier.
        BigDecimal perfectdensityratio = BigDecimal.valueOf((double) newWidth / newHeight).setScale(2, RoundingMode.HALF_UP);
        BigDecimal DroidConstant = BigDecimal.valueOf(14.81481481);
        BigDecimal constantmultiplied = perfectdensityratio.multiply(DroidConstant).setScale(2, RoundingMode.HALF_UP);
        int perfectdensity = (int) Math.round(newHeight / constantmultiplied.doubleValue());

        String resolutionInfo = "Physical Resolution: " + originalWidth + "x" + originalHeight + "\nOverride Resolution: " + newWidth + "x" + newHeight + "\nAspect Ratio: " + perfectdensityratio + "\nDroid Constant Multiplied: " + constantmultiplied + "\nPerfect Density: " + perfectdensity;
        tvResolutionInfo.setText(resolutionInfo);

        ShellCommandUtil.runCommand("wm density " + perfectdensity);
        // Re-reads the density so currentDensity and its label show the value just set.
        fetchCurrentDensity();
        Toast.makeText(getContext(), "Density set to " + perfectdensity, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the first run of digits in the command output as the density. A zero value or no
     * digits at all sets currentDensity to 0, which disables both buttons. Only the no-match case
     * shows a toast.
     */
    private void fetchCurrentDensity() {
        String densityOutput = ShellCommandUtil.runCommand("wm density");
        Log.d("Density Command", "Current Density: " + densityOutput);

        Pattern pattern = Pattern.compile("(\\d+)");
        Matcher matcher = pattern.matcher(densityOutput);
        if (matcher.find()) {
            currentDensity = Integer.parseInt(matcher.group(1));
            if (currentDensity == 0) {
                tvCurrentDensity.setText("Physical Density: Unknown\n\nStatus: Buttons are disabled");
            } else {
                tvCurrentDensity.setText("Physical Density: " + currentDensity);
            }
        } else {
            currentDensity = 0;
            tvCurrentDensity.setText("Physical Density: Unknown\n\nStatus: Buttons are disabled");
            Toast.makeText(getContext(), "Failed to fetch current density", Toast.LENGTH_SHORT).show();
        }
        updateApplyDensityButtonState();
    }

    /**
     * Takes the first WIDTHxHEIGHT pair in the output. If either number is 0, both are zeroed and
     * shown as unknown without a toast. No match zeroes both and shows a toast.
     */
    private void fetchPhysicalResolution() {
        String resolutionOutput = ShellCommandUtil.runCommand("wm size");
        Log.d("Resolution Command", "Resolution: " + resolutionOutput);

        Pattern pattern = Pattern.compile("(\\d+)x(\\d+)");
        Matcher matcher = pattern.matcher(resolutionOutput);
        if (matcher.find()) {
            originalWidth = Integer.parseInt(matcher.group(1));
            originalHeight = Integer.parseInt(matcher.group(2));
            if (originalWidth == 0 || originalHeight == 0) {
                tvResolutionInfo.setText("Physical Resolution: Unknown");
                originalWidth = 0;
                originalHeight = 0;
            } else {
                tvResolutionInfo.setText("Physical Resolution: " + originalWidth + "x" + originalHeight);
            }
        } else {
            originalWidth = 0;
            originalHeight = 0;
            tvResolutionInfo.setText("Physical Resolution: Unknown");
            Toast.makeText(getContext(), "Failed to fetch resolution", Toast.LENGTH_SHORT).show();
        }
        updateApplyDensityButtonState();
    }

    private void setupCheckboxSelection() {
        // Loops over textViews.length but indexes cardViews, which relies on both arrays holding
        // four entries.
        for (int i = 0; i < textViews.length; i++) {
            int index = i;
            cardViews[i].setOnClickListener(v -> toggleCheckbox(index));
        }
    }

    /**
     * Clears every other card, then flips the tapped one. Tapping the selected card again leaves
     * no card selected, and Apply then asks for a selection.
     */
    private void toggleCheckbox(int index) {
        for (int i = 0; i < checkboxStates.length; i++) {
            if (i != index) {
                checkboxStates[i] = false;
                textViews[i].setTextColor(getResources().getColor(R.color.white));
                textViews[i].setBackgroundResource(R.drawable.rounded_corners_checkboxes);
                linearLayouts[i].setBackgroundResource(R.drawable.rounded_corners);
            }
        }
        checkboxStates[index] = !checkboxStates[index];
        if (checkboxStates[index]) {
            textViews[index].setTextColor(getResources().getColor(R.color.neon_orange));
            textViews[index].setBackgroundResource(R.drawable.rounded_corners_checkboxes_white);
            linearLayouts[index].setBackgroundResource(R.drawable.toggle_button_change_renderer);
        } else {
            textViews[index].setTextColor(getResources().getColor(R.color.white));
            textViews[index].setBackgroundResource(R.drawable.rounded_corners_checkboxes);
            linearLayouts[index].setBackgroundResource(R.drawable.rounded_corners);
        }
    }

    private void updateApplyDensityButtonState() {
        // Reset is gated together with Apply, so it is also unavailable while any fetched value is
        // unknown.
        boolean enabled = originalWidth > 0 && originalHeight > 0 && currentDensity > 0;
        btnApplyDensity.setEnabled(enabled);
        btnResetResolution.setEnabled(enabled);
    }

    /**
     * The null checks let this run safely even if the views are not bound. The default card's
     * label is never changed by the direction.
     */
    private void updateTextViews() {
        if (number10percent != null && number17percent != null && number25percent != null) {
            number10percent.setText(updownsign == '+' ? "110%" : "90%");
            number17percent.setText(updownsign == '+' ? "117%" : "83%");
            number25percent.setText(updownsign == '+' ? "125%" : "75%");
        }
        if (title10percent != null && title17percent != null && title25percent != null) {
            title10percent.setText(updownsign == '+' ? "Low Upscaling" : "Low Downscaling");
            title17percent.setText(updownsign == '+' ? "Medium Upscaling" : "Medium Downscaling");
            title25percent.setText(updownsign == '+' ? "High Upscaling" : "High Downscaling");
        }
        if (description10percent != null && description17percent != null && description25percent != null) {
            description10percent.setText(updownsign == '+' ? "Upscale to 110% of original resolution" : "Downscale to 90% of original resolution");
            description17percent.setText(updownsign == '+' ? "Upscale to 117% of original resolution" : "Downscale to 83% of original resolution");
            description25percent.setText(updownsign == '+' ? "Upscale to 125% of original resolution" : "Downscale to 75% of original resolution");
        }
    }

    /**
     * Shows a non-cancelable dialog with a 10-second countdown. When the timer finishes, it
     * reverts size and density only if the dialog is still showing. Keep and Revert both dismiss
     * the dialog, which makes that timeout do nothing.
     */
    private void showConfirmationDialog() {
        if (getContext() == null) {
            Log.e("Dialog", "Context is null, cannot show dialog.");
            return;
        }

        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_perfectdensity, null);

        TextView tvDialogMessage = dialogView.findViewById(R.id.textview_countdown);
        Button btnKeep = dialogView.findViewById(R.id.btnKeepChanges);
        Button btnRevert = dialogView.findViewById(R.id.btnRevertChanges);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        builder.setCancelable(false); // Prevent dismissing by back press or outside touch

        AlertDialog dialog = builder.create();

        // Show the dialog with a transparent window background
        new Handler(Looper.getMainLooper()).post(new TargetRunnable(dialog, 2));

        // Keep changes button click
        btnKeep.setOnClickListener(new ChangeResolutionDialogClickListener(this, dialog, 0));

        // Revert changes button click
        btnRevert.setOnClickListener(new ChangeResolutionDialogClickListener(this, dialog, 1));

        // Show countdown timer
        new CountDownTimer(10000, 1000) {
            // Integer division rounds down, so 9500 ms remaining shows as 9 seconds.
            public void onTick(long millisUntilFinished) {
                if (tvDialogMessage != null) {
                    tvDialogMessage.setText("Reverting in " + millisUntilFinished / 1000 + " seconds");
                }
            }

            // This repeats the revert steps instead of calling revertChanges, and unlike
            // resetResolutionAndDensity it does not check the binder first.
            public void onFinish() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    ShellCommandUtil.runCommand("wm size reset");
                    if (useDensity) {
                        ShellCommandUtil.runCommand("wm density reset");
                    }
                    fetchPhysicalResolution();
                    fetchCurrentDensity();
                    Toast.makeText(appContext, "Changes reverted due to timeout", Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    static void showConfirmationDialog(ChangeResolutionFragment fragment) { fragment.showConfirmationDialog(); }

    /**
     * The background is set after show(). The null check guards the case where getWindow() returns
     * null.
     */
    static void showTransparentDialog(AlertDialog dialog) {
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    static void handleKeepClick(ChangeResolutionFragment fragment, AlertDialog dialog, View v) { fragment.keepChanges(dialog); }

    static void handleRevertClick(ChangeResolutionFragment fragment, AlertDialog dialog, View v) { fragment.revertChanges(dialog); }

    private void keepChanges(AlertDialog dialog) {
        Toast.makeText(appContext, "Changes kept", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * Follows the same reset and refetch sequence as resetResolutionAndDensity, without the binder
     * check, and then closes the dialog.
     */
    private void revertChanges(AlertDialog dialog) {
        Toast.makeText(appContext, "Changes reverted", Toast.LENGTH_SHORT).show();
        ShellCommandUtil.runCommand("wm size reset");
        if (useDensity) {
            ShellCommandUtil.runCommand("wm density reset");
        }
        fetchPhysicalResolution();
        fetchCurrentDensity();
        dialog.dismiss();
    }
}
