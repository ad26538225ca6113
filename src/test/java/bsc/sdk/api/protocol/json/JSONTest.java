package bsc.sdk.api.protocol.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.transport.TransmissionObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The SDK's JSON protocol, as transceivers write and read their transmissions with it. */
public class JSONTest {

    @Test
    public void aFieldWithAnEnumOutsideTheApiIsLeftOutAndTheRestIsWritten() throws Exception {
        JSON json = new JSON();
        byte[] written = json.writeObject(new TransmissionObject("t-1", new StateCommand("dev-1", "sen-1", TimeUnit.SECONDS)));
        StateCommand read = (StateCommand) json.readObject(written).getObject();
        assertEquals("dev-1", read.getDeviceID());
        assertNull(read.getNewState());
    }
}
