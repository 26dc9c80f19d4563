/*
 * Uploads stored sales transactions as sales invoices on the service's worker thread. It handles
 * either the one transaction carried in the intent or the list returned by
 * getAllTransactionsByNotSuccessfulSync. For each transaction it gets or creates the stored
 * record, builds a request with a device and transaction memo, marks the record as syncing, posts
 * the request synchronously, and turns the HTTP status into a stored status plus a
 * "transaction_action" local broadcast. The steps share the current transaction through instance
 * fields, so they must run in that order. A final "transaction_offline" broadcast reports
 * completion, or reports that there was no connection.
 */
package id.jurnal.JurnalTouch.views.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.Company;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerServiceComponent;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.login.LoginActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

/**
 * IntentService delivers intents one at a time to onHandleIntent on a single worker thread, so
 * these mutable fields are only touched by one run at a time.
 */
public class SingleInvoiceService extends IntentService {

    @Inject
    DataManager mDataManager;

    @Inject
    RealmManagers mRealmManagers;

    /**
     * The qualifier picks which Api binding is injected; the synchronous sales invoice call is
     * made through it.
     */
    @Inject
    @Named("jwtRaw")
    Api mApi;

    @Inject
    Commons mCommons;

    /**
     * Stored record of the transaction being processed; every outcome handler writes its status
     * and errors here, so saveToDatabase must set it before posting.
     */
    private TransactionData transactionDataSavable;
    private Transaction transaction;

    private AddSalesInvoiceRequest salesInvoiceRequest;
    private SalesInvoiceResponse salesInvoiceResponse;
    private boolean isList;
    private String syncUUID;
    private boolean isLastForCurrentUUID;
    /**
     * Percentage from 0 to 100 sent with each broadcast; currentIndex is a double so that the
     * division in updateProgress is not truncated.
     */
    private double progress;
    private double currentIndex;
    private int totalInvoice;
    private boolean syncSuccess; // false = no connection
    public SingleInvoiceService() {
        super("SingleInvoiceService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection is repeated for every intent and must happen before anything reads the
        // injected fields.
        DaggerServiceComponent.builder()
                .applicationComponent(App.getComponent())
                .build()
                .inject(this);
        // A null intent ends the run with no broadcast at all.
        if (intent == null) return;

        isList = intent.getBooleanExtra("is_list", false);
        syncUUID = intent.getStringExtra("uuid");
        isLastForCurrentUUID = false;
        currentIndex = 0.0;
        // In list mode this value is replaced by each list item, but if the list is empty the
        // finish broadcast still carries this unwrapped value.
        transaction = Parcels.unwrap(intent.getParcelableExtra("transaction"));
        // Without a connection, no transaction is touched; one finish broadcast goes out with
        // is_sync_success false and progress 100.
        if (!Network.checkConnection()) {
            onNoConnection();
            return;
        }

        if (!isList) {
            isLastForCurrentUUID = true;
            totalInvoice = 1;
            handleSingleInvoice(transaction);
        } else {
            // An empty list skips the loop, and the run finishes with syncSuccess true.
            List<Transaction> transactions = mRealmManagers.getAllTransactionsByNotSuccessfulSync();
            totalInvoice = transactions.size();
            for (int i = 0; i < totalInvoice; i++) {
                // Only the last item's per-transaction broadcast carries is_last_for_current_uuid
                // true; single mode sets the flag before its only invoice.
                if (i == transactions.size() - 1)
                    isLastForCurrentUUID = true;
                handleSingleInvoice(transactions.get(i));
            }
        }
        // This is true whenever the upload step was reached, even if individual invoices failed;
        // those results go out in their own per-transaction broadcasts.
        syncSuccess = true;
        onFinish();
    }

    private void onFinish() {
        progress = 100.0;
        sendFinishBroadcast();
    }

    private void onNoConnection() {
        syncSuccess = false;
        onFinish();
    }

    /**
     * Saving comes first because the request is built from the transaction the save may replace.
     * Only posting is wrapped, so an exception there is recorded and the list loop moves on to the
     * next item.
     */
    private void handleSingleInvoice(Transaction transactionData) {
        transaction = transactionData;
        saveToDatabase();
        createInvoiceRequest();
        try {
            postSalesInvoice();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void saveToDatabase() {
        // With a custom ID, the existing record is looked up by id. Otherwise a record is saved
        // and the pojo is rebuilt from it, so later steps use the stored values.
        if (transaction.getCustomID()!=null && !transaction.getCustomID().isEmpty()) {
            transactionDataSavable = mRealmManagers.getTransactionDataById(transaction.getId());
        } else {
            transactionDataSavable = mDataManager.saveTransactionData(mRealmManagers, transaction);
            transaction = Commons.getTransactionPojo(transactionDataSavable);
        }
    }

    private void createInvoiceRequest() {
        salesInvoiceRequest = mDataManager.createSalesInvoiceRequest(transaction);
        setSalesInvoiceRequestMemo();
    }

    /**
     * A non-empty memo gets a newline and then the suffix; a null or empty memo becomes only the
     * suffix. Example: "Table 3" becomes "Table 3\nDevice Name: <phone> - Transaction No: <no>".
     */
    private void setSalesInvoiceRequestMemo() {
        if (salesInvoiceRequest.salesInvoice.memo != null && !salesInvoiceRequest.salesInvoice.memo.isEmpty()) {
            salesInvoiceRequest.salesInvoice.memo += "\n";
        } else {
            salesInvoiceRequest.salesInvoice.memo = "";
        }
        salesInvoiceRequest.salesInvoice.memo += "Device Name: " + mCommons.getPhoneName() + " - Transaction No: " + transaction.getTransactionNo();
    }

    private void postSalesInvoice() {
        // The status is saved before the call. "pending" (any case) becomes "syncing"; any other
        // status, including null, becomes "resyncing".
        updateTransactionStatusToSyncing();
        Call<SalesInvoiceResponse> callSyncSalesInvoice = mApi.salesInvoiceSynchronous(salesInvoiceRequest);
        // Progress moves before execute, so the broadcast for the n-th of N invoices reports n/N.
        updateProgress();
        try {
            Response<SalesInvoiceResponse> response = callSyncSalesInvoice.execute();
            filterResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
            processCustomFailedResponse(getString(R.string.no_connection));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            processCustomFailedResponse("We are experiencing problem to connect to our server, please try again later...");
        }
    }

    private void filterResponse(Response<SalesInvoiceResponse> response) {
        // 422, 403 and 404 read the error body. 401 forces a new login. 406 reads company expiry
        // data. Any other code stores the generic error.
        switch (response.code()) {
            case 200:
            case 201:
            case 204:
                processSuccessResponse(response.body());
                break;
            case 422:
            case 403:
            case 404:
                processFailedResponse(response.errorBody());
                break;
            case 401:
                processUnauthorized();
                break;
            case 406:
                processCompanyExpired(response.errorBody());
                break;
            default:
                processCustomFailedResponse("We are experiencing problem to connect to our server, please try again later...");
                break;
        }
    }

    /**
     * Deletes all local data through deleteAll, then opens the login screen in a new task that
     * clears the back stack. No per-transaction broadcast is sent.
     */
    private void processUnauthorized() {
        mRealmManagers.deleteAll();
        // A toast needs a looper: this runs on the service's worker thread, so it is posted to the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, "Unauthorized", Toast.LENGTH_LONG).show());
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * If the body cannot be parsed, nothing is stored and no broadcast is sent. Otherwise the
     * user's expiry day is updated, the billing end period is updated only when non-null, and the
     * transaction is marked "error".
     */
    private void processCompanyExpired(ResponseBody responseBody) {
        ExpiredCompany expiredCompany = getCompanyAndErrorMessage(responseBody.source());
        if (PresentUtil.isPresent(expiredCompany)) {
            UserData userData = mRealmManagers.getCurrentUser();
            if (expiredCompany.company != null) {
                if (expiredCompany.company.billingEndPeriod != null) {
                    userData.setBillingEndPeriod(expiredCompany.company.billingEndPeriod);
                }
                userData.setExpiredDay(expiredCompany.company.expiredDay);
            }
            mRealmManagers.saveOrUpdateUser(userData);
            transactionDataSavable.setErrors(expiredCompany.errorMessage);
            transactionDataSavable.setStatus("error");
            saveTransactionAndSendFailedBroadcast();
        }
    }

    /**
     * Reads the whole body as one JSON object and matches keys ignoring case. The "company" value
     * is mapped to Company with Jackson, and "errors" is kept as text. A missing key leaves an
     * empty message or a null company; any failure returns null.
     */
    private ExpiredCompany getCompanyAndErrorMessage(BufferedSource bufferedSource) {
        try {
            JSONObject jObjError = new JSONObject(bufferedSource.readUtf8());
            Iterator<String> keys = jObjError.keys();
            String message = "";
            Company company = null;
            while(keys.hasNext()) {
                String key = keys.next();
                if (key.equalsIgnoreCase("company")) {
                    ObjectMapper mapper = new ObjectMapper();
                    company = mapper.readValue(jObjError.getString("company"), Company.class);
                }
                if (key.equalsIgnoreCase("errors")) {
                    message = jObjError.getString(key);
                }
            }
            ExpiredCompany expiredCompany = new ExpiredCompany();
            expiredCompany.errorMessage = message;
            expiredCompany.company = company;
            return expiredCompany;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The pojo is rebuilt from the saved record so that the broadcast carries the updated status
     * and errors.
     */
    private void saveTransactionAndSendFailedBroadcast() {
        mRealmManagers.saveOrUpdateTransaction(transactionDataSavable);
        transaction = Commons.getTransactionPojo(transactionDataSavable);
        sendFailureBroadcastByTransactionID();
    }

    /**
     * A null body, which a 204 can give, changes nothing and sends no broadcast. A failure while
     * recording the last sync time is only printed.
     */
    private void processSuccessResponse(SalesInvoiceResponse salesInvoiceResponse) {
        if (salesInvoiceResponse == null) return;
        transactionDataSavable.setTransactionId(salesInvoiceResponse.id);
        transactionDataSavable.setInvoiceNo(salesInvoiceResponse.transactionNo);
        transactionDataSavable.setStatus("created");
        mRealmManagers.saveOrUpdateTransaction(transactionDataSavable);
        transaction = Commons.getTransactionPojo(transactionDataSavable);
        sendSuccessBroadcastByTransactionID();
        try {
            PreferencesUtil.setLastSync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processFailedResponse(ResponseBody responseBody) {
        Map<String, String> stringMap = getErrorString(responseBody.source());
        transactionDataSavable.setErrors(processErrorString(stringMap));
        // Boolean.valueOf accepts "true" in any case; a missing or other value gives status
        // "error".
        boolean isIgnored = stringMap.get("ignored") != null && Boolean.valueOf(stringMap.get("ignored"));
        transactionDataSavable.setStatus(isIgnored ? "ignored" : "error");
        saveTransactionAndSendFailedBroadcast();
    }

    private void processCustomFailedResponse(String string) {
        transactionDataSavable.setStatus("error");
        transactionDataSavable.setErrors(processCustomErrorMessage(string));
        saveTransactionAndSendFailedBroadcast();
    }

    /**
     * Wraps the text as a one-element array string, for example abc becomes ["abc"].
     */
    private String processCustomErrorMessage(String string) {
        return "[" + "\"" + string + "\"" + "]";
    }

    /**
     * Each top-level value is stored through getString, so a nested object or array is kept as its
     * JSON text. If the body does not parse, a fallback map with the generic message and ignored
     * "false" is returned.
     */
    private Map<String, String> getErrorString(BufferedSource bufferedSource) {
        try {
            JSONObject jObjError = new JSONObject(bufferedSource.readUtf8());
            Map<String, String> stringMap = new HashMap<>();
            Iterator<String> keys = jObjError.keys();

            while(keys.hasNext()) {
                String key = keys.next();
                stringMap.put(key, jObjError.getString(key));
            }
            return stringMap;
        } catch (Exception e) {
            Map<String, String> map = new HashMap<>();
            map.put("errors", "We are experiencing problem to connect to our server, please try again later...");
            map.put("ignored", "false");
            return map;
        }
    }

    /**
     * Keeps the text after the first "errors:" marker, for example "Validation errors:[\"Qty\"]"
     * gives "[\"Qty\"]", or the whole string when there is no marker. A missing "errors" entry
     * throws here, which is reported and answered with the generic message.
     */
    private String processErrorString(Map<String, String> stringMap) {
        try {
            String string = stringMap.get("errors");
            if (string.split("errors:").length > 1)
                return string.split("errors:")[1];
            else
                return string.split("errors:")[0];
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "We are experiencing problem to connect to our server, please try again later...";
        }
    }

    private void updateTransactionStatusToSyncing() {
        if (transactionDataSavable.getStatus() != null && transactionDataSavable.getStatus().equalsIgnoreCase("pending"))
            transactionDataSavable.setStatus("syncing");
        else
            transactionDataSavable.setStatus("resyncing");
        mRealmManagers.saveOrUpdateTransaction(transactionDataSavable);
    }

    /**
     * This shares the "transaction_action" action and extras with the failure broadcast; only
     * is_sync_success differs.
     */
    private void sendSuccessBroadcastByTransactionID() {
        Intent intent = new Intent("transaction_action");
        intent.putExtra("is_sync_success", true);
        intent.putExtra("transaction", Parcels.wrap(transaction));
        intent.putExtra("uuid", syncUUID);
        intent.putExtra("is_last_for_current_uuid", isLastForCurrentUUID);
        intent.putExtra("sync_progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendFailureBroadcastByTransactionID() {
        Intent intent = new Intent("transaction_action");
        intent.putExtra("is_sync_success", false);
        intent.putExtra("transaction", Parcels.wrap(transaction));
        intent.putExtra("uuid", syncUUID);
        intent.putExtra("is_last_for_current_uuid", isLastForCurrentUUID);
        intent.putExtra("sync_progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The finish broadcast uses its own action and has no is_last_for_current_uuid extra; progress
     * is always 100 when it is sent.
     */
    private void sendFinishBroadcast() {
        Intent intent = new Intent("transaction_offline");
        intent.putExtra("is_sync_success", syncSuccess);
        intent.putExtra("uuid", syncUUID);
        intent.putExtra("transaction", Parcels.wrap(transaction));
        intent.putExtra("sync_progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Example: with 4 invoices, the second call gives (2/4)*100 = 50.0.
     */
    private void updateProgress() {
        currentIndex++;
        progress = (currentIndex/totalInvoice)*100;
    }

    /**
     * Holds what the expired-company body yielded: errorMessage is empty without an "errors" key,
     * and company is null without a "company" key.
     */
    private static class ExpiredCompany {
        String errorMessage;
        Company company;
    }
}
