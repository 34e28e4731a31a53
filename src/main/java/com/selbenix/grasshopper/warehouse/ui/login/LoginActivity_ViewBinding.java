/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and attaches listeners that call the activity's click and long-click handlers,
 * and unbind reverses all of it. ButterKnife.bind in the activity creates it, and unbind may run
 * only once.
 */
package com.selbenix.grasshopper.warehouse.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private LoginActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the EULA, forgot-password, user-manual
   * and logo views have no activity field of their own.
   */
  private View loginBtnView;

  private View nextBtnView;

  private View appVersionView;

  private View eulaButtonView;

  private View forgotPasswordView;

  private View userManualView;

  private View logoImageView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'progressBar'", ProgressBar.class);
    target.inputCompanyLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_company, "field 'inputCompanyLayout'", TextInputLayout.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.inputUserNameLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'inputUserNameLayout'", TextInputLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputPasswordLayout'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.saveSwitcher = Utils.findRequiredViewAsType(source, R.id.saveUserName, "field 'saveSwitcher'", Switch.class);
    // A view that both fills a field and has a handler is found once as a plain view and then
    // cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onLoginClicked'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextClicked'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version, "field 'appVersion' and method 'onVersionClicked'");
    target.appVersion = Utils.castView(view, R.id.app_version, "field 'appVersion'", TextView.class);
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVersionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eulaButton, "method 'onEulaClicked'");
    eulaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEulaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPasswordClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_manual, "method 'onUserManualClicked'");
    userManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserManualClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoImage, "method 'onSwitchCompany'");
    logoImageView = view;
    // The long click uses a plain listener without debouncing and returns the handler's result as
    // whether the event was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onSwitchCompany();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.progressBar = null;
    target.inputCompanyLayout = null;
    target.etCompany = null;
    target.inputUserNameLayout = null;
    target.etUsername = null;
    target.inputPasswordLayout = null;
    target.etPassword = null;
    target.saveSwitcher = null;
    target.loginBtn = null;
    target.nextBtn = null;
    target.appVersion = null;

    // Removing the listeners drops the anonymous classes that reach the activity through target.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    eulaButtonView.setOnClickListener(null);
    eulaButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    userManualView.setOnClickListener(null);
    userManualView = null;
    logoImageView.setOnLongClickListener(null);
    logoImageView = null;
  }
}
