package com.daldalix.model.clientsdk.db;

import com.daldalix.model.device.base.GroupInfo;

/**
 * A persisted group entity in which each setter saves the row at once through update().
 */
public class ReactiveGroupEntity extends DbEntity implements GroupInfo {

    Long id;
    String key;
    String description;
    Integer groupId;
    Integer count;
    String name;
    String referenceId;
    String secret;
    String token;
    String mode;

    /**
     * Argument order must match the column order the DAO reads.
     */
    public ReactiveGroupEntity(Long id, String key, String description, Integer groupId, Integer count, String name, String referenceId, String secret, String token, String mode) {
        this.id = id;
        this.key = key;
        this.description = description;
        this.groupId = groupId;
        this.count = count;
        this.name = name;
        this.referenceId = referenceId;
        this.secret = secret;
        this.token = token;
        this.mode = mode;
    }

    @Override
    public void setState(String secret) {
        this.secret = secret;
        this.update();
    }

    @Override
    public void setGroupDescription(String mode) {
        this.mode = mode;
        this.update();
    }

    /**
     * The parent id stored through this interface setter goes to a different field than the one
     * setGroupId writes.
     */
    @Override
    public void setParentId(Integer count) {
        this.count = count;
        this.update();
    }

    @Override
    public void setImageUrl(String referenceId) {
        this.referenceId = referenceId;
        this.update();
    }

    @Override
    public String getImageUrl() {
        return referenceId;
    }

    @Override
    public String getState() {
        return secret;
    }

    @Override
    public String getKey() {
        return description;
    }

    @Override
    public String getDescription() {
        return token;
    }

    @Override
    public String getAddress() {
        return key;
    }

    @Override
    public Integer getGroupId() {
        return groupId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getParentId() {
        return count;
    }

    @Override
    public String getGroupDescription() {
        return mode;
    }

    @Override
    public void setDescription(String token) {
        this.token = token;
        this.update();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        this.update();
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public ReactiveGroupEntity() {
    }

    public void setKey(String key) {
        this.key = key;

        this.update();
    }

    /**
     * A changed id makes later updates target the row with the new id.
     */
    public void setId(Long id) {
        this.id = id;

        this.update();
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;

        this.update();
    }

    public Long getId() {
        return id;
    }

    public void setDescription4(String description) {
        this.description = description;

        this.update();
    }


}
