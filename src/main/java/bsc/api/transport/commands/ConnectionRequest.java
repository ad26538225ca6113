package bsc.api.transport.commands;

import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;

/**
 * An {@link Object} to contain all necessary information of the {@link IClient} to start the
 * negotiation.
 * 
 */
public class ConnectionRequest extends AMetaInformation {

	private static final long	serialVersionUID	= -1197507342835021969L;

	/**
	 * A unique session id to find the client, even if the connection is lost.
	 */
	private String				sessionID;

	/**
	 * Two requests match only if session IDs are equal (both null counts as equal) and the
	 * inherited meta information matches.
	 */
	@Override
	public boolean dataEquals(IUpdateableObject o) {
		boolean equals = o instanceof ConnectionRequest;

		if (equals) {
			ConnectionRequest connectionRequest = (ConnectionRequest) o;
			equals &= this.sessionID == null ? connectionRequest.sessionID == null : this.sessionID.equals(connectionRequest.sessionID);
			equals &= super.dataEquals(o);
		}

		return equals;
	}

	/**
	 * @return the sessionID
	 */
	public String getSessionID() {
		return this.sessionID;
	}

	/**
	 * @param sessionID
	 *            the sessionID to set
	 */
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * Copies the session ID, including null, then defers to the base update; returns false and
	 * changes nothing for other types.
	 */
	@Override
	public boolean updateObject(IUpdateableObject o) {
		if (o instanceof ConnectionRequest) {
			ConnectionRequest connectionRequest = (ConnectionRequest) o;
			this.sessionID = connectionRequest.sessionID;

			return super.updateObject(o);
		}

		return false;
	}

}
