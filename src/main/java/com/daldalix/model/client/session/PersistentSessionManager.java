/*
 * Session manager that keeps its sessions in sessions.bin under the environment's storage path,
 * loading that file on construction and saving after each session update.
 */
package com.daldalix.model.client.session;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.modules.user.SessionManager;

import com.daldalix.model.connection.ClientManager;

public class PersistentSessionManager extends SessionManager {
    public PersistentSessionManager(AApplicationKernel kernel) {
        super(kernel);
        // Must be set before load(), which reads from this path.
        persistenceFile = ClientManager.getNetworkState().getStoragePath() + "/sessions.bin";
        load();
    }

    @Override
    public synchronized void sessionUpdated(ISession session) {
        sessions.put(session.getSessionID(), session);
        save();
    }
}
