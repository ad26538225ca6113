/*
 * Exposes the one API object class an implementer accepts.
 */
package bsc.sdk.api.handler;

import bsc.api.IApiObject;

public interface ISupportedClass
{
	
	public Class<? extends IApiObject> getSupportedClass();

}
