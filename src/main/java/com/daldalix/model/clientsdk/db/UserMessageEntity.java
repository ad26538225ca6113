package com.daldalix.model.clientsdk.db;

/**
 * A message entity whose setters only change memory. A caller must call update() to persist the
 * changes.
 */
public class UserMessageEntity extends DbEntity {

    private boolean enabled;
    private String payload;
    private long timestamp;
    private Long id;
    private String key;
    private String description;
    private String title;
    private String source;

    /**
     * Argument order must match the column order the DAO reads. The timestamp and enabled fields
     * are primitives, so they default to 0 and false when unset.
     */
    public UserMessageEntity(Long id, String key, String description, String title, long timestamp, String payload, boolean enabled, String source) {
        this.id = id;
        this.key = key;
        this.description = description;
        this.title = title;
        this.timestamp = timestamp;
        this.payload = payload;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void update() {
        super.update();
    }

    /**
     * Returns the description field, while getKey2 returns the stored key.
     */
    @Override
    public String getKey() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public boolean isEnabled() { return enabled; }

    public String getPayload() { return payload; }

    public String getKey2() { return key; }

    public String getSource() { return source; }

    public long getTimestamp() { return timestamp; }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The no-argument constructor leaves the timestamp at 0 and enabled at false.
     */
    public UserMessageEntity() {
    }

}
