/*
 * Fills a settings menu fragment's presenter, Commons, navigator and RealmManagers fields from
 * four providers. injectMembers sets all four fields in one call. Each static helper sets a single
 * field from a provider the caller supplies and leaves the other fields as they were.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsMenuFragment_MembersInjector
    implements MembersInjector<SettingsMenuFragment> {
  private final Provider<SettingsMenuPresenter> mPresenterProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  public SettingsMenuFragment_MembersInjector(
      Provider<SettingsMenuPresenter> mPresenterProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  // Does the same as the constructor: it only wraps the four providers and keeps no instances of
  // its own.
  public static MembersInjector<SettingsMenuFragment> create(
      Provider<SettingsMenuPresenter> mPresenterProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    return new SettingsMenuFragment_MembersInjector(
        mPresenterProvider, mCommonsProvider, mNavigatorsProvider, mRealmManagersProvider);
  }

  @Override
  public void injectMembers(SettingsMenuFragment instance) {
    // A null target is rejected before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment reads these fields right after injection: onAttach uses the presenter, and
    // showCompanyInfo uses Commons and RealmManagers.
    instance.mPresenter = mPresenterProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  // Lets a caller set one field without building an injector.
  public static void injectMPresenter(
      SettingsMenuFragment instance, Provider<SettingsMenuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMCommons(
      SettingsMenuFragment instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMNavigators(
      SettingsMenuFragment instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMRealmManagers(
      SettingsMenuFragment instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }
}
