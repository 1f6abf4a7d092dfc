/*
 * Binds a single-TextView spinner row built from R.layout.spinner_text_item_interval. The root
 * view is itself the text, so it fills both the root and the spinnerText field. bind only
 * null-checks and casts it, with no id lookup.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorio.ultdroid.R;

public final class SpinnerTextItemIntervalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerText;

  private SpinnerTextItemIntervalBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextItemIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextItemIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Given a parent, it only supplies layout parameters, and addView
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_text_item_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextItemIntervalBinding bind(@NonNull View rootView) {
    // The only null guard, since no child lookup follows to detect a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spinnerText aliases the root: both fields refer to the same TextView. The cast throws
    // ClassCastException if the layout's root is some other view type.
    TextView spinnerText = (TextView) rootView;

    return new SpinnerTextItemIntervalBinding((TextView) rootView, spinnerText);
  }
}
