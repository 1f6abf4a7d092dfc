/*
 * Gives typed access to the views of the driver changer layout under a root ScrollView: two
 * buttons, two text views, an icon, a games list, a progress bar and an inner scroll view. Either
 * inflate overload inflates the layout and hands its root to bind. bind can also be called
 * directly on a view that already holds this layout. bind resolves eight child IDs in a fixed
 * order and builds the object only when every one is found, so a constructed instance has no null
 * fields. The root must itself be a ScrollView, because bind casts it.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDriverChangerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddGame;

  @NonNull
  public final MaterialButton buttonUpdateDrivers;

  @NonNull
  public final TextView commandOutputPerf;

  @NonNull
  public final ImageView iconHint;

  @NonNull
  public final ListView listviewGames;

  @NonNull
  public final ScrollView outputScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDriverinfo;

  private FragmentDriverChangerBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddGame, @NonNull MaterialButton buttonUpdateDrivers,
      @NonNull TextView commandOutputPerf, @NonNull ImageView iconHint,
      @NonNull ListView listviewGames, @NonNull ScrollView outputScrollView,
      @NonNull ProgressBar progressBar, @NonNull TextView textDriverinfo) {
    this.rootView = rootView;
    this.buttonAddGame = buttonAddGame;
    this.buttonUpdateDrivers = buttonUpdateDrivers;
    this.commandOutputPerf = commandOutputPerf;
    this.iconHint = iconHint;
    this.listviewGames = listviewGames;
    this.outputScrollView = outputScrollView;
    this.progressBar = progressBar;
    this.textDriverinfo = textDriverinfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false makes inflate return the
    // layout's own root instead of parent, and bind needs that root. Attaching is done afterwards
    // with addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverChangerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching. After a break, the value left there is the
    // ID of the view that was not found.
    missingId: {
      id = R.id.button_add_game;
      MaterialButton buttonAddGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGame == null) {
        break missingId;
      }

      id = R.id.button_update_drivers;
      MaterialButton buttonUpdateDrivers = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateDrivers == null) {
        break missingId;
      }

      id = R.id.commandOutputPerf;
      TextView commandOutputPerf = ViewBindings.findChildViewById(rootView, id);
      if (commandOutputPerf == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.listview_games;
      ListView listviewGames = ViewBindings.findChildViewById(rootView, id);
      if (listviewGames == null) {
        break missingId;
      }

      id = R.id.outputScrollView;
      ScrollView outputScrollView = ViewBindings.findChildViewById(rootView, id);
      if (outputScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_driverinfo;
      TextView textDriverinfo = ViewBindings.findChildViewById(rootView, id);
      if (textDriverinfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, even
      // after all eight children were found.
      return new FragmentDriverChangerBinding((ScrollView) rootView, buttonAddGame,
          buttonUpdateDrivers, commandOutputPerf, iconHint, listviewGames, outputScrollView,
          progressBar, textDriverinfo);
    }
    // Example: if button_update_drivers is absent, id still holds R.id.button_update_drivers.
    // getResourceName turns that into its full resource name, and the thrown message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
