/* Stand-in for the Star Micronics printer SDK (a Bluetooth receipt printer, a device; not served): opens a port only to a bonded device and keeps what it was sent, per port, so a run can read the receipt. */
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Builds plain ESC/POS-like bytes: text as given, a line feed as '\n'. */
class CommandBuilder implements ICommandBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Override public void beginDocument() { }

    @Override public void endDocument() { }

    @Override public void append(byte[] data) { out.write(data, 0, data.length); }

    @Override public void appendLineFeed() { out.write('\n'); }

    @Override public void appendAlignment(AlignmentPosition position) { append(new byte[]{0x1b, 0x61, (byte) position.ordinal()}); }

    @Override public void appendFontStyle(FontStyleType type) { append(new byte[]{0x1b, 0x4d, (byte) type.ordinal()}); }

    @Override public void appendLogo(LogoSize size, int number) { append(new byte[]{0x1c, 0x70, (byte) number, (byte) size.ordinal()}); }

    @Override public void appendBitmapWithAlignment(Bitmap bitmap, boolean diffusion, AlignmentPosition position) {
        appendAlignment(position);
        append(("[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]").getBytes());
    }

    @Override public void appendCutPaper(CutPaperAction action) { append(new byte[]{0x1b, 0x64, (byte) action.ordinal()}); }

    @Override public void appendPeripheral(PeripheralChannel channel) { append(new byte[]{0x07, (byte) channel.ordinal()}); }

    @Override public byte[] getCommands() { return out.toByteArray(); }
}
