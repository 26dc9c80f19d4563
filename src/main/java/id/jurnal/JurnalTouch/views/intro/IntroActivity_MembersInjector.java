/*
 * Sets IntroActivity's three injected fields, mRealmManagers, mCommons and mNavigators, from the
 * providers given at construction. injectMembers fills all three after rejecting a null activity.
 * Each static inject method sets one field alone and does no null check, so a null instance fails
 * with a NullPointerException when the field is written.
 */
package id.jurnal.JurnalTouch.views.intro;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  /**
   * There is one provider per injected field, held for the injector's lifetime and read on every
   * injection.
   */
  private final Provider<RealmManagers> mRealmManagersProvider;
  private final Provider<Commons> mCommonsProvider;
  private final Provider<Navigators> mNavigatorsProvider;

  public IntroActivity_MembersInjector(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider) {
    return new IntroActivity_MembersInjector(
        mRealmManagersProvider, mCommonsProvider, mNavigatorsProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // This check runs first, so a null activity fails with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so a new or shared object depends on that provider's
    // scope; none of the three writes depends on the others.
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
  }

  /**
   * These setters let a single field be filled without touching the other two.
   */
  public static void injectMRealmManagers(
      IntroActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMCommons(IntroActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMNavigators(
      IntroActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }
}
