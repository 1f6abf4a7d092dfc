/*
 * Binds a single command-output row: a LinearLayout root holding one TextView. inflate builds
 * R.layout.item_command_output, and bind checks that the text view exists before wrapping both
 * views in an instance.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;

public final class ItemCommandOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCommandOutput;

  private ItemCommandOutputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCommandOutput) {
    this.rootView = rootView;
    this.textViewCommandOutput = textViewCommandOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating. Given a parent, such as a list passed in while creating
    // rows, it only supplies layout parameters. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_command_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandOutputBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. A missing textViewCommandOutput breaks out to the throw below, with id
    // still set to it.
    missingId: {
      id = R.id.textViewCommandOutput;
      TextView textViewCommandOutput = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommandOutput == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row layout's root is not a LinearLayout.
      return new ItemCommandOutputBinding((LinearLayout) rootView, textViewCommandOutput);
    }
    // Builds the message from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
