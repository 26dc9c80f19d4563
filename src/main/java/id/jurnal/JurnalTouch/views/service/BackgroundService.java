/*
 * Runs a started service that, on each start command, launches a thread which every five seconds
 * reads the transactions with status "pending" from the injected RealmManagers. For each one it
 * builds an AddSalesInvoiceRequest holding the transaction's memo and one line attribute per
 * product, then logs how many transactions it found. onCreate also starts a background
 * HandlerThread for ServiceHandler and builds two NetworkView objects whose callbacks all have
 * empty bodies.
 */
package id.jurnal.JurnalTouch.views.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductData;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.views.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class BackgroundService extends Service {
    /**
     * Filled by the application component at the end of onCreate; it is read only on the polling
     * thread, which starts from onStartCommand, after onCreate has returned.
     */
    @Inject RealmManagers mRealmManagers;
    @Inject @Named("jwt") Api mApi;
    /**
     * Looper of the background HandlerThread, kept so onDestroy can quit it and let that thread
     * end.
     */
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private NetworkView<LoginResponse> mLoginResponseNetworkView;
    private NetworkView<SalesInvoiceResponse> mProductsResponseNetworkView;

    @Override
    public void onCreate() {
        // Start up a background-priority thread for the service handler.
        HandlerThread thread = new HandlerThread("TutorialService",
                Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which waits until the thread has prepared
        // its looper.
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);

        // Each NetworkView gets fresh callback instances from the getters below; every one of them
        // has an empty body, so neither view reacts to progress, errors or results.
        mProductsResponseNetworkView = new NetworkView<>(getOnShowProgressBar(),
                getOnHideProgressBar(), getOnShowError(), getProductsResponse());
        mLoginResponseNetworkView = new NetworkView<>(getOnShowProgressBar(),
                getOnHideProgressBar(), getOnShowError(), getLoginResponse());

        // Injection goes through the App's component, so getApplicationContext must return the App
        // instance or this cast throws ClassCastException.
        App application = (App) getApplicationContext();
        application.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each call to onStartCommand starts a separate polling thread, and the loop below has no
        // exit condition, so every such thread keeps polling for the life of the process.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Sleeping first means the first check happens 5000 ms after start; an
                        // interrupt is caught below and the loop simply goes on to the next sleep.
                        Thread.sleep(5000);
                        List<TransactionData> transactionDataList =
                                mRealmManagers.getAllTransactionsByStatus("pending");

                        // An empty list skips both building and logging, so an idle cycle leaves
                        // no trace.
                        if(transactionDataList.size() > 0){
                            for(TransactionData transactionData : transactionDataList) {
                                // A fresh request is built for each pending transaction and lives
                                // only for this loop iteration.
                                AddSalesInvoiceRequest addSalesInvoiceRequest = new AddSalesInvoiceRequest();
                                AddSalesInvoiceRequest.SalesInvoice salesInvoice = new AddSalesInvoiceRequest.SalesInvoice();
                                salesInvoice.memo = transactionData.getMemo();
                                List<AddSalesInvoiceRequest.TransactionListAttribute> transactionListAttributeList = new ArrayList<>();
                                // One attribute per stored product, for example a transaction with
                                // products of quantity 2 and 1 yields a list of two attributes
                                // with quantities 2 and 1.
                                for(TransactionProductData transactionProductData : transactionData.getMTransactionProductDataList()){
                                    AddSalesInvoiceRequest.TransactionListAttribute transactionListAttribute = new AddSalesInvoiceRequest.TransactionListAttribute();
                                    transactionListAttribute.productId = transactionProductData.getId();
                                    transactionListAttribute.description = transactionProductData.getDescription();
                                    transactionListAttribute.quantity = transactionProductData.getNoOfProducts();
                                    transactionListAttributeList.add(transactionListAttribute);
                                }
                                salesInvoice.transactionListAttributes = transactionListAttributeList;
                                addSalesInvoiceRequest.salesInvoice = salesInvoice;
                            }
                            // Logs the number of pending transactions under the "TEST" tag, e.g.
                            // "3" when three were found.
                            Log.d("TEST", String.valueOf(transactionDataList.size()));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops only the HandlerThread from onCreate; the polling threads started in
        // onStartCommand are separate and are not touched here.
        mServiceLooper.quit();
        super.onDestroy();
    }

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * Messages sent to mServiceHandler are consumed here with no effect.
         */
        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Posts to the main looper so the Toast is created on the main thread even when called from a
     * background thread.
     */
    protected void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    private Action0 getOnHideProgressBar() {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    /**
     * Receives an error message and whether a retry button should be offered; this version ignores
     * both.
     */
    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String message, Boolean showRetryButton) {
            }
        };
    }

    private Action1<SalesInvoiceResponse> getProductsResponse() {
        return new Action1<SalesInvoiceResponse>() {
            @Override
            public void call(SalesInvoiceResponse salesInvoiceResponse) {
            }
        };
    }

    private Action1<LoginResponse> getLoginResponse() {
        return new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse loginResponse) {
            }
        };
    }
}
