/*
 * Marker interface tagging history offer types as part of the history module.
 */
package bsc.api.modules.history.commands.offer;

import bsc.api.modules.history.IModuleHistory;

public interface IOfferHistory extends IModuleHistory {

}
