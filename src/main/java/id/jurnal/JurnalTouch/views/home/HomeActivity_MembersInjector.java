/*
 * Fills HomeActivity's five @Inject fields from Dagger Providers. injectMembers checks the
 * instance for null, then calls get() once on each provider and assigns Commons, Navigators,
 * HomePresenter, RealmManagers and DataManager in that order. Each static inject method sets just
 * one field the same way. The fields are written directly, which works because they are
 * package-private and this class shares their package.
 */
package id.jurnal.JurnalTouch.views.home;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<HomePresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<HomePresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new HomeActivity_MembersInjector(
        mCommonsProvider,
        mNavigatorsProvider,
        mPresenterProvider,
        mRealmManagersProvider,
        mDataManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fails at once with this message rather than at the first field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Whether get() returns a shared or a new object depends on how each provider is bound in the
    // component.
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMCommons(HomeActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMNavigators(
      HomeActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMPresenter(
      HomeActivity instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(
      HomeActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMDataManager(
      HomeActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
