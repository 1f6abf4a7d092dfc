/*
 * Binds the driver-selection dialog layout, whose root is a FrameLayout, to typed fields for a
 * title, a message and four driver buttons. The inflate overloads build the view tree and hand it
 * to bind, which resolves each child in a fixed order. It calls the private constructor only after
 * every lookup succeeds, so no binding holds a null view. The root is exposed twice, through
 * getRoot and through the dialogRoot field, and both refer to the same FrameLayout. A missing
 * child ends in a NullPointerException that names the first id not found.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDriverSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonDeveloperDriver;

  /**
   * Typed as a plain Button while the other three are MaterialButton, so only Button members are
   * reachable here without a cast.
   */
  @NonNull
  public final Button buttonGameDriver;

  @NonNull
  public final MaterialButton buttonOriginalDriver;

  @NonNull
  public final MaterialButton buttonSystemDriver;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Refers to the same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogDriverSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonDeveloperDriver, @NonNull Button buttonGameDriver,
      @NonNull MaterialButton buttonOriginalDriver, @NonNull MaterialButton buttonSystemDriver,
      @NonNull TextView dialogMessage, @NonNull FrameLayout dialogRoot,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonDeveloperDriver = buttonDeveloperDriver;
    this.buttonGameDriver = buttonGameDriver;
    this.buttonOriginalDriver = buttonOriginalDriver;
    this.buttonSystemDriver = buttonSystemDriver;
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
  public static DialogDriverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_driver_selection, parent, false);
    // Attaching needs a non-null parent, since parent.addView runs whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in declaration order. If both button_game_driver and dialog_message are absent,
    // the break after the game-driver lookup fires first, so only that id appears in the message.
    missingId: {
      id = R.id.button_developer_driver;
      MaterialButton buttonDeveloperDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeveloperDriver == null) {
        break missingId;
      }

      id = R.id.button_game_driver;
      Button buttonGameDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameDriver == null) {
        break missingId;
      }

      id = R.id.button_original_driver;
      MaterialButton buttonOriginalDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonOriginalDriver == null) {
        break missingId;
      }

      id = R.id.button_system_driver;
      MaterialButton buttonSystemDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonSystemDriver == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged here; a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogDriverSelectionBinding((FrameLayout) rootView, buttonDeveloperDriver,
          buttonGameDriver, buttonOriginalDriver, buttonSystemDriver, dialogMessage, dialogRoot,
          dialogTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
