/*
 * Mutable module message carrying an invalidated session ID together with a usernameAtVid value.
 * Both are set in the constructor and can be replaced later with the setters.
 */
package bsc.sdk.kernel.bus.messages.application;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class RefreshSessionRequest implements ModuleMessage {

    private String usernameAtVid;
    private String invalidatedSessionID;

    /**
     * The session ID comes first and usernameAtVid second, the reverse of the field order, so
     * callers must pass the arguments in that order.
     */
    public RefreshSessionRequest(String invalidatedSessionID, String usernameAtVid) {
        this.usernameAtVid = usernameAtVid;
        this.invalidatedSessionID = invalidatedSessionID;
    }

    public String getInvalidatedSessionID() {
        return invalidatedSessionID;
    }

    public String getUsernameAtVid() {
        return usernameAtVid;
    }

    public void setInvalidatedSessionID(String invalidatedSessionID) {
        this.invalidatedSessionID = invalidatedSessionID;
    }

    public void setUsernameAtVid(String usernameAtVid) {
        this.usernameAtVid = usernameAtVid;
    }

    @Override
    public String toString() {
        return "ReconnectRequest [invalidatedSessionID=" + invalidatedSessionID + ", usernameAtVid=" + usernameAtVid + "]";
    }

}
