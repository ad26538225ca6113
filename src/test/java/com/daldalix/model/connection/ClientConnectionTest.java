package com.daldalix.model.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import com.daldalix.model.AppModel;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ShutdownService_;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.clientsdk.db.AppDbManager;
import com.daldalix.model.clientsdk.db.DaoMaster;
import com.daldalix.model.clientsdk.db.DbManager;
import com.daldalix.model.clientsdk.db.ReactiveTimerEntity;
import com.daldalix.model.clientsdk.db.ReactiveTimerEntityDao;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.timer.ReactiveTimerImpl;
import com.daldalix.model.timer.TimerConfiguration;
import com.daldalix.support.CollectionUtils;

import com.sun.net.httpserver.HttpServer;

import homecontroller.DiscoveryRegistry;
import homecontroller.HomeController;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app model started as the app starts it: a new profile's client finds the controller through
 * the discovery registry, logs in over the SDK, and the model's repositories fill from what the
 * controller sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientConnectionTest {
    private static final String VID = "357042061363884";
    private HomeController controller;
    private HttpServer registry;
    private AppModel model;
    private BscClient client;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);

        model = DefaultAppModel.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Saves a profile for the controller's VID as the connect screen does; its client connects at once. */
    private BscClient profile(String password) throws Exception {
        return model.getRoomController().getOrCreateProfile(VID, "Admin", password, false).getClient();
    }

    private void logIn() throws Exception {
        // As the login screen does: the typed password, which the profile keeps as its hash.
        client = model.getRoomController().getOrCreateProfile(VID, "Admin", "admin", false).getClient();
        assertTrue("not logged in", ModelTestSupport.await(
                () -> CollectionUtils.unwrap(client.observeClientState()) == BscClient.ClientState.AUTHORIZED, 60000));
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }

    /** The state of the ceiling light's switch as the controller holds it. */
    private Object controllerLight() {
        try {
            ADevice light = (ADevice) DeviceIdentifier.createIdentifierInstance("1", controller.getHome().getEnvironment()).getObjectInstance();
            return ((OnSensor) light.getSensorByID("1")).getState();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void repositoriesFillAndASwitchMadeThroughTheModelReachesTheController() throws Exception {
        logIn();
        UriFactory uris = client.getUriFactory();
        assertTrue("no devices", ModelTestSupport.await(() -> client.getDeviceManager().getDeviceByUri(uris.deviceUri("8")) != null, 20000));
        // The repository's map is filled on the client's thread: read again until this thread sees it.
        assertTrue("no ceiling light", ModelTestSupport.await(() -> client.getDeviceManager().getDeviceByUri(uris.deviceUri("1")) != null, 20000));
        assertEquals("1", client.getDeviceManager().getDeviceByUri(uris.deviceUri("1")).getDeviceID());
        assertTrue("no rooms", ModelTestSupport.await(() -> client.getDeviceManager().getGroup(uris.groupUri(102)) != null, 20000));
        assertTrue("no rules", ModelTestSupport.await(() -> !CollectionUtils.unwrap(client.getConnectionRepository().getConnectionsWithDetails()).isEmpty(), 20000));
        assertTrue("no timers", ModelTestSupport.await(() -> !CollectionUtils.unwrap(client.getDeviceManager().observeTimerUris()).isEmpty(), 20000));

        ReactiveStateSensor light = (ReactiveStateSensor) client.getDeviceManager().getSensor(uris.sensorUri("1", "1"));
        // The controller may be busy with the actor containers that the scenes create at login: the
        // command's own 5 s answer timeout is not what is checked here.
        light.setState(OnSensor.State.ON).onErrorComplete().subscribe();
        assertTrue("the controller's light is not on", ModelTestSupport.await(() -> controllerLight() == OnSensor.State.ON, 20000));
        // The new state comes back to the model's repository (which may hold a new sensor object for it).
        assertTrue("the new state did not come back", ModelTestSupport.await(() -> CollectionUtils.unwrap(
                ((ReactiveStateSensor) client.getDeviceManager().getSensor(uris.sensorUri("1", "1"))).getState()) == OnSensor.State.ON, 20000));
    }

    /** The stand-in's timer (Lights off at night) configured through the model; its row as a new start reads it. */
    private ReactiveTimerEntityDao configureTimer(TimerConfiguration configuration) throws Exception {
        logIn();
        URI uri = client.getUriFactory().deviceUri("20");
        assertTrue("no timer", ModelTestSupport.await(() -> client.getDeviceManager().getTimer(uri) != null, 20000));
        client.getDeviceManager().getTimer(uri).configure(configuration).blockingAwait();
        return new DaoMaster(DbManager.createDatabase(RuntimeEnvironment.getApplication()))
                .newSession(IdentityScopeType.None).getReactiveTimerDao();
    }

    private static ReactiveTimerEntity stored(ReactiveTimerEntityDao timers) {
        return timers.queryBuilder().where(ReactiveTimerEntityDao.Properties.DeviceId.eq("20")).unique();
    }

    @Test
    public void aTimersPeriodAndOffsetAreStoredUnderTheirOwnNames() throws Exception {
        ReactiveTimerEntityDao timers = configureTimer(
                new TimerConfiguration(Timer.TYPE.PERIODIC, 15, new ArrayList<>(), 79200000L, Timer.MODE.SUNSET, -30));
        ModelTestSupport.await(() -> Integer.valueOf(-30).equals(stored(timers).getOffset()), 10000);
        assertEquals(Integer.valueOf(15), stored(timers).getPeriod());
        assertEquals(Integer.valueOf(-30), stored(timers).getOffset());
    }

    @Test
    public void aTimersDateAndTimeAreRestoredAsConfigured() throws Exception {
        long time = 1767261600000L; // 1 January 2026, 10:00 GMT
        ReactiveTimerEntityDao timers = configureTimer(
                new TimerConfiguration(Timer.TYPE.ONCE, 0, new ArrayList<>(), time, Timer.MODE.NORMAL, 0));
        ModelTestSupport.await(() -> String.valueOf(time).equals(String.valueOf(stored(timers).getTime())), 10000);
        String owner = client.getUri().toString();
        // The next start: a new app model reads the timer from the database.
        ModelTestSupport.resetClientRegistry();
        ReactiveTimerImpl restored = new ReactiveTimerImpl(AppDbManager.getInstance(RuntimeEnvironment.getApplication()).listTimers(owner).get(0));
        assertEquals(time, restored.observeConfiguration().blockingFirst().getCalendar().getTimeInMillis());
    }

    @Test
    public void aTimersModeIsRestoredAsConfigured() throws Exception {
        ReactiveTimerEntityDao timers = configureTimer(
                new TimerConfiguration(Timer.TYPE.PERIODIC, 0, new ArrayList<>(), 79200000L, Timer.MODE.SUNSET, 0));
        ModelTestSupport.await(() -> "SUNSET".equals(stored(timers).getMode()), 10000);
        String owner = client.getUri().toString();
        // The next start: a new app model reads the timer from the database.
        ModelTestSupport.resetClientRegistry();
        ReactiveTimerImpl restored = new ReactiveTimerImpl(AppDbManager.getInstance(RuntimeEnvironment.getApplication()).listTimers(owner).get(0));
        assertEquals(Timer.MODE.SUNSET, restored.observeConfiguration().blockingFirst().getMode());
    }

    @Test
    public void theShutdownJobDropsTheConnectionOfAnAppThatIsNoLongerResumed() throws Exception {
        logIn();
        assertTrue(Robolectric.setupService(ShutdownService_.class).onStartJob(null));
        assertTrue(model.ensureCatalogue(false) == null);
        assertTrue(ModelTestSupport.await(
                () -> CollectionUtils.unwrap(client.observeClientState()) == BscClient.ClientState.DISCONNECTED, 20000));
        assertFalse(CollectionUtils.unwrap(client.observeConnected()));
    }
}
