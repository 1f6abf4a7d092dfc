/*
 * Binds a spinner row whose whole layout is one TextView. The same object is stored both as the
 * root and as spinnerText, so bind performs no child lookup and cannot report a missing view.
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

public final class SpinnerTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerText;

  private SpinnerTextItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because without a child lookup nothing else would touch rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so spinnerText and getRoot return the same object. A root
    // of another type throws ClassCastException here.
    TextView spinnerText = (TextView) rootView;

    return new SpinnerTextItemBinding((TextView) rootView, spinnerText);
  }
}
