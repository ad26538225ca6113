/*
 * Memberless marker grouping object-tag commands under the object-tag module interface.
 */
package bsc.api.modules.objecttag.commands;

import bsc.api.modules.objecttag.IModuleObjectTag;

@Deprecated
public interface ICommandsObjectTag extends IModuleObjectTag {

}
