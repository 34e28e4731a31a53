/*
 * Dagger members injector that fills the presenter's two @Inject fields from providers.
 * injectMembers calls get() on each provider once per call and hands the values to the static
 * setters. The setters write the package-private fields directly, so this class must stay in the
 * presenter's package.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineItemsReportPresenter_MembersInjector implements MembersInjector<LineItemsReportPresenter> {
  private final Provider<LineItemInteractor> lineItemInteractorProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  /**
   * The providers are kept, and get() is called on them only when injectMembers runs.
   */
  public LineItemsReportPresenter_MembersInjector(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<StorageInteractor> storageInteractorProvider) {  
      this.lineItemInteractorProvider = lineItemInteractorProvider;  
      this.storageInteractorProvider = storageInteractorProvider;  
  }

  public static MembersInjector<LineItemsReportPresenter> create(Provider<LineItemInteractor> lineItemInteractorProvider, Provider<StorageInteractor> storageInteractorProvider) {  
      return new LineItemsReportPresenter_MembersInjector(lineItemInteractorProvider, storageInteractorProvider);
  }

  @Override
  public void injectMembers(LineItemsReportPresenter instance) {  
    // The line-item interactor is injected before the storage interactor; the presenter only uses
    // them after injection.
    injectLineItemInteractor(instance, lineItemInteractorProvider.get());
    injectStorageInteractor(instance, storageInteractorProvider.get());
  }

  /**
   * The static setters let other generated code inject a single field without a provider.
   */
  public static void injectLineItemInteractor(LineItemsReportPresenter instance, LineItemInteractor lineItemInteractor) {
    instance.lineItemInteractor = lineItemInteractor;
  }

  public static void injectStorageInteractor(LineItemsReportPresenter instance, StorageInteractor storageInteractor) {
    instance.storageInteractor = storageInteractor;
  }
}
