/*
 * Empty marker interface extending IModuleAlvazo, implemented by each offer class in this package.
 */
package bsc.api.modules.alvazo.commands.offer;

import bsc.api.modules.alvazo.IModuleAlvazo;

public interface IOfferAlvazo extends IModuleAlvazo
{

}
