/*
 * Dagger members injector for GeolocationService. It keeps one Provider for each injected field,
 * and injectMembers asks each provider for an instance and assigns it to the matching
 * package-private field of the service. The static inject methods each make a single assignment,
 * so a generated component can also call them directly, and create builds the injector from the
 * three providers. Because the fields are package-private, this class has to stay in the service's
 * package.
 */
package com.selbenix.grasshopper.warehouse.tracker;

import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.LocationInteractor;
import com.selbenix.grasshopper.warehouse.service.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationService_MembersInjector implements MembersInjector<GeolocationService> {
    private final Provider<LocationProvider> locationProvider;
    private final Provider<LocationInteractor> locationInteractorProvider;
    private final Provider<ConfigInteractor> configInteractorProvider;

    public GeolocationService_MembersInjector(Provider<LocationProvider> locationProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<ConfigInteractor> configInteractorProvider) {  
        this.locationProvider = locationProvider;
        this.locationInteractorProvider = locationInteractorProvider;
        this.configInteractorProvider = configInteractorProvider;
    }

    public static MembersInjector<GeolocationService> create(Provider<LocationProvider> locationProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<ConfigInteractor> configInteractorProvider) {  
        return new GeolocationService_MembersInjector(locationProvider, locationInteractorProvider, configInteractorProvider);
    }

    @Override
    public void injectMembers(GeolocationService instance) {  
        // Fields are set in declaration order, and each provider is queried once per injectMembers
        // call, so the service gets whatever instance each binding's scope supplies.
        injectLocationProvider(instance, locationProvider.get());
        injectLocationInteractor(instance, locationInteractorProvider.get());
        injectConfigInteractor(instance, configInteractorProvider.get());
    }

    public static void injectLocationProvider(GeolocationService instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectLocationInteractor(GeolocationService instance, LocationInteractor locationInteractor) {
        instance.locationInteractor = locationInteractor;
    }

    public static void injectConfigInteractor(GeolocationService instance, ConfigInteractor configInteractor) {
        instance.configInteractor = configInteractor;
    }
}
