/*
 * Marker view contract for the amount screen that adds nothing beyond IView.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesAmountView extends IView {

}
