/*
 * Shows the enquiries screen, whose two clickable views open an in-app web page and a support
 * email draft through the injected navigator. initComponents builds the activity component, fills
 * the injected fields, then attaches the presenter, which only holds the view reference. The mail
 * subject and body strings are filled in by view binding from resources before either click can
 * fire.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import android.os.Bundle;

import butterknife.BindString;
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

public class EnquiriesActivity extends BaseActivity implements EnquiriesView {

    /**
     * Built in inject and kept for the activity's lifetime.
     */
    private ActivityComponent mComponent;

    @Inject
    Commons mCommons;

    @Inject
    EnquiriesPresenter mPresenter;

    @Inject
    Navigators mNavigators;

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @BindString(R.string.text_mail_subject)
    String textMailSubject;

    @BindString(R.string.text_mail_message)
    String textMailMessage;

    @Override
    public void inject() {
        // Chains to the application component from App, so its bindings are available to this
        // activity's component, while ActivityModule receives this activity.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }


    @Override
    public void onAttach() {
        mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        mPresenter.onDetach();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // inject must run before onAttach, because mPresenter stays null until injection and
        // onAttach dereferences it without a check.
        inject();
        onAttach();
    }

    @OnClick(R.id.btn_visit_jurnal_touch)
    public void openJurnalTouchWebsite() {
        mNavigators.openWebView(this, "Example App", "https://www.example-app.example/app");
    }

    @OnClick(R.id.tv_mail_to_support)
    public void onMailToSupport() {
        mNavigators.openMailScreen(this, textMailSubject, textMailMessage);
    }

    @Override
    protected String getContentName() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_enquiries;
    }

    /**
     * No realm manager is injected on this screen, so none is handed to the base class.
     */
    @Override
    protected RealmManagers getRealm() {
        return null;
    }
}
