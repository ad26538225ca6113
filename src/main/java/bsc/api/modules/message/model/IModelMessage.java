/*
 * Empty interface extending IModuleMessage; the message model classes here implement it.
 */
package bsc.api.modules.message.model;

import bsc.api.modules.message.IModuleMessage;

public interface IModelMessage extends IModuleMessage
{

}
