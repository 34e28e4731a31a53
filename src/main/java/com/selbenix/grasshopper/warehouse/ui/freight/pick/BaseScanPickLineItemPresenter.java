/*
 * Presenter for the pick screens that reports a finished pick. It builds the list of items flagged
 * with an issue and sends it with the view's manifest id through manifestInteractor, and it tells
 * the view about success through onPickComplete.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BaseScanPickLineItemPresenter<V extends BaseScanPickLineItemPresenter.PickScanLineItemView>
        extends BaseLineItemScanPresenter<V> {

    void pickComplete(List<LineItemWithVerification> lineItems) {
        // issues stays null for a null or empty list. Otherwise it holds one entry for each item
        // with a non-null issue type, which may be none. For example, three items with one flagged
        // give a single LineItemWithIssue.
        List<LineItemWithIssue> issues = null;
        if (lineItems != null && lineItems.size() > 0) {
            issues = new ArrayList<>();
            for (LineItemWithVerification lineItem : lineItems) {
                if (lineItem.getIssueType() != null) {
                    issues.add(new LineItemWithIssue(lineItem.getItem().getId(), lineItem.getIssueType()));
                }
            }
        }
        // Progress is shown on subscribe and hidden after success or failure. The call is tied to
        // the view's lifetime, and errors go to the view's error handler.
        manifestInteractor.pickComplete(getView().getManifestId(), issues)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(() -> getView().onPickComplete(), new UIErrorStrategyAction(getView().error()));
    }

    /**
     * View contract for pick screens. It adds the callback fired once the pick has been accepted.
     */
    public interface PickScanLineItemView extends ScanLineItemView {

        void onPickComplete();

    }
}
