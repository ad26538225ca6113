/*
 * Holds the immutable settings read by IdPool's settings constructor. The shorter constructors
 * chain down to the full one, filling in baseLength 25, empty prefix, suffix and insert,
 * timeToLive 0 and insertPeriod 0. Because insert is empty and the period zero by default, RANDOM
 * IDs built from these settings carry no separators. A pool made with IdPool's other constructor
 * instead inserts '-' every 5 characters.
 */
package bsc.sdk.api.application.idpool;

import java.util.Objects;

public class IdPoolSettings
{

    private final IdPool.GENERATOR_TYPE type;
    private final String id;
    /**
     * Values below zero also turn expiry off, since IdPool.cleanPool returns early when timeToLive
     * is zero or less.
     */
    private final long timeToLive; // 0 means forever
    private final String prefix;
    private final String suffix;
    private final int baseLength;
    private final String insert;
    private final int insertPeriod;

    public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type)
    {
        this(id, type, 25);
    }

    public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, int baseLength)
    {
        this(id, type, baseLength, "");
    }

    public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, int baseLength,
                          String prefix)
    {
        this(id, type, 0, prefix, "", baseLength, "", 0);
    }

    public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, long timeToLive, String prefix, String suffix,
                          int baseLength, String insert, int insertPeriod)
    {
        super();
        // The strings are checked for null here, but the numeric values are stored without range
        // checks.
        this.id = Objects.requireNonNull(id, "id must not be null!");
        this.type = Objects.requireNonNull(type, "type must not be null!");
        this.timeToLive = timeToLive;
        this.prefix = Objects.requireNonNull(prefix, "preFix must not be null!");
        this.suffix = Objects.requireNonNull(suffix, "suffix must not be null!");
        this.baseLength = baseLength;
        this.insert = Objects.requireNonNull(insert, "insert must not be null!");
        this.insertPeriod = insertPeriod;
    }

    public IdPoolSettings(String id, IdPool.GENERATOR_TYPE type, String prefix)
    {
        this(id, type, 25, prefix);
    }

    public int getBaseLength()
    {
        return baseLength;
    }

    public String getId()
    {
        return id;
    }

    public String getInsert()
    {
        return insert;
    }

    public int getInsertPeriod()
    {
        return insertPeriod;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public long getTimeToLive()
    {
        return timeToLive;
    }

    public IdPool.GENERATOR_TYPE getType()
    {
        return type;
    }
}
