/*
 * Wires IntroActivity's two buttons to its onLogin and onEnquiries methods through debouncing
 * click listeners, finding the buttons in the given view or the activity's decor view. unbind
 * detaches both listeners and drops the references, and it may run only once.
 */
package id.jurnal.JurnalTouch.views.intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View btnSetupNowView;
  private View btnEnquiriesView;

  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the string names the method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_setup_now, "method 'onLogin'");
    btnSetupNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enquiries, "method 'onEnquiries'");
    btnEnquiriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEnquiries();
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag, so a second unbind throws instead of touching views already
    // cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnSetupNowView.setOnClickListener(null);
    btnSetupNowView = null;
    btnEnquiriesView.setOnClickListener(null);
    btnEnquiriesView = null;
  }
}
