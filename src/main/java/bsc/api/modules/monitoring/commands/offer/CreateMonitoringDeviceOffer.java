/*
 * Binds the generic offer base to CreateMonitoringDeviceCommand and tags it with the monitoring
 * offer marker interface.
 */
package bsc.api.modules.monitoring.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.monitoring.commands.CreateMonitoringDeviceCommand;

public class CreateMonitoringDeviceOffer extends AOffer<CreateMonitoringDeviceCommand> implements IOfferMonitoring {

	private static final long serialVersionUID = -2045835536378704657L;

}
