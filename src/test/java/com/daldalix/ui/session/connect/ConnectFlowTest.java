package com.daldalix.ui.session.connect;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.AppStart;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Connecting (issue 8) by a scanned QR code, from the welcome screen, against the controller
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

    /** What is on the screen: the window and a dialog on top of it. */
    private static String screen(Activity activity) {
        return AppStart.texts(activity.getWindow().getDecorView()) + " " + AppStart.texts(AppStart.topView(activity));
    }

    @Test
    public void aCodeOfAnotherKindOrAShortOneIsRefusedAndOfAProfileAlreadySavedIsNotScannedAgain() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            ScanAccessPointQRCodeFragment scanner = scanner(activity);
            scanner.onBarcodeResult("{\"t\":2,\"v\":3,\"d\":{}}");
            AppStart.idle();
            assertTrue(screen(activity), screen(activity).contains(activity.getString(R.string.pairing_error_qr_code_unprocessable)));
            // A profile code whose key is too short to hold a user is refused the same way.
            scanner.onBarcodeResult("{\"t\":1,\"v\":3,\"d\":{\"a\":\"Hall\",\"v\":\"49\"}}");
            AppStart.idle();
            assertTrue(CollectionUtils.unwrap(DefaultAppModel.getInstance(activity).getRoomController().profilesObservable()).isEmpty());

            ConnectionManager saved = DefaultAppModel.getInstance(activity).getRoomController()
                    .getOrCreateProfile(VID, "Admin", "admin", false);
            scanner.onBarcodeResult(code("admin"));
            AppStart.idle();
            assertTrue(screen(activity), screen(activity).contains("already exists"));
            assertSame(saved, DefaultAppModel.getInstance(activity).getRoomController().getProfile(saved.getUri()));
        }
    }
}
