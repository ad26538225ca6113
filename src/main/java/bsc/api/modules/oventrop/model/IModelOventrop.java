/*
 * Memberless marker placing model types under IModuleOventrop; shown model classes implement it.
 */
package bsc.api.modules.oventrop.model;

import bsc.api.modules.oventrop.IModuleOventrop;

public interface IModelOventrop extends IModuleOventrop {

}
