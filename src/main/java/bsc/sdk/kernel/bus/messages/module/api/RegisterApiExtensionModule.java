/*
 * Module message holding one API extension module given at construction; the field is protected
 * and not final, so subclasses and the package can replace it, and toString prints it.
 */
package bsc.sdk.kernel.bus.messages.module.api;

import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.modules.api.IApiExtensionModule;

public class RegisterApiExtensionModule implements ModuleMessage {

	protected IApiExtensionModule module;

	public RegisterApiExtensionModule(IApiExtensionModule module) {
		this.module = module;
	}

	/**
	 * @return the module
	 */
	public IApiExtensionModule getModule() {
		return this.module;
	}

	@Override
	public String toString() {
		return "RegisterApiExtensionModule [module=" + this.module + "]";
	}

}
