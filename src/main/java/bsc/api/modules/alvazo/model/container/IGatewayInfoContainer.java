/*
 * Contract for a model holding GatewayInfo entries, added one by one or read and replaced as a
 * whole list.
 */
package bsc.api.modules.alvazo.model.container;

import bsc.api.modules.alvazo.model.GatewayInfo;
import bsc.api.modules.alvazo.model.IModelAlvazo;

import java.util.List;

public interface IGatewayInfoContainer extends IModelAlvazo {
	public void addGatewayInfo(GatewayInfo info);
	
	public List<GatewayInfo> getGatewayInfos();
	
	public void setGatewayInfos(List<GatewayInfo> gateways);
}
