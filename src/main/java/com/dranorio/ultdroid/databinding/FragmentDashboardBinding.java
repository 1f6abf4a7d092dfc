/*
 * Binds the layout R.layout.fragment_dashboard to a holder whose public final fields are typed
 * references to its child views. Callers either hand a LayoutInflater to inflate, which builds the
 * tree and forwards its root to bind, or hand an already built root straight to bind. bind
 * resolves every required child by resource id in a fixed order and calls the private constructor
 * only once all of them were found, so no field of an instance is ever null. The first id that
 * cannot be found stops the lookups and ends in a NullPointerException naming that id. getRoot
 * returns the ScrollView the references were taken from.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, whose single contract method is getRoot. Because the constructor is
 * private, instances come only from bind, directly or through inflate. Each field is assigned
 * exactly once there and never reassigned.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its ScrollView type is
   * guaranteed by the cast bind performs before constructing, not by any check in the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field from here on holds a non-null reference found by bind inside the same tree
   * as rootView, so code using a binding needs no null checks. Each inflate yields a new tree and
   * a separate set of references that never mix with another binding's.
   */
  @NonNull
  public final TextView addMoreGames;

  /**
   * Looked up under R.id.added_game_count_text_view. Field names are derived from ids but are not
   * always spelled the same, so search the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final TextView addedGameCountTextView;

  @NonNull
  public final TextView addedGames;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final LinearLayout commandsPanel;

  /**
   * Resolved from R.id.dashboard_appKillCard. The underscore and casing in the id differ from the
   * field name, a pattern that repeats for most of the card fields below.
   */
  @NonNull
  public final MaterialCardView dashboardAppKillCard;

  @NonNull
  public final MaterialCardView dashboardBatteryCard;

  @NonNull
  public final TextView dashboardBatteryPercent;

  @NonNull
  public final MaterialCardView dashboardChangeDriverCard;

  @NonNull
  public final TextView dashboardChangeDriverSummary;

  @NonNull
  public final TextView dashboardChangeDriverTitle;

  @NonNull
  public final MaterialCardView dashboardChangeRendererCard;

  @NonNull
  public final TextView dashboardChangeRendererSummary;

  @NonNull
  public final TextView dashboardChangeRendererTitle;

  @NonNull
  public final MaterialCardView dashboardChangeResolutionCard;

  @NonNull
  public final TextView dashboardChangeResolutionSummary;

  @NonNull
  public final TextView dashboardChangeResolutionTitle;

  @NonNull
  public final MaterialCardView dashboardCommandManagerCard;

  @NonNull
  public final TextView dashboardCommandManagerTitle;

  @NonNull
  public final MaterialCardView dashboardExtrasCard;

  @NonNull
  public final TextView dashboardExtrasTitle;

  @NonNull
  public final MaterialCardView dashboardFixDensityCard;

  @NonNull
  public final MaterialCardView dashboardForceStopAppsCard;

  @NonNull
  public final TextView dashboardForceStopAppsSummary;

  @NonNull
  public final TextView dashboardForceStopAppsTitle;

  /**
   * Its id is R.id.dashboard_FullOptimizationCard with a capital F after the underscore. The id
   * keeps that exact spelling, so a search for the lowercase form finds nothing.
   */
  @NonNull
  public final MaterialCardView dashboardFullOptimizationCard;

  @NonNull
  public final TextView dashboardFullOptimizationTitle;

  @NonNull
  public final MaterialCardView dashboardHowEverythingWorksCard;

  @NonNull
  public final MaterialCardView dashboardManageGamesCard;

  @NonNull
  public final MaterialCardView dashboardPerformanceCard;

  @NonNull
  public final TextView dashboardPerformancePercent;

  @NonNull
  public final MaterialCardView dashboardPreloaderCard;

  @NonNull
  public final TextView dashboardPresetsSummary;

  @NonNull
  public final MaterialCardView dashboardQuickCacheCleanupCard;

  @NonNull
  public final TextView dashboardQuickCacheCleanupTitle;

  /**
   * Bound from R.id.dashboard_QuickRamCleanupCard, again with a capital letter after the
   * underscore. Its title field below uses the camelCase id R.id.dashboardQuickRamCleanupTitle
   * instead.
   */
  @NonNull
  public final MaterialCardView dashboardQuickRamCleanupCard;

  @NonNull
  public final TextView dashboardQuickRamCleanupTitle;

  @NonNull
  public final MaterialCardView dashboardRamCard;

  @NonNull
  public final TextView dashboardRamPercent;

  @NonNull
  public final MaterialCardView dashboardResolutionCard;

  @NonNull
  public final TextView dashboardResolutionPercent;

  @NonNull
  public final TextView dashboardRunCommandTitle;

  @NonNull
  public final MaterialCardView dashboardRunCommandsCard;

  @NonNull
  public final MaterialCardView dashboardStorageCard;

  @NonNull
  public final TextView dashboardStoragePercent;

  @NonNull
  public final LinearLayout extraFeatures;

  @NonNull
  public final TextView fixDensityCardText;

  /**
   * The id R.id.fulloptimizationPanel keeps a lowercase o, and the field name follows it exactly.
   * It does not follow the capitalized FullOptimization spelling of the card fields above.
   */
  @NonNull
  public final LinearLayout fulloptimizationPanel;

  /**
   * Typed as the ConstraintLayout Guideline, so the element under R.id.guideline must be that
   * class or a subclass. bind checks only that such a view exists below the root, not where it
   * sits.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView killUltDroidCardText;

  @NonNull
  public final LinearLayout optimizeGamesButtonLayout;

  @NonNull
  public final TextView performanceText;

  @NonNull
  public final TextView preloaderCardText;

  @NonNull
  public final MaterialCardView presetsBalancedCard;

  @NonNull
  public final TextView presetsBalancedSummary;

  @NonNull
  public final TextView presetsBalancedTitle;

  @NonNull
  public final MaterialCardView presetsBatterySaverCard;

  @NonNull
  public final TextView presetsBatterySaverSummary;

  @NonNull
  public final TextView presetsBatterySaverTitle;

  @NonNull
  public final LinearLayout presetsPanel;

  @NonNull
  public final MaterialCardView presetsPerformanceCard;

  @NonNull
  public final TextView presetsPerformanceSummary;

  @NonNull
  public final TextView presetsPerformanceTitle;

  /**
   * First of five ProgressBar fields, each resolved from an id with the progress_ prefix. bind
   * requires every one of them exactly like the cards and texts.
   */
  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final ProgressBar progressPerformance;

  @NonNull
  public final ProgressBar progressRam;

  @NonNull
  public final ProgressBar progressResolution;

  @NonNull
  public final ProgressBar progressStorage;

  /**
   * Typed as the MPAndroidChart RadarChart. The view under R.id.radarChart must be that class or a
   * subclass; any other view type there makes the typed assignment in bind throw
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final TextView ramText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView storageText;

  /**
   * Last field in both the declaration order and the lookup order in bind. A new view added to the
   * layout needs a field, a constructor parameter, an assignment, a lookup and a constructor
   * argument to take part.
   */
  @NonNull
  public final TextView thirdCardText;

  /**
   * Stores each reference unchanged. The parameter order must match the argument list in bind
   * position for position. Many neighbouring parameters share the type TextView or
   * MaterialCardView, so a swapped pair would still compile and silently bind the wrong view to a
   * field.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView, @NonNull TextView addMoreGames,
      @NonNull TextView addedGameCountTextView, @NonNull TextView addedGames,
      @NonNull TextView batteryText, @NonNull LinearLayout commandsPanel,
      @NonNull MaterialCardView dashboardAppKillCard,
      @NonNull MaterialCardView dashboardBatteryCard, @NonNull TextView dashboardBatteryPercent,
      @NonNull MaterialCardView dashboardChangeDriverCard,
      @NonNull TextView dashboardChangeDriverSummary,
      @NonNull TextView dashboardChangeDriverTitle,
      @NonNull MaterialCardView dashboardChangeRendererCard,
      @NonNull TextView dashboardChangeRendererSummary,
      @NonNull TextView dashboardChangeRendererTitle,
      @NonNull MaterialCardView dashboardChangeResolutionCard,
      @NonNull TextView dashboardChangeResolutionSummary,
      @NonNull TextView dashboardChangeResolutionTitle,
      @NonNull MaterialCardView dashboardCommandManagerCard,
      @NonNull TextView dashboardCommandManagerTitle,
      @NonNull MaterialCardView dashboardExtrasCard, @NonNull TextView dashboardExtrasTitle,
      @NonNull MaterialCardView dashboardFixDensityCard,
      @NonNull MaterialCardView dashboardForceStopAppsCard,
      @NonNull TextView dashboardForceStopAppsSummary,
      @NonNull TextView dashboardForceStopAppsTitle,
      @NonNull MaterialCardView dashboardFullOptimizationCard,
      @NonNull TextView dashboardFullOptimizationTitle,
      @NonNull MaterialCardView dashboardHowEverythingWorksCard,
      @NonNull MaterialCardView dashboardManageGamesCard,
      @NonNull MaterialCardView dashboardPerformanceCard,
      @NonNull TextView dashboardPerformancePercent,
      @NonNull MaterialCardView dashboardPreloaderCard,
      @NonNull TextView dashboardPresetsSummary,
      @NonNull MaterialCardView dashboardQuickCacheCleanupCard,
      @NonNull TextView dashboardQuickCacheCleanupTitle,
      @NonNull MaterialCardView dashboardQuickRamCleanupCard,
      @NonNull TextView dashboardQuickRamCleanupTitle,
      @NonNull MaterialCardView dashboardRamCard, @NonNull TextView dashboardRamPercent,
      @NonNull MaterialCardView dashboardResolutionCard,
      @NonNull TextView dashboardResolutionPercent,
      @NonNull TextView dashboardRunCommandTitle,
      @NonNull MaterialCardView dashboardRunCommandsCard,
      @NonNull MaterialCardView dashboardStorageCard,
      @NonNull TextView dashboardStoragePercent, @NonNull LinearLayout extraFeatures,
      @NonNull TextView fixDensityCardText, @NonNull LinearLayout fulloptimizationPanel,
      @NonNull Guideline guideline, @NonNull TextView killUltDroidCardText,
      @NonNull LinearLayout optimizeGamesButtonLayout, @NonNull TextView performanceText,
      @NonNull TextView preloaderCardText, @NonNull MaterialCardView presetsBalancedCard,
      @NonNull TextView presetsBalancedSummary, @NonNull TextView presetsBalancedTitle,
      @NonNull MaterialCardView presetsBatterySaverCard,
      @NonNull TextView presetsBatterySaverSummary,
      @NonNull TextView presetsBatterySaverTitle, @NonNull LinearLayout presetsPanel,
      @NonNull MaterialCardView presetsPerformanceCard,
      @NonNull TextView presetsPerformanceSummary,
      @NonNull TextView presetsPerformanceTitle, @NonNull ProgressBar progressBattery,
      @NonNull ProgressBar progressPerformance, @NonNull ProgressBar progressRam,
      @NonNull ProgressBar progressResolution, @NonNull ProgressBar progressStorage,
      @NonNull RadarChart radarChart, @NonNull TextView ramText,
      @NonNull TextView resolutionText, @NonNull LinearLayout statsLayout,
      @NonNull TextView storageText, @NonNull TextView thirdCardText) {
    // No null checks happen here. The NonNull contract is upheld entirely by bind, which reaches
    // this constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.addMoreGames = addMoreGames;
    this.addedGameCountTextView = addedGameCountTextView;
    this.addedGames = addedGames;
    this.batteryText = batteryText;
    this.commandsPanel = commandsPanel;
    this.dashboardAppKillCard = dashboardAppKillCard;
    this.dashboardBatteryCard = dashboardBatteryCard;
    this.dashboardBatteryPercent = dashboardBatteryPercent;
    this.dashboardChangeDriverCard = dashboardChangeDriverCard;
    this.dashboardChangeDriverSummary = dashboardChangeDriverSummary;
    this.dashboardChangeDriverTitle = dashboardChangeDriverTitle;
    this.dashboardChangeRendererCard = dashboardChangeRendererCard;
    this.dashboardChangeRendererSummary = dashboardChangeRendererSummary;
    this.dashboardChangeRendererTitle = dashboardChangeRendererTitle;
    this.dashboardChangeResolutionCard = dashboardChangeResolutionCard;
    this.dashboardChangeResolutionSummary = dashboardChangeResolutionSummary;
    this.dashboardChangeResolutionTitle = dashboardChangeResolutionTitle;
    this.dashboardCommandManagerCard = dashboardCommandManagerCard;
    this.dashboardCommandManagerTitle = dashboardCommandManagerTitle;
    this.dashboardExtrasCard = dashboardExtrasCard;
    this.dashboardExtrasTitle = dashboardExtrasTitle;
    this.dashboardFixDensityCard = dashboardFixDensityCard;
    this.dashboardForceStopAppsCard = dashboardForceStopAppsCard;
    this.dashboardForceStopAppsSummary = dashboardForceStopAppsSummary;
    this.dashboardForceStopAppsTitle = dashboardForceStopAppsTitle;
    this.dashboardFullOptimizationCard = dashboardFullOptimizationCard;
    this.dashboardFullOptimizationTitle = dashboardFullOptimizationTitle;
    this.dashboardHowEverythingWorksCard = dashboardHowEverythingWorksCard;
    this.dashboardManageGamesCard = dashboardManageGamesCard;
    this.dashboardPerformanceCard = dashboardPerformanceCard;
    this.dashboardPerformancePercent = dashboardPerformancePercent;
    this.dashboardPreloaderCard = dashboardPreloaderCard;
    this.dashboardPresetsSummary = dashboardPresetsSummary;
    this.dashboardQuickCacheCleanupCard = dashboardQuickCacheCleanupCard;
    this.dashboardQuickCacheCleanupTitle = dashboardQuickCacheCleanupTitle;
    this.dashboardQuickRamCleanupCard = dashboardQuickRamCleanupCard;
    this.dashboardQuickRamCleanupTitle = dashboardQuickRamCleanupTitle;
    this.dashboardRamCard = dashboardRamCard;
    this.dashboardRamPercent = dashboardRamPercent;
    this.dashboardResolutionCard = dashboardResolutionCard;
    this.dashboardResolutionPercent = dashboardResolutionPercent;
    this.dashboardRunCommandTitle = dashboardRunCommandTitle;
    this.dashboardRunCommandsCard = dashboardRunCommandsCard;
    this.dashboardStorageCard = dashboardStorageCard;
    this.dashboardStoragePercent = dashboardStoragePercent;
    this.extraFeatures = extraFeatures;
    this.fixDensityCardText = fixDensityCardText;
    this.fulloptimizationPanel = fulloptimizationPanel;
    this.guideline = guideline;
    this.killUltDroidCardText = killUltDroidCardText;
    this.optimizeGamesButtonLayout = optimizeGamesButtonLayout;
    this.performanceText = performanceText;
    this.preloaderCardText = preloaderCardText;
    this.presetsBalancedCard = presetsBalancedCard;
    this.presetsBalancedSummary = presetsBalancedSummary;
    this.presetsBalancedTitle = presetsBalancedTitle;
    this.presetsBatterySaverCard = presetsBatterySaverCard;
    this.presetsBatterySaverSummary = presetsBatterySaverSummary;
    this.presetsBatterySaverTitle = presetsBatterySaverTitle;
    this.presetsPanel = presetsPanel;
    this.presetsPerformanceCard = presetsPerformanceCard;
    this.presetsPerformanceSummary = presetsPerformanceSummary;
    this.presetsPerformanceTitle = presetsPerformanceTitle;
    this.progressBattery = progressBattery;
    this.progressPerformance = progressPerformance;
    this.progressRam = progressRam;
    this.progressResolution = progressResolution;
    this.progressStorage = progressStorage;
    this.radarChart = radarChart;
    this.ramText = ramText;
    this.resolutionText = resolutionText;
    this.statsLayout = statsLayout;
    this.storageText = storageText;
    this.thirdCardText = thirdCardText;
  }

  /**
   * The covariant return narrows ViewBinding's View to ScrollView, so callers get the concrete
   * root type without a cast. It always returns the same instance that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * One-argument form for callers without a container. With a null parent, the root's own
   * layout_width and layout_height cannot be turned into LayoutParams during inflation, so whoever
   * adds the root to a container later supplies them.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent provide LayoutParams for the root while deciding separately whether to attach
   * it. With attachToParent true and a null parent, parent.addView throws NullPointerException,
   * after inflation has already run.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. With true, LayoutInflater.inflate returns the parent
    // rather than the inflated view, and bind needs the inflated ScrollView itself, so attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Attaches before bind runs, so the view is already in the parent during the lookups. The
      // lookups search only below root, so attaching does not change what they find.
      parent.addView(root);
    }
    // Here bind always receives a freshly inflated root. A NullPointerException from this path
    // therefore means R.layout.fragment_dashboard itself lacks one of the required ids.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It must be a ScrollView and must contain
   * every required id below it; otherwise it fails with an exception and no binding is created.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that
    // after a break the code below still knows which id failed.
    int id;
    // Labeled block used as a forward jump. Each break missingId skips all remaining lookups and
    // the constructor call and lands on the error path after the block. The block ends in a
    // return, so reaching the code after it always means a break happened.
    missingId: {
      // Every step assigns id before looking it up, so at any break id equals the id that was not
      // found. For example, if addMoreGames exists but added_game_count_text_view does not, the
      // second break fires with id set to R.id.added_game_count_text_view, and the message names
      // that id rather than addMoreGames.
      id = R.id.addMoreGames;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its generic result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException rather than taking the break.
      TextView addMoreGames = ViewBindings.findChildViewById(rootView, id);
      // Only absence triggers the break. Duplicate ids are not detected; whichever matching view
      // the search returns is bound.
      if (addMoreGames == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase, and each lookup must use the exact R.id
      // constant. Renaming an id in the layout makes that constant disappear, so the mismatch
      // shows up as a compile error here rather than at run time.
      id = R.id.added_game_count_text_view;
      TextView addedGameCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (addedGameCountTextView == null) {
        break missingId;
      }

      id = R.id.addedGames;
      TextView addedGames = ViewBindings.findChildViewById(rootView, id);
      if (addedGames == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.commandsPanel;
      LinearLayout commandsPanel = ViewBindings.findChildViewById(rootView, id);
      if (commandsPanel == null) {
        break missingId;
      }

      // The first card lookup. Like every card after it, a missing card stops bind even if all of
      // its title and summary texts are present, because each id is required on its own.
      id = R.id.dashboard_appKillCard;
      MaterialCardView dashboardAppKillCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAppKillCard == null) {
        break missingId;
      }

      id = R.id.dashboard_batteryCard;
      MaterialCardView dashboardBatteryCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBatteryCard == null) {
        break missingId;
      }

      id = R.id.dashboard_batteryPercent;
      TextView dashboardBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBatteryPercent == null) {
        break missingId;
      }

      id = R.id.dashboard_changeDriverCard;
      MaterialCardView dashboardChangeDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeDriverCard == null) {
        break missingId;
      }

      id = R.id.dashboardChangeDriverSummary;
      TextView dashboardChangeDriverSummary = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeDriverSummary == null) {
        break missingId;
      }

      id = R.id.dashboardChangeDriverTitle;
      TextView dashboardChangeDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeDriverTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_changeRendererCard;
      MaterialCardView dashboardChangeRendererCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeRendererCard == null) {
        break missingId;
      }

      id = R.id.dashboardChangeRendererSummary;
      TextView dashboardChangeRendererSummary = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeRendererSummary == null) {
        break missingId;
      }

      id = R.id.dashboardChangeRendererTitle;
      TextView dashboardChangeRendererTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeRendererTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_changeResolutionCard;
      MaterialCardView dashboardChangeResolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeResolutionCard == null) {
        break missingId;
      }

      id = R.id.dashboardChangeResolutionSummary;
      TextView dashboardChangeResolutionSummary = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeResolutionSummary == null) {
        break missingId;
      }

      id = R.id.dashboardChangeResolutionTitle;
      TextView dashboardChangeResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChangeResolutionTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_commandManagerCard;
      MaterialCardView dashboardCommandManagerCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCommandManagerCard == null) {
        break missingId;
      }

      id = R.id.dashboardCommandManagerTitle;
      TextView dashboardCommandManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCommandManagerTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_extrasCard;
      MaterialCardView dashboardExtrasCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtrasCard == null) {
        break missingId;
      }

      id = R.id.dashboardExtrasTitle;
      TextView dashboardExtrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtrasTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_fixDensityCard;
      MaterialCardView dashboardFixDensityCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFixDensityCard == null) {
        break missingId;
      }

      id = R.id.dashboard_forceStopAppsCard;
      MaterialCardView dashboardForceStopAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardForceStopAppsCard == null) {
        break missingId;
      }

      id = R.id.dashboardForceStopAppsSummary;
      TextView dashboardForceStopAppsSummary = ViewBindings.findChildViewById(rootView, id);
      if (dashboardForceStopAppsSummary == null) {
        break missingId;
      }

      id = R.id.dashboardForceStopAppsTitle;
      TextView dashboardForceStopAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardForceStopAppsTitle == null) {
        break missingId;
      }

      // Uses the capital-F id spelling. A layout edit that lowercases it removes
      // R.id.dashboard_FullOptimizationCard, and this line stops compiling.
      id = R.id.dashboard_FullOptimizationCard;
      MaterialCardView dashboardFullOptimizationCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFullOptimizationCard == null) {
        break missingId;
      }

      id = R.id.dashboardFullOptimizationTitle;
      TextView dashboardFullOptimizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFullOptimizationTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_howEverythingWorksCard;
      MaterialCardView dashboardHowEverythingWorksCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHowEverythingWorksCard == null) {
        break missingId;
      }

      id = R.id.dashboard_manageGamesCard;
      MaterialCardView dashboardManageGamesCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardManageGamesCard == null) {
        break missingId;
      }

      id = R.id.dashboard_performanceCard;
      MaterialCardView dashboardPerformanceCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPerformanceCard == null) {
        break missingId;
      }

      id = R.id.dashboard_performancePercent;
      TextView dashboardPerformancePercent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPerformancePercent == null) {
        break missingId;
      }

      id = R.id.dashboard_preloaderCard;
      MaterialCardView dashboardPreloaderCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPreloaderCard == null) {
        break missingId;
      }

      id = R.id.dashboardPresetsSummary;
      TextView dashboardPresetsSummary = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPresetsSummary == null) {
        break missingId;
      }

      id = R.id.dashboard_quickCacheCleanupCard;
      MaterialCardView dashboardQuickCacheCleanupCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardQuickCacheCleanupCard == null) {
        break missingId;
      }

      id = R.id.dashboardQuickCacheCleanupTitle;
      TextView dashboardQuickCacheCleanupTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardQuickCacheCleanupTitle == null) {
        break missingId;
      }

      // Another id with a capital after the underscore. The lookup order follows the fields'
      // alphabetical order, not the order of views in the layout, so the reported id is the first
      // missing one in this sequence.
      id = R.id.dashboard_QuickRamCleanupCard;
      MaterialCardView dashboardQuickRamCleanupCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardQuickRamCleanupCard == null) {
        break missingId;
      }

      id = R.id.dashboardQuickRamCleanupTitle;
      TextView dashboardQuickRamCleanupTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardQuickRamCleanupTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_ramCard;
      MaterialCardView dashboardRamCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRamCard == null) {
        break missingId;
      }

      id = R.id.dashboard_ramPercent;
      TextView dashboardRamPercent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRamPercent == null) {
        break missingId;
      }

      id = R.id.dashboard_resolutionCard;
      MaterialCardView dashboardResolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardResolutionCard == null) {
        break missingId;
      }

      id = R.id.dashboard_resolutionPercent;
      TextView dashboardResolutionPercent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardResolutionPercent == null) {
        break missingId;
      }

      id = R.id.dashboardRunCommandTitle;
      TextView dashboardRunCommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRunCommandTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_runCommandsCard;
      MaterialCardView dashboardRunCommandsCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRunCommandsCard == null) {
        break missingId;
      }

      id = R.id.dashboard_storageCard;
      MaterialCardView dashboardStorageCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStorageCard == null) {
        break missingId;
      }

      id = R.id.dashboard_storagePercent;
      TextView dashboardStoragePercent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStoragePercent == null) {
        break missingId;
      }

      id = R.id.extra_features;
      LinearLayout extraFeatures = ViewBindings.findChildViewById(rootView, id);
      if (extraFeatures == null) {
        break missingId;
      }

      id = R.id.fixDensityCardText;
      TextView fixDensityCardText = ViewBindings.findChildViewById(rootView, id);
      if (fixDensityCardText == null) {
        break missingId;
      }

      // Lowercase-o id. The typed assignment requires a LinearLayout or subclass, so changing the
      // panel to another container type in the layout turns this step into a ClassCastException.
      id = R.id.fulloptimizationPanel;
      LinearLayout fulloptimizationPanel = ViewBindings.findChildViewById(rootView, id);
      if (fulloptimizationPanel == null) {
        break missingId;
      }

      // Resolved like any other child. A Guideline that is present but unused in layout still
      // satisfies this check.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.killUltDroidCardText;
      TextView killUltDroidCardText = ViewBindings.findChildViewById(rootView, id);
      if (killUltDroidCardText == null) {
        break missingId;
      }

      id = R.id.optimizeGamesButtonLayout;
      LinearLayout optimizeGamesButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (optimizeGamesButtonLayout == null) {
        break missingId;
      }

      id = R.id.performance_text;
      TextView performanceText = ViewBindings.findChildViewById(rootView, id);
      if (performanceText == null) {
        break missingId;
      }

      id = R.id.preloaderCardText;
      TextView preloaderCardText = ViewBindings.findChildViewById(rootView, id);
      if (preloaderCardText == null) {
        break missingId;
      }

      id = R.id.presets_balancedCard;
      MaterialCardView presetsBalancedCard = ViewBindings.findChildViewById(rootView, id);
      if (presetsBalancedCard == null) {
        break missingId;
      }

      id = R.id.presetsBalancedSummary;
      TextView presetsBalancedSummary = ViewBindings.findChildViewById(rootView, id);
      if (presetsBalancedSummary == null) {
        break missingId;
      }

      id = R.id.presetsBalancedTitle;
      TextView presetsBalancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (presetsBalancedTitle == null) {
        break missingId;
      }

      id = R.id.presets_batterySaverCard;
      MaterialCardView presetsBatterySaverCard = ViewBindings.findChildViewById(rootView, id);
      if (presetsBatterySaverCard == null) {
        break missingId;
      }

      id = R.id.presetsBatterySaverSummary;
      TextView presetsBatterySaverSummary = ViewBindings.findChildViewById(rootView, id);
      if (presetsBatterySaverSummary == null) {
        break missingId;
      }

      id = R.id.presetsBatterySaverTitle;
      TextView presetsBatterySaverTitle = ViewBindings.findChildViewById(rootView, id);
      if (presetsBatterySaverTitle == null) {
        break missingId;
      }

      id = R.id.presetsPanel;
      LinearLayout presetsPanel = ViewBindings.findChildViewById(rootView, id);
      if (presetsPanel == null) {
        break missingId;
      }

      id = R.id.presets_performanceCard;
      MaterialCardView presetsPerformanceCard = ViewBindings.findChildViewById(rootView, id);
      if (presetsPerformanceCard == null) {
        break missingId;
      }

      id = R.id.presetsPerformanceSummary;
      TextView presetsPerformanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (presetsPerformanceSummary == null) {
        break missingId;
      }

      id = R.id.presetsPerformanceTitle;
      TextView presetsPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (presetsPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.progress_battery;
      ProgressBar progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.progress_performance;
      ProgressBar progressPerformance = ViewBindings.findChildViewById(rootView, id);
      if (progressPerformance == null) {
        break missingId;
      }

      id = R.id.progress_ram;
      ProgressBar progressRam = ViewBindings.findChildViewById(rootView, id);
      if (progressRam == null) {
        break missingId;
      }

      id = R.id.progress_resolution;
      ProgressBar progressResolution = ViewBindings.findChildViewById(rootView, id);
      if (progressResolution == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      // The chart must be present even if it is not yet configured; bind does no setup of its own
      // on it. Any chart styling or data has to be applied by the code holding the binding.
      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.ram_text;
      TextView ramText = ViewBindings.findChildViewById(rootView, id);
      if (ramText == null) {
        break missingId;
      }

      id = R.id.resolution_text;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.storage_text;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every id resolved, and control reaches the
      // constructor.
      id = R.id.thirdCardText;
      TextView thirdCardText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeded. A root of another type that
      // still contains all required ids therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new FragmentDashboardBinding((ScrollView) rootView, addMoreGames,
          addedGameCountTextView, addedGames, batteryText, commandsPanel, dashboardAppKillCard,
          dashboardBatteryCard, dashboardBatteryPercent, dashboardChangeDriverCard,
          dashboardChangeDriverSummary, dashboardChangeDriverTitle, dashboardChangeRendererCard,
          dashboardChangeRendererSummary, dashboardChangeRendererTitle, dashboardChangeResolutionCard,
          dashboardChangeResolutionSummary, dashboardChangeResolutionTitle, dashboardCommandManagerCard,
          dashboardCommandManagerTitle, dashboardExtrasCard, dashboardExtrasTitle,
          dashboardFixDensityCard, dashboardForceStopAppsCard, dashboardForceStopAppsSummary,
          dashboardForceStopAppsTitle, dashboardFullOptimizationCard, dashboardFullOptimizationTitle,
          dashboardHowEverythingWorksCard, dashboardManageGamesCard, dashboardPerformanceCard,
          dashboardPerformancePercent, dashboardPreloaderCard, dashboardPresetsSummary,
          dashboardQuickCacheCleanupCard, dashboardQuickCacheCleanupTitle, dashboardQuickRamCleanupCard,
          dashboardQuickRamCleanupTitle, dashboardRamCard, dashboardRamPercent,
          dashboardResolutionCard, dashboardResolutionPercent, dashboardRunCommandTitle,
          dashboardRunCommandsCard, dashboardStorageCard, dashboardStoragePercent, extraFeatures,
          fixDensityCardText, fulloptimizationPanel, guideline, killUltDroidCardText,
          optimizeGamesButtonLayout, performanceText, preloaderCardText, presetsBalancedCard,
          presetsBalancedSummary, presetsBalancedTitle, presetsBatterySaverCard,
          presetsBatterySaverSummary, presetsBatterySaverTitle, presetsPanel, presetsPerformanceCard,
          presetsPerformanceSummary, presetsPerformanceTitle, progressBattery, progressPerformance,
          progressRam, progressResolution, progressStorage, radarChart, ramText, resolutionText,
          statsLayout, storageText, thirdCardText);
    }
    // getResourceName returns the full "package:type/entry" form. A missing addMoreGames is
    // reported as "Missing required view with ID: com.dranorio.ultdroid:id/addMoreGames".
    // If the ID is not present in the resources at all, getResourceName throws
    // Resources.NotFoundException and the throw below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resolved name. Throwing here instead of returning
    // null means callers of bind and inflate receive either a fully populated binding or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
