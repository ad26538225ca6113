/*
 * Picks the next free number to append to a base name. It scans the names of existing items for
 * those that contain the base name and returns one above the largest numeric suffix. The
 * observable variants read each name's current value through unwrap before running the same scan.
 */
package com.daldalix.support;

import com.daldalix.model.client.api.BaseClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static com.daldalix.support.CollectionUtil.map;
import static com.daldalix.support.CollectionUtils.unwrap;

public class NameDeduplicator {

	public static <T> int nextNumberForObservables(String name, Collection<T> items, Function<T,Observable<String>> onGetName) throws Exception {
		return nextNumberForNames(name, items, item -> unwrap(onGetName.apply(item)));
	}

	/**
	 * Matching ignores case. With base "Lamp", names "Lamp 2", "lamp 5" and "Kitchen" give
	 * suffixes 2 and 5, so the result is 6. If only "Lamp" itself exists the result is 2, since
	 * its remainder isn't numeric and the maximum starts at 1. With no containing name the result
	 * is 1.
	 */
	public static <T> int nextNumberForNames(String name, Collection<T> items, Function<T,String> onGetName) throws Exception {
		List<String> takenNames = new ArrayList<>();
		for (T item : items) {
			String itemName = onGetName.apply(item);
			if (itemName == null) continue;
			if (itemName.toLowerCase().contains(name.toLowerCase())) {
				takenNames.add(itemName.toLowerCase());
			}
		}

		int nextNumber = 1;
		if (!takenNames.isEmpty()) {
			int maxSuffixNumber = 1;
			for (String takenName : takenNames) {
				if (takenName.length() > name.length()) {
					takenName = takenName.substring(name.length()+1);
				}
				if (takenName.matches("\\d*") && takenName.length() > 0) {
					int nextName = Integer.parseInt(takenName);
					if (nextName > maxSuffixNumber) {
						maxSuffixNumber = nextName;
					}
				}
			}
			nextNumber = maxSuffixNumber + 1;
		}
		return nextNumber;
	}

	public static String buildNameWithSensorUris(String name, Observable<List<URI>> uris,
	                                             Function<URI,BaseClient> objectFactory
	) throws Exception {
		return appendNextNumber(name, map(unwrap(uris), objectFactory), BaseClient::observeUser);
	}

	public static <T> String appendNextNumber(String name, Collection<T> items, Function<T, Observable<String>> onGetName) throws Exception {
		return name + " " + nextNumberForObservables(name, items, onGetName);
	}
}
