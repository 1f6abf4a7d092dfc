/*
 * Wraps the dialog_optimization_progress layout, a FrameLayout root holding a stop button, three
 * progress bars and four progress texts, in one object with final view fields. Both inflate
 * overloads funnel into bind, and bind can also be called on a root that was inflated elsewhere.
 * bind resolves every child in a fixed order and hands them to the private constructor. It throws
 * instead of returning a partial binding, so a returned instance always has all nine views set.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class DialogOptimizationProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnStopCleaning;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout optimizationPopupLayout;

  @NonNull
  public final ProgressBar preRamProgressBar;

  @NonNull
  public final TextView preRamProgressText;

  @NonNull
  public final TextView preloadProgressText;

  @NonNull
  public final ProgressBar ramProgressBar;

  @NonNull
  public final TextView ramProgressText;

  @NonNull
  public final ProgressBar surfaceFlingerProgressBar;

  @NonNull
  public final TextView surfaceFlingerProgressText;

  /**
   * Only called from bind, after every view has been found and checked for null.
   */
  private DialogOptimizationProgressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnStopCleaning, @NonNull FrameLayout optimizationPopupLayout,
      @NonNull ProgressBar preRamProgressBar, @NonNull TextView preRamProgressText,
      @NonNull TextView preloadProgressText, @NonNull ProgressBar ramProgressBar,
      @NonNull TextView ramProgressText, @NonNull ProgressBar surfaceFlingerProgressBar,
      @NonNull TextView surfaceFlingerProgressText) {
    this.rootView = rootView;
    this.btnStopCleaning = btnStopCleaning;
    this.optimizationPopupLayout = optimizationPopupLayout;
    this.preRamProgressBar = preRamProgressBar;
    this.preRamProgressText = preRamProgressText;
    this.preloadProgressText = preloadProgressText;
    this.ramProgressBar = ramProgressBar;
    this.ramProgressText = ramProgressText;
    this.surfaceFlingerProgressBar = surfaceFlingerProgressBar;
    this.surfaceFlingerProgressText = surfaceFlingerProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptimizationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptimizationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself. The flag
    // below decides whether it is attached, while the parent still supplies layout params when it
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_optimization_progress, parent, false);
    // Requires a non-null parent when true; a null parent would throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptimizationProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failed lookups. id is rewritten before each
    // search, so on break it holds the ID that returned null. Lookups run in the order written,
    // and the first missing one is reported; if preRamProgressBar and ramProgressText are both
    // absent, only preRamProgressBar appears in the error.
    missingId: {
      id = R.id.btn_stop_cleaning;
      MaterialButton btnStopCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCleaning == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot break out. It does throw ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout optimizationPopupLayout = (FrameLayout) rootView;

      id = R.id.preRamProgressBar;
      ProgressBar preRamProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (preRamProgressBar == null) {
        break missingId;
      }

      id = R.id.preRamProgressText;
      TextView preRamProgressText = ViewBindings.findChildViewById(rootView, id);
      if (preRamProgressText == null) {
        break missingId;
      }

      // This text has no matching progress bar in this class; only the pre-RAM, RAM and surface
      // flinger entries come as bar and text pairs.
      id = R.id.preloadProgressText;
      TextView preloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (preloadProgressText == null) {
        break missingId;
      }

      id = R.id.ramProgressBar;
      ProgressBar ramProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ramProgressBar == null) {
        break missingId;
      }

      id = R.id.ramProgressText;
      TextView ramProgressText = ViewBindings.findChildViewById(rootView, id);
      if (ramProgressText == null) {
        break missingId;
      }

      id = R.id.surfaceFlingerProgressBar;
      ProgressBar surfaceFlingerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (surfaceFlingerProgressBar == null) {
        break missingId;
      }

      id = R.id.surfaceFlingerProgressText;
      TextView surfaceFlingerProgressText = ViewBindings.findChildViewById(rootView, id);
      if (surfaceFlingerProgressText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // optimizationPopupLayout end up as the same instance.
      return new DialogOptimizationProgressBinding((FrameLayout) rootView, btnStopCleaning,
          optimizationPopupLayout, preRamProgressBar, preRamProgressText, preloadProgressText,
          ramProgressBar, ramProgressText, surfaceFlingerProgressBar, surfaceFlingerProgressText);
    }
    // Converts the failed numeric ID to its resource name so that the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
