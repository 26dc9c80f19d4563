/*
 * Factory for WebViewPresenter. With no dependencies, one shared factory instance serves all
 * callers, while each get() returns a new presenter.
 */
package id.jurnal.JurnalTouch.views.webview;

import dagger.internal.Factory;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private static final WebViewPresenter_Factory INSTANCE = new WebViewPresenter_Factory();

  @Override
  public WebViewPresenter get() {
    return new WebViewPresenter();
  }

  public static Factory<WebViewPresenter> create() {
    return INSTANCE;
  }
}
