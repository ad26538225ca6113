package bsc.sdk.api.extension.modules.userconfig.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.userconfig.model.container.UserConfigContainer;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Accepts UserConfigContainer objects for the USERCONFIG extension.
 */
public class UserConfigContainerHandler extends AObjectHandler {


    /**
     * The default executor answers every supported object with OkResult and does nothing else. It
     * is replaceable, and the swap reaches only handlers constructed after setExecutor.
     */
    private static IHandleExecutor executor = new IHandleExecutor() {

        @Override
        public Result doHandle(TransceiverIdentifier identifier, IApiObject object) {

            return new OkResult();
        }
    };

    public UserConfigContainerHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.USERCONFIG, environment, executor);
    }

    public static IHandleExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IHandleExecutor executor) {
        UserConfigContainerHandler.executor = executor;
    }

    /**
     * Only UserConfigContainer instances are routed to this handler; everything else is rejected
     * before the executor runs.
     */
    @Override
    public boolean isSupported(IApiObject object) {
        return object instanceof UserConfigContainer;
    }

}
