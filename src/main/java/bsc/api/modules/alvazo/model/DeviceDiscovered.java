/*
 * A DeviceInfo stamped with the wall-clock time at which it was created. The stamp takes part in
 * dataEquals and updateObject alongside the inherited device fields.
 */
package bsc.api.modules.alvazo.model;

import bsc.api.IUpdateableObject;

public class DeviceDiscovered extends DeviceInfo
{

	private static final long	serialVersionUID	= 2912751989961444327L;

	/**
	 * Milliseconds since the epoch, as set from System.currentTimeMillis in both constructors.
	 */
	private long				time				= 0L;

	public DeviceDiscovered(String deviceID, String referenceID, boolean taught)
	{
		super(deviceID, referenceID, taught);
		this.setTime(System.currentTimeMillis());
	}

	public DeviceDiscovered(String deviceID, String referenceID)
	{
		super(deviceID, referenceID);
		this.setTime(System.currentTimeMillis());
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = object instanceof DeviceDiscovered;
		if(result)
		{
			DeviceDiscovered discovered = (DeviceDiscovered) object;
			result &= this.time == discovered.time;
		}
		// The inherited comparison runs only once the type and the time both match.
		return result ? super.dataEquals(object) : result;
	}

	public long getTime()
	{
		return this.time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	@Override
	public boolean updateObject(IUpdateableObject object)
	{
		// A plain DeviceInfo is still passed to super, which updates the base fields and leaves
		// time unchanged.
		if(object instanceof DeviceDiscovered)
		{
			this.time = ((DeviceDiscovered) object).time;
		}
		return super.updateObject(object);
	}

}
