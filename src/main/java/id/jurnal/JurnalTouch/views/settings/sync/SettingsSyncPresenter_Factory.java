/*
 * Produces SettingsSyncPresenter instances for Dagger. get builds a fresh presenter with its
 * no-argument constructor, then has the stored members injector fill its Api and ServiceUtil
 * fields before returning it.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsSyncPresenter_Factory implements Factory<SettingsSyncPresenter> {
  private final MembersInjector<SettingsSyncPresenter> settingsSyncPresenterMembersInjector;

  public SettingsSyncPresenter_Factory(
      MembersInjector<SettingsSyncPresenter> settingsSyncPresenterMembersInjector) {
    this.settingsSyncPresenterMembersInjector = settingsSyncPresenterMembersInjector;
  }

  /**
   * Each call returns a new presenter; the factory itself keeps no instance.
   */
  @Override
  public SettingsSyncPresenter get() {
    return MembersInjectors.injectMembers(
        settingsSyncPresenterMembersInjector, new SettingsSyncPresenter());
  }

  public static Factory<SettingsSyncPresenter> create(
      MembersInjector<SettingsSyncPresenter> settingsSyncPresenterMembersInjector) {
    return new SettingsSyncPresenter_Factory(settingsSyncPresenterMembersInjector);
  }
}
