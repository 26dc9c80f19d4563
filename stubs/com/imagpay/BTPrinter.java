/* Stand-in for the imagpay Bluetooth printer SDK (a device; not served): connects only to a bonded device and keeps what it was sent, per device, so a run can read the receipt. */
package com.imagpay;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class BTPrinter {
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private String address;

    public boolean connect(BluetoothDevice device) {
        address = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (device != null && adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                if (bonded.getAddress().equalsIgnoreCase(device.getAddress())) address = device.getAddress();
            }
        }
        return isConnected();
    }

    public boolean isConnected() {
        return address != null;
    }

    public void write(byte[] data) {
        if (!isConnected()) return;
        synchronized (RECEIVED) {
            RECEIVED.computeIfAbsent(address, k -> new ByteArrayOutputStream()).write(data, 0, data.length);
        }
    }

    public void println(String line) {
        write((line + "\n").getBytes());
    }

    public void printBitmap(Bitmap bitmap) {
        write(("[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]").getBytes());
    }

    public void finish() {
        write(BTCommands.LF);
    }

    public void close() {
        address = null;
    }

    /** What the printer with this address has received so far. */
    public static byte[] received(String address) {
        synchronized (RECEIVED) {
            ByteArrayOutputStream out = RECEIVED.get(address);
            return out == null ? new byte[0] : out.toByteArray();
        }
    }
}
