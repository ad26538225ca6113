package com.daldalix.model.clientsdk.db;

/**
 * One meta information entry (name and value) of the object with the given URI.
 */
public class MetaInfoEntity {
    Long id;
    String objectUri;
    String name;
    String value;

    public MetaInfoEntity(Long id, String objectUri, String name, String value) {
        this.id = id;
        this.objectUri = objectUri;
        this.name = name;
        this.value = value;
    }

    public String getObjectUri() {
        return objectUri;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
