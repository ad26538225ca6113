package com.daldalix.resources;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import bsc.api.Enumerations;
import bsc.api.modules.core.model.sensor.state.*;
import bsc.api.modules.core.model.sensor.state.detection.*;
import bsc.api.modules.core.model.sensor.state.detection.presence.*;
import bsc.api.modules.core.model.sensor.state.enabled.AlarmEnabled;
import bsc.api.modules.core.model.sensor.state.on.*;
import bsc.api.modules.core.model.sensor.state.open.*;
import bsc.api.modules.core.model.sensor.state.open.contact.*;
import bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger;
import bsc.api.modules.core.model.sensor.state.up.*;
import bsc.api.modules.connections.model.condition.time.TimeCondition;
import bsc.api.modules.message.model.container.UserMessageContainer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Every string that R names resolves to text from the packaged resources. */
    @Test
    public void everyStringTheCodeNamesHasText() throws Exception {
        List<String> empty = new ArrayList<>();
        for (Field field : R.string.class.getFields()) {
            if (context.getString(field.getInt(null)).trim().isEmpty()) empty.add(field.getName());
        }
        assertTrue("strings without text: " + empty, empty.isEmpty());
    }

    /**
     * The names that the screens build at run time from enum constants (day pickers, time
     * condition types, message types, sensor states) and look up through getIdentifier.
     */
    @Test
    public void namesLookedUpAtRunTimeResolve() {
        List<String> missing = new ArrayList<>();
        List<Enum<?>> names = new ArrayList<>();
        names.addAll(List.of(Enumerations.DAYS.values()));
        names.addAll(List.of(TimeCondition.TYPE.values()));
        names.addAll(List.of(UserMessageContainer.MESSAGE_TYPES.values()));
        for (Enum<?> name : names) {
            if (context.getResources().getIdentifier(name.toString(), "string", context.getPackageName()) == 0) {
                missing.add(name.toString());
            }
        }
        // each state of the sensors that the device types bring reads as words (SensorNames.getSensorLabelForKey)
        Object[][] sensors = {
            {OnSensor.State.values(), OnSensor.class, SwitchOn.class, RelaySwitchOn.class, RelayOn.class, PrioritySensor.class, SummerSettingOn.class},
            {DetectionSensor.State.values(), DetectionSensor.class, MotionDetection.class, PresenceDetection.class, SmokeDetection.class,
                HeatingDetection.class, ErrorDetection.class, EmptyDetection.class, LeckageDetection.class, ManometerSetpointDetection.class,
                MinDetection.class, MoistureDetection.class, OccupancyDetection.class, RainDetection.class, Seat.class, Trap.class,
                VoltageDetection.class, HeatDetection.class, WaterDetection.class},
            {OpenSensor.State.values(), OpenSensor.class, Contact.class, DoorContact.class, MagnetContact.class, WindowContact.class, Valve.class},
            {WindowSensor.State.values(), WindowSensor.class},
            {EnabledSensor.State.values(), EnabledSensor.class, AlarmEnabled.class},
            {TriggerSensor.State.values(), TriggerSensor.class, AlarmTrigger.class},
            {UpSensor.State.values(), UpSensor.class, Jalousie.class, JalousieSlat.class},
            {UpSensorSlat.State.values(), UpSensorSlat.class},
            {ButtonSensor.State.values(), ButtonSensor.class},
            {ActorContainer.State.values(), ActorContainer.class},
            {OperatingMode.State.values(), OperatingMode.class},
            {AlarmSensor.State.values(), AlarmSensor.class}};
        for (Object[] group : sensors) {
            for (int i = 1; i < group.length; i++) {
                for (Enum<?> state : (Enum<?>[]) group[0]) {
                    String name = "sensor_" + ((Class<?>) group[i]).getSimpleName() + "_" + state;
                    if (context.getResources().getIdentifier(name, "string", context.getPackageName()) == 0) missing.add(name);
                }
            }
        }
        assertTrue("no string for " + missing, missing.isEmpty());
    }

    /** The about dialogs fill the HTML envelope with the two colours and the body, in that order. */
    @Test
    public void htmlEnvelopeTakesColoursAndBody() {
        String html = context.getString(R.string.text_html_envelope, "#ffffff", "#0d47a1", "<p>body</p>");
        assertTrue(html, html.startsWith("<html>") && html.contains("background-color:#ffffff")
                && html.contains("color:#0d47a1") && html.contains("<body><p>body</p></body>"));
        // a string formatted with four values shows all four
        String range = context.getString(R.string.rules_label_date_time_interval, "d1", "t1", "d2", "t2");
        assertTrue(range, range.endsWith("d1 t1 to d2 t2"));
    }
}
