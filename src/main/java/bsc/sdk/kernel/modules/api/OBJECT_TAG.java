package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the object_tag extension module. Overwrite the informing methods to add your custom implementation.
 */
public class OBJECT_TAG extends AApiExtensionModule {

	/**
	 * Registers under the name "OBJECT_TAG" through the inherited constructor.
	 */
	public OBJECT_TAG(AApplicationKernel kernel) {
		super(kernel);
	}
}
