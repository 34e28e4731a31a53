/*
 * Login screen that walks the user through two steps driven by LoginPresenter: a company field
 * with a Next button, then user name, password and a save-name switch with a Login button. The
 * presenter picks which step shows by calling companyMode, loginMode or hideFields, and it toggles
 * the progress bar; the activity validates input itself before handing it over. It also opens help
 * pages in a browser, shows upgrade dialogs, logs an analytics login event and reports errors in
 * snackbars anchored to the login button.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.exception.CompanyNotExistException;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;
import com.selbenix.grasshopper.warehouse.ui.util.SoftInputUtil;
import com.selbenix.grasshopper.warehouse.ui.util.Validator;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends DaggerNucleusAppCompatActivity<LoginPresenter, ActivityComponent> implements
        LoginPresenter.View {

    /**
     * Parameter keys of the analytics login event that sendLoginEvent sends.
     */
    private static final String ANALYTICS_COMPANY_NAME = "company_name";
    private static final String ANALYTICS_USER_NAME = "user_name";

    @BindView(R.id.pb_load)
    ProgressBar progressBar;

    @BindView(R.id.input_layout_company)
    TextInputLayout inputCompanyLayout;
    @BindView(R.id.et_company)
    EditText etCompany;

    @BindView(R.id.input_layout_username)
    TextInputLayout inputUserNameLayout;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputPasswordLayout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.saveUserName)
    Switch saveSwitcher;

    @BindView(R.id.btn_login)
    Button loginBtn;

    @BindView(R.id.btn_next)
    Button nextBtn;

    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Filled by LoginActivity_MembersInjector.
     */
    @Inject
    UserInternalStorage userStorage;

    /**
     * Created on the first showUpgradeAppDialog call and reused afterwards.
     */
    private AlertDialog versionDialog;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * NEW_TASK with CLEAR_TASK empties the existing task, so login becomes the only screen and
     * back leaves the app; NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the annotated views exist; until then every
        // @BindView field is null.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appVersion.setText("1.4.2");
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // The keyboard is hidden before validation, so it closes even when a field is rejected;
        // onNextClicked hides it only for a valid company.
        SoftInputUtil.hideSoftInputMethod(this);
        // non-short-circuit so both fields get validated and show their errors
        if (!validatePassword(password) | !validateUserName(username)) {
            return;
        }
        getPresenter().login(username, password, saveSwitcher.isChecked());
    }

    @OnClick(R.id.app_version)
    public void onVersionClicked() {
        getPresenter().openAppUrl();
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        String company = etCompany.getText().toString();
        if (!validateCompany(company)) {
            return;
        }
        SoftInputUtil.hideSoftInputMethod(this);
        getPresenter().applyCompany(company);
    }

    @OnClick(R.id.eulaButton)
    public void onEulaClicked() {
        startViewableActivity("https://docs.google.com/document/d/eula-document-id/pub");
    }

    @OnClick(R.id.forgotPassword)
    public void onForgotPasswordClicked() {
        startViewableActivity("http://www.company.example/public/forgotpassword");
    }

    @OnClick(R.id.btn_user_manual)
    public void onUserManualClicked() {
        startViewableActivity("https://docs.google.com/document/d/user-manual-document-id/pub");
    }

    @OnLongClick(R.id.logoImage)
    public boolean onSwitchCompany() {
        // The presenter shows the company step and reloads the company list; returning false
        // reports the long click to the framework as not consumed.
        getPresenter().switchCompany();
        Snackbar.make(loginBtn, "Switch company again!", Snackbar.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onLoginComplete() {
        // Finishing keeps back from returning to login once MainActivity is open.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable);
        // Any error resets the screen to the company step and clears progress; only
        // CompanyNotExistException gets its own message.
        companyMode();
        if (throwable instanceof CompanyNotExistException) {
            Snackbar.make(loginBtn, "This company does not exist", Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(loginBtn, "Something went wrong, please try again later", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toggleShowProgress(boolean showProgress) {
        // The progress bar and the login button are shown alternately, so the button is gone while
        // a login runs.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        loginBtn.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }

    private void toggleCompanyFieldsVisibility(boolean visible) {
        inputCompanyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        nextBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void toggleLoginFieldsVisibility(boolean visible) {
        inputPasswordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        inputUserNameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        saveSwitcher.setVisibility(visible ? View.VISIBLE : View.GONE);
        loginBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loginMode(String savedUsername) {
        // Order matters: the login fields become visible first, then toggleShowProgress(false)
        // hides the progress bar and keeps the login button visible.
        toggleCompanyFieldsVisibility(false);
        toggleLoginFieldsVisibility(true);
        toggleShowProgress(false);

        // A null saved name leaves the field empty; the selection step is skipped for null because
        // it needs the name's length to put the cursor at the end.
        etUsername.setText(savedUsername);
        if (savedUsername != null) {
            etUsername.setSelection(savedUsername.length());
        }
        etUsername.requestFocus();
    }

    @Override
    public void companyMode() {
        // toggleShowProgress(false) makes the login button visible, so the login fields must be
        // hidden after it for the button to end up hidden.
        toggleCompanyFieldsVisibility(true);
        toggleShowProgress(false);
        toggleLoginFieldsVisibility(false);
    }

    @Override
    public void hideFields() {
        toggleCompanyFieldsVisibility(false);
        toggleLoginFieldsVisibility(false);
    }

    @Override
    public void notifyAboutUpgrade(boolean upgradeRequired, String appUrl) {
        // upgradeRequired true gives a dialog that can't be cancelled, false an optional one with
        // a skip button.
        showUpgradeAppDialog(upgradeRequired, appUrl);
    }

    @Override
    public void sendLoginEvent(String companyName, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_COMPANY_NAME, companyName);
        bundle.putString(ANALYTICS_USER_NAME, userName);
        firebaseAnalytics.logEvent("login", bundle);
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }

    @Override
    public ErrorView error() {
        // Each showError call makes a short snackbar anchored to the login button.
        return message -> Snackbar.make(loginBtn, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Each validator sets its error on the layout when input is rejected and clears it with
     * setErrorEnabled(false) otherwise, so a corrected field loses its old message.
     */
    private boolean validateCompany(String company) {
        if (!Validator.isValidCompany(company)) {
            inputCompanyLayout.setError(getString(R.string.company_invalid));
            return false;
        }
        inputCompanyLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateUserName(String username) {
        if (!Validator.isValidUsername(username)) {
            inputUserNameLayout.setError(getString(R.string.login_user_name_invalid));
            return false;
        }
        inputUserNameLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validatePassword(String password) {
        if (!Validator.isValidPassword(password)) {
            inputPasswordLayout.setError(getString(R.string.login_password_invalid));
            return false;
        }
        inputPasswordLayout.setErrorEnabled(false);
        return true;
    }

    private void startViewableActivity(String uri) {
        // Unlike openUrl, the intent adds CATEGORY_BROWSABLE, so only activities that accept
        // browsable links are matched.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse(uri));
        startActivity(intent);
    }

    private void showUpgradeAppDialog(boolean upgradeRequired, String appUrl) {
        // A finishing activity has no window to attach a dialog to, so the call is ignored then.
        if (isFinishing()) return;
        @StringRes int positiveButtonTextId;
        // The dialog is built only once: later calls reuse it with the first call's message and
        // buttons, dismissing and reshowing it if it is already up.
        if (versionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (upgradeRequired) {
                positiveButtonTextId = android.R.string.ok;
                // A required upgrade can't be dismissed with back or an outside tap; its only
                // button opens the upgrade url.
                builder.setMessage(getString(R.string.version_is_not_supported, "1.4.2"))
                        .setCancelable(false);
            } else {
                positiveButtonTextId = R.string.upgrade_now;
                builder.setMessage(R.string.new_version_available)
                        .setNegativeButton(R.string.skip_upgrade, (dialog, id) -> {
                            dialog.dismiss();
                        });
            }
            // For either kind, the positive button opens appUrl in a browser.
            versionDialog = builder.setPositiveButton(positiveButtonTextId, (dialog, id) -> {
                startViewableActivity(appUrl);
            }).create();
        } else if (versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        versionDialog.show();
    }
}
