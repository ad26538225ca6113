package bsc.sdk.api.objects;

import bsc.api.IApiObject;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

/**
 * Executor for the object processor.
 * <p>Performs any operation for all objects that are needed for the user object cache
 */
public interface IProcessorExecutor {

	/**
	 * Runs through each object and hands them to a processor.
	 *
	 * @param user    data
	 * @param object Object-Container-Content.
	 */
	public void processObject(UserCredentialIdentifier user, IApiObject object);
}
