/*
 * Callback that receives either a result or a failure, each with the caller's attachment.
 */
package bsc.sdk.api.transceiver;

public interface CompletionHandler<V,A> {
	void completed(V result, A attachment);

	void failed(Throwable exc, A attachment);
}
