/*
 * Adds a list of objects to the container's type and sequence fields. Every constructor goes
 * through the (type, collection) one, which sets the type and copies the given elements into the
 * internal list, so later changes to the caller's collection do not show up here.
 */
package bsc.api.basic.container;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * generic container based on generic objects
 * 
 *
 * @param <T>
 */
public abstract class AGenericObjectContainer<T> extends AContainer
{
	private static final long serialVersionUID = -8501397766343570448L;

	protected List<T> objects;

	public AGenericObjectContainer()
	{
		this(TYPE.FULL, new ArrayList<T>());
	}

	public AGenericObjectContainer(Collection<T> objects)
	{
		this(TYPE.FULL, objects);
	}

	public AGenericObjectContainer(TYPE type)
	{
		this(type, new ArrayList<T>());
	}

	public AGenericObjectContainer(TYPE type, Collection<T> objects)
	{
		this.setType(type);
		this.setObjects(objects);
	}

	public void addObject(T object)
	{
		this.getObjects().add(object);
	}

	public void deleteObject(T objectToDelete)
	{
		this.getObjects().remove(objectToDelete);
	}

	/**
	 * Creates the list on first use and returns the live list, so changes to it change the
	 * container.
	 */
	public List<T> getObjects()
	{
		if (this.objects == null)
		{
			this.objects = new ArrayList<T>();
		}
		return this.objects;
	}

	/**
	 * Clearing before adding makes the given collection replace the content; the argument must not
	 * be null, since ArrayList.addAll throws on null.
	 */
	public void setObjects(Collection<T> objects)
	{
		this.getObjects().clear();
		this.getObjects().addAll(objects);
	}

	@Override
	public String toString()
	{
		return "AGenericContainer [objects=" + this.objects + ", type=" + this.type + ", sequenceId=" + this.sequenceId + ", sequenceLength=" + this.sequenceLength + ", sequenceCount=" + this.sequenceCount + "]";
	}
}
