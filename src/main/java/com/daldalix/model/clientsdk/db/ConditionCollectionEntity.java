/*
 * Stored key/value record with a name, created and queried by DbManager. setKey, setValue and
 * setName save the row at once through update(), while setId only changes the field.
 */
package com.daldalix.model.clientsdk.db;

public class ConditionCollectionEntity extends DbEntity {

	Long id;

	String key;

	String value;
	
	String name;

	public ConditionCollectionEntity() {
	}

	/**
	 * DbManager.createConditionCollectionRecord passes its uri as the key and its clientUri as the
	 * value.
	 */
	public ConditionCollectionEntity(Long id, String key, String value, String name) {
		super();
		this.id = id;
		this.key = key;
		this.value = value;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public Long getId() {
		return id;
	}

    public void setValue(String value) {
        this.value = value;
        update();
    }

	public String getName() {
		return name;
	}
	
	public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
        update();
    }
	
	public String getValue() {
		return value;
	}

    public void setName(String name) {
        this.name = name;
        update();
    }

}
