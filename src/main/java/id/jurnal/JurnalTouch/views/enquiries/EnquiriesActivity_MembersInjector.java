/*
 * Copies the activity's three injected dependencies from their providers into its package-visible
 * fields. injectMembers sets all three at once, while each static helper sets a single field from
 * a provider.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the providers are fixed at construction and reused for
 * every activity passed in.
 */
public final class EnquiriesActivity_MembersInjector implements MembersInjector<EnquiriesActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<EnquiriesPresenter> mPresenterProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  public EnquiriesActivity_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<EnquiriesPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
  }

  public static MembersInjector<EnquiriesActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<EnquiriesPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider) {
    return new EnquiriesActivity_MembersInjector(
        mCommonsProvider, mPresenterProvider, mNavigatorsProvider);
  }

  @Override
  public void injectMembers(EnquiriesActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is queried. After
    // that, get is called on each provider, so whether two activities share a presenter depends on
    // how that provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCommons = mCommonsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
  }

  /**
   * Sets only mCommons and leaves the other fields untouched; no null check is made on the
   * activity here.
   */
  public static void injectMCommons(
      EnquiriesActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMPresenter(
      EnquiriesActivity instance, Provider<EnquiriesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigators(
      EnquiriesActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }
}
