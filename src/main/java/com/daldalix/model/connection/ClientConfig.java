package com.daldalix.model.connection;

/**
 * Stored client connection settings; ClientManager creates one client per entry and uses getUri as
 * the map key.
 */
public interface ClientConfig {

    String getHost();
    String getPath();

    void setHost(String value);
    void setPath(String value);

    String getToken();

    void setToken(String value);

    String getRealm();

    void setRealm(String value);

    void setSession(String value);

    void setMode(String value);

    void setLocation(String value);

    String getLocation();

    String getSecret();

    String getPassword();

    String getDisplayName();

    void setPassword(String value);

    void setSecret(String value);

    String getState();

    String getCreated();

    void reset();
    void setDisplayName(String name);

    String getOwner();

    String getUri();

    void setUri(String value);

    String getMode();

    String getName();

    String getSession();

    String getUser();

    void setName(String name);

    void setUser(String value);

    String getStatus();
    void setStatus(String status);
}
