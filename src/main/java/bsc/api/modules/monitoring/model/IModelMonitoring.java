/*
 * Memberless marker tagging monitoring model classes as part of the monitoring module.
 */
package bsc.api.modules.monitoring.model;

import bsc.api.modules.monitoring.IModuleMonitoring;

public interface IModelMonitoring extends IModuleMonitoring {

}
