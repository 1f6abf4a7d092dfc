/*
 * Binds the main activity layout: inflate builds R.layout.activity_main, and bind resolves two
 * children, wrapping the app_bar_main child in its own AppBarMainBinding. The nested bind runs
 * before fragment_container is looked up, so a view missing inside the app bar throws from
 * AppBarMainBinding first and names the inner id rather than fragment_container.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final AppBarMainBinding appBarMain;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root itself when asked, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances, after both children are found.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Changes only after the app bar child has been found and bound.
        int id = R.id.app_bar_main;
        View appBarMainView = ViewBindings.findChildViewById(rootView, R.id.app_bar_main);
        if (appBarMainView != null) {
            AppBarMainBinding appBarMain = AppBarMainBinding.bind(appBarMainView);
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (fragmentContainer != null) {
                // The root cast assumes the top view of activity_main is a RelativeLayout.
                return new ActivityMainBinding((RelativeLayout) rootView, appBarMain, fragmentContainer);
            }
        }
        // id names whichever of the two lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
