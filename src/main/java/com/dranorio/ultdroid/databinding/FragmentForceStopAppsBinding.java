/*
 * Gives typed, final references to the views of the fragment_force_stop_apps layout, whose root is
 * a ScrollView. Both inflate methods inflate that layout and pass its root to bind, and bind can
 * also be called directly on a view that was already inflated. bind looks up each required id
 * under the root in a fixed order. It then either builds the binding through the private
 * constructor or throws a NullPointerException that names the first id it could not find.
 * Construction happens only after every lookup has succeeded, so no field of a returned binding is
 * null, and the fields never change afterwards.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Meets the ViewBinding contract by returning the ScrollView root from getRoot. The class is final
 * and its constructor private, so every instance is made by bind; the inflate methods also end in
 * bind.
 */
public final class FragmentForceStopAppsBinding implements ViewBinding {
  /**
   * Kept apart from the 35 public child views because getRoot must return it. Its ScrollView type
   * comes from the cast in bind, so a root of any other type never gets as far as this field.
   */
  @NonNull
  private final ScrollView rootView;

  // R.id.btn_clean_ram
  @NonNull
  public final MaterialButton btnCleanRam;

  //R.id.btn_exclude_apps
  @NonNull
  public final MaterialButton btnExcludeApps;

  //R.id.btn_manage_excluded_apps
  @NonNull
  public final MaterialButton btnManageExcludedApps;

  //R.id.btn_stop_cleaning
  @NonNull
  public final MaterialButton btnStopCleaning;

  // R.id.card_all_apps
  @NonNull
  public final CardView cardAllApps;

  // R.id.card_hibernation
  @NonNull
  public final CardView cardHibernation;

  // R.id.card_recommended
  @NonNull
  public final CardView cardRecommended;

  // R.id.card_third_party
  @NonNull
  public final CardView cardThirdParty;

  // R.id.check_app_hibernation_support
  @NonNull
  public final TextView checkAppHibernationSupport;

  // R.id.check_force_stop_support
  @NonNull
  public final TextView checkForceStopSupport;

  // R.id.checkbox_image_all_apps
  @NonNull
  public final ImageView checkboxImageAllApps;

  // R.id.checkbox_image_hibernation
  @NonNull
  public final ImageView checkboxImageHibernation;

  // R.id.checkbox_image_recommended
  @NonNull
  public final ImageView checkboxImageRecommended;

  // R.id.checkbox_image_third_party
  @NonNull
  public final ImageView checkboxImageThirdParty;

  // R.id.group_appchoice
  @NonNull
  public final TextView groupAppchoice;

  // R.id.group_hibernation
  @NonNull
  public final TextView groupHibernation;

  // R.id.hint_battery_saver
  @NonNull
  public final TextView hintBatterySaver;

  // R.id.icon_hint
  @NonNull
  public final ImageView iconHint;

  // R.id.info_ramCleaner_hibernation
  @NonNull
  public final TextView infoRamCleanerHibernation;

  // R.id.info_ramCleaner_option1
  @NonNull
  public final TextView infoRamCleanerOption1;

  // R.id.info_ramCleaner_option2
  @NonNull
  public final TextView infoRamCleanerOption2;

  // R.id.info_ramCleaner_option3
  @NonNull
  public final TextView infoRamCleanerOption3;

  // R.id.layout_all_apps
  @NonNull
  public final LinearLayout layoutAllApps;

  // R.id.layout_hibernation
  @NonNull
  public final LinearLayout layoutHibernation;

  // R.id.layout_recommended
  @NonNull
  public final LinearLayout layoutRecommended;

  // R.id.layout_third_party
  @NonNull
  public final LinearLayout layoutThirdParty;

  // R.id.progress_ram
  @NonNull
  public final ProgressBar progressRam;

  // R.id.text_battinfo
  @NonNull
  public final TextView textBattinfo;

  // R.id.title_ramCleaner_hibernation
  @NonNull
  public final TextView titleRamCleanerHibernation;

  // R.id.title_ramCleaner_option1
  @NonNull
  public final TextView titleRamCleanerOption1;

  // R.id.title_ramCleaner_option2
  @NonNull
  public final TextView titleRamCleanerOption2;

  // R.id.title_ramCleaner_option3
  @NonNull
  public final TextView titleRamCleanerOption3;

  // R.id.txt_available_ram
  @NonNull
  public final TextView txtAvailableRam;

  // R.id.txt_total_ram
  @NonNull
  public final TextView txtTotalRam;

  // R.id.txt_used_ram
  @NonNull
  public final TextView txtUsedRam;

  /**
   * Convenience form for when there is no parent, for example when a fragment will place getRoot
   * itself.
   */
  @NonNull
  public static FragmentForceStopAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so any layout_
    // attributes on the root element of the XML are not applied. The view is also not attached to
    // anything; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. If attachToParent is true,
   * parent must be non-null, because the code calls addView on it.
   */
  @NonNull
  public static FragmentForceStopAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make LayoutParams from parent while
    // still returning the inflated root. With true, LayoutInflater would return parent itself, and
    // bind would then look for the ids and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_force_stop_apps, parent, false);
    // The attach is done by hand here, after inflating, so that the result of inflate stays the
    // layout's own root.
    if (attachToParent) {
      // addView uses the LayoutParams that inflate already placed on root from parent.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while
    // root is already a child of parent, and it stays attached.
    return bind(root);
  }

  /**
   * Returns the view that was passed to bind, typed as ScrollView, not a fresh lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same object every time, for the whole life of the binding.
    return rootView;
  }

  /**
   * Only bind calls this, and only after checking every argument for null, so the NonNull
   * annotations here hold for all instances.
   */
  private FragmentForceStopAppsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCleanRam, @NonNull MaterialButton btnExcludeApps,
      @NonNull MaterialButton btnManageExcludedApps, @NonNull MaterialButton btnStopCleaning,
      @NonNull CardView cardAllApps, @NonNull CardView cardHibernation,
      @NonNull CardView cardRecommended, @NonNull CardView cardThirdParty,
      @NonNull TextView checkAppHibernationSupport, @NonNull TextView checkForceStopSupport,
      @NonNull ImageView checkboxImageAllApps, @NonNull ImageView checkboxImageHibernation,
      @NonNull ImageView checkboxImageRecommended, @NonNull ImageView checkboxImageThirdParty,
      @NonNull TextView groupAppchoice, @NonNull TextView groupHibernation,
      @NonNull TextView hintBatterySaver, @NonNull ImageView iconHint,
      @NonNull TextView infoRamCleanerHibernation, @NonNull TextView infoRamCleanerOption1,
      @NonNull TextView infoRamCleanerOption2, @NonNull TextView infoRamCleanerOption3,
      @NonNull LinearLayout layoutAllApps, @NonNull LinearLayout layoutHibernation,
      @NonNull LinearLayout layoutRecommended, @NonNull LinearLayout layoutThirdParty,
      @NonNull ProgressBar progressRam, @NonNull TextView textBattinfo,
      @NonNull TextView titleRamCleanerHibernation, @NonNull TextView titleRamCleanerOption1,
      @NonNull TextView titleRamCleanerOption2, @NonNull TextView titleRamCleanerOption3,
      @NonNull TextView txtAvailableRam, @NonNull TextView txtTotalRam,
      @NonNull TextView txtUsedRam) {
    // Plain field stores with no calls on any view, so making the binding leaves the view
    // hierarchy as it was.
    this.rootView = rootView;
    this.btnCleanRam = btnCleanRam;
    this.btnExcludeApps = btnExcludeApps;
    this.btnManageExcludedApps = btnManageExcludedApps;
    this.btnStopCleaning = btnStopCleaning;
    this.cardAllApps = cardAllApps;
    this.cardHibernation = cardHibernation;
    this.cardRecommended = cardRecommended;
    this.cardThirdParty = cardThirdParty;
    this.checkAppHibernationSupport = checkAppHibernationSupport;
    this.checkForceStopSupport = checkForceStopSupport;
    this.checkboxImageAllApps = checkboxImageAllApps;
    this.checkboxImageHibernation = checkboxImageHibernation;
    this.checkboxImageRecommended = checkboxImageRecommended;
    this.checkboxImageThirdParty = checkboxImageThirdParty;
    this.groupAppchoice = groupAppchoice;
    this.groupHibernation = groupHibernation;
    this.hintBatterySaver = hintBatterySaver;
    this.iconHint = iconHint;
    this.infoRamCleanerHibernation = infoRamCleanerHibernation;
    this.infoRamCleanerOption1 = infoRamCleanerOption1;
    this.infoRamCleanerOption2 = infoRamCleanerOption2;
    this.infoRamCleanerOption3 = infoRamCleanerOption3;
    this.layoutAllApps = layoutAllApps;
    this.layoutHibernation = layoutHibernation;
    this.layoutRecommended = layoutRecommended;
    this.layoutThirdParty = layoutThirdParty;
    this.progressRam = progressRam;
    this.textBattinfo = textBattinfo;
    this.titleRamCleanerHibernation = titleRamCleanerHibernation;
    this.titleRamCleanerOption1 = titleRamCleanerOption1;
    this.titleRamCleanerOption2 = titleRamCleanerOption2;
    this.titleRamCleanerOption3 = titleRamCleanerOption3;
    this.txtAvailableRam = txtAvailableRam;
    this.txtTotalRam = txtTotalRam;
    this.txtUsedRam = txtUsedRam;
  }

  /**
   * Works on any already inflated view, not only on one made by inflate. The view must be a
   * ScrollView, and every listed id must be found under it.
   */
  @NonNull
  public static FragmentForceStopAppsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Labeled block. Any failed lookup breaks straight past the return to the throw that follows
    // the block. For example, if btn_exclude_apps and txt_used_ram are both absent, the second
    // check breaks first and the message names only btn_exclude_apps.
    missingId: {
      // id is set before each lookup, not after. That way, when a break happens, id still holds
      // the id of the lookup that failed, and the code after the block reads it.
      id = R.id.btn_clean_ram;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view that has the right id but an incompatible class throws ClassCastException here
      // instead of the NullPointerException below.
      MaterialButton btnCleanRam = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id was found under rootView. Leaving the block at this
      // point stops any later lookups from running.
      if (btnCleanRam == null) {
        break missingId;
      }

      id = R.id.btn_exclude_apps;
      MaterialButton btnExcludeApps = ViewBindings.findChildViewById(rootView, id);
      if (btnExcludeApps == null) {
        break missingId;
      }

      id = R.id.btn_manage_excluded_apps;
      MaterialButton btnManageExcludedApps = ViewBindings.findChildViewById(rootView, id);
      if (btnManageExcludedApps == null) {
        break missingId;
      }

      id = R.id.btn_stop_cleaning;
      MaterialButton btnStopCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCleaning == null) {
        break missingId;
      }

      // CardView comes from androidx, not the framework. The layout's view at this id must be that
      // class, or a subclass of it, for the assignment to succeed.
      id = R.id.card_all_apps;
      CardView cardAllApps = ViewBindings.findChildViewById(rootView, id);
      if (cardAllApps == null) {
        break missingId;
      }

      id = R.id.card_hibernation;
      CardView cardHibernation = ViewBindings.findChildViewById(rootView, id);
      if (cardHibernation == null) {
        break missingId;
      }

      id = R.id.card_recommended;
      CardView cardRecommended = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommended == null) {
        break missingId;
      }

      id = R.id.card_third_party;
      CardView cardThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdParty == null) {
        break missingId;
      }

      id = R.id.check_app_hibernation_support;
      TextView checkAppHibernationSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkAppHibernationSupport == null) {
        break missingId;
      }

      id = R.id.check_force_stop_support;
      TextView checkForceStopSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkForceStopSupport == null) {
        break missingId;
      }

      id = R.id.checkbox_image_all_apps;
      ImageView checkboxImageAllApps = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageAllApps == null) {
        break missingId;
      }

      id = R.id.checkbox_image_hibernation;
      ImageView checkboxImageHibernation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageHibernation == null) {
        break missingId;
      }

      id = R.id.checkbox_image_recommended;
      ImageView checkboxImageRecommended = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageRecommended == null) {
        break missingId;
      }

      id = R.id.checkbox_image_third_party;
      ImageView checkboxImageThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImageThirdParty == null) {
        break missingId;
      }

      id = R.id.group_appchoice;
      TextView groupAppchoice = ViewBindings.findChildViewById(rootView, id);
      if (groupAppchoice == null) {
        break missingId;
      }

      id = R.id.group_hibernation;
      TextView groupHibernation = ViewBindings.findChildViewById(rootView, id);
      if (groupHibernation == null) {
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

      id = R.id.info_ramCleaner_hibernation;
      TextView infoRamCleanerHibernation = ViewBindings.findChildViewById(rootView, id);
      if (infoRamCleanerHibernation == null) {
        break missingId;
      }

      id = R.id.info_ramCleaner_option1;
      TextView infoRamCleanerOption1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRamCleanerOption1 == null) {
        break missingId;
      }

      id = R.id.info_ramCleaner_option2;
      TextView infoRamCleanerOption2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRamCleanerOption2 == null) {
        break missingId;
      }

      id = R.id.info_ramCleaner_option3;
      TextView infoRamCleanerOption3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRamCleanerOption3 == null) {
        break missingId;
      }

      id = R.id.layout_all_apps;
      LinearLayout layoutAllApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllApps == null) {
        break missingId;
      }

      id = R.id.layout_hibernation;
      LinearLayout layoutHibernation = ViewBindings.findChildViewById(rootView, id);
      if (layoutHibernation == null) {
        break missingId;
      }

      id = R.id.layout_recommended;
      LinearLayout layoutRecommended = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommended == null) {
        break missingId;
      }

      id = R.id.layout_third_party;
      LinearLayout layoutThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdParty == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names, not the order the views take
      // on screen. So which id gets reported depends only on that order.
      id = R.id.progress_ram;
      // ProgressBar accepts any subclass from the layout as well, since only the declared type is
      // checked at this assignment.
      ProgressBar progressRam = ViewBindings.findChildViewById(rootView, id);
      if (progressRam == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      id = R.id.title_ramCleaner_hibernation;
      TextView titleRamCleanerHibernation = ViewBindings.findChildViewById(rootView, id);
      if (titleRamCleanerHibernation == null) {
        break missingId;
      }

      id = R.id.title_ramCleaner_option1;
      TextView titleRamCleanerOption1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRamCleanerOption1 == null) {
        break missingId;
      }

      id = R.id.title_ramCleaner_option2;
      TextView titleRamCleanerOption2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRamCleanerOption2 == null) {
        break missingId;
      }

      id = R.id.title_ramCleaner_option3;
      TextView titleRamCleanerOption3 = ViewBindings.findChildViewById(rootView, id);
      if (titleRamCleanerOption3 == null) {
        break missingId;
      }

      id = R.id.txt_available_ram;
      TextView txtAvailableRam = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableRam == null) {
        break missingId;
      }

      id = R.id.txt_total_ram;
      TextView txtTotalRam = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRam == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 35 lookups have returned
      // non-null views.
      id = R.id.txt_used_ram;
      TextView txtUsedRam = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedRam == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a ScrollView
      // therefore throws ClassCastException, even when all child ids are present.
      return new FragmentForceStopAppsBinding((ScrollView) rootView, btnCleanRam, btnExcludeApps,
          btnManageExcludedApps, btnStopCleaning, cardAllApps, cardHibernation, cardRecommended,
          cardThirdParty, checkAppHibernationSupport, checkForceStopSupport, checkboxImageAllApps,
          checkboxImageHibernation, checkboxImageRecommended, checkboxImageThirdParty,
          groupAppchoice, groupHibernation, hintBatterySaver, iconHint, infoRamCleanerHibernation,
          infoRamCleanerOption1, infoRamCleanerOption2, infoRamCleanerOption3, layoutAllApps,
          layoutHibernation, layoutRecommended, layoutThirdParty, progressRam, textBattinfo,
          titleRamCleanerHibernation, titleRamCleanerOption1, titleRamCleanerOption2, titleRamCleanerOption3, txtAvailableRam,
          txtTotalRam, txtUsedRam);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null. getResourceName gives the full entry name, for example
    // "com.dranorio.ultdroid:id/btn_clean_ram". It throws Resources.NotFoundException if
    // the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The local variable missingId does not clash with the block label of the same name, because
    // Java keeps labels and variables in separate namespaces. concat just adds the resource name
    // to the end of the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
