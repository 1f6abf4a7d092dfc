/*
 * Binds the logcat-control dialog layout to typed fields: a FrameLayout root, a title, a message
 * and three MaterialButtons with the ids btn_cancel, btn_disable_logcat and btn_enable_logcat.
 * Callers inflate through either overload or pass an existing view to bind, which is the only
 * place that calls the private constructor. bind looks up the five children in a fixed order and
 * builds the binding only when none is null. Otherwise it throws a NullPointerException naming the
 * first missing id. The root is reachable both through getRoot and through dialogRoot, and both
 * refer to the same FrameLayout.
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

public final class DialogLogcatControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDisableLogcat;

  @NonNull
  public final MaterialButton btnEnableLogcat;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Holds the root view, the same object returned by getRoot.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView logcatControlTitle;

  private DialogLogcatControlBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDisableLogcat,
      @NonNull MaterialButton btnEnableLogcat, @NonNull TextView dialogMessage,
      @NonNull FrameLayout dialogRoot, @NonNull TextView logcatControlTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDisableLogcat = btnDisableLogcat;
    this.btnEnableLogcat = btnEnableLogcat;
    this.dialogMessage = dialogMessage;
    this.dialogRoot = dialogRoot;
    this.logcatControlTitle = logcatControlTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogcatControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a window or
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogcatControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params from it while leaving the
    // attach decision to the check below.
    View root = inflater.inflate(R.layout.dialog_logcat_control, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogcatControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and a break leaves id on the failing one; if
    // btn_disable_logcat is missing, btn_enable_logcat and the later views are never searched and
    // the error names btn_disable_logcat.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_disable_logcat;
      MaterialButton btnDisableLogcat = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableLogcat == null) {
        break missingId;
      }

      id = R.id.btn_enable_logcat;
      MaterialButton btnEnableLogcat = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLogcat == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // No lookup happens for the root, so id is not updated; a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.logcat_control_title;
      TextView logcatControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (logcatControlTitle == null) {
        break missingId;
      }

      return new DialogLogcatControlBinding((FrameLayout) rootView, btnCancel, btnDisableLogcat,
          btnEnableLogcat, dialogMessage, dialogRoot, logcatControlTitle);
    }
    // getResourceName turns the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
