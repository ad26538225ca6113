package com.daldalix.ui.session.onboarding;

import static com.daldalix.ui.session.connect.LanTestSupport.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.DeviceConfigs;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.session.addbundle.ScanBundleCodeFragment;
import com.daldalix.ui.session.connect.LanTestSupport;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.pairing.SelectDeviceFromBundleFragment;
import com.daldalix.ui.session.pairing.SelectDeviceFromBundleFragment_;
import com.daldalix.ui.session.welcome.WelcomeNavigator;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Onboarding: a gateway bundle's setup, from the welcome screen's Setup, finds the new
 * controller on the LAN during the countdown, takes its name, e-mail and password (each twice),
 * logs in to it and ends in the bundle's pairing; with none found, the countdown ends in a reminder.
 * The controller is the stand-in on this machine, announced by the app's UPnP device client; the
 * device config's host setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    private static final String VID = "357042061363885";
    private HomeController controller;
    private HttpServer registry;
    private Process lan;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        System.setProperty(DeviceConfigs.HOST_SETTING, "127.0.0.1");
    }

    /** The new controller: the stand-in on this machine, its address in the registry, announced on the LAN. */
    private void startController() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);
        lan = LanTestSupport.announce(VID, "127.0.0.1", "Hall");
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(DeviceConfigs.HOST_SETTING);
        ModelTestSupport.resetClientRegistry();
        if (lan != null) LanTestSupport.stop(lan);
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppStart.idle();
    }

    /** From the welcome screen's Setup: the gateway bundle's code, confirmed, the set-up steps up to the countdown. */
    private static void openCountdown(FragmentActivity activity) throws Exception {
        LanTestSupport.wifi();
        ((WelcomeNavigator) ((FullScreenFragment<?>) current(activity)).getSession()).openSetup();
        AppStart.idle();
        // The scanner's callback gets the decoded code (the camera is not there).
        Method scanned = ScanBundleCodeFragment.class.getDeclaredMethod("onBarcodeResult", String.class);
        scanned.setAccessible(true);
        scanned.invoke(current(activity), "Bgateway");
        AppStart.idle();
        activity.findViewById(R.id.btn_connect).performClick();
        AppStart.idle();
        assertEquals(SetupAccessPointFragment_.class, current(activity).getClass());
        assertEquals(activity.getString(R.string.bundle_body_reminder_lan_connection),
                ((TextView) activity.findViewById(R.id.et_message)).getText().toString());

        activity.findViewById(R.id.btn_continue).performClick();
        AppStart.idle();
        assertEquals(VideoFragment_.class, current(activity).getClass());
        activity.findViewById(R.id.btn_continue).performClick();
        AppStart.idle();
        assertEquals(CountdownTimerFragment_.class, current(activity).getClass());
    }

    @Test
    public void aNewControllerIsFoundNamedLoggedInAndOnboardingEndsInPairing() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            openCountdown(activity);
            String countdown = String.valueOf(((TextView) activity.findViewById(R.id.tv_timer)).getText());
            assertTrue(countdown, countdown.matches("[0-5]:[0-5][0-9]"));
            // Switched on during the countdown, so that it isn't found before the countdown shows.
            startController();

            assertTrue("the controller was not found", ModelTestSupport.await(
                    () -> current(activity) instanceof DefineAccessPointFragment_, 120000));
            // The confirmation typed first: leaving it tells that the passwords differ.
            type(activity, R.id.et_pw_again_input, "secret");
            activity.findViewById(R.id.et_pw_again_input).requestFocus();
            activity.findViewById(R.id.et_name_input).requestFocus();
            assertEquals(activity.getString(R.string.onboarding_error_passwords_no_match),
                    String.valueOf(((EditText) activity.findViewById(R.id.et_pw_again_input)).getError()));
            type(activity, R.id.et_name_input, "Holiday home");
            type(activity, R.id.et_email_input, "owner@mail.example");
            type(activity, R.id.et_email_again_input, "owner@mail.exampel");
            type(activity, R.id.et_pw_input, "secret");
            assertFalse("set up with e-mails that differ", activity.findViewById(R.id.btn_setup).isEnabled());
            type(activity, R.id.et_email_again_input, "owner@mail.example");
            assertTrue(activity.findViewById(R.id.btn_setup).isEnabled());
            type(activity, R.id.et_pw_again_input, "secreT");
            assertFalse("set up with passwords that differ", activity.findViewById(R.id.btn_setup).isEnabled());
            type(activity, R.id.et_pw_again_input, "secret");
            assertTrue(activity.findViewById(R.id.btn_setup).isEnabled());
            activity.findViewById(R.id.btn_setup).performClick();

            boolean success = ModelTestSupport.await(() -> current(activity) instanceof FlowSuccessFragment_, 60000);
            ConnectionManager profile = DefaultAppModel.getInstance(activity).getRoomController()
                    .getProfile(UriFactory.encodeKey(VID, DeviceConfigs.configForDevice().user));
            assertTrue("no success: " + (profile == null ? "no profile" : CollectionUtils.unwrap(profile.getClient().observeClientState())), success);
            assertEquals(BscClient.ClientState.AUTHORIZED, CollectionUtils.unwrap(profile.getClient().observeClientState()));
            assertEquals("Holiday home", CollectionUtils.unwrap(profile.getClient().observeUser()));
            activity.findViewById(R.id.btn_connect).performClick();
            AppStart.idle();
            assertEquals(SelectDeviceFromBundleFragment_.class, current(activity).getClass());
            assertTrue("the bundle's device is off the screen", SessionTestHost.onScreen(activity.getWindow().getDecorView(), "FSR61NP switch actor"));

            // The bundle's device set up by its scanned code: put into the kitchen, named, taught in.
            assertTrue("the controller's device types are not known", ModelTestSupport.await(() ->
                    !CollectionUtils.toList(profile.getClient().getDeviceManager().getAlvaZoDevices()).isEmpty(), 20000));
            Method code = SelectDeviceFromBundleFragment.class.getDeclaredMethod("onBarcodeResult", String.class);
            code.setAccessible(true);
            code.invoke(current(activity), "{\"d\":{\"i\":\"ff000201\",\"r\":\"enocean.telnevex.fsr61np\"}}");
            AppStart.idle();
            SessionTestHost.tap(activity.getWindow().getDecorView(), "Kitchen");
            AppStart.idle();
            type(activity, R.id.et_name_input, "Porch");
            activity.findViewById(R.id.btn_continue).performClick();
            AppStart.idle();
            var home = controller.getHome().getEnvironment().getObjectManager();
            assertTrue("the controller holds no Porch", ModelTestSupport.await(() -> home.getAllDevices().stream()
                    .anyMatch(d -> "Porch".equals(d.getName()) && "ff000201".equals(d.getDeviceID())
                            && d.getGrpIDs().contains(home.getAllGroups().stream().filter(g -> "Kitchen".equals(g.getName())).findFirst().get().getId())), 20000));
            assertTrue("no pairing signal offered", ModelTestSupport.await(() -> activity.findViewById(R.id.btn_send_pairing) != null
                    && activity.findViewById(R.id.btn_send_pairing).isShown(), 20000));
        }
    }

    @Test
    public void aSetupThatFailsTellsTheUser() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            openCountdown(activity);
            // The form shown with no access point found: preparing it fails.
            ((OnboardingCallbacks) ((FullScreenFragment<?>) current(activity)).getSession()).showAccessPointForm();
            AppStart.idle();
            activity.findViewById(R.id.btn_fill_in).performClick();
            activity.findViewById(R.id.btn_setup).performClick();
            assertTrue("the failure is not shown", ModelTestSupport.await(() ->
                    activity.findViewById(com.google.android.material.R.id.snackbar_text) != null, 20000));
        }
    }

    @Test
    public void withNoControllerFoundTheCountdownEndsInTheReminderToCheckTheLan() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            openCountdown(activity);
            assertEquals(View.GONE, activity.findViewById(R.id.tv_connection_reminder).getVisibility());

            ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
            assertEquals(CountdownTimerFragment_.class, current(activity).getClass());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_connection_reminder).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.tv_timer).getVisibility());
        }
    }
}
