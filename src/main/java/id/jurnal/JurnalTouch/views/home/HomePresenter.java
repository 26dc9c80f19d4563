/*
 * Runs the home screen's printer link and navigation. Attaching binds the printer service,
 * registers this presenter as the service's listener once the binder arrives, and asks for a
 * Bluetooth printer connection. Printer and navigation callbacks reach the view only while one is
 * attached. Detaching clears the view, drops the listener, unbinds and stops the service, so
 * onAttach must run before onDetach for a connection to exist.
 */
package id.jurnal.JurnalTouch.views.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.service.PrinterService;
import id.jurnal.JurnalTouch.views.splash.billingremaining.IHomeNavigateable;

import javax.inject.Inject;

public class HomePresenter implements IPresenter<HomeView>, PrinterService.PrinterServiceListener,
    IHomeNavigateable {

  private HomeView mView;
  /**
   * A new connection is made on each attach, and this same instance is the one passed to unbind.
   */
  private ServiceConnection mServiceConnection;
  private PrinterService mPrinterService;
  @Inject ServiceUtil mServiceUtil;

  @Inject
  public HomePresenter() {
  }

  @Override
  public void onAttach(HomeView view) {
    mView = view;
    mServiceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName componentName, IBinder service) {
        // The cast assumes the bound service hands back a PrinterService.PrinterBinder; any other
        // binder type throws ClassCastException here.
        PrinterService.PrinterBinder binder = (PrinterService.PrinterBinder) service;
        mPrinterService = binder.getServiceInstance();
        mPrinterService.setPrinterServiceListener(HomePresenter.this);
      }

      @Override
      public void onServiceDisconnected(ComponentName componentName) {
        releaseResources();
      }
    };

    mServiceUtil.bindPrinterService(mServiceConnection);
    // This is called in the same step as the bind request, before the asynchronous
    // onServiceConnected has run and registered the listener.
    connectBluetoothPrinter();
  }

  @Override
  public void onDetach() {
    // The view is cleared first, so callbacks that arrive during teardown find no view and are
    // dropped.
    mView = null;
    releaseResources();
    mServiceUtil.stopPrinterService();
  }

  public void connectBluetoothPrinter() {
    mServiceUtil.connectBluetoothPrinter();
  }

  private void releaseResources() {
    // mPrinterService stays null until onServiceConnected runs, and mServiceConnection stays null
    // until onAttach runs, so each is checked before use.
    if (mPrinterService != null) mPrinterService.setPrinterServiceListener(null);
    if (mServiceConnection != null) mServiceUtil.unbindPrinterService(mServiceConnection);
  }

  @Override
  public void onConnected(String printerName) {
    // When no view is attached, as after onDetach, the printer name is dropped.
    if (mView != null) mView.onPrinterConnected(printerName);
  }

  @Override
  public void getOnNavigateLoginView() {
    if (PresentUtil.isPresent(mView)) mView.onNavigateLoginView();
  }

  @Override
  public void getOnNavigateHomeView() {

  }

  @Override
  public void onDisconnected() {

  }

  @Override
  public void onFailed(String message) {

  }

  @Override
  public void onPrintSuccessful() {

  }

  @Override
  public void onPrintFailed(String message) {

  }
}
