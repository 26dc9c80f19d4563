/*
 * Exposes RealmModule.provideRealmManagers as a Dagger Factory for RealmManagers.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;

public final class RealmModule_ProvideRealmManagersFactory implements Factory<RealmManagers> {

    /**
     * This module holds the Context that provideRealmManagers uses for Realm setup.
     */
    private final RealmModule module;

    public RealmModule_ProvideRealmManagersFactory(RealmModule module) {
        this.module = module;
    }

    @Override
    public RealmManagers get() {
        // Each call runs the module method again, including its Realm setup, and returns a new
        // RealmManagers. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRealmManagers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RealmManagers> create(RealmModule module) {
        return new RealmModule_ProvideRealmManagersFactory(module);
    }

}
