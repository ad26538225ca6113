package bsc.sdk.kernel.bus.messages.module.user;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Module message asking the session module for a new, unused session ID.
 */
public class RequestNewSessionID implements ModuleMessage {

    private String sessionID = null;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
