package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;

import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.service.PrinterService;
import id.jurnal.JurnalTouch.views.service.SingleInvoiceService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: starts the stub server, points the app at it, and walks the app from its launcher
 * activity as a user would.
 */
public abstract class AppRun {
    protected StubServer server;
    protected final List<ActivityController<?>> started = new ArrayList<>();

    protected ServiceController<PrinterService> printerService;
    private int startId;

    /** Starts the stub server and, as Android would, makes the printer service bindable. */
    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/stubserver/data.json"), 0);
        System.setProperty("jurnal.server", server.url());
        printerService = Robolectric.buildService(PrinterService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions at install.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrinterService.class), printerService.get().onBind(new Intent()));
    }

    /** Runs the services that the app has started, as Android would. */
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String type = intent.getComponent().getClassName();
            if (type.equals(PrinterService.class.getName())) {
                printerService.withIntent(intent).startCommand(0, ++startId);
            } else if (type.equals(SingleInvoiceService.class.getName())) {
                Robolectric.buildService(SingleInvoiceService.class, intent).create().startCommand(0, ++startId);
            }
        }
    }

    @After
    public void stopServer() {
        // Runs what the screens left posted, e.g. ButterKnife's re-enabling of clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
    }

    /** Lets the app's background work and the main looper run until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            runStartedServices();
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity of the manifest, created and resumed as Android would. */
    protected Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher activity", launch);
        return start(launch);
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pauses the activity, as leaving its screen does. */
    protected void pause(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) controller.pause();
        }
    }

    /** Waits until the activity starts another one of the given type, and starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        final Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " from " + from.getClass().getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return (T) start(next[0]);
    }

    /** From the launcher to the intro of a new install: the version check passes and the user grants the permissions. */
    protected IntroActivity toIntro() {
        Activity splash = launch();
        waitFor("permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        return follow(splash, IntroActivity.class);
    }

    /** Logs in from the app's start with a settings code and closes the sync dialog: the Home screen. */
    protected HomeActivity login(String code) {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        click(login, R.id.tv_login_submit);
        waitFor("sync status dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        return follow(login, HomeActivity.class);
    }

    /** The login screen, reached from the intro's set-up button. */
    protected LoginActivity loginScreen() {
        IntroActivity intro = toIntro();
        click(intro, R.id.btn_setup_now);
        return follow(intro, LoginActivity.class);
    }

    /** The row of a list that shows the given text, laid out as on screen. */
    protected static View row(View list, String text) {
        RecyclerView rv = laidOut(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("No row with " + text + " in\n" + texts(rv));
    }

    /** A list with all its rows laid out, as a tall screen would show them. */
    protected static RecyclerView laidOut(View list) {
        RecyclerView rv = (RecyclerView) list;
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Hands the result of a finished child activity back to the activity that started it, as Android would. */
    protected void returnResult(Activity parent, Activity child, Intent started) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bonded Bluetooth printer, chosen and connected as the printer settings do; returns its address. */
    protected String usePrinter(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        SharedPreferencesUtil prefs = App.getComponent().getSharedPreferencesUtil();
        prefs.setPrinterAddress(device.getAddress());
        prefs.setPrinterName(name);
        App.getComponent().getServiceUtil().connectBluetoothPrinter();
        waitFor("the printer connection", () -> !printerService.get().isConnecting() && prefs.getPrinterName() != null);
        return device.getAddress();
    }

    /** The content of the dialog fragment that the app shows under the given tag. */
    protected static View dialog(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        return dialog.getView();
    }

    /** The status code the stub server answers to a GET with the given access token. */
    protected int status(String path, String token) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
            connection.setRequestProperty("ACCESS-TOKEN", token);
            return connection.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
