package bsc.api.modules.connections;

import bsc.api.modules.IModuleClass;

/**
 * 
 * This is the interface for accessing the connections module of BSC.<br>
 * This module is responsible for managing all the relationships between sensors
 * and executors of BSC.
 *
 */
public interface IModuleConnections extends IModuleClass {

}
