/*
 * Dagger members injector for the sync activity: it assigns the activity's five @Inject fields
 * from their providers, taking one get() per field on each injection. injectMembers sets all five
 * at once, while each static inject method sets a single field. The fields are package-private, so
 * this same-package class assigns them directly.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class LoginSyncActivity_MembersInjector implements MembersInjector<LoginSyncActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<LoginSyncPresenter> mPresenterProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  /**
   * Keeps the providers as given; no value is taken from them until injection.
   */
  public LoginSyncActivity_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginSyncPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  /**
   * Static entry point that wraps the five providers in a new injector.
   */
  public static MembersInjector<LoginSyncActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginSyncPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    return new LoginSyncActivity_MembersInjector(
        mCommonsProvider,
        mDataManagerProvider,
        mPresenterProvider,
        mNavigatorsProvider,
        mRealmManagersProvider);
  }

  @Override
  public void injectMembers(LoginSyncActivity instance) {
    // A null instance is rejected with this message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the fixed order Commons, DataManager, presenter, Navigators,
    // RealmManagers.
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  /**
   * Unlike injectMembers, this and the following static methods do no null check, so a null
   * instance fails with a plain NullPointerException on assignment.
   */
  public static void injectMCommons(LoginSyncActivity instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMDataManager(LoginSyncActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(LoginSyncActivity instance,
      Provider<LoginSyncPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigators(LoginSyncActivity instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMRealmManagers(LoginSyncActivity instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }
}
