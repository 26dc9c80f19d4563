/*
 * Presenter for the web view screen that only records the attached view between onAttach and
 * onDetach and has no other behavior.
 */
package id.jurnal.JurnalTouch.views.webview;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class WebViewPresenter implements IPresenter<WebViewView> {

    private WebViewView mView;

    @Inject
    public WebViewPresenter() {
    }

    @Override
    public void onAttach(WebViewView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
