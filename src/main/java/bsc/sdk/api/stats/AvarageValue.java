/*
 * Running mean of Long values, kept as a synchronized sum and count that restart when either nears
 * overflow.
 */
package bsc.sdk.api.stats;

public class AvarageValue implements IValueCollector<Long> {
	
	private final static long MAX_COUNT_VALUE = Long.MAX_VALUE - 1;
	
	private volatile long count = 0;
	private volatile long sum = 0;

	public long getCount() {
		return count;
	}
	
	@Override
	public synchronized void addValue(Long v) {
		long delta = (Long.MAX_VALUE - v);
		// start over before sum or count would overflow
		if(sum>=delta || count >= MAX_COUNT_VALUE){
			count=0;
			sum = 0;
		}
		
		sum+=v;
		count ++;
	}
	
	@Override
	public synchronized Long getValue() {
		// Rounds the mean, so sum 7 over count 2 gives 4; a sum of zero or less gives 0.
		if(sum>0)
			return Math.round((double)sum/count);
		else
			return 0l;
	}
	

}
