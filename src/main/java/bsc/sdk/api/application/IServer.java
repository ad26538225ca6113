/*
 * Server application type that adds nothing to the shared application contract.
 */
package bsc.sdk.api.application;

public interface IServer extends IApplication {
	//no-op
}
