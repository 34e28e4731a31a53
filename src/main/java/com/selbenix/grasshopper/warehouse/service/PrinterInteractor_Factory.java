/*
 * Factory that keeps a Context provider and builds a PrinterInteractor from it through
 * newInstance, which calls the package-private constructor.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterInteractor_Factory implements Factory<PrinterInteractor> {

    private final Provider<Context> contextProvider;

    public PrinterInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PrinterInteractor get() {
        // A new PrinterInteractor is built on every get, each holding the Context the provider
        // returns at that moment.
        return newInstance(contextProvider.get());
    }

    public static PrinterInteractor_Factory create(
            Provider<Context> contextProvider) {
        return new PrinterInteractor_Factory(contextProvider);
    }

    public static PrinterInteractor newInstance(Context context) {
        return new PrinterInteractor(
                context);
    }
}
