/*
 * Holds typed references to the views of the fragment_manage_games layout: two Material buttons, a
 * hint text and icon, a list, a progress bar and a text view, under a ScrollView root. The inflate
 * overloads build the tree and call bind, which looks up the seven children by id in a fixed order
 * and stores them through the private constructor. The first view that cannot be found ends
 * binding with an exception naming its id.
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

public final class FragmentManageGamesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddGame;

  @NonNull
  public final MaterialButton buttonRemoveSelected;

  @NonNull
  public final TextView hintTapToRemoveGame;

  @NonNull
  public final ImageView iconHint;

  /**
   * Typed ListView, so the view found under listview_games must be a ListView for the result to
   * hold.
   */
  @NonNull
  public final ListView listviewGames;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBattinfo;

  /**
   * Only bind calls this, after all seven lookups returned non-null views, so every field is set.
   */
  private FragmentManageGamesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddGame, @NonNull MaterialButton buttonRemoveSelected,
      @NonNull TextView hintTapToRemoveGame, @NonNull ImageView iconHint,
      @NonNull ListView listviewGames, @NonNull ProgressBar progressBar,
      @NonNull TextView textBattinfo) {
    this.rootView = rootView;
    this.buttonAddGame = buttonAddGame;
    this.buttonRemoveSelected = buttonRemoveSelected;
    this.hintTapToRemoveGame = hintTapToRemoveGame;
    this.iconHint = iconHint;
    this.listviewGames = listviewGames;
    this.progressBar = progressBar;
    this.textBattinfo = textBattinfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_manage_games, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves id holding the resource of the first missing view, checked in the order the
    // lookups appear.
    missingId: {
      id = R.id.button_add_game;
      MaterialButton buttonAddGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGame == null) {
        break missingId;
      }

      id = R.id.button_remove_selected;
      MaterialButton buttonRemoveSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSelected == null) {
        break missingId;
      }

      id = R.id.hint_tap_to_remove_game;
      TextView hintTapToRemoveGame = ViewBindings.findChildViewById(rootView, id);
      if (hintTapToRemoveGame == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The last required view; if only this one is absent, the exception names text_battinfo.
      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      // The cast to ScrollView is the only check that the root has the expected type.
      return new FragmentManageGamesBinding((ScrollView) rootView, buttonAddGame,
          buttonRemoveSelected, hintTapToRemoveGame, iconHint, listviewGames, progressBar,
          textBattinfo);
    }
    // Turns the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
