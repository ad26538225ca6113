/*
 * First client state, run over two execute calls. The first sends a ConnectionRequest with the
 * profile's VID and any known session ID, then starts the channel handler. The second reads the
 * server's reply. If a session ID was already known, the transceiver is initialized with it and
 * control passes straight to the work state. Otherwise the client writes its own caps and hands
 * the session and the server's meta information to the auth state. Transport failures in either
 * call go to the error state.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.api.basic.AMetaInformation;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.api.transport.result.ObjectResult;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.api.AddMetaInformations;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ChannelWorker;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateInit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

/**
 * Contacts the server and either resumes an existing session or
 * exchanges caps and switches to authentication.
 *
 */
public class StateInit extends AStateInit {

    /**
     * DONE holds only until the constructor sets CONTACTING_SERVER; execute moves it to
     * CHECKING_FOR_SESSION and never back.
     */
    private Stage currentStage = Stage.DONE;
    /**
     * May be null or lack an ID; either case means a new session has to be set up through the auth
     * state.
     */
    private ISession session;

    public StateInit(StateConfiguration inConfiguration) {
        super(inConfiguration);
        this.session = inConfiguration.getSession();
        currentStage = Stage.CONTACTING_SERVER;
    }


    @Override
    public int getLevel() {
        // Lowest level constant, matching its place as the first state.
        return LEVEL_0;
    }


    /**
     * Switches to the disconnect state.
     */
    @Override
    public ITransceiverState disconnect(boolean inTerminate) {
        // The terminate flag is ignored here; init always moves to disconnect.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, connector));
    }


    /**
     * Marks state as failed.
     */
    @Override
    public ITransceiverState error(TransceiverException inException) {

        StateConfiguration tmpConfiguration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, connector);
        // StateError reads this exception from the configuration in its constructor.
        tmpConfiguration.setThrowable(inException);
        return StateFactory.getDefaultFactory().createState(tmpConfiguration);
    }


    /**
     * Executes the state.
     */
    @Override
    public ITransceiverState execute() {
        Caps tmpCaps = null;
        try {
            // Reported with the stage name on every call, before any I/O.
            connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.INIT, currentStage.name());

            switch (currentStage) {
                case CONTACTING_SERVER:

                    ConnectionRequest tmpConReq = new ConnectionRequest();
                    // The VID is optional and is added as meta information with the M2M and VID
                    // labels only when the profile has one.
                    String tmpVid = connector.getConnectionProfile().getVid();
                    if (tmpVid != null) {
                        tmpConReq.addMetaInformation("M2M", "VID", tmpVid);
                    }

                    // A known session ID is sent along and decides in the next stage whether auth
                    // is skipped.
                    if (session != null && session.getSessionID() != null) {
                        tmpConReq.setSessionID(session.getSessionID());
                    }

                    // send owner meta data and check session
                    connector.getTransceiver().write(new TransmissionObject(getNewTransmissionId(), tmpConReq), false, ChannelWorker.WriteMode.JSON_PROTOCOL);
                    // The stage is advanced and the channel handler is started only after the
                    // request is written, so the next execute call reads the reply.
                    currentStage = Stage.CHECKING_FOR_SESSION;
                    connector.getTransceiver().getChannelHandler().start();
                    break;

                case CHECKING_FOR_SESSION:
                    TransmissionObject tmpReceivedObj = connector.getTransceiver().nextIncomingTransmission();
                    AMetaInformation tmpMetas = null;

                    // read the server caps
                    if (tmpReceivedObj.getObject() instanceof Caps) {
                        tmpMetas = checkResult(tmpReceivedObj, Caps.class);
                    } else if (tmpReceivedObj.getObject() instanceof ObjectResult) {
                        // now handling object result as Caps
                        tmpMetas = checkResult(tmpReceivedObj, Caps.class);
                    }

                    // This choice rests on the session ID known before connecting, not on anything
                    // in the server's reply.
                    if ((session != null) && (session.getSessionID() != null)) {
                        // set ID
                        connector.getTransceiver().initialize(session.getSessionID());

                        // OK, lets work!
                        session.setLastUsedTimestamp(System.currentTimeMillis());

                        // publish the updated session
                        connector.objectUpdated(session);

                        System.out.println("CREATE State");

                        // now work
                        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.WORK, connector));
                    } else {

                        // now send my own caps
                        tmpCaps = getCaps();

                        // Publishes the client's caps on the connector as AddMetaInformations
                        // before they are sent to the server.
                        connector.fireMessage(new AddMetaInformations(tmpCaps));

                        connector.getTransceiver().write(new TransmissionObject(getNewTransmissionId(), tmpCaps), ChannelWorker.WriteMode.JSON_PROTOCOL);

                        // The auth state gets the same session object, which it fills once the
                        // server assigns an ID, and the server's meta information read above.
                        StateConfiguration tmpConf = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.AUTH, connector);
                        tmpConf.setSession(session);
                        tmpConf.setMetaInformations(tmpMetas.getAllMetaInformations());

                        // now auth
                        return StateFactory.getDefaultFactory().createState(tmpConf);
                    }

                // After DONE nothing happens except the stage report, and this is returned.
                default:
            }
        } catch (TransceiverException e) {
            System.out.println("ERRROR");
            return error(e);
        }
        // CONTACTING_SERVER breaks out to here, so the same state is executed again for
        // CHECKING_FOR_SESSION.
        return this;
    }


    private enum Stage {

        CONTACTING_SERVER, CHECKING_FOR_SESSION, DONE

    }

}
