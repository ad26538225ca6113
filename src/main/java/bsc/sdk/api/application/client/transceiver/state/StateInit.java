/*
 * First client state: it opens the conversation and chooses between resuming a stored session and
 * full authentication. The first execute sends a ConnectionRequest, carrying the stored session ID
 * if there is one, and starts the channel handler. The next execute reads the server's answer.
 * With a stored session ID, it restores settings and extension subscriptions from the session and
 * goes straight to WORK. Otherwise it sends the client's Caps and passes the session and the
 * server's meta information to AUTH. A TransceiverException at either stage switches to ERROR.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.api.basic.AMetaInformation;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.api.transport.model.Settings;
import bsc.api.transport.result.ObjectResult;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.notification.objects.AddMetaData;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.state.AStateInit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

public class StateInit extends AStateInit {
    private ISession session;
    /**
     * The constructor sets CONTACTING_SERVER, and DONE is never assigned afterwards, because both
     * paths out of the second stage return a new state.
     */
    private Stage currentStage = Stage.DONE;

    public StateInit(StateConfiguration configuration) {
        super(configuration);
        session = configuration.getSession();
        currentStage = Stage.CONTACTING_SERVER;
    }

    @Override
    public ITransceiverState disconnect(boolean immevitate) {
        // Every disconnect goes to DISCONNECT, which notifies the server, and the flag is ignored.
        return (StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, identifier, environment)));
    }

    @Override
    public ITransceiverState error(TransceiverException throwable) {
        StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, identifier, environment);
        configuration.setThrowable(throwable);
        return (StateFactory.getDefaultFactory().createState(configuration));
    }

    @Override
    public ITransceiverState execute() {
        try {
            switch (currentStage) {
                case CONTACTING_SERVER: {
                    ConnectionRequest connectionRequest = new ConnectionRequest();
                    // Listeners are notified with the request before the session ID is set and
                    // before it is written, so they can attach meta data to it.
                    fireNotification(new AddMetaData(connectionRequest));

                    if (session != null && session.getSessionID() != null) {
                        connectionRequest.setSessionID(session.getSessionID());
                    }

                    TransmissionObject transmissionObject = new TransmissionObject(getNewTransmissionId(), connectionRequest);

                    controller.write(transmissionObject, false, ChannelWorker.WriteMode.JSON_PROTOCOL);

                    currentStage = Stage.CHECKING_FOR_SESSION;

                    // The channel handler is started only after the request has been handed to
                    // write and the stage has moved on.
                    identifier.getObjectInstance().getChannelHandler().start();
                }
                // The break leads to return this, so the server's answer is read on the next
                // execute.
                break;

                case CHECKING_FOR_SESSION: {
                    TransmissionObject res = controller.nextIncomingTransmission();

                    AMetaInformation metaInformationObject = null;
                    // Only a Caps or ObjectResult reply is checked and cast as Caps; for any other
                    // object, metaInformationObject stays null.
                    if (res.getObject() instanceof Caps || res.getObject() instanceof ObjectResult) {
                        metaInformationObject = (Caps) checkResult(res, Caps.class);
                    }

                    // The choice between resuming and authenticating rests only on the locally
                    // stored session ID, not on anything in the server's reply.
                    if (session != null && session.getSessionID() != null) {
                        // Settings are rebuilt from the values StateAuth stored in the session, so
                        // the same extensions are subscribed as in that handshake.
                        Settings settings = new Settings(session.getProtocolType(), session.getCompressionType(), session.getEncryptionType(), session.getApiVersion(), session.getApiExtensions());

                        environment.getExtensionManager().subscribeForInternalExtensions(identifier);
                        environment.getExtensionManager().subscribe(settings.getApiExtensions(), identifier);
                        SessionIdentifier sessionIdentifier = environment.getSessionManager().getIdentifierInstance(session);
                        controller.initialize(sessionIdentifier);
                        // The last-used timestamp is refreshed and written back through the
                        // identifier before READY is fired.
                        session.setLastUsedTimestamp(System.currentTimeMillis());
                        sessionIdentifier.updateObject(session);
                        environment.getExtensionManager().subscribe(settings.getApiExtensions(), identifier);
                        controller.fireStateChanged(ITransceiver.TransceiverState.READY);

                        return (StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.WORK, identifier, environment)));
                    } else {
                        // Without a stored session, the client offers its capabilities, and
                        // listeners can add meta data before they are written.
                        Caps caps = getCaps();

                        fireNotification(new AddMetaData(caps));

                        TransmissionObject transmissionObject = new TransmissionObject(getNewTransmissionId(), caps);
                        controller.write(transmissionObject, ChannelWorker.WriteMode.JSON_PROTOCOL);

                        StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.AUTH, identifier, environment);
                        configuration.setSession(session);
                        // The server's meta information is passed on to AUTH together with the
                        // session, whose credential ID AUTH uses to find the user.
                        configuration.setMetaInformations(metaInformationObject.getAllMetaInformations());

                        return (StateFactory.getDefaultFactory().createState(configuration));
                    }
                }
            }
        } catch (TransceiverException ex) {
            return (error(ex));
        }
        return this;
    }

    @Override
    public int getLevel() {
        return LEVEL_0;
    }

    private enum Stage {
        CONTACTING_SERVER,
        CHECKING_FOR_SESSION,
        DONE
    }
}
