/*
 * Loads one order by id, drives OrderDetailPresenter.View to show it, and tells the view which
 * order actions are available. When a view attaches, onTakeView calls loadOrder, which reads the
 * order off the main thread; on success it stores the result in the order field and calls
 * showOrder to fill each section of the view. Several methods read that order field, including
 * customerAddress, makeFilePrefix and the is...Available checks, so they need a completed load
 * first. print fetches a line-item label and sends its bytes to the printer at the configured
 * address.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import android.os.Bundle;
import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Address;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Phone;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorSilentViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;
import com.selbenix.grasshopper.warehouse.ui.util.ServiceLevelUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class OrderDetailPresenter extends Presenter<OrderDetailPresenter.View> {

    @Inject
    ManifestInteractor manifestInteractor;

    @Inject
    OrderInteractor orderInteractor;

    @Inject
    PrinterInteractor printerInteractor;

    @Inject
    ConfigInteractor configInteractor;

    /**
     * Null until the first successful load; replaced on each later reload.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        // Runs on every view attach, so reattaching a view fetches the order again through
        // getOrderByIdLocal.
        loadOrder(view.getOrderId());
    }

    /**
     * For PENDING_CARRIER_PICKUP this returns the vendor's address rather than the customer's,
     * because it goes through getAddress.
     */
    String customerAddress() {
        return getAddress(order).getFullAddress();
    }

    void loadOrder(String orderId) {
        // The read runs on the io scheduler and results arrive on the main thread. Progress shows
        // on subscribe and hides after success or error, and bindUntilDestroy ties the
        // subscription to the view's lifetime.
        orderInteractor
                .getOrderByIdLocal(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(order -> {
                    this.order = order;
                    showOrder();
                }, new UIErrorStrategyAction(getView().error(),
                        ex -> {
                            getView().showProgress(false);
                        }));
    }

    void print(String orderId, String lineItemId) {
        // The label body is streamed to the printer at the MAC address from ConfigInteractor; a
        // failure shows the error's message on the view.
        orderInteractor.getLineItemLabel(orderId, lineItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(body -> printerInteractor.print(getPrinterMacAddress(), body.byteStream(), message -> true),
                        err -> getView().error().showError(err.getMessage()));
    }

    /**
     * True when the order has at least one line item, whatever its status.
     */
    boolean isFailedDeluxAvailable() {
        return this.order.getLineItems() != null && this.order.getLineItems().size() > 0;
    }

    boolean isReceiveAvailable() {
        return OrderActionResolver.receiveActionAvailable(this.order);
    }

    boolean isRedeliverAvailable() {
        return OrderActionResolver.redeliverActionAvailable(this.order);
    }

    boolean isAssemblyAvailable() {
        return OrderActionResolver.assemblyActionAvailable(this.order);
    }

    boolean isUnloadReturnAvailable() {
        return OrderActionResolver.unloadReturnActionAvailable(this.order);
    }

    boolean isInspectionAvailable() {
        return OrderActionResolver.inspectionActionAvailable(this.order);
    }

    boolean isDisposeAvailable() {
        return OrderActionResolver.disposeActionAvailable(this.order);
    }

    /**
     * Joins the action name and the order id with an underscore, e.g. "receive" and order "123"
     * give "receive_123".
     */
    String makeFilePrefix(String actionName) {
        return actionName + '_' + order.getId();
    }

    private void showOrder() {
        getView().setOrderNumber(order.getId());
        getView().setRefOrderNumber(order.getRefOrderNumber());
        getView().setStatus(order.getStatus());

        // The indicator also shows for PENDING_ARRIVAL, although only PENDING_CARRIER_PICKUP
        // switches the address, phone and schedule to the vendor.
        getView().toggleVisiblePickupIndicator(order.getStatus() == Status.PENDING_ARRIVAL
                || order.getStatus() == Status.PENDING_CARRIER_PICKUP);

        Address address = getAddress(this.order);

        // A null or empty address leads to setEmptyAddress and is not passed to the view.
        if (address != null && !address.isEmpty()) {
            getView().setAddress(address);
        } else {
            getView().setEmptyAddress();
        }

        getView().setPhone1(getPhone(this.order));

        Phone secondPhone = order.getCustomer().getPhone2();

        // The second number is set only when a second phone exists, and its row is made visible
        // only when that number is also non-empty.
        if (secondPhone != null) {
            getView().setPhone2(secondPhone.getNumber());
        }

        getView().setVisibilityPhone2(order.getCustomer().getPhone2() != null && !TextUtils.isEmpty(order.getCustomer().getPhone2().getNumber()));

        Date schedule = getSchedule(this.order);
        if (schedule != null) {
            getView().setScheduledDate(prepareScheduledDate(schedule).toString());
        }

        getView().setShipTo(order.getCustomer().getName());
        getView().setServiceLevelFromRes(ServiceLevelUtil.getStringResByServiceLevel(order.getServiceLevel()));
        getView().setLineItems(this.order.getLineItems());
        getView().setNotes(this.order.getNotes());

        // The FAB listener is set and showViews is called only after all the order data above has
        // been pushed to the view.
        getView().setFabListener();

        getView().showViews();
    }

    /**
     * For PENDING_CARRIER_PICKUP the address comes from the freight vendor info, and every other
     * status uses the customer's address; getPhone and getSchedule below follow the same split.
     */
    private Address getAddress(Order order) {
        switch (order.getStatus()) {
            case PENDING_CARRIER_PICKUP:
                return order.getFreightInfo().getVendorInfo().getAddress();
            default:
                return order.getCustomer().getAddress();
        }
    }

    private String getPhone(Order order) {
        switch (order.getStatus()) {
            case PENDING_CARRIER_PICKUP:
                return order.getFreightInfo().getVendorInfo().getPhone();
            default:
                return order.getCustomer().getPhone1().getNumber();
        }
    }

    private Date getSchedule(Order order) {
        switch (order.getStatus()) {
            case PENDING_CARRIER_PICKUP:
                return order.getFreightInfo().getScheduledPickupDate();
            default:
                return order.getDelivery().getScheduledDate();
        }
    }

    /**
     * Starts with the formatted scheduled date and, when delivery info exists, appends ", " and
     * the delivery window. A start time on the same day as the scheduled date is written as a time
     * only; otherwise it gets the full scheduled-date format. Without a start time, the end time
     * is compared with the scheduled date itself. With a start time, " - " is added and the end
     * time reuses the start's comparison. For example, scheduled day D with start and end both on
     * D gives D, start time - end time.
     */
    private StringBuilder prepareScheduledDate(Date scheduledDate) {
        StringBuilder scheduledDateText = new StringBuilder(
                DateUtil.formatToScheduledDate(scheduledDate)
        );

        if (order.getDelivery() != null) {
            scheduledDateText.append(", ");
            Calendar scheduledDateCalendar = new GregorianCalendar();
            scheduledDateCalendar.setTime(scheduledDate);
            // Set from whichever time is checked first, the start time if present, otherwise the
            // end time.
            boolean datesEqual = false;

            Date deliveryStartTime = order.getDelivery().getStartTime();

            if (deliveryStartTime != null) {
                datesEqual = DateUtil.areDatesEqual(scheduledDateCalendar, deliveryStartTime);
                scheduledDateText.append(datesEqual ? DateUtil.convertDateIntoTime(deliveryStartTime)
                        : DateUtil.formatToScheduledDate(deliveryStartTime));
            }

            Date deliveryEndTime = order.getDelivery().getEndTime();

            if (deliveryEndTime != null) {
                if (deliveryStartTime == null) {
                    datesEqual = DateUtil.areDatesEqual(scheduledDateCalendar, deliveryEndTime);
                } else {
                    scheduledDateText.append(" - ");
                }

                scheduledDateText.append(datesEqual ? DateUtil.convertDateIntoTime(deliveryEndTime)
                        : DateUtil.formatToScheduledDate(deliveryEndTime));
            }
        }

        return scheduledDateText;
    }

    private String getPrinterMacAddress() {
        return configInteractor.getPrinterMacAddress();
    }

    /**
     * What the presenter needs from its screen: the order id to load, progress and error display,
     * and one setter for each section of the order.
     */
    public interface View extends BindView, ErrorViewFactory, ErrorSilentViewFactory {

        String getOrderId();

        void showProgress(boolean show);

        void toggleVisiblePickupIndicator(boolean isVisible);

        void setAddress(Address address);

        void setEmptyAddress();

        void setPhone1(String phone1);

        void setVisibilityPhone2(boolean isVisible);

        void setPhone2(String phone2);

        void setShipTo(String shipTo);

        void setOrderNumber(String id);

        void setRefOrderNumber(String id);

        void setStatus(Status status);

        void setScheduledDate(String date);

        void setServiceLevelFromRes(int serviceLevelStringRes);

        void setLineItems(List<LineItem> lineItems);

        void setNotes(List<Note> notes);

        void setFabListener();

        void showViews();
    }
}
