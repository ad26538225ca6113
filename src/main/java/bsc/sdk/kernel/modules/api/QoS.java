package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the qos extension module. Overwrite the informing methods to add your custom implementation.
 */
public class QoS extends AApiExtensionModule {

	/**
	 * Registers under the name "QoS" through the inherited constructor.
	 */
	public QoS(AApplicationKernel kernel) {
		super(kernel);
	}

}
