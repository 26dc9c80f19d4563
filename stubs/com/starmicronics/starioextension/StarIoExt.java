/* Stand-in for the Star Micronics printer SDK (a Bluetooth receipt printer, a device; not served): opens a port only to a bonded device and keeps what it was sent, per port, so a run can read the receipt. */
package com.starmicronics.starioextension;

public class StarIoExt {
    public enum Emulation {
        StarPRNT, StarLine, EscPos
    }

    public static ICommandBuilder createCommandBuilder(Emulation emulation) {
        return new CommandBuilder();
    }
}
