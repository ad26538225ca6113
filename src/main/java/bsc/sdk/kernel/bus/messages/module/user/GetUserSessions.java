/*
 * Collects the sessions of one user in a HashSet that a handler fills through addSession or
 * addSessions; an entry equal to one already held is dropped, and each add reports whether the set
 * changed. getSessions returns that same set, not a copy.
 */
package bsc.sdk.kernel.bus.messages.module.user;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class GetUserSessions implements ModuleMessage {

    private final String userName;
    private Set<ISession> sessions;

    public GetUserSessions(String _userName) {
        userName = _userName;
        sessions = new HashSet<>();
    }

    public boolean addSession(ISession _session) {
        return sessions.add(_session);
    }

    public boolean addSessions(Collection<ISession> _sessions) {
        return sessions.addAll(_sessions);
    }

    public Set<ISession> getSessions() {
        return sessions;
    }

    public String getUserName() {
        return userName;
    }
}
