/*
 * Binds the exit-warning dialog layout to typed fields: a FrameLayout root, a title, a message and
 * one exit button. Both inflate overloads end in bind, which finds each child by id and builds the
 * binding only when all three children are present. dialogRoot and getRoot return the same root
 * view. If any child is absent, bind throws a NullPointerException naming the id that was not
 * found.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class DialogExitWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonExitUltdroid;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Holds the root view itself rather than a child, so it is identical to rootView.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogExitWarningBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonExitUltdroid, @NonNull TextView dialogMessage,
      @NonNull FrameLayout dialogRoot, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonExitUltdroid = buttonExitUltdroid;
    this.dialogMessage = dialogMessage;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, because attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_exit_warning, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitWarningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out to the throw below with id still set to that lookup, so a
    // missing dialog_message is reported by its own name and not by dialog_title's.
    missingId: {
      id = R.id.button_exit_ultdroid;
      MaterialButton buttonExitUltdroid = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitUltdroid == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogExitWarningBinding((FrameLayout) rootView, buttonExitUltdroid, dialogMessage,
          dialogRoot, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
