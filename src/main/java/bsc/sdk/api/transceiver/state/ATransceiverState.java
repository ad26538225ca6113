/*
 * Shared base for transceiver states. The constructor takes the identifier and environment from a
 * StateConfiguration and resolves the matching controller once. Subclasses publish notifications
 * on the application's object bus and use the checkResult overloads to turn a FailResult reply
 * into a RemoteException, or to check and unwrap a reply's type.
 */
package bsc.sdk.api.transceiver.state;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.RemoteException;
import bsc.sdk.api.notification.INotification;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public abstract class ATransceiverState implements ITransceiverState {

    final public static int LEVEL_0 = 0;
    final public static int LEVEL_1 = 1;
    final public static int LEVEL_2 = 2;
    final public static int LEVEL_3 = 3;
    final public static int LEVEL_4 = 4;
    final public static int LEVEL_5 = 5;

    protected TransceiverIdentifier identifier;
    protected Environment environment;
    protected TransceiverController controller;

    public ATransceiverState(StateConfiguration stateConfiguration) {
        this.identifier = stateConfiguration.getTransceiverIdentifier();
        this.environment = stateConfiguration.getEnvironment();
        // The controller is resolved once at construction and may be null if none is registered
        // yet. The environment must be non-null here, even though fireNotification tolerates a
        // null one.
        this.controller = this.environment.getTransceiverManager().getTransceiverControllerInstance(this.identifier);
    }

    protected void checkResult(Result result) throws TransceiverException {
        // Any value that is not a FailResult, including null, passes without effect.
        if (result instanceof FailResult) {
            FailResult failResult = (FailResult) result;
            throw new RemoteException(failResult);
        }
    }

    protected void fireNotification(INotification protocolNotification) {
        Environment environment = this.environment;
        if (environment != null) {
            // Notifications are skipped silently when no environment is set.
            environment.getApplication().publishObject(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION, protocolNotification);
        }
    }

    protected Environment getEnvironment() {
        return this.environment;
    }

    protected String getNewTransmissionId() {
        return this.getEnvironment().getTransmissionManager().getUniqueTransmissionId();
    }

    /**
     * Same check as the Result overload; Java picks the overload from the argument's static type.
     */
    protected void checkResult(Object result) throws TransceiverException {
        if (result instanceof FailResult) {
            FailResult failResult = (FailResult) result;
            throw new RemoteException(failResult);
        }
    }

    protected void checkResult(TransmissionObject transmissionObject) throws TransceiverException {
        // The transmission object must be non-null; only its payload is inspected.
        checkResult(transmissionObject.getObject());
    }

    protected <T> T checkResult(Object result, Class<?> matchingClass) throws TransceiverException {
        if (result instanceof FailResult) {
            FailResult failResult = (FailResult) result;
            throw new RemoteException(failResult);
        } else if (result instanceof ObjectResult) {
            // unwrap and check the inner object instead
            result = ((ObjectResult) result).getObject();
        }

        // The result, and any object wrapped in it, must be non-null, because getClass is called
        // on it.
        if (!matchingClass.isAssignableFrom(result.getClass())) {
            throw new TransceiverException(Enumerations.ErrorType.UNEXPECTED_RESULT, "Unexpected result from client");
        }

        // The cast is unchecked and T is not tied to matchingClass, so a mismatched T only shows
        // up as a ClassCastException where the caller assigns the result.
        return (T) result;
    }

    protected <T> T checkResult(TransmissionObject transmissionObject, Class<?> matchingClass) throws TransceiverException {
        return checkResult(transmissionObject.getObject(), matchingClass);
    }
}
