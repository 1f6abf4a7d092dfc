/*
 * Binds the force-stop progress dialog layout to typed fields: a stop button, a title, a
 * ProgressBar, a progress TextView and the FrameLayout root, which is also exposed as
 * optimizationPopupLayout. Callers either inflate the layout or pass an existing view to bind.
 * bind resolves the four children in order and throws a NullPointerException naming the first one
 * missing. The class only holds references and has no methods that change the views.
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

public final class DialogForceStopProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnStopCleaning;

  @NonNull
  public final TextView forceStopTitle;

  /**
   * Same object as rootView, taken from the root view in bind.
   */
  @NonNull
  public final FrameLayout optimizationPopupLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textviewProgress;

  private DialogForceStopProgressBinding(@NonNull FrameLayout rootView,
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
  public static DialogForceStopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceStopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; false defers attaching to the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_force_stop_progress, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceStopProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error lines; if only the progress bar were absent, id
    // would equal R.id.progressBar and the message would name it.
    missingId: {
      id = R.id.btn_stop_cleaning;
      MaterialButton btnStopCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCleaning == null) {
        break missingId;
      }

      id = R.id.force_stop_title;
      TextView forceStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceStopTitle == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id is not updated and a wrong root type surfaces as
      // ClassCastException.
      FrameLayout optimizationPopupLayout = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means all four children were found.
      id = R.id.textviewProgress;
      TextView textviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgress == null) {
        break missingId;
      }

      return new DialogForceStopProgressBinding((FrameLayout) rootView, btnStopCleaning,
          forceStopTitle, optimizationPopupLayout, progressBar, textviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
