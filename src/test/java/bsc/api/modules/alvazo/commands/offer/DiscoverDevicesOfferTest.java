package bsc.api.modules.alvazo.commands.offer;

import static org.junit.Assert.assertTrue;

import bsc.api.modules.alvazo.commands.DiscoverDevicesCommand;
import com.daldalix.model.util.CommandUtils;

import java.util.Collections;

import org.junit.Test;

public class DiscoverDevicesOfferTest {

    @Test
    public void offersTheDiscoverDevicesCommand() {
        assertTrue(CommandUtils.hasCommand(Collections.singletonList(new DiscoverDevicesOffer()), DiscoverDevicesCommand.class.getName()));
    }
}
