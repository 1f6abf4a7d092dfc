/*
 * Wraps the dialog_perfectdensity layout, a FrameLayout holding keep and revert buttons, a
 * confirmation message and a countdown text, in one object with final view fields. inflate creates
 * the view tree and passes its root to bind. bind finds each child by ID and either builds the
 * binding or throws, naming the first missing view.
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

public final class DialogPerfectdensityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnKeepChanges;

  @NonNull
  public final MaterialButton btnRevertChanges;

  @NonNull
  public final TextView confirmMessage;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView textviewCountdown;

  private DialogPerfectdensityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnKeepChanges, @NonNull MaterialButton btnRevertChanges,
      @NonNull TextView confirmMessage, @NonNull FrameLayout dialogRoot,
      @NonNull TextView textviewCountdown) {
    this.rootView = rootView;
    this.btnKeepChanges = btnKeepChanges;
    this.btnRevertChanges = btnRevertChanges;
    this.confirmMessage = confirmMessage;
    this.dialogRoot = dialogRoot;
    this.textviewCountdown = textviewCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerfectdensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerfectdensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so that attachment depends only
    // on attachToParent.
    View root = inflater.inflate(R.layout.dialog_perfectdensity, parent, false);
    // A true flag with a null parent would fail at addView, so callers pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerfectdensityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID it searched for.
    // For example, a layout lacking confirm_message stops here after the two button lookups
    // succeed, and the error then names confirm_message.
    missingId: {
      id = R.id.btnKeepChanges;
      MaterialButton btnKeepChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepChanges == null) {
        break missingId;
      }

      id = R.id.btnRevertChanges;
      MaterialButton btnRevertChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnRevertChanges == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      TextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById only searches below the
      // root.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.textview_countdown;
      TextView textviewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountdown == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned non-null views.
      return new DialogPerfectdensityBinding((FrameLayout) rootView, btnKeepChanges,
          btnRevertChanges, confirmMessage, dialogRoot, textviewCountdown);
    }
    // The name from getResourceName makes the failure message readable instead of showing a raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
