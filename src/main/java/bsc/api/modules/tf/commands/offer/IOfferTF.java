/*
 * Marker interface placing offer types in the tap function module.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.modules.tf.IModuleTF;

public interface IOfferTF extends IModuleTF {

}
