package com.daldalix.model.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.util.CommandUtils;

import java.net.URI;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Connection profiles as the welcome flow keeps them: the app model's registry over its client registry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileRegistryTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ModelTestSupport.installKeyStore();
        // No discovery registry runs here: look-ups find nothing on this machine.
        System.setProperty("discovery.api.url", "http://127.0.0.1:1/");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
    }

    /** The registry of a freshly started app. */
    private ProfileRegistry startApp() throws Exception {
        ModelTestSupport.resetClientRegistry();
        return DefaultAppModel.getInstance(context).getRoomController();
    }

    private static boolean stored(URI uri) {
        for (ClientConfig config : ClientManager.getConnectionHandler().listAll()) {
            if (uri.toString().equals(config.getUri())) return true;
        }
        return false;
    }

    @Test
    public void profilesAreSavedListedAfterRestartAndDeleted() throws Exception {
        ProfileRegistry registry = startApp();
        ConnectionManager profile = registry.createProfile("4711", "Admin", "admin", false);
        URI uri = UriFactory.encodeKey("4711", "Admin");
        assertEquals(uri, profile.getUri());
        assertTrue(registry.profilesObservable().blockingFirst().contains(profile));
        assertTrue(stored(uri));

        // The next start reads the profile and its (hashed) password back from the device.
        ProfileRegistry restarted = startApp();
        assertTrue(restarted.hasProfileFor("4711", "Admin"));
        assertEquals(1, restarted.profilesObservable().blockingFirst().size());
        ClientConfig config = ClientManager.getConnectionHandler().listAll().get(0);
        assertEquals(CommandUtils.sha256Hex("admin"), ClientManager.getConnectionHandler().getCache().getLabel(config));
        assertThrows(ClientStateException.class, () -> restarted.createProfile("4711", "Admin", "other", false));

        restarted.removeProfile(uri);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(restarted.hasProfile(uri));
        assertTrue(restarted.profilesObservable().blockingFirst().isEmpty());
        assertFalse(stored(uri));
    }
}
