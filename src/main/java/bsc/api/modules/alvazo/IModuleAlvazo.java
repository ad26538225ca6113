/*
 * Marker interface placing Alvazo types under the shared module interface.
 */
package bsc.api.modules.alvazo;

import bsc.api.modules.IModuleClass;

public interface IModuleAlvazo extends IModuleClass {
}
