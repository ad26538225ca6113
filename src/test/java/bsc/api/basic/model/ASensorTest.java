package bsc.api.basic.model;

import static org.junit.Assert.assertEquals;

import bsc.api.modules.core.commands.offer.StartOffer;
import bsc.api.modules.core.model.sensor.state.OnSensor;

import org.junit.Test;

public class ASensorTest {

    @Test
    public void aCopiedSensorsOffersAreItsOwn() {
        OnSensor sensor = new OnSensor("1");
        sensor.addCommandOffer(new StartOffer());
        OnSensor copy = new OnSensor(sensor);

        copy.clearCommandOffers();
        copy.addCommandOffer(new StartOffer());
        copy.addCommandOffer(new StartOffer());

        assertEquals(1, sensor.getCommandOffers().size());
        assertEquals(2, copy.getCommandOffers().size());
    }
}
