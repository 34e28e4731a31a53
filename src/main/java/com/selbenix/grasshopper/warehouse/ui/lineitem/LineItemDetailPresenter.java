/*
 * Presenter for the line item detail screen. It holds the injected printer, configuration and
 * order interactors and hands them to the activity, which runs the print request itself.
 * getPrinterMacAddress asks the configuration interactor on every call, so it returns the current
 * setting.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorSilentViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class LineItemDetailPresenter extends Presenter<LineItemDetailPresenter.View> {
    /**
     * The view contract adds showProgress to the binding and error-view factories it inherits.
     */
    public interface View extends BindView, ErrorViewFactory, ErrorSilentViewFactory {
        void showProgress(boolean show);
    }

    @Inject
    PrinterInteractor printerInteractor;

    @Inject
    ConfigInteractor configInteractor;

    @Inject
    OrderInteractor orderInteractor;


    public String getPrinterMacAddress() {
        return configInteractor.getPrinterMacAddress();
    }

    public PrinterInteractor getPrinterInteractor() {
        return printerInteractor;
    }

    public OrderInteractor getOrderInteractor() {
        return orderInteractor;
    }
}
