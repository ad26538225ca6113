/*
 * Empty marker interface that adds no members to IModuleClass and only tags a type.
 */
package bsc.api.modules.core;

import bsc.api.modules.IModuleClass;

public interface IModuleCore extends IModuleClass {




}
