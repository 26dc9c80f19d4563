/*
 * Supplies SplashPresenter instances for Dagger: each get builds a fresh presenter with the
 * no-argument constructor and passes it through the members injector, so its Api fields are filled
 * before it is returned.
 */
package id.jurnal.JurnalTouch.views.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter());
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector);
  }
}
