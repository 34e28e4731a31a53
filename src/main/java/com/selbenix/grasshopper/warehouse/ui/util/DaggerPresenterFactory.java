/*
 * Wraps another presenter factory so that each presenter it creates is passed to an Injector,
 * built from the given component, before it is returned.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;

import timber.log.Timber;

public class DaggerPresenterFactory<P extends Presenter<?>, PF extends PresenterFactory<P>>
        implements
        PresenterFactory<P> {

    private PF presenterFactory;

    private Injector injector;

    public DaggerPresenterFactory(PF presenterFactory, Object component) {
        this.presenterFactory = presenterFactory;
        injector = new Injector(component);
    }

    @Override
    public P createPresenter() {
        P presenter = presenterFactory.createPresenter();
        // Injection runs only when isInjectable accepts the presenter. Any exception is logged and
        // the presenter is still returned, possibly without its injected fields.
        try {
            if (injector.isInjectable(presenter)) {
                injector.inject(presenter);
            }
        } catch (Exception e) {
            Timber.e(e, "Cannot inject presenter %s", presenter.getClass().getSimpleName());
        }
        return presenter;
    }
}
