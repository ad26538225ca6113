/*
 * Applies QoS configuration objects sent to the QoS extension. A shared static executor passes
 * each QoSConfiguration to the controller instance of the target transceiver and returns an OK
 * result. Any other object, or a transceiver without a controller instance, gets a FailResult with
 * UNSUPPORTED_OPERATION. isSupported accepts only QoSConfiguration, and the executor can be
 * replaced through its static setter.
 */
package bsc.sdk.api.extension.modules.qos.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.modules.qos.model.QoSConfiguration;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IHandleExecutor;
import bsc.sdk.api.handler.object.AObjectHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ObjectHandler extends AObjectHandler {
    /**
     * The constructor passes whatever executor this field holds at that moment to the base
     * handler. A replacement set through setExecutor reaches only handlers built afterwards.
     */
    private static IHandleExecutor executor = new IHandleExecutor() {
        @Override
        public Result doHandle(TransceiverIdentifier tId, IApiObject apiObject) {
            if (apiObject instanceof QoSConfiguration) {
                // With no controller instance there is nothing to apply the configuration to, so
                // this returns a failure instead of dereferencing null.
                if (tId.getControllerInstance() == null) {
                    return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
                }
                tId.getControllerInstance().setRemoteQoSConfiguration((QoSConfiguration) apiObject);
                return new OkResult();
            } else {
                return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
            }
        }
    };

    public ObjectHandler(Environment env) {
        super(Enumerations.EXTENSION_ID.QoS, env, executor);
    }

    public static IHandleExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IHandleExecutor executor) {
        ObjectHandler.executor = executor;
    }

    @Override
    public boolean isSupported(IApiObject apiObject) {
        return apiObject instanceof QoSConfiguration;
    }
}
