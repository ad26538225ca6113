/*
 * Receives API objects for the metainfo extension and hands them to a static, replaceable executor
 * that is passed to the AObjectHandler base. The default executor republishes each
 * MetaInformationContainer on the application's object bus under the RECEIVED_OBJECT tag.
 * isSupported accepts that same type.
 */
package bsc.sdk.api.extension.modules.metainfo.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.metainfo.model.container.MetaInformationContainer;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * handler for MetaInformationContainer
 */
public class MetaInfoContainerHandler extends AObjectHandler {

    /**
     * Static, so setExecutor affects only handlers constructed afterwards; a handler already built
     * keeps the reference it passed to the base constructor.
     */
    private static IHandleExecutor executor = new IHandleExecutor() {
        @Override
        public Result doHandle(TransceiverIdentifier source, IApiObject object) {

            if (object instanceof MetaInformationContainer)
                source.getEnvironment().getApplication().publishObject(
                        Enumerations.OBJECT_BUS_TAGS.RECEIVED_OBJECT, object);
            // OK is returned even when the object is not a container and nothing was published.
            return new OkResult();
        }
    };

    public MetaInfoContainerHandler(Environment environment) {
        super(Enumerations.EXTENSION_ID.METAINFO, environment, executor);
    }

    public static IHandleExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IHandleExecutor executor) {
        MetaInfoContainerHandler.executor = executor;
    }

    @Override
    public boolean isSupported(IApiObject object) {
        return object instanceof MetaInformationContainer;
    }
}
