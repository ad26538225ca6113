package com.daldalix.ui.session.client.dashboard.extras;

import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's group of lights, opened from the session as its tile opens it: it lists the
 * home's lights and no other device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceGroupTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void theLightsGroupListsTheHomesLights() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        java.util.Collection<URI> groups = CollectionUtils.unwrap(home.client().getEventBus().getAllUris());
        URI lights = groups.stream().filter(uri -> uri.toString().contains("dashboardLightsPseudoDeviceId")).findFirst().orElseThrow(AssertionError::new);

        session.setActive(lights, false);
        home.idle();
        Fragment shown = ((FragmentActivity) home.activity).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(String.valueOf(shown), shown instanceof DashboardDevicesOverviewFragment);
        RecyclerView list = shown.getView().findViewById(R.id.rv_devices);
        List<String> lamps = Arrays.asList("Ceiling light", "Reading lamp", "Kitchen light");
        assertTrue("the lights are not listed: " + texts(list) + " items=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()), ModelTestSupport.await(() -> {
            home.idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return texts(list).containsAll(lamps);
        }, 20000));
        assertFalse(texts(list).toString(), texts(list).contains("Shutter"));
    }
}
