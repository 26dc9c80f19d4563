/*
 * Marker view contract for the payment selection screen; it adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesPaymentSelectView extends IView {
}
