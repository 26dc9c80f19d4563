/* Stand-in for the Star Micronics printer SDK (a Bluetooth receipt printer, a device; not served): opens a port only to a bonded device and keeps what it was sent, per port, so a run can read the receipt. */
package com.starmicronics.stario;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class StarIOPort {
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private final String portName;
    private boolean open = true;

    private StarIOPort(String portName) {
        this.portName = portName;
    }

    /** Opens "BT:" + the MAC address of a device that Android lists as bonded. */
    public static synchronized StarIOPort getPort(String portName, String settings, int timeout) throws StarIOPortException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled() && portName.startsWith("BT:")) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (portName.substring(3).equalsIgnoreCase(device.getAddress())) return new StarIOPort(portName);
            }
        }
        throw new StarIOPortException("Cannot open port " + portName);
    }

    public static synchronized void releasePort(StarIOPort port) throws StarIOPortException {
        if (port != null) port.open = false;
    }

    public String getPortName() {
        return portName;
    }

    public synchronized void writePort(byte[] data, int offset, int size) throws StarIOPortException {
        if (!open) throw new StarIOPortException("Port closed: " + portName);
        synchronized (StarIOPort.class) {
            RECEIVED.computeIfAbsent(portName, k -> new ByteArrayOutputStream()).write(data, offset, size);
        }
    }

    /** What the printer on this port has received so far. */
    public static synchronized byte[] received(String portName) {
        ByteArrayOutputStream out = RECEIVED.get(portName);
        return out == null ? new byte[0] : out.toByteArray();
    }
}
