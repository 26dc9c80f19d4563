/*
 * Builds and holds the object graph that fills the fields of the app's screen activities. Callers
 * use Builder to supply an ActivityModule and an ApplicationComponent, and build() refuses to go
 * on unless both are set. The constructor then runs initialize(), which wires each shared utility,
 * presenter factory and members injector exactly once. The shared utilities come through small
 * Provider adapters that ask the ApplicationComponent again on every get(). Each inject(...)
 * method hands its activity to the matching injector, which pulls fresh values from these
 * providers at that moment; nothing is fetched while the component is being built.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule_ProvideActivityContextFactory;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Email;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.enquiries.EnquiriesActivity;
import id.jurnal.JurnalTouch.views.enquiries.EnquiriesActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.enquiries.EnquiriesPresenter_Factory;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.feedback.FeedbackPresenter;
import id.jurnal.JurnalTouch.views.feedback.FeedbackPresenter_Factory;
import id.jurnal.JurnalTouch.views.feedback.FeedbackPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.home.HomeActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.home.HomePresenter;
import id.jurnal.JurnalTouch.views.home.HomePresenter_Factory;
import id.jurnal.JurnalTouch.views.home.HomePresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.login.LoginPresenter;
import id.jurnal.JurnalTouch.views.login.LoginPresenter_Factory;
import id.jurnal.JurnalTouch.views.login.LoginPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.login.LoginScanQR.LoginScanQRActivity;
import id.jurnal.JurnalTouch.views.login.LoginScanQR.LoginScanQRActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncActivity;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncPresenter;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncPresenter_Factory;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsActivity;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsPresenter;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsPresenter_Factory;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashPresenter;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashPresenter_Factory;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersPresenter;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersPresenter_Factory;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.printer.mobileview.SettingsPrinterActivity;
import id.jurnal.JurnalTouch.views.settings.printer.mobileview.SettingsPrinterActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter_Factory;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.splash.SplashActivity;
import id.jurnal.JurnalTouch.views.splash.SplashActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.splash.SplashPresenter;
import id.jurnal.JurnalTouch.views.splash.SplashPresenter_Factory;
import id.jurnal.JurnalTouch.views.splash.SplashPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter_Factory;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter_MembersInjector;
import id.jurnal.JurnalTouch.views.transaction.details.mobileview.TransactionDetailsActivity;
import id.jurnal.JurnalTouch.views.transaction.details.mobileview.TransactionDetailsActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity_MembersInjector;
import id.jurnal.JurnalTouch.views.webview.WebViewPresenter_Factory;

import javax.inject.Provider;

/**
 * All fields are assigned once in initialize() and never reassigned, so a built component can
 * serve any number of inject calls; each build() yields an independent instance wired over the
 * same module and application component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Backs getContext(); it is the only field drawn from the ActivityModule, while every other
     * utility provider reads from the ApplicationComponent.
     */
    private Provider<Context> provideActivityContextProvider;
    private Provider<Commons> getCommonUtilsProvider;
    /**
     * Two providers share the Api type and differ only in which ApplicationComponent method they
     * call, getApiWithJwt() or getApi(); the field, not the type, decides which one a consumer
     * receives.
     */
    private Provider<Api> getApiWithJwtProvider;
    private Provider<Api> getApiProvider;
    /**
     * Presenter types with field dependencies get a MembersInjector paired with a Provider; the
     * factory behind the Provider is handed that injector so presenters it makes are filled as
     * well.
     */
    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    private Provider<SplashPresenter> splashPresenterProvider;
    private Provider<RealmManagers> getRealmManagersProvider;
    private Provider<Navigators> getNavigatorsProvider;
    private Provider<DataManager> getDataManagerProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<IntroActivity> introActivityMembersInjector;
    private Provider<ServiceUtil> getServiceUtilProvider;
    private MembersInjector<HomePresenter> homePresenterMembersInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<SharedPreferencesUtil> getSharedPreferencesUtilProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<EnquiriesActivity> enquiriesActivityMembersInjector;
    private Provider<Currency> getCurrencyUtilsProvider;
    private MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector;
    private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;
    private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;
    private MembersInjector<SalesPaymentSelectActivity> salesPaymentSelectActivityMembersInjector;
    private MembersInjector<SalesPaymentCashPresenter> salesPaymentCashPresenterMembersInjector;
    private Provider<SalesPaymentCashPresenter> salesPaymentCashPresenterProvider;
    private MembersInjector<SalesPaymentCashActivity> salesPaymentCashActivityMembersInjector;
    private MembersInjector<LoginSyncPresenter> loginSyncPresenterMembersInjector;
    private Provider<LoginSyncPresenter> loginSyncPresenterProvider;
    private MembersInjector<LoginSyncActivity> loginSyncActivityMembersInjector;
    private MembersInjector<LoginScanQRActivity> loginScanQRActivityMembersInjector;
    private Provider<Network> getNetworkProvider;
    private MembersInjector<SalesPaymentOthersPresenter> salesPaymentOthersPresenterMembersInjector;
    private Provider<SalesPaymentOthersPresenter> salesPaymentOthersPresenterProvider;
    private MembersInjector<SalesPaymentOthersActivity> salesPaymentOthersActivityMembersInjector;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private MembersInjector<TransactionDetailsPresenter> transactionDetailsPresenterMembersInjector;
    private Provider<TransactionDetailsPresenter> transactionDetailsPresenterProvider;
    private MembersInjector<TransactionDetailsActivity> transactionDetailsActivityMembersInjector;
    /**
     * SettingsPrinterPresenter has a Provider but no MembersInjector field, because its factory
     * takes its dependencies directly instead of an injector.
     */
    private Provider<SettingsPrinterPresenter> settingsPrinterPresenterProvider;
    private MembersInjector<SettingsPrinterActivity> settingsPrinterActivityMembersInjector;
    private MembersInjector<SettingsSyncPresenter> settingsSyncPresenterMembersInjector;
    private Provider<SettingsSyncPresenter> settingsSyncPresenterProvider;
    private MembersInjector<SettingsSyncActivity> settingsSyncActivityMembersInjector;
    private Provider<Email> getEmailsProvider;
    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    /**
     * Private, so the only route in is Builder.build(), which has already confirmed that both
     * inputs are non-null before initialize() reads them.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create(...) call receives the current value of a field, not a
     * reference to it, so any provider or injector must be assigned before the line that passes it
     * on; moving a consumer above its input would capture null and fail only later, at injection
     * time.
     */
    private void initialize(Builder builder) {
        // The factory keeps the module and calls its provide method whenever get() is invoked,
        // which in this class happens only through getContext().
        provideActivityContextProvider =
                ActivityModule_ProvideActivityContextFactory.create(builder.activityModule);
        // These adapters only store the ApplicationComponent; no getter on it is called until some
        // injector asks for a value during an inject(...) call.
        getCommonUtilsProvider = new CommonUtilsProvider(builder.applicationComponent);
        getApiWithJwtProvider = new ApiWithJwtProvider(builder.applicationComponent);
        getApiProvider = new ApiProvider(builder.applicationComponent);
        // SplashPresenter is the one presenter here that receives both the JWT Api provider and
        // the plain Api provider.
        splashPresenterMembersInjector =
                SplashPresenter_MembersInjector.create(
                        getApiWithJwtProvider,
                        getApiProvider);
        // Must come after the injector above; if the two lines were swapped, the factory would be
        // created with a null injector.
        splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector);
        getRealmManagersProvider = new RealmManagersProvider(builder.applicationComponent);
        getNavigatorsProvider = new NavigatorsProvider(builder.applicationComponent);
        getDataManagerProvider = new DataManagerProvider(builder.applicationComponent);
        // The activity injector is given the presenter provider rather than a presenter, so a
        // presenter is requested only when inject(SplashActivity) runs; nothing in this component
        // caches it between calls.
        splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        splashPresenterProvider,
                        getRealmManagersProvider,
                        getNavigatorsProvider,
                        getDataManagerProvider);
        // IntroActivity takes only three shared utilities and no presenter.
        introActivityMembersInjector =
                IntroActivity_MembersInjector.create(
                        getRealmManagersProvider,
                        getCommonUtilsProvider,
                        getNavigatorsProvider);
        // Created before the first consumer, the HomePresenter injector on the next line, and
        // reused later by the two sales payment presenters, the transaction details presenter and
        // both settings presenters.
        getServiceUtilProvider = new ServiceUtilProvider(builder.applicationComponent);
        homePresenterMembersInjector =
                HomePresenter_MembersInjector.create(getServiceUtilProvider);
        homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);
        homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getNavigatorsProvider,
                        homePresenterProvider,
                        getRealmManagersProvider,
                        getDataManagerProvider);
        // LoginPresenter gets the JWT Api through field injection, while the shared preferences
        // provider built next goes straight to its factory instead.
        loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(getApiWithJwtProvider);
        getSharedPreferencesUtilProvider = new SharedPreferencesUtilProvider(builder.applicationComponent);
        // Needs both the injector and the shared preferences provider, so both assignments above
        // must stay ahead of this line.
        loginPresenterProvider =
                LoginPresenter_Factory.create(loginPresenterMembersInjector, getSharedPreferencesUtilProvider);
        loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getDataManagerProvider,
                        loginPresenterProvider,
                        getNavigatorsProvider,
                        getRealmManagersProvider);
        // The presenter factory is created inline and kept in no field, since
        // EnquiriesPresenter_Factory.create() needs no inputs from this component.
        enquiriesActivityMembersInjector =
                EnquiriesActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        EnquiriesPresenter_Factory.create(),
                        getNavigatorsProvider);
        // The currency provider is first needed by ProductDetailsActivity and is reused by the
        // sales payment screens and the transaction details screen.
        getCurrencyUtilsProvider = new CurrencyUtilsProvider(builder.applicationComponent);
        productDetailsPresenterMembersInjector =
                ProductDetailsPresenter_MembersInjector.create(
                        getApiWithJwtProvider);
        productDetailsPresenterProvider =
                ProductDetailsPresenter_Factory.create(
                        productDetailsPresenterMembersInjector);
        // ProductDetailsActivity draws on five shared utilities plus its own presenter provider,
        // which must already exist from the two assignments above.
        productDetailsActivityMembersInjector =
                ProductDetailsActivity_MembersInjector.create(
                        getNavigatorsProvider,
                        getCurrencyUtilsProvider,
                        getCommonUtilsProvider,
                        getRealmManagersProvider,
                        getDataManagerProvider,
                        productDetailsPresenterProvider);
        // As with enquiries, the presenter factory for the payment selection screen is built
        // inline with no arguments and is not stored.
        salesPaymentSelectActivityMembersInjector =
                SalesPaymentSelectActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getCurrencyUtilsProvider,
                        getNavigatorsProvider,
                        getRealmManagersProvider,
                        SalesPaymentSelectPresenter_Factory.create());
        // The cash payment presenter depends only on ServiceUtil, which initialize() assigned
        // earlier.
        salesPaymentCashPresenterMembersInjector =
                SalesPaymentCashPresenter_MembersInjector.create(
                        getServiceUtilProvider);
        salesPaymentCashPresenterProvider =
                SalesPaymentCashPresenter_Factory.create(
                        salesPaymentCashPresenterMembersInjector);
        // The cash payment activity receives five shared utilities and the presenter provider from
        // the two statements above.
        salesPaymentCashActivityMembersInjector =
                SalesPaymentCashActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getNavigatorsProvider,
                        getCurrencyUtilsProvider,
                        getDataManagerProvider,
                        getRealmManagersProvider,
                        salesPaymentCashPresenterProvider);
        // The login sync presenter receives only the JWT Api provider.
        loginSyncPresenterMembersInjector =
                LoginSyncPresenter_MembersInjector.create(
                        getApiWithJwtProvider);
        loginSyncPresenterProvider = LoginSyncPresenter_Factory.create(loginSyncPresenterMembersInjector);
        loginSyncActivityMembersInjector =
                LoginSyncActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getDataManagerProvider,
                        loginSyncPresenterProvider,
                        getNavigatorsProvider,
                        getRealmManagersProvider);
        // LoginScanQRActivity has the smallest set of dependencies among the activities: common
        // utilities and the Realm managers, with no presenter.
        loginScanQRActivityMembersInjector =
                LoginScanQRActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getRealmManagersProvider);
        // The network provider is first used by the "others" payment screen below and is later
        // reused by the transaction details and settings sync screens.
        getNetworkProvider = new NetworkProvider(builder.applicationComponent);
        salesPaymentOthersPresenterMembersInjector =
                SalesPaymentOthersPresenter_MembersInjector.create(
                        getServiceUtilProvider);
        salesPaymentOthersPresenterProvider =
                SalesPaymentOthersPresenter_Factory.create(
                        salesPaymentOthersPresenterMembersInjector);
        // This activity has the most providers of any injector here: six shared utilities plus its
        // presenter.
        salesPaymentOthersActivityMembersInjector =
                SalesPaymentOthersActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getNavigatorsProvider,
                        getCurrencyUtilsProvider,
                        getDataManagerProvider,
                        getNetworkProvider,
                        getRealmManagersProvider,
                        salesPaymentOthersPresenterProvider);
        // WebViewActivity gets an inline factory that takes no inputs, next to two shared
        // utilities.
        webViewActivityMembersInjector =
                WebViewActivity_MembersInjector.create(
                        getRealmManagersProvider,
                        getCommonUtilsProvider,
                        WebViewPresenter_Factory.create());
        // The transaction details presenter receives both ServiceUtil and the JWT Api, so both of
        // their assignments must precede this one.
        transactionDetailsPresenterMembersInjector =
                TransactionDetailsPresenter_MembersInjector.create(
                        getServiceUtilProvider,
                        getApiWithJwtProvider);
        transactionDetailsPresenterProvider =
                TransactionDetailsPresenter_Factory.create(
                        transactionDetailsPresenterMembersInjector);
        transactionDetailsActivityMembersInjector =
                TransactionDetailsActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getCurrencyUtilsProvider,
                        getNavigatorsProvider,
                        getDataManagerProvider,
                        getRealmManagersProvider,
                        getNetworkProvider,
                        transactionDetailsPresenterProvider);
        // The factory receives its two providers directly, and these become the presenter's
        // inputs; no members injector is involved for this presenter.
        settingsPrinterPresenterProvider =
                SettingsPrinterPresenter_Factory.create(
                        getServiceUtilProvider,
                        getSharedPreferencesUtilProvider);
        settingsPrinterActivityMembersInjector =
                SettingsPrinterActivity_MembersInjector.create(
                        getRealmManagersProvider,
                        settingsPrinterPresenterProvider,
                        getCommonUtilsProvider,
                        getNavigatorsProvider);
        // The settings sync presenter is injected with the JWT Api and ServiceUtil, the same pair
        // the transaction details presenter uses.
        settingsSyncPresenterMembersInjector =
                SettingsSyncPresenter_MembersInjector.create(
                        getApiWithJwtProvider,
                        getServiceUtilProvider);
        settingsSyncPresenterProvider =
                SettingsSyncPresenter_Factory.create(
                        settingsSyncPresenterMembersInjector);
        settingsSyncActivityMembersInjector =
                SettingsSyncActivity_MembersInjector.create(
                        getCommonUtilsProvider,
                        getDataManagerProvider,
                        getNavigatorsProvider,
                        settingsSyncPresenterProvider,
                        getRealmManagersProvider,
                        getNetworkProvider);
        // The email provider is needed only by the feedback presenter and is therefore assigned
        // just before it.
        getEmailsProvider = new EmailsProvider(builder.applicationComponent);
        feedbackPresenterMembersInjector =
                FeedbackPresenter_MembersInjector.create(
                        getEmailsProvider);
        feedbackPresenterProvider = FeedbackPresenter_Factory.create(
                feedbackPresenterMembersInjector);
        // FeedbackActivity is the last injector to be wired; any new screen must be added to
        // initialize() after every provider it consumes.
        feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(
                getRealmManagersProvider,
                getCommonUtilsProvider,
                feedbackPresenterProvider);
    }

    @Override
    public Context getContext() {
        // Each call goes through the module factory again; whether the same Context comes back
        // depends on the ActivityModule, not on this class.
        return provideActivityContextProvider.get();
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        // Fills SplashActivity's fields from common utilities, a splash presenter, Realm managers,
        // navigators and the data manager, in one call at the moment inject runs.
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(IntroActivity introActivity) {
        // The intro screen's fields are filled from the Realm managers, common utilities and
        // navigators only.
        introActivityMembersInjector.injectMembers(introActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        // Requests a HomePresenter from its factory at this point, together with the shared
        // utilities, for the home screen.
        homeActivityMembersInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // The LoginPresenter it supplies has already had the shared preferences passed in and the
        // JWT Api injected into it by the factory.
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(EnquiriesActivity enquiriesActivity) {
        // Supplies the enquiries screen with a presenter from the no-argument factory along with
        // common utilities and navigators.
        enquiriesActivityMembersInjector.injectMembers(enquiriesActivity);
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
        // The product details screen gets its presenter plus navigators, currency, common
        // utilities, Realm managers and the data manager.
        productDetailsActivityMembersInjector.injectMembers(productDetailsActivity);
    }

    @Override
    public void inject(SalesPaymentSelectActivity salesPaymentSelectActivity) {
        // Fills the payment selection screen, including its presenter from the inline factory.
        salesPaymentSelectActivityMembersInjector.injectMembers(salesPaymentSelectActivity);
    }

    @Override
    public void inject(SalesPaymentCashActivity salesPaymentCashActivity) {
        // Fills the cash payment screen; its presenter comes with ServiceUtil already injected.
        salesPaymentCashActivityMembersInjector.injectMembers(salesPaymentCashActivity);
    }

    @Override
    public void inject(LoginSyncActivity loginSyncActivity) {
        // Fills the login sync screen, whose presenter comes with the JWT Api already injected.
        loginSyncActivityMembersInjector.injectMembers(loginSyncActivity);
    }

    @Override
    public void inject(LoginScanQRActivity loginScanQRActivity) {
        // Supplies only common utilities and Realm managers; this screen gets no presenter from
        // this component.
        loginScanQRActivityMembersInjector.injectMembers(loginScanQRActivity);
    }

    @Override
    public void inject(SalesPaymentOthersActivity salesPaymentOthersActivity) {
        // Fills the "others" payment screen, the one that also receives the Network utility among
        // the payment screens.
        salesPaymentOthersActivityMembersInjector.injectMembers(salesPaymentOthersActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        // Fills the web view screen with Realm managers, common utilities and a presenter from the
        // no-argument factory.
        webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    @Override
    public void inject(TransactionDetailsActivity transactionDetailsActivity) {
        // The transaction details screen receives seven values, including Network and a presenter
        // that holds both ServiceUtil and the JWT Api.
        transactionDetailsActivityMembersInjector.injectMembers(transactionDetailsActivity);
    }

    @Override
    public void inject(SettingsPrinterActivity settingsPrinterActivity) {
        // Supplies the printer settings screen with a presenter built straight from ServiceUtil
        // and the shared preferences provider.
        settingsPrinterActivityMembersInjector.injectMembers(settingsPrinterActivity);
    }

    @Override
    public void inject(SettingsSyncActivity settingsSyncActivity) {
        // Fills the sync settings screen, including the Network utility and a presenter holding
        // the JWT Api and ServiceUtil.
        settingsSyncActivityMembersInjector.injectMembers(settingsSyncActivity);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        // Fills the feedback screen; its presenter carries the Email utility from the application
        // component.
        feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    }

    /**
     * Collects the two required inputs; setters can be called in any order and a second call
     * simply replaces the earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory: a missing one triggers an IllegalStateException that names
         * the unset type's canonical class name, and no component is created.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * A null argument is rejected at once with a NullPointerException, so a null can never
         * reach build() by this route.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Like the module setter, it refuses null right away rather than letting build() report
         * the type as unset.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts one ApplicationComponent getter to the Provider interface; it keeps no value of its
     * own, so every get() asks the application component again.
     */
    private static class CommonUtilsProvider implements Provider<Commons> {
        private final ApplicationComponent applicationComponent;

        CommonUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Commons get() {
            // A null from the application component is turned into a NullPointerException with
            // this message, so a consumer never receives null from this provider.
            return Preconditions.checkNotNull(
                    applicationComponent.getCommonUtils(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenters that use the JWT Api, calling getApiWithJwt() on every get().
     */
    private static class ApiWithJwtProvider implements Provider<Api> {
        private final ApplicationComponent applicationComponent;

        ApiWithJwtProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Api get() {
            // Same null rule as the other adapters: a null Api becomes a NullPointerException here
            // rather than surfacing later inside a presenter.
            return Preconditions.checkNotNull(
                    applicationComponent.getApiWithJwt(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by SplashPresenter; reads the plain Api via getApi() each time.
     */
    private static class ApiProvider implements Provider<Api> {
        private final ApplicationComponent applicationComponent;

        ApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Api get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Realm managers, which almost every activity in this component receives.
     */
    private static class RealmManagersProvider implements Provider<RealmManagers> {
        private final ApplicationComponent applicationComponent;

        RealmManagersProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public RealmManagers get() {
            // The lookup happens per get(), so each injection asks the application component
            // afresh and applies the same null check.
            return Preconditions.checkNotNull(
                    applicationComponent.getRealmManagers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the navigators to most screens; like the others it delegates on every call and
     * caches nothing.
     */
    private static class NavigatorsProvider implements Provider<Navigators> {
        private final ApplicationComponent applicationComponent;

        NavigatorsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Navigators get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getNavigators(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getDataManager() for each injection that needs the data manager.
     */
    private static class DataManagerProvider implements Provider<DataManager> {
        private final ApplicationComponent applicationComponent;

        DataManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ServiceUtil to the presenters rather than to any activity directly.
     */
    private static class ServiceUtilProvider implements Provider<ServiceUtil> {
        private final ApplicationComponent applicationComponent;

        ServiceUtilProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceUtil get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getServiceUtil(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by both the LoginPresenter and SettingsPrinterPresenter factories.
     */
    private static class SharedPreferencesUtilProvider implements Provider<SharedPreferencesUtil> {
        private final ApplicationComponent applicationComponent;

        SharedPreferencesUtilProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SharedPreferencesUtil get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getSharedPreferencesUtil(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The currency adapter calls getCurrencyUtils(); its consumers are the product, payment and
     * transaction details screens.
     */
    private static class CurrencyUtilsProvider implements Provider<Currency> {
        private final ApplicationComponent applicationComponent;

        CurrencyUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Currency get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getCurrencyUtils(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The network adapter, delegating to getNetwork() for the three screens that take it.
     */
    private static class NetworkProvider implements Provider<Network> {
        private final ApplicationComponent applicationComponent;

        NetworkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Network get() {
            return Preconditions.checkNotNull(
                    applicationComponent.getNetwork(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to getEmails(); its one consumer is the feedback presenter.
     */
    private static class EmailsProvider implements Provider<Email> {
        private final ApplicationComponent applicationComponent;

        EmailsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Email get() {
            // As with every adapter in this class, a null return is refused with the same
            // NullPointerException message.
            return Preconditions.checkNotNull(
                    applicationComponent.getEmails(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
