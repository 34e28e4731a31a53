/*
 * Binds the profile fragment's five display views and wires the logout button to onLogoutClicked.
 * The button is kept so that unbind can detach its listener. unbind clears every field and may run
 * only once.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View logoutView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'nameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'userNameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'emailTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.profile_company, "field 'companyTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'progressBar'", ProgressBar.class);
    // The description names the handler method, so a missing logout button reports which handler
    // needed it.
    view = Utils.findRequiredView(source, R.id.profile_logout, "method 'onLogoutClicked'");
    logoutView = view;
    // DebouncingOnClickListener ignores a click that follows a handled one before it re-enables,
    // so a quick double tap starts logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.userNameTv = null;
    target.emailTv = null;
    target.companyTv = null;
    target.progressBar = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
