/*
 * Client-side connection that opens a TCP socket to the profile's server and port, wraps it in a
 * channel handler and a transceiver, and then acts as the callback adapter those objects report
 * to. The constructor builds the credential and logger and then calls connect, so the socket and
 * transceiver are started before any subclass constructor body runs. Incoming objects, state
 * changes, errors and updates come back through handle, transceiverStateChanged, errorOccured and
 * objectUpdated, which mostly forward to the owning AConnector as kernel messages. Outgoing
 * traffic goes the other way, through sendCommand and sendObject to the transceiver. The current
 * session, the credential and the last reported transceiver state are held here and replaced as
 * updates arrive.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.impl.UserCredential;
import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverExceptionOccurred;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.kernel.user.AddUser;
import bsc.sdk.kernel.bus.messages.module.user.UpdateSession;
import bsc.sdk.kernel.transceiver.ATransceiver;
import bsc.sdk.kernel.transceiver.ChannelHandlerCompletionSync;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;
import bsc.sdk.net.ISocket;
import bsc.sdk.net.SocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class AConnection implements IConnectionAdapter
{
	protected final ClientConnector.ConnectionProfile connectionProfile;
	protected final AConnector connector;
	protected final Logger logger;
	/**
	 * Set by connect and left null if any step of connect fails; such failures surface only
	 * through errorOccured.
	 */
	protected ATransceiver transceiver;
	protected IUserCredential user = null;

	/**
	 * Last state passed to transceiverStateChanged; it is null until the first report, so
	 * isConnectionReadyForOperation answers false before then.
	 */
	protected TransceiverState.STATE transceiverState;

	protected ISession session = null;

	public AConnection(ClientConnector.ConnectionProfile connectionProfile, AConnector connector)
	{
		this.connectionProfile = connectionProfile;
		this.user = new UserCredential(connectionProfile.getUser(), connectionProfile.getPassword());
		this.connector = connector;

		// The logger is named after the connection ID, which getId builds from the profile's
		// user@server:port text and this object's hash code.
		this.logger = LoggerFactory.getLogger(this.getId());

		// connect runs inside the superclass constructor, so it must not rely on state that a
		// subclass sets in its own constructor.
		this.transceiver = this.connect();
	}

	/**
	 * Each step runs only if the previous one produced its object. An IOException at the socket or
	 * stream step is logged and reported as a TransceiverException of type EXCEPTION, and the
	 * method then returns the current transceiver field, which is null after a failed first
	 * attempt.
	 */
	public ATransceiver connect()
	{
		Socket mySocket = null;

		try
		{
			mySocket = new Socket(this.connectionProfile.getServer(), this.connectionProfile.getPort());
		}
		catch (IOException e)
		{
			this.logger.error(e.getMessage(), e);
			this.errorOccured(new TransceiverException(Enumerations.ErrorType.EXCEPTION, e));
		}

		if (mySocket != null)
		{

			ISocket socket = null;
			try
			{
				socket = SocketFactory.createNewMobileInstance(mySocket, mySocket.getInputStream(), mySocket.getOutputStream());
			}
			catch (IOException e)
			{
				this.logger.error(e.getMessage(), e);
				this.errorOccured(new TransceiverException(Enumerations.ErrorType.EXCEPTION, e));
			}

			if (socket != null)
			{
				ChannelHandlerCompletionSync channel = new ChannelHandlerCompletionSync(socket, this);
	
				// The session is reset so that it is chosen afresh on every connect.
				this.session = null;
	
				if (this.connectionProfile.getSessionID() != null)
				{
					this.session = this.connector.getSession(this.connectionProfile.getSessionID());
				}

				// A stored session is reused only if it belongs to the profile's user. For
				// example, profile user alice with a stored session whose credential ID is bob
				// gets a new session bound to alice. A profile without a session ID always gets a
				// new session.
				if ((this.session == null)
				  || (!this.connectionProfile.getUser().equals(this.session.getUserCredentialID())))
				{
					this.session = ASessionFactory.createNewInstance();
					this.session.setUserCredentialID(this.connectionProfile.getUser());
				}

				// The transceiver starts in the client INIT state with the chosen session
				// attached, and this connection is passed as the adapter it reports to.
				StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.INIT, this);
				configuration.setSession(this.session);
	
				try
				{
					this.transceiver = new ATransceiver(this.getId(), channel, StateFactory.getDefaultFactory().createState(configuration), this);
				}
				catch (SocketException e)
				{
					this.logger.error(e.getMessage(), e);
					this.errorOccured(new TransceiverException(Enumerations.ErrorType.EXCEPTION, e));
				}
	
				if (this.transceiver != null)
				{
					// This only starts the exchange. Callers that need a usable link wait for the
					// WORK state reported through transceiverStateChanged, as ClientConnector.send
					// does.
					this.transceiver.connect();
					this.logger.debug("Connecting...");
				}
			}
		}

		return this.transceiver;
	}

	@Override
	public void errorOccured(TransceiverException exception)
	{
		// The exception is tagged with this connection's ID so that kernel listeners can tell
		// which connection failed.
		TransceiverExceptionOccurred exceptionOccured = new TransceiverExceptionOccurred(this.getId(), exception);
		this.connector.errorOccured(exceptionOccured);
	}

	@Override
	public void disconnect(boolean force)
	{
		// Does nothing when connect never produced a transceiver.
		if (this.transceiver != null)
		{
			this.logger.debug("Disconnect...");
			this.transceiver.disconnect(force);
			// Blocks the caller for up to one minute, polling every 50 ms until the transceiver
			// reports TERMINATED. An interrupt is printed and polling continues until the
			// deadline.
			long waittime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);

			while (System.currentTimeMillis() < waittime)
			{
				if (this.transceiver.getState().equals(TransceiverState.STATE.TERMINATED))
				{
					break;
				}

				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void execute(Runnable runnable)
	{
		this.connector.execute(runnable);
	}

	@Override
	public Set<String> getApiExtensionSet()
	{
		return this.connector.getApiExtensionSet();
	}

	@Override
	public Enumerations.ApiVersion getApiVersion()
	{
		return this.connector.getApiVersion();
	}

	@Override
	public ApplicationSettings getApplicationSettings()
	{
		return this.connector.getApplicationSettings();
	}

	@Override
	public ClientConnector.ConnectionProfile getConnectionProfile()
	{
		return this.connectionProfile;
	}

	@Override
	public String getId()
	{
		String id;

		// Example: profile alice@srv:4000 and hash code 12345 give alice@srv:4000#12345, which is
		// then passed through the connector's getUniqueItemID.
		id = this.connectionProfile + "#" + this.hashCode();
		id = this.connector.getUniqueItemID(id);

		return id;
	}

	@Override
	public String getNewSessionID()
	{
		return this.connector.getNewSessionID();
	}

	@Override
	public String getNewTransmissionID()
	{
		return this.connector.getNewTransmissionID();
	}

	@Override
	public ISession getSession()
	{
		return this.session;
	}

	@Override
	public ATransceiver getTransceiver()
	{
		return this.transceiver;
	}

	@Override
	public ITransmission getTransmission(String transmissionID)
	{
		return this.connector.getTransmission(transmissionID);
	}

	@Override
	public IUserCredential getUser()
	{
		return this.user;
	}

	@Override
	public Result handle(Object obj)
	{
		// Received objects go to the connector tagged with this connection's ID; AConnector.handle
		// does the type dispatch.
		return this.connector.handle(this.getId(), obj);
	}

	@Override
	public boolean hasOpenConnectionSlots(String userCredentialID)
	{
		return this.connector.hasOpenConnectionSlots(userCredentialID);
	}

	public boolean isConnectionReadyForOperation()
	{
		// WORK is the only state treated as ready; a null state before any report yields false.
		return TransceiverState.STATE.WORK.equals(this.transceiverState);
	}

	@Override
	public void objectUpdated(Object updatedObj)
	{
		// Branch order matters. An object that is both a transmission and an identifiable object,
		// session or credential is handled only as a transmission, and identifiable objects never
		// reach the session or credential branches.
		if (updatedObj instanceof ITransmission)
		{
			ITransmission transmission = (ITransmission) updatedObj;
			this.connector.updateTransmission(transmission);
		}
		else if (updatedObj instanceof IIdentifiableApiObject)
		{
			this.connector.updateObject(updatedObj);
		}
		else if (updatedObj instanceof ISession)
		{
			ISession updateSession = (ISession) updatedObj;

			// A session is adopted when none is held yet or when its ID matches the held one.
			// Sessions with other IDs are ignored and nothing is posted.
			if ((this.session == null) || updateSession.getSessionID().equals(this.session.getSessionID()))
			{
				this.session = updateSession;
				UpdateSession updSession = new UpdateSession(this.getId(), updateSession);
				this.connector.sessionUpdated(updSession);
			}

		}
		else if (updatedObj instanceof IUserCredential)
		{
			IUserCredential updatedUser = (IUserCredential) updatedObj;

			// Only an update for the same user name replaces the credential, and only such an
			// update is posted to the kernel as an AddUser message.
			if ((this.user != null) && updatedUser.getUserName().equals(this.user.getUserName()))
			{
				this.user = updatedUser;
				AddUser addUser = new AddUser(updatedUser);
				this.connector.updateUser(addUser);
			}

		}
	}

	@Override
	public ITransmission sendCommand(Command command)
	{
		// Delegates with no readiness check; ClientConnector.send does the waiting for WORK before
		// it calls sendObject.
		return this.transceiver.sendCommand(command);
	}

	public ITransmission sendObject(IApiObject obj)
	{
		return this.transceiver.sendObject(obj);
	}

	@Override
	public void transceiverStateChanged(TransceiverState.STATE transceiverState, String message)
	{
		// The state is stored before the message is posted, so isConnectionReadyForOperation
		// already reflects it while kernel listeners handle the notice.
		this.transceiverState = transceiverState;

		TransceiverState transceiverstate = new TransceiverState(this.getId(), transceiverState, message);
		this.connector.transceiverStateChanged(transceiverstate);
	}

	@Override
	public ISession getSession(String sessionID)
	{
		// Answers only for this connection's own session; any other ID gives null instead of a
		// connector lookup.
		if ((this.session != null) && this.session.getSessionID().equals(sessionID))
			return this.session;
		else
			return null;
	}

	@Override
	public IUserCredential getUser(String userCredential)
	{
		// Matches by user name against this connection's single credential only; any other name
		// gives null.
		if ((this.user != null) && this.user.getUserName().equals(userCredential))
			return this.user;
		else
			return null;
	}

}
