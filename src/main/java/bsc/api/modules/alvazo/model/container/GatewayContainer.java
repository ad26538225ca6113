/*
 * Keeps a mutable GatewayInfo list for AContainer; the getter, the setter and the list constructor
 * pass that list by reference, so callers and container see the same changes.
 */
package bsc.api.modules.alvazo.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.alvazo.model.GatewayInfo;

import java.util.ArrayList;
import java.util.List;

public class GatewayContainer extends AContainer implements IGatewayInfoContainer {

	private static final long			serialVersionUID	= 5732838441488879119L;

	private List<GatewayInfo>		gateways = new ArrayList<GatewayInfo>();

	public GatewayContainer() {
		super();
	}

	@Override
	public void addGatewayInfo(GatewayInfo info) {
		// Appends to whichever list was last set or passed to the constructor, starting from an
		// empty ArrayList.
		gateways.add(info);
	}

	@Override
	public List<GatewayInfo> getGatewayInfos() {
		return gateways;
	}

	@Override
	public void setGatewayInfos(List<GatewayInfo> gateways) {
		this.gateways = gateways;
	}

	public GatewayContainer(List<GatewayInfo> gateways) {
		this.gateways = gateways;
	}

}
