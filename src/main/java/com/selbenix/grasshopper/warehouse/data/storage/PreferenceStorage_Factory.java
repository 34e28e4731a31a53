/*
 * Dagger factory that builds PreferenceStorage from a Context provider and a TypeAdapter provider.
 * get() asks both providers for a value on each call and passes them to the constructor, while
 * create and newInstance allow the same construction from a pair of providers or from plain
 * instances.
 */
package com.selbenix.grasshopper.warehouse.data.storage;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PreferenceStorage_Factory implements Factory<PreferenceStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<TypeAdapter<Set<IdNamePair>>> idNamePairTypeAdapterProvider;

    public PreferenceStorage_Factory(Provider<Context> contextProvider,
            Provider<TypeAdapter<Set<IdNamePair>>> idNamePairTypeAdapterProvider) {
        this.contextProvider = contextProvider;
        this.idNamePairTypeAdapterProvider = idNamePairTypeAdapterProvider;
    }

    @Override
    public PreferenceStorage get() {
        // Creates a new PreferenceStorage on every call, so any sharing of one instance must come
        // from scoping outside this factory.
        return newInstance(contextProvider.get(), idNamePairTypeAdapterProvider.get());
    }

    public static PreferenceStorage_Factory create(Provider<Context> contextProvider,
            Provider<TypeAdapter<Set<IdNamePair>>> idNamePairTypeAdapterProvider) {
        return new PreferenceStorage_Factory(contextProvider, idNamePairTypeAdapterProvider);
    }

    public static PreferenceStorage newInstance(Context context, TypeAdapter<Set<IdNamePair>> idNamePairTypeAdapter) {
        return new PreferenceStorage(context, idNamePairTypeAdapter);
    }
}
