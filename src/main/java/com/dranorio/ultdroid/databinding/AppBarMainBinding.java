/*
 * Binds the app bar layout to four typed views under a CoordinatorLayout root. inflate builds
 * R.layout.app_bar_main and calls bind. ActivityMainBinding also calls bind on the app_bar_main
 * view it finds, so the same checks apply whether this layout is inflated alone or found inside a
 * larger one. bind succeeds only when every view is present and of the declared type.
 */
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
 * Instances exist only through bind, since the constructor is private, and each field is final.
 */
public final class AppBarMainBinding implements ViewBinding {

    @NonNull
    public final TextView binderStatusAppbartext;

    @NonNull
    public final ImageButton buttonAbout;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Private and reached through getRoot, which returns it as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView after inflation, not by the inflater, and it needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView binderStatusAppbartext, @NonNull ImageButton buttonAbout, @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.binderStatusAppbartext = binderStatusAppbartext;
        this.buttonAbout = buttonAbout;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Views are checked in a fixed order and id is updated before each lookup, so only the
        // first missing view is named in the exception.
        int id = R.id.binder_status_appbartext;
        TextView binderStatusAppbartext = ViewBindings.findChildViewById(rootView, R.id.binder_status_appbartext);
        if (binderStatusAppbartext != null) {
            id = R.id.button_about;
            ImageButton buttonAbout = ViewBindings.findChildViewById(rootView, R.id.button_about);
            if (buttonAbout != null) {
                id = R.id.fab;
                // The generic lookup casts to the material FloatingActionButton, so a view of
                // another type with id fab throws ClassCastException here.
                FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
                if (fab != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        // The root must be a CoordinatorLayout for this cast to succeed.
                        return new AppBarMainBinding((CoordinatorLayout) rootView, binderStatusAppbartext, buttonAbout, fab, toolbar);
                    }
                }
            }
        }
        // For example, if button_about is missing, id was set to button_about just before its
        // lookup, the nested ifs all fall through, and the message names button_about.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
