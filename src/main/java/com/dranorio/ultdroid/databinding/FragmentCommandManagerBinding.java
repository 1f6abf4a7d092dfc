/*
 * Gives typed access to the views of the command manager layout: an add button, a command text
 * field, a hint text and a command list. Either inflate overload inflates the layout and passes
 * its root to bind; bind can also be used on a view that already holds this layout. bind looks up
 * each child by ID and builds the object only once all four are found, so an instance never has a
 * null field. The root must be a LinearLayout, because bind casts it.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCommandManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddCommand;

  @NonNull
  public final EditText edittextCommand;

  @NonNull
  public final TextView hintCommandManager;

  @NonNull
  public final ListView listviewCommands;

  private FragmentCommandManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAddCommand, @NonNull EditText edittextCommand,
      @NonNull TextView hintCommandManager, @NonNull ListView listviewCommands) {
    this.rootView = rootView;
    this.buttonAddCommand = buttonAddCommand;
    this.edittextCommand = edittextCommand;
    this.hintCommandManager = hintCommandManager;
    this.listviewCommands = listviewCommands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than parent,
    // which is what bind needs. Attaching happens afterwards, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_command_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.button_add_command;
      MaterialButton buttonAddCommand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCommand == null) {
        break missingId;
      }

      id = R.id.edittext_command;
      EditText edittextCommand = ViewBindings.findChildViewById(rootView, id);
      if (edittextCommand == null) {
        break missingId;
      }

      id = R.id.hint_commandManager;
      TextView hintCommandManager = ViewBindings.findChildViewById(rootView, id);
      if (hintCommandManager == null) {
        break missingId;
      }

      id = R.id.listview_commands;
      ListView listviewCommands = ViewBindings.findChildViewById(rootView, id);
      if (listviewCommands == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all four children were found.
      return new FragmentCommandManagerBinding((LinearLayout) rootView, buttonAddCommand,
          edittextCommand, hintCommandManager, listviewCommands);
    }
    // This line is reached only through a break. id still holds the ID that failed: if the text
    // field is absent, the message names R.id.edittext_command's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
