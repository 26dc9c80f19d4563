/*
 * Fills the five injected fields of a SplashActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then calls each provider's get once, in the
 * fixed order commons, presenter, Realm managers, navigators, data manager, and writes each result
 * straight into the activity's field. The static inject methods set a single field from a given
 * provider, for callers that fill fields one at a time.
 */
package id.jurnal.JurnalTouch.views.splash;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<Commons> mCommonsProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SplashActivity_MembersInjector(
        mCommonsProvider,
        mPresenterProvider,
        mRealmManagersProvider,
        mNavigatorsProvider,
        mDataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new object or a shared one depends on how the provider is bound; the
    // activity keeps whatever it returns.
    instance.mCommons = mCommonsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check for null, so a null instance fails
   * with a NullPointerException on the field write.
   */
  public static void injectMCommons(
      SplashActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMPresenter(
      SplashActivity instance, Provider<SplashPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(
      SplashActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMNavigators(
      SplashActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMDataManager(
      SplashActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
