/*
 * Marker interface grouping the history module's types under IModuleClass.
 */
package bsc.api.modules.history;

import bsc.api.modules.IModuleClass;

public interface IModuleHistory extends IModuleClass {

}
