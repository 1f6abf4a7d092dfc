/*
 * Shows the about screen and turns a tap on one of its three link cards into a view intent.
 * onCreateView inflates the layout, finds the cards and gives them one shared listener. A tap
 * reaches the private onCardClick through the static dispatchCardClick; onCardClick picks the URL
 * and hands it to openLink. The card fields are set only between onCreateView and onDestroyView.
 */
package com.dranorio.ultdroid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * Inflates the same activity_about layout as AboutDialogFragment and opens the same three links,
 * but shows them in place with no blur.
 */
public class AboutFragment extends Fragment {
    private static final String YOUTUBE_LINK = "https://www.youtube.com/@examplechannel";
    private static final String TELEGRAM_CHANNEL_LINK = "https://t.me/example_channel";
    private static final String TELEGRAM_DISCUSSION_LINK = "https://t.me/example_chat";

    private CardView cardYoutube, cardTelegramChannel, cardTelegramDiscussion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_about, container, false);

        // Initialize UI components
        cardYoutube = view.findViewById(R.id.card_youtube);
        cardTelegramChannel = view.findViewById(R.id.card_telegram_channel);
        cardTelegramDiscussion = view.findViewById(R.id.card_telegram_discussion);

        // Set click listeners
        final android.view.View.OnClickListener clickListener = new DispatchingClickListener(this, 0);
        cardYoutube.setOnClickListener(clickListener);
        cardTelegramChannel.setOnClickListener(clickListener);
        cardTelegramDiscussion.setOnClickListener(clickListener);

        return view;
    }

    /**
     * Static entry that lets code outside the class reach the private click handler, with the
     * fragment passed in.
     */
    static void dispatchCardClick(AboutFragment fragment, View v) { fragment.onCardClick(v); }

    private void onCardClick(View v) {
        String link = null;
        // Cards are matched by identity, so a view that is not one of the three cards leaves link
        // null and nothing opens.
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

    private void openLink(String url) {
        // ACTION_VIEW with the parsed URL lets the system choose whichever installed app handles
        // that link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app can handle the URL; skipping
        // startActivity then avoids ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is destroyed here, so the card references are cleared and the
        // fragment stops holding those views.
        cardYoutube = null;
        cardTelegramChannel = null;
        cardTelegramDiscussion = null;
    }
}
