package bsc.sdk.tools;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Tools2's object creation, which picks its platform from the running VM when the class loads. */
public class Tools2Test {
    @Test
    public void anObjectIsCreatedOnThisJavaVm() {
        // This VM's vendor is its builder (e.g. Debian), not Oracle.
        assertNotNull(Tools2.getInstance(Tools2Test.class));
    }
}
