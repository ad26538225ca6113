/*
 * Joins the serializable API object, updateable and identifiable contracts into one type.
 */
package bsc.api;

import bsc.sdk.api.application.identifier.IIdentifiable;

public interface IIdentifiableApiObject extends IApiObject, IUpdateableObject, IIdentifiable {
}
