package com.daldalix.ui.session.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ProfileRegistry;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.base.UriListViewModel;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The welcome flow with saved profiles: the start lists them in the profile picker and
 * connects the default one (the AUTO profile whose URI the screens keep as default), into its
 * client session at the controller stand-in; a logged-out (MANUAL) profile is left, a refusal
 * is reported on the picker, and the picker's rows delete and connect their profiles by taps. The
 * first runs keep the default through ScreenContext, as a connected profile's connect screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePickerTest {
    private static final String VID = "357042061363884";
    private static final URI ADMIN = UriFactory.encodeKey(VID, "Admin");
    private static final URI GUEST = UriFactory.encodeKey(VID, "Guest");

    private HomeController controller;
    private HttpServer registry;
    private final CountDownLatch firstScreenSeen = new CountDownLatch(1);

    @After
    public void stop() throws Exception {
        firstScreenSeen.countDown();
        ModelTestSupport.resetClientRegistry();
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static String storedMode(URI uri) {
        for (ClientConfig config : ClientManager.getConnectionHandler().listAll()) {
            if (uri.toString().equals(config.getUri())) return config.getMode();
        }
        return null;
    }

    /**
     * A first run, with no controller in reach: both profiles are saved, one is kept as the
     * default and the other may be logged out (which leaves it in MANUAL mode).
     */
    private void saveProfiles(URI defaultProfile, String adminPassword, URI... loggedOut) throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        System.setProperty("discovery.api.url", "http://127.0.0.1:1/");
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            ProfileRegistry profiles = DefaultAppModel.getInstance(activity).getRoomController();
            profiles.createProfile(VID, "Admin", adminPassword, false);
            profiles.createProfile(VID, "Guest", "guest", false);
            ((SessionScreenBase<?>) ((FullScreenFragment<?>) current(activity)).getSession())
                    .getScreenContext().setDefaultClientUri(defaultProfile);
            for (URI uri : loggedOut) profiles.getProfile(uri).disconnectAsync();
            assertTrue(ModelTestSupport.await(() -> storedMode(ADMIN) != null && storedMode(GUEST) != null
                    && Arrays.stream(loggedOut).allMatch(uri -> "MANUAL".equals(storedMode(uri))), 30000));
        }
    }

    /** The next start, with the controller stand-in in reach; returns the first screen. */
    private ActivityController<Activity> restart() throws Exception {
        ModelTestSupport.resetClientRegistry();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);
        // The look-ups are answered once the test has seen the first screen (the app leaves it
        // when the default profile has connected).
        byte[] found = ("{\"items\":[{\"vid\":\"" + VID + "\",\"serverURL\":\"127.0.0.1:" + port + "\"}]}").getBytes(StandardCharsets.UTF_8);
        registry.removeContext("/");
        registry.createContext("/", exchange -> {
            try {
                firstScreenSeen.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, found.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(found);
            }
        });
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        return AppStart.launch();
    }

    /** Waits until the start has opened the client session of a profile; returns its URI. */
    private static URI sessionOpened(FragmentActivity activity) throws Exception {
        assertTrue("no client session", ModelTestSupport.await(() -> current(activity) instanceof FullScreenFragment
                && ((FullScreenFragment<?>) current(activity)).getSession() instanceof ClientSessionPresenter, 30000));
        return ((ClientSessionPresenter) ((FullScreenFragment<?>) current(activity)).getSession()).getCurrentUri();
    }

    private static BscClient.ClientState state(FragmentActivity activity, URI uri) {
        return CollectionUtils.unwrap(DefaultAppModel.getInstance(activity).getRoomController()
                .getProfile(uri).getClient().observeClientState());
    }

    @Test
    public void theStartListsTheSavedProfilesAndConnectsTheDefaultOne() throws Exception {
        saveProfiles(ADMIN, "admin");
        try (ActivityController<Activity> app = restart()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            ProfilePickerFragment picker = (ProfilePickerFragment) current(activity);
            UriListViewModel<?, ?, ?, ?> listed = (UriListViewModel<?, ?, ?, ?>) picker.profileList.getAdapter();
            assertEquals(new HashSet<>(Arrays.asList(ADMIN, GUEST)), new HashSet<>(listed.collectUris()));
            firstScreenSeen.countDown();

            assertEquals(ADMIN, sessionOpened(activity));
            assertEquals(BscClient.ClientState.AUTHORIZED, state(activity, ADMIN));
        }
    }

    @Test
    public void aLoggedOutDefaultIsNotConnectedAndTheOtherProfileIs() throws Exception {
        saveProfiles(GUEST, "admin", GUEST);
        try (ActivityController<Activity> app = restart()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            firstScreenSeen.countDown();
            assertEquals(ADMIN, sessionOpened(activity));
            assertEquals(BscClient.ClientState.DISCONNECTED, state(activity, GUEST));
        }
    }

    @Test
    public void aDefaultThatTheControllerRefusesIsReportedOnThePicker() throws Exception {
        saveProfiles(ADMIN, "not the password", GUEST);
        try (ActivityController<Activity> app = restart()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            firstScreenSeen.countDown();
            assertTrue("no refusal reported", ModelTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                    && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString()
                    .contains(activity.getString(R.string.client_state_not_authenticated)), 30000));
            assertTrue(current(activity) instanceof ProfilePickerFragment);
        }
    }

    @Test
    public void thePickersHelpAsksForTheLicenceFirst() throws Exception {
        saveProfiles(ADMIN, "admin", ADMIN, GUEST);
        try (ActivityController<Activity> app = restart()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            firstScreenSeen.countDown();
            activity.findViewById(R.id.mbound_view2).performClick();
            AppStart.idle();
            assertTrue(current(activity) instanceof ProfilePickerFragment);
            assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("End user licence agreement"));
        }
    }

    /** The picker's row that shows the user, laid out as the screen lays it out. */
    private static View row(FragmentActivity activity, String user) {
        RecyclerView list = activity.findViewById(R.id.rv_profiles);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View name = AppStart.findByText(list, user + " @");
        return name == null ? null : (View) name.getParent();
    }

    private static void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    @Test
    public void aRowsDeleteDeletesItsProfileAndATappedRowConnectsIts() throws Exception {
        saveProfiles(ADMIN, "admin", ADMIN, GUEST);
        try (ActivityController<Activity> app = restart()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            firstScreenSeen.countDown();
            ProfileRegistry profiles = DefaultAppModel.getInstance(activity).getRoomController();
            row(activity, "Guest").findViewById(R.id.btn_delete_profile).performClick();
            AppStart.idle();
            accept();
            assertTrue("the profile is not deleted", ModelTestSupport.await(() -> {
                AppStart.idle();
                return !profiles.hasProfile(GUEST) && row(activity, "Guest") == null;
            }, 30000));

            row(activity, "Admin").performClick();
            AppStart.idle();
            accept();
            assertEquals(ADMIN, sessionOpened(activity));
        }
    }
}
