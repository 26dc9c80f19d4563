/*
 * Shows the intro screen with two buttons. One opens login and closes this screen; the other logs
 * an enquiry event and opens a web page. Dependencies come in through an activity component built
 * from the application component. initComponents runs injection before onAttach, and onAttach does
 * nothing here.
 */
package id.jurnal.JurnalTouch.views.intro;

import android.os.Bundle;

import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import javax.inject.Inject;

public class IntroActivity extends BaseActivity implements IntroView {

  @Inject RealmManagers mRealmManagers;
  @Inject Commons mCommons;
  @Inject Navigators mNavigators;

  private ActivityComponent mComponent;

  @Override protected RealmManagers getRealm() {
    return mRealmManagers;
  }

  @Override protected Commons getCommons() {
    return mCommons;
  }

  @Override public void inject() {
    mComponent = DaggerActivityComponent.builder()
        .applicationComponent(App.getComponent())
        .activityModule(new ActivityModule(this))
        .build();

    // mRealmManagers, mCommons and mNavigators are filled here, so no click handler may run before
    // initComponents.
    mComponent.inject(this);
  }

  @Override public void onAttach() {
  }

  @Override public void onDetach() {
  }

  @Override
  protected String getContentName() {
    return "Intro";
  }

  @Override protected int getContentView() {
    return R.layout.activity_setup;
  }

  @Override protected void initComponents(Bundle savedInstanceState) {
    inject();
    onAttach();
  }

  @OnClick(R.id.btn_setup_now) public void onLogin() {
    mNavigators.openLoginActivity(this);
    // finish removes the intro from the back stack, so pressing Back on the login screen does not
    // return here.
    finish();
  }

  @OnClick(R.id.btn_enquiries) public void onEnquiries() {
    // The event is logged with the current user from the Realm manager before the page opens.
    Commons.logKPICustomEvent("Enquiry", mRealmManagers.getCurrentUser());
    mNavigators.openWebView(this,
        getResources().getString(R.string.enquiries),
        "https://www.bookkeeping.example/id/enquiries");
  }
}
