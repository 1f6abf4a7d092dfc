/*
 * Holds typed references to the views of the renderer-choice screen, found once so callers need no
 * repeated id lookups. inflate builds the view tree from R.layout.fragment_change_renderer, may
 * add it to a parent, and hands the root to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up twenty-one child views by id in a fixed order. Only if every one is
 * found does it cast the root to ScrollView and pass everything to the private constructor, which
 * stores the views in public final fields. A missing id ends the lookup early and raises a
 * NullPointerException naming that id, so a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding object.
 */
public final class FragmentChangeRendererBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ScrollView rootView;
  /**
   * Found by R.id.button_renderer. Like every public view field below, it is assigned once in the
   * constructor and, because bind rejects any missing view, is never null on a built binding.
   */
  @NonNull
  public final MaterialButton buttonRenderer;
  @NonNull
  public final MaterialButton buttonResetRenderer;
  @NonNull
  public final TextView commandOutputPerf;
  @NonNull
  public final TextView hintBatterySaver;
  @NonNull
  public final ImageView iconHint;
  @NonNull
  public final ImageView imageCheckOption1;
  @NonNull
  public final ImageView imageCheckOption2;
  @NonNull
  public final ImageView imageCheckOption3;
  /**
   * The info_, text_, linear_layout_ and _cardview views each come as one opengl, one skiagl and
   * one skiavk view; callers reach each one directly through its own field.
   */
  @NonNull
  public final TextView infoOpengl;
  @NonNull
  public final TextView infoSkiagl;
  @NonNull
  public final TextView infoSkiavk;
  @NonNull
  public final LinearLayout linearLayoutOpengl;
  @NonNull
  public final LinearLayout linearLayoutSkiagl;
  @NonNull
  public final LinearLayout linearLayoutSkiavk;
  @NonNull
  public final CardView openglCardview;
  @NonNull
  public final CardView skiaglCardview;
  @NonNull
  public final CardView skiavkCardview;
  @NonNull
  public final TextView textBattinfo;
  @NonNull
  public final TextView textOpengl;
  @NonNull
  public final TextView textSkiagl;
  @NonNull
  public final TextView textSkiavk;

  /**
   * Private so that bind is the only way in, which keeps the not-null promise on every field.
   * Arguments arrive in the order the fields are declared.
   */
  private FragmentChangeRendererBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonRenderer, @NonNull MaterialButton buttonResetRenderer,
      @NonNull TextView commandOutputPerf, @NonNull TextView hintBatterySaver,
      @NonNull ImageView iconHint, @NonNull ImageView imageCheckOption1,
      @NonNull ImageView imageCheckOption2, @NonNull ImageView imageCheckOption3,
      @NonNull TextView infoOpengl, @NonNull TextView infoSkiagl, @NonNull TextView infoSkiavk,
      @NonNull LinearLayout linearLayoutOpengl, @NonNull LinearLayout linearLayoutSkiagl,
      @NonNull LinearLayout linearLayoutSkiavk, @NonNull CardView openglCardview,
      @NonNull CardView skiaglCardview, @NonNull CardView skiavkCardview,
      @NonNull TextView textBattinfo, @NonNull TextView textOpengl,
      @NonNull TextView textSkiagl, @NonNull TextView textSkiavk) {
    this.rootView = rootView;
    this.buttonRenderer = buttonRenderer;
    this.buttonResetRenderer = buttonResetRenderer;
    this.commandOutputPerf = commandOutputPerf;
    this.hintBatterySaver = hintBatterySaver;
    this.iconHint = iconHint;
    this.imageCheckOption1 = imageCheckOption1;
    this.imageCheckOption2 = imageCheckOption2;
    this.imageCheckOption3 = imageCheckOption3;
    this.infoOpengl = infoOpengl;
    this.infoSkiagl = infoSkiagl;
    this.infoSkiavk = infoSkiavk;
    this.linearLayoutOpengl = linearLayoutOpengl;
    this.linearLayoutSkiagl = linearLayoutSkiagl;
    this.linearLayoutSkiavk = linearLayoutSkiavk;
    this.openglCardview = openglCardview;
    this.skiaglCardview = skiaglCardview;
    this.skiavkCardview = skiavkCardview;
    this.textBattinfo = textBattinfo;
    this.textOpengl = textOpengl;
    this.textSkiagl = textSkiagl;
    this.textSkiavk = textSkiavk;
  }

  /**
   * Returns the same ScrollView that bind received, the top of the bound tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentChangeRendererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static FragmentChangeRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout params. The attach is done
    // by hand below so that bind always receives the layout's own root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_change_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout, whether inflated here or elsewhere. rootView must
   * itself be a ScrollView, or the cast at the end throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  public static FragmentChangeRendererBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break out of this labelled block it still holds
    // the id that failed; checking stops at the first missing view.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the earliest in
      // this sequence is reported: with both commandOutputPerf and text_skiavk absent, the error
      // names commandOutputPerf.
      id = R.id.button_renderer;
      MaterialButton buttonRenderer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenderer == null) {
        break missingId;
      }

      id = R.id.button_reset_renderer;
      MaterialButton buttonResetRenderer = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetRenderer == null) {
        break missingId;
      }

      id = R.id.commandOutputPerf;
      TextView commandOutputPerf = ViewBindings.findChildViewById(rootView, id);
      if (commandOutputPerf == null) {
        break missingId;
      }

      id = R.id.hint_battery_saver;
      TextView hintBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (hintBatterySaver == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.image_check_option1;
      ImageView imageCheckOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckOption1 == null) {
        break missingId;
      }

      id = R.id.image_check_option2;
      ImageView imageCheckOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckOption2 == null) {
        break missingId;
      }

      id = R.id.image_check_option3;
      ImageView imageCheckOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckOption3 == null) {
        break missingId;
      }

      id = R.id.info_opengl;
      TextView infoOpengl = ViewBindings.findChildViewById(rootView, id);
      if (infoOpengl == null) {
        break missingId;
      }

      id = R.id.info_skiagl;
      TextView infoSkiagl = ViewBindings.findChildViewById(rootView, id);
      if (infoSkiagl == null) {
        break missingId;
      }

      id = R.id.info_skiavk;
      TextView infoSkiavk = ViewBindings.findChildViewById(rootView, id);
      if (infoSkiavk == null) {
        break missingId;
      }

      id = R.id.linear_layout_opengl;
      LinearLayout linearLayoutOpengl = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOpengl == null) {
        break missingId;
      }

      id = R.id.linear_layout_skiagl;
      LinearLayout linearLayoutSkiagl = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSkiagl == null) {
        break missingId;
      }

      id = R.id.linear_layout_skiavk;
      LinearLayout linearLayoutSkiavk = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSkiavk == null) {
        break missingId;
      }

      id = R.id.opengl_cardview;
      CardView openglCardview = ViewBindings.findChildViewById(rootView, id);
      if (openglCardview == null) {
        break missingId;
      }

      id = R.id.skiagl_cardview;
      CardView skiaglCardview = ViewBindings.findChildViewById(rootView, id);
      if (skiaglCardview == null) {
        break missingId;
      }

      id = R.id.skiavk_cardview;
      CardView skiavkCardview = ViewBindings.findChildViewById(rootView, id);
      if (skiavkCardview == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      id = R.id.text_opengl;
      TextView textOpengl = ViewBindings.findChildViewById(rootView, id);
      if (textOpengl == null) {
        break missingId;
      }

      id = R.id.text_skiagl;
      TextView textSkiagl = ViewBindings.findChildViewById(rootView, id);
      if (textSkiagl == null) {
        break missingId;
      }

      id = R.id.text_skiavk;
      TextView textSkiavk = ViewBindings.findChildViewById(rootView, id);
      if (textSkiavk == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed.
      return new FragmentChangeRendererBinding((ScrollView) rootView, buttonRenderer,
          buttonResetRenderer, commandOutputPerf, hintBatterySaver, iconHint, imageCheckOption1,
          imageCheckOption2, imageCheckOption3, infoOpengl, infoSkiagl, infoSkiavk,
          linearLayoutOpengl, linearLayoutSkiagl, linearLayoutSkiavk, openglCardview,
          skiaglCardview, skiavkCardview, textBattinfo, textOpengl, textSkiagl, textSkiavk);
    }
    // getResourceName turns the int id into its package:type/entry text, such as a name ending in
    // id/text_opengl, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here matches the @NonNull contract of the fields: a layout lacking one of these ids
    // fails at bind time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
