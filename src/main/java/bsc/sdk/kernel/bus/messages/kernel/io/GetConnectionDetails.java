/*
 * Kernel message addressed to a target that starts with every connection field unset, meaning null
 * strings and port -1. Setters let user, server, port, sessionID and vid be filled in after
 * construction, and the getters read them back.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.kernel.bus.messages.ATargetedMessage;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class GetConnectionDetails extends ATargetedMessage implements KernelMessage {

    private String user = null;
    private String server = null;
    /**
     * -1 marks the port as not yet set; the string fields use null for the same purpose.
     */
    private int port = -1;
    private String sessionID = null;
    private String vid = null;

    /**
     * The private no-argument constructor passes a null target.
     */
    private GetConnectionDetails() {
        super(null);
    }

    public int getPort() {
        return port;
    }

    public String getServer() {
        return server;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getUser() {
        return user;
    }

    public String getVid() {
        return vid;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        return "GetConnectionDetails [user=" + user + ", server=" + server + ", port=" + port + ", sessionID=" + sessionID + ", vid=" + vid + ", target=" + target + "]";
    }

    public GetConnectionDetails(String target) {
        super(target);
    }

}
