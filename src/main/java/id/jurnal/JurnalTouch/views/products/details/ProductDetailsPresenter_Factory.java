/*
 * Supplies ProductDetailsPresenter instances to the Dagger graph. Each get() builds a fresh
 * presenter with the no-argument constructor and passes it through the stored members injector, so
 * the object comes back with its injected fields already set. The create method gives the same
 * result as calling the constructor.
 */
package id.jurnal.JurnalTouch.views.products.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector;

  public ProductDetailsPresenter_Factory(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector) {
    this.productDetailsPresenterMembersInjector = productDetailsPresenterMembersInjector;
  }

  @Override
  public ProductDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        productDetailsPresenterMembersInjector, new ProductDetailsPresenter());
  }

  public static Factory<ProductDetailsPresenter> create(
      MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector) {
    return new ProductDetailsPresenter_Factory(productDetailsPresenterMembersInjector);
  }
}
