package bsc.api.modules.objecttag;

import bsc.api.modules.IModuleClass;

/**
 * Ein ObjectTag stellt eine Zeichenkette dar welche ein BSCObject markiert
 * 
 * @deprecated
 *
 */
@Deprecated
public interface IModuleObjectTag extends IModuleClass {

}
