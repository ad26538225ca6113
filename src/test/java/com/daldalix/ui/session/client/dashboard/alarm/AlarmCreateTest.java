package com.daldalix.ui.session.client.dashboard.alarm;

import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.sensor.ASensorExecutor;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.R;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import homecontroller.Home;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An alarm created from scratch in the security tab, as its add button creates one: the controller
 * gets a new alarm device with its rule (condition and executor collections, tagged with the
 * device); on the alarm's screen, at the app's own screen size and scrolled to what is tapped as a
 * finger swipes, a window is picked as condition and a light as executor by the add rows, and once
 * saved the controller's rule holds both and the tab lists the alarm. LibVLC, the tab's camera
 * player, has no native library here: instrumented, its native calls do nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class AlarmCreateTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** Taps the add row, then the device's row in the device picker and its confirm button. */
    private void pick(int addRow, String name) throws InterruptedException {
        home.tapSeen(home.shown().getView(), home.activity.getString(addRow), false);
        assertTrue("no device picker", ModelTestSupport.await(() -> { home.idle(); return home.activity.getSupportFragmentManager().findFragmentByTag("pick-devices") != null; }, 20000));
        View picker = ((DialogFragment) home.activity.getSupportFragmentManager().findFragmentByTag("pick-devices")).getDialog().getWindow().getDecorView();
        home.tapSeen(picker, name, false);
        home.tapSeen(picker, "Confirm selection", false);
    }

    /** Logs in, opens the security tab once the home's alarm is loaded, and adds an alarm by its add menu. */
    private BscClient openNewAlarm() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        BscClient client = home.client();
        assertTrue("no alarms", ModelTestSupport.await(() -> { home.idle(); return client.getAlarmConnection().getAlarm(client.getUriFactory().deviceUri("9")) != null; }, 20000));
        session.navigateTo(SessionScreenBase.SECURITY_ACTION, SessionScreenBase.createArguments(client.getSessionKey(), client.getUser()));
        home.idle();
        SessionTestHost.tap(home.shown().getView(), "Add menu");
        SessionTestHost.tap(home.shown().getView(), "Add alarm");
        assertTrue("no alarm screen", ModelTestSupport.await(() -> { home.idle(); return home.shown() instanceof AlarmDetailsFragment; }, 30000));
        return client;
    }

    /** Whether the alarm screen's list shows a row of the text on the screen (scrolled to it). */
    private boolean lists(int list, String text) {
        return home.seen(home.shown().getView().findViewById(list), text) != null;
    }

    /** The controller's alarm rule other than the home's own (Front door, 9). */
    private Connection createdAlarm() {
        return home.controller.getHome().getConnections().stream()
                .filter(c -> String.valueOf(c.getMetaInformation("OBJECT_TAG->TAG")).startsWith("TFA_Alarm_")
                        && !"TFA_Alarm_9".equals(c.getMetaInformation("OBJECT_TAG->TAG"))).findFirst().orElse(null);
    }

    private ADevice device(String deviceID) {
        return home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().stream()
                .filter(d -> d.getDeviceID().equals(deviceID)).findFirst().orElseThrow(AssertionError::new);
    }

    /** Whether the controller's alarm device's Alarm sensor is in the state. */
    private boolean alarmIs(String deviceID, EnabledSensor.State state) {
        return device(deviceID).getSensors().stream().anyMatch(s -> "Alarm".equals(s.getName()) && ((AStateSensor<?>) s).getState() == state);
    }

    @Test
    public void anAlarmCreatedInTheSecurityTabWithAConditionAndAnExecutorIsHeldByTheControllerAndListed() throws Exception {
        BscClient client = openNewAlarm();
        Connection alarm = createdAlarm();
        assertNotNull("the controller holds no new alarm", alarm);
        String deviceID = alarm.getMetaInformation("OBJECT_TAG->TAG").substring("TFA_Alarm_".length());
        // The app finds its alarms again (on the next login) by their devices' alarm tag.
        assertEquals(alarm.getMetaInformation("OBJECT_TAG->TAG"), device(deviceID).getMetaInformation("OBJECT_TAG->TAG"));
        Home controller = home.controller.getHome();
        // (switched off at the controller and, once its notice arrives, in the app)
        assertTrue("the new alarm is not switched off", ModelTestSupport.await(() -> {
            home.idle();
            return alarmIs(deviceID, EnabledSensor.State.DISABLED)
                    && !client.getAlarmConnection().getAlarm(client.getUriFactory().deviceUri(deviceID)).getEnabled().blockingFirst();
        }, 30000));

        pick(R.string.alarms_btn_add_condition, "Bedroom window");
        pick(R.string.alarms_btn_add_executor, "Ceiling light");
        assertTrue("the window is not listed as condition", ModelTestSupport.await(() -> lists(R.id.rv_alarm_conditions, "Bedroom window"), 20000));
        assertTrue("the light is not listed as executor", ModelTestSupport.await(() -> lists(R.id.rv_alarm_executors, "Ceiling light"), 20000));
        // The window's row offers its state (the window's present one, Closed) to change: Open.
        View[] closed = new View[1];
        assertTrue("the condition's row shows no state", ModelTestSupport.await(() -> (closed[0] = home.seen(home.shown().getView().findViewById(R.id.rv_alarm_conditions), "Closed")) != null, 20000));
        Spinner state = (Spinner) closed[0].getParent();
        for (int i = 0; i < state.getCount(); i++) if ("Open".equals(String.valueOf(state.getItemAtPosition(i)))) state.setSelection(i);
        home.tapSeen(home.shown().getView(), "Save", false);

        assertTrue("the controller's new alarm does not watch the window and switch the light", ModelTestSupport.await(() -> {
            home.idle();
            ConditionCollection conditions = controller.getConditionCollections().stream().filter(c -> c.getID().equals(alarm.getConditionCollectionID())).findFirst().orElse(null);
            ExecutorCollection executors = controller.getExecutorCollections().stream().filter(c -> c.getID().equals(alarm.getExecutorCollectionID())).findFirst().orElse(null);
            return conditions != null && AlarmEditTest.names(conditions, "7") && AlarmEditTest.names(conditions, deviceID)
                    && executors != null && executors.getExecutors().stream().anyMatch(e -> e instanceof ASensorExecutor && "1".equals(((ASensorExecutor) e).getDeviceID()));
        }, 20000));

        home.activity.onBackPressed();
        assertTrue("not back on the security tab", ModelTestSupport.await(() -> { home.idle(); return find(home.activity.getSupportFragmentManager(), AlarmsTabFragment.class) != null; }, 20000));
        // A tap on its tile switches the alarm on, at the controller.
        home.tapSeen(find(home.activity.getSupportFragmentManager(), AlarmsTabFragment.class).getView(), device(deviceID).getName(), false);
        assertTrue("the new alarm is not switched on", ModelTestSupport.await(() -> {
            home.idle();
            return alarmIs(deviceID, EnabledSensor.State.ENABLED);
        }, 20000));
        home.tapSeen(find(home.activity.getSupportFragmentManager(), AlarmsTabFragment.class).getView(), device(deviceID).getName(), true);
        // Reopened, the alarm is edited, with its condition and executor.
        assertTrue("not reopened", ModelTestSupport.await(() -> { home.idle(); return home.shown() instanceof AlarmDetailsFragment; }, 20000));
        assertTrue("the title reads " + SessionTestHost.texts(home.activity.getWindow().getDecorView()), SessionTestHost.onScreen(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.alarms_title_edit_alarm)));
        assertTrue("the reopened alarm lists no window", ModelTestSupport.await(() -> lists(R.id.rv_alarm_conditions, "Bedroom window"), 20000));
        assertTrue("the reopened alarm lists no light", ModelTestSupport.await(() -> lists(R.id.rv_alarm_executors, "Ceiling light"), 20000));
    }

    /** A new alarm given a condition and left by back unsaved, its changes discarded: the controller holds it no more. */
    @Test
    public void aNewAlarmLeftUnsavedAndDiscardedIsDeletedAtTheController() throws Exception {
        openNewAlarm();
        assertNotNull("the controller holds no new alarm", createdAlarm());
        pick(R.string.alarms_btn_add_condition, "Bedroom window");
        assertTrue("the window is not listed as condition", ModelTestSupport.await(() -> lists(R.id.rv_alarm_conditions, "Bedroom window"), 20000));

        home.activity.onBackPressed();
        assertTrue("no unsaved-changes question", ModelTestSupport.await(() -> { home.idle(); return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(); }, 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("the discarded new alarm is still at the controller", ModelTestSupport.await(() -> { home.idle(); return createdAlarm() == null; }, 20000));
    }
}
