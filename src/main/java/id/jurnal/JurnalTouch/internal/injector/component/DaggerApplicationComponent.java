/*
 * Implements ApplicationComponent by wiring each module's factory methods into providers once, at
 * construction, and then answering every getter and inject call from those providers. Builder
 * collects the five modules, fills in defaults for three of them and refuses to build without
 * RealmModule and ApplicationModule. Its build() calls the private constructor, which runs
 * initialize(). Most providers are wrapped in DoubleCheck, so each such binding is created on the
 * first get() and reused for the component's life. ConvertUtil, PrinterUtil,
 * SharedPreferencesHelper and BTPrinter feed other providers but have no getter.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.app.Application;
import android.content.Context;

import com.imagpay.BTPrinter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.ApplicationModule;
import id.jurnal.JurnalTouch.internal.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import id.jurnal.JurnalTouch.internal.injector.module.ApplicationModule_ProvideApplicationFactory;
import id.jurnal.JurnalTouch.internal.injector.module.NetworkModule;
import id.jurnal.JurnalTouch.internal.injector.module.NetworkModule_ProvideApiFactory;
import id.jurnal.JurnalTouch.internal.injector.module.NetworkModule_ProvideApiWithJwtAndRawAdapterFactory;
import id.jurnal.JurnalTouch.internal.injector.module.NetworkModule_ProvideApiWithJwtFactory;
import id.jurnal.JurnalTouch.internal.injector.module.PrinterModule;
import id.jurnal.JurnalTouch.internal.injector.module.PrinterModule_ProvidesBTPrinterFactory;
import id.jurnal.JurnalTouch.internal.injector.module.PrinterModule_ProvidesGeneralPrinterFactory;
import id.jurnal.JurnalTouch.internal.injector.module.PrinterModule_ProvidesStarPrinterFactory;
import id.jurnal.JurnalTouch.internal.injector.module.RealmModule;
import id.jurnal.JurnalTouch.internal.injector.module.RealmModule_ProvideRealmManagersFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideCommonsUtilsFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideConvertUtilFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideCurrencyUtilsFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideDataManagerFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideEmailFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideImagesFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideNavigatorsFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvideNetworkFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvidePreferencesHelperFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvidePreferencesUtilFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProvidePrinterUtilFactory;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule_ProviderServiceUtilFactory;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Email;
import id.jurnal.JurnalTouch.utils.Images;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesHelper;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver_MembersInjector;
import id.jurnal.JurnalTouch.views.service.BackgroundService;
import id.jurnal.JurnalTouch.views.service.BackgroundService_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Application and its Context are the two bindings not wrapped in DoubleCheck. Each get() on
   * them calls the ApplicationModule method again instead of returning a cached object.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * The three Api providers differ only by qualifier, and each one is cached separately from the
   * others.
   */
  private Provider<Api> provideApiProvider;

  private Provider<Api> provideApiWithJwtProvider;

  private Provider<Api> provideApiWithJwtAndRawAdapterProvider;

  private Provider<Email> provideEmailProvider;

  private Provider<Commons> provideCommonsUtilsProvider;

  private Provider<Currency> provideCurrencyUtilsProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<Images> provideImagesProvider;

  private Provider<RealmManagers> provideRealmManagersProvider;

  private Provider<Navigators> provideNavigatorsProvider;

  private Provider<Network> provideNetworkProvider;

  /**
   * ConvertUtil, SharedPreferencesHelper and PrinterUtil have no getter. They exist here only as
   * inputs to the preferences and printer providers.
   */
  private Provider<ConvertUtil> provideConvertUtilProvider;

  private Provider<SharedPreferencesHelper> providePreferencesHelperProvider;

  private Provider<SharedPreferencesUtil> providePreferencesUtilProvider;

  private Provider<PrinterUtil> providePrinterUtilProvider;

  private Provider<Printer> providesStarPrinterProvider;

  /**
   * BTPrinter is consumed only by the general printer provider.
   */
  private Provider<BTPrinter> providesBTPrinterProvider;

  private Provider<Printer> providesGeneralPrinterProvider;

  private Provider<ServiceUtil> providerServiceUtilProvider;

  /**
   * The members injectors hold the providers that each target's fields need. They are built once
   * in initialize() and reused for every inject call.
   */
  private MembersInjector<BackgroundService> backgroundServiceMembersInjector;

  private MembersInjector<InternetReceiver> internetReceiverMembersInjector;

  /**
   * Private, so a component only comes from Builder.build(), which has already checked or
   * defaulted every module before initialize() reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Java passes each provider field's current value into a create() call, so
   * every provider must be assigned before any line that hands it on; otherwise the consumer would
   * be given null. For example, provideApplicationContextProvider is set before the ServiceUtil
   * and preferences-helper providers, and the Realm and JWT Api providers are set before both
   * members injectors.
   */
  @SuppressWarnings("rawtypes")
  private void initialize(final Builder builder) {

    // The JWT Api and RealmManagers providers come first because both members injectors below take
    // them.
    this.provideApiWithJwtProvider =
        DoubleCheck.provider(NetworkModule_ProvideApiWithJwtFactory.create(builder.networkModule));

    this.provideRealmManagersProvider =
        DoubleCheck.provider(RealmModule_ProvideRealmManagersFactory.create(builder.realmModule));

    this.backgroundServiceMembersInjector =
        BackgroundService_MembersInjector.create(
            provideApiWithJwtProvider, provideRealmManagersProvider);

    // The DataManager, Commons and Navigators providers are set at this point because the
    // InternetReceiver injector below takes them.
    this.provideDataManagerProvider =
        DoubleCheck.provider(UtilityModule_ProvideDataManagerFactory.create(builder.utilityModule));

    this.provideCommonsUtilsProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideCommonsUtilsFactory.create(builder.utilityModule));

    this.provideNavigatorsProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideNavigatorsFactory.create(builder.utilityModule));

    // Assigned before the ServiceUtil, SharedPreferencesHelper and both printer providers, all of
    // which take it.
    this.provideApplicationContextProvider =
        ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule);

    this.providerServiceUtilProvider =
        DoubleCheck.provider(UtilityModule_ProviderServiceUtilFactory.create(
                builder.utilityModule, provideApplicationContextProvider));

    // InternetReceiver gets six providers. The cached ones hand every injected receiver the same
    // instances.
    this.internetReceiverMembersInjector =
        InternetReceiver_MembersInjector.create(
            provideApiWithJwtProvider,
            provideRealmManagersProvider,
            provideDataManagerProvider,
            provideCommonsUtilsProvider,
            provideNavigatorsProvider,
            providerServiceUtilProvider);

    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);

    this.provideApiProvider =
        DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule));

    this.provideApiWithJwtAndRawAdapterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiWithJwtAndRawAdapterFactory.create(builder.networkModule));

    // The remaining providers feed only getters or the printer providers. Their order among
    // themselves matters only where one consumes another, as with preferences and printers.
    this.provideEmailProvider =
        DoubleCheck.provider(UtilityModule_ProvideEmailFactory.create(builder.utilityModule));

    this.provideCurrencyUtilsProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideCurrencyUtilsFactory.create(builder.utilityModule));

    this.provideImagesProvider =
        DoubleCheck.provider(UtilityModule_ProvideImagesFactory.create(builder.utilityModule));

    this.provideNetworkProvider =
        DoubleCheck.provider(UtilityModule_ProvideNetworkFactory.create(builder.utilityModule));

    this.provideConvertUtilProvider =
        DoubleCheck.provider(
            UtilityModule_ProvideConvertUtilFactory.create(builder.utilityModule));

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            UtilityModule_ProvidePreferencesHelperFactory.create(
                builder.utilityModule, provideApplicationContextProvider));

    // Built from the cached SharedPreferencesHelper. Every SharedPreferencesUtil request therefore
    // resolves to one cached object built on one cached helper.
    this.providePreferencesUtilProvider =
        DoubleCheck.provider(
          UtilityModule_ProvidePreferencesUtilFactory.create(
                builder.utilityModule, providePreferencesHelperProvider));

    this.providePrinterUtilProvider =
        DoubleCheck.provider(
            UtilityModule_ProvidePrinterUtilFactory.create(builder.utilityModule));

    // The Star printer takes seven dependencies, all cached except the application context, so it
    // has to come after every one of them.
    this.providesStarPrinterProvider =
        DoubleCheck.provider(
            PrinterModule_ProvidesStarPrinterFactory.create(
                builder.printerModule,
                provideApplicationContextProvider,
                provideCurrencyUtilsProvider,
                provideRealmManagersProvider,
                provideConvertUtilProvider,
                providePreferencesUtilProvider,
                providePrinterUtilProvider,
                provideCommonsUtilsProvider));

    // BTPrinter needs only the printer module. It is cached, so the general printer always
    // receives the same BTPrinter.
    this.providesBTPrinterProvider =
        DoubleCheck.provider(PrinterModule_ProvidesBTPrinterFactory.create(builder.printerModule));

    // The general printer needs the BTPrinter provider assigned just above it. It also takes the
    // Star printer's dependencies except Commons.
    this.providesGeneralPrinterProvider =
        DoubleCheck.provider(
            PrinterModule_ProvidesGeneralPrinterFactory.create(
                builder.printerModule,
                providesBTPrinterProvider,
                provideApplicationContextProvider,
                provideCurrencyUtilsProvider,
                provideRealmManagersProvider,
                provideConvertUtilProvider,
                providePreferencesUtilProvider,
                providePrinterUtilProvider));
  }

  /**
   * Does nothing to the application object. The no-op injector fills no fields, so the call only
   * satisfies the interface.
   */
  @Override
  public void inject(Application application) {
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(BackgroundService backgroundService) {
    // Delegates to the injector built from the JWT Api and RealmManagers providers.
    backgroundServiceMembersInjector.injectMembers(backgroundService);
  }

  @Override
  public void inject(InternetReceiver internetReceiver) {
    internetReceiverMembersInjector.injectMembers(internetReceiver);
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Api getApi() {
    return provideApiProvider.get();
  }

  @Override
  public Api getApiWithJwt() {
    return provideApiWithJwtProvider.get();
  }

  @Override
  public Api getApiWithJwtAndRawAdapter() {
    return provideApiWithJwtAndRawAdapterProvider.get();
  }

  @Override
  public Email getEmails() {
    return provideEmailProvider.get();
  }

  @Override
  public Commons getCommonUtils() {
    return provideCommonsUtilsProvider.get();
  }

  @Override
  public Currency getCurrencyUtils() {
    return provideCurrencyUtilsProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public Images getImages() {
    return provideImagesProvider.get();
  }

  @Override
  public RealmManagers getRealmManagers() {
    return provideRealmManagersProvider.get();
  }

  @Override
  public Navigators getNavigators() {
    return provideNavigatorsProvider.get();
  }

  @Override
  public Network getNetwork() {
    return provideNetworkProvider.get();
  }

  @Override
  public Printer getStarPrinter() {
    // The first call may build the printer's whole dependency chain. Later calls return the cached
    // printer.
    return providesStarPrinterProvider.get();
  }

  @Override
  public Printer getGeneralPrinter() {
    return providesGeneralPrinterProvider.get();
  }

  @Override
  public ServiceUtil getServiceUtil() {
    return providerServiceUtilProvider.get();
  }

  @Override
  public SharedPreferencesUtil getSharedPreferencesUtil() {
    return providePreferencesUtilProvider.get();
  }

  /**
   * Collects module instances. Each setter rejects null with a NullPointerException from
   * Preconditions.checkNotNull and overwrites any module given earlier.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private RealmModule realmModule;

    private UtilityModule utilityModule;

    private ApplicationModule applicationModule;

    private PrinterModule printerModule;

    private Builder() {}

    /**
     * The Network, Utility and Printer modules fall back to new default instances. The Realm and
     * Application modules have no default and throw IllegalStateException when unset. For example,
     * builder().realmModule(r).build() without applicationModule fails with a message naming
     * ApplicationModule followed by "must be set".
     */
    public ApplicationComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (realmModule == null) {
        throw new IllegalStateException(RealmModule.class.getCanonicalName() + " must be set");
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (printerModule == null) {
        this.printerModule = new PrinterModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    public Builder printerModule(PrinterModule printerModule) {
      this.printerModule = Preconditions.checkNotNull(printerModule);
      return this;
    }
  }
}
