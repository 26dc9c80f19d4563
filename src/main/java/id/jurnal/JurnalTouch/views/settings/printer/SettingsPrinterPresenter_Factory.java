/*
 * Builds SettingsPrinterPresenter instances for Dagger. It holds one provider for each constructor
 * argument. On each get(), it pulls a ServiceUtil and a SharedPreferencesUtil from those providers
 * and passes them to the presenter's constructor. Whether those values are shared or new on each
 * call depends on the providers' bindings, not on this class.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import dagger.internal.Factory;

import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import javax.inject.Provider;

public final class SettingsPrinterPresenter_Factory implements Factory<SettingsPrinterPresenter> {
  private final Provider<ServiceUtil> serviceUtilProvider;

  private final Provider<SharedPreferencesUtil> prefsUtilProvider;

  public SettingsPrinterPresenter_Factory(
      Provider<ServiceUtil> serviceUtilProvider,
      Provider<SharedPreferencesUtil> prefsUtilProvider) {
    this.serviceUtilProvider = serviceUtilProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public SettingsPrinterPresenter get() {
    return new SettingsPrinterPresenter(serviceUtilProvider.get(), prefsUtilProvider.get());
  }

  public static Factory<SettingsPrinterPresenter> create(
      Provider<ServiceUtil> serviceUtilProvider,
      Provider<SharedPreferencesUtil> prefsUtilProvider) {
    return new SettingsPrinterPresenter_Factory(serviceUtilProvider, prefsUtilProvider);
  }
}
