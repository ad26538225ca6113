/*
 * Runnable with a name, which the executor uses to label worker threads and scheduled tasks.
 */
package bsc.sdk.kernel.executors;

public interface INamedRunnable extends Runnable {

    String getName();
}
