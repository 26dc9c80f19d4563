/*
 * Adapts an RxJava Subscriber to three callbacks: onResponse for each item, onError for a failure
 * turned into a message, and onComplete with a Boolean. Normal completion passes true to
 * onComplete. A failure calls onError and then onComplete with false, because the unauthorized
 * flag is never set in this class.
 */
package id.jurnal.JurnalTouch.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Action2;

public class ErrorCompleteSubscriber<T> extends Subscriber<T> {
    private static final String TAG = ErrorCompleteSubscriber.class.getSimpleName();

    private Action1<Boolean> onComplete;
    private Action2<String, Boolean> onError;
    private Action1<T> onResponse;

    public ErrorCompleteSubscriber(Action1<Boolean> onComplete, Action2<String, Boolean> onError, Action1<T> onResponse) {
        this.onComplete = onComplete;
        this.onError = onError;
        this.onResponse = onResponse;
    }

    @Override
    public void onCompleted() {
        try {
            onComplete.call(true);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Boolean unauthorized = false;
        String message;

        // HTTP and unprocessable-entity errors get their message from ErrorUtil, an IOException
        // gives an empty message, and a NetworkException gives a fixed connection hint.
        if (e instanceof HttpException) {
            message = ErrorUtil.getErrorResponse((HttpException) e);
        } else if (e instanceof UnprocessableEntityException) {
            message = ErrorUtil.getUnprocessableEntityErrorResponse(e);
        } else if (e instanceof IOException) {
            message = "";
        } else if (e instanceof NetworkException) {
            message = "Check your connection and try again";
        } else {
            message = e.getMessage();
        }

        Log.e(TAG, message);

        // onError runs outside any try, so the onComplete call below runs only if onError returns
        // normally.
        onError.call(message, unauthorized);

        try {
            onComplete.call(unauthorized);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        try {
            // An exception in onResponse is recorded to Crashlytics and reported through onError
            // with a fixed message; onComplete is not called from here.
            onResponse.call(t);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(TAG, e.getMessage());
            onError.call("Unknown Data Process Exception", false);
        }
    }
}
