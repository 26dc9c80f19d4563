/*
 * Marker view type for the enquiries screen, adding nothing to IView.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import id.jurnal.JurnalTouch.views.base.IView;

public interface EnquiriesView extends IView {
}
