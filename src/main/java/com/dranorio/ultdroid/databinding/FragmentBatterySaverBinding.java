/*
 * Holds typed references to the root ScrollView of the fragment_battery_saver layout and to 36 of
 * its descendant views, so callers read fields instead of searching by ID. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind resolves every child
 * ID against the given root, then either returns a fully populated instance or throws. Because all
 * lookups finish before construction, every public field is non-null once an instance exists. The
 * object keeps no other state: it is a fixed set of view references captured at one moment.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields are final,
 * so the references set through bind never change for the life of this object.
 */
public final class FragmentBatterySaverBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot with the narrower
   * ScrollView return type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind looks this up first, so when several IDs are absent the error names button_batt_optimize
   * before any other.
   */
  @NonNull
  public final MaterialButton buttonBattOptimize;

  /**
   * The six numbered groups repeat one pattern: each index from 1 to 6 has a card, a command text,
   * an image, a linear layout and a text view. Numbering matches across the groups.
   */
  @NonNull
  public final CardView cardBattOption1;

  @NonNull
  public final CardView cardBattOption2;

  @NonNull
  public final CardView cardBattOption3;

  @NonNull
  public final CardView cardBattOption4;

  @NonNull
  public final CardView cardBattOption5;

  @NonNull
  public final CardView cardBattOption6;

  @NonNull
  public final TextView commandBattsaveOption1;

  @NonNull
  public final TextView commandBattsaveOption2;

  @NonNull
  public final TextView commandBattsaveOption3;

  @NonNull
  public final TextView commandBattsaveOption4;

  @NonNull
  public final TextView commandBattsaveOption5;

  @NonNull
  public final TextView commandBattsaveOption6;

  @NonNull
  public final TextView commandOutputBatt;

  @NonNull
  public final TextView hintBatterySaver;

  @NonNull
  public final ImageView iconHint;

  @NonNull
  public final ImageView imageBattsaveOption1;

  @NonNull
  public final ImageView imageBattsaveOption2;

  @NonNull
  public final ImageView imageBattsaveOption3;

  @NonNull
  public final ImageView imageBattsaveOption4;

  @NonNull
  public final ImageView imageBattsaveOption5;

  @NonNull
  public final ImageView imageBattsaveOption6;

  @NonNull
  public final LinearLayout linearLayoutBattOption1;

  @NonNull
  public final LinearLayout linearLayoutBattOption2;

  @NonNull
  public final LinearLayout linearLayoutBattOption3;

  @NonNull
  public final LinearLayout linearLayoutBattOption4;

  @NonNull
  public final LinearLayout linearLayoutBattOption5;

  @NonNull
  public final LinearLayout linearLayoutBattOption6;

  /**
   * Found among the root's descendants, so it is a different ScrollView object from the one
   * returned by getRoot.
   */
  @NonNull
  public final ScrollView outputScrollView;

  @NonNull
  public final TextView textBattinfo;

  @NonNull
  public final TextView textBattsaveOption1;

  @NonNull
  public final TextView textBattsaveOption2;

  @NonNull
  public final TextView textBattsaveOption3;

  @NonNull
  public final TextView textBattsaveOption4;

  @NonNull
  public final TextView textBattsaveOption5;

  @NonNull
  public final TextView textBattsaveOption6;

  /**
   * Takes the root and every already resolved child, in the same order as the fields. It is
   * private so that instances come only from bind, after all 36 lookups have succeeded.
   */
  private FragmentBatterySaverBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonBattOptimize, @NonNull CardView cardBattOption1,
      @NonNull CardView cardBattOption2, @NonNull CardView cardBattOption3,
      @NonNull CardView cardBattOption4, @NonNull CardView cardBattOption5,
      @NonNull CardView cardBattOption6, @NonNull TextView commandBattsaveOption1,
      @NonNull TextView commandBattsaveOption2, @NonNull TextView commandBattsaveOption3,
      @NonNull TextView commandBattsaveOption4, @NonNull TextView commandBattsaveOption5,
      @NonNull TextView commandBattsaveOption6, @NonNull TextView commandOutputBatt,
      @NonNull TextView hintBatterySaver, @NonNull ImageView iconHint,
      @NonNull ImageView imageBattsaveOption1, @NonNull ImageView imageBattsaveOption2,
      @NonNull ImageView imageBattsaveOption3, @NonNull ImageView imageBattsaveOption4,
      @NonNull ImageView imageBattsaveOption5, @NonNull ImageView imageBattsaveOption6,
      @NonNull LinearLayout linearLayoutBattOption1,
      @NonNull LinearLayout linearLayoutBattOption2,
      @NonNull LinearLayout linearLayoutBattOption3,
      @NonNull LinearLayout linearLayoutBattOption4,
      @NonNull LinearLayout linearLayoutBattOption5,
      @NonNull LinearLayout linearLayoutBattOption6, @NonNull ScrollView outputScrollView,
      @NonNull TextView textBattinfo, @NonNull TextView textBattsaveOption1,
      @NonNull TextView textBattsaveOption2, @NonNull TextView textBattsaveOption3,
      @NonNull TextView textBattsaveOption4, @NonNull TextView textBattsaveOption5,
      @NonNull TextView textBattsaveOption6) {
    // Plain assignment with no checks: the non-null guarantee comes from bind, which never reaches
    // this constructor if any lookup returned null.
    this.rootView = rootView;
    this.buttonBattOptimize = buttonBattOptimize;
    this.cardBattOption1 = cardBattOption1;
    this.cardBattOption2 = cardBattOption2;
    this.cardBattOption3 = cardBattOption3;
    this.cardBattOption4 = cardBattOption4;
    this.cardBattOption5 = cardBattOption5;
    this.cardBattOption6 = cardBattOption6;
    this.commandBattsaveOption1 = commandBattsaveOption1;
    this.commandBattsaveOption2 = commandBattsaveOption2;
    this.commandBattsaveOption3 = commandBattsaveOption3;
    this.commandBattsaveOption4 = commandBattsaveOption4;
    this.commandBattsaveOption5 = commandBattsaveOption5;
    this.commandBattsaveOption6 = commandBattsaveOption6;
    this.commandOutputBatt = commandOutputBatt;
    this.hintBatterySaver = hintBatterySaver;
    this.iconHint = iconHint;
    this.imageBattsaveOption1 = imageBattsaveOption1;
    this.imageBattsaveOption2 = imageBattsaveOption2;
    this.imageBattsaveOption3 = imageBattsaveOption3;
    this.imageBattsaveOption4 = imageBattsaveOption4;
    this.imageBattsaveOption5 = imageBattsaveOption5;
    this.imageBattsaveOption6 = imageBattsaveOption6;
    this.linearLayoutBattOption1 = linearLayoutBattOption1;
    this.linearLayoutBattOption2 = linearLayoutBattOption2;
    this.linearLayoutBattOption3 = linearLayoutBattOption3;
    this.linearLayoutBattOption4 = linearLayoutBattOption4;
    this.linearLayoutBattOption5 = linearLayoutBattOption5;
    this.linearLayoutBattOption6 = linearLayoutBattOption6;
    this.outputScrollView = outputScrollView;
    this.textBattinfo = textBattinfo;
    this.textBattsaveOption1 = textBattsaveOption1;
    this.textBattsaveOption2 = textBattsaveOption2;
    this.textBattsaveOption3 = textBattsaveOption3;
    this.textBattsaveOption4 = textBattsaveOption4;
    this.textBattsaveOption5 = textBattsaveOption5;
    this.textBattsaveOption6 = textBattsaveOption6;
  }

  /**
   * Returns the same ScrollView the layout was inflated into. When attachToParent was false,
   * nothing has added it to a container yet.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. A null parent means the root's layout parameters from the XML are
   * not applied until the view is added to some container.
   */
  @NonNull
  public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. A non-null parent
    // still supplies layout parameters for the root, and attachment happens explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_battery_saver, parent, false);
    // When true, parent must be non-null. The root is appended after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the IDs below. rootView itself must be a ScrollView,
   * because the cast happens only at construction.
   */
  @NonNull
  public static FragmentBatterySaverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // Labeled block used as a single failure exit: each failed lookup jumps past the return to the
    // error code after the block, with the offending resource ID left in id.
    missingId: {
      // id is reassigned before each lookup, so on exit it holds the ID that failed. For example,
      // if card_batt_option3 is absent, the block exits with id equal to R.id.card_batt_option3,
      // even when later IDs are missing too.
      id = R.id.button_batt_optimize;
      // The generic result is cast to MaterialButton on assignment. A view with this ID but
      // another type therefore throws ClassCastException instead of reaching the null check.
      MaterialButton buttonBattOptimize = ViewBindings.findChildViewById(rootView, id);
      if (buttonBattOptimize == null) {
        break missingId;
      }

      id = R.id.card_batt_option1;
      CardView cardBattOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption1 == null) {
        break missingId;
      }

      id = R.id.card_batt_option2;
      CardView cardBattOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption2 == null) {
        break missingId;
      }

      id = R.id.card_batt_option3;
      CardView cardBattOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption3 == null) {
        break missingId;
      }

      id = R.id.card_batt_option4;
      CardView cardBattOption4 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption4 == null) {
        break missingId;
      }

      id = R.id.card_batt_option5;
      CardView cardBattOption5 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption5 == null) {
        break missingId;
      }

      id = R.id.card_batt_option6;
      CardView cardBattOption6 = ViewBindings.findChildViewById(rootView, id);
      if (cardBattOption6 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option1;
      TextView commandBattsaveOption1 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption1 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option2;
      TextView commandBattsaveOption2 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption2 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option3;
      TextView commandBattsaveOption3 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption3 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option4;
      TextView commandBattsaveOption4 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption4 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option5;
      TextView commandBattsaveOption5 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption5 == null) {
        break missingId;
      }

      id = R.id.command_battsave_option6;
      TextView commandBattsaveOption6 = ViewBindings.findChildViewById(rootView, id);
      if (commandBattsaveOption6 == null) {
        break missingId;
      }

      // This layout ID is written in camel case, unlike most IDs here, so the lookup depends on
      // that exact spelling in the layout file.
      id = R.id.commandOutputBatt;
      TextView commandOutputBatt = ViewBindings.findChildViewById(rootView, id);
      if (commandOutputBatt == null) {
        break missingId;
      }

      // A missing hint text is as fatal as a missing button: no view in this list is optional.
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

      id = R.id.image_battsave_option1;
      ImageView imageBattsaveOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption1 == null) {
        break missingId;
      }

      id = R.id.image_battsave_option2;
      ImageView imageBattsaveOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption2 == null) {
        break missingId;
      }

      id = R.id.image_battsave_option3;
      ImageView imageBattsaveOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption3 == null) {
        break missingId;
      }

      id = R.id.image_battsave_option4;
      ImageView imageBattsaveOption4 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption4 == null) {
        break missingId;
      }

      id = R.id.image_battsave_option5;
      ImageView imageBattsaveOption5 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption5 == null) {
        break missingId;
      }

      id = R.id.image_battsave_option6;
      ImageView imageBattsaveOption6 = ViewBindings.findChildViewById(rootView, id);
      if (imageBattsaveOption6 == null) {
        break missingId;
      }

      // The linear layouts are checked after all six images. Check order only decides which ID an
      // error reports, not whether binding succeeds.
      id = R.id.linear_layout_batt_option1;
      LinearLayout linearLayoutBattOption1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_batt_option2;
      LinearLayout linearLayoutBattOption2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_batt_option3;
      LinearLayout linearLayoutBattOption3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_batt_option4;
      LinearLayout linearLayoutBattOption4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_batt_option5;
      LinearLayout linearLayoutBattOption5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption5 == null) {
        break missingId;
      }

      id = R.id.linear_layout_batt_option6;
      LinearLayout linearLayoutBattOption6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBattOption6 == null) {
        break missingId;
      }

      // Only the root's children and their subtrees are searched, so this lookup never returns the
      // root ScrollView itself even though both are ScrollViews.
      id = R.id.outputScrollView;
      ScrollView outputScrollView = ViewBindings.findChildViewById(rootView, id);
      if (outputScrollView == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      id = R.id.text_battsave_option1;
      TextView textBattsaveOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption1 == null) {
        break missingId;
      }

      id = R.id.text_battsave_option2;
      TextView textBattsaveOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption2 == null) {
        break missingId;
      }

      id = R.id.text_battsave_option3;
      TextView textBattsaveOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption3 == null) {
        break missingId;
      }

      id = R.id.text_battsave_option4;
      TextView textBattsaveOption4 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption4 == null) {
        break missingId;
      }

      id = R.id.text_battsave_option5;
      TextView textBattsaveOption5 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption5 == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the 36 lookups produced null.
      id = R.id.text_battsave_option6;
      TextView textBattsaveOption6 = ViewBindings.findChildViewById(rootView, id);
      if (textBattsaveOption6 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. A root of the wrong type
      // therefore fails with ClassCastException rather than a missing-ID message.
      return new FragmentBatterySaverBinding((ScrollView) rootView, buttonBattOptimize,
          cardBattOption1, cardBattOption2, cardBattOption3, cardBattOption4, cardBattOption5,
          cardBattOption6, commandBattsaveOption1, commandBattsaveOption2, commandBattsaveOption3,
          commandBattsaveOption4, commandBattsaveOption5, commandBattsaveOption6, commandOutputBatt,
          hintBatterySaver, iconHint, imageBattsaveOption1, imageBattsaveOption2,
          imageBattsaveOption3, imageBattsaveOption4, imageBattsaveOption5, imageBattsaveOption6,
          linearLayoutBattOption1, linearLayoutBattOption2, linearLayoutBattOption3,
          linearLayoutBattOption4, linearLayoutBattOption5, linearLayoutBattOption6,
          outputScrollView, textBattinfo, textBattsaveOption1, textBattsaveOption2,
          textBattsaveOption3, textBattsaveOption4, textBattsaveOption5, textBattsaveOption6);
    }
    // Reached only through a break. getResourceName turns the int into a full name of the form
    // package:id/entry, for example one ending in id/card_batt_option3. It throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that full resource name, so the log shows which
    // layout element is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
