/*
 * Immutable options read by IdPool's settings constructor and by IdPoolManager.createNewPool,
 * which uses id as the pool key. Shorter constructors chain to the full one, filling in time to
 * live 0, empty suffix and insert, insert period 0 and, unless given, base length 25.
 */
package bsc.sdk.kernel.modules.idpool;

import java.util.Objects;

public class IdPoolSettings {
	
	private final String id;
	private final IdPool.GENERATOR_TYPE type;
	private final long timeToLive;
	private final String prefix;
	private final String suffix;
	private final int baseLength;
	private final String insert;
	private final int insertPeriod;
	
	public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type) {
		this(id, type, 25);
	}

	public int getBaseLength() {
		return baseLength;
	}

	public String getId() {
		return id;
	}

	public String getInsert() {
		return insert;
	}

	public int getInsertPeriod() {
		return insertPeriod;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public long getTimeToLive() {
		return timeToLive;
	}

	public IdPool.GENERATOR_TYPE getType() {
		return type;
	}

	public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, String prefix) {
		this(id, type, 25, prefix);
	}
	
	public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, int baseLength) {
		this(id, type, baseLength, "");
	}
	
	public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, int baseLength, String prefix) {
		// An empty insert with period 0 makes IdPool.insertIntoString return the random text
		// unchanged.
		this(id, type, 0L, prefix, "", baseLength, "", 0);
	}
	
	public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, long timeToLive,
			String prefix, String suffix, int baseLength, String insert,
			int insertPeriod) {
		// Every string argument is null-checked here, so no chained constructor can yield a null
		// prefix, suffix or insert; numbers are taken without range checks.
		this.id = Objects.requireNonNull(id, "id must not be null!");
		this.type = Objects.requireNonNull(type, "type must not be null!");
		this.timeToLive = timeToLive;
		this.prefix = Objects.requireNonNull(prefix, "preFix must not be null!");
		this.suffix = Objects.requireNonNull(suffix, "suffix must not be null!");
		this.baseLength = baseLength;
		this.insert = Objects.requireNonNull(insert, "insert must not be null!");
		this.insertPeriod = insertPeriod;
	}

}
