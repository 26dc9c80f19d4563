/*
 * Fills the six dependency fields of a SettingsSyncFragment from Dagger providers. The providers
 * are captured once, through the constructor or create. Each injectMembers call asks every
 * provider for a value and writes it straight into the fragment's fields, so those fields must be
 * visible to this package. The static inject methods set one field at a time from a provider
 * passed in.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;

import javax.inject.Provider;

public final class SettingsSyncFragment_MembersInjector implements MembersInjector<SettingsSyncFragment> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<SettingsSyncPresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Network> mNetworkProvider;

  /**
   * Stores the providers without calling get on any of them; values are requested only when
   * injection runs.
   */
  public SettingsSyncFragment_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Navigators> mNavigatorsProvider,
      Provider<SettingsSyncPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider, Provider<Network> mNetworkProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mNetworkProvider = mNetworkProvider;
  }

  public static MembersInjector<SettingsSyncFragment> create(Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Navigators> mNavigatorsProvider,
      Provider<SettingsSyncPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider, Provider<Network> mNetworkProvider) {
    return new SettingsSyncFragment_MembersInjector(mCommonsProvider, mDataManagerProvider,
        mNavigatorsProvider, mPresenterProvider, mRealmManagersProvider, mNetworkProvider);
  }

  /**
   * Rejects a null fragment before touching any provider, then assigns fields in a fixed order; a
   * provider that throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(SettingsSyncFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new or a shared instance depends on how the provider is bound;
    // this class keeps no copy of the result.
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mNetwork = mNetworkProvider.get();
  }

  /**
   * These single-field setters take the provider on each call instead of using the stored ones,
   * and they have no null guard, so a null instance fails on the assignment itself.
   */
  public static void injectMCommons(SettingsSyncFragment instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMDataManager(SettingsSyncFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigators(SettingsSyncFragment instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMPresenter(SettingsSyncFragment instance,
      Provider<SettingsSyncPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(SettingsSyncFragment instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMNetwork(SettingsSyncFragment instance,
      Provider<Network> mNetworkProvider) {
    instance.mNetwork = mNetworkProvider.get();
  }
}
