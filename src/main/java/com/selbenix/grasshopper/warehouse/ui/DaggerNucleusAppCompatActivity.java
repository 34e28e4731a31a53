/*
 * Base for Nucleus activities whose presenters are built by a DaggerPresenterFactory from the
 * subclass's presenter component.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.os.Bundle;

import com.selbenix.grasshopper.warehouse.ui.util.DaggerPresenterFactory;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;

public abstract class DaggerNucleusAppCompatActivity<P extends Presenter<?>, R>
        extends BindAppCompatActivity<P> {

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The factory is set before super.onCreate so it is in place when the base onCreate runs,
        // which means presenterComponent must work before the subclass's own onCreate code has
        // run.
        setPresenterFactory(new DaggerPresenterFactory<>(
                ReflectionPresenterFactory.fromViewClass(getClass()),
                presenterComponent()));
        super.onCreate(savedInstanceState);
    }

    protected abstract R presenterComponent();

}
