/*
 * Extends the application contract with a connection. Connecting and disconnecting return the
 * client, and callers can query the connection state and session. Commands or API objects are sent
 * as FutureTransmission results and may throw TransceiverException.
 */
package bsc.sdk.api.application;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.user.session.ISession;

public interface IClient extends IApplication {

    IClient connect();
    IClient disconnect();

    ITransceiver.TransceiverState getConnectionState();

    ISession getSession();
    
    FutureTransmission sendCommand(Command command) throws TransceiverException;

    FutureTransmission sendObject(IApiObject object) throws TransceiverException;

}
