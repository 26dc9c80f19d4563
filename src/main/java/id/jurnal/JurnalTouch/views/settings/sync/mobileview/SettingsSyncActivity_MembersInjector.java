/*
 * Fills the six dependency fields of a SettingsSyncActivity from Dagger Providers. The providers
 * are captured once, either by the constructor or through create. injectMembers then calls get()
 * on each provider at injection time and writes the result straight into the matching activity
 * field. The static inject methods do the same for a single field. Because get() runs on every
 * injection, whether activities share one instance depends on each provider's scope, not on this
 * class.
 */
package id.jurnal.JurnalTouch.views.settings.sync.mobileview;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter;

import javax.inject.Provider;

public final class SettingsSyncActivity_MembersInjector implements MembersInjector<SettingsSyncActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<SettingsSyncPresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Network> mNetworkProvider;

  public SettingsSyncActivity_MembersInjector(Provider<Commons> mCommonsProvider,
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

  /**
   * Wraps the constructor so callers receive the MembersInjector interface type rather than this
   * class.
   */
  public static MembersInjector<SettingsSyncActivity> create(Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Navigators> mNavigatorsProvider,
      Provider<SettingsSyncPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider, Provider<Network> mNetworkProvider) {
    return new SettingsSyncActivity_MembersInjector(
        mCommonsProvider,
        mDataManagerProvider,
        mNavigatorsProvider,
        mPresenterProvider,
        mRealmManagersProvider,
        mNetworkProvider);
  }

  @Override
  public void injectMembers(SettingsSyncActivity instance) {
    // A null activity fails here with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. Each get() may create a new object, so calling
    // injectMembers twice on the same activity can replace the dependencies it already had.
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mNetwork = mNetworkProvider.get();
  }

  /**
   * These single-field setters skip the null check, so a null instance throws NullPointerException
   * at the field write itself.
   */
  public static void injectMCommons(SettingsSyncActivity instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMDataManager(SettingsSyncActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigators(SettingsSyncActivity instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMPresenter(SettingsSyncActivity instance,
      Provider<SettingsSyncPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(SettingsSyncActivity instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMNetwork(SettingsSyncActivity instance,
      Provider<Network> mNetworkProvider) {
    instance.mNetwork = mNetworkProvider.get();
  }
}
