/*
 * Adapts an RxJava Subscriber to three callbacks, as ErrorCompleteSubscriber does, but with a
 * no-argument completion callback and a real unauthorized flag. On failure the throwable is mapped
 * to a message and a flag and passed to onError, and then onComplete runs. Each callback is
 * wrapped, and exceptions from the callbacks are logged and, in every case except onNext, recorded
 * to Crashlytics.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.SocketTimeoutException;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class ErrorSubscriber<T> extends Subscriber<T> {
    private static final String TAG = ErrorSubscriber.class.getSimpleName();

    private Action0 onComplete;
    private Action2<String, Boolean> onError;
    private Action1<T> onResponse;

    public ErrorSubscriber(Action0 onComplete, Action2<String, Boolean> onError, Action1<T> onResponse) {
        this.onComplete = onComplete;
        this.onError = onError;
        this.onResponse = onResponse;
    }

    @Override
    public void onCompleted() {
        try {
            onComplete.call();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Boolean unauthorized = false;
        // The throwable's own message is the default, and only the types below replace it.
        // UnauthorizedException keeps that message but sets the flag to true.
        String message = e.getMessage();

        if (e instanceof Resources.NotFoundException) {
            message = ((Resources.NotFoundException) e).getMessage();
        } else if (e instanceof UnprocessableEntityException) {
            message = ErrorUtil.getUnprocessableEntityErrorResponse(e);
        } else if (e instanceof NotFoundException) {
            message = ErrorUtil.getNotFoundErrorResponse(e);
        } else if (e instanceof UnauthorizedException) {
            unauthorized = true;
        } else if (e instanceof SocketTimeoutException) {
            // Socket timeouts get a fixed retry message in place of the exception text.
            message = "We are experiencing problem to connect to our server, please try again later...";
        }

        Log.e(TAG, message);

        try {
            onError.call(message, unauthorized);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // onComplete still runs after onError has thrown, because the two calls are wrapped
        // separately.
        try {
            onComplete.call();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onNext(T t) {
        // Null items are skipped without calling onResponse. An exception from onResponse is
        // logged and recorded but is not passed to onError.
        if (t != null) {
            try {
                onResponse.call(t);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
