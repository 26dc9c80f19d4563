/*
 * Connects a SalesPaymentOthersActivity to its layout. The constructor finds each view by id and
 * stores it in the activity. It routes confirm-button clicks to makePayment and back-button clicks
 * to onBack, and it loads two colors and two strings from resources. unbind clears the view fields
 * and both click listeners, and a second call throws.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesPaymentOthersActivity_ViewBinding implements Unbinder {
    private SalesPaymentOthersActivity target;
    /**
     * These two fields hold the confirm and back buttons, so unbind can remove their listeners.
     */
    private View view7f090060;
    private View view7f09005d;

    public SalesPaymentOthersActivity_ViewBinding(SalesPaymentOthersActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPaymentOthersActivity_ViewBinding(final SalesPaymentOthersActivity target, View source) {
        this.target = target;

        View view;
        target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", TextView.class);
        target.etPaymentMemo = Utils.findRequiredViewAsType(source, R.id.et_payment_memo, "field 'etPaymentMemo'", EditText.class);
        target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total, "field 'tvTransactionTotal'", TextView.class);
        target.tvCashReceived = Utils.findRequiredViewAsType(source, R.id.tv_cash_received, "field 'tvCashReceived'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        // Fetched as a plain View first, so the same reference can be cast into btnConfirm and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm_payment, "field 'btnConfirm' and method 'makePayment'");
        // castView throws if the view is not a Button, and the message names btnConfirm.
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm_payment, "field 'btnConfirm'", Button.class);
        view7f090060 = view;
        // Debouncing suppresses rapid repeated taps on the button that saves and syncs a
        // transaction.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makePayment();
            }
        });
        // Every lookup in this binding is required, so a layout missing any of these ids fails at
        // bind time.
        target.llConfirmPaymentOther = Utils.findRequiredViewAsType(source, R.id.ll_confirm_payment_other, "field 'llConfirmPaymentOther'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // These are plain values, not views, so unbind leaves them set.
        target.colorDisabled = ContextCompat.getColor(context, R.color.edittext_grey);
        target.colorEnabled = ContextCompat.getColor(context, R.color.green);
        target.warning = res.getString(R.string.warning);
        target.noBluetooth2 = res.getString(R.string.no_bluetooth2);
    }

    @Override
    public void unbind() {
        SalesPaymentOthersActivity target = this.target;
        // After the first unbind, target is null, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentMethodName = null;
        target.etPaymentMemo = null;
        target.tvTransactionTotal = null;
        target.tvCashReceived = null;
        target.tvCompanyName = null;
        target.btnConfirm = null;
        target.llConfirmPaymentOther = null;

        // Both listeners are removed because each one captures the activity.
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}
