/*
 * Two job tests on the main screen's drawer pages, each starting from a fresh login and opening
 * its page through MainJobTest.openFromDrawer. The account test waits until the profile fields are
 * filled and checks them. It then logs out and checks both the server's sessions and the locally
 * stored token. The settings test saves a printer address padded with spaces, then leaves the page
 * and comes back to see it stored without them.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;
import com.selbenix.grasshopper.warehouse.ui.main.MainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer's Account (the user, the company, logout) and Settings (the printer's address). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends ServerJobTest {

    /**
     * The id must name a TextView in the activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the screen started login; skips what it started before (the permission request). */
    static boolean startedLogin(Activity activity) {
        // Each getNextStartedActivity call removes one recorded intent, so earlier intents are
        // consumed on the way. The loop returns false once the queue is empty.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component name no class and are passed over.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void accountShowsTheUserAndLogsOut() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        MainJobTest.openFromDrawer(main, R.id.navigation_account);
        // Polls until the company and username show text, so the assertions below do not run
        // against empty fields.
        AppRun.waitFor(() -> text(main, R.id.profile_company).length() > 0 && text(main, R.id.profile_username).length() > 0);
        assertEquals("Alice Stone", text(main, R.id.profile_name));
        assertEquals("alice", text(main, R.id.profile_username));
        assertEquals("alice@acme.example", text(main, R.id.profile_email));
        assertEquals("Acme Warehouse", text(main, R.id.profile_company));

        main.findViewById(R.id.profile_logout).performClick();
        AppRun.waitFor(() -> startedLogin(main));
        // Logout must clear both sides: no session left on the server and no token in local
        // storage.
        assertTrue(server.sessions().isEmpty());
        assertNull(App.getAppComponent().userInternalStorage().token());
    }

    @Test
    public void settingsSavesThePrintersAddressForLabels() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        MainJobTest.openFromDrawer(main, R.id.navigation_settings);
        TextView address = main.findViewById(R.id.settings_printer_mac_address);
        assertEquals("", address.getText().toString());

        // Entered with spaces around it. The check after coming back expects them gone.
        address.setText(" AC:3F:A4:12:34:56 ");
        main.findViewById(R.id.settings_save).performClick();
        assertEquals(main.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());

        // The check is made after a round trip through another page.
        MainJobTest.openFromDrawer(main, R.id.navigation_freight);
        MainJobTest.openFromDrawer(main, R.id.navigation_settings);
        assertEquals("AC:3F:A4:12:34:56", text(main, R.id.settings_printer_mac_address));
    }
}
