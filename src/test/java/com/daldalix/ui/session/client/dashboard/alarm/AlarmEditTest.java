package com.daldalix.ui.session.client.dashboard.alarm;

import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.session.SessionTestHost;

import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The controller's alarm (home.json: Front door) opened by a long press on its tile in the security
 * tab, reached by the drawer's Dashboard and the tab's title (the tab says that no camera is stored and shows no no-alarms text beside the alarm): a device
 * picked as a condition on its screen (its add row and the picker, tapped at the app's own screen
 * size), with a scene picked as device to switch (its row reads Scene and the scene's name), and
 * saved, as back offers, reaches the alarm's rule at the controller, and the screen shown before
 * is shown again. The tab's camera player, LibVLC, is instrumented (see CameraOptionsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan")
public class AlarmEditTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** Whether the controller's alarm rule (condition collection 7) names the device, in any of its groups. */
    private boolean alarmWatches(String deviceID) {
        return home.controller.getHome().getConditionCollections().stream()
                .anyMatch(collection -> "7".equals(collection.getID()) && names(collection, deviceID));
    }

    static boolean names(ConditionCollection collection, String deviceID) {
        for (ACondition<?> condition : collection.getConditions()) {
            if (condition instanceof ConditionCollection ? names((ConditionCollection) condition, deviceID)
                    : condition instanceof ASensorCondition && deviceID.equals(((ASensorCondition<?>) condition).getDeviceID())) {
                return true;
            }
        }
        return false;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDevicePickedAsConditionAndSavedReachesTheAlarmsRuleAtTheController() throws Exception {
        home.openClientSession();
        URI frontDoor = home.client().getUriFactory().deviceUri("9");
        assertTrue("no alarm", ModelTestSupport.await(() -> { home.idle(); return home.client().getAlarmConnection().getAlarm(frontDoor) != null; }, 20000));
        assertTrue(!alarmWatches("7"));

        home.drawerEntry("Dashboard");
        SessionTestHost.tap(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.alarms_security_tab_title));
        home.settle();
        Fragment shown = home.shown();
        View tab = find(home.activity.getSupportFragmentManager(), AlarmsTabFragment.class).getView();
        assertTrue("Front door is not listed", ModelTestSupport.await(() -> home.seen(tab.findViewById(R.id.rv_items), "Front door") != null, 20000));
        // No camera is stored: the tab says so; an alarm is listed: the tab's no-alarms text is gone.
        assertEquals(home.activity.getString(R.string.alarms_no_cameras_message), ((TextView) tab.findViewById(R.id.tv_no_cams)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_cams).getVisibility());
        String noAlarms = home.activity.getString(R.string.alarms_empty_message);
        assertTrue("the no-alarms text shows beside an alarm", ModelTestSupport.await(() -> {
            home.idle();
            return withText(tab, noAlarms) != null && withText(tab, noAlarms).getVisibility() == View.GONE;
        }, 20000));
        // A tap switches an alarm on or off; a long press opens it.
        home.tapSeen(tab, "Front door", true);
        AlarmDetailsFragment details = (AlarmDetailsFragment) home.shown();
        home.tapSeen(details.getView(), home.activity.getString(R.string.alarms_btn_add_condition), false);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) home.activity).getSupportFragmentManager().findFragmentByTag("pick-devices");
        home.tapSeen(picker.getDialog().getWindow().getDecorView(), "Bedroom window", false);
        home.tapSeen(picker.getDialog().getWindow().getDecorView(), "Confirm selection", false);
        // A scene picked as device to switch (once the app holds its actor device): its row names it as a scene.
        URI kitchenScene = home.client().getUriFactory().getExecutorCollectionUri("12");
        assertTrue("no actor device for the kitchen scene", ModelTestSupport.await(() -> {
            home.idle();
            ExecutorCollectionModel scene = home.client().getConnectionRepository().getExecutor(kitchenScene);
            return scene != null && CollectionUtils.currentValue(scene.observeActive());
        }, 20000));
        home.tapSeen(details.getView(), home.activity.getString(R.string.alarms_btn_add_executor), false);
        DialogFragment[] scenes = new DialogFragment[1];
        assertTrue("no second picker", ModelTestSupport.await(() -> {
            home.idle();
            scenes[0] = (DialogFragment) ((FragmentActivity) home.activity).getSupportFragmentManager().findFragmentByTag("pick-devices");
            return scenes[0] != null && scenes[0] != picker;
        }, 20000));
        home.tapSeen(scenes[0].getDialog().getWindow().getDecorView(), "Kitchen light on", false);
        home.tapSeen(scenes[0].getDialog().getWindow().getDecorView(), "Confirm selection", false);
        assertTrue("the scene's row is not shown", ModelTestSupport.await(() -> {
            home.settle();
            return home.seen(details.getView().findViewById(R.id.rv_alarm_executors), "Scene: Kitchen light on") != null;
        }, 20000));

        // back asks about the unsaved change; saving there leaves the alarm for the screen shown before
        home.activity.onBackPressed();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the controller's alarm does not watch the window",
                ModelTestSupport.await(() -> { home.idle(); return alarmWatches("7"); }, 20000));
        assertTrue("the screen shown before is not shown again", ModelTestSupport.await(() -> {
            home.idle();
            return home.shown() == shown;
        }, 20000));
    }

    /** A shutter to switch: the direction tapped on its row is the one highlighted. */
    @Test
    public void theDirectionTappedForAShutterToSwitchIsHighlighted() {
        Context context = RuntimeEnvironment.getApplication();
        SensorExecutorEditor shutter = ContextualSensorExecutorEditor.create(context);
        shutter.onUpClicked(null);
        assertEquals(context.getColor(R.color.telnevex_blue), shutter.getUpButtonColor());
        assertEquals(context.getColor(R.color.darken_less), shutter.getDownButtonColor());
    }
}
