package com.daldalix.model.clientsdk.db;

import com.daldalix.model.device.base.ReferencedDevice;

/**
 * A persisted entity in which every interface setter writes its field and then saves the row at
 * once through update(). Any setter call therefore needs the entity attached to a session.
 */
public class ReactiveActorContainerEntity extends DbEntity implements ReferencedDevice {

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
    String target;

    /**
     * Argument order must match the column order the DAO reads, because the DAO builds entities
     * with this constructor.
     */
    public ReactiveActorContainerEntity(Long id, String key, String description, String address, String kind, String name, String referenceId, String token, String secret, String mode, String target) {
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
        this.target = target;
    }

    /**
     * Each change triggers its own update(). Setting several fields in a row writes the row
     * several times.
     */
    @Override
    public void setState(String state) {
        this.secret = state;
        this.update();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setExecutorName(String b) {
        this.mode = b;
        this.update();
    }

    @Override
    public void setReferenceName(String b) {
        this.kind = b;
        this.update();
    }

    @Override
    public String getReferenceValue() {
        return target;
    }

    @Override
    public String getExecutorName() {
        return mode;
    }

    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        this.update();
    }

    @Override
    public String getReferenceName() {
        return address;
    }

    @Override
    public String getDescription() {
        return token;
    }

    @Override
    public void setDescription(String b) {
        this.token = b;
        this.update();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setReferenceValue(String b) {
        this.target = b;
        this.update();
    }

    @Override
    public String getAddress() {
        return description;
    }

    public void setAddress(String address) {
        this.address = address;
        this.update();
    }

    @Override
    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public String getState() {
        return secret;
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

    public void setDescription2(String description) {
        this.description = description;

        this.update();
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public ReactiveActorContainerEntity() {
    }

    /**
     * A changed id makes update() target the row with the new id.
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
