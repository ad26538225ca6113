/*
 * Module message carrying a session and the requesting user's name; the name goes to
 * AReceivedMessage and the session is kept here, both fixed at construction.
 */
package bsc.sdk.kernel.bus.messages.module.user;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.AReceivedMessage;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class UpdateSession extends AReceivedMessage implements ModuleMessage {

    private final ISession session;

    public UpdateSession(String _requestUserName, ISession _session) {
        super(_requestUserName);
        session = _session;
    }

    public ISession getSession() {
        return session;
    }
}
