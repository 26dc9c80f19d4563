/*
 * Supplies TransactionPresenter instances; each get builds a new presenter around the ServiceUtil
 * currently returned by the provider.
 */
package id.jurnal.JurnalTouch.views.transaction;

import dagger.internal.Factory;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class TransactionPresenter_Factory implements Factory<TransactionPresenter> {
  private final Provider<ServiceUtil> serviceUtilProvider;

  public TransactionPresenter_Factory(Provider<ServiceUtil> serviceUtilProvider) {
    this.serviceUtilProvider = serviceUtilProvider;
  }

  @Override
  public TransactionPresenter get() {
    return new TransactionPresenter(serviceUtilProvider.get());
  }

  /**
   * Static shortcut returning a new factory around the given provider.
   */
  public static Factory<TransactionPresenter> create(Provider<ServiceUtil> serviceUtilProvider) {
    return new TransactionPresenter_Factory(serviceUtilProvider);
  }
}
