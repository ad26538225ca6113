/*
 * Builder that produces an instance of its type parameter on request.
 */
package bsc.sdk.api.application.builder;

public interface IBuilder<T> {

	T buildProduct();

}
