/*
 * Receives published objects; getTags names the tags it wants.
 */
package bsc.sdk.api.application;

import java.util.Set;

public interface IObjectListener {

	Set<String> getTags();

	void objectReceived(String tag, Object receivedObject);

}
