/*
 * Holds a device ID, a PAIRING_MODE and an integer timeout on top of AMetaInformation. It defines
 * no equality or update logic of its own, so those come from AMetaInformation. toString lists all
 * three fields plus the inherited metaInformation.
 */
package bsc.api.modules.alvazo.model;

import bsc.api.basic.AMetaInformation;

public class DeviceStatus extends AMetaInformation implements IModelAlvazo
{
	private static final long	serialVersionUID	= -1083223994411438465L;

	protected String			deviceID;
	/**
	 * Overwritten by both constructors, so a null passed in replaces DISABLED.
	 */
	protected PAIRING_MODE		pairingMode			= PAIRING_MODE.DISABLED;
	protected int				timeout				= 0;

	public DeviceStatus(String deviceID, PAIRING_MODE pairingMode, int timeout)
	{
		super();
		this.deviceID = deviceID;
		this.pairingMode = pairingMode;
		this.timeout = timeout;
	}

	/**
	 * Leaves timeout at its field default of 0.
	 */
	public DeviceStatus(String deviceID, PAIRING_MODE pairingMode)
	{
		super();
		this.deviceID = deviceID;
		this.pairingMode = pairingMode;
	}

	public String getDeviceID()
	{
		return this.deviceID;
	}

	public PAIRING_MODE getPairingMode()
	{
		return this.pairingMode;
	}

	public int getTimeout()
	{
		return this.timeout;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

	public void setPairingMode(PAIRING_MODE pairingMode)
	{
		this.pairingMode = pairingMode;
	}

	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	@Override
	public String toString()
	{
		return "DeviceStatus [deviceID=" + this.deviceID + ", pairingMode=" + this.pairingMode + ", timeout=" + this.timeout + ", metaInformation=" + this.metaInformation + "]";
	}

	/**
	 * Three modes, and DISABLED is the field's initial value.
	 */
	public enum PAIRING_MODE
	{
		DISABLED, GENERIC, TYPED;
	}
}
