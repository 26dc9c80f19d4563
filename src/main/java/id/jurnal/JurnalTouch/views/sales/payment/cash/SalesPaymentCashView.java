/*
 * Contract for the cash payment screen that its presenter attaches to; it adds nothing beyond
 * IView.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesPaymentCashView extends IView {

}
