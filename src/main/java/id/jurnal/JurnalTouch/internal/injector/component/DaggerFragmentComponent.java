/*
 * Builds the fragment-level dependency graph once, from a FragmentModule and an
 * ApplicationComponent, and uses it to fill the injectable fields of twelve fragment types. The
 * Builder must receive both inputs before build(), which passes it to the private constructor;
 * initialize then creates every Provider and MembersInjector in an order where each is assigned
 * before a later factory call receives it. Application-level objects come through small nested
 * Provider adapters that ask the ApplicationComponent again on every get() and reject null. Each
 * inject method only forwards an already-created fragment to the MembersInjector stored for its
 * type, so the graph is shared by all injections done through one instance.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule_ProvideFragmentContextFactory;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.products.ProductsFragment;
import id.jurnal.JurnalTouch.views.products.ProductsFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.products.ProductsPresenter;
import id.jurnal.JurnalTouch.views.products.ProductsPresenter_Factory;
import id.jurnal.JurnalTouch.views.products.ProductsPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.SalesFragment;
import id.jurnal.JurnalTouch.views.sales.SalesFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.SalesPresenter_Factory;
import id.jurnal.JurnalTouch.views.sales.amount.SalesAmountFragment;
import id.jurnal.JurnalTouch.views.sales.amount.SalesAmountFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductPresenter_Factory;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryFragment;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.SettingsPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.menu.SettingsMenuFragment;
import id.jurnal.JurnalTouch.views.settings.menu.SettingsMenuFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.menu.SettingsMenuPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterFragment;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncFragment;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.TransactionPresenter;
import id.jurnal.JurnalTouch.views.transaction.TransactionPresenter_Factory;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsFragment;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter_Factory;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListFragment;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListFragment_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListPresenter;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListPresenter_Factory;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with fields that are written once in initialize and only read
 * afterwards, so one instance can serve any number of inject calls for any of the supported
 * fragment types.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Application-level providers: each wraps the ApplicationComponent and fetches a fresh reference
   * on every get(), keeping no copy in this component, so any sharing of instances is decided by
   * the ApplicationComponent.
   */
  private Provider<Api> getApiWithJwtProvider;
  
  private Provider<Commons> getCommonUtilsProvider;
  
  private Provider<Currency> getCurrencyUtilsProvider;
  
  private Provider<DataManager> getDataManagerProvider;
  
  private Provider<Navigators> getNavigatorsProvider;
  
  private Provider<Network> getNetworkProvider;
  
  private Provider<RealmManagers> getRealmManagersProvider;
  
  private Provider<ServiceUtil> getServiceUtilProvider;
  
  private Provider<SharedPreferencesUtil> getSharedPreferencesUtilProvider;
  
  /**
   * Per-fragment injectors; a fragment type with no field here, and so no inject method, cannot be
   * filled by this component.
   */
  private MembersInjector<ProductsFragment> productsFragmentMembersInjector;
  
  /**
   * Presenter injectors exist only for presenters that also receive members after construction;
   * their factories take the injector so each new presenter is filled before it is handed out.
   */
  private MembersInjector<ProductsPresenter> productsPresenterMembersInjector;
  
  /**
   * Presenter providers are handed to fragment injectors, so a new presenter is obtained whenever
   * a fragment is injected rather than one presenter being kept here.
   */
  private Provider<ProductsPresenter> productsPresenterProvider;
  
  /**
   * Backed by the FragmentModule factory, this is the only field built from the module rather than
   * from the ApplicationComponent.
   */
  private Provider<Context> provideFragmentContextProvider;
  
  private MembersInjector<SalesAmountFragment> salesAmountFragmentMembersInjector;
  
  private MembersInjector<SalesFragment> salesFragmentMembersInjector;
  
  private MembersInjector<SalesProductFragment> salesProductFragmentMembersInjector;
  
  private MembersInjector<SalesSummaryFragment> salesSummaryFragmentMembersInjector;
  
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  
  private MembersInjector<SettingsMenuFragment> settingsMenuFragmentMembersInjector;
  
  private MembersInjector<SettingsPrinterFragment> settingsPrinterFragmentMembersInjector;
  
  private Provider<SettingsPrinterPresenter> settingsPrinterPresenterProvider;
  
  private MembersInjector<SettingsSyncFragment> settingsSyncFragmentMembersInjector;
  
  private MembersInjector<SettingsSyncPresenter> settingsSyncPresenterMembersInjector;
  
  private Provider<SettingsSyncPresenter> settingsSyncPresenterProvider;
  
  private MembersInjector<TransactionDetailsFragment> transactionDetailsFragmentMembersInjector;
  
  private MembersInjector<TransactionDetailsPresenter> transactionDetailsPresenterMembersInjector;
  
  private Provider<TransactionDetailsPresenter> transactionDetailsPresenterProvider;
  
  private MembersInjector<TransactionFragment> transactionFragmentMembersInjector;
  
  private MembersInjector<TransactionListFragment> transactionListFragmentMembersInjector;
  
  private MembersInjector<TransactionListPresenter> transactionListPresenterMembersInjector;
  
  private Provider<TransactionListPresenter> transactionListPresenterProvider;
  
  private Provider<TransactionPresenter> transactionPresenterProvider;
  
  /**
   * Private so that construction goes only through Builder.build, which has already checked that
   * both inputs are non-null before initialize reads them.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Order matters: each field is assigned before any later line passes it to a factory, and moving
   * a line earlier than the assignment it reads would hand that factory a field that is still
   * null.
   */
  private void initialize(Builder builder) {
    this.provideFragmentContextProvider = FragmentModule_ProvideFragmentContextFactory.create(builder.fragmentModule);
    // The application-level adapters only capture the component reference here; nothing is fetched
    // from the ApplicationComponent until a provider's get() is called during injection.
    this.getCurrencyUtilsProvider = new GetCurrencyUtils(builder.applicationComponent);
    this.getDataManagerProvider = new GetDataManager(builder.applicationComponent);
    this.getApiWithJwtProvider = new GetApiWithJwt(builder.applicationComponent);
    // Products presenter gets the Api provider through its members injector, and the factory on
    // the next line wraps that injector so each produced presenter is filled with it.
    this.productsPresenterMembersInjector = ProductsPresenter_MembersInjector.create(this.getApiWithJwtProvider);
    this.productsPresenterProvider = ProductsPresenter_Factory.create(this.productsPresenterMembersInjector);
    this.getNavigatorsProvider = new GetNavigators(builder.applicationComponent);
    this.getRealmManagersProvider = new GetRealmManagers(builder.applicationComponent);
    // Argument order must match the create signature of each injector; providers of different
    // types are not interchangeable, and those of the same type would be placed into the wrong
    // field if swapped.
    this.productsFragmentMembersInjector = ProductsFragment_MembersInjector.create(this.getCurrencyUtilsProvider, this.getDataManagerProvider, this.productsPresenterProvider, this.getNavigatorsProvider, this.getRealmManagersProvider);
    // SalesPresenter_Factory.create() takes no inputs and is passed inline instead of being
    // stored, so no other injector shares it.
    this.salesFragmentMembersInjector = SalesFragment_MembersInjector.create(this.getCurrencyUtilsProvider, this.getRealmManagersProvider, SalesPresenter_Factory.create());
    this.salesSummaryFragmentMembersInjector = SalesSummaryFragment_MembersInjector.create(this.getCurrencyUtilsProvider, this.getRealmManagersProvider, SalesSummaryPresenter_Factory.create(), this.getNavigatorsProvider);
    // SalesProductPresenter_Factory.create() is called separately here and on the next line,
    // giving the product and amount fragments their own factory objects for the same presenter
    // type.
    this.salesProductFragmentMembersInjector = SalesProductFragment_MembersInjector.create(SalesProductPresenter_Factory.create());
    this.salesAmountFragmentMembersInjector = SalesAmountFragment_MembersInjector.create(this.getRealmManagersProvider, SalesProductPresenter_Factory.create(), this.getCurrencyUtilsProvider);
    // The settings fragment needs only the Navigators provider and a presenter factory with no
    // dependencies.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(this.getNavigatorsProvider, SettingsPresenter_Factory.create());
    this.getCommonUtilsProvider = new GetCommonUtils(builder.applicationComponent);
    this.settingsMenuFragmentMembersInjector = SettingsMenuFragment_MembersInjector.create(SettingsMenuPresenter_Factory.create(), this.getCommonUtilsProvider, this.getNavigatorsProvider, this.getRealmManagersProvider);
    this.getServiceUtilProvider = new GetServiceUtil(builder.applicationComponent);
    // The sync presenter receives both the Api and ServiceUtil providers after construction
    // through this injector.
    this.settingsSyncPresenterMembersInjector = SettingsSyncPresenter_MembersInjector.create(this.getApiWithJwtProvider, this.getServiceUtilProvider);
    this.settingsSyncPresenterProvider = SettingsSyncPresenter_Factory.create(this.settingsSyncPresenterMembersInjector);
    this.getNetworkProvider = new GetNetwork(builder.applicationComponent);
    this.settingsSyncFragmentMembersInjector = SettingsSyncFragment_MembersInjector.create(this.getCommonUtilsProvider, this.getDataManagerProvider, this.getNavigatorsProvider, this.settingsSyncPresenterProvider, this.getRealmManagersProvider, this.getNetworkProvider);
    // The transaction presenter factory takes ServiceUtil directly, with no members injector,
    // unlike the details and list presenters built below.
    this.transactionPresenterProvider = TransactionPresenter_Factory.create(this.getServiceUtilProvider);
    this.transactionFragmentMembersInjector = TransactionFragment_MembersInjector.create(this.getCurrencyUtilsProvider, this.getNavigatorsProvider, this.getRealmManagersProvider, this.transactionPresenterProvider);
    this.transactionDetailsPresenterMembersInjector = TransactionDetailsPresenter_MembersInjector.create(this.getServiceUtilProvider, this.getApiWithJwtProvider);
    this.transactionDetailsPresenterProvider = TransactionDetailsPresenter_Factory.create(this.transactionDetailsPresenterMembersInjector);
    // The transaction details fragment takes seven providers, combining six application-level ones
    // with its presenter provider.
    this.transactionDetailsFragmentMembersInjector = TransactionDetailsFragment_MembersInjector.create(this.getCommonUtilsProvider, this.getCurrencyUtilsProvider, this.getNavigatorsProvider, this.getDataManagerProvider, this.getRealmManagersProvider, this.getNetworkProvider, this.transactionDetailsPresenterProvider);
    this.transactionListPresenterMembersInjector = TransactionListPresenter_MembersInjector.create(this.getServiceUtilProvider);
    // Created just before its first use on the next line; it is read again by the printer
    // presenter factory, which makes these two its only consumers.
    this.getSharedPreferencesUtilProvider = new GetSharedPreferencesUtil(builder.applicationComponent);
    this.transactionListPresenterProvider = TransactionListPresenter_Factory.create(this.transactionListPresenterMembersInjector, this.getSharedPreferencesUtilProvider);
    this.transactionListFragmentMembersInjector = TransactionListFragment_MembersInjector.create(this.getCommonUtilsProvider, this.getDataManagerProvider, this.getNetworkProvider, this.getCurrencyUtilsProvider, this.getNavigatorsProvider, this.transactionListPresenterProvider, this.getRealmManagersProvider);
    // The printer presenter factory is built from providers alone, and the settings printer code
    // has no presenter members injector in this class.
    this.settingsPrinterPresenterProvider = SettingsPrinterPresenter_Factory.create(this.getServiceUtilProvider, this.getSharedPreferencesUtilProvider);
    this.settingsPrinterFragmentMembersInjector = SettingsPrinterFragment_MembersInjector.create(this.getRealmManagersProvider, this.getCommonUtilsProvider, this.settingsPrinterPresenterProvider);
  }
  
  @Override
  public Context getContext() {
    // Delegates to the module-backed provider on every call; whether repeated calls return the
    // same Context depends on the FragmentModule.
    return this.provideFragmentContextProvider.get();
  }
  
  @Override
  public void inject(ProductsFragment fragment) {
    // Fills the members of a fragment that already exists: the currency, data manager, presenter,
    // navigator and Realm manager values passed to its injector are resolved at this call.
    this.productsFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SalesFragment fragment) {
    // Resolves currency and Realm manager from the application component and asks the sales
    // presenter factory for a presenter at this call.
    this.salesFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SalesSummaryFragment fragment) {
    // Same pattern as the sales fragment, plus the Navigators provider.
    this.salesSummaryFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SalesProductFragment fragment) {
    // The only dependency passed is the sales product presenter factory, so the
    // ApplicationComponent is not consulted for this fragment.
    this.salesProductFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SalesAmountFragment fragment) {
    // Uses its own SalesProductPresenter factory instance alongside Realm manager and currency
    // providers.
    this.salesAmountFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SettingsFragment fragment) {
    // Forwards to the injector built from Navigators and the settings presenter factory.
    this.settingsFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SettingsMenuFragment fragment) {
    // Resolves the menu presenter plus common, navigator and Realm manager values from their
    // providers.
    this.settingsMenuFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SettingsSyncFragment fragment) {
    // Injecting this fragment also creates a sync presenter, whose own injector fetches Api and
    // ServiceUtil from the ApplicationComponent.
    this.settingsSyncFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(TransactionFragment fragment) {
    // The transaction presenter created here receives ServiceUtil through its factory instead of a
    // members injector.
    this.transactionFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(TransactionDetailsFragment fragment) {
    // Each call produces a new details presenter filled with ServiceUtil and Api in addition to
    // the six application-level values.
    this.transactionDetailsFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(TransactionListFragment fragment) {
    // The list presenter is built from its members injector and the SharedPreferencesUtil provider
    // before being handed to this fragment.
    this.transactionListFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(SettingsPrinterFragment fragment) {
    // Passes the fragment to the injector that holds the Realm manager, common utility and printer
    // presenter providers.
    this.settingsPrinterFragmentMembersInjector.injectMembers(fragment);
  }
  
  /**
   * Collects the two required inputs; setters may be called in any order and more than once, with
   * the last value kept.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    
    private FragmentModule fragmentModule;
    
    private Builder() {}
    
    /**
     * The module is checked first, so when neither input was set the IllegalStateException names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (this.fragmentModule == null)
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set"); 
      if (this.applicationComponent == null)
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerFragmentComponent(this);
    }
    
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument is rejected immediately by checkNotNull with a NullPointerException, so
      // build's own null check only catches a setter that was never called.
      this.fragmentModule = Preconditions.<FragmentModule>checkNotNull(fragmentModule);
      return this;
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as the module setter, keeping a null component from reaching
      // the adapters in initialize.
      this.applicationComponent = Preconditions.<ApplicationComponent>checkNotNull(applicationComponent);
      return this;
    }
  }
  
  /**
   * Adapts the component's getApiWithJwt method to a Provider; this provider is passed to three
   * presenter injectors, for products, sync and transaction details.
   */
  private static class GetApiWithJwt implements Provider<Api> {
    private final ApplicationComponent applicationComponent;
    
    GetApiWithJwt(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Api get() {
      // A null return from the component fails here with a NullPointerException carrying this
      // message, at injection time rather than when the graph is built.
      return Preconditions.<Api>checkNotNull(this.applicationComponent.getApiWithJwt(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies Commons to five fragment injectors: settings menu, sync, transaction details,
   * transaction list and printer.
   */
  private static class GetCommonUtils implements Provider<Commons> {
    private final ApplicationComponent applicationComponent;
    
    GetCommonUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Commons get() {
      return Preconditions.<Commons>checkNotNull(this.applicationComponent.getCommonUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies Currency to seven fragment injectors, making it one of the most widely shared
   * application-level values here.
   */
  private static class GetCurrencyUtils implements Provider<Currency> {
    private final ApplicationComponent applicationComponent;
    
    GetCurrencyUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Currency get() {
      return Preconditions.<Currency>checkNotNull(this.applicationComponent.getCurrencyUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies DataManager to four fragment injectors: products, sync, transaction details and
   * transaction list.
   */
  private static class GetDataManager implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;
    
    GetDataManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public DataManager get() {
      return Preconditions.<DataManager>checkNotNull(this.applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies Navigators to eight fragment injectors; the sales amount, sales product and printer
   * fragments do not receive it.
   */
  private static class GetNavigators implements Provider<Navigators> {
    private final ApplicationComponent applicationComponent;
    
    GetNavigators(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Navigators get() {
      return Preconditions.<Navigators>checkNotNull(this.applicationComponent.getNavigators(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies Network only to the sync, transaction details and transaction list fragments.
   */
  private static class GetNetwork implements Provider<Network> {
    private final ApplicationComponent applicationComponent;
    
    GetNetwork(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public Network get() {
      return Preconditions.<Network>checkNotNull(this.applicationComponent.getNetwork(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Supplies RealmManagers to ten fragment injectors, more than any other adapter in this class.
   */
  private static class GetRealmManagers implements Provider<RealmManagers> {
    private final ApplicationComponent applicationComponent;
    
    GetRealmManagers(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public RealmManagers get() {
      return Preconditions.<RealmManagers>checkNotNull(this.applicationComponent.getRealmManagers(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Unlike most adapters, this one feeds only presenters, the sync, transaction, details, list and
   * printer ones, and no fragment injector directly.
   */
  private static class GetServiceUtil implements Provider<ServiceUtil> {
    private final ApplicationComponent applicationComponent;
    
    GetServiceUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public ServiceUtil get() {
      return Preconditions.<ServiceUtil>checkNotNull(this.applicationComponent.getServiceUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Feeds the transaction list and printer presenter factories only; like every adapter, it
   * rejects a null from the component with the same message.
   */
  private static class GetSharedPreferencesUtil implements Provider<SharedPreferencesUtil> {
    private final ApplicationComponent applicationComponent;
    
    GetSharedPreferencesUtil(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
    
    @Override
    public SharedPreferencesUtil get() {
      return Preconditions.<SharedPreferencesUtil>checkNotNull(this.applicationComponent.getSharedPreferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
