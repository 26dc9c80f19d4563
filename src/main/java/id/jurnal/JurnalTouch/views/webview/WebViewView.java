/*
 * Contract the web view screen implements, adding nothing beyond IView.
 */
package id.jurnal.JurnalTouch.views.webview;

import id.jurnal.JurnalTouch.views.base.IView;

public interface WebViewView extends IView {
}
