package com.daldalix.ui.session.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Connecting by a scanned QR code, from the welcome screen, against the controller
 * stand-in on this machine; the discovery registry that the app asks for the controller's address
 * is pointed at a local one through its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    private static final String VID = "357042061363884";
    private HomeController controller;
    private HttpServer registry;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        controller.stop();
        registry.stop(0);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The scanner, reached as a user reaches it: Login on the welcome screen, licence accepted. */
    private static ScanAccessPointQRCodeFragment scanner(FragmentActivity activity) {
        AppStart.findByText(activity.getWindow().getDecorView(), "Login").performClick();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        return (ScanAccessPointQRCodeFragment) current(activity);
    }

    /**
     * A profile code: the VID's first four characters, the user, ':' the SHA-256 of its password
     * (the credential that the profile keeps as given), '@', the rest of the VID.
     */
    private static String code(String password) {
        return "{\"t\":1,\"v\":3,\"d\":{\"a\":\"Hall\",\"v\":\"" + VID.substring(0, 4) + "Admin:"
                + CommandUtils.sha256Hex(password) + "@"
                + VID.substring(4) + "\"}}";
    }

    /** Hands the code to the scanner's callback and returns the profile that it saves. */
    private static ConnectionManager scan(FragmentActivity activity, String password) throws Exception {
        scanner(activity).onBarcodeResult(code(password));
        ConnectionManager[] profile = new ConnectionManager[1];
        assertTrue("no profile", ModelTestSupport.await(() -> (profile[0] = DefaultAppModel.getInstance(activity)
                .getRoomController().getProfile(UriFactory.encodeKey(VID, "Admin"))) != null, 30000));
        return profile[0];
    }

    @Test
    public void aScannedCodeLogsIn() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            ConnectionManager profile = scan(activity, "admin");
            assertTrue("not logged in", ModelTestSupport.await(profile::isAuthorized, 30000));
        }
    }

    @Test
    public void aScannedProfileIsTheDefaultThatTheNextStartConnects() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        URI guest = UriFactory.encodeKey(VID, "Guest");
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // Guest was the default; its profile is saved after Admin's scan, so both auto-connect
            ((SessionScreenBase<?>) ((FullScreenFragment<?>) current(activity)).getSession()).getScreenContext().setDefaultClientUri(guest);
            ConnectionManager admin = scan(activity, "admin");
            assertTrue("no session", ModelTestSupport.await(() -> inSession(activity, admin), 30000));
            DefaultAppModel.getInstance(activity).getRoomController().getOrCreateProfile(VID, "Guest", "guest", false);
            assertTrue("Guest is not saved", ModelTestSupport.await(() -> ClientManager.getConnectionHandler().listAll().stream()
                    .anyMatch(config -> guest.toString().equals(config.getUri())), 30000));
        }
        ModelTestSupport.resetClientRegistry();
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            URI admin = UriFactory.encodeKey(VID, "Admin");
            assertTrue("the next start opened " + screen(activity), ModelTestSupport.await(() -> current(activity) instanceof FullScreenFragment
                    && ((FullScreenFragment<?>) current(activity)).getSession() instanceof ClientSessionPresenter
                    && admin.equals(((FullScreenFragment<?>) current(activity)).getSession().getCurrentUri()), 30000));
        }
    }

    /** Hands the code to the scanner's view as its camera's decoder does, which goes on decoding after each code. */
    private static void camera(ScanAccessPointQRCodeFragment scanner, String code) throws Exception {
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(scanner.createBarcodeView()), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        AppStart.idle();
    }

    /** What is on the screen: the window and a dialog on top of it. */
    private static String screen(Activity activity) {
        return AppStart.texts(activity.getWindow().getDecorView()) + " " + AppStart.texts(AppStart.topView(activity));
    }

    @Test
    public void aCodeOfAnotherKindOrAShortOneIsRefusedAndOfAProfileAlreadySavedIsNotScannedAgain() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            ScanAccessPointQRCodeFragment scanner = scanner(activity);
            // Each code is read by the scanner's view, which goes on reading after a refused one.
            camera(scanner, "{\"t\":2,\"v\":3,\"d\":{}}");
            assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.pairing_error_qr_code_unprocessable)));
            // A profile code whose key is too short to hold a user is refused the same way.
            camera(scanner, "{\"t\":1,\"v\":3,\"d\":{\"a\":\"Hall\",\"v\":\"49\"}}");
            assertTrue(CollectionUtils.unwrap(DefaultAppModel.getInstance(activity).getRoomController().profilesObservable()).isEmpty());

            ConnectionManager saved = DefaultAppModel.getInstance(activity).getRoomController()
                    .getOrCreateProfile(VID, "Admin", "admin", false);
            camera(scanner, code("admin"));
            assertTrue(screen(activity), screen(activity).contains("already exists"));
            assertSame(saved, DefaultAppModel.getInstance(activity).getRoomController().getProfile(saved.getUri()));
        }
    }

    /** Whether the client session of the profile is shown. */
    private static boolean inSession(FragmentActivity activity, ConnectionManager profile) {
        return current(activity) instanceof FullScreenFragment && ((FullScreenFragment<?>) current(activity)).getSession()
                instanceof ClientSessionPresenter && profile.getUri().equals(((FullScreenFragment<?>) current(activity)).getSession().getCurrentUri());
    }

    @Test
    public void afterTheDrawersLogOutTheProfilesRowOnThePickerOpensItsSessionAgain() throws Exception {
        // The client session asks Firebase, whose provider the system starts before the app.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            ConnectionManager profile = scan(activity, "admin");
            assertTrue("no session", ModelTestSupport.await(() -> inSession(activity, profile), 30000));

            SessionTestHost drawer = new SessionTestHost();
            drawer.activity = (MainActivity) activity;
            drawer.drawerEntry("Log out");
            View[] name = new View[1];
            assertTrue("no profile row on the picker", ModelTestSupport.await(() -> {
                RecyclerView list = activity.findViewById(R.id.rv_profiles);
                if (list == null) return false;
                list.measure(0, 0);
                list.layout(0, 0, 1000, 1000);
                return (name[0] = AppStart.findByText(list, "Admin @")) != null;
            }, 30000));
            assertEquals(BscClient.ClientState.DISCONNECTED, CollectionUtils.unwrap(profile.getClient().observeClientState()));
            assertFalse("the log out closed the app", activity.isFinishing());

            ((View) name[0].getParent()).performClick();
            assertTrue("the tapped row opened no session", ModelTestSupport.await(() -> inSession(activity, profile), 30000));
        }
    }
}
