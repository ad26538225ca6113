/*
 * Persists sessions for the ASessionManager base by Java-serializing the whole session collection
 * to one file named after the application, resolved against the working directory. load reads that
 * file and replaces the in-memory sessions with its contents; save writes every current session
 * back, and the per-session save falls back to that same full write. Each reports failure by
 * logging and returning false.
 */
package bsc.sdk.api.user.session.manager.impl;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.ASessionManager;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

public class DefaultSessionManager extends ASessionManager {

    @Override
    public boolean load() {
        File file = new File(getEnvironment().getApplicationName() + "_sessions.bin");
        if (file.exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(file); ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                // The unchecked cast checks only the outer HashSet type; clearing comes after it,
                // so current sessions stay untouched if reading or casting fails.
                HashSet<ISession> sessions = (HashSet<ISession>) objectInputStream.readObject();
                objects.clear();
                for (ISession session : sessions) {
                    logger.debug("Load Session: " + session.getSessionID() + " " + session.getUserCredentialID());
                    addObject(session);
                }
                return true;
            } catch (Exception e) {
                logger.error("Unable to load session file", e);
            }
        }
        return false;
    }

    @Override
    public boolean save() {
        File file = new File(getEnvironment().getApplicationName() + "_sessions.bin");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file); ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            // Copies the values into a HashSet, the same type load casts back to.
            objectOutputStream.writeObject(new HashSet<>(objects.values()));
            return true;
        } catch (Throwable e) {
            logger.error("Unable to save session file", e);
            return false;
        }
    }

    @Override
    public boolean save(SessionIdentifier sessionIdentifier) {
        // TODO: Right now saves the entire session manager.
        return save();
    }
}
