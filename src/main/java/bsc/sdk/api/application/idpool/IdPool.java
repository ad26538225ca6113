/*
 * Hands out unique string IDs for one named pool. generateId builds a candidate with the chosen
 * strategy plus prefix and suffix, and getId keeps drawing candidates until one is absent from
 * assignedIds, then records it with the current time. freeID, cleanPool and the import methods
 * edit that same map. The methods touching the map, and getId with its counter and random source,
 * are synchronized on the pool.
 */
package bsc.sdk.api.application.idpool;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class IdPool
{
    public enum GENERATOR_TYPE {
        SEQUENCE_LONG, SEQUENCE_INT, RANDOM, RANDOM_GUID
    }

    /**
     * Maps each assigned ID to the milliseconds time it was assigned or imported; cleanPool
     * compares these against timeToLive.
     */
    private Map<String, Long> assignedIds = new HashMap<String, Long>();
    private long timeToLive = 0;
    private int maxTries = 1000000;
    private String prefix = "";
    private String suffix = "";
    private SecureRandom random = null;
    private int baseLength = 25;
    private String insert = "-";
    private int insertPeriod = 5;
    /**
     * Shared by both sequence types; it starts at zero, so the first sequence ID is 1.
     */
    private long counter = 0;
    private String poolId;

    private GENERATOR_TYPE type;

    public IdPool(GENERATOR_TYPE type, String poolId)
    {
        this.poolId = Objects.requireNonNull(poolId, "poolId must not be null!");
        this.type = Objects.requireNonNull(type, "IdPool generator type must not be null!");
    }

    public IdPool(IdPoolSettings idPoolSettings)
    {
        super();
        this.poolId = Objects.requireNonNull(idPoolSettings, "settings must not be null!").getId();
        this.type = idPoolSettings.getType();
        this.timeToLive = idPoolSettings.getTimeToLive();
        this.prefix = idPoolSettings.getPrefix();
        this.suffix = idPoolSettings.getSuffix();
        this.baseLength = idPoolSettings.getBaseLength();
        this.insert = idPoolSettings.getInsert();
        this.insertPeriod = idPoolSettings.getInsertPeriod();
    }

    private String generateId()
    {
        String rtn = null;
        switch (type) {
            case RANDOM:
                // Draws baseLength * 5 random bits and prints them in base 32, five bits per
                // digit, so the result has at most baseLength digits (fewer when leading bits are
                // zero); with 25 it is up to 25 digits, or 29 characters after a '-' every 5.
                BigInteger bigInteger = new BigInteger(baseLength * 5, getRandom());
                rtn = bigInteger.toString(32);
                rtn = insertIntoString(rtn, insert, insertPeriod);
                break;
            case RANDOM_GUID:
                rtn = UUID.randomUUID().toString();
                break;
            case SEQUENCE_INT:
                // Wraps back so the next ID is 1 again, keeping values in 1..Integer.MAX_VALUE;
                // IDs still assigned from the earlier run are skipped by getId's collision loop.
                if (counter == Integer.MAX_VALUE) {
                    counter = 0;
                }
                counter++;
                rtn = String.valueOf(counter);
                break;
            case SEQUENCE_LONG:
                if (counter == Long.MAX_VALUE) {
                    counter = 0;
                }
                counter++;
                rtn = String.valueOf(counter);
                break;
            default:
                return null;
        }
        return prefix + rtn + suffix;
    }

    /**
     * Inserts a separator between every period character in the string. If
     * either string or separator is empty or if period==0 then unmodified string
     * is returned
     */
    public static String insertIntoString(String string, String separator, int period)
    {
        // Example: ('abcdefg', '-', 3) builds 'abc', then '-def', then '-g', giving 'abc-def-g'.
        if (period == 0 || separator == null || separator.length() == 0)
            return string;
        StringBuilder b =
            new StringBuilder(string.length() + separator.length() * (string.length() / period) + 1);
        int index = 0;
        String prefix = "";
        while (index < string.length()) {
            b.append(prefix).append(string.substring(index, Math.min(index + period, string.length())));
            index += period;
            prefix = separator;
        }
        return b.toString();
    }

    public synchronized void cleanPool()
    {
        // is it deactivated?
        if (timeToLive <= 0) {
            return;
        }

        // An entry expires once its timestamp is at or before now minus timeToLive: with a 60000
        // ms lifetime at time 1000000, an entry stamped 940000 is removed.
        long compareTime = System.currentTimeMillis() - timeToLive;
        Iterator<Map.Entry<String, Long>> iterator = assignedIds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            if (entry.getValue() <= compareTime) {
                iterator.remove();
            }
        }
    }

    public synchronized void freeID(String id)
    {
        if (id == null)
            return;
        assignedIds.remove(id);
    }

    public int getBaseLength()
    {
        return baseLength;
    }

    public synchronized String getId()
    {

        String id = null;
        int count = 0;
        boolean contained;
        // Each try calls generateId afresh, so a sequence pool advances past IDs already taken;
        // the loop runs at least once even when maxTries is zero or below.
        do {
            String tmpID = generateId();
            contained = assignedIds.containsKey(tmpID);
            if (!contained) {
                id = tmpID;
            }
            count++;

        } while (contained && count < maxTries);
        if (id != null) {
            assignedIds.put(id, System.currentTimeMillis());
        }
        // If every try collided, id is still null and this throws NullPointerException naming the
        // pool.
        return Objects.requireNonNull(id, "No assignable ID found inside pool: " + poolId);
    }

    public String getInsert()
    {
        return insert;
    }

    public int getInsertPeriod()
    {
        return insertPeriod;
    }

    public int getMaxTries()
    {
        return maxTries;
    }

    public String getPrefix()
    {
        return prefix;
    }

    /**
     * Created lazily on the first RANDOM draw; it is only reached from generateId inside the
     * synchronized getId.
     */
    protected SecureRandom getRandom()
    {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public long getTimeToLive()
    {
        return timeToLive;
    }

    /**
     * Every imported ID gets the current time, so re-importing an ID restarts its lifetime; the
     * map overload below keeps the caller's timestamps instead.
     */
    public synchronized void importAssignedIds(Collection<String> ids)
    {
        for (String string : ids) {
            assignedIds.put(string, System.currentTimeMillis());
        }
    }

    public void setBaseLength(int baseLength)
    {
        this.baseLength = baseLength;
    }

    public void setInsert(String insert)
    {
        this.insert = insert;
    }

    public void setInsertPeriod(int insertPeriod)
    {
        this.insertPeriod = insertPeriod;
    }

    public void setMaxTries(int maxTries)
    {
        this.maxTries = maxTries;
    }

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setSuffix(String suffix)
	{
		this.suffix = suffix;
	}

	public void setTimeToLive(long timeToLive)
	{
		this.timeToLive = timeToLive;
	}

    public synchronized void importAssignedIds(Map<String, Long> assignedIds)
    {
        this.assignedIds.putAll(assignedIds);
    }
}
