package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.modules.IKernelModule;

import java.util.Set;

/**
 * Abstracted extension for different APIs to the bsc-system. Every API extension module must implement this interface.
 * @see bsc.sdk.kernel.bus.messages.module.api.RegisterApiExtensionModule
 * @see bsc.sdk.kernel.bus.messages.module.api.UnregisterApiExtensionModule
 */
public interface IApiExtensionModule extends IKernelModule {
	/**
	 * Returns the names of the api extensions supported by this module.
	 */
	public Set<String> getSupportedExtensions();

}
