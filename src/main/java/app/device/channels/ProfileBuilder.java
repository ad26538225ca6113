/*
 * Appends settings to the last LinkFunctionEnum in a list, so a caller adds an entry first and
 * then calls these helpers to fill it in. One helper sets that entry's description map. The others
 * each add one PageRange and differ only in how many of their arguments they pass through to the
 * PageRange constructor.
 */
package app.device.channels;

import app.link.config.LinkFunctionEnum;
import app.link.config.PageRange;

import java.util.List;
import java.util.Map;

public class ProfileBuilder {

	private static void addProperties(List<LinkFunctionEnum> settings, Map<String, String> properties) {
		// Only the last element is changed, and an empty list makes get(-1) throw.
		settings.get(settings.size() - 1).setDescription(properties);
	}

	private static void addSensor(List<LinkFunctionEnum> settings, int id, int min, int max) {
		settings.get(settings.size() - 1).addSetting(new PageRange(id, min, max));
	}

	/** add a sensor with distinct value range */
	private static void addSensorWithValues(List<LinkFunctionEnum> settings, int id, int min, int max, int[] values) {
		settings.get(settings.size() - 1).addSetting(new PageRange(id, min, max, values));
	}

	/** add a sensor with distinct value range */
	private static void addSensorWithRange(List<LinkFunctionEnum> settings, int id, int min, int max, int[] values, int pages, int base) {
		settings.get(settings.size() - 1).addSetting(new PageRange(id, min, max, values, pages, base));
	}

	/** add a sensor with distinct value range and name range*/
	private static void addSensorWithRangeAndName(List<LinkFunctionEnum> settings, int id, int min, int max, int[] values, int pages, int nameOffset, int namePages, int base, String prefix) {
		// Several int parameters sit side by side, so a swapped argument still compiles and only
		// shows up in the built setting.
		settings.get(settings.size() - 1).addSetting(new PageRange(id, min, max, values, pages, nameOffset, namePages, base, prefix));
	}

	private static void addSensorWithTextRange(List<LinkFunctionEnum> settings, int id, int min, int max, int[] values, int pages, int base, String prefix) {
		settings.get(settings.size() - 1).addSetting(new PageRange(id, min, max, values, pages, base, prefix));
	}
}
