package bsc.api.modules.core.commands;

import bsc.api.modules.core.IModuleCore;

/**
 * Empty marker interface that tags command classes as IModuleCore types.
 */
public interface ICommandsCore extends IModuleCore {




}
