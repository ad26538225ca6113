package com.daldalix.ui.session.client.dashboard.extras;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.LocalModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.dashboard.DashboardTabFragment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dashboard's group of lights, from the session shell: the dashboard starts empty and says so;
 * the lights group picked through its add button becomes a named tile and the empty text goes; a
 * tap on the tile opens the group, which lists the home's lights and no other device. The dashboard
 * holds the security tab, so LibVLC is instrumented (see CameraOptionsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class DeviceGroupTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** Lays the list out, tall enough for all its rows to be there, and gives its texts. */
    private List<String> shown(RecyclerView list) {
        home.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return texts(list);
    }

    /** The row of the list that shows the text. */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void theLightsGroupPickedForTheDashboardIsANamedTileThatOpensTheHomesLights() throws Exception {
        // As on a fresh install, the catalogue (with the groups' icons) is unpacked into this test's
        // files: the catalogue model of an earlier test in this JVM unpacked it into that test's.
        Field catalogue = LocalModel.class.getDeclaredField("instance");
        catalogue.setAccessible(true);
        catalogue.set(null, null);
        home.openClientSession();
        home.drawerEntry("Dashboard");
        DashboardTabFragment tab = find(home.activity.getSupportFragmentManager(), DashboardTabFragment.class);
        assertNotNull("no dashboard", tab);
        TextView empty = tab.getView().findViewById(R.id.mbound_view3);
        assertTrue("no empty text", ModelTestSupport.await(() -> {
            home.idle();
            return home.activity.getString(R.string.dashboard_empty_message).contentEquals(empty.getText());
        }, 20000));
        assertEquals(View.VISIBLE, empty.getVisibility());

        String lights = home.activity.getString(R.string.dashboard_overview_lights);
        home.activity.findViewById(R.id.fab_add).performClick();
        home.idle();
        DialogFragment picker = (DialogFragment) home.activity.getSupportFragmentManager().findFragmentByTag("pick-from-devices");
        assertNotNull("no picker", picker);
        RecyclerView items = picker.getView().findViewById(R.id.rv_uri_items);
        assertTrue("the lights group is not offered: " + texts(items), ModelTestSupport.await(() -> shown(items).contains(lights), 20000));
        assertTrue("a device's row reads " + texts(items), shown(items).contains("Device in Bedroom"));
        row(items, lights).performClick();
        picker.getView().findViewById(R.id.btn_confirm_selection).performClick();
        home.idle();

        RecyclerView tiles = tab.getView().findViewById(R.id.rv_devices);
        assertTrue("no named lights tile: " + texts(tiles), ModelTestSupport.await(() -> shown(tiles).contains(lights), 20000));
        assertEquals("the empty text shows above a tile", View.GONE, empty.getVisibility());

        row(tiles, lights).performClick();
        home.idle();
        Fragment shown = home.shown();
        assertTrue(String.valueOf(shown), shown instanceof DashboardDevicesOverviewFragment);
        RecyclerView list = shown.getView().findViewById(R.id.rv_devices);
        List<String> lamps = Arrays.asList("Ceiling light", "Reading lamp", "Kitchen light");
        assertTrue("the lights are not listed: " + texts(list), ModelTestSupport.await(() -> shown(list).containsAll(lamps), 20000));
        assertFalse(texts(list).toString(), texts(list).contains("Shutter"));
        assertFalse("the no-lights text shows above the lights", SessionTestHost.onScreen(shown.getView(), home.activity.getString(R.string.dashboard_overview_no_lights_found)));
    }

    /**
     * A device, a timer and a scene picked together each become a tile. The picker offers no
     * sensor entries (a device's sensors, such as the reading lamp's Dimmer or the scene's own
     * switch, also named Kitchen light on): no tile shows one, and one pinned lost the whole grid.
     */
    @Test
    public void aDeviceATimerAndASceneConfirmedTogetherAreTiles() throws Exception {
        home.openClientSession();
        home.drawerEntry("Dashboard");
        DashboardTabFragment tab = find(home.activity.getSupportFragmentManager(), DashboardTabFragment.class);
        home.activity.findViewById(R.id.fab_add).performClick();
        home.idle();
        DialogFragment picker = (DialogFragment) home.activity.getSupportFragmentManager().findFragmentByTag("pick-from-devices");
        RecyclerView items = picker.getView().findViewById(R.id.rv_uri_items);
        List<String> picks = Arrays.asList("Kitchen light", "Lights off at night", "Kitchen light on");
        assertTrue("offered: " + texts(items), ModelTestSupport.await(() -> shown(items).containsAll(picks), 20000));
        assertFalse("a sensor entry is offered: " + texts(items), texts(items).contains("Dimmer"));
        for (String pick : picks) row(items, pick).performClick();
        picker.getView().findViewById(R.id.btn_confirm_selection).performClick();
        home.idle();
        RecyclerView tiles = tab.getView().findViewById(R.id.rv_devices);
        assertTrue("tiles: " + texts(tiles), ModelTestSupport.await(() -> shown(tiles).containsAll(picks), 20000));
    }
}
