/* Stand-in for the Star Micronics printer SDK (a Bluetooth receipt printer, a device; not served): opens a port only to a bonded device and keeps what it was sent, per port, so a run can read the receipt. */
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

public interface ICommandBuilder {
    enum AlignmentPosition { Left, Center, Right }

    enum CutPaperAction { FullCut, FullCutWithFeed, PartialCut, PartialCutWithFeed }

    enum FontStyleType { A, B }

    enum LogoSize { Normal, DoubleWidth, DoubleHeight, DoubleWidthDoubleHeight }

    enum PeripheralChannel { No1, No2 }

    void beginDocument();

    void endDocument();

    void append(byte[] data);

    void appendLineFeed();

    void appendAlignment(AlignmentPosition position);

    void appendFontStyle(FontStyleType type);

    void appendLogo(LogoSize size, int number);

    void appendBitmapWithAlignment(Bitmap bitmap, boolean diffusion, AlignmentPosition position);

    void appendCutPaper(CutPaperAction action);

    void appendPeripheral(PeripheralChannel channel);

    byte[] getCommands();
}
