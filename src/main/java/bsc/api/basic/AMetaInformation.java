/*
 * Keeps string key/value meta information in a HashMap and supplies static helpers for comparing
 * it. An extended key is built as key, separator and extension, so a map of extensions under one
 * key becomes several flat entries. getAllMetaInformations hands out copies, and the static
 * equality and difference helpers read both sides only through it. dataEquals and updateObject
 * build on these helpers, so subclasses compare and copy their meta information the same way.
 */
package bsc.api.basic;

import bsc.api.IApiObject;
import bsc.api.IMetaInformation;
import bsc.api.IUpdateableObject;

import java.util.HashMap;
import java.util.Map;

/**
 * basic implementation of IMetaInformation
 * 
 *
 */
public abstract class AMetaInformation implements IMetaInformation, IApiObject, IUpdateableObject
{
	public static final String SEPERATOR = "->";
	protected Map<String, String> metaInformation = new HashMap<String, String>();

	/**
	 * Returns null if either part is null; for example key "color" and extension "front" give
	 * "color->front".
	 */
	public static String buildExtensionKey(String key, String extension)
	{
		if (key != null && extension != null)
		{
			return key + SEPERATOR + extension;
		}
		return null;

	}

	/**
	 * Collects the entries of newMeta whose key is absent from oldMeta or whose value differs;
	 * keys present only in oldMeta are not reported, and null keys are skipped. Example: old {a=1,
	 * b=2} and new {a=1, b=3, c=4} give {b=3, c=4}. Any null argument or null map yields an empty
	 * result.
	 */
	public static Map<String, String> getMetaInformationDifference(IMetaInformation oldMeta, IMetaInformation newMeta)
	{
		Map<String, String> result = new HashMap<String, String>();

		if (oldMeta != null && newMeta != null)
		{
			Map<String, String> oldMetaDataStorage = oldMeta.getAllMetaInformations();
			Map<String, String> newMetaDataStorage = newMeta.getAllMetaInformations();

			if (oldMetaDataStorage != null && newMetaDataStorage != null)
			{
				for (Map.Entry<String, String> newEntry : newMetaDataStorage.entrySet())
				{
					if (newEntry.getKey() != null)
					{
						String oldValueEntry = oldMetaDataStorage.get(newEntry.getKey());

						// A null old value never counts as a match, so a new entry is reported
						// even when both values are null.
						if (!(oldValueEntry != null && oldValueEntry.equals(newEntry.getValue())))
						{
							result.put(newEntry.getKey(), newEntry.getValue());
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * True only when both maps have the same size and every old key maps to an equal non-null
	 * value in the new map; with equal sizes this also rules out extra keys in the new map. A null
	 * argument, or a null key or null value in the old map, makes the result false.
	 */
	public static boolean isMetaInformationEqual(IMetaInformation oldMeta, IMetaInformation newMeta)
	{
		boolean result = true;
		if (oldMeta == null || newMeta == null)
		{
			result = false;
		}

		if (result)
		{
			Map<String, String> oldMetaDataStorage = oldMeta.getAllMetaInformations();
			Map<String, String> newMetaDataStorage = newMeta.getAllMetaInformations();

			if (oldMetaDataStorage == null || newMetaDataStorage == null)
			{
				result = false;
			}
			else if (oldMetaDataStorage.size() != newMetaDataStorage.size())
			{
				result = false;
			}

			if (result)
			{
				for (Map.Entry<String, String> oldEntry : oldMetaDataStorage.entrySet())
				{
					if (oldEntry.getKey() != null)
					{
						String newValueEntry = newMetaDataStorage.get(oldEntry.getKey());

						if (!(newValueEntry != null && newValueEntry.equals(oldEntry.getValue())))
						{
							result = false;
						}
					}
					else
					{
						result = false;
					}

					if (!result)
					{
						break;
					}
				}
			}
		}

		return result;
	}

	@Override
	public void addMetaInformation(String key, String value)
	{
		this.metaInformation.put(key, value);
	}

	/**
	 * Does nothing when any argument is null; otherwise stores the value under the joined key.
	 */
	@Override
	public void addMetaInformation(String key, String extension, String value)
	{
		if (key != null && extension != null && value != null)
		{
			this.addMetaInformation(buildExtensionKey(key, extension), value);
		}
	}

	@Override
	public void clearMetaInformations()
	{
		// Recreates the map if a subclass has set it to null, so later puts do not fail.
		if(this.metaInformation != null)
		{
			this.metaInformation.clear();
		}
		else
		{
			this.metaInformation = new HashMap<String, String>();
		}
	}

	@Override
	public boolean dataEquals(IUpdateableObject object)
	{
		boolean result = false;

		if (object != null && object instanceof IMetaInformation)
		{
			result = isMetaInformationEqual(this, (IMetaInformation) object);
		}

		return result;
	}

	@Override
	public Map<String, String> getAllMetaInformations()
	{
		// Returns a copy, so callers can change the result without touching this object's entries.
		return new HashMap<String, String>(this.metaInformation);
	}

	@Override
	public String getMetaInformation(String key)
	{
		if (key == null)
		{
			return null;
		}

		return this.metaInformation.get(key);
	}

	@Override
	public String getMetaInformation(String key, String extension)
	{
		// A null key or extension makes the joined key null, and HashMap then returns whatever is
		// stored under a null key, which the two-argument add can create.
		return this.metaInformation.get(buildExtensionKey(key, extension));
	}

	@Override
	public void removeMetaInformation(String key)
	{
		this.metaInformation.remove(key);
	}

	/**
	 * Replaces all entries with a copy of the other object's entries; returns false and changes
	 * nothing when the argument is not an IMetaInformation, null included.
	 */
	@Override
	public boolean updateObject(IUpdateableObject newObject)
	{
		boolean result = false;

		if (newObject instanceof IMetaInformation)
		{
			IMetaInformation newMetaInformation = (IMetaInformation) newObject;
			Map<String, String> newMetaDataStorage = newMetaInformation.getAllMetaInformations();

			this.metaInformation.clear();
			this.metaInformation.putAll(newMetaDataStorage);

			result = true;
		}

		return result;
	}

	/**
	 * Stores each map entry as key->entryKey; the three-argument overload drops entries with a
	 * null key or value.
	 */
	@Override
	public void addMetaInformation(String key, Map<String, String> extension)
	{
		if (key != null && extension != null)
		{
			for (Map.Entry<String, String> entry : extension.entrySet())
			{
				this.addMetaInformation(key, entry.getKey(), entry.getValue());
			}
		}
	}
}
