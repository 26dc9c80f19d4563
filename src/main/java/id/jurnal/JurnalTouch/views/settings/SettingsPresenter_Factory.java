/*
 * Shares one factory instance through create, while each get call builds a fresh presenter, so get
 * never returns the same presenter twice.
 */
package id.jurnal.JurnalTouch.views.settings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private static final SettingsPresenter_Factory INSTANCE = new SettingsPresenter_Factory();

  @Override
  public SettingsPresenter get() {
    return new SettingsPresenter();
  }

  public static Factory<SettingsPresenter> create() {
    return INSTANCE;
  }
}
