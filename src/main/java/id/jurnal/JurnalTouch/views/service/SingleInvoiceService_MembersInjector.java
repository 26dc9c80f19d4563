/*
 * Fills the four injected fields of SingleInvoiceService from Dagger providers, either all
 * together through injectMembers or one field at a time through the static inject methods. Each
 * assignment calls its provider's get, so the binding's scope decides whether the instance is new
 * or shared.
 */
package id.jurnal.JurnalTouch.views.service;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;

import javax.inject.Provider;

public final class SingleInvoiceService_MembersInjector implements MembersInjector<SingleInvoiceService> {
    private final Provider<RealmManagers> mRealmManagersProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<Commons> mCommonsProvider;

    private final Provider<Api> mApiProvider;

    /**
     * Only stores the providers; none of them is called until injection.
     */
    public SingleInvoiceService_MembersInjector(Provider<RealmManagers> mRealmManagersProvider,
                                                Provider<DataManager> mDataManagerProvider,
                                                Provider<Commons> mCommonsProvider,
                                                Provider<Api> mApiProvider) {
        this.mRealmManagersProvider = mRealmManagersProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mCommonsProvider = mCommonsProvider;
        this.mApiProvider = mApiProvider;
    }

    /**
     * Static factory that gives the same result as the constructor.
     */
    public static MembersInjector<SingleInvoiceService> create(
            Provider<RealmManagers> mRealmManagersProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<Commons> mCommonsProvider,
            Provider<Api> mApiProvider) {
        return new SingleInvoiceService_MembersInjector(
                mRealmManagersProvider, mDataManagerProvider, mCommonsProvider, mApiProvider);
    }

    @Override
    public void injectMembers(SingleInvoiceService instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the fields directly, which relies on them being non-private and in the same
        // package as this class.
        instance.mRealmManagers = mRealmManagersProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        instance.mCommons = mCommonsProvider.get();
        instance.mApi = mApiProvider.get();
    }

    /**
     * Each static helper sets one field and calls its provider once.
     */
    public static void injectMRealmManagers(
            SingleInvoiceService instance, Provider<RealmManagers> mRealmManagersProvider) {
        instance.mRealmManagers = mRealmManagersProvider.get();
    }

    public static void injectMDataManager(
            SingleInvoiceService instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMCommons(
            SingleInvoiceService instance, Provider<Commons> mCommonsProvider) {
        instance.mCommons = mCommonsProvider.get();
    }

    public static void injectMApi(SingleInvoiceService instance, Provider<Api> mApiProvider) {
        instance.mApi = mApiProvider.get();
    }
}
