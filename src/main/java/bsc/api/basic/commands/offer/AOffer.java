/*
 * Describes a command that an object offers, identified only by the class name of the command type
 * it is parameterized with. The name is resolved once per instance while the field initializer
 * runs, and equals, hashCode, compareTo and dataEquals all rely on it, so offers match and sort by
 * command class.
 */
package bsc.api.basic.commands.offer;

import bsc.api.IApiObject;
import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.tools.Tools;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.MessageFormat;

public abstract class AOffer<T extends Command> implements IApiObject, IUpdateableObject, Comparable<AOffer<?>>
{
	private static final long serialVersionUID = -1709682243807899837L;

	protected String commandName = this.getCommandClassName();

	/**
	 * Reads the type argument from the direct generic superclass when it is parameterized.
	 * Otherwise it walks up the superclasses until a simple name contains the fixed marker, passes
	 * that name to Tools.getActualTypeArguments and uses the first result's class name, falling
	 * back to "Object" when no class matches.
	 */
	private String getCommandClassName()
	{
		Class<?> clazz = this.getClass();

		Type type = clazz.getGenericSuperclass();

		if (type instanceof ParameterizedType)
		{
			return ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getName();
		}

		String name = clazz.getSimpleName();

		while (!name.contains("$$006") && clazz != Object.class)
		{
			clazz = clazz.getSuperclass();
			name = clazz.getSimpleName();
		}

		return clazz == Object.class ? "Object" : ((Class<?>) Tools.getActualTypeArguments(name)[0]).getName();
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = object instanceof AOffer;

		if (result)
		{
			try
			{
				AOffer<?> offer = (AOffer<?>) object;

				result &= ((this.commandName == null && offer.commandName == null) || (this.commandName != null && this.commandName
						.equals(offer.getCommandName())));
			}
			catch (ClassCastException listCastE)
			{
				result &= false;
			}
		}

		return result;
	}

	@Override
	public boolean equals(Object object)
	{
		boolean result = object instanceof AOffer;

		if (result)
		{
			@SuppressWarnings("unchecked")
			AOffer<Command> offer = (AOffer<Command>) object;
			result = this.getCommandName().equals(offer.getCommandName());
		}

		return result;
	}

	/**
	 * Turns a null name into an empty string, so equals, hashCode and compareTo never hit null.
	 */
	public String getCommandName()
	{
		if (this.commandName == null)
		{
			this.commandName = "";
		}
		return this.commandName;
	}

	@Override
	public int hashCode()
	{
		return this.getCommandName().hashCode();
	}

	@Override
	public String toString()
	{
		return MessageFormat.format("{0}: commandName = {1}", this.getClass().getSimpleName(), this.commandName);
	}

	@Override
	public int compareTo(AOffer<?> o)
	{
		// Orders this offer before a null one instead of throwing.
		if (o == null)
		{
			return -1;
		}

		return this.getCommandName().compareTo(o.getCommandName());
	}

	@Override
	public boolean updateObject(IUpdateableObject object)
	{
		return true;
	}
}
