package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of an Amazon Alexa module. Overwrite the informing methods to add your custom implementation.
 */
public class ALEXA extends AApiExtensionModule {

	/**
	 * Registers under the name "ALEXA" through the inherited constructor.
	 */
	public ALEXA(AApplicationKernel kernel) {
		super(kernel);

	}

}
