/*
 * Fills the presenter field of a SalesProductFragment from a Dagger provider, either through the
 * MembersInjector interface or through the static helper.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SalesProductFragment_MembersInjector implements MembersInjector<SalesProductFragment> {
  private final Provider<SalesProductPresenter> mPresenterProvider;

  public SalesProductFragment_MembersInjector(Provider<SalesProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesProductFragment> create(
      Provider<SalesProductPresenter> mPresenterProvider) {
    return new SalesProductFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesProductFragment instance) {
    // A null fragment is rejected before assignment, while the static injectMPresenter below skips
    // this check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // A value is taken from the provider on each call, replacing any presenter already in the
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SalesProductFragment instance,
      Provider<SalesProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
