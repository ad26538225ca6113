package bsc.api.modules.tf.commands;

import bsc.api.modules.tf.IModuleTF;

/**
 * Interface that identifies all commands of the Tap Function Module
 */
public interface ICommandsTF extends IModuleTF {}
