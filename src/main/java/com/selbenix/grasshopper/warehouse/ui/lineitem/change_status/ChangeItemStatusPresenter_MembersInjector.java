/*
 * Fills ChangeItemStatusPresenter's single lineItemInteractor field from a Dagger provider.
 * injectMembers asks the provider for an instance on each call and assigns it through the static
 * setter, which can also be used alone. The field is package-private, which allows this direct
 * assignment.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.change_status;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeItemStatusPresenter_MembersInjector
    implements MembersInjector<ChangeItemStatusPresenter> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  public ChangeItemStatusPresenter_MembersInjector(
      Provider<LineItemInteractor> lineItemInteractorProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
  }

  public static MembersInjector<ChangeItemStatusPresenter> create(
      Provider<LineItemInteractor> lineItemInteractorProvider) {
    return new ChangeItemStatusPresenter_MembersInjector(lineItemInteractorProvider);
  }

  @Override
  public void injectMembers(ChangeItemStatusPresenter instance) {
    // Whether repeated injections share one interactor depends on the provider's scope.
    injectLineItemInteractor(instance, lineItemInteractorProvider.get());
  }

  public static void injectLineItemInteractor(
      ChangeItemStatusPresenter instance, LineItemInteractor lineItemInteractor) {
    instance.lineItemInteractor = lineItemInteractor;
  }
}
