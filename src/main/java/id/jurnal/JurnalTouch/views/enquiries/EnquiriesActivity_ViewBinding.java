/*
 * Wires the enquiries layout to EnquiriesActivity by looking up the web-page and support-mail
 * views, routing their clicks to the activity's handlers, and loading the mail subject and body
 * strings into its fields. unbind removes the click listeners and may run only once.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class EnquiriesActivity_ViewBinding implements Unbinder {
  private EnquiriesActivity target;

  /**
   * Reference to the visit button, kept so unbind can remove its listener.
   */
  private View view2131296362;

  /**
   * Reference to the support-mail text view, kept for the same reason.
   */
  private View view2131296735;

  public EnquiriesActivity_ViewBinding(EnquiriesActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnquiriesActivity_ViewBinding(final EnquiriesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the handler if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_visit_jurnal_touch, "method 'openJurnalTouchWebsite'");
    view2131296362 = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJurnalTouchWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail_to_support, "method 'onMailToSupport'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailToSupport();
      }
    });
      Context context = source.getContext();
    Resources res = context.getResources();

    // The strings are read once here, from the source view's context.
    target.textMailSubject = res.getString(R.string.text_mail_subject);
    target.textMailMessage = res.getString(R.string.text_mail_message);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
