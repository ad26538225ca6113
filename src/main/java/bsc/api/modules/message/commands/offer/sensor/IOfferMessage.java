/*
 * Empty interface marking message offers, extending the message module interface.
 */
package bsc.api.modules.message.commands.offer.sensor;

import bsc.api.modules.message.IModuleMessage;

public interface IOfferMessage extends IModuleMessage{

}
