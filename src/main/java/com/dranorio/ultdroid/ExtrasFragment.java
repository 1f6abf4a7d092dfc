/*
 * Changes device settings through shell commands and shows their current state in toggles, seek
 * bars and dialogs. Commands run through ShellCommandUtil on a single-thread executor, and results
 * come back to the views through a main-thread Handler. onCreateView restores the saved stretch
 * choices, wires listeners and queues readDeviceState. That read hands its results to the main
 * thread, where showDeviceState fills the toggles and bars before attaching the pair listeners.
 * Small helper objects call back in through the package-private static methods at the end, which
 * forward to private instance methods.
 */
package com.dranorio.ultdroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.Fragment;

import com.dranorio.ultdroid.databinding.DialogLogcatControlBinding;
import com.dranorio.ultdroid.databinding.DialogLogcatToggleProgressBinding;
import com.dranorio.ultdroid.databinding.FragmentExtrasBinding;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.blurry.Blurry;

/**
 * On/off pairs for ads, animations, Google Play Services and Google SafetyCore, the three
 * animation scales, a stretched resolution and logcat. The pairs and the scales show what the
 * device reports when the screen opens; the stretch choices are kept in "ExtrasPrefs".
 */
public class ExtrasFragment extends Fragment {

    private static final String PREFS_NAME = "ExtrasPrefs";
    /**
     * Index 0 to 3 into STRETCH_PERCENTAGES and into the four stretch buttons; 0, Default, when
     * nothing is saved.
     */
    private static final String KEY_STRETCH_LEVEL = "StretchLevel";
    /**
     * true picks smoothness, which shrinks the long side; false, the default, picks sensitivity.
     */
    private static final String KEY_STRETCH_SMOOTHNESS = "StretchSmoothness";
    /**
     * Indexed by stretch level: Default, Low, Medium, High.
     */
    private static final int[] STRETCH_PERCENTAGES = {0, 10, 17, 25};
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String SAFETY_CORE_PACKAGE = "com.google.android.safetycore";
    /**
     * Written as the private DNS hostname by the command that turns ads off.
     */
    private static final String ADS_DNS_HOST = "dns.adguard-dns.com";

    /**
     * Commands of the eight pair toggles, in ExtrasToggleListener selector order.
     */
    private static final String[] TOGGLE_COMMANDS = {
            "settings put global private_dns_mode off",
            "settings put global private_dns_mode hostname && settings put global private_dns_specifier " + ADS_DNS_HOST,
            "settings put global window_animation_scale 1 && settings put global transition_animation_scale 1 && settings put global animator_duration_scale 1",
            "settings put global window_animation_scale 0 && settings put global transition_animation_scale 0 && settings put global animator_duration_scale 0",
            "pm enable " + GMS_PACKAGE,
            "pm disable-user --user 0 " + GMS_PACKAGE,
            "pm enable " + SAFETY_CORE_PACKAGE,
            "pm disable-user --user 0 " + SAFETY_CORE_PACKAGE
    };
    /**
     * An empty log.tag lets every tag log again; "S" silences all of them.
     */
    private static final String[] LOGCAT_ENABLE_COMMANDS = {
            "setprop persist.log.tag \"\"",
            "setprop log.tag \"\""
    };
    /**
     * persist.log.tag is kept across reboots while log.tag takes effect at once, so both are set.
     */
    private static final String[] LOGCAT_DISABLE_COMMANDS = {
            "setprop persist.log.tag S",
            "setprop log.tag S"
    };

    /**
     * Null from onDestroyView until the next onCreateView; main-thread callbacks check it before
     * touching views.
     */
    private FragmentExtrasBinding binding;
    private SharedPreferences prefs;
    /**
     * Single-threaded, so commands run one at a time in the order they were queued.
     */
    private ExecutorService executorService;
    private Handler mainHandler;
    /**
     * The logcat progress dialog now shown, reached by the progress updates and by the stop
     * button.
     */
    private AlertDialog progressDialog;
    /**
     * Set on the main thread and read by the worker between commands, hence volatile.
     */
    private volatile boolean isStopRequested = false;
    // Written by readDeviceState on the worker thread, shown by showDeviceState.
    private boolean adsDisabled, gmsDisabled, safetyCoreDisabled;
    /**
     * Global animation scales as read; a window scale of exactly 0 is what marks animations as
     * off.
     */
    private float windowScale, transitionScale, animatorScale;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExtrasBinding.inflate(inflater, container, false);
        // A new executor for each view, matching the shutdown in onDestroyView.
        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // One editor is shared by every stretch listener, and each write ends with apply.
        SharedPreferences.Editor editor = prefs.edit();

        // The saved choices are shown before the listeners are set, so restoring sends nothing.
        AppCompatToggleButton[] stretchLevels = {binding.stretchDefaultButton, binding.stretchLowButton, binding.stretchMediumButton, binding.stretchHighButton};
        // The saved level must be 0 to 3, since it indexes this four-element array.
        stretchLevels[prefs.getInt(KEY_STRETCH_LEVEL, 0)].setChecked(true);
        boolean smoothness = prefs.getBoolean(KEY_STRETCH_SMOOTHNESS, false);
        // Exactly one mode starts checked: sensitivity when nothing is saved.
        binding.stretchModeSensitivityButton.setChecked(!smoothness);
        binding.stretchModeSmoothnessButton.setChecked(smoothness);
        for (int i = 0; i < stretchLevels.length; i++) {
            // Each level listener gets all four buttons and its own index, so it can uncheck the
            // others.
            stretchLevels[i].setOnCheckedChangeListener(new ExtrasMultiToggleListener(this, stretchLevels[0], stretchLevels[1], stretchLevels[2], stretchLevels[3], editor, i));
        }
        binding.stretchModeSensitivityButton.setOnCheckedChangeListener(new ExtrasStretchModeListener(this, binding.stretchModeSmoothnessButton, editor, 0));
        binding.stretchModeSmoothnessButton.setOnCheckedChangeListener(new ExtrasStretchModeListener(this, binding.stretchModeSensitivityButton, editor, 1));

        setupScaleSeekBar(binding.seekBarWindowAnimationScale, binding.tvWindowAnimationValue, "window_animation_scale");
        setupScaleSeekBar(binding.seekBarTransitionAnimationScale, binding.tvTransitionAnimationValue, "transition_animation_scale");
        setupScaleSeekBar(binding.seekBarAnimatorDurationScale, binding.tvAnimatorDurationValue, "animator_duration_scale");

        binding.logcatControlButton.setOnClickListener(new ExtrasClickListener(this, 0));

        // The device is read off the main thread; readDeviceState returns its results through
        // mainHandler posts.
        executorService.execute(this::readDeviceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Commands already queued still run.
        executorService.shutdown();
    }

    /**
     * A progress of 10 is a scale of 1.0. The label follows the bar; the scale is sent when the
     * finger lifts.
     */
    private void setupScaleSeekBar(SeekBar seekBar, TextView valueText, String setting) {
        // This first label is replaced when showDeviceState sets the real progress, since
        // setProgress also calls onProgressChanged.
        valueText.setText(String.format(Locale.US, "%.1fx", seekBar.getProgress() / 10f));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%.1fx", progress / 10f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Only a drag by the user ends in this callback, so setting progress from code
                // sends nothing. Example: progress 5 sends the scale as 0.5.
                runInBackground("settings put global " + setting + " " + bar.getProgress() / 10f);
            }
        });
    }

    private void runInBackground(String command) {
        // Commands are queued, not waited for, and their output is discarded.
        executorService.execute(() -> ShellCommandUtil.runCommand(command));
    }

    /**
     * Reads what the pairs and the scales stand at, then hides the card of a Google package that
     * is not installed and shows the rest.
     */
    private void readDeviceState() {
        // Each output line reads package: followed by a name; -d lists only disabled packages.
        String packages = ShellCommandUtil.runCommand("pm list packages");
        String disabledPackages = ShellCommandUtil.runCommand("pm list packages -d");
        // Ads count as off whenever private DNS is in hostname mode, whatever host is set.
        adsDisabled = ShellCommandUtil.runCommand("settings get global private_dns_mode").trim().equals("hostname");
        windowScale = readScale("window_animation_scale");
        transitionScale = readScale("transition_animation_scale");
        animatorScale = readScale("animator_duration_scale");
        // Every output line ends with "\n", so this matches the whole package name only.
        gmsDisabled = disabledPackages.contains("package:" + GMS_PACKAGE + "\n");
        safetyCoreDisabled = disabledPackages.contains("package:" + SAFETY_CORE_PACKAGE + "\n");
        // Whether each Google package is installed goes to the main thread, and these posts run
        // there in the order they were made.
        mainHandler.post(new ExtrasVisibilityRunnable(0, this, packages.contains("package:" + GMS_PACKAGE + "\n")));
        mainHandler.post(new ExtrasVisibilityRunnable(1, this, packages.contains("package:" + SAFETY_CORE_PACKAGE + "\n")));
        mainHandler.post(new TargetRunnable(this, 3));
    }

    private static float readScale(String setting) {
        try {
            // trim drops the trailing newline, so output such as 0.5 parses to 0.5f.
            return Float.parseFloat(ShellCommandUtil.runCommand("settings get global " + setting).trim());
        } catch (NumberFormatException e) {
            // "null" means the scale was never set, and Android then uses 1.
            return 1f;
        }
    }

    /**
     * The pair listeners are set only after the state is shown, so showing it sends no command.
     */
    private void showDeviceState() {
        if (binding == null) return;
        AppCompatToggleButton[] toggles = {
                binding.adsOnButton, binding.adsOffButton,
                binding.animationsOnButton, binding.animationsOffButton,
                binding.enableGooglePlayServicesButton, binding.disableGooglePlayServicesButton,
                binding.enableGoogleSafetyCoreButton, binding.disableGoogleSafetyCoreButton
        };
        // One entry per pair, in toggle order; only the window scale decides the animations pair.
        boolean[] offStates = {adsDisabled, windowScale == 0, gmsDisabled, safetyCoreDisabled};
        // Example: with ads disabled, offStates[0] is true, so i = 0 gives true == false and stays
        // unchecked, while i = 1 gives true == true and is checked.
        for (int i = 0; i < toggles.length; i++) {
            // Even indices are the "on" toggles, odd ones the "off" toggles.
            toggles[i].setChecked(offStates[i / 2] == (i % 2 == 1));
        }
        // Scales go back to tenths of the bar, e.g. 1.5 becomes progress 15 and 0.5 becomes 5.
        binding.seekBarWindowAnimationScale.setProgress(Math.round(windowScale * 10));
        binding.seekBarTransitionAnimationScale.setProgress(Math.round(transitionScale * 10));
        binding.seekBarAnimatorDurationScale.setProgress(Math.round(animatorScale * 10));
        for (int i = 0; i < toggles.length; i++) {
            // i ^ 1 is the other toggle of the same pair.
            toggles[i].setOnCheckedChangeListener(new ExtrasToggleListener(this, toggles[i ^ 1], i));
        }
    }

    /**
     * The two toggles of a pair work like ChangeResolutionFragment's up/downscale pair:
     * unchecking one checks its partner, so exactly one stays on and only a toggle turning on
     * sends its command.
     */
    private void onPairToggleChanged(int index, AppCompatToggleButton partner, boolean checked) {
        // Example: checking an off toggle unchecks its on partner. That partner's listener then
        // calls setChecked(true) on the off toggle, which is already checked, so no change fires
        // and the chain stops.
        if (checked) {
            partner.setChecked(false);
            runInBackground(TOGGLE_COMMANDS[index]);
        } else {
            // Tapping the checked toggle ends here: its partner turns on, and the partner's
            // listener sends the partner's command.
            partner.setChecked(true);
        }
    }

    /**
     * The levels act as one choice: the picked level is saved before the others are unchecked,
     * and unchecking sends nothing. Tapping the picked level again keeps it checked (setChecked
     * inside its own listener fires no second change).
     */
    private void onStretchLevelChanged(int level, AppCompatToggleButton[] levels, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        if (!checked) {
            // This also runs when another level unchecks this one. The saved level then differs,
            // so only a tap on the picked level is undone.
            if (prefs.getInt(KEY_STRETCH_LEVEL, 0) == level) button.setChecked(true);
            return;
        }
        // apply updates the in-memory preferences at once, so the listeners fired by the loop and
        // applyStretchResolution read the new level.
        editor.putInt(KEY_STRETCH_LEVEL, level).apply();
        for (AppCompatToggleButton toggle : levels) {
            if (toggle != button) toggle.setChecked(false);
        }
        applyStretchResolution();
    }

    private void onStretchModeChanged(boolean smoothness, AppCompatToggleButton partner, SharedPreferences.Editor editor, boolean checked) {
        if (checked) {
            partner.setChecked(false);
            // Saved before applyStretchResolution, which reads the mode back from the preferences.
            editor.putBoolean(KEY_STRETCH_SMOOTHNESS, smoothness).apply();
            applyStretchResolution();
        } else {
            partner.setChecked(true);
        }
    }

    /**
     * Stretches the long side of the physical size by the level's percentage, leaving the other
     * side, so the picture is stretched along it. Sensitivity lengthens it (a swipe then covers
     * more pixels), smoothness shortens it (fewer pixels to draw). For example 1080x2400 at
     * Medium gives 1080x2808 or 1080x1992. Default resets the size.
     */
    private void applyStretchResolution() {
        // Both values are taken now, so the queued task uses the choice as of this call; e.g. High
        // with smoothness gives 1 - 25 / 100.0 = 0.75.
        int percentage = STRETCH_PERCENTAGES[prefs.getInt(KEY_STRETCH_LEVEL, 0)];
        double multiplier = prefs.getBoolean(KEY_STRETCH_SMOOTHNESS, false) ? 1 - percentage / 100.0 : 1 + percentage / 100.0;
        executorService.execute(() -> {
            // Default restores the device's own size instead of setting it to 100%.
            if (percentage == 0) {
                ShellCommandUtil.runCommand("wm size reset");
                return;
            }
            try {
                // The first line reads "Physical size: 1080x2400".
                String[] physicalParts = ShellCommandUtil.runCommand("wm size").split("\n")[0].split(": ")[1].trim().split("x");
                int width = Integer.parseInt(physicalParts[0]);
                int height = Integer.parseInt(physicalParts[1]);
                // The longer side is scaled, or the height when both are equal; e.g. 2400 at Low
                // gives round(2400 * 1.1) = 2640.
                if (height >= width) {
                    height = (int) Math.round(height * multiplier);
                } else {
                    width = (int) Math.round(width * multiplier);
                }
                // The size is always computed from the physical size, so moving between levels
                // does not compound an earlier stretch.
                ShellCommandUtil.runCommand("wm size " + width + "x" + height);
            } catch (Exception e) {
                Log.e("ExtrasFragment", "Error reading physical size: " + e.getMessage());
            }
        });
    }

    /**
     * Adds a see-through full-size ImageView on top of the root and posts the capture, so the blur
     * image can fill it later. The callers pass kind 0 for the logcat control dialog and 1 for its
     * progress dialog.
     */
    private ImageView addBlurOverlay(ViewGroup rootView, int kind) {
        ImageView blurredImageView = new ImageView(requireContext());
        blurredImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurredImageView.setAlpha(0f);
        rootView.addView(blurredImageView, rootView.getChildCount());
        rootView.post(new ExtrasImageRunnable(this, rootView, blurredImageView, kind));
        return blurredImageView;
    }

    private void captureBlur(ViewGroup rootView, ImageView blurredImageView, int kind) {
        // The capture is blurred off the main thread and handed to ExtrasBlurCallback, which
        // receives the same kind.
        Blurry.with(requireContext()).radius(10).sampling(6).async().capture(rootView)
                .getAsync(new ExtrasBlurCallback(this, blurredImageView, kind)::done);
    }

    private void fadeInBlurredImage(ImageView blurredImageView, Bitmap bitmap) {
        blurredImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        // Fades from the alpha 0 set in addBlurOverlay to fully visible over 350 ms.
        blurredImageView.animate().alpha(1f).setDuration(350).start();
    }

    /**
     * Shows a dialog 80% of the screen wide over the overlay, which fades out when it closes.
     */
    private AlertDialog showDialog(View dialogView, ViewGroup rootView, ImageView blurredImageView) {
        // Not cancelable, so only the dialog's buttons or code can close it, and each close runs
        // the dismiss listener.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.TransparentDialog)
                .setView(dialogView).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DismissImageHandler(2, rootView, blurredImageView));
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Width is set after show and copied over the current attributes; a 1080 px wide display
        // gives 864 px.
        layoutParams.width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    private void showLogcatControlDialog() {
        // The activity's content root, so the overlay covers everything the activity shows, not
        // only this fragment.
        ViewGroup rootView = requireActivity().findViewById(android.R.id.content);
        ImageView blurredImageView = addBlurOverlay(rootView, 0);
        DialogLogcatControlBinding dialogBinding = DialogLogcatControlBinding.inflate(getLayoutInflater());
        AlertDialog dialog = showDialog(dialogBinding.getRoot(), rootView, blurredImageView);
        // One listener serves all three buttons and tells them apart by the view clicked.
        ExtrasDialogClickListener listener = new ExtrasDialogClickListener(this, blurredImageView, rootView, dialog,
                dialogBinding.btnEnableLogcat, dialogBinding.btnDisableLogcat);
        dialogBinding.btnEnableLogcat.setOnClickListener(listener);
        dialogBinding.btnDisableLogcat.setOnClickListener(listener);
        dialogBinding.btnCancel.setOnClickListener(listener);
    }

    /**
     * Runs the enable or disable commands one by one under a progress dialog, which closes at the
     * end or on its stop button.
     */
    private void toggleLogcat(ViewGroup rootView, boolean enable) {
        // Cleared first, so a stop from an earlier run does not end this one at once.
        isStopRequested = false;
        ImageView blurredImageView = addBlurOverlay(rootView, 1);
        DialogLogcatToggleProgressBinding dialogBinding = DialogLogcatToggleProgressBinding.inflate(getLayoutInflater());
        dialogBinding.forceStopTitle.setText(enable ? "Enabling Logcat" : "Disabling Logcat");
        dialogBinding.btnStopCleaning.setOnClickListener(new ExtrasClickListener(this, 1));
        AlertDialog dialog = showDialog(dialogBinding.getRoot(), rootView, blurredImageView);
        // Kept in the field, so progress updates and the stop button reach this dialog.
        progressDialog = dialog;
        String[] commands = enable ? LOGCAT_ENABLE_COMMANDS : LOGCAT_DISABLE_COMMANDS;
        executorService.execute(() -> {
            // The stop flag is checked only between commands, so a command already running always
            // finishes.
            for (int i = 0; i < commands.length && !isStopRequested; i++) {
                ShellCommandUtil.runCommand(commands[i]);
                // Example with the two commands: the first posts 1 of 2 at 50, the second 2 of 2
                // at 100 percent.
                mainHandler.post(new FragmentArgsTask(this, i + 1, commands.length, (i + 1) * 100 / commands.length, 1));
            }
            // Posted even after a stop; dismissing a dialog that is already closed does nothing.
            mainHandler.post(dialog::dismiss);
        });
    }

    private void updateLogcatProgressText(int completed, int total, int progress) {
        // Updates that arrive after the dialog closed are dropped here.
        if (progressDialog != null && progressDialog.isShowing()) {
            ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
            TextView textviewProgress = progressDialog.findViewById(R.id.textviewProgress);
            progressBar.setMax(total);
            progressBar.setProgress(completed);
            textviewProgress.setText(getString(R.string.progress_format, completed, total, progress));
        }
    }

    /**
     * Both blur kinds end in the same fade, whichever dialog the overlay belongs to.
     */
    static void showLogcatControlBlur(ExtrasFragment fragment, ImageView blurredImageView, Bitmap bitmap) {
        fragment.fadeInBlurredImage(blurredImageView, bitmap);
    }

    static void showLogcatProgressBlur(ExtrasFragment fragment, ImageView blurredImageView, Bitmap bitmap) {
        fragment.fadeInBlurredImage(blurredImageView, bitmap);
    }

    static void captureLogcatControlBlur(ExtrasFragment fragment, ViewGroup rootView, ImageView blurredImageView) {
        fragment.captureBlur(rootView, blurredImageView, 0);
    }

    static void captureLogcatProgressBlur(ExtrasFragment fragment, ViewGroup rootView, ImageView blurredImageView) {
        fragment.captureBlur(rootView, blurredImageView, 1);
    }

    static void onOverlayDialogDismissed(ViewGroup rootView, ImageView blurredImageView, DialogInterface dialogInterface) {
        // The overlay fades out over 350 ms, and the end action runs only once the fade completes.
        blurredImageView.animate().alpha(0f).setDuration(350)
                .withEndAction(new ImageUpdateTask(1, rootView, blurredImageView)).start();
    }

    static void removeOverlay(ViewGroup rootView, ImageView blurredImageView) {
        // Takes the overlay out of the root it was added to in addBlurOverlay.
        rootView.removeView(blurredImageView);
    }

    /**
     * The view argument is ignored; every click opens a new dialog with its own overlay.
     */
    static void onLogcatControlClick(ExtrasFragment fragment, View view) {
        fragment.showLogcatControlDialog();
    }

    /**
     * The progress dialog's stop button: the worker stops before its next command.
     */
    static void onStopLogcatClick(ExtrasFragment fragment, View view) {
        // The flag is set before dismiss, and the dismiss listener then fades the overlay away.
        fragment.isStopRequested = true;
        fragment.progressDialog.dismiss();
    }

    /**
     * Every button of the logcat dialog closes it; enable and disable then run their commands
     * over a new overlay on the same root.
     */
    static void onDialogButtonClick(AlertDialog dialog, View view, ViewGroup rootView, Button enableButton, Button disableButton, ImageView blurredImageView, ExtrasFragment fragment) {
        // Closing first fades this dialog's overlay; toggleLogcat then adds its own for the
        // progress dialog.
        dialog.dismiss();
        if (view == enableButton || view == disableButton) {
            fragment.toggleLogcat(rootView, view == enableButton);
        }
    }

    /**
     * Each pair handler fixes its TOGGLE_COMMANDS index; button is unused because the partner
     * comes in separately.
     */
    static void onAdsOnToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(0, partner, checked);
    }

    static void onAdsOffToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(1, partner, checked);
    }

    static void onAnimationsOnToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(2, partner, checked);
    }

    static void onAnimationsOffToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(3, partner, checked);
    }

    static void onEnablePlayServicesToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(4, partner, checked);
    }

    static void onDisablePlayServicesToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(5, partner, checked);
    }

    static void onEnableSafetyCoreToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(6, partner, checked);
    }

    static void onDisableSafetyCoreToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, CompoundButton button, boolean checked) {
        fragment.onPairToggleChanged(7, partner, checked);
    }

    /**
     * Sensitivity passes false and smoothness true, matching the value stored under
     * KEY_STRETCH_SMOOTHNESS.
     */
    static void onSensitivityToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchModeChanged(false, partner, editor, checked);
    }

    static void onSmoothnessToggleChanged(ExtrasFragment fragment, AppCompatToggleButton partner, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchModeChanged(true, partner, editor, checked);
    }

    /**
     * Each level handler packs the four buttons into a new array and passes its own level, 0 for
     * Default up to 3 for High.
     */
    static void onStretchDefaultToggleChanged(ExtrasFragment fragment, AppCompatToggleButton first, AppCompatToggleButton second, AppCompatToggleButton third, AppCompatToggleButton fourth, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchLevelChanged(0, new AppCompatToggleButton[]{first, second, third, fourth}, editor, button, checked);
    }

    static void onStretchLowToggleChanged(ExtrasFragment fragment, AppCompatToggleButton first, AppCompatToggleButton second, AppCompatToggleButton third, AppCompatToggleButton fourth, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchLevelChanged(1, new AppCompatToggleButton[]{first, second, third, fourth}, editor, button, checked);
    }

    static void onStretchMediumToggleChanged(ExtrasFragment fragment, AppCompatToggleButton first, AppCompatToggleButton second, AppCompatToggleButton third, AppCompatToggleButton fourth, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchLevelChanged(2, new AppCompatToggleButton[]{first, second, third, fourth}, editor, button, checked);
    }

    static void onStretchHighToggleChanged(ExtrasFragment fragment, AppCompatToggleButton first, AppCompatToggleButton second, AppCompatToggleButton third, AppCompatToggleButton fourth, SharedPreferences.Editor editor, CompoundButton button, boolean checked) {
        fragment.onStretchLevelChanged(3, new AppCompatToggleButton[]{first, second, third, fourth}, editor, button, checked);
    }

    static void setPlayServicesCardVisibility(ExtrasFragment fragment, boolean visible) {
        // The binding check matters because this call is posted from the worker and can run after
        // the view is gone.
        if (fragment.binding != null) fragment.binding.extrasDisableGooglePlayServicesCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static void setSafetyCoreCardVisibility(ExtrasFragment fragment, boolean visible) {
        if (fragment.binding != null) fragment.binding.extrasDisableGoogleSafetyCoreCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards the completed count, the total and the integer percent to the dialog.
     */
    static void updateProgressText(ExtrasFragment fragment, int completed, int total, int progress) {
        fragment.updateLogcatProgressText(completed, total, progress);
    }

    static void refreshViews(ExtrasFragment fragment) {
        fragment.showDeviceState();
    }
}
