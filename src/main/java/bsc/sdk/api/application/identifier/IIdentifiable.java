/*
 * Declares how an identifiable object builds its URI for a given environment.
 */
package bsc.sdk.api.application.identifier;

import bsc.sdk.api.application.environment.Environment;

import java.net.URI;

public interface IIdentifiable {

	public URI getURI(Environment environment);

}
