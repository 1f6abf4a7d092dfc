/*
 * Wraps the dialog_shizuku_permission layout, a FrameLayout with cancel and grant buttons, a title
 * and a message, in one object with final view fields. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the four children by ID, reuses the root as dialogRoot
 * and returns the binding. If any child is missing, it throws a NullPointerException naming that
 * child.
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

public final class DialogShizukuPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonGrant;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Not found by ID: bind assigns the root, so this field and getRoot() share one instance.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogShizukuPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonGrant,
      @NonNull TextView dialogMessage, @NonNull FrameLayout dialogRoot,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonGrant = buttonGrant;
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
  public static DialogShizukuPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShizukuPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching happens only in the branch below, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_shizuku_permission, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShizukuPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so breaking out on a null leaves id naming the
    // missing view. Only the first missing view in the written order is reported.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_grant;
      MaterialButton buttonGrant = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrant == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Because findChildViewById never matches the root itself, the root is cast here. A root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views, so none of the constructor arguments
      // is null.
      return new DialogShizukuPermissionBinding((FrameLayout) rootView, buttonCancel, buttonGrant,
          dialogMessage, dialogRoot, dialogTitle);
    }
    // Turns the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
