package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UuidTest {

    /** LocalDeviceClient announces this UUID and searchByUuid looks for it, both from the vid. */
    @Test
    public void theUuidOfAVidIsItsMd5InUuidGroupsWithLeadingZerosKept() {
        // MD5("vid-4711") = f664a5d3185504f8fa01a3bce4e727df
        assertEquals("f664a5d3-1855-04f8-fa01-a3bce4e727df", AbstractUpnpClient.toUuid("vid-4711"));
        assertNull(AbstractUpnpClient.toUuid(null));
    }
}
