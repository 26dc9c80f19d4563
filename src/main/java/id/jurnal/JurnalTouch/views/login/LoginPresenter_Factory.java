/*
 * Builds a LoginPresenter for Dagger in two steps: it constructs the presenter with a
 * SharedPreferencesUtil taken from its provider, then runs the members injector so that the mApi
 * field is filled.
 */
package id.jurnal.JurnalTouch.views.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private final Provider<SharedPreferencesUtil> prefsUtilProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<SharedPreferencesUtil> prefsUtilProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.prefsUtilProvider = prefsUtilProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call constructs a new presenter; MembersInjectors.injectMembers runs the injector
        // on it and returns that same instance, so the object handed back already has mApi set.
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(prefsUtilProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<SharedPreferencesUtil> prefsUtilProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, prefsUtilProvider);
    }
}
