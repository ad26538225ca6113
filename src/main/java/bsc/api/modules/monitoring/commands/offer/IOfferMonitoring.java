/*
 * Memberless marker grouping monitoring offer types under the monitoring module interface.
 */
package bsc.api.modules.monitoring.commands.offer;

import bsc.api.modules.monitoring.IModuleMonitoring;

public interface IOfferMonitoring extends IModuleMonitoring {

}
