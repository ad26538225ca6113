package com.daldalix.ui.session.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.ui.AppStart;
import com.sun.net.httpserver.HttpServer;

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
 * Logging in (issue 8) with a wrong password, from the welcome screen through the scanner, against
 * the controller stand-in: the controller's refusal reaches the app, which says so and opens no
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {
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
        registry = ModelTestSupport.startRegistry(VID, "127.0.0.1:" + port);
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        controller.stop();
        registry.stop(0);
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoSessionOpens() throws Exception {
        try (ActivityController<Activity> launched = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) launched.get();
            AppStart.findByText(activity.getWindow().getDecorView(), "Login").performClick();
            AppStart.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.idle();
            ScanAccessPointQRCodeFragment scanner = (ScanAccessPointQRCodeFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_content);
            // the profile code of Admin with the hash of a password that is not Admin's
            scanner.onBarcodeResult("{\"t\":1,\"v\":3,\"d\":{\"a\":\"Hall\",\"v\":\"" + VID.substring(0, 4) + "Admin:"
                    + CommandUtils.sha256Hex("not admin") + "@" + VID.substring(4) + "\"}}");

            DialogFragment[] refusal = new DialogFragment[1];
            assertTrue("no refusal shown", ModelTestSupport.await(() -> {
                AppStart.idle();
                return (refusal[0] = (DialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("connection-failed")) != null;
            }, 30000));
            String shown = AppStart.texts(refusal[0].getDialog().getWindow().getDecorView()).toString();
            assertTrue(shown, shown.contains(activity.getString(R.string.client_state_not_authenticated)));

            ConnectionManager profile = DefaultAppModel.getInstance(activity).getRoomController()
                    .getProfile(UriFactory.encodeKey(VID, "Admin"));
            assertFalse(profile.isAuthorized());
            assertEquals(scanner, activity.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        }
    }
}
