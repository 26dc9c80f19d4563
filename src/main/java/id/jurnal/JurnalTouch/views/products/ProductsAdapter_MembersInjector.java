/*
 * Fills the DataManager field of a ProductsAdapter from a Provider, either through injectMembers
 * or through the static injectMDataManager. The provider is asked on each call, so whether
 * adapters share one DataManager depends on how that provider is scoped.
 */
package id.jurnal.JurnalTouch.views.products;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.DataManager;

import javax.inject.Provider;

public final class ProductsAdapter_MembersInjector implements MembersInjector<ProductsAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ProductsAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProductsAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new ProductsAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProductsAdapter instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(ProductsAdapter instance, Provider<DataManager> mDataManager) {
    instance.mDataManager = mDataManager.get();
  }
}
