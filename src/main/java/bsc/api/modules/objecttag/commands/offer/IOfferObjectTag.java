/*
 * Memberless marker grouping object-tag offer types under the object-tag module interface.
 */
package bsc.api.modules.objecttag.commands.offer;

import bsc.api.modules.objecttag.IModuleObjectTag;

@Deprecated
public interface IOfferObjectTag extends IModuleObjectTag {

}
