/*
 * Empty interface marking M2M model classes, extending the M2M module interface.
 */
package bsc.api.modules.m2m.model;

import bsc.api.modules.m2m.IModuleM2M;

public interface IModelM2M extends IModuleM2M {
	
}
