/*
 * Base class for stored entities. Each one must be given a DbManager through attachManager before
 * delete or update, which otherwise fail on the null field; update saves the whole entity through
 * the matching DAO.
 */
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
	public void delete() {
		dbManager.deleteMetaInformation(getKey());
		dbManager.deleteEntity(this);
	}

	void attachManager(DbManager dbManager) {
		this.dbManager = dbManager;
    }
	
	void update() {
	    dbManager.insertEntity(this);
	}

}
