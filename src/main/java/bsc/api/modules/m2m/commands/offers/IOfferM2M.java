/*
 * Empty interface marking M2M offers, extending the M2M module interface.
 */
package bsc.api.modules.m2m.commands.offers;

import bsc.api.modules.m2m.IModuleM2M;

public interface IOfferM2M extends IModuleM2M {
	
}
