/*
 * Fills LoginScanQRActivity's mCommons and mRealmManagers fields from two providers. injectMembers
 * sets both after a null check on the activity, while each static helper sets a single field, so a
 * caller can inject the two separately.
 */
package id.jurnal.JurnalTouch.views.login.LoginScanQR;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginScanQRActivity_MembersInjector
        implements MembersInjector<LoginScanQRActivity> {
    private final Provider<Commons> mCommonsProvider;
    private final Provider<RealmManagers> mRealmManagersProvider;

    /**
     * The providers are stored rather than resolved, so each injectMembers call asks them for a
     * value afresh.
     */
    public LoginScanQRActivity_MembersInjector(Provider<Commons> mCommonsProvider, Provider<RealmManagers> mRealmManagersProvider) {
        this.mCommonsProvider = mCommonsProvider;
        this.mRealmManagersProvider = mRealmManagersProvider;
    }

    public static MembersInjector<LoginScanQRActivity> create(Provider<Commons> mCommonsProvider, Provider<RealmManagers> mRealmManagersProvider) {
        return new LoginScanQRActivity_MembersInjector(mCommonsProvider, mRealmManagersProvider);
    }

    @Override
    public void injectMembers(LoginScanQRActivity instance) {
        // Rejects a null activity with a NullPointerException before either provider is called;
        // mCommons is then set before mRealmManagers.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mCommons = mCommonsProvider.get();
        instance.mRealmManagers = mRealmManagersProvider.get();
    }

    public static void injectMCommons(LoginScanQRActivity instance, Provider<Commons> mCommonsProvider) {
        instance.mCommons = mCommonsProvider.get();
    }

    public static void injectMRealmManagers(LoginScanQRActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
        instance.mRealmManagers = mRealmManagersProvider.get();
    }
}
