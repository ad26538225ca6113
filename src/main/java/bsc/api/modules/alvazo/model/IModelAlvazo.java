/*
 * Empty marker interface extending IModuleAlvazo, implemented here by DeviceInfo, DeviceStatus and
 * GatewayInfo.
 */
package bsc.api.modules.alvazo.model;

import bsc.api.modules.alvazo.IModuleAlvazo;

public interface IModelAlvazo extends IModuleAlvazo
{
}
