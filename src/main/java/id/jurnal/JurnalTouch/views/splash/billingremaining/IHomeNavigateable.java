/*
 * Navigation targets the billing dialog calls to leave for the home or login screen.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

public interface IHomeNavigateable {
    void getOnNavigateHomeView();
    void getOnNavigateLoginView();
}
