/*
 * Carries a list of names next to the AOffer state for SendAlvaZoSignalCommand, and the
 * no-argument constructor starts it with one entry. dataEquals checks the type, then AOffer's
 * data, then the names as an unordered collection. updateObject overwrites the names in place
 * before handing over to AOffer.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.SendAlvaZoSignalCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendAlvaZoSignalOffer extends AOffer<SendAlvaZoSignalCommand> implements IOfferAlvazo
{
	private static final long	serialVersionUID	= 4227610155316970234L;

	/**
	 * Stored by reference from the constructor or setNames. getNames swaps a null for a new empty
	 * ArrayList.
	 */
	private List<String>		names;

	public SendAlvaZoSignalOffer()
	{
		super();
		// Without arguments the offer holds the single name "default", in a modifiable list.
		this.setNames(new ArrayList<>(Arrays.asList(new String[] { "default" })));
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in this offer.
	 */
	public SendAlvaZoSignalOffer(List<String> names)
	{
		super();
		this.setNames(names);
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = object instanceof SendAlvaZoSignalOffer;
		if(result)
		{
			result &= super.dataEquals(object);

			if(result)
			{
				SendAlvaZoSignalOffer offer = (SendAlvaZoSignalOffer) object;
				// Size check first, then containsAll. For example, [x, y] matches [y, x], but [x]
				// does not match [x, x].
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
		if(object instanceof SendAlvaZoSignalOffer)
		{
			SendAlvaZoSignalOffer offer = (SendAlvaZoSignalOffer) object;
			// The current list must be modifiable, or clear throws. With the one-argument
			// constructor that depends on what the caller passed.
			this.getNames().clear();
			this.getNames().addAll(offer.getNames());
			return super.updateObject(object);
		}
		return false;
	}

}
