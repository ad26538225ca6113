/*
 * Module message naming a target; its session starts null and is filled in through setSession, so
 * readers must handle null until then.
 */
package bsc.sdk.kernel.bus.messages.module;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.ATargetedMessage;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class GetConnectionSession extends ATargetedMessage implements ModuleMessage {

	private ISession session = null;

	public GetConnectionSession(String target) {
		super(target);
	}

	public ISession getSession() {
		return session;
	}

	public void setSession(ISession session) {
		this.session = session;
	}

}
