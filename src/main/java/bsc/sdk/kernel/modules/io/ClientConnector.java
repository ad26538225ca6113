/*
 * Kernel module that opens and tracks client connections and routes send, disconnect and session
 * requests from the kernel bus to them. A ConnectionRequest builds a ClientConnection from a
 * ConnectionProfile and stores it under its connection ID. That ID is also registered as a dynamic
 * target value for this module, for use by the handlers guarded by ClientCommandFilter. Those
 * handlers look up the message's target ID in the connection map and act on that connection;
 * sending blocks until the connection reports WORK or two minutes pass. unload disconnects and
 * drops every connection and clears the module's target registrations.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.application.environment.settings.ClientSettings;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.filter.ObjectTargetFilter;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.SendMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.SendObject;
import bsc.sdk.kernel.bus.messages.kernel.io.UpdateTransmission;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.Debug;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.bus.messages.module.GetConnectionSession;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.user.SessionManager;

import java.io.IOException;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

@IKernelModule.ModuleSettings(supportedKernels = { BasicApiKernel.class }, dependencies = { SessionManager.class, TransmissionManager.class })
public class ClientConnector extends AConnector
{
	// Keyed to ClientConnector's unique module ID, the same key under which connect registers
	// connection IDs and unload unregisters them.
	public static class ClientCommandFilter extends ObjectTargetFilter
	{
		public ClientCommandFilter()
		{
			super(AApplicationKernel.KernelModule.getUniqueID(ClientConnector.class));
		}
	}

	// Connection settings in which the credentials are fixed at creation, while server, port and
	// session ID can be changed later. toString leaves out the password, and its user@server:port
	// text forms part of each connection ID.
	public static class ConnectionProfile implements Serializable
	{
		private static final long serialVersionUID = 7883265388845755554L;

		private final String user;
		private final String password;

		private String server;
		private int port;

		/**
		 * Optional; when set, AConnection.connect tries to reuse the stored session with this ID.
		 */
		private String sessionID;

		/**
		 * Used only as the part after @ in the debug sender ID; it is null when the four-argument
		 * constructor is used.
		 */
		private final String vid;

		public ConnectionProfile(String user, String password, String server, int port)
		{
			this(user, password, server, port, null, null);
		}

		public ConnectionProfile(String user, String password, String server, int port, String sessionID, String vid)
		{
			this.user = user;
			this.password = password;

			this.server = server;
			this.port = port;

			this.sessionID = sessionID;
			this.vid = vid;
		}

		/**
		 * @return the password
		 */
		public String getPassword()
		{
			return this.password;
		}

		/**
		 * @return the port
		 */
		public int getPort()
		{
			return this.port;
		}

		/**
		 * @return the server
		 */
		public String getServer()
		{
			return this.server;
		}

		/**
		 * @return the sessionID
		 */
		public String getSessionID()
		{
			return this.sessionID;
		}

		/**
		 * @return the user
		 */
		public String getUser()
		{
			return this.user;
		}

		/**
		 * @return the vid
		 */
		public String getVid()
		{
			return this.vid;
		}

		/**
		 * @param port
		 *            the port to set
		 */
		public void setPort(int port)
		{
			this.port = port;
		}

		/**
		 * @param server
		 *            the server to set
		 */
		public void setServer(String server)
		{
			this.server = server;
		}

		/**
		 * @param sessionID
		 *            the sessionID to set
		 */
		public void setSessionID(String sessionID)
		{
			this.sessionID = sessionID;
		}

		@Override
		public String toString()
		{
			return this.user + "@" + this.server + ":" + this.port;
		}

	}

	protected class ClientConnection extends AConnection
	{
		public ClientConnection(ConnectionProfile connectionProfile, ClientConnector connector)
		{
			super(connectionProfile, connector);
		}

		@Override
		public void debug(Object obj)
		{
			// Example: user alice with vid v1 gives sender ID alice@v1; with no vid it becomes
			// alice@null.
			String senderID = this.getUser().getUserName() + "@" + this.getConnectionProfile().getVid();

			Debug debugMessage = new Debug(this.getId(), obj, senderID);
			ClientConnector.this.postKernelMessage(debugMessage).now();
		}

		@Override
		public void fireMessage(Object message)
		{
			ClientConnector.this.postKernelMessage(message).now();
		}
	}

	protected ClientSettings settings = null;
	// Keyed by connection ID. The concurrent map lets handler lookups and removal in unload
	// proceed without extra locking.
	protected Map<String, ClientConnection> connections = new ConcurrentHashMap<>();

	public ClientConnector(AApplicationKernel kernel) throws UnknownHostException, IOException
	{
		super(kernel);
	}

	@Handler
	protected void connect(ConnectionRequest connectionRequest)
	{
		// The new connection ID is set on the request as its created target.
		connectionRequest.setCreatedTarget(this.connect(connectionRequest.getConnectionProfile()));
	}

	public String connect(ConnectionProfile connectionProfile)
	{
		// Constructing the connection already opens the socket and starts the transceiver. A
		// failed connect still yields a connection object, which is stored and whose ID is
		// returned.
		ClientConnection connection = new ClientConnection(connectionProfile, this);

		String id = connection.getId();

		this.connections.put(id, connection);

		// Registering the ID lets later filtered messages that target it reach this module's
		// handlers.
		ObjectTargetFilter.registerDynamicFilterValue(this.getUniqueID(), id);

		return id;

	}

	@Handler(filters = { @Filter(ClientCommandFilter.class) })
	protected void disconnect(DisconnectRequest disconnectRequest)
	{
		// disconnect(false) can hold this handler for up to a minute while waiting for TERMINATED.
		ClientConnection connection = this.connections.get(disconnectRequest.getTarget());

		if (connection != null)
		{
			connection.disconnect(false);
			this.connections.remove(connection.getId());
		}

		// The filter value is unregistered even when no connection was found under the target.
		ObjectTargetFilter.unregisterDynamicFilterValue(this.getUniqueID(), disconnectRequest.getTarget());
	}

	@Override
	public ApplicationSettings getApplicationSettings()
	{
		// Built once on the first call and cached: JSON protocol, AES encryption, DEFLATE
		// compression and the single API version from getApiVersion.
		if (this.settings == null)
		{
			List<Enumerations.ProtocolType> protocolTypes = new ArrayList<>();
			protocolTypes.add(Enumerations.ProtocolType.JSON);

			List<Enumerations.EncryptionType> encryptionTypes = new ArrayList<>();
			encryptionTypes.add(Enumerations.EncryptionType.AES);

			List<Enumerations.CompressionType> compressionTypes = new ArrayList<>();
			compressionTypes.add(Enumerations.CompressionType.DEFLATE);

			List<Enumerations.ApiVersion> apiVersionTypes = new ArrayList<>();
			apiVersionTypes.add(this.getApiVersion());

			this.settings = new ClientSettings(protocolTypes, encryptionTypes, compressionTypes, apiVersionTypes);
		}

		return this.settings;
	}

	@Handler(filters = { @Filter(ClientCommandFilter.class) })
	protected void getConnectionSession(GetConnectionSession connectionSession)
	{
		connectionSession.setSession(this.getConnectionSession(connectionSession.getTarget()));
	}

	public ISession getConnectionSession(String connectionID)
	{
		ClientConnection clientConnection = this.connections.get(connectionID);

		// Null for an unknown connection ID. The session can also be null if connect did not get
		// past the socket step.
		return (clientConnection != null) ? clientConnection.getSession() : null;
	}

	@Override
	public void init()
	{

	}

	// Returns null for an unknown connection ID. Otherwise it polls every 50 ms until the
	// connection reports WORK or two minutes pass, then sends whether or not the connection became
	// ready and posts UpdateTransmission for the returned transmission.
	protected ITransmission send(String connectionID, IApiObject obj)
	{
		ClientConnection connection = this.connections.get(connectionID);
		ITransmission transmission = null;

		if (connection != null)
		{
			long waittime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2);

			while ((!connection.isConnectionReadyForOperation()) && (System.currentTimeMillis() < waittime))
			{
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			transmission = connection.sendObject(obj);
			UpdateTransmission updateTransmission = new UpdateTransmission(transmission);
			this.postKernelMessage(updateTransmission).now();
		}

		return transmission;
	}

	@Handler(filters = { @Filter(ClientCommandFilter.class) })
	protected void sendCommand(SendCommand apiCommand)
	{
		// The three send handlers differ only in message type; each stores the returned
		// transmission on the message, which is null for an unknown target.
		apiCommand.setTransmission(this.send(apiCommand.getTarget(), apiCommand.getObject()));
	}

	@Handler(filters = { @Filter(ClientCommandFilter.class) })
	protected void sendMisc(SendMisc miscMessage)
	{
		miscMessage.setTransmission(this.send(miscMessage.getTarget(), miscMessage.getObject()));
	}

	@Handler(filters = { @Filter(ClientCommandFilter.class) })
	protected void sendObject(SendObject objectMessage)
	{
		objectMessage.setTransmission(this.send(objectMessage.getTarget(), objectMessage.getObject()));
	}

	@Override
	public void unload()
	{
		// Removing through the iterator drops each connection after its disconnect returns, and
		// each disconnect may wait up to a minute.
		Iterator<ClientConnection> iterator = this.connections.values().iterator();

		while (iterator.hasNext())
		{
			iterator.next().disconnect(false);
			iterator.remove();
		}

		// Clears, in one call, all target values registered under this module.
		ObjectTargetFilter.unregisterDynamicFilterKey(this.getUniqueID());
	}

}
