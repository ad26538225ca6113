package com.daldalix.model.clientsdk.db;

import com.daldalix.model.timer.TimerData;

/**
 * A persisted timer entity in which most setters save the row at once through update(). The
 * numeric fields are boxed, so they can be null for rows from before a column existed.
 */
public class ReactiveTimerEntity extends DbEntity implements TimerData {

    Long id;
    String key;
    String description;
    String address;
    String name;
    String subtitle;
    String icon;
    String type;
    Integer priority;
    Integer capacity;
    Long version;
    Boolean enabled;
    String note;
    /**
     * This column was added in migration 16, so older rows read it as null.
     */
    String mode;
    /**
     * This column was added in migration 17, so older rows read it as null.
     */
    Integer position;

    /**
     * Argument order must match the column order the DAO reads.
     */
    public ReactiveTimerEntity(Long id, String key, String description, String address, String name, String subtitle, String icon, String type, Integer priority, Integer capacity, Long version, Boolean enabled, String note, String mode, Integer position) {
        this.id = id;
        this.key = key;
        this.description = description;
        this.address = address;
        this.name = name;
        this.subtitle = subtitle;
        this.icon = icon;
        this.type = type;
        this.priority = priority;
        this.capacity = capacity;
        this.version = version;
        this.enabled = enabled;
        this.note = note;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public void setState(String icon) {
        this.icon = icon;
        this.update();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        this.update();
    }

    @Override
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getAddress() {
        return description;
    }

    @Override
    public void setExecutorId(String note) {
        this.note = note;
        this.update();
    }

    @Override
    public void setExecutorName(String name) {

    }

    @Override
    public String getExecutorId() {
        return note;
    }

    @Override
    public String getMode() {
        return mode;
    }

    @Override
    public void setTime(Long version) {
        this.version = version;
        this.update();
    }

    @Override
    public void setDescription(String subtitle) {
        this.subtitle = subtitle;
        this.update();
    }

    @Override
    public String getDescription() {
        return subtitle;
    }

    @Override
    public String getExecutorName() {
        return null;
    }

    @Override
    public Long getTime() {
        return version;
    }

    @Override
    public void setPeriod(Integer priority) {
        this.priority = priority;
        this.update();
    }

    @Override
    public Integer getSelectedDays() {
        return capacity;
    }

    @Override
    public Integer getPeriod() {
        return priority;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getOffset() {
        return position;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        this.update();
    }

    @Override
    public void setOffset(Integer position) {
        this.position = position;
        this.update();
    }

    @Override
    public String getState() {
        return icon;
    }

    @Override
    public void setMode(String mode) {
        this.mode = mode;
        this.update();
    }

    @Override
    public void setType(String type) {
        this.type = type;
        this.update();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setSelectedDays(Integer capacity) {
        this.capacity = capacity;
        this.update();
    }

    public void setDescription5(String description) {
        this.description = description;

        this.update();
    }

    /**
     * The no-argument constructor leaves every field null, including enabled.
     */
    public ReactiveTimerEntity() {
    }

    /**
     * A changed id makes later updates target the row with the new id.
     */
    public void setId(Long id) {
        this.id = id;

        this.update();
    }

    public void setKey(String key) {
        this.key = key;

        this.update();
    }

    public void setAddress(String address) {
        this.address = address;

        this.update();
    }

    /**
     * Returns the address field, while getAddress returns a different field.
     */
    public String getAddress2() {
        return address;
    }

    public Long getId() {
        return id;
    }


}
