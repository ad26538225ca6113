/*
 * Adds to the client connector a cache of connection profiles keyed "user@vid", serialized to a
 * local file, so session IDs can be reused after a restart. connect reuses a cached session ID or
 * creates a cache entry, UpdateSession stores new session IDs, and a SESSION_NOT_FOUND error drops
 * the entry and saves the file. A RefreshSessionRequest whose invalidated session matches the
 * cached one removes the entry, looks up host and port, opens a new connection without a session
 * and marks its ID. When that connection reports the working stage, a DisconnectRequest for it is
 * posted. The cache is loaded in the constructor and saved on unload.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.filter.ObjectTargetFilter;
import bsc.sdk.kernel.bus.messages.application.RefreshSessionRequest;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.kernel.io.UpdateTransmission;
import bsc.sdk.kernel.bus.messages.kernel.user.AddUser;
import bsc.sdk.kernel.bus.messages.module.CloudStateLookup;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.Debug;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.bus.messages.module.handler.ObjectUpdated;
import bsc.sdk.kernel.bus.messages.module.user.UpdateSession;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.user.AutorenewSessionManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

@IKernelModule.ModuleSettings(dependencies = {AutorenewSessionManager.class, TransmissionManager.class}, supportedKernels = {BasicApiKernel.class})
public class ObservantClientConnector extends ClientConnector {

	// Joins user and vid into cache keys: user "admin" and vid "7" give "admin@7".
	private static final String AT = "@";
	private static final Logger logger = LoggerFactory.getLogger(ObservantClientConnector.class);

	// Relative path, resolved against the process working directory.
	private String persistenceFile = "cachedConnections.bin";
	private Map<String, ConnectionProfile> cachedConnections;
	// IDs of connections opened by reconnect that must be disconnected once they are working;
	// access is guarded by synchronizing on the list.
	private List<String> connectionIDsToDisconnect;

	public ObservantClientConnector(AApplicationKernel kernel) throws UnknownHostException, IOException {
		super(kernel);

		// load returns false when there is no file or reading failed, and an empty map is used
		// instead.
		if (!load()) {
			cachedConnections = new ConcurrentHashMap<>();
		}
		connectionIDsToDisconnect = new ArrayList<>();
	}

	/**
	 * Logs the name of a user that was added to the kernel.
	 */
	@Handler
	private void handleAddUser(AddUser confirm) {
		logger.debug("> added: " + confirm.getUser().getUserName());
	}

	/**
	 * Logs connection state changes and requests a disconnect for working
	 * connections that are marked to be disconnected.
	 */
	@Handler
	private void handleConnectionState(TransceiverState state) {
		String connectionID = state.getSource();

		// Only the "working" stage of WORK counts; other WORK stages neither log nor trigger a
		// disconnect.
		boolean isConnected = state.getState().equals(TransceiverState.STATE.WORK) && state.getStage().equals("working");
		if (isConnected) {
			logger.info(connectionID + " is connected");
		}
		if (state.getState().equals(TransceiverState.STATE.TERMINATED)) {
			logger.info(connectionID + " is disconnected");
		}

		if (isConnected) {
			synchronized (connectionIDsToDisconnect) {
				// Each marked ID is removed before its disconnect is requested, so it triggers
				// only one DisconnectRequest.
				if (connectionIDsToDisconnect.contains(connectionID)) {
					connectionIDsToDisconnect.remove(connectionID);

					logger.info("request a disconnect using: " + connectionID);
					postKernelMessage(new DisconnectRequest(connectionID)).asynchronously();
				}
			}
		}
	}

	@Handler
	private void handleObjectUpdated(ObjectUpdated objUpdate) {
		logger.debug("> updated: " + objUpdate);
	}

	/**
	 * Logs miscellaneous data that was received.
	 */
	@Handler
	private void handleReceivedMisc(ReceivedMisc misc) {
		logger.debug("> received: " + misc);
	}

	@Handler
	private void handleTransceiverException(Debug msg) {
		String connectionID = msg.getIdent();
		Enumerations.ErrorType errorType = (Enumerations.ErrorType) msg.getObject();

		logger.error("unexpected transceiver data for connectionID: " + connectionID);
		logger.error("ErrorType : " + errorType);

		if (errorType.equals(Enumerations.ErrorType.SESSION_NOT_FOUND)) {

			String usernameAtVid = msg.getUsernameAtVid();

			logger.info("session rejected by server. removing cached connection entry for: " + usernameAtVid);
			// The file is rewritten only when an entry was actually removed.
			ConnectionProfile connectionProfile = cachedConnections.remove(usernameAtVid);

			if (connectionProfile != null) {
				logger.info("cache entry removed. cache persisted.");
				save();
			}
		}
	}

	private boolean load() {
		File file = new File(this.persistenceFile);
		if (file.exists()) {
			try (FileInputStream fin = new FileInputStream(file); ObjectInputStream ois = new ObjectInputStream(fin);) {
				@SuppressWarnings("unchecked")
				ConcurrentHashMap<String, ConnectionProfile> readObject = (ConcurrentHashMap<String, ConnectionProfile>) ois.readObject();
				cachedConnections = readObject;
			} catch (Exception e) {
				logger.error("Unable to load cached connections file", e);
			}
		}
		// The field is still null before load, so this is true only after a successful read.
		return cachedConnections != null;
	}

	// Synchronized so two saves never write the file at the same time; each save overwrites the
	// whole file.
	private synchronized void save() {
		File file = new File(this.persistenceFile);
		try (FileOutputStream fos = new FileOutputStream(file); ObjectOutputStream oos = new ObjectOutputStream(fos);) {
			oos.writeObject(cachedConnections);
			oos.flush();
		} catch (Exception e) {
			logger.error("Unable to save cached connections file", e);
		}
	}

	/**
	 * Establishes a new connection.
	 * 
	 * @param connect
	 *            connection request that contains the connection profile with the
	 *            needed data to establish a connection
	 */
	@Override
	@Handler
	protected void connect(ConnectionRequest connect) {
		final ClientConnector.ConnectionProfile connectionProfile = connect.getConnectionProfile();

		final String user = connectionProfile.getUser();
		final String vid = connectionProfile.getVid();

		// The key is built as user + "@" + vid, the same format reconnect later splits apart.
		final ConnectionProfile cachedProfile = cachedConnections.get(user + AT + vid);

		if (cachedProfile != null) {
			final String sessionID = cachedProfile.getSessionID();
			logger.info("previous connection found. using sessionID: " + sessionID);
			// The request's profile gets the cached session ID, but the cached profile object
			// itself stays in the cache.
			connectionProfile.setSessionID(sessionID);
		} else {
			logger.info("new connection. creating cache entry for: " + user + AT + vid);
			// The request's own profile object is cached, so later setSessionID calls from
			// UpdateSession change it directly. connect does not save; the entry reaches the file
			// at the next save.
			cachedConnections.put(user + AT + vid, connectionProfile);
		}

		super.connect(connect);
	}

	/**
	 * Terminates the connection with the given id.
	 * 
	 * @param disc
	 *            disconnection request with the connection id that should be
	 *            disconnected
	 */
	@Override
	@Handler
	protected void disconnect(DisconnectRequest disc) {
		logger.info("acknowledged request for a disconnect using: " + disc.getTarget());

		// connections maps connection IDs to live connections.
		AConnection connection = connections.get(disc.getTarget());
		if (connection != null) {
			logger.info("calling disconnect()");
			connection.disconnect(false);

			logger.info("removing connection");
			connections.remove(connection.getId());
		}

		logger.info("unregistering target: " + disc.getTarget());

		// The filter value is unregistered even when no connection with that ID was found.
		ObjectTargetFilter.unregisterDynamicFilterValue(this.getUniqueID(), disc.getTarget());
	}

	@Handler
	public void handleUpdateSession(UpdateSession update) {
		String sessionID = update.getSession().getSessionID();
		// The vid comes from the session's caps meta data; the new session ID changes only the
		// in-memory entry until the next save.
		String vid = update.getSession().getCapsMetaData().get("M2M->VID");
		String user = update.getSession().getUserCredentialID();

		if (vid == null || vid.isEmpty()) {
			logger.info("no vid was submitted in meta data. cannot update cache entry with new sessionID.");
		} else {
			logger.info("updating cache entry for: " + user + AT + vid + " with new sessionID: " + sessionID);
			ConnectionProfile connProfile = cachedConnections.get(user + AT + vid);

			if (connProfile != null) {
				connProfile.setSessionID(sessionID);
			} else {
				logger.info("no cache entry found for: " + user + AT + vid);
			}
		}
	}

	@Handler
	protected void reconnect(RefreshSessionRequest req) {
		String invalidatedSessionID = req.getInvalidatedSessionID();
		String usernameAtVid = req.getUsernameAtVid();

		logger.info("acknowledged request for new session for: " + usernameAtVid + ", invalidated sessionID: " + invalidatedSessionID);

		ConnectionProfile connectionProfile = cachedConnections.get(usernameAtVid);

		// Only refreshes while the invalidated session is still the cached one, so a request
		// carrying an older session ID is ignored.
		if (connectionProfile != null && invalidatedSessionID.equals(connectionProfile.getSessionID())) {

			logger.info("attempting reconnect...");

			if (cachedConnections.remove(usernameAtVid) != null) {
				logger.info("cache entry removed. cache persisted.");
				save();
			}
			synchronized (connectionIDsToDisconnect) {
				// Splits at the first "@": "admin@7" gives vid "7" and username "admin".
				String vid = usernameAtVid.substring(usernameAtVid.indexOf(AT) + 1);
				String username = usernameAtVid.substring(0, usernameAtVid.indexOf(AT));
				CloudStateLookup cloudMsg = new CloudStateLookup(vid, username, null);
				// Synchronous, so IP and port are set on the message before they are read.
				postKernelMessage(cloudMsg).now();

				String host = cloudMsg.getIp();
				int port = cloudMsg.getPort();

				// Clearing the session ID makes connect start without one, and because the cache
				// entry was removed, connect caches this profile again.
				connectionProfile.setSessionID(null);
				connectionProfile.setPort(port);
				connectionProfile.setServer(host);

				ConnectionRequest conReq = new ConnectionRequest(connectionProfile);
				// Synchronous, so getCreatedTarget is set. The ID is added while holding the list
				// lock, which handleConnectionState also takes, so it cannot check for this ID
				// before it is added.
				postKernelMessage(conReq).now();

				String innerConnectionID = conReq.getCreatedTarget();

				connectionIDsToDisconnect.add(innerConnectionID);
			}
		} else {
			logger.info("no cache entry found or session id mismatch. session will not be refreshed.");
		}

		logger.info("refreshing connection done.");
	}

	/**
	 * Send a command to the connection with the given id.
	 * 
	 * @param sendCmd
	 *            command request that holds the command.
	 */
	@Override
	@Handler
	protected void sendCommand(SendCommand sendCmd) {

		final AConnection connection = connections.get(sendCmd.getTarget());
		if (connection != null) {
			// Polls every 50 ms for up to two minutes. After the deadline the command is sent
			// anyway, and an interrupt is only printed and the loop keeps waiting.
			long timeOut = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2);
			while (!connection.isConnectionReadyForOperation() && System.currentTimeMillis() < timeOut) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			ITransmission trans = connection.sendCommand(sendCmd.getObject());
			// The transmission is published on the bus before it is attached to the request.
			postKernelMessage(new UpdateTransmission(trans)).now();
			sendCmd.setTransmission(trans);
		}
	}

	@Override
	public void unload() {
		super.unload();
		// Saved after the superclass unload, so the profiles and session IDs present at shutdown
		// are written.
		save();
	}
}
