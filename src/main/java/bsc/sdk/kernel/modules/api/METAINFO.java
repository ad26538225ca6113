package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the metainfo extension module. Overwrite the informing methods to add your custom implementation.
 */
public class METAINFO extends AApiExtensionModule {

	/**
	 * Registers under the name "METAINFO" through the inherited constructor.
	 */
	public METAINFO(AApplicationKernel kernel) {
		super(kernel);
	}
	
}
