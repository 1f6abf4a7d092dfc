/*
 * Binds the shell command screen's layout to typed fields: an input box, a spinner, run, stop and
 * clear buttons, navigation image buttons, two progress bars, a hint text and an output list. Both
 * inflate overloads build R.layout.fragment_run_shell_commands and pass its root to bind. bind
 * resolves all twelve child views by id in a fixed order and throws on the first one it cannot
 * find. The root is cast to LinearLayout and returned unchanged by getRoot. An instance therefore
 * exists only when every view is present, and its final fields never change afterwards.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRunShellCommandsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout, which bind assumes the layout's top
   * element to be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clearOutputButton;

  @NonNull
  public final RecyclerView commandOutputRecyclerView;

  @NonNull
  public final ImageButton goToCommandManager;

  @NonNull
  public final ImageButton goToHowEverythingWorks;

  @NonNull
  public final TextView hintBatterySaver;

  /**
   * progressBar and progressBarRuncmd are separate views bound from the ids progress_bar and
   * progress_bar_runcmd. Both have the same type, so mixing them up in callers would not be caught
   * at compile time.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarRuncmd;

  @NonNull
  public final MaterialButton runCommandButton;

  @NonNull
  public final EditText shellCommandInput;

  @NonNull
  public final ImageButton showPackages;

  @NonNull
  public final Spinner spinnerCommands;

  @NonNull
  public final MaterialButton stopCommandButton;

  /**
   * Reachable only from bind, after each child view has been found.
   */
  private FragmentRunShellCommandsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton clearOutputButton,
      @NonNull RecyclerView commandOutputRecyclerView, @NonNull ImageButton goToCommandManager,
      @NonNull ImageButton goToHowEverythingWorks, @NonNull TextView hintBatterySaver,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarRuncmd,
      @NonNull MaterialButton runCommandButton, @NonNull EditText shellCommandInput,
      @NonNull ImageButton showPackages, @NonNull Spinner spinnerCommands,
      @NonNull MaterialButton stopCommandButton) {
    this.rootView = rootView;
    this.clearOutputButton = clearOutputButton;
    this.commandOutputRecyclerView = commandOutputRecyclerView;
    this.goToCommandManager = goToCommandManager;
    this.goToHowEverythingWorks = goToHowEverythingWorks;
    this.hintBatterySaver = hintBatterySaver;
    this.progressBar = progressBar;
    this.progressBarRuncmd = progressBarRuncmd;
    this.runCommandButton = runCommandButton;
    this.shellCommandInput = shellCommandInput;
    this.showPackages = showPackages;
    this.spinnerCommands = spinnerCommands;
    this.stopCommandButton = stopCommandButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunShellCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunShellCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A given parent only supplies layout parameters, and attaching is
    // done by addView below. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_run_shell_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunShellCommandsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block knows which id failed.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. Only a run in which all
    // twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.clearOutputButton;
      MaterialButton clearOutputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearOutputButton == null) {
        break missingId;
      }

      id = R.id.commandOutputRecyclerView;
      RecyclerView commandOutputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commandOutputRecyclerView == null) {
        break missingId;
      }

      id = R.id.goToCommandManager;
      ImageButton goToCommandManager = ViewBindings.findChildViewById(rootView, id);
      if (goToCommandManager == null) {
        break missingId;
      }

      id = R.id.goToHowEverythingWorks;
      ImageButton goToHowEverythingWorks = ViewBindings.findChildViewById(rootView, id);
      if (goToHowEverythingWorks == null) {
        break missingId;
      }

      // The layout's ids mix camelCase and snake_case, but each field takes the camel-case form
      // either way, so hint_battery_saver becomes hintBatterySaver and spinner_commands becomes
      // spinnerCommands.
      id = R.id.hint_battery_saver;
      TextView hintBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (hintBatterySaver == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_runcmd;
      ProgressBar progressBarRuncmd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRuncmd == null) {
        break missingId;
      }

      id = R.id.runCommandButton;
      MaterialButton runCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (runCommandButton == null) {
        break missingId;
      }

      id = R.id.shellCommandInput;
      EditText shellCommandInput = ViewBindings.findChildViewById(rootView, id);
      if (shellCommandInput == null) {
        break missingId;
      }

      id = R.id.showPackages;
      ImageButton showPackages = ViewBindings.findChildViewById(rootView, id);
      if (showPackages == null) {
        break missingId;
      }

      id = R.id.spinner_commands;
      Spinner spinnerCommands = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommands == null) {
        break missingId;
      }

      id = R.id.stopCommandButton;
      MaterialButton stopCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (stopCommandButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout. Argument order must
      // match the constructor's parameter order, because several parameters share a type.
      return new FragmentRunShellCommandsBinding((LinearLayout) rootView, clearOutputButton,
          commandOutputRecyclerView, goToCommandManager, goToHowEverythingWorks, hintBatterySaver,
          progressBar, progressBarRuncmd, runCommandButton, shellCommandInput, showPackages,
          spinnerCommands, stopCommandButton);
    }
    // Looks up the readable resource name of the id that failed, so the NullPointerException
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
