/*
 * Connects a SalesPaymentCashActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields, routes back-button clicks to onBack, and loads two colors
 * and two strings from resources. unbind reverses the view part: it nulls the view fields and
 * detaches the click listener. It can run only once per binding, because a second call throws.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesPaymentCashActivity_ViewBinding implements Unbinder {
    private SalesPaymentCashActivity target;
    /**
     * Holds the back button so unbind can remove the listener from the same view it was set on.
     */
    private View view7f09005d;

    public SalesPaymentCashActivity_ViewBinding(SalesPaymentCashActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPaymentCashActivity_ViewBinding(final SalesPaymentCashActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has the wrong type, and the
        // message names the field.
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total, "field 'tvTransactionTotal'", TextView.class);
        target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", TextView.class);
        target.tvCashReceived = Utils.findRequiredViewAsType(source, R.id.tv_cash_received, "field 'tvCashReceived'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.keyboard_next, "field 'nextBtn'", TextView.class);
        // The three keyboard views are optional. When the layout lacks them, the fields stay null
        // instead of throwing, so any code that uses them must check for null.
        target.tvKeyboardEstimatedOne = Utils.findOptionalViewAsType(source, R.id.keyboard_estimated_one, "field 'tvKeyboardEstimatedOne'", TextView.class);
        target.tvKeyboardEstimatedTwo = Utils.findOptionalViewAsType(source, R.id.keyboard_estimated_two, "field 'tvKeyboardEstimatedTwo'", TextView.class);
        target.tvKeyboardFullAmount = Utils.findOptionalViewAsType(source, R.id.keyboard_full_amount, "field 'tvKeyboardFullAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        view7f09005d = view;
        // A debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors and strings are read once here. unbind leaves them in place because they hold no
        // view references.
        target.colorDisabled = ContextCompat.getColor(context, R.color.edittext_grey);
        target.colorEnabled = ContextCompat.getColor(context, R.color.green);
        target.noBluetooth2 = res.getString(R.string.no_bluetooth2);
        target.warning = res.getString(R.string.warning);
    }

    @Override
    public void unbind() {
        SalesPaymentCashActivity target = this.target;
        // After the first unbind, target is null, so a second call fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChange = null;
        target.tvTransactionTotal = null;
        target.tvPaymentMethodName = null;
        target.tvCashReceived = null;
        target.tvCompanyName = null;
        target.nextBtn = null;
        target.tvKeyboardEstimatedOne = null;
        target.tvKeyboardEstimatedTwo = null;
        target.tvKeyboardFullAmount = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}
