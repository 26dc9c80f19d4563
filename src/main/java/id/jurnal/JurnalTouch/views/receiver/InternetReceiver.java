/*
 * Reports connectivity changes to whichever contract was registered through setContract, passing
 * it the result of Network.isNetworkAvailable for the broadcast's context. Dependencies are
 * injected on the first broadcast rather than in the constructor, so the receiver can be created
 * with its empty constructor.
 */
package id.jurnal.JurnalTouch.views.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerReceiverComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ReceiverModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.App;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hears connectivity changes and tells the contract whether the phone is connected.
 */
public class InternetReceiver extends BroadcastReceiver {

    @Inject @Named("jwt") Api mApi;
    @Inject RealmManagers mRealmManagers;
    @Inject DataManager mDataManager;
    @Inject Commons mCommons;
    @Inject Navigators mNavigators;
    @Inject ServiceUtil mServiceUtil;

    private receiverContract mContract;

    public interface receiverContract {
        void updateInternetConnection(boolean isPhoneConnected);
    }

    public InternetReceiver() {
    }

    public void setContract(receiverContract contract) {
        this.mContract = contract;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // mRealmManagers serves as the marker for whether injection has run. While it is null the
        // component is built and injected, and later broadcasts to the same instance skip this
        // step.
        if (mRealmManagers == null) {
            DaggerReceiverComponent.builder().applicationComponent(App.getComponent())
                    .receiverModule(new ReceiverModule(this)).build().inject(this);
        }
        // Without a contract the broadcast is still received, but nothing is reported.
        if (mContract != null) {
            mContract.updateInternetConnection(Network.isNetworkAvailable(context));
        }
    }
}
