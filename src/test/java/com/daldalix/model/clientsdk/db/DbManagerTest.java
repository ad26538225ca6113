package com.daldalix.model.clientsdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.device.base.GroupInfo;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.device.base.ReferencedDevice;
import com.daldalix.model.timer.TimerData;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {
    private static final String CLIENT = "vid%3Auser";
    private static final String DEVICE = CLIENT + ";dev1";

    private static DbManager open() {
        DbManager db = new DbManager();
        db.context = RuntimeEnvironment.getApplication();
        db.initDaos();
        return db;
    }

    @Test
    public void reactiveEntitiesAndMessagesAreStoredAndReadBackAfterReopening() {
        DbManager db = open();
        db.createDeviceRecord(DEVICE, CLIENT, "dev1", "Switch", "Lamp");
        db.createActorContainerRecord(CLIENT + ";dev2", CLIENT, "dev2", "ActorContainer", "Blinds", null);
        db.createGroupRecord(CLIENT + ";7", CLIENT, 7, "Kitchen");
        db.createTimerData(CLIENT + ";dev3", CLIENT, "Morning", "dev3");
        db.createConditionCollectionRecord(CLIENT + ";c1", CLIENT, "Rule");
        Connection meta = new Connection();
        meta.addMetaInformation("ALEXA->ACTIVE", "true");
        db.setMetaInformation(DEVICE, meta);
        db.createMessage("m1", CLIENT, "topic", "payload", UserMessageContainer.MESSAGE_TYPES.ALERT, 1000L, false);

        DbManager reopened = open();
        List<ReferenceHolder> devices = reopened.listDevices(CLIENT);
        assertEquals(1, devices.size());
        assertEquals(DEVICE, devices.get(0).getKey());
        assertEquals("Lamp", devices.get(0).getName());
        assertEquals("Lamp", reopened.findDevicesByUris(Collections.singletonList(DEVICE)).get(0).getName());

        List<ReferencedDevice> containers = reopened.listActorContainers(CLIENT);
        assertEquals(1, containers.size());
        assertEquals("dev2", containers.get(0).getReferenceName());

        GroupInfo group = reopened.findGroupById("7");
        assertEquals("Kitchen", group.getName());
        assertEquals(CLIENT + ";7", group.getKey());
        assertEquals(1, reopened.listGroups(CLIENT).size());

        List<TimerData> timers = reopened.listTimers(CLIENT);
        assertEquals(1, timers.size());
        assertEquals(CLIENT + ";dev3", timers.get(0).getKey());

        List<ConditionCollectionEntity> collections = reopened.getConditionCollections(CLIENT);
        assertEquals(1, collections.size());
        assertEquals("Rule", collections.get(0).getName());

        assertEquals("true", reopened.getMetaInformation(DEVICE).getAllMetaInformations().get("ALEXA->ACTIVE"));

        List<UserMessageEntity> messages = reopened.listMessages(CLIENT);
        assertEquals(1, messages.size());
        assertEquals("payload", messages.get(0).getPayload());
        assertEquals(1000L, messages.get(0).getTimestamp());
    }

    @Test
    public void aTimersPeriodIsSavedWhenSet() {
        open().createTimerData(CLIENT + ";dev3", CLIENT, "Morning", "dev3").setPeriod(15);

        assertEquals(Integer.valueOf(15), open().listTimers(CLIENT).get(0).getPeriod());
    }

    @Test
    public void clientConfigKeepsItsUriSessionKeyAndAddressAndCloseRemovesIt() {
        DbManager db = open();
        ClientConfig config = db.createClientConfig(CLIENT, "vid", "user");
        config.setAddress("localhost:2021");
        config.setDiscoveryToken("token");

        ClientConfig stored = open().findAccountById(CLIENT);
        assertEquals(CLIENT, stored.getUri());
        assertEquals("vid", stored.getSessionKey());
        assertEquals("user", stored.getUser());
        assertEquals("localhost:2021", stored.getAddress());
        assertEquals("token", stored.getDiscoveryToken());

        stored.close();
        assertTrue(open().listAll().isEmpty());
    }
}
