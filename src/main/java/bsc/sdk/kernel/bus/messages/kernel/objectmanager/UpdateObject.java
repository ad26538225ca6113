/*
 * Kernel message wrapping one identifiable API object, stored by reference at construction, so
 * later changes to that object are seen by whoever reads getObject.
 */
package bsc.sdk.kernel.bus.messages.kernel.objectmanager;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class UpdateObject implements KernelMessage {

	private final IIdentifiableApiObject object;

	public UpdateObject(IIdentifiableApiObject object) {
		this.object = object;
	}

	public IIdentifiableApiObject getObject() {
		return object;
	}

}
