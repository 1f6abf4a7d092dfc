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
 * View binding for the about layout. bind fills every field and rejects the layout if any listed
 * view is absent, so callers can use each field without null checks.
 */
public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final TextView aboutApp;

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
     * Same object as aboutFragmentRoot, because bind passes the inflated root for both.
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
     * Inflates with no parent, so the root element's layout_ attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false so the call returns the layout's own root.
        // Attaching through inflate would return the parent instead, and bind would then search
        // the wrong view.
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        // Attaching needs a non-null parent. Passing true with a null ViewGroup throws
        // NullPointerException here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional and many share a type, so a swapped pair of TextViews or CardViews
     * still compiles. The order must match bind's call exactly.
     */
    private ActivityAboutBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull View view, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = frameLayout;
        this.aboutApp = textView;
        this.aboutFragmentRoot = frameLayout2;
        this.appAbout = cardView;
        this.appInfoCard = cardView2;
        this.appTextAbout = textView2;
        this.blurBackground = imageView;
        this.cardTelegramChannel = cardView3;
        this.cardTelegramDiscussion = cardView4;
        this.cardYoutube = cardView5;
        this.darkOverlay = view;
        this.hintGoBack = textView3;
        this.iconDroid = imageView2;
        this.iconTelegramChannel = imageView3;
        this.iconTelegramDiscussion = imageView4;
        this.iconYoutube = imageView5;
        this.textAppName = textView4;
        this.textDeveloper = textView5;
        this.textTelegramChannel = textView6;
        this.textTelegramDiscussion = textView7;
        this.textVersion = textView8;
        this.textYoutube = textView9;
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // i holds the id reported on failure. It starts at about_app so a miss on that first
        // lookup is named correctly.
        int i = R.id.about_app;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.about_app);
        if (textView != null) {
            // The root is cast rather than looked up. If the layout root is not a FrameLayout this
            // throws ClassCastException, not the missing-view error.
            FrameLayout frameLayout = (FrameLayout) view;
            // Each step records its id before searching, so the error names the first absent view.
            // For example, it names text_version when all earlier views are found.
            int i2 = R.id.app_about;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.app_about);
            if (cardView != null) {
                i2 = R.id.app_info_card;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.app_info_card);
                if (cardView2 != null) {
                    i2 = R.id.app_text_about;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.app_text_about);
                    if (textView2 != null) {
                        i2 = R.id.blur_background;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.blur_background);
                        if (imageView != null) {
                            i2 = R.id.card_telegram_channel;
                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.card_telegram_channel);
                            if (cardView3 != null) {
                                i2 = R.id.card_telegram_discussion;
                                CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, R.id.card_telegram_discussion);
                                if (cardView4 != null) {
                                    i2 = R.id.card_youtube;
                                    CardView cardView5 = (CardView) ViewBindings.findChildViewById(view, R.id.card_youtube);
                                    if (cardView5 != null) {
                                        i2 = R.id.dark_overlay;
                                        // Not cast, so the overlay may be any widget type.
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dark_overlay);
                                        if (findChildViewById != null) {
                                            i2 = R.id.hint_goBack;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.hint_goBack);
                                            if (textView3 != null) {
                                                i2 = R.id.icon_droid;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_droid);
                                                if (imageView2 != null) {
                                                    i2 = R.id.icon_telegram_channel;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_telegram_channel);
                                                    if (imageView3 != null) {
                                                        i2 = R.id.icon_telegram_discussion;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_telegram_discussion);
                                                        if (imageView4 != null) {
                                                            i2 = R.id.icon_youtube;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_youtube);
                                                            if (imageView5 != null) {
                                                                i2 = R.id.text_app_name;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_app_name);
                                                                if (textView4 != null) {
                                                                    i2 = R.id.text_developer;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_developer);
                                                                    if (textView5 != null) {
                                                                        i2 = R.id.text_telegram_channel;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_telegram_channel);
                                                                        if (textView6 != null) {
                                                                            i2 = R.id.text_telegram_discussion;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.text_telegram_discussion);
                                                                            if (textView7 != null) {
                                                                                i2 = R.id.text_version;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.text_version);
                                                                                if (textView8 != null) {
                                                                                    i2 = R.id.text_youtube;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.text_youtube);
                                                                                    if (textView9 != null) {
                                                                                        // The root fills two slots, rootView and
                                                                                        // aboutFragmentRoot.
                                                                                        return new ActivityAboutBinding(frameLayout, textView, frameLayout, cardView, cardView2, textView2, imageView, cardView3, cardView4, cardView5, findChildViewById, textView3, imageView2, imageView3, imageView4, imageView5, textView4, textView5, textView6, textView7, textView8, textView9);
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
            // later id into i for the message.
            i = i2;
        }
        // Lookup failures are reported as NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
