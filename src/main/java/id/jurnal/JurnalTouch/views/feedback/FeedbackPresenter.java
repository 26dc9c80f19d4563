/*
 * Sends feedback email for an attached FeedbackView as an RxJava chain: a connectivity check, then
 * a map step that shows progress and hands the text, context and user to the injected Email
 * helper. Results are delivered on the main thread to an ErrorCompleteSubscriber built from three
 * callbacks that hide progress, report an error, or report success. Every callback reads the view
 * through getView and skips it when null, so a detach during a send is tolerated. onDetach also
 * cancels the running chain.
 */
package id.jurnal.JurnalTouch.views.feedback;

import android.content.Context;

import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.utils.Email;
import id.jurnal.JurnalTouch.utils.ErrorCompleteSubscriber;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackPresenter implements IPresenter<FeedbackView> {

    private FeedbackView mView;
    /**
     * Holds the chain from the latest sendEmail call so onDetach can cancel it.
     */
    private Subscription mSubscription;

    @Inject
    FeedbackPresenter() {

    }

    @Override
    public void onAttach(FeedbackView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
        // Unsubscribing stops any pending callback from reaching a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public FeedbackView getView() {
        return mView;
    }

    /**
     * The members injector sets this after construction rather than through the constructor, so it
     * stays null on a presenter built by hand.
     */
    @Inject
    Email mEmail;


    public void sendEmail(Context context, String feedbackBody, UserData data){

        // The map step runs for each value the connectivity check emits, so the email is sent only
        // after the check emits. Its null result is the Void that reaches the success callback.
        mSubscription = Network.checkInternetConnectivity()
                .map(new Func1<Void, Void>() {
                    @Override
                    public Void call(Void aVoid) {
                        // This step may run off the main thread, which is why the activity posts
                        // its dialog work with runOnUiThread.
                        FeedbackView view = getView();
                        if(view!=null)
                            view.onShowProgressBar();
                        mEmail.sendEmail(context,feedbackBody,data);
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorCompleteSubscriber(
                        getOnComplete(),
                        getOnShowError(),
                        getOnSuccess()
                ));
    }



    /**
     * Hides the progress dialog only when a view is attached and the Boolean handed over by the
     * subscriber is true.
     */
    private Action1<Boolean> getOnComplete() {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (getView() != null && aBoolean) {
                    getView().onHideProgressBar();
                }
            }
        };
    }

    /**
     * Forwards the error message and retry flag to the view; the feedback screen also re-enables
     * submit at that point.
     */
    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String error, Boolean retryable) {
                if (getView() != null) getView().onShowError(error, retryable);
            }
        };
    }

    private Action1<Void> getOnSuccess() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getView() != null) {
                    getView().onSendEmailSuccessful();
                }
            }
        };
    }


}
