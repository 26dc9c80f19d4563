/*
 * Callbacks the printer settings presenter uses to report a chosen printer and each connection
 * state change.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SettingsPrinterView extends IView {

    void onPrinterSelected(String printerName);

    void onPrinterConnecting();

    void onPrinterConnected(String printerName);

    void onPrinterFailed(String failedMessage);

    void onDisconnected();
}
