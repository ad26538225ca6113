package bsc.api.modules.tf;

import bsc.api.modules.IModuleClass;

/**
 * Interface that identifies all elements of the TapFunction Module
 */
public interface IModuleTF extends
IModuleClass {

}
