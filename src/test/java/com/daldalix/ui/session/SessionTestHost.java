package com.daldalix.ui.session;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import bsc.api.modules.core.model.Group;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.SessionNavigator;
import com.daldalix.ui.base.BaseActivity;

import com.sun.net.httpserver.HttpServer;

import homecontroller.HomeController;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the session-screen tests stand on: the controller stand-in, a profile of the app model
 * logged in to it as Admin, and an activity with the content frame that the session navigator
 * puts its fragments into.
 */
public class SessionTestHost {
    private static final String VID = "357042061363884";

    /** An activity with the app's content frame; the drawer calls have no drawer to act on. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.fl_content);
            setContentView(content);
        }

        @Override public void enableDrawer(View leftDrawerView) { }
        @Override public void addDrawerListener(DrawerLayout.DrawerListener listener) { }
        @Override public void removeDrawerListener(DrawerLayout.DrawerListener listener) { }
        @Override public void closeDrawer() { }
        @Override public void disableDrawer() { }
        @Override public void forceOnBackPressed() { }
        @Override public void setAlarmMode(boolean enabled) { }
    }

    public HomeController controller;
    public HttpServer registry;
    public ConnectionManager profile;
    public Host activity;

    /** Starts the controller, logs a profile of the app model in and opens the host activity. */
    public SessionNavigator start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        Field instance = DefaultAppModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = ModelTestSupport.startRegistry(VID, "127.0.0.1:" + port);
        activity = Robolectric.buildActivity(Host.class).setup().get();
        profile = DefaultAppModel.getInstance(activity).getRoomController().createProfile(VID, "Admin", "admin", true);
        assertTrue("not logged in", ModelTestSupport.await(
                () -> CollectionUtils.unwrap(client().observeClientState()) == BscClient.ClientState.AUTHORIZED, 30000));
        assertTrue("no rooms", ModelTestSupport.await(
                () -> !CollectionUtils.unwrap(client().getEventBus().getRooms()).isEmpty(), 20000));
        return new SessionNavigator(activity, R.id.fl_content);
    }

    public BscClient client() {
        return profile.getClient();
    }

    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    public int groupCount() {
        return controller.getHome().getEnvironment().getObjectManager().getAllGroups().size();
    }

    /** The controller's room of that name; fails the test if it has none. */
    public Group group(String name) {
        return controller.getHome().getEnvironment().getObjectManager().getAllGroups().stream()
                .filter(g -> name.equals(g.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no room " + name + " at the controller"));
    }

    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }
}
