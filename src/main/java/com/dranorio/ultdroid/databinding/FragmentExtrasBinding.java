/*
 * Holds typed references to the views of the fragment_extras layout, so callers can reach each
 * card, toggle button, seek bar and text view without repeated id lookups. Both inflate overloads
 * turn the layout resource into a view tree and hand its root to bind. bind resolves every listed
 * child by id and builds the holder through the private constructor only when all of them are
 * found. The object stores nothing but these references, which are set once and never reassigned.
 * getRoot returns the ScrollView at the top of the tree. A layout that lacks any listed id makes
 * bind throw rather than return a partly filled holder.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentExtrasBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ScrollView because bind casts
   * the view it receives to that class before constructing the holder.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and is assigned only in the constructor. bind passes only
   * references it has already checked against null, so each field points at a view inside the
   * bound tree for as long as the holder exists.
   */
  @NonNull
  public final AppCompatToggleButton adsOffButton;

  @NonNull
  public final AppCompatToggleButton adsOnButton;

  @NonNull
  public final AppCompatToggleButton animationsOffButton;

  @NonNull
  public final AppCompatToggleButton animationsOnButton;

  /**
   * Ids written with underscores become camel-case field names. For example,
   * R.id.animator_duration_scale_card is stored here as animatorDurationScaleCard, and
   * R.id.extras_disableAdsCard as extrasDisableAdsCard.
   */
  @NonNull
  public final MaterialCardView animatorDurationScaleCard;

  @NonNull
  public final TextView animatorDurationScaleTitle;

  /**
   * The only LinearLayout reference. Like the other fields, it is located by id and never created
   * or changed here.
   */
  @NonNull
  public final LinearLayout commandsPanel;

  @NonNull
  public final AppCompatToggleButton disableExample;

  @NonNull
  public final AppCompatToggleButton disableGooglePlayServicesButton;

  @NonNull
  public final AppCompatToggleButton disableGoogleSafetyCoreButton;

  @NonNull
  public final AppCompatToggleButton enableExample;

  @NonNull
  public final AppCompatToggleButton enableGooglePlayServicesButton;

  @NonNull
  public final AppCompatToggleButton enableGoogleSafetyCoreButton;

  @NonNull
  public final MaterialCardView extrasDisableAdsCard;

  @NonNull
  public final MaterialCardView extrasDisableAnimationCard;

  @NonNull
  public final MaterialCardView extrasDisableGooglePlayServicesCard;

  @NonNull
  public final MaterialCardView extrasDisableGoogleSafetyCoreCard;

  @NonNull
  public final MaterialCardView extrasExampleCardGoneVisibility;

  @NonNull
  public final MaterialCardView extrasStretchResolutionCard;

  @NonNull
  public final TextView extrasToggleAnimationTitle;

  @NonNull
  public final MaterialCardView extrasToggleLogcatCard;

  /**
   * The one MaterialButton among the fields; every other button field is an AppCompatToggleButton.
   * Any cast or listener code elsewhere has to match these declared types.
   */
  @NonNull
  public final MaterialButton logcatControlButton;

  /**
   * The holder attaches no listeners and sets no progress or maximum on the three seek bars. It
   * only exposes them, so whatever state they show comes from the layout or from callers.
   */
  @NonNull
  public final SeekBar seekBarAnimatorDurationScale;

  @NonNull
  public final SeekBar seekBarTransitionAnimationScale;

  @NonNull
  public final SeekBar seekBarWindowAnimationScale;

  @NonNull
  public final AppCompatToggleButton stretchDefaultButton;

  @NonNull
  public final AppCompatToggleButton stretchHighButton;

  @NonNull
  public final AppCompatToggleButton stretchLowButton;

  @NonNull
  public final AppCompatToggleButton stretchMediumButton;

  @NonNull
  public final AppCompatToggleButton stretchModeSensitivityButton;

  @NonNull
  public final AppCompatToggleButton stretchModeSmoothnessButton;

  @NonNull
  public final TextView toggleAnimationSummary;

  @NonNull
  public final MaterialCardView transitionAnimationScaleCard;

  @NonNull
  public final TextView transitionAnimationScaleTitle;

  @NonNull
  public final TextView tvAnimatorDurationValue;

  @NonNull
  public final TextView tvTransitionAnimationValue;

  @NonNull
  public final TextView tvWindowAnimationValue;

  @NonNull
  public final MaterialCardView windowAnimationScaleCard;

  @NonNull
  public final TextView windowAnimationScaleTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Arguments are positional and many
   * share the type AppCompatToggleButton or TextView. Swapping two of them in the call inside bind
   * would still compile but would bind each field to the wrong view, so the call must keep this
   * exact order.
   */
  private FragmentExtrasBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatToggleButton adsOffButton, @NonNull AppCompatToggleButton adsOnButton,
      @NonNull AppCompatToggleButton animationsOffButton,
      @NonNull AppCompatToggleButton animationsOnButton,
      @NonNull MaterialCardView animatorDurationScaleCard,
      @NonNull TextView animatorDurationScaleTitle, @NonNull LinearLayout commandsPanel,
      @NonNull AppCompatToggleButton disableExample,
      @NonNull AppCompatToggleButton disableGooglePlayServicesButton,
      @NonNull AppCompatToggleButton disableGoogleSafetyCoreButton,
      @NonNull AppCompatToggleButton enableExample,
      @NonNull AppCompatToggleButton enableGooglePlayServicesButton,
      @NonNull AppCompatToggleButton enableGoogleSafetyCoreButton,
      @NonNull MaterialCardView extrasDisableAdsCard,
      @NonNull MaterialCardView extrasDisableAnimationCard,
      @NonNull MaterialCardView extrasDisableGooglePlayServicesCard,
      @NonNull MaterialCardView extrasDisableGoogleSafetyCoreCard,
      @NonNull MaterialCardView extrasExampleCardGoneVisibility,
      @NonNull MaterialCardView extrasStretchResolutionCard,
      @NonNull TextView extrasToggleAnimationTitle, @NonNull MaterialCardView extrasToggleLogcatCard,
      @NonNull MaterialButton logcatControlButton, @NonNull SeekBar seekBarAnimatorDurationScale,
      @NonNull SeekBar seekBarTransitionAnimationScale, @NonNull SeekBar seekBarWindowAnimationScale,
      @NonNull AppCompatToggleButton stretchDefaultButton,
      @NonNull AppCompatToggleButton stretchHighButton,
      @NonNull AppCompatToggleButton stretchLowButton,
      @NonNull AppCompatToggleButton stretchMediumButton,
      @NonNull AppCompatToggleButton stretchModeSensitivityButton,
      @NonNull AppCompatToggleButton stretchModeSmoothnessButton,
      @NonNull TextView toggleAnimationSummary,
      @NonNull MaterialCardView transitionAnimationScaleCard,
      @NonNull TextView transitionAnimationScaleTitle, @NonNull TextView tvAnimatorDurationValue,
      @NonNull TextView tvTransitionAnimationValue, @NonNull TextView tvWindowAnimationValue,
      @NonNull MaterialCardView windowAnimationScaleCard,
      @NonNull TextView windowAnimationScaleTitle) {
    // Only references are copied. No view is created, measured or modified, so constructing the
    // holder has no visible effect on the tree.
    this.rootView = rootView;
    this.adsOffButton = adsOffButton;
    this.adsOnButton = adsOnButton;
    this.animationsOffButton = animationsOffButton;
    this.animationsOnButton = animationsOnButton;
    this.animatorDurationScaleCard = animatorDurationScaleCard;
    this.animatorDurationScaleTitle = animatorDurationScaleTitle;
    this.commandsPanel = commandsPanel;
    this.disableExample = disableExample;
    this.disableGooglePlayServicesButton = disableGooglePlayServicesButton;
    this.disableGoogleSafetyCoreButton = disableGoogleSafetyCoreButton;
    this.enableExample = enableExample;
    this.enableGooglePlayServicesButton = enableGooglePlayServicesButton;
    this.enableGoogleSafetyCoreButton = enableGoogleSafetyCoreButton;
    this.extrasDisableAdsCard = extrasDisableAdsCard;
    this.extrasDisableAnimationCard = extrasDisableAnimationCard;
    this.extrasDisableGooglePlayServicesCard = extrasDisableGooglePlayServicesCard;
    this.extrasDisableGoogleSafetyCoreCard = extrasDisableGoogleSafetyCoreCard;
    this.extrasExampleCardGoneVisibility = extrasExampleCardGoneVisibility;
    this.extrasStretchResolutionCard = extrasStretchResolutionCard;
    this.extrasToggleAnimationTitle = extrasToggleAnimationTitle;
    this.extrasToggleLogcatCard = extrasToggleLogcatCard;
    this.logcatControlButton = logcatControlButton;
    this.seekBarAnimatorDurationScale = seekBarAnimatorDurationScale;
    this.seekBarTransitionAnimationScale = seekBarTransitionAnimationScale;
    this.seekBarWindowAnimationScale = seekBarWindowAnimationScale;
    this.stretchDefaultButton = stretchDefaultButton;
    this.stretchHighButton = stretchHighButton;
    this.stretchLowButton = stretchLowButton;
    this.stretchMediumButton = stretchMediumButton;
    this.stretchModeSensitivityButton = stretchModeSensitivityButton;
    this.stretchModeSmoothnessButton = stretchModeSmoothnessButton;
    this.toggleAnimationSummary = toggleAnimationSummary;
    this.transitionAnimationScaleCard = transitionAnimationScaleCard;
    this.transitionAnimationScaleTitle = transitionAnimationScaleTitle;
    this.tvAnimatorDurationValue = tvAnimatorDurationValue;
    this.tvTransitionAnimationValue = tvTransitionAnimationValue;
    this.tvWindowAnimationValue = tvWindowAnimationValue;
    this.windowAnimationScaleCard = windowAnimationScaleCard;
    this.windowAnimationScaleTitle = windowAnimationScaleTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received. After an inflate call, that is the layout's
    // own root and never the parent passed to inflate.
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is attached nowhere. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent together with false skips the attach branch, so the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand makes inflate return the layout's own root rather than
    // the parent, while a non-null parent still supplies matching LayoutParams. If true were
    // passed, inflate would return the parent, and bind would look for the ids under the wrong
    // view and cast the parent to ScrollView.
    View root = inflater.inflate(R.layout.fragment_extras, parent, false);
    // attachToParent set to true requires a non-null parent. With a null parent, the addView call
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required id is missing, the root is already inside the
    // parent when the exception leaves this method, so the caller is left with an attached view
    // but no holder.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the listed ids, so it also serves a root that was
   * inflated elsewhere. The root must itself be a ScrollView: otherwise every lookup can succeed
   * and the cast in the return statement still throws ClassCastException.
   */
  @NonNull
  public static FragmentExtrasBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing breaks out with its id.
    int id;
    // A break jumps past the return statement to the code after the block, with id still holding
    // the value set just before the failed lookup. Locals declared inside the block are out of
    // scope there, so only id carries information out.
    missingId: {
      id = R.id.adsOffButton;
      AppCompatToggleButton adsOffButton = ViewBindings.findChildViewById(rootView, id);
      if (adsOffButton == null) {
        break missingId;
      }

      // Worked case: if the tree contains adsOffButton but not adsOnButton, the first lookup
      // passes, id is set to R.id.adsOnButton, the lookup returns null, and the exception message
      // names adsOnButton.
      id = R.id.adsOnButton;
      AppCompatToggleButton adsOnButton = ViewBindings.findChildViewById(rootView, id);
      if (adsOnButton == null) {
        break missingId;
      }

      id = R.id.animationsOffButton;
      AppCompatToggleButton animationsOffButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsOffButton == null) {
        break missingId;
      }

      id = R.id.animationsOnButton;
      AppCompatToggleButton animationsOnButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsOnButton == null) {
        break missingId;
      }

      id = R.id.animator_duration_scale_card;
      MaterialCardView animatorDurationScaleCard = ViewBindings.findChildViewById(rootView, id);
      if (animatorDurationScaleCard == null) {
        break missingId;
      }

      id = R.id.animatorDurationScaleTitle;
      TextView animatorDurationScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (animatorDurationScaleTitle == null) {
        break missingId;
      }

      id = R.id.commandsPanel;
      LinearLayout commandsPanel = ViewBindings.findChildViewById(rootView, id);
      if (commandsPanel == null) {
        break missingId;
      }

      id = R.id.disableExample;
      AppCompatToggleButton disableExample = ViewBindings.findChildViewById(rootView, id);
      if (disableExample == null) {
        break missingId;
      }

      id = R.id.disableGooglePlayServicesButton;
      AppCompatToggleButton disableGooglePlayServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (disableGooglePlayServicesButton == null) {
        break missingId;
      }

      id = R.id.disableGoogleSafetyCoreButton;
      AppCompatToggleButton disableGoogleSafetyCoreButton = ViewBindings.findChildViewById(rootView, id);
      if (disableGoogleSafetyCoreButton == null) {
        break missingId;
      }

      id = R.id.enableExample;
      AppCompatToggleButton enableExample = ViewBindings.findChildViewById(rootView, id);
      if (enableExample == null) {
        break missingId;
      }

      id = R.id.enableGooglePlayServicesButton;
      AppCompatToggleButton enableGooglePlayServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (enableGooglePlayServicesButton == null) {
        break missingId;
      }

      id = R.id.enableGoogleSafetyCoreButton;
      AppCompatToggleButton enableGoogleSafetyCoreButton = ViewBindings.findChildViewById(rootView, id);
      if (enableGoogleSafetyCoreButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and only the first gap is reported. If
      // both extras_disableAdsCard and tv_windowAnimationValue are absent, the message names the
      // card, and the second gap shows up only once the first has been added.
      id = R.id.extras_disableAdsCard;
      MaterialCardView extrasDisableAdsCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasDisableAdsCard == null) {
        break missingId;
      }

      id = R.id.extras_disableAnimationCard;
      MaterialCardView extrasDisableAnimationCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasDisableAnimationCard == null) {
        break missingId;
      }

      id = R.id.extras_disableGooglePlayServicesCard;
      MaterialCardView extrasDisableGooglePlayServicesCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasDisableGooglePlayServicesCard == null) {
        break missingId;
      }

      id = R.id.extras_disableGoogleSafetyCoreCard;
      MaterialCardView extrasDisableGoogleSafetyCoreCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasDisableGoogleSafetyCoreCard == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its return type from this local variable. A view of
      // another class registered under this id therefore fails with ClassCastException at the
      // assignment instead of yielding null, so the class in the layout must match the declared
      // field type.
      id = R.id.extras_exampleCardGoneVisibility;
      MaterialCardView extrasExampleCardGoneVisibility = ViewBindings.findChildViewById(rootView, id);
      if (extrasExampleCardGoneVisibility == null) {
        break missingId;
      }

      id = R.id.extras_stretchResolutionCard;
      MaterialCardView extrasStretchResolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasStretchResolutionCard == null) {
        break missingId;
      }

      id = R.id.extrasToggleAnimationTitle;
      TextView extrasToggleAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (extrasToggleAnimationTitle == null) {
        break missingId;
      }

      id = R.id.extras_toggleLogcatCard;
      MaterialCardView extrasToggleLogcatCard = ViewBindings.findChildViewById(rootView, id);
      if (extrasToggleLogcatCard == null) {
        break missingId;
      }

      id = R.id.logcatControlButton;
      MaterialButton logcatControlButton = ViewBindings.findChildViewById(rootView, id);
      if (logcatControlButton == null) {
        break missingId;
      }

      // The null check only proves the seek bar exists. Its range and progress are accepted
      // exactly as the layout defines them.
      id = R.id.seekBar_animatorDurationScale;
      SeekBar seekBarAnimatorDurationScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAnimatorDurationScale == null) {
        break missingId;
      }

      id = R.id.seekBar_transitionAnimationScale;
      SeekBar seekBarTransitionAnimationScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTransitionAnimationScale == null) {
        break missingId;
      }

      id = R.id.seekBar_windowAnimationScale;
      SeekBar seekBarWindowAnimationScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWindowAnimationScale == null) {
        break missingId;
      }

      id = R.id.stretchDefaultButton;
      AppCompatToggleButton stretchDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchDefaultButton == null) {
        break missingId;
      }

      id = R.id.stretchHighButton;
      AppCompatToggleButton stretchHighButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchHighButton == null) {
        break missingId;
      }

      id = R.id.stretchLowButton;
      AppCompatToggleButton stretchLowButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchLowButton == null) {
        break missingId;
      }

      id = R.id.stretchMediumButton;
      AppCompatToggleButton stretchMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchMediumButton == null) {
        break missingId;
      }

      id = R.id.stretchModeSensitivityButton;
      AppCompatToggleButton stretchModeSensitivityButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchModeSensitivityButton == null) {
        break missingId;
      }

      id = R.id.stretchModeSmoothnessButton;
      AppCompatToggleButton stretchModeSmoothnessButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchModeSmoothnessButton == null) {
        break missingId;
      }

      id = R.id.toggleAnimationSummary;
      TextView toggleAnimationSummary = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnimationSummary == null) {
        break missingId;
      }

      // transition_animation_scale_card and transitionAnimationScaleTitle are two separate ids
      // that differ only in spelling style. Both must be present; renaming either in the layout
      // without updating this lookup would break binding.
      id = R.id.transition_animation_scale_card;
      MaterialCardView transitionAnimationScaleCard = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimationScaleCard == null) {
        break missingId;
      }

      id = R.id.transitionAnimationScaleTitle;
      TextView transitionAnimationScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnimationScaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_animatorDurationValue;
      TextView tvAnimatorDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimatorDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_transitionAnimationValue;
      TextView tvTransitionAnimationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitionAnimationValue == null) {
        break missingId;
      }

      id = R.id.tv_windowAnimationValue;
      TextView tvWindowAnimationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowAnimationValue == null) {
        break missingId;
      }

      id = R.id.window_animation_scale_card;
      MaterialCardView windowAnimationScaleCard = ViewBindings.findChildViewById(rootView, id);
      if (windowAnimationScaleCard == null) {
        break missingId;
      }

      // The last check. Reaching the return statement below means every local above is non-null,
      // which the holder's field contract relies on.
      id = R.id.windowAnimationScaleTitle;
      TextView windowAnimationScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowAnimationScaleTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list one for one. Adding or
      // removing a view means editing the field, the parameter, the assignment, the lookup and
      // this argument together.
      return new FragmentExtrasBinding((ScrollView) rootView, adsOffButton, adsOnButton,
          animationsOffButton, animationsOnButton, animatorDurationScaleCard,
          animatorDurationScaleTitle, commandsPanel, disableExample, disableGooglePlayServicesButton,
          disableGoogleSafetyCoreButton, enableExample, enableGooglePlayServicesButton,
          enableGoogleSafetyCoreButton, extrasDisableAdsCard, extrasDisableAnimationCard,
          extrasDisableGooglePlayServicesCard, extrasDisableGoogleSafetyCoreCard,
          extrasExampleCardGoneVisibility, extrasStretchResolutionCard, extrasToggleAnimationTitle,
          extrasToggleLogcatCard, logcatControlButton, seekBarAnimatorDurationScale,
          seekBarTransitionAnimationScale, seekBarWindowAnimationScale, stretchDefaultButton,
          stretchHighButton, stretchLowButton, stretchMediumButton, stretchModeSensitivityButton,
          stretchModeSmoothnessButton, toggleAnimationSummary, transitionAnimationScaleCard,
          transitionAnimationScaleTitle, tvAnimatorDurationValue, tvTransitionAnimationValue,
          tvWindowAnimationValue, windowAnimationScaleCard, windowAnimationScaleTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, such as one
    // ending in id/adsOnButton. The message then identifies the missing view by the name used in
    // the layout rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. It
    // propagates straight to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
