/*
 * Loads the manifests for a day through ManifestInteractor, using the view's type, status, action
 * and direction as filters, and delivers them to the view on the main thread. Taking a view loads
 * today's list. onDateChanged runs the same full load, which sets the date label and progress and
 * handles errors. loadManifestsByDateSilent only replaces the list or logs the error. Each
 * subscription ends when the fragment's view is destroyed.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.BindFragmentView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class ManifestListPresenter extends Presenter<ManifestListPresenter.View> {

  @Inject ManifestInteractor manifestInteractor;
  @Inject ConnectorManager connectorManager;

  @Override protected void onTakeView(final View view) {
    super.onTakeView(view);

    // Each time a view is attached, the list starts from the device's current date, whatever the
    // picker shows.
    loadManifestsByDate(new Date());
  }

  public void onDateChanged(final Date date) {
    loadManifestsByDate(date);
  }

  private void loadManifestsByDate(final Date date) {
    manifestInteractor.findManifestsByDate(date, getView().getType(), getView().getStatus(),
        getView().getAction(), getView().getDirection())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(subscription -> {
          getView().setSelectedDate(date);
          getView().showProgress(true);
        })
        .doAfterTerminate(() -> getView().showProgress(false))
        // Ends with the view, which is dropped at onDestroyView; onTakeView loads again.
        .compose(getView().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(manifests -> {
          getView().showProgress(false);
          getView().populateManifests(manifests);
        }, new UIErrorStrategyAction(getView().error(), (throwable) -> {
          // Only a NoSuchElementException puts the view into its empty state for this date. How
          // other errors are handled depends on UIErrorStrategyAction and the view's error().
          if (throwable instanceof NoSuchElementException) {

            getView().noActiveManifest(date);
          }
        }));
  }

  /**
   * Shows no spinner and no date label. Any error, NoSuchElementException included, only reaches
   * onErrorSilent, so the previous list stays on screen.
   */
  public void loadManifestsByDateSilent(final Date date) {
    manifestInteractor.findManifestsByDate(date, getView().getType(), getView().getStatus(),
        getView().getAction(), getView().getDirection())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(getView().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(manifests -> getView().populateManifests(manifests),
            throwable -> getView().onErrorSilent(throwable));
  }

  /**
   * The fragment implements this interface: the getters supply the query filters, and the other
   * methods receive the results.
   */
  public interface View extends BindFragmentView, ErrorViewFactory {

    void populateManifests(List<Manifest>  manifests);

    void noActiveManifest(final Date date);

    void showProgress(boolean show);

    void setSelectedDate(final Date date);

    void onError(final Throwable throwable);

    void onErrorSilent(final Throwable throwable);

    Manifest.Type getType();

    Manifest.Status getStatus();

    Entry.ActionType getAction();

    Manifest.Direction getDirection();
  }
}
