/*
 * Concrete container for IIdentifiableApiObject elements; each constructor passes the type (FULL
 * unless given) and either a fresh list or the given objects to the generic container, which
 * copies them.
 */
package bsc.api.basic.container;

import bsc.api.IIdentifiableApiObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * generic container type
 * 
 *
 */
public class ObjectContainer extends AGenericObjectContainer<IIdentifiableApiObject>
{
	private static final long serialVersionUID = 8894065781333144227L;

	public ObjectContainer()
	{
		super(TYPE.FULL, new ArrayList<IIdentifiableApiObject>());
	}

	public ObjectContainer(Collection<IIdentifiableApiObject> objects)
	{
		super(TYPE.FULL, objects);
	}

	public ObjectContainer(TYPE type)
	{
		super(type, new ArrayList<IIdentifiableApiObject>());
	}

	public ObjectContainer(TYPE type, Collection<IIdentifiableApiObject> objects)
	{
		super(type, objects);
	}

	/**
	 * Prints the same fields as the parent's string, under this class's label.
	 */
	@Override
	public String toString()
	{
		return "ObjectContainer [objects=" + this.objects + ", type=" + this.type + ", sequenceId=" + this.sequenceId + ", sequenceLength=" + this.sequenceLength + ", sequenceCount=" + this.sequenceCount + "]";
	}
}
