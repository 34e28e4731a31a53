/*
 * Menu screen whose four tappable layouts each open a manifest list for one line-haul task through
 * the hosting activity. ButterKnife wires the click handlers when the view is created. The host is
 * captured in onAttach and cleared in onDetach, so the handlers are only usable while the fragment
 * is attached. getTitle and getFragmentTag let the host label and find this screen.
 */
package com.selbenix.grasshopper.warehouse.ui.freight;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationHost;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListFragment;

public class FreightFragment extends Fragment implements NavigationChild {

    public static final String TAG = "freight";
    /**
     * Holds a value only between onAttach and onDetach.
     */
    private NavigationHost navigationHost;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_freight, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.loadLayout)
    public void onLoad() {
        // Load lists open line-haul manifests with the LOAD entry action, the outbound direction
        // and true for the flag argument.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.line_haul_load,
                Manifest.Type.LINEHAUL, Manifest.Status.OPEN, Entry.ActionType.LOAD, true,
                Manifest.ActionType.LOAD, Manifest.Direction.OUTBOUND));
    }

    @OnClick(R.id.unloadLayout)
    public void onUnload() {
        // Of the four options, only unload uses the INBOUND direction.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.line_haul_unload,
                Manifest.Type.LINEHAUL, Manifest.Status.OPEN, Entry.ActionType.UNLOAD, true,
                Manifest.ActionType.UNLOAD, Manifest.Direction.INBOUND));
    }

    @OnClick(R.id.pickLayout)
    public void onPickButton() {
        // Of the four options, only pick passes false for the fifth argument.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.pick,
                Manifest.Type.LINEHAUL, Manifest.Status.OPEN, Entry.ActionType.LINE_HAUL_PICK, false,
                Manifest.ActionType.PICK, Manifest.Direction.OUTBOUND));
    }

    @OnClick(R.id.returnToVendorLayout)
    public void onReturnToVendorButton() {
        // The entry action is return-to-vendor specific, but the manifest action is the broader
        // RETURN_OR_TRANSFER.
        navigationHost.navigate(ManifestListFragment.newInstance(R.string.return_to_vendor,
                Manifest.Type.LINEHAUL, Manifest.Status.OPEN, Entry.ActionType.LINE_HAUL_RETURN_TO_VENDOR, true,
                Manifest.ActionType.RETURN_OR_TRANSFER, Manifest.Direction.OUTBOUND));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement NavigationHost, so
        // every hosting activity must implement it.
        navigationHost = (NavigationHost) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigationHost = null;
    }

    @Override
    public int getTitle() {
        return R.string.line_haul_freight;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
