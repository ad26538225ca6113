package com.daldalix.ui.session.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.sdk.api.objects.manager.SensorIdentifier;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.push.FirebaseMessagingServiceImpl;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.client.dashboard.DashboardViewPagerFragment;
import com.daldalix.ui.session.client.usermessages.UserMessagesViewPagerFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The client session shell as the system drives it: the app's activity is running with a saved
 * profile of the controller stand-in, and the intents of a tapped notification reach it as new
 * intents (paused, new intent, resumed). LibVLC, the camera player of the security tab, has no
 * native library here: instrumented, its native calls do nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class SessionShellTest {
    static final String VID = "357042061363884";

    HomeController controller;
    HttpServer registry;
    ActivityController<MainActivity_> screen;
    ConnectionManager profile;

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
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        screen = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        profile = DefaultAppModel.getInstance(screen.get()).getRoomController().getOrCreateProfile(VID, "Admin", "admin", false);
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }

    /** Hands the intent to the running activity as the system hands a tapped notification's. */
    void deliver(Intent intent) {
        screen.pause();
        screen.newIntent(intent);
        screen.resume();
        idle();
    }

    Fragment currentFragment() {
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    void openUserMessages() throws InterruptedException {
        deliver(shadowOf(MainActivity.buildIntentFor(SessionScreenBase.USER_MESSAGES_ACTION,
                SessionScreenBase.createArguments(VID, "Admin"), screen.get())).getSavedIntent());
        waitFor(() -> CollectionUtils.unwrap(profile.getClient().observeClientState()) == BscClient.ClientState.AUTHORIZED);
    }

    @Test
    public void aPushMessageNotifiesAndItsTapOpensTheUserMessagesOfTheProfile() throws Exception {
        FirebaseMessagingServiceImpl service = Robolectric.buildService(FirebaseMessagingServiceImpl.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("aps",
                "{\"meta_info\": {\"vid\": \"" + VID + "\", \"user\": \"Admin\"}, \"alert\": \"Admin@home: The window is open\"}").build());

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("The window is open", shadowOf(notification).getContentText());

        deliver(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(String.valueOf(currentFragment()), currentFragment() instanceof UserMessagesViewPagerFragment);
    }

    @Test
    public void aNotificationTappedWhileTheAppIsClosedOpensTheUserMessages() throws Exception {
        Intent tapped = shadowOf(MainActivity.buildIntentFor(SessionScreenBase.USER_MESSAGES_ACTION,
                SessionScreenBase.createArguments(VID, "Admin"), screen.get())).getSavedIntent();
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(MainActivity_.class, tapped).setup();
        idle();
        assertTrue(String.valueOf(currentFragment()), currentFragment() instanceof UserMessagesViewPagerFragment);
    }

    @Test
    public void theSecurityLinkOpensTheDashboardOnItsSecurityTab() throws Exception {
        openUserMessages();
        deliver(shadowOf(MainActivity.buildIntentFor(SessionScreenBase.SECURITY_ACTION,
                SessionScreenBase.createArguments(VID, "Admin"), screen.get())).getSavedIntent());
        assertTrue(String.valueOf(currentFragment()), currentFragment() instanceof DashboardViewPagerFragment);
        DashboardViewPagerFragment dashboard = (DashboardViewPagerFragment) currentFragment();
        assertEquals(DashboardViewPagerFragment.DashboardViewPagerTab.SECURITY.ordinal(), ((androidx.viewpager.widget.ViewPager) dashboard.getView().findViewById(R.id.vp_viewPager)).getCurrentItem());
    }

    @Test
    public void theConnectionIconShowsTheConnectionAndItsLoss() throws Exception {
        openUserMessages();
        // Authorized shows Wi-Fi; the network found through the registry, a tunnel, shows remote.
        waitFor(() -> Arrays.asList("ic_appbar_wifi", "ic_appbar_remote").contains(connectionIcon()));

        controller.stop();
        controller = null;
        // The client's state and its network both set the icon; the loss shows once the state is last.
        waitFor(() -> Arrays.asList("ic_appbar_reconnecting", "ic_appbar_disconnected").contains(connectionIcon()));
    }

    /** The name of the icon that the app bar's connection item shows. */
    String connectionIcon() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View item = screen.get().getWindow().getDecorView().findViewById(R.id.action_connection);
        assertNotNull("no connection item", item);
        android.graphics.drawable.Drawable icon = ((androidx.appcompat.view.menu.ActionMenuItemView) item).getItemData().getIcon();
        return screen.get().getResources().getResourceEntryName(shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void anAlarmTriggeredAtTheControllerShowsTheAlarmSnackbar() throws Exception {
        openUserMessages();
        URI frontDoor = profile.getClient().getUriFactory().deviceUri("9");
        // The controller's alarm (home.json: the device Front door with its tagged rule) is loaded.
        waitFor(() -> profile.getClient().getAlarmConnection().getAlarm(frontDoor) != null);
        assertTrue(snackbarTexts().isEmpty());

        // The alarm's device at the controller reports that it was triggered.
        SensorIdentifier trigger = SensorIdentifier.createIdentifierInstance("9", "1", controller.getHome().getEnvironment());
        TriggerSensor sensor = (TriggerSensor) trigger.getObjectInstance();
        sensor.setState(TriggerSensor.State.TRIGGERED);
        trigger.updateObject(sensor);

        String text = screen.get().getString(R.string.alarms_message_alarm_triggered, "Front door");
        waitFor(() -> snackbarTexts().contains(text));
    }

    @Test
    public void aDeviceHeardByTheControllerShowsTheDeviceDiscoveredSnackbar() throws Exception {
        openUserMessages();
        // A teach-in telegram of a switch that the home does not know yet, of a type in the catalogue.
        controller.receive("4278190337", "enocean.telnevex.fsr61np");
        String text = screen.get().getString(R.string.device_discovered_snackbar, "fsr61np");
        waitFor(() -> snackbarTexts().contains(text));
    }

    /** The texts of the snackbars that the window shows. */
    List<String> snackbarTexts() {
        List<String> texts = new ArrayList<>();
        collect(screen.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to 30 s (a loaded machine is slow). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
