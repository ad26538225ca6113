/*
 * Keeps a mutable DeviceInfo list for AContainer; the getter, the setter and the list constructor
 * share that list by reference, not a copy.
 */
package bsc.api.modules.alvazo.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.alvazo.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoContainer extends AContainer implements IDeviceInfoContainer {

	private static final long			serialVersionUID	= 5732838441488879119L;

	private List<DeviceInfo>		deviceInfos = new ArrayList<DeviceInfo>();

	public DeviceInfoContainer() {
		super();
	}

	@Override
	public void addDeviceInfo(DeviceInfo info) {
		// After setDeviceInfos(null) or a null constructor argument, a fresh empty list is created
		// so the add still succeeds.
		if (deviceInfos == null) {
			deviceInfos = new ArrayList<>();
		}
		deviceInfos.add(info);
	}

	@Override
	public List<DeviceInfo> getDeviceInfos() {
		return deviceInfos;
	}

	@Override
	public void setDeviceInfos(List<DeviceInfo> deviceInfos) {
		this.deviceInfos = deviceInfos;
	}

	public DeviceInfoContainer(List<DeviceInfo> list) {
		this.setDeviceInfos(list);
	}

}
