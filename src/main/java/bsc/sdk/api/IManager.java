/*
 * Adds object storage on top of identifier resolution: adding, reading, updating and removing
 * objects by identifier, plus load and save, whole or per identifier.
 */
package bsc.sdk.api;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.application.identifier.IIdentifier;

import java.util.Collection;
import java.util.List;

public interface IManager<T extends IIdentifier<O>, O extends IIdentifiable> extends IIdentifierCache<T, O> {

	public T addObject(O object);
	
	public Collection<T> addObject(Collection<O> os);

	public boolean clearObjectPool();

	public boolean load();

	public O getObjectInstance(T identifier);

	public List<O> getObjectInstances();

	public boolean save();

	public boolean save(T identifier);

	public boolean removeObject(T identifier);

	/**
	 * AManager returns true only after saving an equal or successfully merged stored object.
	 */
	public boolean updateObject(IUpdateableObject object);
}
