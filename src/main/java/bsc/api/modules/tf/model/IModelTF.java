package bsc.api.modules.tf.model;

import bsc.api.modules.tf.IModuleTF;

/**
 * @class public interface IModelTF
 * @extends IModuleTF
 * 
 *          Interface that defines a TAPFunction module model object
 */
public interface IModelTF extends IModuleTF {
}
