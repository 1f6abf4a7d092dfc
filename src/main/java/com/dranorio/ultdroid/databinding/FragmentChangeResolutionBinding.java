/*
 * Gives typed, non-null references to the thirty-two child views of the screen built from
 * R.layout.fragment_change_resolution, plus its ScrollView root. Control runs inflate, then bind,
 * then the private constructor. inflate creates the tree and may add it to a parent, bind finds
 * each view by id in a fixed order, and the constructor stores the views in public final fields.
 * bind fails fast with a NullPointerException naming the first id it cannot find, so a returned
 * object has every field set. Lookups search only under the given root, so ids such as icon_hint
 * and text_battinfo, which the renderer layout also uses, resolve to this layout's own views.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding object.
 */
public final class FragmentChangeResolutionBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by R.id.btnPerfectDensity. Like every public view field here, it is assigned once and is
   * non-null whenever a binding exists.
   */
  @NonNull
  public final MaterialButton btnPerfectDensity;

  @NonNull
  public final MaterialButton btnResetResolution;

  /**
   * One of five CardViews: card_view is looked up alongside card_default, card_high, card_low and
   * card_medium, and each one needs its own id in the layout.
   */
  @NonNull
  public final CardView cardDefault;

  @NonNull
  public final CardView cardHigh;

  @NonNull
  public final CardView cardLow;

  @NonNull
  public final CardView cardMedium;

  @NonNull
  public final CardView cardView;

  /**
   * One of three AppCompatToggleButton fields, with downscaleButton and upscaleButton. Their
   * checked state lives in the views themselves; this object keeps no copy of it.
   */
  @NonNull
  public final AppCompatToggleButton densityToggleButton;

  /**
   * The number_ group has four ids (0, 10, 17 and 25 percent), while title_ and description_ have
   * three each (10, 17 and 25). bind requires all ten.
   */
  @NonNull
  public final TextView description10percent;

  @NonNull
  public final TextView description17percent;

  @NonNull
  public final TextView description25percent;

  @NonNull
  public final AppCompatToggleButton downscaleButton;

  @NonNull
  public final TextView hintPerfectdensity;

  @NonNull
  public final ImageView iconHint;

  @NonNull
  public final TextView infoPerfectdensityDefault;

  /**
   * Four LinearLayouts whose suffixes, default, high, low and medium, match the four card ids.
   * Each is found on its own under the root, so bind does not depend on which view contains which.
   */
  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final LinearLayout layoutLow;

  @NonNull
  public final LinearLayout layoutMedium;

  @NonNull
  public final TextView number0percent;

  @NonNull
  public final TextView number10percent;

  @NonNull
  public final TextView number17percent;

  @NonNull
  public final TextView number25percent;

  @NonNull
  public final TextView priorityHint;

  @NonNull
  public final TextView textBattinfo;

  @NonNull
  public final TextView title10percent;

  @NonNull
  public final TextView title17percent;

  @NonNull
  public final TextView title25percent;

  @NonNull
  public final TextView titlePerfectdensityDefault;

  @NonNull
  public final TextView tvCurrentDensity;

  @NonNull
  public final TextView tvResolutionInfo;

  @NonNull
  public final AppCompatToggleButton upscaleButton;

  /**
   * Private so that bind is the only creator. Its thirty-three parameters follow field order, and
   * swapping two of the same type, such as two TextViews, would still compile but store the wrong
   * views.
   */
  private FragmentChangeResolutionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnPerfectDensity, @NonNull MaterialButton btnResetResolution,
      @NonNull CardView cardDefault, @NonNull CardView cardHigh, @NonNull CardView cardLow,
      @NonNull CardView cardMedium, @NonNull CardView cardView,
      @NonNull AppCompatToggleButton densityToggleButton, @NonNull TextView description10percent,
      @NonNull TextView description17percent, @NonNull TextView description25percent,
      @NonNull AppCompatToggleButton downscaleButton, @NonNull TextView hintPerfectdensity,
      @NonNull ImageView iconHint, @NonNull TextView infoPerfectdensityDefault,
      @NonNull LinearLayout layoutDefault, @NonNull LinearLayout layoutHigh,
      @NonNull LinearLayout layoutLow, @NonNull LinearLayout layoutMedium,
      @NonNull TextView number0percent, @NonNull TextView number10percent,
      @NonNull TextView number17percent, @NonNull TextView number25percent,
      @NonNull TextView priorityHint, @NonNull TextView textBattinfo,
      @NonNull TextView title10percent, @NonNull TextView title17percent,
      @NonNull TextView title25percent, @NonNull TextView titlePerfectdensityDefault,
      @NonNull TextView tvCurrentDensity, @NonNull TextView tvResolutionInfo,
      @NonNull AppCompatToggleButton upscaleButton) {
    this.rootView = rootView;
    this.btnPerfectDensity = btnPerfectDensity;
    this.btnResetResolution = btnResetResolution;
    this.cardDefault = cardDefault;
    this.cardHigh = cardHigh;
    this.cardLow = cardLow;
    this.cardMedium = cardMedium;
    this.cardView = cardView;
    this.densityToggleButton = densityToggleButton;
    this.description10percent = description10percent;
    this.description17percent = description17percent;
    this.description25percent = description25percent;
    this.downscaleButton = downscaleButton;
    this.hintPerfectdensity = hintPerfectdensity;
    this.iconHint = iconHint;
    this.infoPerfectdensityDefault = infoPerfectdensityDefault;
    this.layoutDefault = layoutDefault;
    this.layoutHigh = layoutHigh;
    this.layoutLow = layoutLow;
    this.layoutMedium = layoutMedium;
    this.number0percent = number0percent;
    this.number10percent = number10percent;
    this.number17percent = number17percent;
    this.number25percent = number25percent;
    this.priorityHint = priorityHint;
    this.textBattinfo = textBattinfo;
    this.title10percent = title10percent;
    this.title17percent = title17percent;
    this.title25percent = title25percent;
    this.titlePerfectdensityDefault = titlePerfectdensityDefault;
    this.tvCurrentDensity = tvCurrentDensity;
    this.tvResolutionInfo = tvResolutionInfo;
    this.upscaleButton = upscaleButton;
  }

  /**
   * Returns the ScrollView passed to bind, the top of this bound tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentChangeResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since parent.addView is called directly
   * after inflation.
   */
  @NonNull
  public static FragmentChangeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs; an
    // attaching inflate would return parent instead. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_change_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree from this layout. rootView must itself be a ScrollView, or the cast
   * before construction throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public static FragmentChangeResolutionBinding bind(@NonNull View rootView) {
    int id;
    // Each step first writes id, then looks up the view and checks it. A break leaves id naming
    // the failed lookup for the message below, and all later lookups are skipped.
    missingId: {
      // Lookups follow field-name order, so with several views missing only the first in this
      // sequence is reported: if both card_low and upscaleButton are absent, the exception names
      // card_low.
      id = R.id.btnPerfectDensity;
      MaterialButton btnPerfectDensity = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfectDensity == null) {
        break missingId;
      }

      id = R.id.btnResetResolution;
      MaterialButton btnResetResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResetResolution == null) {
        break missingId;
      }

      id = R.id.card_default;
      CardView cardDefault = ViewBindings.findChildViewById(rootView, id);
      if (cardDefault == null) {
        break missingId;
      }

      id = R.id.card_high;
      CardView cardHigh = ViewBindings.findChildViewById(rootView, id);
      if (cardHigh == null) {
        break missingId;
      }

      id = R.id.card_low;
      CardView cardLow = ViewBindings.findChildViewById(rootView, id);
      if (cardLow == null) {
        break missingId;
      }

      id = R.id.card_medium;
      CardView cardMedium = ViewBindings.findChildViewById(rootView, id);
      if (cardMedium == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.densityToggleButton;
      AppCompatToggleButton densityToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (densityToggleButton == null) {
        break missingId;
      }

      id = R.id.description_10percent;
      TextView description10percent = ViewBindings.findChildViewById(rootView, id);
      if (description10percent == null) {
        break missingId;
      }

      id = R.id.description_17percent;
      TextView description17percent = ViewBindings.findChildViewById(rootView, id);
      if (description17percent == null) {
        break missingId;
      }

      id = R.id.description_25percent;
      TextView description25percent = ViewBindings.findChildViewById(rootView, id);
      if (description25percent == null) {
        break missingId;
      }

      id = R.id.downscaleButton;
      AppCompatToggleButton downscaleButton = ViewBindings.findChildViewById(rootView, id);
      if (downscaleButton == null) {
        break missingId;
      }

      id = R.id.hint_perfectdensity;
      TextView hintPerfectdensity = ViewBindings.findChildViewById(rootView, id);
      if (hintPerfectdensity == null) {
        break missingId;
      }

      // icon_hint is also an id in the renderer layout; the lookup searches only under this
      // rootView, so it returns this screen's view.
      id = R.id.icon_hint;
      ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.info_perfectdensity_default;
      TextView infoPerfectdensityDefault = ViewBindings.findChildViewById(rootView, id);
      if (infoPerfectdensityDefault == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_high;
      LinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_low;
      LinearLayout layoutLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLow == null) {
        break missingId;
      }

      id = R.id.layout_medium;
      LinearLayout layoutMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedium == null) {
        break missingId;
      }

      id = R.id.number_0percent;
      TextView number0percent = ViewBindings.findChildViewById(rootView, id);
      if (number0percent == null) {
        break missingId;
      }

      id = R.id.number_10percent;
      TextView number10percent = ViewBindings.findChildViewById(rootView, id);
      if (number10percent == null) {
        break missingId;
      }

      id = R.id.number_17percent;
      TextView number17percent = ViewBindings.findChildViewById(rootView, id);
      if (number17percent == null) {
        break missingId;
      }

      id = R.id.number_25percent;
      TextView number25percent = ViewBindings.findChildViewById(rootView, id);
      if (number25percent == null) {
        break missingId;
      }

      id = R.id.priority_hint;
      TextView priorityHint = ViewBindings.findChildViewById(rootView, id);
      if (priorityHint == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      id = R.id.title_10percent;
      TextView title10percent = ViewBindings.findChildViewById(rootView, id);
      if (title10percent == null) {
        break missingId;
      }

      id = R.id.title_17percent;
      TextView title17percent = ViewBindings.findChildViewById(rootView, id);
      if (title17percent == null) {
        break missingId;
      }

      id = R.id.title_25percent;
      TextView title25percent = ViewBindings.findChildViewById(rootView, id);
      if (title25percent == null) {
        break missingId;
      }

      id = R.id.title_perfectdensity_default;
      TextView titlePerfectdensityDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlePerfectdensityDefault == null) {
        break missingId;
      }

      id = R.id.tvCurrentDensity;
      TextView tvCurrentDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDensity == null) {
        break missingId;
      }

      id = R.id.tvResolutionInfo;
      TextView tvResolutionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionInfo == null) {
        break missingId;
      }

      id = R.id.upscaleButton;
      AppCompatToggleButton upscaleButton = ViewBindings.findChildViewById(rootView, id);
      if (upscaleButton == null) {
        break missingId;
      }

      // Runs only after all thirty-two lookups succeed.
      return new FragmentChangeResolutionBinding((ScrollView) rootView, btnPerfectDensity,
          btnResetResolution, cardDefault, cardHigh, cardLow, cardMedium, cardView,
          densityToggleButton, description10percent, description17percent, description25percent,
          downscaleButton, hintPerfectdensity, iconHint, infoPerfectdensityDefault, layoutDefault,
          layoutHigh, layoutLow, layoutMedium, number0percent, number10percent, number17percent,
          number25percent, priorityHint, textBattinfo, title10percent, title17percent,
          title25percent, titlePerfectdensityDefault, tvCurrentDensity, tvResolutionInfo,
          upscaleButton);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // id/tvCurrentDensity, which reads more clearly than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull field contract: a layout lacking one of these ids fails in
    // bind, not later when a caller first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
