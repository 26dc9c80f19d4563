/*
 * Fills the Api and ServiceUtil fields of a SettingsSyncPresenter from two providers captured at
 * construction. It sets them all at once through injectMembers, or one at a time through the
 * static inject methods.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class SettingsSyncPresenter_MembersInjector
    implements MembersInjector<SettingsSyncPresenter> {
  private final Provider<Api> mApiProvider;

  private final Provider<ServiceUtil> mServiceUtilProvider;

  public SettingsSyncPresenter_MembersInjector(
      Provider<Api> mApiProvider, Provider<ServiceUtil> mServiceUtilProvider) {
    this.mApiProvider = mApiProvider;
    this.mServiceUtilProvider = mServiceUtilProvider;
  }

  public static MembersInjector<SettingsSyncPresenter> create(
      Provider<Api> mApiProvider, Provider<ServiceUtil> mServiceUtilProvider) {
    return new SettingsSyncPresenter_MembersInjector(mApiProvider, mServiceUtilProvider);
  }

  @Override
  public void injectMembers(SettingsSyncPresenter instance) {
    // A null presenter is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Which Api binding the provider supplies, including the jwt qualifier on the field, is
    // settled by whoever calls create; this class only calls get.
    instance.mApi = mApiProvider.get();
    instance.mServiceUtil = mServiceUtilProvider.get();
  }

  public static void injectMApi(SettingsSyncPresenter instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMServiceUtil(
      SettingsSyncPresenter instance, Provider<ServiceUtil> mServiceUtilProvider) {
    instance.mServiceUtil = mServiceUtilProvider.get();
  }
}
