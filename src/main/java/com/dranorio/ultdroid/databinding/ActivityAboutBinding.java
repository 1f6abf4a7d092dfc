/*
 * Binds the about screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about and hands its root to bind, which looks up twenty child views by id and
 * returns a binding only when every one is found. The root FrameLayout fills both the private
 * rootView returned by getRoot and the public aboutFragmentRoot field, so the two always refer to
 * one object. Any missing view ends bind with a NullPointerException naming the first id that
 * failed.
 */
package com.dranorio.ultdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorio.ultdroid.R;

/**
 * Holds one final reference per bound view, and instances come only from bind because the
 * constructor is private, so every field is set exactly once.
 */
public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final TextView aboutApp;

    /**
     * Not looked up as a child: bind casts the root view itself to FrameLayout, so this field and
     * getRoot return the same object.
     */
    @NonNull
    public final FrameLayout aboutFragmentRoot;

    @NonNull
    public final CardView appAbout;

    @NonNull
    public final CardView appInfoCard;

    @NonNull
    public final TextView appTextAbout;

    @NonNull
    public final ImageView blurBackground;

    @NonNull
    public final CardView cardTelegramChannel;

    @NonNull
    public final CardView cardTelegramDiscussion;

    @NonNull
    public final CardView cardYoutube;

    /**
     * Typed only as View because bind asks for no narrower class for dark_overlay.
     */
    @NonNull
    public final View darkOverlay;

    @NonNull
    public final TextView hintGoBack;

    @NonNull
    public final ImageView iconDroid;

    @NonNull
    public final ImageView iconTelegramChannel;

    @NonNull
    public final ImageView iconTelegramDiscussion;

    @NonNull
    public final ImageView iconYoutube;

    /**
     * Private so callers reach the root through getRoot, and it is set to the same object as
     * aboutFragmentRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textAppName;

    @NonNull
    public final TextView textDeveloper;

    @NonNull
    public final TextView textTelegramChannel;

    @NonNull
    public final TextView textTelegramDiscussion;

    @NonNull
    public final TextView textVersion;

    @NonNull
    public final TextView textYoutube;

    /**
     * Uses no parent and no attachment, so the returned tree is not added to any view group.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach, so parent only
        // supplies layout params. The explicit addView below then does the attaching.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. Adding happens
        // before bind, so if bind throws, the root stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so any missing id in activity_about fails here
        // at inflate time rather than on first field access.
        return bind(root);
    }

    /**
     * Returns the FrameLayout passed as root to bind, narrowing the interface's View return type.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so only bind, after checking each view, can create a binding. The first argument
     * becomes rootView and the rest map to fields by name.
     */
    private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutApp, @NonNull FrameLayout aboutFragmentRoot, @NonNull CardView appAbout, @NonNull CardView appInfoCard, @NonNull TextView appTextAbout, @NonNull ImageView blurBackground, @NonNull CardView cardTelegramChannel, @NonNull CardView cardTelegramDiscussion, @NonNull CardView cardYoutube, @NonNull View darkOverlay, @NonNull TextView hintGoBack, @NonNull ImageView iconDroid, @NonNull ImageView iconTelegramChannel, @NonNull ImageView iconTelegramDiscussion, @NonNull ImageView iconYoutube, @NonNull TextView textAppName, @NonNull TextView textDeveloper, @NonNull TextView textTelegramChannel, @NonNull TextView textTelegramDiscussion, @NonNull TextView textVersion, @NonNull TextView textYoutube) {
        this.rootView = rootView;
        this.aboutApp = aboutApp;
        this.aboutFragmentRoot = aboutFragmentRoot;
        this.appAbout = appAbout;
        this.appInfoCard = appInfoCard;
        this.appTextAbout = appTextAbout;
        this.blurBackground = blurBackground;
        this.cardTelegramChannel = cardTelegramChannel;
        this.cardTelegramDiscussion = cardTelegramDiscussion;
        this.cardYoutube = cardYoutube;
        this.darkOverlay = darkOverlay;
        this.hintGoBack = hintGoBack;
        this.iconDroid = iconDroid;
        this.iconTelegramChannel = iconTelegramChannel;
        this.iconTelegramDiscussion = iconTelegramDiscussion;
        this.iconYoutube = iconYoutube;
        this.textAppName = textAppName;
        this.textDeveloper = textDeveloper;
        this.textTelegramChannel = textTelegramChannel;
        this.textTelegramDiscussion = textTelegramDiscussion;
        this.textVersion = textVersion;
        this.textYoutube = textYoutube;
    }

    /**
     * Checks each child in a fixed order and stops at the first null, so later ids are never
     * searched once one is missing. With all twenty present, it returns a new binding whose root
     * is rootView cast to FrameLayout.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id holds the id reported on failure. It starts at about_app so a miss on that first
        // lookup is named correctly.
        int id = R.id.about_app;
        // ViewBindings.findChildViewById returns null when no child carries the id, and each null
        // ends the chain at once.
        TextView aboutApp = ViewBindings.findChildViewById(rootView, R.id.about_app);
        if (aboutApp != null) {
            // The cast assumes the inflated layout's root is a FrameLayout; a different root type
            // throws ClassCastException here instead of the missing-view exception.
            FrameLayout aboutFragmentRoot = (FrameLayout) rootView;
            // laterId is updated just before each lookup from here on, so when a lookup returns
            // null it names exactly that view.
            int laterId = R.id.app_about;
            // The generic return of findChildViewById is cast to CardView on assignment, so a view
            // of another type with this id throws ClassCastException.
            CardView appAbout = ViewBindings.findChildViewById(rootView, R.id.app_about);
            if (appAbout != null) {
                laterId = R.id.app_info_card;
                CardView appInfoCard = ViewBindings.findChildViewById(rootView, R.id.app_info_card);
                if (appInfoCard != null) {
                    laterId = R.id.app_text_about;
                    TextView appTextAbout = ViewBindings.findChildViewById(rootView, R.id.app_text_about);
                    if (appTextAbout != null) {
                        laterId = R.id.blur_background;
                        ImageView blurBackground = ViewBindings.findChildViewById(rootView, R.id.blur_background);
                        if (blurBackground != null) {
                            laterId = R.id.card_telegram_channel;
                            CardView cardTelegramChannel = ViewBindings.findChildViewById(rootView, R.id.card_telegram_channel);
                            if (cardTelegramChannel != null) {
                                laterId = R.id.card_telegram_discussion;
                                CardView cardTelegramDiscussion = ViewBindings.findChildViewById(rootView, R.id.card_telegram_discussion);
                                if (cardTelegramDiscussion != null) {
                                    laterId = R.id.card_youtube;
                                    CardView cardYoutube = ViewBindings.findChildViewById(rootView, R.id.card_youtube);
                                    if (cardYoutube != null) {
                                        laterId = R.id.dark_overlay;
                                        // Kept as a plain View, so any view type with the id
                                        // dark_overlay passes.
                                        View darkOverlay = ViewBindings.findChildViewById(rootView, R.id.dark_overlay);
                                        if (darkOverlay != null) {
                                            laterId = R.id.hint_goBack;
                                            TextView hintGoBack = ViewBindings.findChildViewById(rootView, R.id.hint_goBack);
                                            if (hintGoBack != null) {
                                                laterId = R.id.icon_droid;
                                                ImageView iconDroid = ViewBindings.findChildViewById(rootView, R.id.icon_droid);
                                                if (iconDroid != null) {
                                                    laterId = R.id.icon_telegram_channel;
                                                    ImageView iconTelegramChannel = ViewBindings.findChildViewById(rootView, R.id.icon_telegram_channel);
                                                    if (iconTelegramChannel != null) {
                                                        laterId = R.id.icon_telegram_discussion;
                                                        ImageView iconTelegramDiscussion = ViewBindings.findChildViewById(rootView, R.id.icon_telegram_discussion);
                                                        if (iconTelegramDiscussion != null) {
                                                            laterId = R.id.icon_youtube;
                                                            ImageView iconYoutube = ViewBindings.findChildViewById(rootView, R.id.icon_youtube);
                                                            if (iconYoutube != null) {
                                                                laterId = R.id.text_app_name;
                                                                TextView textAppName = ViewBindings.findChildViewById(rootView, R.id.text_app_name);
                                                                if (textAppName != null) {
                                                                    laterId = R.id.text_developer;
                                                                    TextView textDeveloper = ViewBindings.findChildViewById(rootView, R.id.text_developer);
                                                                    if (textDeveloper != null) {
                                                                        laterId = R.id.text_telegram_channel;
                                                                        TextView textTelegramChannel = ViewBindings.findChildViewById(rootView, R.id.text_telegram_channel);
                                                                        if (textTelegramChannel != null) {
                                                                            laterId = R.id.text_telegram_discussion;
                                                                            TextView textTelegramDiscussion = ViewBindings.findChildViewById(rootView, R.id.text_telegram_discussion);
                                                                            if (textTelegramDiscussion != null) {
                                                                                laterId = R.id.text_version;
                                                                                TextView textVersion = ViewBindings.findChildViewById(rootView, R.id.text_version);
                                                                                if (textVersion != null) {
                                                                                    // The last lookup; once it succeeds, no id remains
                                                                                    // to report and laterId is no longer read.
                                                                                    laterId = R.id.text_youtube;
                                                                                    TextView textYoutube = ViewBindings.findChildViewById(rootView, R.id.text_youtube);
                                                                                    if (textYoutube != null) {
                                                                                        // Passes aboutFragmentRoot twice, as the private
                                                                                        // root and as the public field of the same name,
                                                                                        // matching the constructor's first and third
                                                                                        // parameters.
                                                                                        return new ActivityAboutBinding(aboutFragmentRoot, aboutApp, aboutFragmentRoot, appAbout, appInfoCard, appTextAbout, blurBackground, cardTelegramChannel, cardTelegramDiscussion, cardYoutube, darkOverlay, hintGoBack, iconDroid, iconTelegramChannel, iconTelegramDiscussion, iconYoutube, textAppName, textDeveloper, textTelegramChannel, textTelegramDiscussion, textVersion, textYoutube);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when about_app was found but a later view was missing. Copies that
            // later id into id for the message.
            id = laterId;
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if every view but card_youtube exists, laterId holds card_youtube when the
        // chain breaks, id takes that value, and the message names card_youtube.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
