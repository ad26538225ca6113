/*
 * Adds an execution position to the executor contract, which each processor reports.
 */
package bsc.sdk.api.objects;

public interface IObjectProcessor extends IProcessorExecutor {

	public int getExecutePosition();
}
