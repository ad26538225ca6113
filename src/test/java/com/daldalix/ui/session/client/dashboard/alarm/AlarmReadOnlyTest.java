package com.daldalix.ui.session.client.dashboard.alarm;

import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.session.SessionTestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The controller's alarm (home.json: Front door) long-pressed in the security tab by a user other
 * than Admin (Viewer, who may view the home's rules but not change them) opens the read-only
 * overview, which shows the alarm's condition rows and its device to switch (the ceiling light) at
 * the app's own screen size; its header's icon switches the alarm off, which its state then reads.
 * The tab's camera player, LibVLC, is instrumented (see CameraOptionsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class AlarmReadOnlyTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void aLongPressedAlarmOpensTheReadOnlyOverviewWithItsConditionAndDeviceRows() throws Exception {
        home.user = "Viewer";
        home.password = "viewer";
        home.openClientSession();
        home.drawerEntry("Dashboard");
        SessionTestHost.tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.alarms_security_tab_title));
        home.settle();
        View tab = find(home.activity.getSupportFragmentManager(), AlarmsTabFragment.class).getView();
        home.tapSeen(tab, "Front door", true);

        assertTrue("no read-only overview", ModelTestSupport.await(() -> { home.idle(); return home.shown() instanceof AlarmDetailsReadOnlyFragment; }, 20000));
        View overview = home.shown().getView();
        assertTrue("the device to switch is not shown: " + SessionTestHost.texts(overview), ModelTestSupport.await(
                () -> home.seen(overview.findViewById(R.id.rv_alarm_executors), "Ceiling light") != null, 20000));
        // The controller's alarm rule (home.json, condition collection 7) watches the motion detector.
        assertTrue("the condition on the motion detector is not shown: " + SessionTestHost.texts(overview), ModelTestSupport.await(
                () -> home.seen(overview.findViewById(R.id.rv_alarm_conditions), "Motion detector") != null, 20000));

        // The header's icon switches the alarm (on in home.json) off; the header's state follows.
        TextView state = overview.findViewById(R.id.tv_alarm_status);
        assertEquals(home.activity.getString(R.string.alarm_enabled_enabled), state.getText().toString());
        SessionTestHost.tap(overview, home.activity.getString(R.string.alarms_btn_toggle_alarm));
        assertTrue("the overview's state reads " + state.getText(), ModelTestSupport.await(() -> {
            home.idle();
            return home.activity.getString(R.string.alarm_enabled_disabled).contentEquals(state.getText());
        }, 20000));
    }
}
