/*
 * Memberless marker placing this module's types under the shared module class interface.
 */
package bsc.api.modules.oventrop;

import bsc.api.modules.IModuleClass;

public interface IModuleOventrop extends IModuleClass {
	
}
