/*
 * Fills the four dependency fields of a SettingsPrinterActivity from Providers held by this
 * injector. injectMembers asks each Provider for one value per call and writes it straight into
 * the activity's fields, so those fields must be reachable from this package. The static inject
 * methods do the same for a single field at a time, with no null check on the activity.
 */
package id.jurnal.JurnalTouch.views.settings.printer.mobileview;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter;

import javax.inject.Provider;

public final class SettingsPrinterActivity_MembersInjector implements MembersInjector<SettingsPrinterActivity> {
  /**
   * Each Provider is asked for a value on every injection, so whether activities share one
   * instance depends on the Provider passed in.
   */
  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SettingsPrinterPresenter> mPresenterProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public SettingsPrinterActivity_MembersInjector(Provider<RealmManagers> mRealmManagersProvider,
      Provider<SettingsPrinterPresenter> mPresenterProvider, Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build.
   */
  public static MembersInjector<SettingsPrinterActivity> create(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SettingsPrinterPresenter> mPresenterProvider, Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider) {
    return new SettingsPrinterActivity_MembersInjector(
        mRealmManagersProvider, mPresenterProvider, mCommonsProvider, mNavigatorsProvider);
  }

  @Override
  public void injectMembers(SettingsPrinterActivity instance) {
    // A null activity fails fast here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so if a provider's get throws, the earlier fields stay
    // set and the later ones stay untouched.
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null guard here. Java evaluates the right-hand side first,
   * so a null instance throws NullPointerException only after the provider's get has already run.
   */
  public static void injectMRealmManagers(
      SettingsPrinterActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMPresenter(
      SettingsPrinterActivity instance, Provider<SettingsPrinterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMCommons(
      SettingsPrinterActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMNavigators(
      SettingsPrinterActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }
}
