/*
 * Shows a single web page inside the app. On creation it builds its dependency component, injects
 * and attaches the presenter, reads a title and a URL from the launching intent, configures the
 * toolbar and the WebView, then loads the URL. The WebView keeps followed links in place and
 * drives a progress bar, and back presses walk the page history before the screen closes. The
 * overridden methods give BaseActivity the layout, the screen name, the storage manager and the
 * helpers.
 */
package id.jurnal.JurnalTouch.views.webview;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity implements WebViewView {

    @Inject
    WebViewPresenter mPresenter;

    @Inject
    RealmManagers mRealmManagers;

    @Inject
    Commons mCommonUtils;

    @BindView(R.id.toolbar_options)
    Toolbar toolbarOptions;
    @BindView(R.id.wv_browser)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressLoading;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private ActivityComponent mComponent;
    /**
     * Both are overwritten in initComponents by intent extras; getStringExtra returns null when an
     * extra is missing.
     */
    private String mContentName = "";
    private String mUrl = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getContentName() {
        return "WebView Page";
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected Commons getCommons() {
        return mCommonUtils;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Order matters. Injection must come first because onAttach skips the presenter while it
        // is still null. The title must be read before setToolbar shows it, and the URL before
        // startWebView loads it.
        inject();
        onAttach();
        mContentName = getIntent().getStringExtra("web_view_title");
        setToolbar();
        mUrl = getIntent().getStringExtra("web_view_url");
        setWebView();
        startWebView();
    }

    @Override
    public void inject() {
        // Combines the application-wide component with a module bound to this activity, then fills
        // the @Inject fields.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        getComponent().inject(this);
    }

    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    private ActivityComponent getComponent() {
        return mComponent;
    }

    private void setToolbar() {
        toolbarOptions.setPadding(0, getStatusBarHeight(), 0,0);
        toolbarOptions.setNavigationIcon(ContextCompat.getDrawable(this,R.mipmap.ic_arrow_back));
        tvToolbarTitle.setText(mContentName);
        toolbarOptions.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbarOptions);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (mProgressLoading != null) {
                    // Shows the bar again when a new load starts after an earlier one hid it. For
                    // example, progress 30 on a hidden bar makes it visible at 30, and progress
                    // 100 hides it again.
                    if (progress < 100 && mProgressLoading.getVisibility() == ProgressBar.GONE) {
                        mProgressLoading.setVisibility(ProgressBar.VISIBLE);
                    }
                    mProgressLoading.setProgress(progress);
                    if (progress == 100) {
                        mProgressLoading.setVisibility(ProgressBar.GONE);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setInitialScale(100);


    }

    private void startWebView() {
        mWebView.loadUrl(mUrl);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow closes the screen, and the item is still passed to the
                // superclass afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and only closes the activity when there
        // is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
