/*
 * Wraps the dialog_preload_confirmation layout, a FrameLayout with cancel, evict and grant
 * buttons, a title and a message, in one object with final view fields. inflate builds the views
 * from the layout and bind maps them onto fields. bind works on any root view and fails with a
 * NullPointerException that names the first absent child. The root itself fills both rootView and
 * dialogRoot.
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

public final class DialogPreloadConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonEvict;

  @NonNull
  public final MaterialButton buttonGrant;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Same instance as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogPreloadConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonEvict,
      @NonNull MaterialButton buttonGrant, @NonNull TextView dialogMessage,
      @NonNull FrameLayout dialogRoot, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonEvict = buttonEvict;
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
  public static DialogPreloadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the view is attached only by the
    // branch below.
    View root = inflater.inflate(R.layout.dialog_preload_confirmation, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreloadConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched so that a break leaves it pointing at the missing view. The
    // searches follow the order written, and the first null ends the block.
    missingId: {
      // button_cancel, button_grant, dialog_message and dialog_title are also looked up by
      // DialogShizukuPermissionBinding. findChildViewById searches only beneath the given root, so
      // both dialogs can share these IDs without their views mixing.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_evict;
      MaterialButton buttonEvict = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvict == null) {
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

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view error.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogPreloadConfirmationBinding((FrameLayout) rootView, buttonCancel, buttonEvict,
          buttonGrant, dialogMessage, dialogRoot, dialogTitle);
    }
    // Only reached through a break. The resource name in the message identifies which child ID the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
