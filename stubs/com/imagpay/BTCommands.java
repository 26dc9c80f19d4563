/* Stand-in for the imagpay Bluetooth printer SDK (a device; not served): connects only to a bonded device and keeps what it was sent, per device, so a run can read the receipt. */
package com.imagpay;

public class BTCommands {
    public static final byte[] LF = {0x0a};
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
}
