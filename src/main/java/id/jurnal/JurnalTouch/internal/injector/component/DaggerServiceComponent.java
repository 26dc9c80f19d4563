/*
 * Fills the injectable fields of BackgroundService, SingleInvoiceService and PrinterService with
 * objects obtained from an ApplicationComponent. Builder.build requires that component. initialize
 * then creates one Provider per ApplicationComponent getter and groups them into three members
 * injectors, and each inject overload delegates to its own injector. BackgroundService and
 * SingleInvoiceService share the RealmManagers provider. The two Api providers and the two Printer
 * providers have the same type and are kept apart only by which getter they call. Every provider
 * asks the ApplicationComponent again on each get(), so sharing of instances is decided there.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.ServiceModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.views.service.BackgroundService;
import id.jurnal.JurnalTouch.views.service.BackgroundService_MembersInjector;
import id.jurnal.JurnalTouch.views.service.PrinterService;
import id.jurnal.JurnalTouch.views.service.PrinterService_MembersInjector;
import id.jurnal.JurnalTouch.views.service.SingleInvoiceService;
import id.jurnal.JurnalTouch.views.service.SingleInvoiceService_MembersInjector;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Backed by getApiWithJwt and passed only to the BackgroundService injector.
   */
  private Provider<Api> getApiWithJwtProvider;

  private Provider<RealmManagers> getRealmManagersProvider;

  private MembersInjector<BackgroundService> backgroundServiceMembersInjector;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<Commons> getCommonUtilsProvider;

  /**
   * A second Provider<Api>, backed by getApiWithJwtAndRawAdapter and passed only to the
   * SingleInvoiceService injector. Swapping it with getApiWithJwtProvider would still compile,
   * since both have the same type, but each service would then receive the other Api.
   */
  private Provider<Api> getApiWithJwtAndRawAdapterProvider;

  private MembersInjector<SingleInvoiceService> singleInvoiceServiceMembersInjector;

  /**
   * The general and Star printer providers share the Printer type, so only their argument
   * positions in PrinterService_MembersInjector.create decide which field receives which printer.
   */
  private Provider<Printer> getGeneralPrinterProvider;

  private Provider<Printer> getStarPrinterProvider;

  private Provider<SharedPreferencesUtil> getSharedPreferencesUtilProvider;

  private MembersInjector<PrinterService> printerServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each members injector is created only after the providers it
   * takes have been assigned, because create reads the fields at that moment and would otherwise
   * receive null. getRealmManagersProvider is assigned once and given to both the
   * BackgroundService and SingleInvoiceService injectors.
   */
  private void initialize(final Builder builder) {
    this.getApiWithJwtProvider =
        new ApiWithJwtProvider(builder.applicationComponent);
    this.getRealmManagersProvider =
        new RealmManagersProvider(builder.applicationComponent);
    // There are two positional arguments, and their order must match
    // BackgroundService_MembersInjector.create.
    this.backgroundServiceMembersInjector =
        BackgroundService_MembersInjector.create(
            getApiWithJwtProvider, getRealmManagersProvider);
    this.getDataManagerProvider =
        new DataManagerProvider(builder.applicationComponent);
    this.getCommonUtilsProvider =
        new CommonUtilsProvider(builder.applicationComponent);
    this.getApiWithJwtAndRawAdapterProvider =
        new ApiWithJwtAndRawAdapterProvider(builder.applicationComponent);
    // The four providers are passed in the order create expects; the RealmManagers provider is the
    // same object the BackgroundService injector received.
    this.singleInvoiceServiceMembersInjector =
        SingleInvoiceService_MembersInjector.create(
            getRealmManagersProvider,
            getDataManagerProvider,
            getCommonUtilsProvider,
            getApiWithJwtAndRawAdapterProvider);
    this.getGeneralPrinterProvider =
        new GeneralPrinterProvider(builder.applicationComponent);
    this.getStarPrinterProvider =
        new StarPrinterProvider(builder.applicationComponent);
    this.getSharedPreferencesUtilProvider =
        new SharedPreferencesUtilProvider(builder.applicationComponent);
    this.printerServiceMembersInjector =
        PrinterService_MembersInjector.create(
            getGeneralPrinterProvider,
            getStarPrinterProvider,
            getSharedPreferencesUtilProvider);
  }

  /**
   * Java picks the overload by the static type of the argument, so a service is filled only by the
   * injector built for its own type.
   */
  @Override
  public void inject(BackgroundService service) {
    backgroundServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SingleInvoiceService service) {
    singleInvoiceServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(PrinterService service) {
    printerServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if applicationComponent was never set, so
     * builder().serviceModule(m).build() still throws, because serviceModule stores nothing.
     */
    public ServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // A null argument still raises a NullPointerException, even though a non-null module is
      // dropped.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here, which leaves build to catch only the unset case.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * The same pattern repeats for all eight providers below: hold the ApplicationComponent, call
   * one getter on each get(), and turn a null result into a NullPointerException with the message
   * shown instead of injecting null.
   */
  private static class ApiWithJwtProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiWithJwtProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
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

  private static class ApiWithJwtAndRawAdapterProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiWithJwtAndRawAdapterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      // Same checks as ApiWithJwtProvider, but the object comes from getApiWithJwtAndRawAdapter.
      return Preconditions.checkNotNull(
          applicationComponent.getApiWithJwtAndRawAdapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeneralPrinterProvider implements Provider<Printer> {
    private final ApplicationComponent applicationComponent;

    GeneralPrinterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Printer get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGeneralPrinter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StarPrinterProvider implements Provider<Printer> {
    private final ApplicationComponent applicationComponent;

    StarPrinterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Printer get() {
      return Preconditions.checkNotNull(
          applicationComponent.getStarPrinter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesUtilProvider implements Provider<SharedPreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    SharedPreferencesUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferencesUtil get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSharedPreferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
