/*
 * Holds typed references to the root ScrollView of the fragment_cache_cleaner layout and to 13 of
 * its descendant views, among them a RecyclerView, a ProgressBar and three storage text views.
 * Callers get an instance through either inflate overload, which both end in bind, or through bind
 * directly on an existing view. bind resolves every ID in order, then either builds a fully
 * populated instance or throws, so no public field is null afterward.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * Follows the same contract as FragmentBatterySaverBinding: final fields, and no behavior beyond
 * getRoot and the factory methods.
 */
public final class FragmentCacheCleanerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCleanCache;

  @NonNull
  public final CardView cachecleanerRecyclerViewCard;

  @NonNull
  public final CardView checkSupportCacheCard;

  @NonNull
  public final TextView checkSupportStatus;

  @NonNull
  public final TextView hintCachecleaner;

  @NonNull
  public final CardView hintCachecleanerCard;

  /**
   * icon_hint and text_battinfo use the same ID names as in the battery-saver binding. Each lookup
   * searches only under its own root, so each binding finds the instance inside its own layout.
   */
  @NonNull
  public final ImageView iconHint;

  /**
   * Only the reference is held. This class sets no adapter or layout manager, and a RecyclerView
   * shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView outputRecyclerView;

  /**
   * Only the reference is kept; its range and progress stay as the layout defines them until other
   * code changes them.
   */
  @NonNull
  public final ProgressBar progressStorage;

  @NonNull
  public final TextView textBattinfo;

  @NonNull
  public final TextView txtAvailableStorage;

  @NonNull
  public final TextView txtTotalStorage;

  @NonNull
  public final TextView txtUsedStorage;

  private FragmentCacheCleanerBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCleanCache, @NonNull CardView cachecleanerRecyclerViewCard,
      @NonNull CardView checkSupportCacheCard, @NonNull TextView checkSupportStatus,
      @NonNull TextView hintCachecleaner, @NonNull CardView hintCachecleanerCard,
      @NonNull ImageView iconHint, @NonNull RecyclerView outputRecyclerView,
      @NonNull ProgressBar progressStorage, @NonNull TextView textBattinfo,
      @NonNull TextView txtAvailableStorage, @NonNull TextView txtTotalStorage,
      @NonNull TextView txtUsedStorage) {
    this.rootView = rootView;
    this.btnCleanCache = btnCleanCache;
    this.cachecleanerRecyclerViewCard = cachecleanerRecyclerViewCard;
    this.checkSupportCacheCard = checkSupportCacheCard;
    this.checkSupportStatus = checkSupportStatus;
    this.hintCachecleaner = hintCachecleaner;
    this.hintCachecleanerCard = hintCachecleanerCard;
    this.iconHint = iconHint;
    this.outputRecyclerView = outputRecyclerView;
    this.progressStorage = progressStorage;
    this.textBattinfo = textBattinfo;
    this.txtAvailableStorage = txtAvailableStorage;
    this.txtTotalStorage = txtTotalStorage;
    this.txtUsedStorage = txtUsedStorage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCacheCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so nothing is attached and no parent is
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCacheCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cache_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView for the final cast. Any other root type fails with
   * ClassCastException only after all 13 lookups pass.
   */
  @NonNull
  public static FragmentCacheCleanerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in field order. If both btn_clean_cache and progress_storage are absent, id
      // still holds R.id.btn_clean_cache at the break, so only that name is reported.
      id = R.id.btn_clean_cache;
      MaterialButton btnCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCache == null) {
        break missingId;
      }

      id = R.id.cachecleaner_recycler_view_card;
      CardView cachecleanerRecyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (cachecleanerRecyclerViewCard == null) {
        break missingId;
      }

      id = R.id.check_support_cache_card;
      CardView checkSupportCacheCard = ViewBindings.findChildViewById(rootView, id);
      if (checkSupportCacheCard == null) {
        break missingId;
      }

      id = R.id.check_support_status;
      TextView checkSupportStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkSupportStatus == null) {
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

      id = R.id.output_recycler_view;
      RecyclerView outputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outputRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.text_battinfo;
      TextView textBattinfo = ViewBindings.findChildViewById(rootView, id);
      if (textBattinfo == null) {
        break missingId;
      }

      id = R.id.txt_available_storage;
      TextView txtAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableStorage == null) {
        break missingId;
      }

      id = R.id.txt_total_storage;
      TextView txtTotalStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalStorage == null) {
        break missingId;
      }

      id = R.id.txt_used_storage;
      TextView txtUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedStorage == null) {
        break missingId;
      }

      // Construction happens only after every lookup has returned a non-null view of the expected
      // type.
      return new FragmentCacheCleanerBinding((ScrollView) rootView, btnCleanCache,
          cachecleanerRecyclerViewCard, checkSupportCacheCard, checkSupportStatus,
          hintCachecleaner, hintCachecleanerCard, iconHint, outputRecyclerView, progressStorage,
          textBattinfo, txtAvailableStorage, txtTotalStorage, txtUsedStorage);
    }
    // Converts the failing ID to its full resource name for the message. An ID with no resource
    // entry would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
