package app.text;

import static org.junit.Assert.assertEquals;

import app.device.channels.ProfileFactory;
import app.device.channels.ProfileLoader;
import app.link.config.DeviceConfig;
import app.link.config.LinkFunction;

import org.junit.Test;

/** A link function tells in each language where it takes effect, and keeps it in its profile file. */
public class FunctionEffectTest {

    @Test
    public void aFunctionsEffectIsReadBackInEachLanguage() {
        DeviceConfig profile = ProfileFactory.createProfile();

        LinkFunction read = ProfileLoader.loadProfileFromJson(ProfileLoader.readProfileJson(profile)).getFunctions()[0];

        assertEquals("Takes effect on FMS function also.", read.getDescription().get(Language.EN.name()));
        assertEquals("Wirkt auch in FMS Funktion.", read.getDescription().get(Language.DE.name()));
    }
}
