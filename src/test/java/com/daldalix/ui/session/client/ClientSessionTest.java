package com.daldalix.ui.session.client;

import static com.daldalix.ui.session.SessionTestHost.tap;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.CollectionUtils;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.client.myhome.MyHomeViewPagerFragment;
import com.daldalix.ui.session.client.usermessages.UserMessagesViewPagerFragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The client session shell, opened as the app opens it (a notification's deep link into a saved
 * profile) and connected to the controller stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSessionTest {
    static final String VID = "357042061363884";

    HomeController controller;
    HttpServer registry;
    ActivityController<Activity> activity;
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
        // The system starts the manifest's providers before the app; Robolectric leaves that out.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        activity = (ActivityController<Activity>) (ActivityController) Robolectric.buildActivity(main, launch).setup();
        idle();
        profile = DefaultAppModel.getInstance(activity.get()).getRoomController().getOrCreateProfile(VID, "Admin", "admin", false);
    }

    @After
    public void stop() throws Exception {
        if (profile != null) {
            profile.disconnectAsync();
        }
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        ModelTestSupport.resetClientRegistry();
        if (controller != null) {
            controller.stop();
        }
        if (registry != null) {
            registry.stop(0);
        }
    }

    @Test
    public void theDrawerSwitchesTheTabAndTheNextSessionOfTheProfileOpensOnIt() throws Exception {
        ClientSessionPresenter session = openSession(SessionScreenBase.USER_MESSAGES_ACTION);
        assertTrue(currentFragment() instanceof UserMessagesViewPagerFragment);
        waitFor(() -> CollectionUtils.unwrap(profile.getClient().observeClientState()) == BscClient.ClientState.AUTHORIZED);

        // The user opens the drawer by the app bar's button and picks "My home"; the tab changes
        // once the drawer is closed. Its tab strip opens the tab tapped.
        tap(activity.get().getWindow().getDecorView(), activity.get().getString(R.string.menu_open_drawer));
        settle();
        tap(activity.get().findViewById(R.id.fl_drawer), activity.get().getString(R.string.drawer_my_home));
        settle();
        assertTrue(String.valueOf(currentFragment()), currentFragment() instanceof MyHomeViewPagerFragment);
        tap(currentFragment().getView(), activity.get().getString(R.string.myhome_rooms_tab_header));
        settle();
        assertEquals(1, ((ViewPager) currentFragment().getView().findViewById(R.id.vp_viewPager)).getCurrentItem());

        // A later session of the same profile, opened without a tab, starts on the one last shown.
        session.showScreen(new ClientSessionPresenter(profile.getUri()));
        settle();
        assertTrue(String.valueOf(currentFragment()), currentFragment() instanceof MyHomeViewPagerFragment);
        assertTrue(currentFragment().getSession() != session);
    }

    @Test
    public void myHomeListsTheRoomsOfTheController() throws Exception {
        openSession(SessionScreenBase.USER_MESSAGES_ACTION);
        waitFor(() -> CollectionUtils.unwrap(profile.getClient().observeClientState()) == BscClient.ClientState.AUTHORIZED);
        ClientSessionPresenter session = (ClientSessionPresenter) currentFragment().getSession();
        session.showMyHome();
        settle();
        waitFor(() -> currentFragment() instanceof MyHomeViewPagerFragment && texts(currentFragment().getView()).contains("Kitchen"));
        assertTrue(texts(currentFragment().getView()).containsAll(Arrays.asList("Living room", "Kitchen", "Bedroom")));
    }

    ClientSessionPresenter openSession(String link) {
        Intent intent = shadowOf(MainActivity.buildIntentFor(link, SessionScreenBase.createArguments(VID, "Admin"), activity.get())).getSavedIntent();
        activity.newIntent(intent);
        idle();
        FullScreenFragment<?> fragment = currentFragment();
        assertNotNull(fragment);
        return (ClientSessionPresenter) fragment.getSession();
    }

    FullScreenFragment<?> currentFragment() {
        Fragment fragment = ((FragmentActivity) activity.get()).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return (FullScreenFragment<?>) fragment;
    }

    /** Lets the drawer's and the fragments' animations run to their end, drawing each frame as the screen would. */
    void settle() {
        View window = activity.get().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
