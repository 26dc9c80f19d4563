/*
 * Binds the fragment's list and details containers and three string resources from a root view. It
 * releases the container references on unbind.
 */
package id.jurnal.JurnalTouch.views.transaction;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // Required binding fails if the view is absent; the details container below is optional and
    // becomes null instead, which is what enables one-pane mode.
    target.flTransactionList = Utils.findRequiredViewAsType(source, R.id.fl_transaction_list, "field 'flTransactionList'", FrameLayout.class);
    target.flTransactionDetails = Utils.findOptionalViewAsType(source, R.id.fl_transaction_details, "field 'flTransactionDetails'", FrameLayout.class);
    Resources res = source.getContext().getResources();
    target.warning = res.getString(R.string.warning);
    target.resyncAllFailed = res.getString(R.string.resync_all_failed);
    target.noBluetooth2 = res.getString(R.string.no_bluetooth2);
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the bound strings stay set.
    target.flTransactionList = null;
    target.flTransactionDetails = null;
  }
}
