/*
 * Sets LoginPresenter's injected mApi field from a provider, the step LoginPresenter_Factory runs
 * after the constructor.
 */
package id.jurnal.JurnalTouch.views.login;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null instance fails here with a NullPointerException carrying this message, before the
        // provider is asked for an Api.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mApi = mApiProvider.get();
    }

    private final Provider<Api> mApiProvider;

    public LoginPresenter_MembersInjector(Provider<Api> mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<Api> mApiProvider) {
        return new LoginPresenter_MembersInjector(mApiProvider);
    }

    /**
     * Static form that sets only mApi on the given instance, without needing an injector object.
     */
    public static void injectMApi(LoginPresenter instance, Provider<Api> mApiProvider) {
        instance.mApi = mApiProvider.get();
    }
}
