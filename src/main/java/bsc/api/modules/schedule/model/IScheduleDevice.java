/*
 * Schedule device model type declaring nothing itself; it only combines the identity, equality,
 * metadata and update contracts.
 */
package bsc.api.modules.schedule.model;

import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IMetaInformation;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.IExtendedEquals;

public interface IScheduleDevice extends IModelSchedule, IIdentifiableApiObject, IExtendedEquals, IMetaInformation, IApiObject, IUpdateableObject {
}
