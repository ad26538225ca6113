/*
 * Describes a gateway by ID and GatewayType, plus optional detail text, an ipOrSeriell string and
 * a ProtocolType. Only the ID and type are set at construction. The other fields are filled
 * through setters and stay null or PROTOCOL_UNKNOWN until then. No equality, update or toString
 * override appears here.
 */
package bsc.api.modules.alvazo.model;

import bsc.api.basic.AMetaInformation;

public class GatewayInfo extends AMetaInformation implements IModelAlvazo
{
	private static final long	serialVersionUID	= -8831905154178767999L;

	// Alvazo Gateway ID
	private String				gatewayId;
	private GatewayType			gatewayType;
	/**
	 * Null until setDetailInfo is called; the constructor does not touch it.
	 */
	private String				detailInfo;
	private String				ipOrSeriell;
	private ProtocolType		protocolType		= ProtocolType.PROTOCOL_UNKNOWN;

	public GatewayInfo(String gatewayId, GatewayType gatewayType)
	{
		super();
		this.gatewayId = gatewayId;
		this.gatewayType = gatewayType;
	}

	public String getDetailInfo()
	{
		return this.detailInfo;
	}

	public String getGatewayId()
	{
		return this.gatewayId;
	}

	public GatewayType getGatewayType()
	{
		return this.gatewayType;
	}

	public String getIpOrSeriell()
	{
		return this.ipOrSeriell;
	}

	public ProtocolType getProtocolType()
	{
		return this.protocolType;
	}

	public void setDetailInfo(String detailInfo)
	{
		this.detailInfo = detailInfo;
	}

	public void setGatewayId(String gatewayId)
	{
		this.gatewayId = gatewayId;
	}

	public void setGatewayType(GatewayType gatewayType)
	{
		this.gatewayType = gatewayType;
	}

	public void setIpOrSeriell(String ipOrSeriell)
	{
		this.ipOrSeriell = ipOrSeriell;
	}

	public void setProtocolType(ProtocolType protocolType)
	{
		this.protocolType = protocolType;
	}

	public enum GatewayType
	{
		BLIND_GATEWAY, BAP, BOR, FGW, @Deprecated FGW14V1, FGW14V2, INTERN
	}

	public enum ProtocolType
	{
		/**
		 * PROTOCOL_UNKNOWN is the initial value of protocolType.
		 */
		PROTOCOL_UNKNOWN, ESP2, ESP3
	}
}
