/*
 * Binds a printer row holder to its row view. The constructor finds the name label, the address
 * label, the row container and the radio button and stores them in the holder; unbind nulls those
 * four fields and may run only once.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class PrinterListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrinterListAdapter.MyViewHolder target;

  public PrinterListAdapter$MyViewHolder_ViewBinding(PrinterListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrinterMac = Utils.findRequiredViewAsType(source, R.id.tv_printer_mac, "field 'tvPrinterMac'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rv_printer_select, "field 'root'", RelativeLayout.class);
    target.rbPrinterSelected = Utils.findRequiredViewAsType(source, R.id.rb_printer_selected, "field 'rbPrinterSelected'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterListAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrinterName = null;
    target.tvPrinterMac = null;
    target.root = null;
    target.rbPrinterSelected = null;
  }
}
