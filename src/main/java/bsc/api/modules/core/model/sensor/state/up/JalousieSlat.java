/*
 * Declares an UpSensor subtype built from an id only; it overrides nothing, so its comparison
 * behaviour comes entirely from UpSensor.
 */
package bsc.api.modules.core.model.sensor.state.up;

import bsc.api.modules.core.model.sensor.state.UpSensor;

public class JalousieSlat extends UpSensor {
	private static final long serialVersionUID = -5593726766621538890L;

	public JalousieSlat(final String id) {
		super(id);
	}
}
