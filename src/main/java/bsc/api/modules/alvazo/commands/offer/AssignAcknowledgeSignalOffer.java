/*
 * Carries a list of names next to the AOffer state for AssignAcknowledgeSignalCommand. Both
 * dataEquals and updateObject check the type first, then deal with the names and with AOffer's own
 * part. dataEquals treats the names as an unordered collection, and updateObject replaces the
 * contents of the existing list in place.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.AssignAcknowledgeSignalCommand;

import java.util.ArrayList;
import java.util.List;

public class AssignAcknowledgeSignalOffer extends AOffer<AssignAcknowledgeSignalCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 1860682357657821360L;

	/**
	 * Held by reference: the constructor and setNames store the caller's list as it is. A null is
	 * swapped for a new empty ArrayList the first time getNames runs.
	 */
	private List<String>		names;

	public AssignAcknowledgeSignalOffer(List<String> names)
	{
		super();
		this.setNames(names);
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = object instanceof AssignAcknowledgeSignalOffer;
		if(result)
		{
			result &= super.dataEquals(object);

			if(result)
			{
				AssignAcknowledgeSignalOffer offer = (AssignAcknowledgeSignalOffer) object;
				// Sizes must match before containsAll, so order is ignored. For example, [a, b]
				// equals [b, a], while [a] against [a, a] fails on size.
				result &= this.getNames().size() == offer.getNames().size();

				if(result)
				{
					result &= this.getNames().containsAll(offer.getNames());
				}
			}
		}
		return result;

	}

	public List<String> getNames()
	{
		if(this.names == null)
		{
			this.names = new ArrayList<>();
		}
		return this.names;
	}

	public void setNames(List<String> names)
	{
		this.names = names;
	}

	@Override
	public boolean updateObject(IUpdateableObject object)
	{
		if(object instanceof AssignAcknowledgeSignalOffer)
		{
			AssignAcknowledgeSignalOffer offer = (AssignAcknowledgeSignalOffer) object;
			// clear and addAll need a modifiable list. The incoming names are copied element by
			// element before AOffer updates its own part.
			this.getNames().clear();
			this.getNames().addAll(offer.getNames());
			return super.updateObject(object);
		}
		return false;
	}

}
