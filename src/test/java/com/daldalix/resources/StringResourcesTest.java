package com.daldalix.resources;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import bsc.api.Enumerations;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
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
     * condition types, message types, window states) and look up through getIdentifier.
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
        for (WindowSensor.State state : WindowSensor.State.values()) {
            String name = "sensor_WindowSensor_" + state;
            if (context.getResources().getIdentifier(name, "string", context.getPackageName()) == 0) missing.add(name);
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
        assertTrue(range, range.endsWith("d1, t1, d2, t2"));
    }
}
