/*
 * Sets the two injected fields of a TransactionDetailsPresenter from Dagger providers. The factory
 * in this package calls it right after constructing each presenter.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.utils.ServiceUtil;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionDetailsPresenter_MembersInjector
    implements MembersInjector<TransactionDetailsPresenter> {
  private final Provider<ServiceUtil> mServiceUtilProvider;

  private final Provider<Api> mApiProvider;

  public TransactionDetailsPresenter_MembersInjector(
      Provider<ServiceUtil> mServiceUtilProvider, Provider<Api> mApiProvider) {
    this.mServiceUtilProvider = mServiceUtilProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TransactionDetailsPresenter> create(
      Provider<ServiceUtil> mServiceUtilProvider, Provider<Api> mApiProvider) {
    return new TransactionDetailsPresenter_MembersInjector(mServiceUtilProvider, mApiProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsPresenter instance) {
    // A null presenter fails here with a NullPointerException, before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The providers are asked again on every call. Whether two presenters share a ServiceUtil or
    // Api depends on how the providers are scoped, not on this class.
    instance.mServiceUtil = mServiceUtilProvider.get();
    instance.mApi = mApiProvider.get();
  }
}
