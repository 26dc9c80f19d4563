/*
 * Sets six injected fields of an InternetReceiver from one Provider each: the Api, RealmManagers,
 * DataManager, Commons, Navigators and ServiceUtil. The constructor and create only store the
 * providers. Nothing is fetched until injectMembers runs, and then it calls get() on each provider
 * in declaration order. The static per-field methods let one field be assigned alone.
 */
package id.jurnal.JurnalTouch.views.receiver;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class InternetReceiver_MembersInjector implements MembersInjector<InternetReceiver> {
  private final Provider<Api> mApiProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<ServiceUtil> mServiceUtilProvider;

  public InternetReceiver_MembersInjector(
      Provider<Api> mApiProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<ServiceUtil> mServiceUtilProvider) {
    this.mApiProvider = mApiProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mServiceUtilProvider = mServiceUtilProvider;
  }

  public static MembersInjector<InternetReceiver> create(
      Provider<Api> mApiProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<ServiceUtil> mServiceUtilProvider) {
      // create is the same as the constructor, but its result is typed as the MembersInjector
      // interface.
      return new InternetReceiver_MembersInjector(
          mApiProvider,
          mRealmManagersProvider,
          mDataManagerProvider,
          mCommonsProvider,
          mNavigatorsProvider,
          mServiceUtilProvider);
  }

  @Override
  public void injectMembers(InternetReceiver instance) {
    // A null receiver is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value is stored as returned. Whether a later get() returns the same object depends on
    // the provider's binding scope.
    instance.mApi = mApiProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mServiceUtil = mServiceUtilProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the target for null.
   */
  public static void injectMApi(InternetReceiver instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMRealmManagers(
      InternetReceiver instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMDataManager(
      InternetReceiver instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMCommons(InternetReceiver instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMNavigators(
      InternetReceiver instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMServiceUtil(
      InternetReceiver instance, Provider<ServiceUtil> mServiceUtilProvider) {
    instance.mServiceUtil = mServiceUtilProvider.get();
  }
}
