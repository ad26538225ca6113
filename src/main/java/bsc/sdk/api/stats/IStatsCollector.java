/*
 * Contract for collecting values per key and exposing each key's collector.
 */
package bsc.sdk.api.stats;

import java.util.Map;

public interface IStatsCollector<K, T> {
	void addValue(K k, T v);
	
	Map<K, IValueCollector<T>> getStats();
	
	boolean isStatsCollectionEnabled();

}
