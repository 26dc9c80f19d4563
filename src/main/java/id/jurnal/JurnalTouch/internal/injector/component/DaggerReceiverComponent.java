/*
 * Fills the injectable fields of an InternetReceiver with six objects taken from an
 * ApplicationComponent. A caller gets a Builder from builder(), must supply the
 * ApplicationComponent, and then calls inject. initialize wires one Provider per dependency and
 * hands all six to InternetReceiver_MembersInjector. Each Provider is a thin adapter that asks the
 * ApplicationComponent for its object whenever get() runs. Apart from those providers nothing is
 * created or held here, so the ApplicationComponent decides the lifetime and sharing of the
 * injected objects.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.ReceiverModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver_MembersInjector;

import javax.inject.Provider;

public final class DaggerReceiverComponent implements ReceiverComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned, and is used only as
   * an argument to the members injector.
   */
  private Provider<Api> getApiWithJwtProvider;

  private Provider<RealmManagers> getRealmManagersProvider;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<Commons> getCommonUtilsProvider;

  private Provider<Navigators> getNavigatorsProvider;

  private Provider<ServiceUtil> getServiceUtilProvider;

  private MembersInjector<InternetReceiver> internetReceiverMembersInjector;

  /**
   * Private, so an instance comes only from Builder.build, which has already checked that an
   * ApplicationComponent was set.
   */
  private DaggerReceiverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must be assigned before the members injector is created, because create reads
   * these fields at that moment and would otherwise receive null. The six arguments are
   * positional, so their order has to match the parameters of
   * InternetReceiver_MembersInjector.create.
   */
  private void initialize(final Builder builder) {
    this.getApiWithJwtProvider =
        new ApiWithJwtProvider(builder.applicationComponent);
    this.getRealmManagersProvider =
        new RealmManagersProvider(builder.applicationComponent);
    this.getDataManagerProvider =
        new DataManagerProvider(builder.applicationComponent);
    this.getCommonUtilsProvider =
        new CommonUtilsProvider(builder.applicationComponent);
    this.getNavigatorsProvider =
        new NavigatorsProvider(builder.applicationComponent);
    this.getServiceUtilProvider =
        new ServiceUtilProvider(builder.applicationComponent);
    this.internetReceiverMembersInjector =
        InternetReceiver_MembersInjector.create(
            getApiWithJwtProvider,
            getRealmManagersProvider,
            getDataManagerProvider,
            getCommonUtilsProvider,
            getNavigatorsProvider,
            getServiceUtilProvider);
  }

  @Override
  public void inject(InternetReceiver receiver) {
    // Delegates to the members injector built in initialize, so the receiver's fields are filled
    // from the six providers wired there.
    internetReceiverMembersInjector.injectMembers(receiver);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast when applicationComponent was never set: builder().build() alone throws an
     * IllegalStateException whose message names ApplicationComponent and ends in "must be set".
     */
    public ReceiverComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiverComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder receiverModule(ReceiverModule receiverModule) {
      // A null argument still raises a NullPointerException, even though a non-null module is then
      // discarded.
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here, so build only has to catch the never-set case; calling this twice
      // keeps the last component given.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * One adapter per ApplicationComponent getter; the five below differ only in the getter they
   * call and the type they return.
   */
  private static class ApiWithJwtProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiWithJwtProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      // Calls getApiWithJwt on every get() and turns a null result into a NullPointerException
      // with the message below instead of injecting null.
      return Preconditions.checkNotNull(
          applicationComponent.getApiWithJwt(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class NavigatorsProvider implements Provider<Navigators> {
    private final ApplicationComponent applicationComponent;

    NavigatorsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigators get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNavigators(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceUtilProvider implements Provider<ServiceUtil> {
    private final ApplicationComponent applicationComponent;

    ServiceUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.getServiceUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
