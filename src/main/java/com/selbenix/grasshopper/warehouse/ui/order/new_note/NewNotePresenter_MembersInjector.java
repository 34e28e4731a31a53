/*
 * Sets the injected field of NewNotePresenter: injectMembers takes one OrderInteractor from the
 * provider on each call and writes it through injectOrderInteractor, which can also be called
 * directly with a chosen instance. The field is package-private, so this class must stay in the
 * presenter's package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_note;

import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewNotePresenter_MembersInjector implements MembersInjector<NewNotePresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public NewNotePresenter_MembersInjector(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  public static MembersInjector<NewNotePresenter> create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new NewNotePresenter_MembersInjector(orderInteractorProvider);
  }

  @Override
  public void injectMembers(NewNotePresenter instance) {
    injectOrderInteractor(instance, orderInteractorProvider.get());
  }

  public static void injectOrderInteractor(NewNotePresenter instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }
}
