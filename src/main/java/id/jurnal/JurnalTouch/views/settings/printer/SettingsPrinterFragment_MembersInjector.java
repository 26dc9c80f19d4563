/*
 * Fills SettingsPrinterFragment's three @Inject fields from Providers. injectMembers calls get on
 * each provider in turn and assigns the result straight to the package-visible fields, and each
 * static helper fills just one field. Whether a get returns a fresh or a shared instance depends
 * on how each provider is bound.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsPrinterFragment_MembersInjector implements MembersInjector<SettingsPrinterFragment> {
  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<SettingsPrinterPresenter> mPresenterProvider;

  /**
   * Providers are only stored here; no instance is obtained until injection.
   */
  public SettingsPrinterFragment_MembersInjector(Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonsProvider, Provider<SettingsPrinterPresenter> mPresenterProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsPrinterFragment> create(
      Provider<RealmManagers> mRealmManagersProvider, Provider<Commons> mCommonsProvider,
      Provider<SettingsPrinterPresenter> mPresenterProvider) {
    return new SettingsPrinterFragment_MembersInjector(mRealmManagersProvider, mCommonsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsPrinterFragment instance) {
    // A null fragment fails fast with this message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Single-field helpers call get once and assign the result, with no null check on the instance.
   */
  public static void injectMRealmManagers(SettingsPrinterFragment instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMCommons(SettingsPrinterFragment instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMPresenter(SettingsPrinterFragment instance,
      Provider<SettingsPrinterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
