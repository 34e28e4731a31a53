/*
 * The fragment shows one editable field for the printer MAC address, filled by SettingsPresenter
 * when the view attaches, and a save button that passes the trimmed text back to the presenter.
 * After the presenter stores the value, it calls onSettingsSaved, which shows a short toast. The
 * title and tag identify the screen to its navigation host.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.util.SoftInputUtil;

import nucleus.factory.RequiresPresenter;

/**
 * Settings screen of the drawer: the MAC address of the Bluetooth label printer.
 */
@RequiresPresenter(SettingsPresenter.class)
public class SettingsFragment extends DaggerNucleusFragment<SettingsPresenter, ActivityComponent>
        implements SettingsPresenter.View, NavigationChild {

    /**
     * The value getFragmentTag returns for this screen.
     */
    public static final String TAG = "settings";

    @BindView(R.id.settings_printer_mac_address)
    EditText printerMacAddressEt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before the presenter calls setPrinterMacAddress, which writes to the bound
        // field.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.settings_save)
    void onSaveClicked() {
        SoftInputUtil.hideSoftInputMethod(getActivity());
        // Only leading and trailing whitespace is removed. An empty field is passed on as an empty
        // string, and no address format is checked here.
        getPresenter().savePrinterMacAddress(printerMacAddressEt.getText().toString().trim());
    }

    @Override
    protected ActivityComponent presenterComponent() {
        // Builds a new subcomponent from the app component on each call.
        return App.getAppComponent().plus();
    }

    @Override
    public void setPrinterMacAddress(String macAddress) {
        // Replaces any text already in the field; the presenter calls this on every attach.
        printerMacAddressEt.setText(macAddress);
    }

    @Override
    public void onSettingsSaved() {
        // Uses the activity as context, so it expects the fragment to be attached when saving.
        Toast.makeText(getActivity(), R.string.settings_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getTitle() {
        return R.string.settings;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
