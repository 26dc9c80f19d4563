/*
 * Fills a settings fragment's navigator and presenter fields from the two providers it is built
 * with. injectMembers sets both fields at once, while each static helper sets one field from a
 * provider the caller passes in.
 */
package id.jurnal.JurnalTouch.views.settings;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<Navigators> mNavigatorsProvider,
      Provider<SettingsPresenter> mPresenterProvider) {
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Navigators> mNavigatorsProvider,
      Provider<SettingsPresenter> mPresenterProvider) {
    return new SettingsFragment_MembersInjector(mNavigatorsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target is rejected with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns on this call; the fields have no access
    // modifier, so code in the same package can assign them directly.
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigators(
      SettingsFragment instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
