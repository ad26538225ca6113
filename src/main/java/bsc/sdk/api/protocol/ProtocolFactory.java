/*
 * Supplies IProtocol codecs through a replaceable static factory; newInstance uses the default
 * factory, built on first use, which maps JSON to a JSON codec and rejects any other type.
 */
package bsc.sdk.api.protocol;

import bsc.api.Enumerations.ProtocolType;
import bsc.sdk.api.protocol.json.JSON;

public abstract class ProtocolFactory {
	
	
	private static ProtocolFactory defaultFactory;
	
	public static ProtocolFactory createDefaultFactory(){
		return new ProtocolFactory() {
			
			@Override
			public IProtocol createInstance(ProtocolType type) {
				if(type!=null){
					switch(type){
					case JSON:
						return new JSON();
					default:
						throw new IllegalArgumentException("No protocol for type "+type);
					}
				}
				// A null type yields null rather than an exception.
				return null;
			}
		};
	}
	
	public static ProtocolFactory getDefaultFactory(){
		// Built on first use unless setDefaultFactory supplied one earlier.
		if(defaultFactory==null)
			defaultFactory=createDefaultFactory();
		return defaultFactory;
	}
	
	public static IProtocol newInstance(ProtocolType type){
		return getDefaultFactory().createInstance(type);
	}

	public static void setDefaultFactory(ProtocolFactory defaultFactory) {
		ProtocolFactory.defaultFactory = defaultFactory;
	}

	public abstract IProtocol createInstance(ProtocolType type);
}
