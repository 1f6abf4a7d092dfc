/*
 * Holds typed references to the views of the fragment_how_everything_works layout so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each of the twenty required children by id and fails on the first one absent. The
 * private constructor then stores them once in final fields, so a binding stays tied to the single
 * tree it was made from. getRoot returns the ScrollView at the top of that tree, which a fragment
 * would return as its view.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;

public final class FragmentHowEverythingWorksBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given view to ScrollView, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled only from a successful lookup in bind, so none is null while
   * the binding exists.
   */
  @NonNull
  public final TextView ForceStopAppsCommand;

  @NonNull
  public final TextView ForceStopAppsDescriptionInfo;

  @NonNull
  public final TextView ForceStopAppsTitleInfo;

  @NonNull
  public final TextView QuickCacheCleanupCommand;

  @NonNull
  public final TextView QuickCacheCleanupDescriptionInfo;

  @NonNull
  public final TextView QuickCacheCleanupTitleInfo;

  @NonNull
  public final TextView QuickRamCleanupCommand;

  @NonNull
  public final TextView QuickRamCleanupDescriptionInfo;

  @NonNull
  public final TextView QuickRamCleanupTitleInfo;

  @NonNull
  public final TextView aboutApp;

  /**
   * The two card fields are typed CardView rather than TextView, so bind's lookup for their ids
   * must find CardView instances.
   */
  @NonNull
  public final CardView appInfoCard;

  @NonNull
  public final CardView cardChangeResolution;

  @NonNull
  public final TextView changeResolutionCommand;

  @NonNull
  public final TextView changeResolutionDescriptionInfo;

  @NonNull
  public final TextView changeResolutionInfo;

  @NonNull
  public final TextView hintGoBack;

  @NonNull
  public final TextView niceReniceCommand;

  @NonNull
  public final TextView optimizeGamesCommand;

  @NonNull
  public final TextView optimizeGamesDescriptionInfo;

  @NonNull
  public final TextView optimizeGamesTitleInfo;

  /**
   * Private, so bind is the only place that creates an instance, and only after every lookup has
   * returned a view.
   */
  private FragmentHowEverythingWorksBinding(@NonNull ScrollView rootView,
      @NonNull TextView ForceStopAppsCommand, @NonNull TextView ForceStopAppsDescriptionInfo,
      @NonNull TextView ForceStopAppsTitleInfo, @NonNull TextView QuickCacheCleanupCommand,
      @NonNull TextView QuickCacheCleanupDescriptionInfo,
      @NonNull TextView QuickCacheCleanupTitleInfo, @NonNull TextView QuickRamCleanupCommand,
      @NonNull TextView QuickRamCleanupDescriptionInfo,
      @NonNull TextView QuickRamCleanupTitleInfo, @NonNull TextView aboutApp,
      @NonNull CardView appInfoCard, @NonNull CardView cardChangeResolution,
      @NonNull TextView changeResolutionCommand, @NonNull TextView changeResolutionDescriptionInfo,
      @NonNull TextView changeResolutionInfo, @NonNull TextView hintGoBack,
      @NonNull TextView niceReniceCommand, @NonNull TextView optimizeGamesCommand,
      @NonNull TextView optimizeGamesDescriptionInfo, @NonNull TextView optimizeGamesTitleInfo) {
    this.rootView = rootView;
    this.ForceStopAppsCommand = ForceStopAppsCommand;
    this.ForceStopAppsDescriptionInfo = ForceStopAppsDescriptionInfo;
    this.ForceStopAppsTitleInfo = ForceStopAppsTitleInfo;
    this.QuickCacheCleanupCommand = QuickCacheCleanupCommand;
    this.QuickCacheCleanupDescriptionInfo = QuickCacheCleanupDescriptionInfo;
    this.QuickCacheCleanupTitleInfo = QuickCacheCleanupTitleInfo;
    this.QuickRamCleanupCommand = QuickRamCleanupCommand;
    this.QuickRamCleanupDescriptionInfo = QuickRamCleanupDescriptionInfo;
    this.QuickRamCleanupTitleInfo = QuickRamCleanupTitleInfo;
    this.aboutApp = aboutApp;
    this.appInfoCard = appInfoCard;
    this.cardChangeResolution = cardChangeResolution;
    this.changeResolutionCommand = changeResolutionCommand;
    this.changeResolutionDescriptionInfo = changeResolutionDescriptionInfo;
    this.changeResolutionInfo = changeResolutionInfo;
    this.hintGoBack = hintGoBack;
    this.niceReniceCommand = niceReniceCommand;
    this.optimizeGamesCommand = optimizeGamesCommand;
    this.optimizeGamesDescriptionInfo = optimizeGamesDescriptionInfo;
    this.optimizeGamesTitleInfo = optimizeGamesTitleInfo;
  }

  /**
   * Returns the same ScrollView on every call; the binding never rebuilds or swaps its tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentHowEverythingWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is only dereferenced on that
   * branch.
   */
  @NonNull
  public static FragmentHowEverythingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root itself rather than the
    // parent, so bind always receives the layout's ScrollView; parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_how_everything_works, parent, false);
    // Attaching by hand after inflation gives the same tree as attach-on-inflate while keeping the
    // returned root as above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, so it can bind a view that came from somewhere other than
   * inflate.
   */
  @NonNull
  public static FragmentHowEverythingWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block only ends by the return at its end or by a break, so the lines after it run only
    // when a lookup missed. The order of the checks decides which id is reported when several
    // views are absent.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.ForceStopAppsCommand;
      TextView ForceStopAppsCommand = ViewBindings.findChildViewById(rootView, id);
      if (ForceStopAppsCommand == null) {
        break missingId;
      }

      id = R.id.ForceStopAppsDescriptionInfo;
      TextView ForceStopAppsDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ForceStopAppsDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.ForceStopAppsTitleInfo;
      TextView ForceStopAppsTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (ForceStopAppsTitleInfo == null) {
        break missingId;
      }

      id = R.id.QuickCacheCleanupCommand;
      TextView QuickCacheCleanupCommand = ViewBindings.findChildViewById(rootView, id);
      if (QuickCacheCleanupCommand == null) {
        break missingId;
      }

      id = R.id.QuickCacheCleanupDescriptionInfo;
      TextView QuickCacheCleanupDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (QuickCacheCleanupDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.QuickCacheCleanupTitleInfo;
      TextView QuickCacheCleanupTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (QuickCacheCleanupTitleInfo == null) {
        break missingId;
      }

      id = R.id.QuickRamCleanupCommand;
      TextView QuickRamCleanupCommand = ViewBindings.findChildViewById(rootView, id);
      if (QuickRamCleanupCommand == null) {
        break missingId;
      }

      id = R.id.QuickRamCleanupDescriptionInfo;
      TextView QuickRamCleanupDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (QuickRamCleanupDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.QuickRamCleanupTitleInfo;
      TextView QuickRamCleanupTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (QuickRamCleanupTitleInfo == null) {
        break missingId;
      }

      id = R.id.about_app;
      TextView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.app_info_card;
      CardView appInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (appInfoCard == null) {
        break missingId;
      }

      id = R.id.card_changeResolution;
      CardView cardChangeResolution = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeResolution == null) {
        break missingId;
      }

      id = R.id.changeResolutionCommand;
      TextView changeResolutionCommand = ViewBindings.findChildViewById(rootView, id);
      if (changeResolutionCommand == null) {
        break missingId;
      }

      id = R.id.changeResolutionDescriptionInfo;
      TextView changeResolutionDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (changeResolutionDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.changeResolutionInfo;
      TextView changeResolutionInfo = ViewBindings.findChildViewById(rootView, id);
      if (changeResolutionInfo == null) {
        break missingId;
      }

      id = R.id.hint_goBack;
      TextView hintGoBack = ViewBindings.findChildViewById(rootView, id);
      if (hintGoBack == null) {
        break missingId;
      }

      id = R.id.niceReniceCommand;
      TextView niceReniceCommand = ViewBindings.findChildViewById(rootView, id);
      if (niceReniceCommand == null) {
        break missingId;
      }

      id = R.id.optimizeGamesCommand;
      TextView optimizeGamesCommand = ViewBindings.findChildViewById(rootView, id);
      if (optimizeGamesCommand == null) {
        break missingId;
      }

      id = R.id.optimizeGamesDescriptionInfo;
      TextView optimizeGamesDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optimizeGamesDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.optimizeGamesTitleInfo;
      TextView optimizeGamesTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (optimizeGamesTitleInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast here is the only check on the
      // root's type.
      return new FragmentHowEverythingWorksBinding((ScrollView) rootView, ForceStopAppsCommand,
          ForceStopAppsDescriptionInfo, ForceStopAppsTitleInfo, QuickCacheCleanupCommand,
          QuickCacheCleanupDescriptionInfo, QuickCacheCleanupTitleInfo, QuickRamCleanupCommand,
          QuickRamCleanupDescriptionInfo, QuickRamCleanupTitleInfo, aboutApp, appInfoCard,
          cardChangeResolution, changeResolutionCommand, changeResolutionDescriptionInfo,
          changeResolutionInfo, hintGoBack, niceReniceCommand, optimizeGamesCommand,
          optimizeGamesDescriptionInfo, optimizeGamesTitleInfo);
    }
    // Turns the numeric id into its full resource name for the message; for a missing hint_goBack
    // view this yields a name of the form package:id/hint_goBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the message "Missing required view with ID: " followed by that name, so the
    // failing id is visible in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
