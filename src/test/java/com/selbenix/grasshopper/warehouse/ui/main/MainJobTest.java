/*
 * Drives the logged-in main screen under Robolectric: navigating to each screen from the drawer,
 * the camera-flash switch in the drawer menu, and the toolbar's scan and search actions. Each test
 * logs in through AppRun and works against the server state that ServerJobTest provides.
 * openFromDrawer opens the drawer, finds the menu row by walking the NavigationView's view tree
 * with drawerItem, and clicks it. It is public and static, so callers outside this class can use
 * it. assertShows checks both the fragment in the container and the action bar title, so a
 * navigation check fails if either one does not follow the click.
 */
package com.selbenix.grasshopper.warehouse.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.freight.FreightFragment;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.HomeDeliveryFragment;
import com.selbenix.grasshopper.warehouse.ui.order.pending_order.PendingOrdersFragment;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.profile.ProfileFragment;
import com.selbenix.grasshopper.warehouse.ui.profile.SettingsFragment;
import com.selbenix.grasshopper.warehouse.ui.warehouse.WarehouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer of the main screen, its camera-flash switch and the toolbar's actions. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest extends ServerJobTest {

    /** Opens the drawer and clicks the item with the given id. */
    public static void openFromDrawer(Activity main, int itemId) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Idling the main looper runs queued work, such as the drawer's layout, before the search.
        // Without it the rows might not exist yet, drawerItem would return null and the click
        // below would throw.
        shadowOf(Looper.getMainLooper()).idle();
        View item = drawerItem(main.findViewById(R.id.navigation_view), itemId);
        // The click goes through the row view's own listener, as a tap would, rather than calling
        // the selection callback directly.
        item.performClick();
        // Idling again lets work queued by the selection, such as a fragment transaction, finish
        // before the caller asserts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the NavigationMenuItemView whose menu item has the
     * given id. It returns the first match in child order, or null when nothing matches.
     */
    private static View drawerItem(View view, int itemId) {
        if (view instanceof NavigationMenuItemView
                && ((NavigationMenuItemView) view).getItemData().getItemId() == itemId) {
            return view;
        }
        // A view that is not a group ends its branch. A group is searched child by child, and the
        // first non-null result stops the loop.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = drawerItem(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * shown is null when no fragment is attached, and then getClass throws a NullPointerException
     * instead of failing the assertion. The title is compared as text against the string resource.
     */
    private static void assertShows(MainActivity main, Class<? extends Fragment> screen, int title) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(screen, shown.getClass());
        assertEquals(main.getString(title), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerOpensEachScreenWithItsTitle() throws Exception {
        MainActivity main = AppRun.logIn("alice", "alice123");
        // Right after login, freight is expected to be the screen already shown.
        assertShows(main, FreightFragment.class, R.string.line_haul_freight);

        // Each row pairs a drawer item id with its expected title resource. types holds the
        // expected fragment class at the same index, so both arrays must keep the same length and
        // order. Freight comes last, which also checks going back to the first screen.
        int[][] screens = {
                {R.id.navigation_pre_inspection, R.string.pending_orders_title},
                {R.id.navigation_warehouse, R.string.menu_warehouse},
                {R.id.navigation_home_delivery, R.string.menu_home_delivery},
                {R.id.navigation_account, R.string.profile_title},
                {R.id.navigation_settings, R.string.settings},
                {R.id.navigation_freight, R.string.line_haul_freight},
        };
        Class<?>[] types = {PendingOrdersFragment.class, WarehouseFragment.class, HomeDeliveryFragment.class,
                ProfileFragment.class, SettingsFragment.class, FreightFragment.class};
        for (int i = 0; i < screens.length; i++) {
            openFromDrawer(main, screens[i][0]);
            // asSubclass turns the Class<?> back into a Fragment class and throws
            // ClassCastException if a non-fragment class is put into types.
            assertShows(main, types[i].asSubclass(Fragment.class), screens[i][1]);
            // The clicked item must also become the drawer's checked item, not just swap the
            // fragment.
            assertEquals(screens[i][0], drawer(main).getCheckedItem().getItemId());
        }
    }

    @Test
    public void cameraFlashSwitchPersists() throws Exception {
        MainActivity main = AppRun.logIn("alice", "alice123");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // One click is expected to turn the stored setting on, so the switch must start unchecked
        // in a fresh run.
        flashSwitch(main).performClick();
        assertTrue(App.getAppComponent().userInternalStorage().isCameraFlashEnabled());

        // A MainActivity built from scratch must restore the switch from storage, not from the
        // first activity's view state.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(flashSwitch(again).isChecked());
    }

    private static SwitchCompat flashSwitch(MainActivity main) {
        // The switch is the action view of the setting_camera_flash menu item, so it is reached
        // through the menu rather than by a view id.
        return (SwitchCompat) drawer(main).getMenu().findItem(R.id.setting_camera_flash).getActionView();
    }

    private static NavigationView drawer(MainActivity main) {
        return main.findViewById(R.id.navigation_view);
    }

    @Test
    public void toolbarOpensScanAndSearch() throws Exception {
        MainActivity main = AppRun.logIn("alice", "alice123");

        // clickMenuItem returns true only when the activity handled the item. The intent it
        // started is then taken from the shadow's queue.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_scan));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanOrderActivity.class.getName(), scan.getComponent().getClassName());
        // Building the started activity from the captured intent checks that the intent is enough
        // to set the screen up.
        Robolectric.buildActivity(ScanOrderActivity.class, scan).setup();

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        Robolectric.buildActivity(SearchOrderActivity.class, search).setup();
    }
}
