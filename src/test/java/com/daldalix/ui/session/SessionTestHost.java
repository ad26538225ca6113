package com.daldalix.ui.session;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bsc.api.modules.core.model.Group;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.SessionNavigator;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import com.google.firebase.provider.FirebaseInitProvider;

import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the session-screen tests stand on: the controller stand-in, the app's activity, a profile
 * of the app model logged in to the stand-in as Admin or another user (as the login screen saves one), and the
 * activity's session navigator, which opens the screens as the client session does.
 */
public class SessionTestHost {
    private static final String VID = "357042061363884";

    public HomeController controller;
    public HttpServer registry;
    public ConnectionManager profile;
    public MainActivity activity;
    public org.robolectric.android.controller.ActivityController<MainActivity_> activityController;
    /** The user whom the profile logs in as (a user of home.json). */
    public String user = "Admin", password = "admin";

    /** Starts the controller and the activity, logs the profile in; returns the activity's navigator. */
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
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);
        activityController = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = activityController.get();
        profile = DefaultAppModel.getInstance(activity).getRoomController().getOrCreateProfile(VID, user, password, false);
        assertTrue("not logged in", ModelTestSupport.await(
                () -> CollectionUtils.unwrap(client().observeClientState()) == BscClient.ClientState.AUTHORIZED, 30000));
        assertTrue("no rooms", ModelTestSupport.await(
                () -> !CollectionUtils.unwrap(client().getDeviceManager().getRooms()).isEmpty(), 20000));
        Field navigator = MainActivity.class.getDeclaredField("sessionController");
        navigator.setAccessible(true);
        return (SessionNavigator) navigator.get(activity);
    }

    /**
     * Starts as {@link #start()} does and opens the profile's client session, as its deep link does.
     * The system starts the manifest's providers before the app; Robolectric leaves that out, so
     * Firebase's, which the session needs, is started here.
     */
    public ClientSessionPresenter openClientSession() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
        SessionNavigator navigator = start();
        ClientSessionPresenter session = new ClientSessionPresenter(profile.getUri());
        navigator.showScreen(session);
        idle();
        return session;
    }

    public BscClient client() {
        return profile.getClient();
    }

    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The screen that the activity shows in its content frame. */
    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(com.daldalix.resources.R.id.fl_content);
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

    /** The first fragment of that type among the manager's fragments and, depth first, their children. */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Taps the shown view whose text (or content description) is the text, as a finger does: the
     * tap goes to the view or, when the view takes no taps, to the first of its parents that does.
     */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        assertTrue("nothing shows '" + text + "': " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * The view under the root whose text holds the text, brought into the window as a finger's swipe
     * brings it (the screen at the app's own size); null while it is not there or not on the screen.
     */
    public View seen(View root, String text) {
        idle();
        View view = holding(root, text);
        if (view == null) return null;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        return view.getGlobalVisibleRect(new android.graphics.Rect()) ? view : null;
    }

    private static View holding(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = holding(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps (or long-presses) the text once it is on the screen: the tap goes to its view or the first of its parents that takes it. */
    public void tapSeen(View root, String text, boolean longPress) throws InterruptedException {
        View[] shown = new View[1];
        assertTrue("nothing on the screen shows " + text + ": " + SessionTestHost.texts(root),
                ModelTestSupport.await(() -> (shown[0] = seen(root, text)) != null, 20000));
        View view = shown[0];
        while (!(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) view = (View) view.getParent();
        if (longPress) view.performLongClick(); else view.performClick();
        idle();
    }

    /** Whether a shown view with the text lies on the screen, not pushed out of its window or its parents. */
    public static boolean onScreen(View root, String text) {
        View view = shown(root, text);
        return view != null && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the drawer's and the fragments' animations run to their end, drawing each frame as the screen would. */
    public void settle() {
        View window = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            window.draw(canvas);
        }
        idle();
    }

    /** Opens the drawer by the app bar's button and taps its entry that shows the text. */
    public void drawerEntry(String text) {
        tap(activity.getWindow().getDecorView(), activity.getString(com.daldalix.resources.R.string.menu_open_drawer));
        settle();
        tap(activity.findViewById(com.daldalix.resources.R.id.fl_drawer), text);
        settle();
    }

    /** The texts of the view and of the views inside it, in their order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
