/*
 * Base for API extension modules: construction announces the module to the kernel with
 * RegisterApiExtensionModule, unload() withdraws it with UnregisterApiExtensionModule, and init()
 * does nothing.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.module.api.RegisterApiExtensionModule;
import bsc.sdk.kernel.bus.messages.module.api.UnregisterApiExtensionModule;

import java.util.HashSet;
import java.util.Set;

/**
 * Abstract implementation of {@link IApiExtensionModule}.
 */
public abstract class AApiExtensionModule extends AApplicationKernel.KernelModule implements IApiExtensionModule {
	/**
	 * Constructor, registers the module at the kernel.
	 */
	public AApiExtensionModule(AApplicationKernel kernel) {
		super(kernel);
		// Posted before any subclass constructor body runs, so subclass fields are still unset at
		// that moment.
		postKernelMessage(new RegisterApiExtensionModule(this)).now();
	}


	/**
	 * Stores the names of all supported extensions.
	 */
	protected Set<String> supportedExtensions;
	
	@Override
	public Set<String> getSupportedExtensions() {
		if (supportedExtensions == null) {
			supportedExtensions = new HashSet<>();
			// The default set holds only the simple class name, so a CAMERA instance reports
			// {"CAMERA"}; the set is built once and reused.
			supportedExtensions.add(getClass().getSimpleName());
		}
		return supportedExtensions;
	}

	@Override
	public void unload() {
		postKernelMessage(new UnregisterApiExtensionModule(this)).now();	
	}

	@Override
	public void init() {

	}

}
