/*
 * Dagger factory for the presenter. Each get() builds a new presenter through its no-argument
 * constructor, then runs the members injector to fill mApi before returning it.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginSyncPresenter_Factory implements Factory<LoginSyncPresenter> {
  private final MembersInjector<LoginSyncPresenter> loginSyncPresenterMembersInjector;

  public LoginSyncPresenter_Factory(
      MembersInjector<LoginSyncPresenter> loginSyncPresenterMembersInjector) {
    this.loginSyncPresenterMembersInjector = loginSyncPresenterMembersInjector;
  }

  @Override
  public LoginSyncPresenter get() {
    // Construction comes first, then field injection, so mApi is still null inside the
    // constructor.
    return MembersInjectors.injectMembers(
        loginSyncPresenterMembersInjector, new LoginSyncPresenter());
  }

  public static Factory<LoginSyncPresenter> create(
      MembersInjector<LoginSyncPresenter> loginSyncPresenterMembersInjector) {
    return new LoginSyncPresenter_Factory(loginSyncPresenterMembersInjector);
  }
}
