/*
 * Runs the line-item report screen's actions: it schedules a background job for failed items, or
 * runs pre-inspection and inspection through the line-item interactor while the view shows
 * progress and handles errors. The cache directory is taken from the view when the view is
 * attached, and it is used again in onDestroy. That cleanup clears the "failed_delux" photo folder
 * unless failedDelux has set photosPending.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;
import com.selbenix.grasshopper.warehouse.service.job.ScheduledActionCreator;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class LineItemsReportPresenter extends Presenter<LineItemsReportPresenter.View> {
    @Inject
    LineItemInteractor lineItemInteractor;
    @Inject
    StorageInteractor storageInteractor;
    /**
     * Null until onTakeView runs; onDestroy passes it to clearDir as it is.
     */
    private File cacheDir;
    /**
     * Set once FailDeluxJob is scheduled; the job uploads the photos later, so they are kept.
     */
    private boolean photosPending;

    @Override
    protected void onTakeView(View view) {
        super.onTakeView(view);
        // Stored in a field so onDestroy can reach the directory without calling getView().
        cacheDir = getView().getCacheDir();
    }

    public void failedDelux(List<LineItemInfo> items) {
        ScheduledActionCreator.scheduleFailDeluxJob(items);
        // Setting the flag before the view finishes keeps onDestroy from clearing the photo
        // folder.
        photosPending = true;
        getView().showScheduledFailDeluxMessageAndFinish();
    }

    public void preInspectItems(List<LineItemInfo> items) {
        // Progress is shown on subscribe and hidden after completion or error. bindUntilDestroy
        // ties the call to the view's lifecycle. The view's error handler receives any errors, and
        // the extra lambda also hides progress.
        lineItemInteractor.preInspect(items).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(() -> getView().onSuccess(), new UIErrorStrategyAction(getView().error(), (e) -> getView().showProgress(false)));
    }

    public void completeInspection(List<LineItemInfo> items) {
        // Uses the same pipeline as preInspectItems; only the interactor call is different.
        lineItemInteractor.inspect(items).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> getView().showProgress(true))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe(() -> getView().onSuccess(), new UIErrorStrategyAction(getView().error(), (e) -> getView().showProgress(false)));
    }

    @Override
    protected void onDestroy() {
        if (!photosPending) {
            // subscribe() starts the clearing, and destruction does not wait for it to finish.
            storageInteractor.clearDir(cacheDir, "failed_delux").subscribe();
        }
        super.onDestroy();
    }

    /**
     * The contract the hosting screen implements; getCacheDir is read once, in onTakeView.
     */
    public interface View extends BindView, ErrorViewFactory {
        void onSuccess();

        void showProgress(boolean show);

        void showScheduledFailDeluxMessageAndFinish();

        File getCacheDir();
    }
}
