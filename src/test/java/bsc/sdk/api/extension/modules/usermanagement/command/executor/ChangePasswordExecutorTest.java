package bsc.sdk.api.extension.modules.usermanagement.command.executor;

import static org.junit.Assert.assertEquals;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.EnvironmentBuilder;

import org.junit.Test;

public class ChangePasswordExecutorTest {

    @Test
    public void belongsToUserManagement() {
        ChangePasswordExecutor executor = new ChangePasswordExecutor(new EnvironmentBuilder().buildProduct());
        assertEquals(Enumerations.EXTENSION_ID.USERMANAGEMENT.getId(), executor.getExtensionID());
    }
}
