/*
 * Empty interface extending IModuleClass; the message command and offer interfaces extend it.
 */
package bsc.api.modules.message;

import bsc.api.modules.IModuleClass;

public interface IModuleMessage extends IModuleClass {

}
