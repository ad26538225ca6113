/*
 * Keeps one static index of every registered instance, grouped by runtime class name, and finds an
 * instance by id within its class group.
 */
package app.device.registry;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Base class for a registered entity.
 */

public abstract class RegistryEntry {

	private static HashMap<String, HashSet<RegistryEntry>> registry = new HashMap<>();

	protected static void register(RegistryEntry entry) {
		if (!registry.containsKey(entry.keyName())) {
			registry.put(entry.keyName(), new HashSet<RegistryEntry>());
		}

		registry.get(entry.keyName()).add(entry);
	}

	private String keyName() {
		return getClass().getName();
	}

	protected abstract int getId();

	/**
	 * Scans the class's set in turn and returns the first match, or null if none matches. With
	 * duplicate ids, which entry is returned depends on HashSet order.
	 */
	public static RegistryEntry find(int id, String className) {
		if (registry.containsKey(className)) {
			for (RegistryEntry entry : registry.get(className)) {
				if (entry.getId() == id) {
					return entry;
				}
			}
		}

		return null;
	}
}
