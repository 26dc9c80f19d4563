/*
 * Marker type for the sales summary screen's view; it adds nothing to IView and is the type
 * SalesSummaryPresenter attaches to.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesSummaryView extends IView {

}
