package id.jurnal.JurnalTouch.views.settings.printer;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.service.PrinterService;

import javax.inject.Inject;

/**
 * Presenter for the printer settings screen. It also listens to the printer service and passes
 * connection results on to the attached view.
 */
public class SettingsPrinterPresenter implements IPresenter<SettingsPrinterView>, PrinterService.PrinterServiceListener {

    private SettingsPrinterView mView;

    private PrinterService mPrinterService;
    private ServiceUtil mServiceUtil;
    private SharedPreferencesUtil mPrefsUtil;
    private ServiceConnection mServiceConnection;

    @Inject
    public SettingsPrinterPresenter(ServiceUtil serviceUtil, SharedPreferencesUtil prefsUtil) {
        mServiceUtil = serviceUtil;
        mPrefsUtil = prefsUtil;
    }

    @Override
    public void onAttach(SettingsPrinterView view) {
        mView = view;

        // Initializing ServiceConnection
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast throws ClassCastException if the bound service returns a binder that is
                // not a PrinterBinder.
                PrinterService.PrinterBinder binder = (PrinterService.PrinterBinder) iBinder;
                mPrinterService = binder.getServiceInstance();
                // Registering as listener is what routes onConnected, onFailed and onDisconnected
                // to this presenter.
                mPrinterService.setPrinterServiceListener(SettingsPrinterPresenter.this);

                // A connection may already be running when binding completes, so the view is put
                // into its connecting state at once.
                if (mView != null && mPrinterService.isConnecting()) {
                    mView.onPrinterConnecting();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Runs the same cleanup as onDetach: the listener is cleared and the service
                // unbound.
                releaseResources();
            }
        };

        mServiceUtil.bindPrinterService(mServiceConnection);
    }

    @Override
    public void onDetach() {
        // Cleared first so service callbacks arriving after detach find no view; every callback
        // checks mView for null.
        mView = null;
        releaseResources();
    }

    /**
     * Releasing all resources associated with Printer
     */
    private void releaseResources(){
        // mPrinterService stays null until the service has connected, so a release before that
        // only unbinds.
        if(mPrinterService != null){
            mPrinterService.setPrinterServiceListener(null);
        }

        if(mServiceConnection != null){
            mServiceUtil.unbindPrinterService(mServiceConnection);
        }
    }

    /**
     * A Method to call from the view that indicates that
     * a printer has been selected by the user
     * @param bluetoothDevice : The Bluetooth device that the user selected
     */
    public void onPrinterSelected(BluetoothDevice bluetoothDevice){
        // Saving the bluetooth device address
        mPrefsUtil.setPrinterAddress(bluetoothDevice.getAddress());

        // Connecting directly to the selected Bluetooth Device
        connectBluetoothPrinter(bluetoothDevice);

        // Notifying view
        if (mView != null) {
            // The view gets the device name, while the preference only stores the address.
            mView.onPrinterSelected(bluetoothDevice.getName());
        }
    }

    /**
     * Asks the service to open the Bluetooth printer connection
     */
    private void connectBluetoothPrinter(BluetoothDevice bluetoothDevice) {
        mServiceUtil.connectBluetoothPrinter();
    }

    /**
     * A method that handles what will happen when Open Cash Drawer is selected from the Settings Screen
     */
    public void onOpenCashDrawerSelected(){
        mServiceUtil.openCashDrawer();
    }

    @Override
    public void onConnected(String name) {
        if (mView != null) {
            mView.onPrinterConnected(name);
        }
    }

    @Override
    public void onFailed(String message) {
        if(mView != null){
            mView.onPrinterFailed(message);
        }
    }

    @Override
    public void onDisconnected() {
        if (mView != null) {
            mView.onDisconnected();
        }
    }

    /**
     * Print results are not shown on this screen.
     */
    @Override
    public void onPrintSuccessful() { }

    @Override
    public void onPrintFailed(String message) { }
}
