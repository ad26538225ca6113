/*
 * Empty interface extending IModuleClass; the M2M command, offer and model interfaces extend it.
 */
package bsc.api.modules.m2m;

import bsc.api.modules.IModuleClass;

public interface IModuleM2M extends IModuleClass {

	
}
