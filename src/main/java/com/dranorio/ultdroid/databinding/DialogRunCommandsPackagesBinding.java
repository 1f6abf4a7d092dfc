/*
 * Wraps the dialog_run_commands_packages layout, a LinearLayout root holding a title, a ListView
 * and an AndroidX SearchView, in one object with final fields. inflate creates the views and
 * passes the root to bind. bind finds the three children by ID and builds the binding or throws,
 * naming the first one it could not find. Unlike the FrameLayout dialogs, the root has no field of
 * its own besides rootView.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;

public final class DialogRunCommandsPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ListView listViewRunCommandPackages;

  @NonNull
  public final SearchView searchViewRunCommandPackages;

  private DialogRunCommandsPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ListView listViewRunCommandPackages,
      @NonNull SearchView searchViewRunCommandPackages) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.listViewRunCommandPackages = listViewRunCommandPackages;
    this.searchViewRunCommandPackages = searchViewRunCommandPackages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunCommandsPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunCommandsPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, because attachToRoot is false. Attaching is left to
    // the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_run_commands_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunCommandsPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, so a break carries the failing ID
    // out of the block. If both the list and the search view are missing, the list is reported
    // because it is searched first.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list_view_run_command_packages;
      ListView listViewRunCommandPackages = ViewBindings.findChildViewById(rootView, id);
      if (listViewRunCommandPackages == null) {
        break missingId;
      }

      id = R.id.search_view_run_command_packages;
      // The found view is cast to androidx.appcompat.widget.SearchView on assignment. A view of
      // another class under this ID throws ClassCastException instead of the missing-view error.
      SearchView searchViewRunCommandPackages = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRunCommandPackages == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new DialogRunCommandsPackagesBinding((LinearLayout) rootView, dialogTitle,
          listViewRunCommandPackages, searchViewRunCommandPackages);
    }
    // getResourceName maps the failed ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
