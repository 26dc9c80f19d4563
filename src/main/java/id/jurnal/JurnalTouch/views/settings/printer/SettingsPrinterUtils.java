/*
 * Lists the Bluetooth devices already paired with the phone and shows them in a cancelable dialog
 * whose rows pass the chosen device to the settings presenter. onSelectPrinterClick is the public
 * entry point and delegates to showPrinterSelectDialog. That method asks setBluetoothList for the
 * paired devices and shows the dialog only when the list is non-empty. When the list is empty, the
 * toasts raised by setBluetoothList are what tell the user why nothing appeared.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.utils.Commons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SettingsPrinterUtils {

    private static AlertDialog showPrinterSelectDialog(Context context,
                                                       SettingsPrinterPresenter presenter) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_printer_select, null);
        builder.setView(dialogView);

        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_printer_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        List<BluetoothDevice> bluetoothDeviceList = setBluetoothList(context);

        builder.setTitle(context.getString(R.string.select_printer));
        builder.setCancelable(true);

        final AlertDialog showDialog = builder.create();


        // An empty list still produces a created but unshown dialog, so callers that later check
        // isShowing() get false.
        if (!bluetoothDeviceList.isEmpty()) {
            recyclerView.setAdapter(new PrinterListAdapter(bluetoothDeviceList, presenter));
            showDialog.show();
        }

        return showDialog;
    }

    /**
     * Never returns null. With no adapter, Bluetooth turned off or no bonded devices, the list
     * comes back empty, and each of those three cases shows its own toast.
     */
    public static List<BluetoothDevice> setBluetoothList(Context context) {
        List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();

        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                Commons.showToast(context, context.getString(R.string.no_bluetooth_adapter_detected));
            } else if (!bluetoothAdapter.isEnabled()) {
                Commons.showToast(context, context.getString(R.string.please_turn_on_your_bluetooth));
            } else {
                bluetoothDeviceList.clear();
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices.size() > 0) {
                    bluetoothDeviceList.addAll(bondedDevices);
                } else {
                    Commons.showToast(context, context.getString(R.string.please_connect_your_printer));
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the method falls through to return whatever was
            // added, which is empty unless addAll had already completed.
            e.printStackTrace();
        }
        return bluetoothDeviceList;

    }

    public static AlertDialog onSelectPrinterClick(Context context,
                                             SettingsPrinterPresenter presenter) {

        return showPrinterSelectDialog(context, presenter);

    }
}
