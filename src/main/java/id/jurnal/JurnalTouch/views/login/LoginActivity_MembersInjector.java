/*
 * Fills the five injected fields of the login activity from their providers. injectMembers sets
 * all five in one call and rejects a null activity, while each static helper sets a single field.
 * Every assignment calls get() on its provider, so whether the activity receives a shared or a
 * fresh instance depends on how that provider was bound.
 */
package id.jurnal.JurnalTouch.views.login;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  /**
   * Providers are only stored here. No dependency is created until injectMembers or one of the
   * static helpers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  /**
   * Builds the same injector as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    return new LoginActivity_MembersInjector(
        mCommonsProvider,
        mDataManagerProvider,
        mPresenterProvider,
        mNavigatorsProvider,
        mRealmManagersProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order, and each call to get() resolves one dependency.
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  /**
   * Sets only this one field and leaves the other four as they are, using the same provider call
   * as injectMembers.
   */
  public static void injectMCommons(LoginActivity instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMDataManager(LoginActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(LoginActivity instance,
      Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigators(LoginActivity instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMRealmManagers(LoginActivity instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }
}
