/*
 * Supplies ProductsPresenter instances. Each get() builds a new presenter with the no-argument
 * constructor, then runs the members injector on it, so mApi is set before the presenter is
 * returned. Nothing is cached, so every call yields a distinct object.
 */
package id.jurnal.JurnalTouch.views.products;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductsPresenter_Factory implements Factory<ProductsPresenter> {
  private final MembersInjector<ProductsPresenter> productsPresenterMembersInjector;

  public ProductsPresenter_Factory(MembersInjector<ProductsPresenter> productsPresenterMembersInjector) {
    this.productsPresenterMembersInjector = productsPresenterMembersInjector;
  }

  @Override
  public ProductsPresenter get() {
    return MembersInjectors.injectMembers(productsPresenterMembersInjector, new ProductsPresenter());
  }

  public static Factory<ProductsPresenter> create(MembersInjector<ProductsPresenter> productsPresenterMembersInjector) {
    return new ProductsPresenter_Factory(productsPresenterMembersInjector);
  }
}
