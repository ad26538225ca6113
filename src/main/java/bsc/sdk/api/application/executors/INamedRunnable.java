/*
 * A Runnable that names itself for the thread that runs it.
 */
package bsc.sdk.api.application.executors;

public interface INamedRunnable extends Runnable
{
	String getName();
}
