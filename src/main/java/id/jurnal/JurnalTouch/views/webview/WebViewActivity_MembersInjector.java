/*
 * Supplies WebViewActivity's three injected fields from providers: the storage manager, the helper
 * utilities and the presenter. injectMembers sets all three in one pass, and the static helpers
 * set one field each for callers that inject fields one at a time.
 */
package id.jurnal.JurnalTouch.views.webview;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Commons> mCommonUtilsProvider;

  private final Provider<WebViewPresenter> mPresenterProvider;

  public WebViewActivity_MembersInjector(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonUtilsProvider,
      Provider<WebViewPresenter> mPresenterProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mCommonUtilsProvider = mCommonUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonUtilsProvider,
      Provider<WebViewPresenter> mPresenterProvider) {
    return new WebViewActivity_MembersInjector(
        mRealmManagersProvider, mCommonUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Rejects a null activity before any field is touched, so a failure never leaves the fields
    // partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its provider again, so whether repeated injections share instances depends on
    // the provider's scope, not on this class.
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mCommonUtils = mCommonUtilsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(
      WebViewActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMCommonUtils(
      WebViewActivity instance, Provider<Commons> mCommonUtilsProvider) {
    instance.mCommonUtils = mCommonUtilsProvider.get();
  }

  public static void injectMPresenter(
      WebViewActivity instance, Provider<WebViewPresenter> mPresenterProvider) {
    // The activity's onAttach depends on this field being set, because it skips the presenter
    // while the field is null.
    instance.mPresenter = mPresenterProvider.get();
  }
}
