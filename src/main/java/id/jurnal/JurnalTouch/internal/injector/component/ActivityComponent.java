/*
 * Declares the per-activity dependency graph. Each listed activity passes itself to its inject
 * method and gets its fields from ActivityModule and from whatever ApplicationComponent exposes
 * through its getters. Because it depends on ApplicationComponent, an instance can only be built
 * once an application component exists to pass in.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;
import id.jurnal.JurnalTouch.internal.injector.scope.ActivityScope;
import id.jurnal.JurnalTouch.views.enquiries.EnquiriesActivity;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.login.LoginScanQR.LoginScanQRActivity;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncActivity;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsActivity;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;
import id.jurnal.JurnalTouch.views.settings.printer.mobileview.SettingsPrinterActivity;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity;
import id.jurnal.JurnalTouch.views.splash.SplashActivity;
import id.jurnal.JurnalTouch.views.transaction.details.mobileview.TransactionDetailsActivity;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    @ActivityContext
    Context getContext();
    /**
     * Each activity needs its own overload because member injection follows the declared parameter
     * type. A subclass passed through a supertype overload would get only the supertype's fields
     * filled. A new injected activity needs its own method here.
     */
    public void inject(EnquiriesActivity enquiriesActivity);
    public void inject(FeedbackActivity feedbackActivity);
    public void inject(HomeActivity homeActivity);
    public void inject(ProductDetailsActivity productDetailsActivity);
    public void inject(SalesPaymentCashActivity salesPaymentCashActivity);
    public void inject(SalesPaymentOthersActivity salesPaymentOthersActivity);
    public void inject(SalesPaymentSelectActivity salesPaymentSelectActivity);
    public void inject(SplashActivity splashActivity);
    public void inject(IntroActivity introActivity);
    public void inject(LoginActivity loginActivity);
    public void inject(WebViewActivity webViewActivity);
    public void inject(LoginSyncActivity loginSyncActivity);
    public void inject(LoginScanQRActivity loginScanQRActivity);
    public void inject(TransactionDetailsActivity transactionDetailsActivity);
    public void inject(SettingsPrinterActivity settingsPrinterActivity);
    public void inject(SettingsSyncActivity settingsSyncActivity);
}
