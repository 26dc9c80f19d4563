/*
 * Binds a paper row holder to its row view. The constructor finds the size label, the row
 * container and the radio button and stores them in the holder's fields; unbind nulls those three
 * fields. A missing id or a view of another class makes the lookup throw.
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

public class PaperListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaperListAdapter.MyViewHolder target;

  public PaperListAdapter$MyViewHolder_ViewBinding(PaperListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_paper_size, "field 'tvPaperSize'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rv_paper_select, "field 'root'", RelativeLayout.class);
    target.rbPaperSelected = Utils.findRequiredViewAsType(source, R.id.rb_paper_selected, "field 'rbPaperSelected'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperListAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperSize = null;
    target.root = null;
    target.rbPaperSelected = null;
  }
}
