/*
 * Reads the stored printer address into the view on attach and writes a new one on save, both
 * synchronously on the calling thread.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

/**
 * Reads and stores the MAC address of the label printer that printing connects to.
 */
public class SettingsPresenter extends Presenter<SettingsPresenter.View> {

    @Inject
    ConfigInteractor configInteractor;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        view.setPrinterMacAddress(configInteractor.getPrinterMacAddress());
    }

    public void savePrinterMacAddress(String macAddress) {
        configInteractor.setPrinterMacAddress(macAddress);
        // The confirmation follows the store call without checking any result; if
        // setPrinterMacAddress throws, no confirmation is shown.
        getView().onSettingsSaved();
    }

    public interface View {

        void setPrinterMacAddress(String macAddress);

        void onSettingsSaved();
    }
}
