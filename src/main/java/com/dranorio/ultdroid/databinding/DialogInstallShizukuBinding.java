/*
 * Binds the Shizuku-install dialog layout to typed fields: a FrameLayout root, a title, a message
 * and two MaterialButtons with the ids button_cancel_install and button_install. Both inflate
 * overloads end in bind, which resolves every child by id before building the binding. A missing
 * child produces a NullPointerException naming the first id not found. dialogRoot and getRoot give
 * back the same root view.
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

public final class DialogInstallShizukuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancelInstall;

  @NonNull
  public final MaterialButton buttonInstall;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Identical to rootView; bind assigns both from the root view.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogInstallShizukuBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancelInstall, @NonNull MaterialButton buttonInstall,
      @NonNull TextView dialogMessage, @NonNull FrameLayout dialogRoot,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonCancelInstall = buttonCancelInstall;
    this.buttonInstall = buttonInstall;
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
  public static DialogInstallShizukuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view stays detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallShizukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the view detached until the check below.
    View root = inflater.inflate(R.layout.dialog_install_shizuku, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallShizukuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the error lines with id still naming that view. If
    // button_install and dialog_title are both absent, only button_install is reported because it
    // is checked first.
    missingId: {
      id = R.id.button_cancel_install;
      MaterialButton buttonCancelInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelInstall == null) {
        break missingId;
      }

      id = R.id.button_install;
      MaterialButton buttonInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root is not looked up, so id stays unchanged; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogInstallShizukuBinding((FrameLayout) rootView, buttonCancelInstall,
          buttonInstall, dialogMessage, dialogRoot, dialogTitle);
    }
    // Resolves the int id to its resource name, so the exception message shows a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
