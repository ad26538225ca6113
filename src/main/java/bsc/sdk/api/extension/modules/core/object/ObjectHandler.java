/*
 * Routes incoming core API objects received over a transceiver connection: isSupported accepts
 * identifiable objects, pings, progress statuses and object containers, and the shared static
 * executor handles them. Progress statuses go to the environment's transmission manager,
 * identifiable objects and containers are published on the application object bus as received
 * objects, and pings fall through with no action; every case answers with an OkResult.
 */
package bsc.sdk.api.extension.modules.core.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.transport.model.Ping;
import bsc.api.transport.model.ProgressStatus;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ObjectHandler extends AObjectHandler {

    /**
     * Shared by every instance; the constructor passes the value current at that moment to the
     * superclass, so a replacement set through setExecutor should be installed before handlers are
     * built.
     */
    private static IHandleExecutor executor = new IHandleExecutor() {

        @Override
        public Result doHandle(TransceiverIdentifier connection, IApiObject object) {
            if (object instanceof ProgressStatus) {

                connection.getEnvironment().getTransmissionManager().attachProgressStatus((ProgressStatus) object);

            } else if (object instanceof IIdentifiableApiObject
                    || object instanceof ObjectContainer) {

                connection.getEnvironment().getApplication().publishObject(
                        Enumerations.OBJECT_BUS_TAGS.RECEIVED_OBJECT,
                        object);
            }

            return new OkResult();
        }
    };

    public static IHandleExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IHandleExecutor executor) {
        ObjectHandler.executor = executor;
    }

    public ObjectHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.CORE, environment, executor);
    }

    @Override
    public boolean isSupported(IApiObject object) {

        return object instanceof IIdentifiableApiObject
                || object instanceof Ping
                || object instanceof ProgressStatus
                || object instanceof ObjectContainer;
    }

}
