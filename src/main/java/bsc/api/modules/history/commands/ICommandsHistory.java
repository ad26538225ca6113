/*
 * Marker interface tagging history command types as part of the history module.
 */
package bsc.api.modules.history.commands;

import bsc.api.modules.history.IModuleHistory;

public interface ICommandsHistory extends IModuleHistory {

}
