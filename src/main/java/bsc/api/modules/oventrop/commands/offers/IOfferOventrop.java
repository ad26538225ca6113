/*
 * Memberless marker interface placing offer types under the IModuleOventrop family.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.modules.oventrop.IModuleOventrop;

public interface IOfferOventrop extends IModuleOventrop {
}
