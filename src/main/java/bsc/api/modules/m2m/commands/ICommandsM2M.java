/*
 * Empty interface marking M2M commands, extending the M2M module interface.
 */
package bsc.api.modules.m2m.commands;

import bsc.api.modules.m2m.IModuleM2M;

public interface ICommandsM2M extends IModuleM2M {

}
