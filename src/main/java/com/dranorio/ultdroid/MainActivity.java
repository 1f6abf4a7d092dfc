/*
 * Sets up the main screen and then reacts to Shizuku's binder events. Binder arrival, binder death
 * and permission results all end in the app-bar status text, and a missing binder or permission
 * opens a modal dialog. Each dialog is shown above a blurred copy of the screen, and its buttons
 * and show and dismiss callbacks reach the static handlers at the bottom through small listener
 * classes carrying a kind number. The three Shizuku listeners are registered in onCreate and
 * removed in onDestroy with the same instances. Separately, a notification is posted whose buttons
 * broadcast preset actions to StopReceiver.
 */
package com.dranorio.ultdroid;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dranorio.ultdroid.databinding.ActivityMainBinding;
import com.dranorio.ultdroid.databinding.DialogInstallShizukuBinding;
import com.dranorio.ultdroid.databinding.DialogShizukuPermissionBinding;

import jp.wasabeef.blurry.Blurry;
import rikka.shizuku.Shizuku;

/**
 * The only activity. It hosts the navigation graph (the nav host fragment sits in the layout),
 * follows the Shizuku binder and posts the quick-action notification. Dialog kind 0 is the
 * Shizuku permission dialog and kind 1 the install dialog, in every dispatch class it builds.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Passed to Shizuku.requestPermission. The result listener never compares it, so a result for
     * any request code updates the status the same way.
     */
    private static final int SHIZUKU_PERMISSION_REQUEST_CODE = 1000;
    /**
     * Lets onRequestPermissionsResult tell the notification request apart from any other runtime
     * permission result.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1001;
    /**
     * DashboardFragment's exit card cancels this id.
     */
    static final int NOTIFICATION_ID = 1;
    /**
     * showNotification creates this channel on every call. Creating a channel whose id already
     * exists does not add a second one.
     */
    private static final String CHANNEL_ID = "ultdroid_quick_actions";
    private static final String SHIZUKU_STORE_LINK = "https://play.google.com/store/apps/details?id=moe.shizuku.privileged.api";

    /**
     * Set in onCreate before anything reads it. The status text and the app-bar views are all
     * reached through it.
     */
    private ActivityMainBinding binding;

    /**
     * The method references are held in fields because removal matches the registered instance. A
     * fresh this::onBinderReceived written in onDestroy would be a different object and would
     * leave the listener registered.
     */
    private final Shizuku.OnBinderReceivedListener binderReceivedListener = this::onBinderReceived;
    private final Shizuku.OnBinderDeadListener binderDeadListener = this::onBinderDead;
    private final Shizuku.OnRequestPermissionResultListener permissionResultListener = this::onShizukuPermissionResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        binding.appBarMain.fab.setOnClickListener(new MainActivityClickListener(this, 0));
        binding.appBarMain.buttonAbout.setOnClickListener(new MainActivityClickListener(this, 1));

        // The sticky listener runs at once when the binder is already there, and that runs the
        // permission check.
        Shizuku.addBinderReceivedListenerSticky(binderReceivedListener);
        Shizuku.addBinderDeadListener(binderDeadListener);
        Shizuku.addRequestPermissionResultListener(permissionResultListener);
        // Without a binder the sticky listener has not fired, so the check runs here and shows the
        // install dialog. With a binder, the listener has already run the check, and it is not
        // repeated.
        if (!Shizuku.pingBinder()) {
            checkShizukuPermission();
        }

        // The runtime notification permission exists only from API 33. Below that the request is
        // skipped and the post below goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
        // Runs whether or not the request above has been answered. The request is asynchronous, so
        // on a first launch this post happens before the user's choice.
        showNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Shizuku.removeBinderReceivedListener(binderReceivedListener);
        Shizuku.removeBinderDeadListener(binderDeadListener);
        Shizuku.removeRequestPermissionResultListener(permissionResultListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The notification posted before the grant was dropped, so it is posted again.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showNotification();
        }
    }

    private void onBinderReceived() {
        // The holder gets the live binder here and is reset to null in onBinderDead, so after a
        // death it stays null until the next binder arrives.
        binder.BinderHolder.binder = Shizuku.getBinder();
        checkShizukuPermission();
    }

    private void onBinderDead() {
        binder.BinderHolder.binder = null;
        // Only the status changes here. No install dialog appears until a later check runs.
        setBinderStatus("Shizuku is not running", R.drawable.ic_before_shizuku_activation);
    }

    private void onShizukuPermissionResult(int requestCode, int grantResult) {
        // A denial only sets the status back to the before-activation icon and reopens no dialog.
        // Asking again needs another call to checkShizukuPermission.
        boolean granted = grantResult == PackageManager.PERMISSION_GRANTED;
        setBinderStatus(granted ? "Shizuku permission granted" : "Shizuku permission denied",
                granted ? R.drawable.ic_after_shizuku_activation : R.drawable.ic_before_shizuku_activation);
    }

    /**
     * No binder asks to install Shizuku; a binder without permission asks for the permission.
     */
    private void checkShizukuPermission() {
        // The branch order matters. The permission is queried only after the ping shows a live
        // binder, and every branch sets the status before any dialog opens.
        if (!Shizuku.pingBinder()) {
            setBinderStatus("Shizuku is not running", R.drawable.ic_before_shizuku_activation);
            showInstallDialog();
        } else if (Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
            setBinderStatus("Shizuku permission not granted", R.drawable.ic_before_shizuku_activation);
            showPermissionDialog();
        } else {
            setBinderStatus("Shizuku permission granted", R.drawable.ic_after_shizuku_activation);
        }
    }

    private void setBinderStatus(String status, int icon) {
        // The icon goes in the start slot, and the three zeros clear the top, end and bottom
        // drawables.
        binding.appBarMain.binderStatusAppbartext.setText(status);
        binding.appBarMain.binderStatusAppbartext.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    private void showPermissionDialog() {
        DialogShizukuPermissionBinding dialogBinding = DialogShizukuPermissionBinding.inflate(getLayoutInflater());
        // Not cancelable, so back or an outside tap cannot close it. Only its buttons dismiss it,
        // and dismissing also runs the listener that fades the blur out.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        // Ids 0 and 1 select the grant and cancel handlers in MainActivityDialogClickListener. The
        // dialog itself is passed so each handler can dismiss it.
        dialogBinding.buttonGrant.setOnClickListener(new MainActivityDialogClickListener(this, dialog, 0));
        dialogBinding.buttonCancel.setOnClickListener(new MainActivityDialogClickListener(this, dialog, 1));
        showBlurredDialog(dialog, 0);
    }

    private void showInstallDialog() {
        DialogInstallShizukuBinding dialogBinding = DialogInstallShizukuBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        // Ids 2 and 3 select the install and cancel-install handlers.
        dialogBinding.buttonInstall.setOnClickListener(new MainActivityDialogClickListener(this, dialog, 2));
        dialogBinding.buttonCancelInstall.setOnClickListener(new MainActivityDialogClickListener(this, dialog, 3));
        showBlurredDialog(dialog, 1);
    }

    /**
     * Lays a transparent overlay over the whole window, fills it with a blur of the screen once
     * the overlay is attached, and shows the dialog above it. The overlay fades out on dismiss.
     */
    private void showBlurredDialog(AlertDialog dialog, int kind) {
        // The overlay is added to the decor view, so it covers all activity content. The dialog
        // draws in its own window and stays above the overlay.
        View rootView = getWindow().getDecorView();
        ImageView overlayView = new ImageView(this);
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts invisible, so nothing shows until the blurred bitmap is set and faded in.
        overlayView.setAlpha(0f);
        ((ViewGroup) rootView).addView(overlayView);
        // Posted so the capture runs after the overlay is attached and laid out. The overlay is
        // still at alpha 0 then, so the capture shows the screen beneath it. Blurry blurs a copy
        // downsampled by 6 with radius 10, off the main thread, then hands the bitmap to the
        // callback's done method.
        rootView.post(() -> Blurry.with(this).radius(10).sampling(6).async().capture(rootView)
                .getAsync(new MainActivityBlurCallback(this, overlayView, kind)::done));

        // Both listeners are set before show() so the show callback, which styles the window, is
        // not missed.
        dialog.setOnShowListener(new DialogShowListener(this, kind));
        dialog.setOnDismissListener(new DialogDismissListener(this, overlayView, rootView, kind));
        dialog.show();
    }

    private void fadeInBlurredImage(ImageView overlayView, Bitmap bitmap) {
        overlayView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        // 350 ms is the same duration as the fade-out in animateOutOverlay, so both blur
        // transitions take equal time.
        overlayView.animate().alpha(1f).setDuration(350).start();
    }

    /**
     * Transparent window, as wide as the screen less the dialog margin on each side.
     */
    private void styleDialogWindow(DialogInterface dialogInterface) {
        // When the dialog has no window, the styling is skipped and the dialog keeps its default
        // background and size.
        Window window = ((AlertDialog) dialogInterface).getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int margin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            // Example: on a 1080-pixel-wide display with a 24-pixel margin, the width is 1080 - 2
            // × 24 = 1032 pixels, and the height follows the content.
            window.setLayout(getResources().getDisplayMetrics().widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The overlay stays attached until the 350 ms fade ends. The end action then gets the root
     * view, the overlay and the kind.
     */
    private static void animateOutOverlay(ImageView overlayView, View rootView, int kind) {
        overlayView.animate().alpha(0f).setDuration(350)
                .withEndAction(new MainActivityImageRunnable(rootView, overlayView, kind)).start();
    }

    /**
     * Posts notification 1: a custom view whose buttons send StopReceiver its four actions.
     */
    private void showNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Quick actions", NotificationManager.IMPORTANCE_LOW));
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.custom_notification);
        // The stop action is a literal here, while the three presets come from DashboardFragment
        // constants. The receiver must match these exact action strings.
        views.setOnClickPendingIntent(R.id.notification_button, receiverIntent("ACTION_STOP_APP"));
        views.setOnClickPendingIntent(R.id.performance_button, receiverIntent(DashboardFragment.ACTION_PERFORMANCE_PRESET));
        views.setOnClickPendingIntent(R.id.battery_saver_button, receiverIntent(DashboardFragment.ACTION_BATTERY_SAVER_PRESET));
        views.setOnClickPendingIntent(R.id.balanced_button, receiverIntent(DashboardFragment.ACTION_BALANCED_PRESET));
        // NOTIFICATION_ID is fixed, so each call replaces the earlier notification instead of
        // adding another.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setCustomContentView(views)
                .build());
    }

    private PendingIntent receiverIntent(String action) {
        // The explicit component means only StopReceiver gets the broadcast. The action alone
        // tells the four buttons apart.
        Intent intent = new Intent(this, StopReceiver.class).setAction(action);
        // All four buttons share request code 0, but PendingIntent matching compares the intent's
        // action, so each keeps its own PendingIntent. From API 31 a mutability flag is required,
        // and this one is immutable.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Both blur callbacks run the same fade. The kind only decides which of these two entry points
     * the callback class calls.
     */
    static void showPermissionBlurBackground(MainActivity activity, ImageView overlayView, Bitmap bitmap) {
        activity.fadeInBlurredImage(overlayView, bitmap);
    }

    static void showInstallBlurBackground(MainActivity activity, ImageView overlayView, Bitmap bitmap) {
        activity.fadeInBlurredImage(overlayView, bitmap);
    }

    /**
     * Re-runs the full check. Depending on the binder and permission state, it opens the install
     * or permission dialog again or just refreshes the status.
     */
    static void onPermissionButtonClick(MainActivity activity, View view) {
        activity.checkShizukuPermission();
    }

    /**
     * The tag names this fragment in the support fragment manager.
     */
    static void showAboutDialog(MainActivity activity, View view) {
        new AboutDialogFragment().show(activity.getSupportFragmentManager(), "AboutDialogFragment");
    }

    /**
     * Grant, in the permission dialog.
     */
    static void onGrantPermissionClick(MainActivity activity, AlertDialog dialog, View view) {
        // The request is asynchronous. Its answer arrives in onShizukuPermissionResult, and the
        // dialog closes at once without waiting for it.
        Shizuku.requestPermission(SHIZUKU_PERMISSION_REQUEST_CODE);
        dialog.dismiss();
    }

    /**
     * Cancel, in the permission dialog.
     */
    static void onCancelPermissionClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Install, in the install dialog: opens Shizuku's store page when something can show it.
     */
    static void onInstallShizukuClick(MainActivity activity, AlertDialog dialog, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SHIZUKU_STORE_LINK));
        // resolveActivity returns null when no installed app handles the link. Then nothing
        // starts, but the dialog still closes.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        dialog.dismiss();
    }

    /**
     * Cancel, in the install dialog.
     */
    static void onCancelInstallClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same body as removeInstallBlurOverlay. Both undo the addView done in showBlurredDialog.
     */
    static void removePermissionBlurOverlay(View rootView, ImageView overlayView) {
        ((ViewGroup) rootView).removeView(overlayView);
    }

    static void removeInstallBlurOverlay(View rootView, ImageView overlayView) {
        ((ViewGroup) rootView).removeView(overlayView);
    }

    /**
     * Runs once the dialog is shown and its window exists, which is when the background and width
     * from styleDialogWindow can take effect.
     */
    static void onPermissionDialogShown(MainActivity activity, DialogInterface dialogInterface) {
        activity.styleDialogWindow(dialogInterface);
    }

    static void onInstallDialogShown(MainActivity activity, DialogInterface dialogInterface) {
        activity.styleDialogWindow(dialogInterface);
    }

    /**
     * Every way the dialog closes goes through dismiss and so through here. The kind passed on is
     * fixed for each dialog.
     */
    static void onPermissionDialogDismissed(MainActivity activity, ImageView overlayView, View rootView, DialogInterface dialogInterface) {
        animateOutOverlay(overlayView, rootView, 0);
    }

    static void onInstallDialogDismissed(MainActivity activity, ImageView overlayView, View rootView, DialogInterface dialogInterface) {
        animateOutOverlay(overlayView, rootView, 1);
    }
}
