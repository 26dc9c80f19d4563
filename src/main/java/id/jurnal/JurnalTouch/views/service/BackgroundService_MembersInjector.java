/*
 * Sets BackgroundService's two injected fields from providers: injectMembers rejects a null
 * service with a NullPointerException, then fills mApi and mRealmManagers from each provider's
 * get(). The static helpers each set one field and skip the null check.
 */
package id.jurnal.JurnalTouch.views.service;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;

import java.util.Objects;

import javax.inject.Provider;

public final class BackgroundService_MembersInjector implements MembersInjector<BackgroundService> {
  private final Provider<Api> mApiProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  public BackgroundService_MembersInjector(Provider<Api> mApiProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    this.mApiProvider = mApiProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  /**
   * Factory equivalent to the constructor; provider argument order must match it, Api first.
   */
  public static MembersInjector<BackgroundService> create(Provider<Api> mApiProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    return new BackgroundService_MembersInjector(mApiProvider, mRealmManagersProvider);
  }

  @Override
  public void injectMembers(BackgroundService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApi = mApiProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMApi(BackgroundService instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMRealmManagers(
      BackgroundService instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }
}
