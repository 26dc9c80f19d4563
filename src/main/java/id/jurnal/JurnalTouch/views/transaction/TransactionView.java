/*
 * Declares no members of its own; it types the presenter to the transaction screen.
 */
package id.jurnal.JurnalTouch.views.transaction;

import id.jurnal.JurnalTouch.views.base.IView;

public interface TransactionView extends IView {
}
