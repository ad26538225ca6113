package com.daldalix.ui.session.client;

import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.parameter.model.Parameter;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import com.daldalix.core.databinding.IncludeDeviceDetailsSensorBinding;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.session.SessionTestHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A device's detail, opened from the session shell: the ceiling light's switch turns it on at the
 * controller; the reading lamp's (a dimmer with a minimum-brightness parameter) slider dims it at
 * the controller, and its parameter row's slider, dragged, sets its minimum brightness at the
 * controller. The header's rename names the device at the controller. The detail shows no add button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DeviceDetailTest {
    private final SessionTestHost home = new SessionTestHost();
    private ClientSessionPresenter session;
    private DeviceDetailsSettingsTabFragment settings;

    @Before
    public void openTheSession() throws Exception {
        session = home.openClientSession();
    }

    /** Opens the device's detail as the session does for a tapped device; waits for its sensor rows. */
    private void open(String deviceID) throws Exception {
        session.showDetails(home.client().getUriFactory().deviceUri(deviceID), false);
        home.idle();
        settings = find(home.activity.getSupportFragmentManager(), DeviceDetailsSettingsTabFragment.class);
        assertNotNull("no device detail", settings);
        assertTrue("no sensor rows", ModelTestSupport.await(() -> {
            home.idle();
            return settings.sensorsLayout.getChildCount() > 0;
        }, 20000));
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void theSwitchTurnsTheCeilingLightOnAtTheController() throws Exception {
        open("1");
        settings.sensorsLayout.getChildAt(0).findViewById(R.id.sw_switch).performClick();
        home.idle();
        assertTrue("the light is not on at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return ((OnSensor) controllerDevice("1").getSensorByID("1")).getState() == OnSensor.State.ON;
        }, 20000));
        // The switch's row reads the new state, as the header does.
        assertTrue("the row shows " + SessionTestHost.texts(settings.sensorsLayout), ModelTestSupport.await(() -> {
            home.idle();
            return SessionTestHost.texts(settings.sensorsLayout).contains("On");
        }, 20000));
    }

    @Test
    public void theSliderDimsTheLampAtTheControllerAndAValuePastItsMaximumIsRefused() throws Exception {
        open("2");
        View row = settings.sensorsLayout.getChildAt(0);
        SensorValueViewModel dimmer = (SensorValueViewModel) DataBindingUtil.<IncludeDeviceDetailsSensorBinding>getBinding(row).getModel();
        SeekBar slider = row.findViewById(R.id.seek_bar3);
        assertTrue("the dimmer's slider is hidden", slider.isShown());
        slider.setProgress(slider.getMax() / 2);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        double chosen = dimmer.convertToValue(slider.getMax() / 2);
        assertTrue(chosen > 0);
        assertTrue("the lamp was not dimmed to " + chosen + " at the controller", ModelTestSupport.await(() -> {
            // The slider hands on its value after half a second on the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controllerDimmer().getValue() == chosen;
        }, 20000));

        dimmer.onDebouncedValue(controllerDimmer().getMaxValue() + 1);
        assertTrue("the value past the maximum is still being sent", ModelTestSupport.await(() -> { home.idle(); return !dimmer.isPressed(); }, 30000));
        assertEquals(chosen, controllerDimmer().getValue(), 0);
    }

    @Test
    public void theMinimumBrightnessDraggedOnItsSliderReachesTheController() throws Exception {
        open("2");
        assertTrue("no parameter row", ModelTestSupport.await(() -> { home.idle(); return settings.settingsLayout.getChildCount() > 0; }, 20000));
        View row = settings.settingsLayout.getChildAt(0);
        assertEquals("Minimum brightness", ((TextView) row.findViewById(R.id.tv_setting_name)).getText().toString());
        assertEquals("10.0 %", ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
        // A parameter with a range (0 to 50 %) is set by its slider: the value text that would open a typing dialog is hidden.
        assertFalse(row.findViewById(R.id.tv_value).isShown());

        drag(row.findViewById(R.id.seek_bar3), 25);
        assertTrue("the parameter did not reach the controller", ModelTestSupport.await(() -> {
            home.idle();
            return controllerParameter() == 25;
        }, 20000));
        assertEquals("25.0 %", ((TextView) settings.settingsLayout.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void aParameterInTenthsReachesItsTopStepOnItsSlider() {
        // 0.0 to 2.3 in steps of 0.1: 23 steps, whose top one is the value 2.3
        Parameter driveTime = new Parameter("Drive time", "2.3");
        driveTime.type = "NUMBER";
        driveTime.minValue = "0.0";
        driveTime.maxValue = "2.3";
        driveTime.stepSize = "0.1";
        ApplicationContextHolder widget = ApplicationContextHolder.create(home.activity);
        widget.parameter = driveTime;
        widget.onParameterSet();
        assertEquals(23, widget.getMaxProgress());
        assertEquals(23, widget.getProgress());
    }

    @Test
    public void theInfoTabDescribesTheDeviceAndTheSettingsTabOffersNoConnectionItHasNot() throws Exception {
        open("1");
        assertEquals(View.GONE, settings.getView().findViewById(R.id.btn_connect_device).getVisibility());
        // nor the + that opens nothing (DeviceDetailFragment.getMenuVisibility)
        assertFalse("the + shows", find(home.activity.getSupportFragmentManager(), DeviceDetailsFragment.class).getView().findViewById(R.id.fam_add).isShown());
        View window = home.activity.getWindow().getDecorView();
        assertTrue("the tab strip is off the screen", SessionTestHost.onScreen(window, "Info"));
        SessionTestHost.tap(window, "Info");
        home.settle();
        DeviceDetailsInfoTabFragment info = find(home.activity.getSupportFragmentManager(), DeviceDetailsInfoTabFragment.class);
        assertTrue("the info tab shows " + SessionTestHost.texts(info.getView()), ModelTestSupport.await(() -> {
            home.idle();
            // The catalogue does not know the light's reference, so it is described as the unknown device.
            return SessionTestHost.texts(info.getView()).contains("Unknown device: Unknown");
        }, 20000));
        assertTrue("the description is off the screen", SessionTestHost.onScreen(window, "Unknown device: Unknown"));
    }

    @Test
    public void theHeadersRenameNamesTheDeviceAtTheController() throws Exception {
        open("1");
        View window = home.activity.getWindow().getDecorView();
        SessionTestHost.tap(window, home.activity.getString(R.string.btn_rename));
        home.idle();
        View dialog = find(home.activity.getSupportFragmentManager(), RenameDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("Hall light");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue("not renamed at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return "Hall light".equals(controllerDevice("1").getName());
        }, 20000));
        assertTrue("the header shows " + SessionTestHost.texts(window), ModelTestSupport.await(() -> {
            home.idle();
            return SessionTestHost.texts(window).contains("Hall light");
        }, 20000));
    }

    /** A finger's drag of the slider's thumb to that position of its range. */
    private void drag(SeekBar slider, int position) {
        assertTrue("the slider is hidden", slider.isShown() && slider.getWidth() > 0);
        float width = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float from = slider.getPaddingLeft() + width * slider.getProgress() / slider.getMax();
        float to = slider.getPaddingLeft() + width * position / slider.getMax();
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {from, to, to};
        for (int i = 0; i < actions.length; i++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], xs[i], slider.getHeight() / 2f, 0));
            home.idle();
        }
    }

    private AValueSensor controllerDimmer() {
        return (AValueSensor) controllerDevice("2").getSensorByID("1");
    }

    private ADevice controllerDevice(String deviceID) {
        try {
            return (ADevice) DeviceIdentifier.createIdentifierInstance(deviceID, home.controller.getHome().getEnvironment()).getObjectInstance();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private double controllerParameter() {
        return Double.parseDouble(home.controller.getHome().parameters("2").getParameters().get(0).value);
    }

}
