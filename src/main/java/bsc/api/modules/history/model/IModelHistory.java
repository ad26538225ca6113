/*
 * Marker interface for history module model types; it declares no methods.
 */
package bsc.api.modules.history.model;

import bsc.api.modules.history.IModuleHistory;

public interface IModelHistory extends IModuleHistory {

}
