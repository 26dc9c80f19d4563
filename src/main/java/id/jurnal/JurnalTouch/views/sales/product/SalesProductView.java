/*
 * Marker view type for the sales product screen that adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SalesProductView extends IView {
}
