package bsc.sdk.kernel.modules.idpool;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Class for id generation. It handles synchronous id requests. Multiple pools can exist simultaneously.
 * 
 *
 */
public class IdPool {
	public static enum GENERATOR_TYPE {
		SEQUENCE_LONG, SEQUENCE_INT, RANDOM, RANDOM_GUID,
	}

	private GENERATOR_TYPE type;
	/**
	 * Pool is clean, after every id is older than this.
	 */
	private long timeToLive = 0;
	/**
	 * Maximum number of tries, to find a not assigned id, before throwing an exception
	 */
	private int maxTries = 1000000;
	
	/**
	 * Maps each handed-out id to the millis it was assigned; cleanPool compares these against
	 * timeToLive.
	 */
	private Map<String, Long> assignedIds = new HashMap<String, Long>();
	private String poolId;

	private String prefix = "", suffix ="";
	
	// Random values provide
	private SecureRandom random = null;
	// Random values provide 
	private int baseLength = 25;
	// Random values provide
	private String insert = "-";
	// Random values provide
	private int insertPeriod = 5;
	
	// SEQUENCE_XXXX values 
	private long counter = 0;
	
	/**
	 * Insert a string at every n.th position 
	 * 
	 * @param input
	 * @param add
	 * @param period
	 */
	public static String insertIntoString(String input, String add, int period) {
	    // A zero period would never advance the loop below, so it returns the input unchanged
	    // instead.
	    if((period == 0) || (add == null) || (add.length() == 0)) {
	        return input;       
	    }       
	    
	    // Capacity is an estimate only; e.g. 25 chars, "-" every 5 gives 25 + 5 + 1 = 31, enough
	    // for the 29 produced.
	    final StringBuilder sb = new StringBuilder(
	        input.length() + 
	        add.length() * (input.length() / period) + 1
	    );

	    int index = 0;
	    String prefix = "";
	    while(index < input.length()) {
	        sb.append(prefix);
	        // The separator goes before every chunk except the first, so nothing trails;
	        // "abcdefg", "-", 3 gives "abc-def-g".
	        prefix = add; 
	        sb.append(input.substring(
	        	index, 
	        	Math.min(index + period, input.length()))
	        );
	        index += period;
	    }
	    
	    return sb.toString();
	}
	
	private String generateId() {
		String value;
		
		switch (type) {
			case RANDOM :
				// Each base-32 digit holds 5 bits, so baseLength * 5 bits gives at most baseLength
				// digits; leading zeros are dropped, so ids can be shorter.
				value = insertIntoString(
						new BigInteger(baseLength * 5, getRandom()).toString(32), 
						insert, insertPeriod);		
				break;
				
			case RANDOM_GUID :
				value = new RandomGUID(true).toString();
				break;
				
			case SEQUENCE_LONG :
				// The counter wraps to 0 before incrementing, so the first id after wrap is "1"
				// and ids never go negative.
				if (counter == Long.MAX_VALUE)
					counter = 0;
				
				value = String.valueOf(++counter);			
				break;
				
			case SEQUENCE_INT :
				// Shares the long counter but wraps at Integer.MAX_VALUE so every id fits in an
				// int.
				if (counter == Integer.MAX_VALUE)
					counter = 0;
				
				value = String.valueOf(++counter);			
				break;
				
			default:
				return null;
		}
		
		// Prefix and suffix are part of the stored id, so duplicate checks and freeID use the full
		// string.
		return prefix + value + suffix;
	}

	/**
	 * Uses default settings: no time to live, empty prefix and suffix, 25 length, "-" every 5.
	 */
	public IdPool(GENERATOR_TYPE type, String id) {
		super();
		poolId = Objects.requireNonNull(id, "poolId must not be null!");
		this.type = Objects.requireNonNull(type, "IdPool generator type must not be null!");
		
		
	}
	/**
	 * Copies every value from settings, so a zero insert period disables the separator.
	 */
	public IdPool(IdPoolSettings settings) {
		super();
		poolId = Objects.requireNonNull(settings, "settings must not be null!").getId();
		type = settings.getType();
		timeToLive = settings.getTimeToLive();
		prefix = settings.getPrefix();
		suffix = settings.getSuffix();
		baseLength = settings.getBaseLength();
		insert = settings.getInsert();
		insertPeriod = settings.getInsertPeriod();
	}
	
	/**
	 * Cleans pool from non actual ids
	 */
	public synchronized void cleanPool() {
		// A time to live of zero or less means ids are never expired by cleanup.
		if (timeToLive <= 0)
			return;
		
		long compareTime = System.currentTimeMillis() - timeToLive;
		for (Iterator<Map.Entry<String, Long>> it = assignedIds .entrySet().iterator() ; it.hasNext() ; ) {
			Map.Entry<String, Long> entry = it.next();
			// Ids assigned exactly timeToLive ms ago count as expired too.
			if (entry.getValue() <= compareTime) {
				it.remove();
			}
		}

	}
	
	/**
	 * Free a generated id
	 * @param id
	 */
	public synchronized void freeID(String id) {
		if (id != null) {
			assignedIds.remove(id);
		}
	}
	
	/**
	 * Base size of a generated id
	 */
	public int getBaseLength() {
		return baseLength;
	}
	
	/**
	 * Gets a new unique id from this pool. The id is stored as assigned and is
	 * valid until freeID is called with it.
	 */
	public synchronized String getId() {
		int c = 0;
		String nId = null;
		boolean tExists;

		// Retries until an unassigned id is found; sequence types skip taken numbers, random types
		// redraw.
		do {
			String id = generateId();
			tExists = assignedIds.containsKey(id);

			if (!tExists)
				nId = id;
		} while (tExists && ++c < maxTries);

		if (nId != null) {
			assignedIds.put(nId, System.currentTimeMillis());
		}

		// Throws NullPointerException with the pool id when maxTries draws all collided.
		return Objects.requireNonNull(nId, "No assignable ID found inside pool: " + poolId);
	}
	
	/**
	 * Insert a string at every interval when using random generator
	 */
	public String getInsert() {
		return insert;
	}

	/**
	 * Interval of the since when using random generator
	 */
	public int getInsertPeriod() {
		return insertPeriod;
	}

	public int getMaxTries() {
		return maxTries;
	}
	
	public String getPrefix() {
		return prefix;
	}

	protected SecureRandom getRandom() {
		if (random == null)
			random = new SecureRandom();
		
		return random;
	}

	public String getSuffix() {
		return suffix;
	}
	
	/**
	 * Time to live first used id when clean up is called
	 */
	public long getTimeToLive() {
		return timeToLive;
	}
	
	/**
	 * Imports ids which should not be used
	 * @param ids
	 */
	public synchronized void importAssignedIds(Collection<String> ids) {
		// Imported ids get the current time, so they expire a full timeToLive from now.
		for (String id : ids)
			assignedIds.put(id, System.currentTimeMillis());
	}
	
	/**
	 * Size of the generated ids
	 * @param baseLength
	 */
	public void setBaseLength(int baseLength) {
		this.baseLength = baseLength;
	}

	/**
	 * Insert a string at interval When using random generator
	 */
	public void setInsert(String insert) {
		this.insert = insert;
	}

	/**
	 * Interval of the since when using random generator
	 */
	public void setInsertPeriod(int period) {
		this.insertPeriod = period;
	}

	public void setMaxTries(int maxTries) {
		this.maxTries = maxTries;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * Time to live first used id when clean up is called
	 */
	public void setTimeToLive(long timeToLive) {
		this.timeToLive = timeToLive;
	}
	
	/**
	 * Imports ids which should not be used
	 * @param ids
	 */
	public synchronized void importAssignedIds(Map<String, Long> ids) {
		// Keeps the caller's timestamps, so already old entries can be dropped by the next
		// cleanup.
		assignedIds.putAll(ids);
	}

}
