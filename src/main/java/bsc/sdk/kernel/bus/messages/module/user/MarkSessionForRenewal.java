/*
 * Holds one session, set at construction and readable only through getSession.
 */
package bsc.sdk.kernel.bus.messages.module.user;

import bsc.sdk.api.user.session.ISession;

public class MarkSessionForRenewal {

    private ISession session;

    public MarkSessionForRenewal(ISession _session) {
        session = _session;
    }

    public ISession getSession() {
        return session;
    }
}
