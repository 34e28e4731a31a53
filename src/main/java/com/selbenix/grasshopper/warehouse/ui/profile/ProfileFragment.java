/*
 * The fragment inflates the profile layout, binds its views with ButterKnife and acts as the view
 * of ProfilePresenter, which pushes the user, the company name and the progress state into it. The
 * logout button forwards to the presenter, and once logout completes, onLoggedOut opens the login
 * screen. Errors appear as long snackbars anchored on the name field. getTitle and getFragmentTag
 * let the hosting navigation label and identify the screen.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;

import nucleus.factory.RequiresPresenter;

/**
 * Account screen of the drawer: the logged-in user, the selected company and the logout button.
 */
@RequiresPresenter(ProfilePresenter.class)
public class ProfileFragment extends DaggerNucleusFragment<ProfilePresenter, ActivityComponent>
        implements ProfilePresenter.View, NavigationChild {

    /**
     * The value getFragmentTag returns, by which this screen is told apart.
     */
    public static final String TAG = "profile";

    @BindView(R.id.profile_name)
    TextView nameTv;
    @BindView(R.id.profile_username)
    TextView userNameTv;
    @BindView(R.id.profile_email)
    TextView emailTv;
    @BindView(R.id.profile_company)
    TextView companyTv;
    @BindView(R.id.profile_progress)
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Fills the @BindView fields; the setters below write to them and fail while they are
        // still null.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.profile_logout)
    void onLogoutClicked() {
        getPresenter().logout();
    }

    @Override
    protected ActivityComponent presenterComponent() {
        // Builds a new subcomponent from the app component on each call.
        return App.getAppComponent().plus();
    }

    @Override
    public void setUser(User user) {
        // Same display name as the one stored at login for the drawer header.
        nameTv.setText(user.getFirstName() + " " + user.getLastName());
        userNameTv.setText(user.getUserName());
        emailTv.setText(user.getEmail());
    }

    @Override
    public void setCompanyName(String companyName) {
        companyTv.setText(companyName);
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoggedOut() {
        // Clears the task, so Back cannot return to the screens of the ended session.
        LoginActivity.start(getActivity());
    }

    @Override
    public ErrorView error() {
        // A snackbar needs a view from which to find its parent, so any bound view of this layout
        // works; the name field is used here, so it must be bound.
        return message -> Snackbar.make(nameTv, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public int getTitle() {
        // Returns a string resource id, not text; the caller resolves it.
        return R.string.profile_title;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
