/*
 * Shows the home-delivery menu and turns each of its four tappable layouts into navigation to a
 * manifest list set up for one home-delivery task. onCreateView inflates the layout and lets
 * ButterKnife wire the annotated click methods to their views. The host activity is captured as a
 * NavigationHost in onAttach and cleared in onDetach, so the click handlers depend on running only
 * while the fragment is attached.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationHost;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListFragment;

public class HomeDeliveryFragment extends Fragment implements NavigationChild {

    /**
     * Constant identifier that getFragmentTag reports to the navigation host.
     */
    private static final String TAG = "home_delivery";

    /**
     * Holds a value only between onAttach and onDetach; a click handled outside that window would
     * dereference null.
     */
    private NavigationHost navigationHost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_delivery, container, false);
        // Binding happens after inflation because the click methods below are attached to views
        // found in this inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.pickLayout)
    public void onPickButton() {
        // All four options pass the home-delivery type, outbound action and direction, and the
        // same false argument. They differ only in title, status filter and entry action; pick
        // uses pre-authorized manifests with the BUILD action.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.pick, Manifest.Type.HOME_DELIVERY, Manifest.Status.PRE_AUTHORIZED, Entry.ActionType.BUILD, false, Manifest.ActionType.OUTBOUND, Manifest.Direction.OUTBOUND));
    }

    @OnClick(R.id.deluxLayout)
    public void onDeluxButton() {
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.delux, Manifest.Type.HOME_DELIVERY, Manifest.Status.PRE_AUTHORIZED, Entry.ActionType.HOME_DELIVERY_DELUX, false, Manifest.ActionType.OUTBOUND, Manifest.Direction.OUTBOUND));
    }

    @OnClick(R.id.verifyLayout)
    public void onVerifyRouteButton() {
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.verify_route, Manifest.Type.HOME_DELIVERY, Manifest.Status.PRE_AUTHORIZED, Entry.ActionType.VERIFICATION, false, Manifest.ActionType.OUTBOUND, Manifest.Direction.OUTBOUND));
    }

    @OnClick(R.id.unloadLayout)
    public void onUnloadButton() {
        // Unload is the only option that does not pass PRE_AUTHORIZED as the status; it passes
        // null in that position.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.unload, Manifest.Type.HOME_DELIVERY, null, Entry.ActionType.UNLOAD, false, Manifest.ActionType.OUTBOUND, Manifest.Direction.OUTBOUND));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement NavigationHost, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        navigationHost = (NavigationHost)getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the detached fragment from holding on to the activity.
        navigationHost = null;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getTitle() {
        return R.string.menu_home_delivery;
    }
}
