/*
 * Dagger factory for the settings menu presenter: one shared, stateless factory instance returns a
 * new presenter on every get call.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import dagger.internal.Factory;

public final class SettingsMenuPresenter_Factory
    implements Factory<SettingsMenuPresenter> {
  private static final SettingsMenuPresenter_Factory INSTANCE = new SettingsMenuPresenter_Factory();

  @Override
  public SettingsMenuPresenter get() {
    return new SettingsMenuPresenter();
  }

  public static Factory<SettingsMenuPresenter> create() {
    return INSTANCE;
  }
}
