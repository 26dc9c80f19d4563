/*
 * Dagger members injector that sets the presenter's single @Inject field, mApi, from its provider.
 * injectMembers rejects a null instance with a NullPointerException before touching the provider,
 * while the static injectMApi assigns the field without that check.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import javax.inject.Provider;

public final class LoginSyncPresenter_MembersInjector
    implements MembersInjector<LoginSyncPresenter> {
  private final Provider<Api> mApiProvider;

  public LoginSyncPresenter_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<LoginSyncPresenter> create(Provider<Api> mApiProvider) {
    return new LoginSyncPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(LoginSyncPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(LoginSyncPresenter instance, Provider<Api> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
