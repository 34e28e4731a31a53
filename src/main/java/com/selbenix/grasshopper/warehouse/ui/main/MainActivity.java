/*
 * Hosts the app's screens as fragments inside a navigation drawer, a toolbar and a single fragment
 * container. onCreate injects user storage, binds the views, and builds the drawer header and the
 * camera-flash switch. It then shows the freight screen on a fresh start and requests any missing
 * runtime permissions. Drawer selections go through navigate(int), which clears the back stack and
 * swaps in a top-level fragment, while child fragments call navigate(Fragment) to push a screen
 * onto the back stack. Both paths need fragments that implement NavigationChild, whose title
 * drives the toolbar, and new intents go to the current fragment.
 */
package com.selbenix.grasshopper.warehouse.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.ui.TouchActivity;
import com.selbenix.grasshopper.warehouse.ui.freight.FreightFragment;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.HomeDeliveryFragment;
import com.selbenix.grasshopper.warehouse.ui.order.pending_order.PendingOrdersFragment;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.profile.ProfileFragment;
import com.selbenix.grasshopper.warehouse.ui.profile.SettingsFragment;
import com.selbenix.grasshopper.warehouse.ui.warehouse.WarehouseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends TouchActivity implements NavigationHost {
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult;
     * results for any other code are ignored there.
     */
    private static final int PERMISSION_RETURN_CODE = 57856;
    /**
     * Permissions checked on every onCreate; those already granted are only logged, and the rest
     * are requested together.
     */
    private static final String PERMISSIONS[] = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Set by field injection in onCreate; it is package-private so the injector can assign it
     * directly.
     */
    @Inject
    UserInternalStorage userStorage;

    /**
     * Filled in by ButterKnife.bind after setContentView; package-private because the binding
     * class assigns these fields directly.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private View navigationViewHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before userStorage is read below for the user name and the flash
        // setting.
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Binding needs the layout to be set first, and setSupportActionBar below needs the bound
        // toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // The toggle links the toolbar's navigation button to the drawer; the two strings describe
        // the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Nothing here
            }
        };
        // Registered as a drawer listener so the toggle's icon follows the drawer as it opens and
        // closes.
        drawerLayout.addDrawerListener(drawerToggle);

        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        navigationView = drawerLayout.findViewById(R.id.navigation_view);
        navigationViewHeader = navigationView.inflateHeaderView(R.layout.drawer_header);
        TextView userName = navigationViewHeader.findViewById(R.id.username);
        userName.setText(userStorage.getName());

        // The menu is inflated here, so the flash item lookup that follows depends on this call
        // coming first.
        navigationView.inflateMenu(R.menu.menu_drawer);
        MenuItem actionMenuFlash = navigationView.getMenu().findItem(R.id.setting_camera_flash);
        SwitchCompat switchFlash = (SwitchCompat) actionMenuFlash.getActionView();
        Boolean flash = userStorage.isCameraFlashEnabled();
        // The switch starts unchecked and is set only when the stored value is true. Setting it
        // before the listener is attached keeps that first set from writing back to storage.
        if (flash) {
            switchFlash.setChecked(flash);
        }
        // Each toggle stores the new value at once.
        switchFlash.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            userStorage.setCameraFlashEnabled(isChecked);
            Timber.d("Camera flash " + (isChecked ? "enabled" : "disabled"));
        });

        // When the back stack changes, for example after Back pops a child screen, the toolbar
        // title is reset from the fragment now in the container, which must implement
        // NavigationChild.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                NavigationChild fragment = (NavigationChild) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                getSupportActionBar().setTitle(fragment.getTitle());
            }
        });

        // On a fresh start the container is empty and the freight screen is shown. After
        // recreation the fragment manager has restored the fragment, so only its title is applied
        // again.
        Fragment initial = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (initial == null) {
            navigate(R.id.navigation_freight);
        } else if (initial instanceof NavigationChild) {
            getSupportActionBar().setTitle(((NavigationChild) initial).getTitle());
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the item as selected, and navigate also checks it
                // explicitly.
                navigate(item.getItemId());
                drawerLayout.closeDrawers();
                return true;
            }
        });

        checkPermissions();
    }

    /**
     * Builds the list of permissions not yet granted and requests them in one call; if every
     * permission is granted, nothing is requested. For example, if only CAMERA and
     * ACCESS_FINE_LOCATION are missing, a two-element array is requested.
     */
    private void checkPermissions() {
        List<String> allNeededPermissions = new ArrayList<>();

        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allNeededPermissions.add(permission);
            } else {
                Timber.i("We already have permission [" + permission + "]");
            }
        }
        if (!allNeededPermissions.isEmpty()) {
            String[] permissionsToRequest = new String[allNeededPermissions.size()];
            allNeededPermissions.toArray(permissionsToRequest);
            ActivityCompat.requestPermissions(this, permissionsToRequest, PERMISSION_RETURN_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are only logged, so a denial does not change what the activity does; an empty
        // result array skips the logging.
        if (requestCode == PERMISSION_RETURN_CODE && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                Timber.i("Permission [" + permissions[i] + "] has" + (grantResults[i] != PackageManager.PERMISSION_GRANTED ? " not " : " ") + "granted");
            }
        }
    }

    /**
     * Maps a drawer item ID to a new top-level fragment, with PendingOrdersFragment built for the
     * PRE_INSPECTION status. An unknown ID leaves fragment null, so the current screen, the back
     * stack and the checked item stay as they are.
     */
    protected void navigate(@IdRes int id) {
        Fragment fragment = null;

        switch (id) {
            case R.id.navigation_freight:
                fragment = new FreightFragment();
                break;
            case R.id.navigation_pre_inspection:
                fragment = PendingOrdersFragment.newInstance(Status.PRE_INSPECTION);
                break;
            case R.id.navigation_warehouse:
                fragment = new WarehouseFragment();
                break;
            case R.id.navigation_home_delivery:
                fragment = new HomeDeliveryFragment();
                break;
            case R.id.navigation_account:
                fragment = new ProfileFragment();
                break;
            case R.id.navigation_settings:
                fragment = new SettingsFragment();
                break;
        }

        if (fragment != null) {
            // Every back-stack entry is dropped, and the destination replaces the container
            // without being stacked. Back then does not return to the previous drawer screen.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            navigate(fragment, false);
            // Keeps the drawer's highlighted item in step with the screen, also when navigation
            // did not come from a tap, such as the initial freight screen.
            navigationView.setCheckedItem(id);
        }
    }

    /**
     * Called by child fragments through NavigationHost; the new screen goes on the back stack, so
     * Back returns to the previous one.
     */
    @Override
    public void navigate(@NonNull Fragment fragment) {
        navigate(fragment, true);
    }

    /**
     * The fragment must implement NavigationChild, or the cast throws ClassCastException. Its tag
     * names both the fragment and the back-stack entry.
     */
    private void navigate(@NonNull Fragment fragment, boolean addToStack) {
        NavigationChild navFragment = (NavigationChild) fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, navFragment.getFragmentTag());
        if (addToStack) {
            transaction.addToBackStack(navFragment.getFragmentTag());
        }
        // commit is asynchronous, so the title set next changes before the fragment is actually
        // shown.
        transaction.commit();
        int titleResource = navFragment.getTitle();
        // A title of zero or less falls back to the app name; for example, getTitle() returning 0
        // shows R.string.app_name.
        getSupportActionBar().setTitle(titleResource > 0 ? titleResource : R.string.app_name);
    }

    public void toggleNavigationDrawer() {
        if (!drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.openDrawer(navigationView);
        } else {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Only LOCK_MODE_LOCKED_CLOSED counts as disabled, so a drawer locked open still reports as
     * enabled; only the left drawer is checked.
     */
    protected final boolean isDrawerEnabled() {
        return drawerLayout.getDrawerLockMode(Gravity.LEFT) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    protected final void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_UNDEFINED drops any lock set here and gives the drawer its default behaviour,
        // while disabling keeps it closed against swipes.
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNDEFINED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs once the saved state is restored, so the toolbar icon matches the
        // drawer's open or closed state.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the toolbar's home button first, and other items fall through to the
        // scan and search actions.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_scan:
                ScanOrderActivity.start(this);
                return true;
            case R.id.action_search:
                startActivity(new Intent(this, SearchOrderActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent goes only to the fragment now in the container, and only if it implements
        // IntentReceiver; otherwise it is not passed on.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment != null && fragment instanceof IntentReceiver) {
            ((IntentReceiver) fragment).onNewIntent(intent);
        }
    }
}
