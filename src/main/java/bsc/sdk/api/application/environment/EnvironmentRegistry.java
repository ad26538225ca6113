/*
 * Keeps a static map from application id to Environment in a ConcurrentHashMap, so lookups,
 * registration and removal can run from several threads.
 */
package bsc.sdk.api.application.environment;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EnvironmentRegistry {

	private static final Map<String, Environment> registry = new ConcurrentHashMap<>();

	public static Collection<Environment> getAllRegistryEntries() {
		// Returns a read-only view that follows later registrations and removals rather than a
		// snapshot.
		return Collections.unmodifiableCollection(registry.values());
	}

	public static Environment getEnvironment(String applicationId) {
		return applicationId != null ? registry.get(applicationId) : null;
	}

	public static void registerEnvironment(Environment environment) {
		if (environment != null) {
			// A later environment with the same id replaces the earlier one; a null application id
			// makes ConcurrentHashMap throw NullPointerException.
			registry.put(environment.getApplicationId(), environment);
		}
	}

	public static void unregisterEnvironment(Environment environment) {
		if (environment != null) {
			unregisterEnvironment(environment.getApplicationId());
		}
	}

	public static void unregisterEnvironment(String applicationId) {
		if (applicationId != null) {
			registry.remove(applicationId);
		}
	}
}
