/*
 * Binds the game-removal confirmation dialog layout to typed fields: a FrameLayout root, a title,
 * a message and two MaterialButtons with the ids button_cancel and button_grant. The inflate
 * overloads create the view tree and pass it to bind, which checks each child in turn. Only a
 * fully resolved set reaches the private constructor, and dialogRoot then points to the same view
 * as getRoot. A missing child aborts with a NullPointerException that names its id.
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

public final class DialogGameRemovalConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonGrant;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  private DialogGameRemovalConfirmationBinding(@NonNull FrameLayout rootView,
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
  public static DialogGameRemovalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRemovalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from it without attaching,
    // and attaching happens only in the step below.
    View root = inflater.inflate(R.layout.dialog_game_removal_confirmation, parent, false);
    // Needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRemovalConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still holding that lookup;
    // if button_grant is absent, the error names button_grant and no later view is searched.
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

      // The root is cast rather than looked up, so id is left unchanged; a non-FrameLayout root
      // throws ClassCastException.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogGameRemovalConfirmationBinding((FrameLayout) rootView, buttonCancel,
          buttonGrant, dialogMessage, dialogRoot, dialogTitle);
    }
    // Converts the failed id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
