/*
 * Holds typed references to the views of the preloader fragment layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the layout from
 * R.layout.fragment_preloader and pass the new root to bind. bind looks up each of the eight
 * required child views by id and throws if any one is absent. The root must be a ScrollView
 * because bind casts it, and getRoot returns that same object. Every field is final and set once
 * in the private constructor, so an instance exists only when all views were found.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPreloaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ScrollView type, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonEvictAll;

  @NonNull
  public final TextView hintCachecleaner;

  @NonNull
  public final CardView hintCachecleanerCard;

  @NonNull
  public final ImageView iconHint;

  @NonNull
  public final ListView listviewGames;

  @NonNull
  public final RecyclerView outputRecyclerView;

  @NonNull
  public final CardView preloaderRecyclerViewCard;

  @NonNull
  public final TextView textBattinfo;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private FragmentPreloaderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonEvictAll, @NonNull TextView hintCachecleaner,
      @NonNull CardView hintCachecleanerCard, @NonNull ImageView iconHint,
      @NonNull ListView listviewGames, @NonNull RecyclerView outputRecyclerView,
      @NonNull CardView preloaderRecyclerViewCard, @NonNull TextView textBattinfo) {
    this.rootView = rootView;
    this.buttonEvictAll = buttonEvictAll;
    this.hintCachecleaner = hintCachecleaner;
    this.hintCachecleanerCard = hintCachecleanerCard;
    this.iconHint = iconHint;
    this.listviewGames = listviewGames;
    this.outputRecyclerView = outputRecyclerView;
    this.preloaderRecyclerViewCard = preloaderRecyclerViewCard;
    this.textBattinfo = textBattinfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout parameters, and
    // attaching happens separately through addView below. When attachToParent is true, parent must
    // be non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreloaderBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after any break it names the view that
    // was missing.
    int id;
    // Each break leaves this labeled block and falls through to the error path; only the return at
    // its end exits normally. Lookups run in a fixed order, so the first absent view is the one
    // reported. For example, if icon_hint and text_battinfo are both missing, the message names
    // icon_hint.
    missingId: {
      id = R.id.button_evict_all;
      MaterialButton buttonEvictAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvictAll == null) {
        break missingId;
      }

      id = R.id.hint_cachecleaner;
      TextView hintCachecleaner = ViewBindings.findChildViewById(rootView, id);
      if (hintCachecleaner == null) {
        break missingId;
      }

      id = R.id.hint_cachecleaner_card;
      CardView hintCachecleanerCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCachecleanerCard == null) {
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

      id = R.id.output_recycler_view;
      RecyclerView outputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outputRecyclerView == null) {
        break missingId;
      }

      id = R.id.preloader_recycler_view_card;
      CardView preloaderRecyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (preloaderRecyclerViewCard == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ScrollView.
      return new FragmentPreloaderBinding((ScrollView) rootView, buttonEvictAll, hintCachecleaner,
          hintCachecleanerCard, iconHint, listviewGames, outputRecyclerView,
          preloaderRecyclerViewCard, textBattinfo);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
