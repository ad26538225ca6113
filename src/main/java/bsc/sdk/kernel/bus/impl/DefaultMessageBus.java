/*
 * An untyped MBassador bus that takes its name from the configuration's bus.id property, falling
 * back to this class's full name.
 */
package bsc.sdk.kernel.bus.impl;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.bus.config.IBusConfiguration;

/**
 * 默认消息总线
 */
public class DefaultMessageBus extends MBassador<Object> {

	protected String name;

	public DefaultMessageBus(IBusConfiguration configuration) {
		super(configuration);

		this.name = configuration.getProperty("bus.id", null);
		if (this.name == null)
			this.name = DefaultMessageBus.class.getName();
	}

	public String getName() {
		return this.name;
	}

}
