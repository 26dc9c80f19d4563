/*
 * Marker view contract for the sales screen that adds nothing beyond IView.
 */
package id.jurnal.JurnalTouch.views.sales;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesView extends IView {

}
