/*
 * Sets HttpErrorStrategy's package-visible unauthorizedEventTracker field from a Provider.
 * injectMembers asks the provider for a tracker on each call, so whether instances share one
 * depends on the provider's scoping. The static helper sets the field directly from a given
 * tracker.
 */
package com.selbenix.grasshopper.warehouse.ui.error.common;

import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpErrorStrategy_MembersInjector
    implements MembersInjector<HttpErrorStrategy> {
  private final Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider;

  public HttpErrorStrategy_MembersInjector(
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    this.unauthorizedEventTrackerProvider = unauthorizedEventTrackerProvider;
  }

  public static MembersInjector<HttpErrorStrategy> create(
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    return new HttpErrorStrategy_MembersInjector(unauthorizedEventTrackerProvider);
  }

  @Override
  public void injectMembers(HttpErrorStrategy instance) {
    injectUnauthorizedEventTracker(instance, unauthorizedEventTrackerProvider.get());
  }

  public static void injectUnauthorizedEventTracker(HttpErrorStrategy instance,
      UnauthorizedEventTracker unauthorizedEventTracker) {
    instance.unauthorizedEventTracker = unauthorizedEventTracker;
  }
}
