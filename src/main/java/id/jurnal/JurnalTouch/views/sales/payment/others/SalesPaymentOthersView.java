/*
 * Marker view contract for the non-cash payment screen; it adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesPaymentOthersView extends IView {
}
