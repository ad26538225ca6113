package com.daldalix.model.connection;

/**
 * Stored client connection settings; ClientManager creates one client per entry and uses getUri as
 * the map key.
 */
public interface ClientConfig {

    String getToken();

    void setToken(String value);

    void setSession(String value);

    void setMode(String value);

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

    /** The key (the client URI) that the password store and the database know the entry by. */
    String getKey();

    /** The controller's address, "host:port". */
    String getAddress();

    void setAddress(String address);

    String getSessionKey();

    String getDiscoveryToken();

    void setDiscoveryToken(String token);

    void setSessionId(String sessionId);

    String getDescription();

    void setDescription(String description);

    String getOwnerId();

    void setOwnerId(String ownerId);

    String getExtra1();

    void setExtra1(String value);

    String getExtra2();

    void setExtra2(String value);

    String getExtra3();

    void setExtra3(String value);

    String getExtra4();

    void setExtra4(String value);

    String getExtra6();

    void setExtra6(String value);

    String getExtra7();

    void setExtra7(String value);

    String getExtra8();

    void setExtra8(String value);

    /** Removes the entry: the client it belongs to is gone for good. */
    void close();

    // The client's stored URI lists and orders (joined URIs), each in one of the ranking columns.

    default String getPinnedUris() {
        return getOwnerId();
    }

    default void setPinnedUris(String uris) {
        setOwnerId(uris);
    }

    default String getFavoriteUris() {
        return getExtra1();
    }

    default void setFavoriteUris(String uris) {
        setExtra1(uris);
    }

    default String getGroupOrder() {
        return getExtra2();
    }

    default void setGroupOrder(String uris) {
        setExtra2(uris);
    }

    default String getAutomationUris() {
        return getExtra3();
    }

    default void setAutomationUris(String uris) {
        setExtra3(uris);
    }

    default String getSensorOrder() {
        return getExtra4();
    }

    default void saveSensorOrder(String uris) {
        setExtra4(uris);
    }

    default String getConditionOrder() {
        return getExtra6();
    }

    default void saveConditionOrder(String uris) {
        setExtra6(uris);
    }

    default String getSceneOrder() {
        return getExtra7();
    }

    default void saveSceneOrder(String uris) {
        setExtra7(uris);
    }

    /** The alarm devices' order. */
    default String getStoredUris() {
        return getExtra8();
    }

    default void setDeviceUris(String uris) {
        setExtra8(uris);
    }
}
