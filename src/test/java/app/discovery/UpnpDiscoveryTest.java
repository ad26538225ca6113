package app.discovery;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.details.impl.SmartNodeDetailsImpl;
import app.discovery.model.AccessPointInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Announces and finds a controller on this machine only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpnpDiscoveryTest {

    @Test
    public void aControllerAnnouncedByLocalDeviceClientIsFoundWithItsDetails() throws Exception {
        AccessPointInfo announced = new SmartNodeDetailsImpl("vid-4711", "127.0.0.1:10150", "Hall",
                ProductType.ESI_100, Manufacturer.TELNEVEX, "2.18.0", "TCM ID");
        BlockingQueue<AccessPointInfo> found = new LinkedBlockingQueue<>();
        LocalDeviceClient controller = new LocalDeviceClient(announced);
        UpnpDiscovery discovery = new UpnpDiscovery(new DeviceListener() {
            @Override
            public void deviceFound(AccessPointInfo info) {
                found.add(info);
            }

            @Override
            public void deviceDisappeared(AccessPointInfo info) {
            }

            @Override
            public void deviceUpdated(AccessPointInfo info) {
            }
        });
        try {
            discovery.discover(Manufacturer.TELNEVEX);
            AccessPointInfo info = next(found, "vid-4711");
            assertEquals(announced, info);
        } finally {
            discovery.stopDiscovery();
            controller.stopUpnp();
        }
    }

    @Test
    public void anUpdateWithinTheQuietPeriodDeliversTheNewerDetails() throws Exception {
        AccessPointInfo first = new SmartNodeDetailsImpl("vid-4712", "127.0.0.1:10150", "Hall",
                ProductType.ESI_100, Manufacturer.TELNEVEX, "2.18.0", "TCM ID");
        AccessPointInfo newer = new SmartNodeDetailsImpl("vid-4712", "127.0.0.1:10151", "Hall",
                ProductType.ESI_100, Manufacturer.TELNEVEX, "2.18.0", "TCM ID");
        BlockingQueue<AccessPointInfo> updated = new LinkedBlockingQueue<>();
        UpnpDiscovery discovery = new UpnpDiscovery(new DeviceListener() {
            @Override
            public void deviceFound(AccessPointInfo info) {
            }

            @Override
            public void deviceDisappeared(AccessPointInfo info) {
            }

            @Override
            public void deviceUpdated(AccessPointInfo info) {
                updated.add(info);
            }
        });
        try {
            discovery.scheduleUpdate(first);
            discovery.scheduleUpdate(newer);
            AccessPointInfo info = next(updated, "vid-4712");
            assertEquals(newer, info);
        } finally {
            discovery.stopDiscovery();
        }
    }

    /** The next delivered details of the given access point, or null after 30 s without one. */
    private static AccessPointInfo next(BlockingQueue<AccessPointInfo> delivered, String vid) throws InterruptedException {
        AccessPointInfo info = delivered.poll(30, TimeUnit.SECONDS);
        while (info != null && !vid.equals(info.getVid())) {
            info = delivered.poll(30, TimeUnit.SECONDS);
        }
        return info;
    }
}
