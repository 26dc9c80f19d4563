/*
 * Builds a dependency graph for a dialog: one provider comes from the DialogFragmentModule, four
 * ask the ApplicationComponent for shared objects, and these are chained so that a
 * BillingRemainingPresenter gets its Api before it is handed to a BillingRemainingDialog. Callers
 * must call builder(), set both the module and the parent component, call build(), and then call
 * inject(dialog). All providers are wired once, at construction, and reused for every later
 * injection.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.DialogFragmentModule;
import id.jurnal.JurnalTouch.internal.injector.module.DialogFragmentModule_ProvideDialogFragmentContextFactory;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog_MembersInjector;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingPresenter;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingPresenter_Factory;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingPresenter_MembersInjector;

import javax.inject.Provider;

public final class DaggerDialogFragmentComponent implements DialogFragmentComponent {
  private Provider<Context> provideDialogFragmentContextProvider;

  private Provider<Api> apiWithJwtProvider;

  private MembersInjector<BillingRemainingPresenter> billingRemainingPresenterMembersInjector;

  private Provider<BillingRemainingPresenter> billingRemainingPresenterProvider;

  private Provider<RealmManagers> realmManagersProvider;

  private Provider<Commons> commonUtilsProvider;

  private Provider<DataManager> dataManagerProvider;

  private MembersInjector<BillingRemainingDialog> billingRemainingDialogMembersInjector;

  /**
   * The constructor is private so that only Builder.build() can create instances, and it only runs
   * after both of its required inputs have been checked.
   */
  private DaggerDialogFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters, because each create call takes a field's current
   * value. If the presenter factory were built before its members injector, or the dialog injector
   * before the presenter provider, they would capture null and fail when the dialog is injected.
   */
  private void initialize(final Builder builder) {

    this.provideDialogFragmentContextProvider =
        DialogFragmentModule_ProvideDialogFragmentContextFactory.create(builder.dialogFragmentModule);

    // This provider keeps only a reference to the parent component, so each get() asks that
    // component again rather than storing a value here.
    this.apiWithJwtProvider = new ApiWithJwtProvider(builder.applicationComponent);

    this.billingRemainingPresenterMembersInjector =
        BillingRemainingPresenter_MembersInjector.create(apiWithJwtProvider);

    this.billingRemainingPresenterProvider =
        BillingRemainingPresenter_Factory.create(billingRemainingPresenterMembersInjector);

    this.realmManagersProvider = new RealmManagersProvider(builder.applicationComponent);

    this.commonUtilsProvider = new CommonUtilsProvider(builder.applicationComponent);

    this.dataManagerProvider = new DataManagerProvider(builder.applicationComponent);

    this.billingRemainingDialogMembersInjector =
        BillingRemainingDialog_MembersInjector.create(
            billingRemainingPresenterProvider,
            realmManagersProvider,
            commonUtilsProvider,
            dataManagerProvider);
  }

  @Override
  public Context getContext() {
    return provideDialogFragmentContextProvider.get();
  }

  @Override
  public void inject(BillingRemainingDialog billingRemainingDialog) {
    billingRemainingDialogMembersInjector.injectMembers(billingRemainingDialog);
  }

  public static final class Builder {
    private DialogFragmentModule dialogFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or component throws IllegalStateException with that type's canonical name,
     * for example "...DialogFragmentModule must be set", instead of failing later during
     * injection.
     */
    public DialogFragmentComponent build() {
      if (dialogFragmentModule == null) {
        throw new IllegalStateException(DialogFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDialogFragmentComponent(this);
    }

    public Builder dialogFragmentModule(DialogFragmentModule dialogFragmentModule) {
      // checkNotNull rejects null at once with a NullPointerException, so a field can only be
      // unset, never set to null, by the time build() checks it.
      this.dialogFragmentModule = Preconditions.checkNotNull(dialogFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * It adapts the parent component's getApiWithJwt() into a Provider, which is the form the
   * presenter's members injector expects.
   */
  private static class ApiWithJwtProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiWithJwtProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      // If the parent component returns null, the call fails here with this message, at the moment
      // the Api is requested.
      return Preconditions.checkNotNull(
          applicationComponent.getApiWithJwt(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It follows the same adapter pattern for RealmManagers, with the same null check on every
   * get().
   */
  private static class RealmManagersProvider implements Provider<RealmManagers> {
    private final ApplicationComponent applicationComponent;

    RealmManagersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RealmManagers get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRealmManagers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It adapts getCommonUtils(), which is exposed under the Commons type.
   */
  private static class CommonUtilsProvider implements Provider<Commons> {
    private final ApplicationComponent applicationComponent;

    CommonUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Commons get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCommonUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It adapts getDataManager() in the same way, and it is the last of the four inputs passed to
   * the dialog's members injector.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
