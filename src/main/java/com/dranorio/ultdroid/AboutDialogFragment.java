/*
 * Shows a full-screen dialog over a blurred capture of the activity behind it, with three cards
 * that each open an external page. onCreateView inflates the layout fully transparent, gives every
 * card one shared click listener and posts a blur of the activity's content view. When the
 * asynchronous blur returns, the bitmap fills the background image and both background and content
 * fade in over 300 ms. A card click reaches onCardClick through dispatchCardClick; onCardClick
 * maps the clicked view to its link and passes it to openLink. onStart stretches the window and
 * clears its background so the blur shows through.
 */
package com.dranorio.ultdroid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import jp.wasabeef.blurry.Blurry;

public class AboutDialogFragment extends DialogFragment {
    private static final String YOUTUBE_LINK = "https://www.youtube.com/@examplechannel";
    private static final String TELEGRAM_CHANNEL_LINK = "https://t.me/example_channel";
    private static final String TELEGRAM_DISCUSSION_LINK = "https://t.me/example_chat";

    private CardView cardYoutube, cardTelegramChannel, cardTelegramDiscussion;

    public AboutDialogFragment() {
        // The style is set in the constructor so it is in place before the dialog window is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about, container, false);

        // Hide content initially for seamless transition
        view.setAlpha(0f);

        // Initialize UI components
        cardYoutube = view.findViewById(R.id.card_youtube);
        cardTelegramChannel = view.findViewById(R.id.card_telegram_channel);
        cardTelegramDiscussion = view.findViewById(R.id.card_telegram_discussion);

        // Set click listeners
        final android.view.View.OnClickListener clickListener = new DispatchingClickListener(this, 1);
        cardYoutube.setOnClickListener(clickListener);
        cardTelegramChannel.setOnClickListener(clickListener);
        cardTelegramDiscussion.setOnClickListener(clickListener);

        // Find blur background view
        ImageView blurBackground = view.findViewById(R.id.blur_background);

        // Capture screenshot and apply blur asynchronously
        View rootView = requireActivity().findViewById(android.R.id.content);
        // Posting waits until the activity's content view has finished its pending layout, so the
        // capture has a real size; the runnable may run after the dialog is gone, which
        // applyBlurBackground checks.
        rootView.post(() -> applyBlurBackground(rootView, blurBackground, view));

        return view;
    }

    /**
     * Static entry point the shared listener uses to reach the private onCardClick.
     */
    static void dispatchCardClick(AboutDialogFragment fragment, View v) { fragment.onCardClick(v); }

    private void onCardClick(View v) {
        String link = null;
        // Views are compared by reference, so only the three card instances held in the fields
        // match; any other view leaves link null and nothing opens.
        if (v == cardYoutube) {
            link = YOUTUBE_LINK;
        } else if (v == cardTelegramChannel) {
            link = TELEGRAM_CHANNEL_LINK;
        } else if (v == cardTelegramDiscussion) {
            link = TELEGRAM_DISCUSSION_LINK;
        }

        if (link != null) {
            openLink(link);
        }
    }

    private void fadeInBlurredBackground(ImageView blurBackground, View content, Bitmap blurred) {
        // The dialog may have been dismissed while the blur ran.
        if (!isAdded()) return;
        // Set blurred bitmap
        blurBackground.setImageDrawable(new BitmapDrawable(getResources(), blurred));
        blurBackground.setVisibility(View.VISIBLE);

        // Fade in blurred background
        blurBackground.setAlpha(0f);
        blurBackground.animate()
                .alpha(1f)
                .setDuration(300)
                .start();

        // Fade in content
        content.animate()
                .alpha(1f)
                .setDuration(300)
                .start();
    }

    private void applyBlurBackground(View rootView, ImageView blurBackground, View dialogContent) {
        // Stops the posted runnable if the fragment was detached in the meantime, since
        // requireContext would then throw.
        if (!isAdded()) return;
        // Radius 10 sets the blur strength and sampling 6 scales the capture down before blurring;
        // async() keeps the work off the main thread and getAsync hands the bitmap to the
        // callback.
        Blurry.with(requireContext())
                .radius(10)
                .sampling(6)
                .async()
                .capture(rootView)
                .getAsync(bitmap -> fadeInBlurredBackground(blurBackground, dialogContent, bitmap));
    }

    private void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The activity is started only when some app can handle the view intent, because
        // startActivity would otherwise throw ActivityNotFoundException; with no handler the tap
        // does nothing.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog is shown, which is why the window is set
        // up here and not in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // Remove solid background to show blurred content
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status and navigation bars,
            // so the blur covers the whole display.
            getDialog().getWindow().setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the card references releases the destroyed view hierarchy; onCreateView assigns
        // them again next time.
        cardYoutube = null;
        cardTelegramChannel = null;
        cardTelegramDiscussion = null;
    }
}
