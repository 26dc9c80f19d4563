/*
 * Fills the presenter's one injected field, mServiceUtil, from a provider, either through the
 * MembersInjector interface or through the static helper.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class TransactionListPresenter_MembersInjector
    implements MembersInjector<TransactionListPresenter> {
  private final Provider<ServiceUtil> mServiceUtilProvider;

  public TransactionListPresenter_MembersInjector(Provider<ServiceUtil> mServiceUtilProvider) {
    this.mServiceUtilProvider = mServiceUtilProvider;
  }

  public static MembersInjector<TransactionListPresenter> create(
      Provider<ServiceUtil> mServiceUtilProvider) {
    return new TransactionListPresenter_MembersInjector(mServiceUtilProvider);
  }

  @Override
  public void injectMembers(TransactionListPresenter instance) {
    // A null target fails fast with a NullPointerException before the field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServiceUtil = mServiceUtilProvider.get();
  }

  /**
   * Sets the same field as injectMembers for the given instance, asking the provider once per
   * call.
   */
  public static void injectMServiceUtil(
      TransactionListPresenter instance, Provider<ServiceUtil> mServiceUtilProvider) {
    instance.mServiceUtil = mServiceUtilProvider.get();
  }
}
