/*
 * Contract for a model holding DeviceInfo entries, added singly or read and replaced as a whole
 * list.
 */
package bsc.api.modules.alvazo.model.container;

import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.modules.alvazo.model.IModelAlvazo;

import java.util.List;

public interface IDeviceInfoContainer extends IModelAlvazo {
	public void addDeviceInfo(DeviceInfo info);
	
	public List<DeviceInfo> getDeviceInfos();
	
	public void setDeviceInfos(List<DeviceInfo> infos);
}
