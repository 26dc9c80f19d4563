/*
 * Sets the mApi field of a presenter from a Provider, either for a whole instance through
 * injectMembers or through the static injectMApi. The provider is asked on every call, so two
 * presenters may or may not share one Api depending on its scope.
 */
package id.jurnal.JurnalTouch.views.products;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import javax.inject.Provider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  private final Provider<Api> mApiProvider;

  public ProductsPresenter_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ProductsPresenter> create(Provider<Api> mApiProvider) {
    return new ProductsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ProductsPresenter instance) {
    // Null is rejected before the field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(ProductsPresenter instance, Provider<Api> mApi) {
    instance.mApi = mApi.get();
  }
}
