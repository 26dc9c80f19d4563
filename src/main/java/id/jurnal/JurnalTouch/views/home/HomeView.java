/*
 * Callbacks the home presenter makes on its screen: printer connected, and go to login.
 */
package id.jurnal.JurnalTouch.views.home;

import id.jurnal.JurnalTouch.views.base.IView;

public interface HomeView extends IView {
  void onPrinterConnected(String printerName);
  void onNavigateLoginView();
}
