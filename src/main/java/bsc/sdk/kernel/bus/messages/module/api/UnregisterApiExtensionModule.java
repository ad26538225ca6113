/*
 * Counterpart to RegisterApiExtensionModule with the same shape: one module reference from the
 * constructor, exposed through getModule and toString.
 */
package bsc.sdk.kernel.bus.messages.module.api;

import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.modules.api.IApiExtensionModule;

public class UnregisterApiExtensionModule implements ModuleMessage {

	protected IApiExtensionModule module;

	public UnregisterApiExtensionModule(IApiExtensionModule module) {
		this.module = module;
	}

	public IApiExtensionModule getModule() {
		return this.module;
	}

	@Override
	public String toString() {
		return "UnRegisterApiExtensionModule [module=" + this.module + "]";
	}

}
