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
        onStart.call();
        mSubscription = Observable.defer(api)
                .map(new Func1<Response<T>, T>() {
                    @Override
                    public T call(Response<T> response) {
                        if (response.isSuccessful()) return response.body();
                        switch (response.code()) {
                            case 401:
                                throw new RuntimeException(new UnauthorizedException(response));
                            case 404:
                                throw new RuntimeException(new NotFoundException(response));
                            case 422:
                                throw new RuntimeException(new UnprocessableEntityException(response));
                            default:
                                throw new HttpException(response);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable throwable) {
                        // Unwraps the checked exceptions thrown inside map.
                        if (throwable.getClass() == RuntimeException.class && throwable.getCause() != null) {
                            return Observable.error(throwable.getCause());
                        }
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<T>(onFinish, onError, onResponse));
    }

    public void setSafeUnsubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
