package com.daldalix.model.clientsdk.db;

/**
 * Abstact base class of all database-backed entities.
 * @param <E> the concrete entity type
 */
public abstract class DbEntity<E extends DbEntity<E>> {

	private DbManager dbManager;

	public abstract String getKey();

	/**
	 * Deletes this object from the database. Also deletes the meta
	 * information stored under its key.
	 */
	public void save() {
		dbManager.deleteEntry(getKey());
		dbManager.deleteEntity(this);
	}

	/** Removes the entity and its meta information from the database. */
	public void delete() {
		save();
	}

	void attachManager(DbManager dbManager) {
		this.dbManager = dbManager;
    }
	
	void update() {
	    dbManager.insertEntity(this);
	}

}
