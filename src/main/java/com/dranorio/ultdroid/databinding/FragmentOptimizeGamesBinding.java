/*
 * Wraps the views of the fragment_optimize_games layout in typed fields, so callers reach each
 * control without looking it up by ID. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind. Both paths end in bind, which finds
 * each of twenty-seven child views by ID and passes them, with the root, to the private
 * constructor. bind throws as soon as one ID is absent, so a binding object only exists when every
 * field holds a view, and getRoot returns the ScrollView root for the host to display.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.DimAwareSpinner;
import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a new binding is
 * needed whenever the layout is inflated again.
 */
public final class FragmentOptimizeGamesBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
    * static type is ScrollView because bind casts the root to that class.
    */
   @NonNull
   private final ScrollView rootView;

   /**
    * The ProgressBar itself; the similarly named gameOptimizationBatteryBar below is a
    * MaterialCardView, so use the type to tell the two apart.
    */
   @NonNull
   public final ProgressBar batteryBarGameOptimization;

   @NonNull
   public final TextView batteryPercent;

   @NonNull
   public final TextView batteryText;

   @NonNull
   public final MaterialButton btnAutoRamCleanInterval;

   @NonNull
   public final MaterialButton btnRunGame;

   @NonNull
   public final MaterialButton btnStopCleaning;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final TextView checkGamemodeSupportStatus;

   @NonNull
   public final TextView fpsText;

   @NonNull
   public final MaterialCardView gameModeStatusCard;

   /**
    * A MaterialCardView, not the progress bar; see batteryBarGameOptimization for the ProgressBar.
    */
   @NonNull
   public final MaterialCardView gameOptimizationBatteryBar;

   @NonNull
   public final TextView hintForceStopApps;

   @NonNull
   public final TextView hintFreedroidInterval;

   @NonNull
   public final TextView hintGameMode;

   @NonNull
   public final TextView hintSelectDownscalefactor;

   @NonNull
   public final TextView hintSelectGame;

   @NonNull
   public final ImageView iconHint;

   @NonNull
   public final AppCompatToggleButton normalButton;

   @NonNull
   public final TextView priorityHint;

   @NonNull
   public final AppCompatToggleButton rootButton;

   @NonNull
   public final SeekBar seekBarDownscale;

   /**
    * Both spinners are DimAwareSpinner rather than a platform Spinner, so the layout must declare
    * that class for these IDs or the assignment in bind fails.
    */
   @NonNull
   public final DimAwareSpinner spinnerForceStopApps;

   @NonNull
   public final DimAwareSpinner spinnerGames;

   @NonNull
   public final TextView textBattinfo;

   @NonNull
   public final AppCompatToggleButton toggleAutoRamCleaner;

   @NonNull
   public final TextView tvDownscaleValue;

   @NonNull
   public final TextView tvRefreshRate;

   /**
    * Private so that bind is the only way to build an instance; it stores its arguments without
    * checks and relies on bind having already rejected any missing view.
    */
   private FragmentOptimizeGamesBinding(@NonNull ScrollView rootView, @NonNull ProgressBar batteryBarGameOptimization, @NonNull TextView batteryPercent, @NonNull TextView batteryText, @NonNull MaterialButton btnAutoRamCleanInterval, @NonNull MaterialButton btnRunGame, @NonNull MaterialButton btnStopCleaning, @NonNull CardView cardView, @NonNull TextView checkGamemodeSupportStatus, @NonNull TextView fpsText, @NonNull MaterialCardView gameModeStatusCard, @NonNull MaterialCardView gameOptimizationBatteryBar, @NonNull TextView hintForceStopApps, @NonNull TextView hintFreedroidInterval, @NonNull TextView hintGameMode, @NonNull TextView hintSelectDownscalefactor, @NonNull TextView hintSelectGame, @NonNull ImageView iconHint, @NonNull AppCompatToggleButton normalButton, @NonNull TextView priorityHint, @NonNull AppCompatToggleButton rootButton, @NonNull SeekBar seekBarDownscale, @NonNull DimAwareSpinner spinnerForceStopApps, @NonNull DimAwareSpinner spinnerGames, @NonNull TextView textBattinfo, @NonNull AppCompatToggleButton toggleAutoRamCleaner, @NonNull TextView tvDownscaleValue, @NonNull TextView tvRefreshRate) {
      this.rootView = rootView;
      this.batteryBarGameOptimization = batteryBarGameOptimization;
      this.batteryPercent = batteryPercent;
      this.batteryText = batteryText;
      this.btnAutoRamCleanInterval = btnAutoRamCleanInterval;
      this.btnRunGame = btnRunGame;
      this.btnStopCleaning = btnStopCleaning;
      this.cardView = cardView;
      this.checkGamemodeSupportStatus = checkGamemodeSupportStatus;
      this.fpsText = fpsText;
      this.gameModeStatusCard = gameModeStatusCard;
      this.gameOptimizationBatteryBar = gameOptimizationBatteryBar;
      this.hintForceStopApps = hintForceStopApps;
      this.hintFreedroidInterval = hintFreedroidInterval;
      this.hintGameMode = hintGameMode;
      this.hintSelectDownscalefactor = hintSelectDownscalefactor;
      this.hintSelectGame = hintSelectGame;
      this.iconHint = iconHint;
      this.normalButton = normalButton;
      this.priorityHint = priorityHint;
      this.rootButton = rootButton;
      this.seekBarDownscale = seekBarDownscale;
      this.spinnerForceStopApps = spinnerForceStopApps;
      this.spinnerGames = spinnerGames;
      this.textBattinfo = textBattinfo;
      this.toggleAutoRamCleaner = toggleAutoRamCleaner;
      this.tvDownscaleValue = tvDownscaleValue;
      this.tvRefreshRate = tvRefreshRate;
   }

   @NonNull
   @Override
   public ScrollView getRoot() {
      // Returns the same root view that was passed to bind, not a copy, so adding it to a
      // container moves this exact tree.
      return this.rootView;
   }

   @NonNull
   public static FragmentOptimizeGamesBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attaching, so the root's layout parameters are not
      // resolved against any container; use the three-argument form when a parent is known.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentOptimizeGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false, even when the caller asked to attach, because
      // inflating with attach set to true returns the parent instead of the layout root, and bind
      // needs the root itself.
      View root = inflater.inflate(R.layout.fragment_optimize_games, parent, false);
      // Attaching is done by hand after inflation, which keeps root as the layout's own top view;
      // attachToParent set to true therefore requires a non-null parent.
      if (attachToParent) {
         parent.addView(root);
      }

      // Both inflate paths share bind's lookups and checks, so a layout missing an ID fails here
      // in the same way as a direct bind call.
      return bind(root);
   }

   @NonNull
   public static FragmentOptimizeGamesBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // Labeled block: each failed lookup breaks out past the return to the throw below, and id
      // still holds the ID whose lookup failed, which is what the message reports.
      missingId: {
         // Lookups run in a fixed order, so when several views are missing only the first in this
         // order is named; for example, if both btn_run_game and tv_refresh_rate are absent, the
         // error names btn_run_game.
         id = R.id.battery_bar_gameOptimization;
         // ViewBindings.findChildViewById searches the descendants of rootView for the ID and
         // returns null when none matches, which is the only case the following checks handle.
         ProgressBar batteryBarGameOptimization = ViewBindings.findChildViewById(rootView, id);
         if (batteryBarGameOptimization == null) {
            break missingId;
         }

         id = R.id.batteryPercent;
         TextView batteryPercent = ViewBindings.findChildViewById(rootView, id);
         if (batteryPercent == null) {
            break missingId;
         }

         id = R.id.battery_text;
         TextView batteryText = ViewBindings.findChildViewById(rootView, id);
         if (batteryText == null) {
            break missingId;
         }

         id = R.id.btn_auto_ram_clean_interval;
         MaterialButton btnAutoRamCleanInterval = ViewBindings.findChildViewById(rootView, id);
         if (btnAutoRamCleanInterval == null) {
            break missingId;
         }

         id = R.id.btn_run_game;
         MaterialButton btnRunGame = ViewBindings.findChildViewById(rootView, id);
         if (btnRunGame == null) {
            break missingId;
         }

         id = R.id.btn_stop_cleaning;
         MaterialButton btnStopCleaning = ViewBindings.findChildViewById(rootView, id);
         if (btnStopCleaning == null) {
            break missingId;
         }

         id = R.id.card_view;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = R.id.check_gamemodeSupport_status;
         TextView checkGamemodeSupportStatus = ViewBindings.findChildViewById(rootView, id);
         if (checkGamemodeSupportStatus == null) {
            break missingId;
         }

         id = R.id.fps_text;
         TextView fpsText = ViewBindings.findChildViewById(rootView, id);
         if (fpsText == null) {
            break missingId;
         }

         id = R.id.gameModeStatusCard;
         MaterialCardView gameModeStatusCard = ViewBindings.findChildViewById(rootView, id);
         if (gameModeStatusCard == null) {
            break missingId;
         }

         id = R.id.gameOptimization_batteryBar;
         MaterialCardView gameOptimizationBatteryBar = ViewBindings.findChildViewById(rootView, id);
         if (gameOptimizationBatteryBar == null) {
            break missingId;
         }

         id = R.id.hint_forceStopApps;
         TextView hintForceStopApps = ViewBindings.findChildViewById(rootView, id);
         if (hintForceStopApps == null) {
            break missingId;
         }

         id = R.id.hint_freedroidInterval;
         TextView hintFreedroidInterval = ViewBindings.findChildViewById(rootView, id);
         if (hintFreedroidInterval == null) {
            break missingId;
         }

         id = R.id.hint_gameMode;
         TextView hintGameMode = ViewBindings.findChildViewById(rootView, id);
         if (hintGameMode == null) {
            break missingId;
         }

         id = R.id.hint_select_downscalefactor;
         TextView hintSelectDownscalefactor = ViewBindings.findChildViewById(rootView, id);
         if (hintSelectDownscalefactor == null) {
            break missingId;
         }

         id = R.id.hint_select_game;
         TextView hintSelectGame = ViewBindings.findChildViewById(rootView, id);
         if (hintSelectGame == null) {
            break missingId;
         }

         id = R.id.icon_hint;
         ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
         if (iconHint == null) {
            break missingId;
         }

         // normalButton and rootButton are separate AppCompatToggleButton views, each with its own
         // ID, and are looked up independently like the rest.
         id = R.id.normalButton;
         AppCompatToggleButton normalButton = ViewBindings.findChildViewById(rootView, id);
         if (normalButton == null) {
            break missingId;
         }

         id = R.id.priority_hint;
         TextView priorityHint = ViewBindings.findChildViewById(rootView, id);
         if (priorityHint == null) {
            break missingId;
         }

         id = R.id.rootButton;
         AppCompatToggleButton rootButton = ViewBindings.findChildViewById(rootView, id);
         if (rootButton == null) {
            break missingId;
         }

         // The lookup is typed by the variable, so a view with this ID that is not a SeekBar fails
         // with a ClassCastException at this line rather than through the missing-ID path.
         id = R.id.seekBar_downscale;
         SeekBar seekBarDownscale = ViewBindings.findChildViewById(rootView, id);
         if (seekBarDownscale == null) {
            break missingId;
         }

         id = R.id.spinner_forceStopApps;
         DimAwareSpinner spinnerForceStopApps = ViewBindings.findChildViewById(rootView, id);
         if (spinnerForceStopApps == null) {
            break missingId;
         }

         id = R.id.spinner_games;
         DimAwareSpinner spinnerGames = ViewBindings.findChildViewById(rootView, id);
         if (spinnerGames == null) {
            break missingId;
         }

         id = R.id.text_battinfo;
         TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
         if (textBattinfo == null) {
            break missingId;
         }

         id = R.id.toggle_auto_ram_cleaner;
         AppCompatToggleButton toggleAutoRamCleaner = ViewBindings.findChildViewById(rootView, id);
         if (toggleAutoRamCleaner == null) {
            break missingId;
         }

         id = R.id.tv_downscale_value;
         TextView tvDownscaleValue = ViewBindings.findChildViewById(rootView, id);
         if (tvDownscaleValue == null) {
            break missingId;
         }

         id = R.id.tv_refresh_rate;
         TextView tvRefreshRate = ViewBindings.findChildViewById(rootView, id);
         if (tvRefreshRate == null) {
            break missingId;
         }

         // Reached only when all twenty-seven lookups succeeded; the cast requires the layout's
         // top element to be a ScrollView, and any other root type fails here with a
         // ClassCastException.
         return new FragmentOptimizeGamesBinding((ScrollView) rootView, batteryBarGameOptimization,
                 batteryPercent, batteryText, btnAutoRamCleanInterval, btnRunGame, btnStopCleaning,
                 cardView, checkGamemodeSupportStatus, fpsText, gameModeStatusCard,
                 gameOptimizationBatteryBar, hintForceStopApps, hintFreedroidInterval, hintGameMode,
                 hintSelectDownscalefactor, hintSelectGame, iconHint, normalButton, priorityHint,
                 rootButton, seekBarDownscale, spinnerForceStopApps, spinnerGames, textBattinfo,
                 toggleAutoRamCleaner, tvDownscaleValue, tvRefreshRate);
      }
      // getResourceName turns the numeric ID into its full package:type/entry form, for example
      // com.dranorio.ultdroid:id/fps_text when fps_text was the first missing view, so the error
      // points at a named view.
      String missingIdName = rootView.getResources().getResourceName(id);
      // Thrown as a NullPointerException carrying the resolved name, so a layout that drops or
      // renames any bound view fails at bind time instead of leaving a null field for later code
      // to trip over.
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }
}
