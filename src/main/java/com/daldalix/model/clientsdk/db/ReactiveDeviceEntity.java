package com.daldalix.model.clientsdk.db;

import com.daldalix.model.device.base.ReferenceHolder;

/**
 * A persisted entity in which each setter saves immediately through update(), so the entity must
 * be attached to a session first.
 */
public class ReactiveDeviceEntity extends DbEntity implements ReferenceHolder {

    Long id;
    String key;
    String description;
    String address;
    String kind;
    String name;
    String referenceId;
    String token;
    String secret;
    String mode;

    /**
     * Argument order must match the column order the DAO reads.
     */
    public ReactiveDeviceEntity(Long id, String key, String description, String address, String kind, String name, String referenceId, String token, String secret, String mode) {
        this.id = id;
        this.key = key;
        this.description = description;
        this.address = address;
        this.kind = kind;
        this.name = name;
        this.referenceId = referenceId;
        this.token = token;
        this.secret = secret;
        this.mode = mode;
    }

    /**
     * Each setter issues a separate write. Batch changes cost one update per field.
     */
    @Override
    public void setState(String secret) {
        this.secret = secret;
        this.update();
    }

    @Override
    public void setExecutorName(String mode) {
        this.mode = mode;
        this.update();
    }

    @Override
    public void setReferenceName(String kind) {
        this.kind = kind;
        this.update();
    }

    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        this.update();
    }

    @Override
    public String getState() {
        return secret;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getReferenceName() {
        return address;
    }

    @Override
    public String getAddress() {
        return description;
    }

    @Override
    public String getDescription() {
        return token;
    }

    @Override
    public void setDescription(String token) {
        this.token = token;
        this.update();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getReferenceType() {
        return kind;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        this.update();
    }

    @Override
    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public String getExecutorName() {
        return mode;
    }

    public void setDescription3(String description) {
        this.description = description;

        this.update();
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public ReactiveDeviceEntity() {
    }

    public void setAddress(String address) {
        this.address = address;

        this.update();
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

    public Long getId() {
        return id;
    }


}
