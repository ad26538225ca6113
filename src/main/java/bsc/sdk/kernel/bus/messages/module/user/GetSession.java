/*
 * Lookup message: the session ID is fixed at construction, while the session starts as null and
 * stays null until a handler calls setSession, so a caller must check for null after dispatch.
 */
package bsc.sdk.kernel.bus.messages.module.user;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class GetSession implements ModuleMessage {

    private ISession session;
    private final String sessionID;

    public GetSession(String _sessionID) {
        sessionID = _sessionID;
        session = null;
    }

    public ISession getSession() {
        return session;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSession(ISession _session) {
        session = _session;
    }
}
