/*
 * Wraps the dialog_logcat_toggle_progress layout in one object whose final fields hold its views:
 * a FrameLayout root with a stop button, a title, a progress bar and a progress text. Callers
 * either inflate the layout with one of the two inflate overloads or pass an inflated root to
 * bind. Both paths end in bind, which looks up each child by ID and builds the instance through
 * the private constructor. A binding is only returned when every required child is found, so its
 * fields are never null.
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

public final class DialogLogcatToggleProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnStopCleaning;

  @NonNull
  public final TextView forceStopTitle;

  /**
   * Not a separate child view: bind assigns the root itself here, so this field and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout optimizationPopupLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textviewProgress;

  private DialogLogcatToggleProgressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnStopCleaning, @NonNull TextView forceStopTitle,
      @NonNull FrameLayout optimizationPopupLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textviewProgress) {
    this.rootView = rootView;
    this.btnStopCleaning = btnStopCleaning;
    this.forceStopTitle = forceStopTitle;
    this.optimizationPopupLayout = optimizationPopupLayout;
    this.progressBar = progressBar;
    this.textviewProgress = textviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogcatToggleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogcatToggleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it. Because attachToRoot
    // is false, attaching happens below under the caller's flag. With a null parent, no such
    // params are made.
    View root = inflater.inflate(R.layout.dialog_logcat_toggle_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogcatToggleProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this labeled block on
    // null. After the block, id therefore names the first missing view in lookup order. For
    // example, if both progressBar and textviewProgress are absent, the error names progressBar.
    missingId: {
      id = R.id.btn_stop_cleaning;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, so the root cannot satisfy this lookup.
      MaterialButton btnStopCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCleaning == null) {
        break missingId;
      }

      id = R.id.force_stop_title;
      TextView forceStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceStopTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout fails here
      // with a ClassCastException.
      FrameLayout optimizationPopupLayout = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textviewProgress;
      TextView textviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgress == null) {
        break missingId;
      }

      return new DialogLogcatToggleProgressBinding((FrameLayout) rootView, btnStopCleaning,
          forceStopTitle, optimizationPopupLayout, progressBar, textviewProgress);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
