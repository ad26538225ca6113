package bsc.sdk.api.transceiver.manager;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.Set;

public class TransceiverIdentifier extends AIdentifier<ITransceiver> {

    /**
     * Index of the URI path part that holds the transceiver ID. It is neither final nor private,
     * so changing it affects every identifier constructed afterwards.
     */
    public static int TRANSCEIVER_ID_PART = 0;
    final private String transceiverID;

    public TransceiverIdentifier(final URI uri) throws URISyntaxException {
        super(uri);
        // generateURI fills this path part with the URL-encoded transceiver ID.
        this.transceiverID = this.getPathPart(TRANSCEIVER_ID_PART);
    }

    public static TransceiverIdentifier createIdentifierInstance(String transceiverID, Environment environment) throws URISyntaxException {
        // generateURI returns null when any ID is missing or the URI cannot be built, and that
        // null is passed straight to the constructor.
        return new TransceiverIdentifier(TransceiverIdentifier.generateURI(transceiverID, environment));
    }

    public static URI generateURI(String transceiverID, String applicationID, String hostID) {
        if (transceiverID != null
                && applicationID != null
                && hostID != null) {
            try {
                return new URI(
                        ITransceiver.class.getSimpleName()
                        + "://"
                        + applicationID
                        + "@"
                        + hostID
                        + "/"
                        + URLEncoder.encode(transceiverID, "UTF-8"));
            } catch (URISyntaxException | UnsupportedEncodingException e) {
                // The exception is printed and swallowed, and control falls through to return
                // null.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean deleteObject() {
        // The transceiver manager's result is returned unchanged.
        return this.environment.getTransceiverManager().removeObject(this);
    }

    /**
     * Returns 0 when no controller is registered for this identifier, e.g. after its disconnect.
     */
    public long getAverageLatency() {
        TransceiverController controller = this.getControllerInstance();
        return (controller != null ? controller.getAverageLatency() : 0);
    }

    /**
     * The controller is looked up in the manager on every call and never cached here, so every
     * getter below reflects the current registration.
     */
    public TransceiverController getControllerInstance() {
        return this.environment.getTransceiverManager().getTransceiverControllerInstance(this);
    }

    public double getIncomingThroughputPerSecond() {
        TransceiverController controller = this.getControllerInstance();
        // Returns 0 when no controller is registered.
        return (controller != null ? controller.getThroughputIn() : 0);
    }

    public double getOutgoingThroughputPerSecond() {
        TransceiverController controller = this.getControllerInstance();
        return (controller != null ? controller.getThroughputOut() : 0);
    }

    public InetSocketAddress getRemoteAddress() {
        TransceiverController controller = this.getControllerInstance();
        // Returns null when no controller is registered.
        return (controller != null ? controller.getRemoteAddress() : null);
    }

    public SessionIdentifier getSessionIdentifier() {
        ATransceiverController controller = this.getControllerInstance();
        if (controller != null) {
            // Returns whatever session ID the controller currently holds, which may itself be
            // null.
            return controller.getCurrentSessionID();
        }
        return null;
    }

    public Set<String> getSubscriptionList() {
        return this.environment.getExtensionManager().getSubscriptionList(this);
    }

    public String getTransceiverID() {
        return this.transceiverID;
    }

    public UserCredentialIdentifier getUserCredentialIdentifier() {
        // Resolves in two steps, controller to session and session to credential, and returns null
        // if either step yields nothing.
        SessionIdentifier sessionIdentifier = this.getSessionIdentifier();
        return (sessionIdentifier != null ? sessionIdentifier.getUserCredentialIdentifier() : null);
    }

    public boolean isSubscribedFor(Enumerations.EXTENSION_ID extensionID) {
        // This is the enum overload; the String overload below does the same lookup with a raw
        // extension ID.
        return this.environment.getExtensionManager().isSubscribedFor(this, extensionID);
    }

    @Override
    public boolean saveObject() {
        return this.environment.getTransceiverManager().save(this);
    }

    public FutureTransmission sendCommand(Command command) {
        ATransceiverController controller = this.getControllerInstance();
        // A missing controller and a null command both yield null rather than an exception, so
        // callers must null-check the returned FutureTransmission.
        if (controller != null && command != null) {
            return controller.sendCommand(command);
        }
        return null;
    }

    public FutureTransmission sendObject(IApiObject object) {
        // The object is null-checked before the controller lookup, so a null object never touches
        // the manager.
        if (object != null) {
            ATransceiverController controller = this.getControllerInstance();
            if (controller != null) {
                return controller.sendObject(object);
            }
        }
        return null;
    }

    public static TransceiverIdentifier createIdentifierInstance(ITransceiver transceiver, Environment environment) throws URISyntaxException {
        // A null transceiver raises a NullPointerException; otherwise the URI is built from the
        // transceiver's own ID.
        return new TransceiverIdentifier(TransceiverIdentifier.generateURI(Objects.requireNonNull(transceiver, "userCredential must not be null!").getTransceiverID(), environment));
    }

    @Override
    public ITransceiver getObjectInstance() {
        return this.environment.getTransceiverManager().getObjectInstance(this);
    }

    public boolean isSubscribedFor(String extensionID) {
        return this.environment.getExtensionManager().isSubscribedFor(this, extensionID);
    }

    public static URI generateURI(String transceiverID, Environment environment) {
        // A null environment raises a NullPointerException. Otherwise its application ID and host
        // ID fill the user-info and host parts of the URI.
        return TransceiverIdentifier.generateURI(transceiverID,
                Objects.requireNonNull(environment, "enviromentSettings must not be null!").getApplicationId(),
                environment.getHostID());
    }

    @Override
    public boolean updateObject(ITransceiver object) {
        // Always reports false; the object passed in is not used.
        return false;
    }
}
