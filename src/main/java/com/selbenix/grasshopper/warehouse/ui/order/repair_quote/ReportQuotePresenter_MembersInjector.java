/*
 * Fills the presenter's interactor field from a provider. injectMembers asks the provider for a
 * value on each call and assigns it through the static helper, which can also set the field
 * directly. create only wraps the constructor.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportQuotePresenter_MembersInjector implements MembersInjector<ReportQuotePresenter> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  public ReportQuotePresenter_MembersInjector(Provider<LineItemInteractor> lineItemInteractorProvider) {
    this.lineItemInteractorProvider = lineItemInteractorProvider;
  }

  public static MembersInjector<ReportQuotePresenter> create(Provider<LineItemInteractor> lineItemInteractorProvider) {
    return new ReportQuotePresenter_MembersInjector(lineItemInteractorProvider);
  }

  @Override
  public void injectMembers(ReportQuotePresenter instance) {
    // The provider is asked again on each injection, so whatever it returns at that moment is
    // assigned.
    injectLineItemInteractor(instance, lineItemInteractorProvider.get());
  }

  public static void injectLineItemInteractor(ReportQuotePresenter instance,
      LineItemInteractor lineItemInteractor) {
    instance.lineItemInteractor = lineItemInteractor;
  }
}
