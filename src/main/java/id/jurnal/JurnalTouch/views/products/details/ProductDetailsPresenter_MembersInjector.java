/*
 * Fills the mApi field of a ProductDetailsPresenter from an Api provider. injectMembers throws a
 * NullPointerException for a null target and otherwise asks the provider for one value per call.
 * The static injectMApi does the same assignment but skips the null check.
 */
package id.jurnal.JurnalTouch.views.products.details;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import javax.inject.Provider;

public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<Api> mApiProvider;

  public ProductDetailsPresenter_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ProductDetailsPresenter> create(Provider<Api> mApiProvider) {
      return new ProductDetailsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(ProductDetailsPresenter instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
