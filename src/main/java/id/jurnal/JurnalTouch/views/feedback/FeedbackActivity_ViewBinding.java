/*
 * Connects the feedback layout to FeedbackActivity by binding the text field and submit button
 * into the activity's fields and sending submit and back clicks to their handlers. unbind clears
 * those fields and listeners, and it throws if called twice.
 */
package id.jurnal.JurnalTouch.views.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Submit button view, kept so unbind can remove its listener.
   */
  private View view2131296361;

  /**
   * Back text view, kept for the same reason.
   */
  private View view2131296714;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the layout has no such view or the view is not an
    // EditText.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback_body, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitFeedback'");
    // castView checks that the same found view is a Button, so one lookup serves both the field
    // and the click handler.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is cleared, so its bound
    // fields can still be nulled.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.btnSubmit = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
