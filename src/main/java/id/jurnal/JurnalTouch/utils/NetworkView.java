/*
 * Runs a Retrofit call with one screen's callbacks wrapped around it. callApi takes a supplier of
 * the call's Observable, turns any non-2xx Response into an error chosen by status code, and
 * subscribes on the io scheduler. Only the latest Subscription is kept, so setSafeUnsubscribe
 * cancels only the most recently started call.
 */
package id.jurnal.JurnalTouch.utils;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs one API call off the main thread and reports it on the main thread: onStart before the
 * call, the body of a 2xx reply to onResponse, any failure to onError through ErrorSubscriber
 * (401, 404 and 422 as their own exceptions), and onFinish after either.
 */
public class NetworkView<T> {
    private final Action0 onStart;
    private final Action0 onFinish;
    private final Action2<String, Boolean> onError;
    private final Action1<T> onResponse;
    private Subscription mSubscription;

    public NetworkView(Action0 onStart, Action0 onFinish, Action2<String, Boolean> onError, Action1<T> onResponse) {
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.onError = onError;
        this.onResponse = onResponse;
    }

    public void callApi(Func0<Observable<Response<T>>> api) {
        // onStart runs on the caller's thread before the subscription exists, so the caller must
        // be on the main thread if onStart touches views.
        onStart.call();
        // defer postpones building the request until subscription, so the request is created on
        // the io thread chosen by subscribeOn and not on the caller's thread.
        mSubscription = Observable.defer(api)
                .flatMap(new Func1<Response<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Response<T> response) {
                        // Example: a 201 goes through with its body, which may be null for an
                        // empty reply. A 422 becomes UnprocessableEntityException, and ErrorUtil
                        // reads the server's message from that exception.
                        if (response.isSuccessful()) return Observable.just(response.body());
                        switch (response.code()) {
                            case 401:
                                return Observable.error(new UnauthorizedException(response));
                            case 404:
                                return Observable.error(new NotFoundException(response));
                            case 422:
                                return Observable.error(new UnprocessableEntityException(response));
                            default:
                                return Observable.error(new HttpException(response));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<T>(onFinish, onError, onResponse));
    }

    /**
     * Does nothing when no call was started or the last one has already ended. After it runs, the
     * cancelled call's callbacks no longer fire.
     */
    public void setSafeUnsubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
