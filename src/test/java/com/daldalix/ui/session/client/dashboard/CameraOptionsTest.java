package com.daldalix.ui.session.client.dashboard;

import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.daldalix.model.camera.CameraInfo;
import com.daldalix.model.camera.CameraStore;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtil;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment;
import com.daldalix.ui.session.client.dashboard.alarm.AlarmsTabFragment;
import com.daldalix.video.VlcPlayer;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.videolan.libvlc.LibVLC;

/**
 * The camera options of the dashboard's security tab, from the session shell: the stored camera
 * that the tab shows is renamed and deleted through the tab's options button. LibVLC has no native
 * library here: instrumented, its native calls do nothing; the tab selects its camera without the
 * player, and nothing here starts playback (Robolectric's SurfaceView has no surface to play on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class CameraOptionsTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    private Fragment dialog(String tag) {
        Fragment dialog = home.activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog;
    }

    /** Types the text into the input dialog of that tag and saves it. */
    private void type(String tag, String text) {
        View dialog = dialog(tag).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText(text);
        dialog.findViewById(R.id.btn_save).performClick();
        home.idle();
    }

    private List<String> names(CameraStore store) {
        return CollectionUtil.map(store.listCameras(), CameraInfo::getName);
    }

    @Test
    public void theStoredCameraIsRenamedAndDeletedThroughTheSecurityTabsOptions() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        // A camera added earlier: the client's store, which the tab reads, holds it.
        CameraStore cameras = home.client().getCameraStore();
        cameras.addCamera("Garage", URI.create("rtsp://127.0.0.1:8554/garage"));
        // The drawer's dashboard item opens the dashboard on its first tab; the user picks Security.
        session.showDashboard();
        home.idle();
        DashboardViewPagerFragment dashboard = (DashboardViewPagerFragment) home.shown();
        ((TabLayout) dashboard.getView().findViewById(R.id.tl_topmenu)).getTabAt(1).select();
        home.idle();
        AlarmsTabFragment tab = find(dashboard.getChildFragmentManager(), AlarmsTabFragment.class);
        assertNotNull("no security tab", tab);
        View screen = tab.getView();

        assertEquals("Garage", ((TextView) screen.findViewById(R.id.tv_cam_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_osd_options).getVisibility());

        // The add menu's camera button asks for a stream's URL, then for its name; backing out of
        // the name adds nothing (a saved name would start the player, which has no surface here).
        assertEquals(View.VISIBLE, dashboard.getView().findViewById(R.id.fam_add).getVisibility());
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.fab_add).getVisibility());
        dashboard.getView().findViewById(R.id.menu_button_one).performClick();
        home.idle();
        type("enter-cam-ip", "rtsp://127.0.0.1:8554/gate");
        ((DialogFragment) dialog("enter-cam-name")).getDialog().cancel();
        home.idle();
        assertEquals(Collections.singletonList("Garage"), names(cameras));

        // The options rename it: the store holds the new name and the tab shows it.
        screen.findViewById(R.id.btn_osd_options).performClick();
        home.idle();
        View options = dialog("camera-options").getView();
        assertEquals("Garage", ((TextView) options.findViewById(R.id.tv_camera_name)).getText().toString());
        SessionTestHost.tap(options, "Rename camera");
        home.idle();
        // The name is capped at 15 characters.
        type("enter-cam-name", "Garage entrance north");
        assertEquals(Collections.singletonList("Garage entrance"), names(cameras));
        assertEquals("Garage entrance", ((TextView) screen.findViewById(R.id.tv_cam_title)).getText().toString());

        // The options delete it: the store is empty and the tab shows no camera.
        screen.findViewById(R.id.btn_osd_options).performClick();
        home.idle();
        options = dialog("camera-options").getView();
        assertEquals("Garage entrance", ((TextView) options.findViewById(R.id.tv_camera_name)).getText().toString());
        SessionTestHost.tap(options, "Delete camera");
        home.idle();
        assertTrue(names(cameras).toString(), cameras.listCameras().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_cams).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_osd_options).getVisibility());
    }

    /** The object held in the named field that the type declares. */
    private static Object field(Class<?> type, String name, Object of) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** The LibVLC engine of the security tab's camera player. */
    private static LibVLC engine(AlarmsTabFragment tab) throws Exception {
        Object player = field(AlarmCameraFragment.class, "cameraPlayer", field(AlarmsTabFragment.class, "viewModel", tab));
        return (LibVLC) field(VlcPlayer.class, "libVlc", player);
    }

    @Test
    public void theSecurityTabsPlayerEngineIsReleasedWhenTheAppStopsAndMadeAgainWhenItStarts() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        home.client().getCameraStore().addCamera("Garage", URI.create("rtsp://127.0.0.1:8554/garage"));
        session.showDashboard();
        home.idle();
        DashboardViewPagerFragment dashboard = (DashboardViewPagerFragment) home.shown();
        ((TabLayout) dashboard.getView().findViewById(R.id.tl_topmenu)).getTabAt(1).select();
        home.idle();
        AlarmsTabFragment tab = find(dashboard.getChildFragmentManager(), AlarmsTabFragment.class);
        LibVLC engine = engine(tab);
        assertFalse(engine.isReleased());

        // The user leaves the app: the tab stops and releases its player with its engine.
        home.activityController.pause().stop();
        home.idle();
        assertTrue("the stopped tab's player engine is not released", engine.isReleased());

        // Back in the app, the tab's new player has an engine of its own.
        home.activityController.start().resume();
        home.idle();
        assertFalse(engine(tab).isReleased());
    }
}
