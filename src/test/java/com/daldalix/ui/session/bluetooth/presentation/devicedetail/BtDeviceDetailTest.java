package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daldalix.ui.ble.actor.ActorPlayer;
import com.daldalix.ui.session.bluetooth.presentation.ScreenRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The detail page of a connected actor: it shows the ID and the name the actor reports, offers a
 * button for each settings group that the device type's settings file fills, and opens the
 * group's page or the general page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtDeviceDetailTest {

    @Test
    public void showsTheReportedNameAndOneButtonPerSettingsGroup() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D");
        ScreenRecorder recorder = new ScreenRecorder(context);
        LinearLayout buttons = new LinearLayout(context);

        BtDeviceDetailPresenter presenter = BtDeviceDetailPresenterFactory.create(context);
        presenter.setSession(recorder.screen);
        presenter.setButtonContainer(buttons);
        presenter.bindDevice(actor.device);
        ActorPlayer.settle();
        actor.send("D17FF0FE0001" + "4B69746368656E");

        assertEquals("FSR62NP+0A1B2C3D", presenter.getDeviceId());
        assertEquals("00:11:22:33:AA:BB", presenter.getAddress());
        assertEquals("Kitchen", presenter.getDisplayName());
        // fsr62np fills eight visible groups; its INVISIBLE settings get no button
        assertEquals(8, buttons.getChildCount());

        Button first = (Button) buttons.getChildAt(0);
        first.performClick();
        presenter.onOpenGroupClick(null);
        assertEquals("[showMscConfigPage [DURATION_AND_DELAY, FSR62NP+0A1B2C3D], "
                + "showMscGeneralPage [FSR62NP+0A1B2C3D]]", recorder.calls.toString());
    }
}
