package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the app bar layout, used on its own or nested inside ActivityMainBinding. All four
 * views are required.
 */
public final class AppBarMainBinding implements ViewBinding {

    @NonNull
    public final TextView binderStatusAppbartext;

    @NonNull
    public final ImageButton buttonAbout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and adds the view to the parent manually, so bind receives the app bar
     * root. Passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.app_bar_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    private AppBarMainBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull FloatingActionButton floatingActionButton, @NonNull Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.binderStatusAppbartext = textView;
        this.buttonAbout = imageButton;
        this.fab = floatingActionButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View view) {
        // Views are checked in a fixed order and i is updated before each lookup, so only the
        // first missing view is named in the exception.
        int i = R.id.binder_status_appbartext;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.binder_status_appbartext);
        if (textView != null) {
            i = R.id.button_about;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_about);
            if (imageButton != null) {
                i = R.id.fab;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
                if (floatingActionButton != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The root cast comes last, so a missing child is reported before a wrong
                        // root type would throw ClassCastException.
                        return new AppBarMainBinding((CoordinatorLayout) view, textView, imageButton, floatingActionButton, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
