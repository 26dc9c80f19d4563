/* Stand-in for the Star Micronics printer SDK (a Bluetooth receipt printer, a device; not served): opens a port only to a bonded device and keeps what it was sent, per port, so a run can read the receipt. */
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    public StarIOPortException(String message) {
        super(message);
    }
}
