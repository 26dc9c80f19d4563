/*
 * Callbacks the feedback presenter uses to drive the progress dialog, errors and success on
 * screen.
 */
package id.jurnal.JurnalTouch.views.feedback;

import id.jurnal.JurnalTouch.views.base.IView;

public interface FeedbackView extends IView {
    void onShowProgressBar();

    void onHideProgressBar();

    void onShowError(String error, boolean retry);

    void onSendEmailSuccessful();
}
