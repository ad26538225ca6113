/*
 * Module message whose only data is the target string kept by ATargetedMessage.
 */
package bsc.sdk.kernel.bus.messages.module;

import bsc.sdk.kernel.bus.messages.ATargetedMessage;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class DisconnectRequest extends ATargetedMessage implements ModuleMessage {

	public DisconnectRequest(String target) {
		super(target);
	}

}
