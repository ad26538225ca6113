/*
 * Marker interface placing Alvazo commands under the Alvazo module type.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.modules.alvazo.IModuleAlvazo;

public interface ICommandsAlvazo extends IModuleAlvazo {
}
