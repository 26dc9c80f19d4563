/*
 * Fills the two Api fields of a SplashPresenter from Dagger providers: injectMembers rejects a
 * null presenter, then sets mApi and mApiVersion from one get call each, and the static methods
 * set one field at a time.
 */
package id.jurnal.JurnalTouch.views.splash;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Api> mApiProvider;

  private final Provider<Api> mApiVersionProvider;

  /**
   * Both providers have the same Api type, so argument order decides the wiring: the first fills
   * mApi and the second mApiVersion, and swapping them swaps which client each field gets.
   */
  public SplashPresenter_MembersInjector(
      Provider<Api> mApiProvider, Provider<Api> mApiVersionProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiVersionProvider = mApiVersionProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<Api> mApiProvider, Provider<Api> mApiVersionProvider) {
    return new SplashPresenter_MembersInjector(mApiProvider, mApiVersionProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mApiVersion = mApiVersionProvider.get();
  }

  public static void injectMApi(SplashPresenter instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApiVersion(SplashPresenter instance, Provider<Api> mApiVersionProvider) {
    instance.mApiVersion = mApiVersionProvider.get();
  }
}
