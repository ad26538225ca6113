/*
 * Callback pair that receives an operation's result, or its failure, with the caller's attachment.
 */
package bsc.sdk.kernel.transceiver;

public interface CompletionHandler <V,A>{

	public void completed(V result, A attachment);
	
	public void failed(Throwable exc, A attachment);
	
}
