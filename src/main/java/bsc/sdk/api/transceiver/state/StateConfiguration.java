/*
 * Mutable parameter object passed to StateFactory.createState and on to each state constructor.
 * Type and state select which class is instantiated. The identifier and environment are given at
 * construction, while settings, session, meta information, message, throwable and the two flags
 * are set afterwards through setters.
 */
package bsc.sdk.api.transceiver.state;

import bsc.api.transport.model.Settings;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.HashMap;
import java.util.Map;

public class StateConfiguration {

    /**
     * Type and state have no setters, so a configuration always builds the same kind of state.
     */
    private StateFactory.TYPE type;
    private StateFactory.STATE state;
    private Environment environment;
    private TransceiverIdentifier transceiverIdentifier;
    private Settings settings;
    private Map<String, String> metaInformations;
    private ISession session;
    /**
     * Both boolean flags stay false until their setters are called.
     */
    private boolean connectionAllowed;
    private Throwable throwable;
    private String message;
    private boolean createSession;

    public StateConfiguration(StateFactory.TYPE type, StateFactory.STATE state, TransceiverIdentifier transceiverIdentifier, Environment environment) {
        this.type = type;
        this.state = state;
        this.transceiverIdentifier = transceiverIdentifier;
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getMetaInformations() {
        // The map is created on first request, so this getter never returns null.
        if (this.metaInformations == null) {
            this.metaInformations = new HashMap<>();
        }
        // Returns the live map rather than a copy, so callers' changes alter this configuration.
        return metaInformations;
    }

    public ISession getSession() {
        return session;
    }

    public Settings getSettings() {
        return settings;
    }

    public StateFactory.STATE getState() {
        return state;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public TransceiverIdentifier getTransceiverIdentifier() {
        return transceiverIdentifier;
    }

    public StateFactory.TYPE getType() {
        return type;
    }

    public boolean isConnectionAllowed() {
        return connectionAllowed;
    }

    public boolean isCreateSession() {
        return createSession;
    }

    public void setConnectionAllowed(boolean connectionAllowed) {
        this.connectionAllowed = connectionAllowed;
    }

    public void setCreateSession(boolean createSession) {
        this.createSession = createSession;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetaInformations(Map<String, String> metaInformations) {
        // Setting null is allowed; the next getMetaInformations call then creates a new empty map.
        this.metaInformations = metaInformations;
    }

    public void setSession(ISession session) {
        this.session = session;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTransceiverIdentifier(TransceiverIdentifier transceiverID) {
        this.transceiverIdentifier = transceiverID;
    }

}
