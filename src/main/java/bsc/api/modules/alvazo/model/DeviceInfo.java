/*
 * Holds a device ID, a reference ID and a taught flag on top of AMetaInformation, and
 * DeviceDiscovered extends it. dataEquals compares the three fields null-safely and then
 * AMetaInformation's data. updateObject copies the three fields from another DeviceInfo before
 * delegating to AMetaInformation.
 */
package bsc.api.modules.alvazo.model;

import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;

public class DeviceInfo extends AMetaInformation implements IModelAlvazo
{
	private static final long	serialVersionUID	= -7952509022963805672L;

	/**
	 * Protected, so subclasses read and write these fields directly.
	 */
	protected String			deviceID;
	protected String			referenceID;
	protected boolean			taught				= false;

	public DeviceInfo(String deviceID, String referenceID, boolean taught)
	{
		super();
		this.deviceID = deviceID;
		this.referenceID = referenceID;
		this.taught = taught;
	}

	public DeviceInfo(String deviceID, String referenceID)
	{
		// The two-argument form leaves taught false.
		this(deviceID, referenceID, false);
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = object instanceof DeviceInfo;

		if(result)
		{
			DeviceInfo info = (DeviceInfo) object;
			// A null ID equals only a null ID; otherwise String.equals decides.
			result &= this.deviceID == null ? info.deviceID == null : this.deviceID.equals(info.deviceID);
			result &= this.referenceID == null ? info.referenceID == null : this.referenceID.equals(info.referenceID);
			result &= this.taught == info.taught;
			// Each &= evaluates its right side, so AMetaInformation's comparison runs even after a
			// field mismatch; only its outcome is combined.
			result &= super.dataEquals(object);
		}
		return result;
	}

	public String getDeviceID()
	{
		return this.deviceID;
	}

	public String getReferenceID()
	{
		return this.referenceID;
	}

	public boolean isTaught()
	{
		return this.taught;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

	public void setReferenceID(String referenceID)
	{
		this.referenceID = referenceID;
	}

	public void setTeached(boolean taught)
	{
		this.taught = taught;
	}

	@Override
	public boolean updateObject(IUpdateableObject object)
	{
		// Any other type returns false and leaves every field untouched. A DeviceDiscovered source
		// also qualifies, since it is a DeviceInfo.
		if(object instanceof DeviceInfo)
		{
			DeviceInfo info = (DeviceInfo) object;

			this.deviceID = info.deviceID;
			this.referenceID = info.referenceID;
			this.taught = info.taught;

			return super.updateObject(object);
		}
		return false;
	}

}
