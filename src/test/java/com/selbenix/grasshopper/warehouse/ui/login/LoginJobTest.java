/*
 * Starts the app from its launcher screen and walks the login flow against the test server.
 * companyScreen launches and waits for the company field, and next types a company name and taps
 * Next. shows, error and message read visible texts, field errors and a dialog's message. The
 * tests cover company checks and storage, local and server login errors, remembering the user
 * name, going straight to main when a session exists, and the upgrade dialog driven by the
 * versions the server reports. The last test resets those versions in a finally block, so later
 * tests see the usual values.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.di.component.ApplicationComponent;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the company, logging in, the later start and the upgrade notice, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends ServerJobTest {

    /**
     * The launched activity is cast to the login screen; its company field only becomes visible
     * after start-up, hence the wait.
     */
    private static LoginActivity companyScreen() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launch();
        View company = login.findViewById(R.id.input_layout_company);
        AppRun.waitFor(() -> company.getVisibility() == View.VISIBLE);
        return login;
    }

    private static void next(Activity login, String company) {
        ((TextView) login.findViewById(R.id.et_company)).setText(company);
        AppRun.click(login.findViewById(R.id.btn_next));
    }

    private static boolean shows(Activity activity, String text) {
        return AppRun.visibleTexts(activity).contains(text);
    }

    /**
     * A missing error gives null, which String.valueOf turns into the text null, so the
     * comparisons fail instead of throwing.
     */
    private static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    private static String message(Dialog dialog) {
        // The dialog must still be showing, so text from a dismissed dialog is not accepted.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void choosingTheCompanyStoresItAndShowsTheLoginFields() throws Exception {
        LoginActivity login = companyScreen();
        // An empty name is refused with the company_invalid error on the field.
        next(login, "");
        assertEquals(login.getString(R.string.company_invalid), String.valueOf(error(login, R.id.input_layout_company)));

        next(login, "Nowhere Inc");
        // An unknown name keeps the company step: the company field stays visible and the user
        // field stays hidden.
        AppRun.waitFor(() -> shows(login, "This company does not exist"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.input_layout_company).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.input_layout_username).getVisibility());

        // The app component is kept so the change after a valid company can be checked with
        // assertNotSame.
        ApplicationComponent before = App.getAppComponent();
        next(login, "Acme Warehouse");
        View user = login.findViewById(R.id.input_layout_username);
        AppRun.waitFor(() -> user.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.input_layout_password).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.input_layout_company).getVisibility());
        assertNotSame(before, App.getAppComponent());
        // The chosen company is stored with the test server's url, and firstStart reads false
        // afterwards.
        Company company = login.getPresenter().configInteractor.getSelectedCompany().blockingFirst();
        assertEquals("Acme Warehouse", company.name());
        assertEquals(server.url(), company.url());
        assertFalse(App.getAppComponent().userInternalStorage().firstStart());
    }

    @Test
    public void logInOpensMainAndRemembersTheUserName() throws Exception {
        LoginActivity login = companyScreen();
        next(login, "Acme Warehouse");
        View password = login.findViewById(R.id.input_layout_password);
        AppRun.waitFor(() -> password.getVisibility() == View.VISIBLE);

        AppRun.click(login.findViewById(R.id.btn_login));
        // One tap with both fields empty sets an error on each field.
        assertEquals(login.getString(R.string.login_user_name_invalid), String.valueOf(error(login, R.id.input_layout_username)));
        assertEquals(login.getString(R.string.login_password_invalid), String.valueOf(error(login, R.id.input_layout_password)));

        ((TextView) login.findViewById(R.id.et_username)).setText("alice");
        ((TextView) login.findViewById(R.id.et_password)).setText("wrong");
        AppRun.click(login.findViewById(R.id.btn_login));
        AppRun.waitFor(() -> shows(login, "Wrong username or password"));
        // A wrong password leaves the server with no session.
        assertTrue(server.sessions().isEmpty());

        ((TextView) login.findViewById(R.id.et_password)).setText("alice123");
        // Ticking saveUserName before the successful login is what lets the relaunch at the end
        // offer the name.
        login.findViewById(R.id.saveUserName).performClick();
        AppRun.click(login.findViewById(R.id.btn_login));
        // The login screen starts main and finishes itself, and the server records one session,
        // for user u-1.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("[u-1]", server.sessions().toString());
        // Main is built from the very intent the login screen sent, to check that it shows the
        // user's display name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Alice Stone", ((TextView) main.findViewById(R.id.username)).getText().toString());

        // The next start after the session ended offers the remembered name.
        App.getAppComponent().userInternalStorage().clearSession();
        // With the session cleared, the launch stops at login, and its user field is filled once
        // shown.
        Activity again = AppRun.launch();
        TextView userName = again.findViewById(R.id.et_username);
        AppRun.waitFor(() -> userName.isShown());
        assertEquals("alice", userName.getText().toString());
    }

    @Test
    public void laterStartGoesStraightToMain() throws Exception {
        // Logging in once leaves a stored session, so the next launch forwards to main and
        // finishes without showing fields.
        AppRun.logIn("alice", "alice123");

        Activity login = AppRun.launch();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void upgradeNoticeFollowsTheServersVersions() throws Exception {
        try {
            // When only the second version is raised, the launch shows a new-version notice that
            // can be cancelled.
            server.warehouseVersions("1.0.0", "1.5.0");
            Activity login = companyScreen();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals(login.getString(R.string.new_version_available), message(notice));
            assertTrue(shadowOf(notice).isCancelable());

            // When both are raised, the dialog cannot be cancelled and its message names 1.4.2.
            server.warehouseVersions("1.5.0", "1.5.0");
            Activity other = companyScreen();
            Dialog required = ShadowDialog.getLatestDialog();
            // assertNotSame confirms a new dialog was read, not the first notice left as the
            // latest.
            assertNotSame(notice, required);
            assertEquals(other.getString(R.string.version_is_not_supported, "1.4.2"), message(required));
            assertFalse(shadowOf(required).isCancelable());
        } finally {
            // Runs even when an assertion fails, so the raised versions never reach other tests.
            server.warehouseVersions("1.0.0", "1.4.2");
        }
    }
}
