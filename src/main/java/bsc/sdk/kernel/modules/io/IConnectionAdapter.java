/*
 * Callback and service contract between a connection and the rest of the SDK. AConnection
 * implements it and passes itself as this adapter to its channel handler, transceiver state
 * configuration and transceiver. Most methods forward to the owning connector, while debug and
 * fireMessage are left to subclasses such as ClientConnection.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ATransceiver;

import java.util.Set;

public interface IConnectionAdapter
{
	public void disconnect(boolean force);

	public void debug(Object obj);

	public void errorOccured(TransceiverException exception);

	public void fireMessage(Object message);

	public void objectUpdated(Object updatedObj);

	/**
	 * Implementations record the new state; AConnection treats WORK as ready for sending.
	 */
	public void transceiverStateChanged(TransceiverState.STATE transceiverState, String details);

	/**
	 * AConnector.handle, which AConnection forwards to, substitutes a FailResult rather than
	 * returning null.
	 */
	public Result handle(Object obj);

	public void execute(Runnable runnable);

	public boolean hasOpenConnectionSlots(String userCredentialID);

	public ITransmission sendCommand(Command command);

	public Set<String> getApiExtensionSet();

	public Enumerations.ApiVersion getApiVersion();

	public ClientConnector.ConnectionProfile getConnectionProfile();

	public String getId();

	public String getNewSessionID();

	public String getNewTransmissionID();

	public ISession getSession();

	public ATransceiver getTransceiver();

	public ITransmission getTransmission(String transmissionID);

	public IUserCredential getUser();

	public ApplicationSettings getApplicationSettings();

	public ISession getSession(String sessionID);

	public IUserCredential getUser(String userCredential);

}
