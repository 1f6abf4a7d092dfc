/*
 * Runs one Robolectric test that inflates each screen, dialog and item layout through a themed
 * inflater and lets the generated bindings check their own views. Layouts without a binding are
 * checked through find. The test then applies the notification layout through RemoteViews and
 * parses the navigation graph, comparing its start destination and each destination's class. Any
 * missing id, wrong view type or failed inflation fails this single test, and find's messages name
 * the resource.
 */
package com.dranorio.ultdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.dranorio.ultdroid.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen and dialog layout inflates under the app theme with the views its code looks up:
 * a binding's bind() throws when one of its views is missing or of another type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeLooksUp() {
        // Wrapping the context in the app theme lets the theme attributes and styled widgets in
        // the layouts resolve as they do in the activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UltDroid);
        // Cloned so the factory set below applies to this private copy, not to the inflater the
        // context hands out.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // A FragmentContainerView naming a fragment inflates only inside a FragmentActivity, so
        // the nav host stands here as a FrameLayout with the same id.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // Returning null for every other tag hands creation back to the inflater's normal
                // path. The FrameLayout is built from the same attrs, so it keeps the id.
                return name.equals("androidx.fragment.app.FragmentContainerView") ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // The one-argument callback has no parent and routes to the same check.
                return onCreateView(null, name, c, attrs);
            }
        });
        // The parent only supplies layout parameters. attachToRoot is false throughout, so nothing
        // is added to it.
        FrameLayout parent = new FrameLayout(context);

        // The results are mostly discarded because a failing bind throws during inflate itself.
        ActivityAboutBinding.inflate(inflater, parent, false);
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater, parent, false);
        // Confirms that the FrameLayout built for the container tag still carries the nav host id
        // inside the fragment container.
        assertNotNull(main.fragmentContainer.findViewById(R.id.nav_host_fragment_content_main));
        AppBarMainBinding.inflate(inflater, parent, false);
        DialogCustomTitleExcludeAppsBinding.inflate(inflater, parent, false);
        DialogDriverSelectionBinding.inflate(inflater, parent, false);
        DialogExitWarningBinding.inflate(inflater, parent, false);
        DialogForceStopProgressBinding.inflate(inflater, parent, false);
        DialogGameRemovalConfirmationBinding.inflate(inflater, parent, false);
        DialogInstallShizukuBinding.inflate(inflater, parent, false);
        DialogLogcatControlBinding.inflate(inflater, parent, false);
        DialogLogcatToggleProgressBinding.inflate(inflater, parent, false);
        DialogOptimizationProgressBinding.inflate(inflater, parent, false);
        DialogPerfectdensityBinding.inflate(inflater, parent, false);
        DialogPreloadConfirmationBinding.inflate(inflater, parent, false);
        DialogRunCommandsPackagesBinding.inflate(inflater, parent, false);
        DialogShizukuPermissionBinding.inflate(inflater, parent, false);
        FragmentBatterySaverBinding.inflate(inflater, parent, false);
        FragmentCacheCleanerBinding.inflate(inflater, parent, false);
        FragmentChangeRendererBinding.inflate(inflater, parent, false);
        FragmentChangeResolutionBinding.inflate(inflater, parent, false);
        FragmentCommandManagerBinding.inflate(inflater, parent, false);
        FragmentDashboardBinding.inflate(inflater, parent, false);
        FragmentDriverChangerBinding.inflate(inflater, parent, false);
        FragmentExtrasBinding.inflate(inflater, parent, false);
        FragmentForceStopAppsBinding.inflate(inflater, parent, false);
        FragmentHowEverythingWorksBinding.inflate(inflater, parent, false);
        FragmentManageGamesBinding.inflate(inflater, parent, false);
        FragmentOptimizeGamesBinding.inflate(inflater, parent, false);
        FragmentPreloaderBinding.inflate(inflater, parent, false);
        FragmentRunShellCommandsBinding.inflate(inflater, parent, false);
        ItemCommandOutputBinding.inflate(inflater, parent, false);
        NavHeaderMainBinding.inflate(inflater, parent, false);
        SpinnerItemBinding.inflate(inflater, parent, false);
        SpinnerTextItemBinding.inflate(inflater, parent, false);
        SpinnerTextItemIntervalBinding.inflate(inflater, parent, false);

        // Layouts without a binding: the ids and types their code looks up.
        View v = inflater.inflate(R.layout.app_item, parent, false);
        // Both item layouts must carry app_name and app_icon with these types; app_item_driver
        // adds app_driver.
        find(v, R.id.app_name, TextView.class);
        find(v, R.id.app_icon, ImageView.class);
        v = inflater.inflate(R.layout.app_item_driver, parent, false);
        find(v, R.id.app_name, TextView.class);
        find(v, R.id.app_icon, ImageView.class);
        find(v, R.id.app_driver, TextView.class);
        find(inflater.inflate(R.layout.commandmanager_item, parent, false), R.id.textitem, TextView.class);
        // View.class only proves the id exists, because the factory builds the container tag as a
        // FrameLayout.
        find(inflater.inflate(R.layout.content_main, parent, false), R.id.nav_host_fragment_content_main, View.class);
        v = inflater.inflate(R.layout.dialog_auto_kill_interval, parent, false);
        // Each of the four interval buttons must exist and be a Button.
        for (int id : new int[]{R.id.btn_interval_1min, R.id.btn_interval_3min, R.id.btn_interval_5min, R.id.btn_interval_10min}) {
            find(v, id, Button.class);
        }
        v = inflater.inflate(R.layout.dialog_confirm_remove_command, parent, false);
        find(v, R.id.button_remove, Button.class);
        find(v, R.id.button_keep, Button.class);
        find(v, R.id.textview_command, TextView.class);
        v = inflater.inflate(R.layout.dialog_custom_title, parent, false);
        find(v, R.id.search_view, SearchView.class);
        find(v, R.id.list_view, ListView.class);
        v = inflater.inflate(R.layout.fragment_performance, parent, false);
        // Each row holds one option's card, image and inner layout ids, checked as CardView,
        // ImageView and LinearLayout in that order. The eight rows cover options 1 to 8.
        int[][] options = {
                {R.id.card_perf_option1, R.id.image_perf_option1, R.id.linear_layout_perf_option1},
                {R.id.card_perf_option2, R.id.image_perf_option2, R.id.linear_layout_perf_option2},
                {R.id.card_perf_option3, R.id.image_perf_option3, R.id.linear_layout_perf_option3},
                {R.id.card_perf_option4, R.id.image_perf_option4, R.id.linear_layout_perf_option4},
                {R.id.card_perf_option5, R.id.image_perf_option5, R.id.linear_layout_perf_option5},
                {R.id.card_perf_option6, R.id.image_perf_option6, R.id.linear_layout_perf_option6},
                {R.id.card_perf_option7, R.id.image_perf_option7, R.id.linear_layout_perf_option7},
                {R.id.card_perf_option8, R.id.image_perf_option8, R.id.linear_layout_perf_option8}};
        for (int[] option : options) {
            find(v, option[0], CardView.class);
            find(v, option[1], ImageView.class);
            find(v, option[2], LinearLayout.class);
        }
        // Then come the optimize button and two text views that sit outside the option cards.
        find(v, R.id.button_perf_optimize, Button.class);
        find(v, R.id.commandOutputPerf, TextView.class);
        find(v, R.id.hint_performance, TextView.class);

        // The notification's layout must be one RemoteViews accepts.
        View notification = new RemoteViews(context.getPackageName(), R.layout.custom_notification).apply(context, parent);
        // All six are checked as TextView. Button extends TextView, so a button passes this check
        // too.
        for (int id : new int[]{R.id.notification_title, R.id.notification_text, R.id.notification_button,
                R.id.performance_button, R.id.battery_saver_button, R.id.balanced_button}) {
            find(notification, id, TextView.class);
        }

        // The navigation graph: dashboard first, every destination named by its fragment class.
        NavigatorProvider provider = new NavigatorProvider();
        // NavInflater needs a navigator for each element type in the graph: the graph navigator
        // for the root and the fragment navigator for its destinations.
        provider.addNavigator(new NavGraphNavigator(provider));
        // No fragment manager or container is given because the graph is only parsed, never
        // navigated.
        provider.addNavigator(new FragmentNavigator(context, null, 0));
        NavGraph graph = new NavInflater(context, provider).inflate(
                context.getResources().getIdentifier("mobile_navigation", "xml", context.getPackageName()));
        assertEquals(R.id.dashboardFragment, graph.getStartDestination());
        // ids and classes are parallel arrays of fifteen entries, and ids[i] must pair with
        // classes[i]. Adding a destination means adding to both at the same index.
        int[] ids = {R.id.dashboardFragment, R.id.nav_extras, R.id.nav_how_everything_works, R.id.nav_change_resolution,
                R.id.nav_change_renderer, R.id.nav_change_driver, R.id.nav_preloader, R.id.nav_force_stop_apps,
                R.id.nav_command_manager, R.id.nav_run_shell_commands, R.id.nav_optimize_games, R.id.nav_manage_games,
                R.id.nav_performance, R.id.nav_battery_saver, R.id.nav_cache_cleaner};
        String[] classes = {"DashboardFragment", "ExtrasFragment", "HowEverythingWorksFragment",
                "ChangeResolutionFragment", "ChangeRendererFragment", "DriverChangerFragment", "PreloaderFragment",
                "ForceStopAppsFragment", "CommandManagerFragment", "RunShellCommands", "OptimizeGamesFragment",
                "ManageGamesFragment", "PerformanceFragment", "BatterySaverFragment", "CacheCleanerFragment"};
        for (int i = 0; i < ids.length; i++) {
            // A missing id makes findNode return null, so the next line throws. A destination that
            // is not a fragment destination fails the cast.
            FragmentNavigator.Destination node = (FragmentNavigator.Destination) graph.findNode(ids[i]);
            // Example: at index 0 the dashboard node must name
            // com.dranorio.ultdroid.DashboardFragment.
            assertEquals("com.dranorio.ultdroid." + classes[i], node.getClassName());
        }
    }

    /**
     * Asserts non-null before isInstance, so a missing view fails with its resource name instead
     * of a NullPointerException. The type failure message also gives the actual class.
     */
    private static void find(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceName(id), view);
        assertTrue(root.getResources().getResourceName(id) + " is " + view.getClass(), type.isInstance(view));
    }
}
