package app.alvazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.text.Language;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SchemaGeneratorTest {

    @Test
    public void theGeneratedTeachInSchemaIsReadBackWithItsViewsAndSteps() throws Exception {
        SchemaGenerator.main(new String[0]);
        try {
            Configuration configuration = new ObjectMapper().readValue(
                    new File("enocean.telnevex.fms61np-230v.json"), Configuration.class);

            assertEquals("enocean.telnevex.fms61np-230v", configuration.getDeviceId());
            assertEquals("prepare", configuration.getStartViewId());
            View[] views = configuration.getViews();
            assertEquals(5, views.length);
            assertArrayEquals(new String[] {"alvazo/operating.png"}, views[4].getImages());
            assertEquals(1000, views[1].getSlideTime());

            Action create = views[0].getActions()[0];
            assertEquals("alvazo.createDevice", create.getActionId());
            assertEquals("alvazo", create.getNextView());
            assertEquals("Next", create.getName().get(Language.EN.getCode()));

            Action teach = views[1].getActions()[0];
            assertEquals("alvazo.sendAlvaZoSignal", teach.getActionId());
            assertEquals("Channel1", teach.getParams().get("name"));

            Action acknowledge = views[3].getActions()[0];
            assertEquals("operation", acknowledge.getNextView());
            assertEquals("Channel1", acknowledge.getParams().get("mainSensor"));
            assertEquals("SEMIAUTOMATIC", acknowledge.getParams().get("mode"));

            Action finish = views[4].getActions()[0];
            assertEquals("view.finish", finish.getActionId());
            assertNull(finish.getNextView());
        } finally {
            for (String name : new String[] {"fud61npn-230v", "fms61np-230v", "fmz61-230v"}) {
                new File("enocean.telnevex." + name + ".json").delete();
            }
        }
    }

    @Test
    public void everyStepOfTheTwoChannelTeachInLeadsToAViewOfItsSchema() throws Exception {
        SchemaGenerator.main(new String[0]);
        try {
            View[] views = new ObjectMapper().readValue(
                    new File("enocean.telnevex.fms61np-230v.json"), Configuration.class).getViews();
            Set<String> ids = new HashSet<>();
            for (View view : views) {
                assertTrue("two views named " + view.getViewId(), ids.add(view.getViewId()));
            }
            for (View view : views) {
                for (Action action : view.getActions()) {
                    assertTrue(view.getViewId() + " -> " + action.getNextView(),
                            action.getNextView() == null || ids.contains(action.getNextView()));
                }
            }
        } finally {
            for (String name : new String[] {"fud61npn-230v", "fms61np-230v", "fmz61-230v"}) {
                new File("enocean.telnevex." + name + ".json").delete();
            }
        }
    }
}
