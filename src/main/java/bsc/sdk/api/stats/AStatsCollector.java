/*
 * Keeps one value collector per key, creating it for a key's first value through the subclass's
 * createNewValueCollector. Passing false to the constructor leaves the map null, so addValue does
 * nothing and getStats returns null.
 */
package bsc.sdk.api.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AStatsCollector<K, T> implements IStatsCollector<K, T> {
	
	protected final Map<K, IValueCollector<T>> stats;
	
	protected AStatsCollector(boolean statsEnabled) {
		this.stats = statsEnabled ? new ConcurrentHashMap<>() : null;
	}
	
	@Override
	public void addValue(K k, T v) {
		if(this.stats!=null){
			IValueCollector<T> values = this.stats.get(k);
			if(values==null){
				values = createNewValueCollector();
				this.stats.put(k, values);
			}
			values.addValue(v);
		}
	}

	protected abstract IValueCollector<T> createNewValueCollector();
	
	@Override
	public boolean isStatsCollectionEnabled(){
		return stats!=null;
	}

	@Override
	public Map<K, IValueCollector<T>> getStats() {
		return stats;
	}
	
}
