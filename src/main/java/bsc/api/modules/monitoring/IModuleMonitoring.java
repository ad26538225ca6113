/*
 * Marker type grouping all classes of the monitoring module.
 */
package bsc.api.modules.monitoring;

import bsc.api.modules.IModuleClass;

public interface IModuleMonitoring extends IModuleClass {

}
