/*
 * Keeps an ordered, mutable list of monitors that starts empty and can be appended to or replaced
 * as a whole.
 */
package bsc.api.modules.monitoring.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.monitoring.model.IModelMonitoring;
import bsc.api.modules.monitoring.model.monitoring.AMonitor;

import java.util.ArrayList;
import java.util.List;

public class MonitorContainer extends AContainer implements IModelMonitoring {

	private static final long serialVersionUID = -7829920331592469668L;
	private List<AMonitor> monitors;

	public MonitorContainer() {
		monitors = new ArrayList<AMonitor>();
	}

	/**
	 * Rebuilds the list if setMonitors(null) cleared it, so adding after a null replacement still
	 * works.
	 */
	public void addMonitor(AMonitor monitor) {
		if (monitors == null) {
			monitors = new ArrayList<AMonitor>();
		}
		monitors.add(monitor);
	}

	/**
	 * Returns the field itself, so changes made by callers alter this container.
	 */
	public List<AMonitor> getMonitors() {
		return monitors;
	}

	public void setMonitors(List<AMonitor> monitors) {
		this.monitors = monitors;
	}

}
