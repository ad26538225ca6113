package com.daldalix.ui.base.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.client.ProfileTileContextViewModel;
import com.daldalix.ui.session.client.ProfileTileViewModel;

import java.net.URISyntaxException;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device's tile, built as the tile list builds it for the session: it shows the ceiling light's
 * state (its layout's state text), and a tap on it switches the light at the controller.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTileTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** The state of the ceiling light's switch as the controller holds it. */
    private Object controllerLight() {
        try {
            ADevice light = (ADevice) DeviceIdentifier.createIdentifierInstance("1", home.controller.getHome().getEnvironment()).getObjectInstance();
            return ((OnSensor) light.getSensorByID("1")).getState();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theLightsTileShowsItsStateAndATapSwitchesItOn() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        UriFactory uris = home.client().getUriFactory();
        assertTrue("no light", ModelTestSupport.await(() -> home.client().getDeviceManager().getDeviceByUri(uris.deviceUri("1")) != null, 20000));
        assertTrue("no sensor", ModelTestSupport.await(() -> home.client().getDeviceManager().getSensor(uris.sensorUri("1", "1")) != null, 20000));

        ProfileTileViewModel<BaseClient> tile = ProfileTileContextViewModel.create(home.activity);
        tile.setSession(session);
        tile.setTarget((BaseClient) home.client().getDeviceManager().getDeviceByUri(uris.deviceUri("1")));
        String off = home.activity.getString(R.string.off);
        assertTrue("the tile shows " + tile.getSubtitle(), ModelTestSupport.await(() -> { home.idle(); return off.equals(tile.getSubtitle()); }, 20000));
        assertEquals(OnSensor.State.OFF, controllerLight());
        // The tile's layout, bound as the tile list binds it, shows that state under the name.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(home.activity), R.layout.item_tile, null, false);
        binding.setVariable(BR.model, tile);
        binding.executePendingBindings();
        TextView status = binding.getRoot().findViewById(R.id.tv_status);
        assertEquals("the state text is hidden", View.VISIBLE, status.getVisibility());
        assertEquals(off, status.getText().toString());

        tile.onClick(null);
        home.idle();
        assertTrue("the controller's light is not on", ModelTestSupport.await(() -> controllerLight() == OnSensor.State.ON, 20000));
    }
}
