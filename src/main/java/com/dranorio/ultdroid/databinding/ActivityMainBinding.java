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

/**
 * Binds the main layout. The app bar is an included layout and gets its own nested binding.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final AppBarMainBinding appBarMain;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppBarMainBinding appBarMainBinding, @NonNull FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.appBarMain = appBarMainBinding;
        this.fragmentContainer = frameLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int i = R.id.app_bar_main;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.app_bar_main);
        if (findChildViewById != null) {
            // The nested bind throws its own NullPointerException naming the first missing app bar
            // view, before fragment_container is checked.
            AppBarMainBinding bind = AppBarMainBinding.bind(findChildViewById);
            i = R.id.fragment_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
            if (frameLayout != null) {
                // The root is cast to RelativeLayout here, after both children were found.
                return new ActivityMainBinding((RelativeLayout) view, bind, frameLayout);
            }
        }
        // i names whichever of the two lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
