/*
 * Gathers the virtual-device model tag with the identity, extended-equality, meta-information and
 * update contracts into one type that device models implement.
 */
package bsc.api.modules.vdevice.model;

import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IMetaInformation;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.IExtendedEquals;

public interface IVirtualDevice extends IModelVDevice, IIdentifiableApiObject, IExtendedEquals, IMetaInformation,
		IApiObject, IUpdateableObject {

}
