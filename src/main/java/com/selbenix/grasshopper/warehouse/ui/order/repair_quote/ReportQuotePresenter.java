/*
 * Turns a validated repair quote into a scheduled background job, then tells the view to confirm
 * it and close. repairQuote hands its values to ScheduledActionCreator in the order received and
 * calls the view immediately after. It therefore expects a view to be attached.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.job.ScheduledActionCreator;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class ReportQuotePresenter extends Presenter<ReportQuotePresenter.View> {

  @Inject LineItemInteractor lineItemInteractor;

  public void repairQuote(String orderId, List<String> lineItemIds, List<String> images, long expectedTimeInMin,
                          double costOfMaterials, String description) {
    ScheduledActionCreator.scheduleRepairQuoteJob(orderId, lineItemIds, images, expectedTimeInMin, costOfMaterials, description);
    getView().showScheduledRepairQuoteMessageAndFinish();
  }

  public interface View {
    void showScheduledRepairQuoteMessageAndFinish();
  }
}
