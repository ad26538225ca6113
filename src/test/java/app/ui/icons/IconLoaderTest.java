package app.ui.icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.details.impl.SmartNodeDetailsImpl;

import java.io.InputStream;

import org.jupnp.model.meta.Icon;
import org.junit.Test;

/** The icon that a controller announces on the LAN comes from IconLoader, by its maker. */
public class IconLoaderTest {

    @Test
    public void aControllerAnnouncesItsMakersIconAndAnyOtherMakerTheGenericOne() throws Exception {
        Icon fabrikam = new SmartNodeDetailsImpl("vid-1", "127.0.0.1:10150", "Hall", ProductType.ESI_100,
                Manufacturer.TELNEVEX, "2.18.0", "TCM ID").getIcon();
        Icon contoso = new SmartNodeDetailsImpl("vid-2", "127.0.0.1:10151", "Cellar", ProductType.ESI_100,
                Manufacturer.AFRISO, "2.18.0", "TCM ID").getIcon();

        assertArrayEquals(resource("telnevex.png"), fabrikam.getData());
        assertArrayEquals(resource("bsc.png"), contoso.getData());
        assertEquals("image/png", fabrikam.getMimeType().toString());
    }

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = IconLoaderTest.class.getResourceAsStream("/de/bscgmbh/sn/base/icons/" + name)) {
            return in.readAllBytes();
        }
    }
}
