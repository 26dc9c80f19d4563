/*
 * Connects TransactionListFragment's @BindView, @BindString and @OnClick members to a laid-out
 * view. The constructor finds each view by id and assigns it, wires the close button to
 * closeAutoDeleteReminder, and reads the strings from resources. unbind clears the view fields and
 * the click listener but leaves the strings.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class TransactionListFragment_ViewBinding implements Unbinder {
  private TransactionListFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296565;

  public TransactionListFragment_ViewBinding(final TransactionListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is of another type.
    target.rvTransactionList = Utils.findRequiredViewAsType(source, R.id.rv_transaction_list, "field 'rvTransactionList'", RecyclerView.class);
    target.rlResync = Utils.findRequiredViewAsType(source, R.id.rl_resync, "field 'rlResync'", RelativeLayout.class);
    target.tvRetryNow = Utils.findRequiredViewAsType(source, R.id.tv_retry_now, "field 'tvRetryNow'", TextView.class);
    // Optional lookup: tvNoTrans is null in a layout without that id, which is why the fragment
    // touches it only on screens that are not large.
    target.tvNoTrans = Utils.findOptionalViewAsType(source, R.id.tv_no_trans, "field 'tvNoTrans'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.clAutoDelete = Utils.findRequiredViewAsType(source, R.id.cl_auto_delete, "field 'clAutoDelete'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close_auto_delete, "method 'closeAutoDeleteReminder'");
    view2131296565 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeAutoDeleteReminder(clicked);
      }
    });

    // Strings are read once at bind time, from the resources of the bound view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warning = res.getString(R.string.warning);
    target.retrySync = res.getString(R.string.retry_sync);
    target.retryMessage = res.getString(R.string.retry_message);
    target.offline = res.getString(R.string.offline);
    target.resyncAllFailed = res.getString(R.string.resync_all_failed);
    target.noConnection = res.getString(R.string.no_connection);
  }

  @Override
  public void unbind() {
    TransactionListFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, which the fragment's null checks on rlResync and
    // clAutoDelete allow for.
    target.rvTransactionList = null;
    target.rlResync = null;
    target.tvRetryNow = null;
    target.tvNoTrans = null;
    target.llRoot = null;
    target.clAutoDelete = null;

    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
