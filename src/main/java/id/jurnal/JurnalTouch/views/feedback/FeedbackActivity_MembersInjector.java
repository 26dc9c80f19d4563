/*
 * Fills the feedback activity's injected fields (realm manager, Commons and presenter) from their
 * providers. injectMembers sets all three, while each static helper sets one field alone.
 */
package id.jurnal.JurnalTouch.views.feedback;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;

import javax.inject.Provider;

/**
 * Providers are stored at construction and queried again on every injection, so each activity gets
 * whatever instance its provider yields at that moment.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonsProvider,
      Provider<FeedbackPresenter> mPresenterProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonsProvider,
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(
        mRealmManagersProvider, mCommonsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Like the other static helpers, this does no null check, so a null activity fails with
   * NullPointerException on the field write.
   */
  public static void injectMRealmManagers(
      FeedbackActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMCommons(FeedbackActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMPresenter(
      FeedbackActivity instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
