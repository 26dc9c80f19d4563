/*
 * Looks up the activity's four views by id, stores them in its fields, and clears them again on
 * unbind.
 */
package id.jurnal.JurnalTouch.views.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so all four ids must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // names only label that error.
    target.toolbarOptions = Utils.findRequiredViewAsType(source, R.id.toolbar_options, "field 'toolbarOptions'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_browser, "field 'mWebView'", WebView.class);
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressLoading'", ProgressBar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarOptions = null;
    target.mWebView = null;
    target.mProgressLoading = null;
    target.tvToolbarTitle = null;
  }
}
