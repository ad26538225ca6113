/*
 * Resolves identifiers from an object, a string or a URI, with init binding an environment and
 * shutdown ending background work.
 */
package bsc.sdk.api;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.application.identifier.IIdentifier;

import java.net.URI;

public interface IIdentifierCache<T extends IIdentifier<O>, O extends IIdentifiable> {

	public T getIdentifierInstance(O object);

	public T getIdentifierInstance(String identifier);

	/**
	 * In AIdentifierCache, true parses the string as a URI; false uses it as a raw cache key.
	 */
	public T getIdentifierInstance(String fullQualifiedIdentifiableString, boolean fullQualifiedIdentifiableType);

	public T getIdentifierInstance(URI identifier);

	public void init(Environment environment);

	public Environment getEnvironment();
	
	public void shutdown();
}
