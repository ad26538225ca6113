/*
 * Contract for accumulating values and reading back one summarized value.
 */
package bsc.sdk.api.stats;

public interface IValueCollector<V> {
	public void addValue (V v);
	public V getValue();
}
