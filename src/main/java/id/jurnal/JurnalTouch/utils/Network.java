package id.jurnal.JurnalTouch.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import id.jurnal.JurnalTouch.views.App;

import rx.Observable;

/**
 * Tells whether the device has a network connection.
 */
public class Network {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The same check against the application context, for callers that hold no context.
     */
    public static boolean checkConnection() {
        return isNetworkAvailable(App.getComponent().getContext());
    }

    /**
     * Emits once when connected, else fails with NetworkException.
     */
    public static Observable<Void> checkInternetConnectivity() {
        return Observable.defer(() -> checkConnection()
                ? Observable.<Void>just(null) : Observable.<Void>error(new NetworkException()));
    }
}
