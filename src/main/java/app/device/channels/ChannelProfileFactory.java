/*
 * Builds one fixed device profile in memory. buildProfile fills thirteen SettingGroup slots with
 * ConfigSetting descriptors and collects a list of LinkFunction definitions, then wraps both in a
 * ProfileModel that it returns as a DeviceConfig. Every setting gets German and English label and
 * description maps from langMap, and selectable settings also get an Integer-keyed map of
 * per-value display names built inline. Two locals, settings and valueNames, are pointed at fresh
 * objects before each group or setting that needs them, so objects already handed over are never
 * written again. addEntries attaches the two-entry channel pattern that the plain link functions
 * share, and nothing is cached, so every call builds a new object graph.
 */
package app.device.channels;

import app.text.FunctionEffect;
import app.text.Language;
import app.link.config.BasicSetting;
import app.link.config.ChannelValueMode;
import app.link.config.ConfigSetting;
import app.link.config.DeviceConfig;
import app.link.config.LinkFunction;
import app.link.config.LinkFunctionEnum;
import app.link.config.SettingCategory;
import app.link.config.SettingGroup;
import device.profile.model.ProfileModel;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, only static helpers. Because the class has default access, buildProfile can be
 * reached only from inside app.device.channels.
 */
class ChannelProfileFactory {

	/**
	 * Works top to bottom in one pass. The slot written in setups fixes a group's position in the
	 * returned array. The number passed to each SettingGroup (1 to 8, then 9/10, 11/12, 13, 30 and
	 * 31) is a separate value and does not follow the slot index.
	 */
	public static DeviceConfig buildProfile() {
		// Thirteen slots, indices 0 to 12, and each is assigned exactly once below. Adding a group
		// means raising this size as well; otherwise the new assignment throws
		// ArrayIndexOutOfBoundsException.
		SettingGroup[] setups = new SettingGroup[13];

		// Every ConfigSetting array in this method is sized to exactly the number of slots filled
		// after it, so no null element reaches a SettingGroup. Keep the size and the assignments
		// in step when adding or removing a setting.
		ConfigSetting[] settings = new ConfigSetting[3];
		// Both hidden state entries pass null in the two positions where other settings pass a
		// unit string and a value-name map. This one is limited to 0..1, while the next one allows
		// 0..255.
		settings[0] = new ConfigSetting(0, 0, 0, 1, 0, null, null,
				langMap("FSR: Schaltzustand", "FSR: Schaltzustand"),
				langMap("", ""),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE));
		// Same label as settings[0], but with a different first pair of numbers (1, 1) and the
		// wider 0..255 range.
		settings[1] = new ConfigSetting(1, 1, 0, 255, 0, null, null,
				langMap("FSR: Schaltzustand", "FSR: Schaltzustand"),
				langMap("", ""),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE));
		// Uses the longer constructor form, which takes an extra numeric pair: here 50 and 60 sit
		// next to the raw range 0..1, with the unit Hz. It is also one of the few settings that
		// pass true for the boolean argument.
		settings[2] = new ConfigSetting(3, 3, 0, 1, 50, 60, 0,
				"Hz",
				null,
				langMap("Netzfrequenz", "Netzfrequenz"),
				langMap("", ""),
				BasicSetting.SettingType.VALUE,
				true,
				EnumSet.of(SettingCategory.INVISIBLE));
		// Group 1 receives this three-element array. The variable settings is reassigned to a new
		// array right after, so this group's array is not touched again.
		setups[0] = new SettingGroup(1, settings);

		settings = new ConfigSetting[6];
		// settings for category {MISCELLANEOUS}
		Map<Integer, Map<String, String>> valueNames = new HashMap<>();
		// valueNames maps each raw value to its own language map. Keys 0, 1 and 2 cover exactly
		// the range 0..2 declared by settings[0] below, so every selectable value has a label.
		Map<String, String> valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Aus");
		valueInfo.put(Language.EN.name(), "Off");
		valueNames.put(0, valueInfo);
		// A fresh valueInfo is needed for each key. Reusing one map would make all three keys
		// point to the same object and show only the last label written.
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Letzer Zustand");
		valueInfo.put(Language.EN.name(), "Last state");
		valueNames.put(1, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "An");
		valueInfo.put(Language.EN.name(), "On");
		valueNames.put(2, valueInfo);

		// Passes null for the value-name argument and attaches the names afterwards through
		// setValueNames. Both routes appear in this method: here the names are attached after
		// construction, while other settings pass them to the constructor.
		settings[0] = new ConfigSetting(0, 0, 0,
				2,
				0, null,
				null,
				langMap("Verhalten bei Wiederkehr der Versorgungsspannung", "Verhalten bei Wiederkehr der Versorgungsspannung"),
				langMap("0x00: es wird definiert ausgeschaltet, 0x01: Relaiszustand wird wiederhergestellt, 0x02: es wird definiert eingeschaltet (für Öffnerfunktion)",
						"0x00: es wird definiert ausgeschaltet, 0x01: Relaiszustand wird wiederhergestellt, 0x02: es wird definiert eingeschaltet (für Öffnerfunktion)"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.MISCELLANEOUS)
		);
		(settings[0]).setValueNames(valueNames);

		// settings for category {DURATION_AND_DELAY}
		settings[1] = new ConfigSetting(3, 3, 0, 1, 0, null,
				null,
				langMap("FTK Überwachungszeit", "FTK Überwachungszeit"),
				langMap("0: FTK Überwachungszeit nicht aktiv, 1: FTK Überwachungszeit aktiv (für Dunstabzugshaubensteuerung)", "0: FTK Überwachungszeit nicht aktiv, 1: FTK Überwachungszeit aktiv (für Dunstabzugshaubensteuerung)"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);

		// Range 0..255 with the unit min and 2 in the fifth argument position, the slot that
		// settings[4] of group 8 fills with 0 and describes as its default.
		settings[2] = new ConfigSetting(4, 4, 0, 255, 2, "min", null,
				langMap("Treppenlichtlaufzeit", "Treppenlichtlaufzeit"),
				langMap("FSR: Treppenlichtlaufzeit [min] (nachschaltbar)", "FSR: Treppenlichtlaufzeit [min] (nachschaltbar)"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);

		settings[3] = new ConfigSetting(5, 5,
				0,
				1,
				1, null,
				null,
				langMap("Ausschaltvorwarnung", "Ausschaltvorwarnung"),
				langMap("FSR: Ausschaltvorwarnung bei Treppenlichtlaufzeit (0 ^= inaktiv, 1 ^= aktiv)",
						"FSR: Ausschaltvorwarnung bei Treppenlichtlaufzeit (0 ^= inaktiv, 1 ^= aktiv)"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);
		// Range 0..255 minutes with 0 in the initial-value position.
		settings[4] = new ConfigSetting(6, 6,
				0,
				255,
				0, "min", null,
				langMap("Rückfallverzögerungszeit", "Rückfallverzögerungszeit"),
				langMap("FSR: Rückfallverzögerungszeit Dämmerungsschalter [min]", "FSR: Rückfallverzögerungszeit Dämmerungsschalter [min]"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);
		// Range starts at 0 because the description gives 0 minutes its own meaning: the contact
		// closes immediately when the button is released.
		settings[5] = new ConfigSetting(7, 7, 0, 255, 0,
				"min", null,
				langMap("Zeitablauf Öffnerfunktion", "Zeitablauf Öffnerfunktion"),
				langMap("FSR: Zeitablauf Öffnerfunktion [min]. Nach dem Loslassen des Tasters schließt der Kontakt nach Zeitablauf. Bei Zeitablauf = 0min : Nach dem Loslassen des Tasters schließt der Kontakt sofort",
						"FSR: Zeitablauf Öffnerfunktion [min]. Nach dem Loslassen des Tasters schließt der Kontakt nach Zeitablauf. Bei Zeitablauf = 0min : Nach dem Loslassen des Tasters schließt der Kontakt sofort"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);
		// Group 2 takes all six entries, which cover the MISCELLANEOUS and DURATION_AND_DELAY
		// categories.
		setups[1] = new SettingGroup(2, settings);


		// settings for category {CLIMATE}
		settings = new ConfigSetting[8];
		// A new map instead of clearing the old one, so the map already given to setValueNames
		// above is left untouched by everything below.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Normalerweise geschlossen");
		valueInfo.put(Language.EN.name(), "normally closed");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Normalerweise offen");
		valueInfo.put(Language.EN.name(), "normally open");
		valueNames.put(1, valueInfo);

		// Kept in a local before being stored so that setValueNames can be called on it. The same
		// valueNames map is also passed as a constructor argument.
		ConfigSetting config = new ConfigSetting(0, 0,
				0,
				1,
				0, null,
				valueNames,
				langMap("Stellantrieb (FHK)", "Stellantrieb (FHK)"),
				langMap("FHK: Stellantrieb, 0 ^= \"normally closed\", 1 ^= \"normally open\"", "FHK: Stellantrieb, 0 ^= \"normally closed\", 1 ^= \"normally open\""),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.CLIMATE));

		config.setValueNames(valueNames);
		settings[0] = config;


		// Keys 0 and 1 match the 0..1 range of settings[1] below.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Betriebszustand");
		valueInfo.put(Language.EN.name(), "Operating state");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Schaltzustand");
		valueInfo.put(Language.EN.name(), "Switch state");
		valueNames.put(1, valueInfo);

		settings[1] = new ConfigSetting(1, 1,
				0,
				1,
				0, null,
				valueNames,
				langMap("Rückmeldung (FHK)", "Rückmeldung (FHK)"),
				langMap("FHK: Rückmeldung, 0 ^= Betriebszustand, 1 ^= Schaltzustand", "FHK: Rückmeldung, 0 ^= Betriebszustand, 1 ^= Schaltzustand"),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);

		// A toggle with no value names; its meaning of 0 and 1 is given only in the description
		// text.
		settings[2] = new ConfigSetting(2, 2,
				0,
				1,
				0, null, null,
				langMap("Taupunktauswertung (FHK)", "Taupunktauswertung (FHK)"),
				langMap("FHK: Taupunktauswertung, 0 ^= inaktiv, 1 ^= aktiv ", "FHK: Taupunktauswertung, 0 ^= inaktiv, 1 ^= aktiv "),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Range 1..45 with 15 in the initial-value position and the unit °C.
		settings[3] = new ConfigSetting(3, 3,
				1,
				45,
				15, "°C", null,
				langMap("Taupunkt (FHK)", "Taupunkt (FHK)"),
				langMap("FHK: Taupunkt (ohne Feuchtedaten) [°C]", "FHK: Taupunkt (ohne Feuchtedaten) [°C]"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Raw 0..18 is paired with -4.5..4.5, as the description maps it: 0x00 to -4.5 K, 0x09 to
		// 0 K and 0x12 (18) to +4.5 K. That gives 9 K over 18 steps, or 0.5 K per step, so raw 9
		// becomes -4.5 + 9 × 0.5 = 0 K. The value 9 in the next position is that midpoint.
		settings[4] = new ConfigSetting(4, 4,
				0,
				18,
				-4.5, 4.5, 9, "°K", null,
				langMap("Sollwertverschiebung (FHK)", "Sollwertverschiebung (FHK)"),
				langMap("FHK: Sollwertverschiebung, 0x00 ^= -4,5 °K ... 0x09 ^= 0 °K ... 0x12 ^= +4,5 °K",
						"FHK: Sollwertverschiebung, 0x00 ^= -4,5 °K ... 0x09 ^= 0 °K ... 0x12 ^= +4,5 °K"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Range 17..25 °C with 21 in the initial-value position.
		settings[5] = new ConfigSetting(5, 5,
				17,
				25,
				21, "°C", null,
				langMap("Solltemperatur (FHK)", "Solltemperatur (FHK)"),
				langMap("FHK: FAFT,FIFT,FTF,FUTH - Solltemperatur [°C]", "FHK: FAFT,FIFT,FTF,FUTH - Solltemperatur [°C]"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Keys 0 and 1 match the 0..1 range of settings[6]; heating is 0 and cooling is 1.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Heizbetrieb");
		valueInfo.put(Language.EN.name(), "Heating mode");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Kühlbetrieb");
		valueInfo.put(Language.EN.name(), "Cooling mode");
		valueNames.put(1, valueInfo);
		settings[6] = new ConfigSetting(6, 6,
				0,
				1,
				0, null,
				valueNames,
				langMap("Betriebsart (FHK)", "Betriebsart (FHK)"),
				langMap("FHK: Betriebsart, 0 ^= Heizbetrieb, 1 ^= Kühlbetrieb", "FHK: Betriebsart, 0 ^= Heizbetrieb, 1 ^= Kühlbetrieb"),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);


		// Three labels for keys 0..2, matching the maximum of 2 given to settings[7]. The two PWM
		// labels use the same text in both languages.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Zweipunkt");
		valueInfo.put(Language.EN.name(), "Two point");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "PWM (T=4min)");
		valueInfo.put(Language.EN.name(), "PWM (T=4min)");
		valueNames.put(1, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "PWM (T=15min)");
		valueInfo.put(Language.EN.name(), "PWM (T=15min)");
		valueNames.put(2, valueInfo);

		settings[7] = new ConfigSetting(7, 7,
				0,
				2,
				0, null,
				valueNames,
				langMap("Regelungsart (FHK)", "Regelungsart (FHK)"),
				langMap("FHK: Regelungsart 0 ^= 2-Punkt Regelung, 1 ^= PWM-Regelung mit T = 4 Minuten, 2 ^= PWM-Regelung mit T = 15 Minuten",
						"FHK: Regelungsart 0 ^= 2-Punkt Regelung, 1 ^= PWM-Regelung mit T = 4 Minuten, 2 ^= PWM-Regelung mit T = 15 Minuten"),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Group 3 holds all eight climate entries built since the array was allocated.
		setups[2] = new SettingGroup(3, settings);


		// settings for categories {CLIMATE, BASIC_FUNCTION}
		settings = new ConfigSetting[3];

		// Raw 0..8 is paired with 0.5..4.5 K, which is 4 K over 8 steps, or 0.5 K per step. Raw 0
		// is 0.5 K and raw 8 is 0.5 + 8 × 0.5 = 4.5 K, as the description states.
		settings[0] = new ConfigSetting(0, 0,
				0,
				8,
				0.5, 4.5,
				0, "°K",
				null,
				langMap("Hysterese (FHK)", "Hysterese (FHK)"),
				langMap("FHK: Hysterese 0x00 ^= 0,5 °K .... 0x08 ^= 4,5 °K", "FHK: Hysterese 0x00 ^= 0,5 °K .... 0x08 ^= 4,5 °K"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.CLIMATE)
		);
		// Placed in this group next to a climate setting but tagged BASIC_FUNCTION, so any
		// category filter places it apart from settings[0].
		settings[1] = new ConfigSetting(6, 6, 0, 1, 0, null,
				null,
				langMap("Bestätigungstelegramm (FHK)", "Bestätigungstelegramm (FHK)"),
				langMap("FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten)", "FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten)"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION)
		);

		// The second BASIC_FUNCTION toggle in group 4, at the number-pair position 7.
		settings[2] = new ConfigSetting(7, 7,
				0,
				1,
				0, null, null,
				langMap("Bestätigungstelegramm (FSR+FHK)", "Bestätigungstelegramm (FSR+FHK)"),
				langMap("FSR+FHK: Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)", "FSR+FHK: Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION)
		);

		// Group 4 mixes a CLIMATE entry with two BASIC_FUNCTION entries, so a group number does
		// not imply a single category.
		setups[3] = new SettingGroup(4, settings);

		// settings for category {LIMIT_VALUE}
		settings = new ConfigSetting[1];

		// Longer constructor form, pairing raw 0..254 with 300..30000 lux and putting 100 in the
		// initial-value position.
		settings[0] = new ConfigSetting(4, 4,
				0,
				254,
				300, 30000,
				100, "lux", null,
				langMap("FAH60 mit Tageslichtauswertung Helligkeit", "FAH60 mit Tageslichtauswertung Helligkeit"),
				langMap("FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)",
						"FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.LIMIT_VALUE));
		// A single-setting group; the one-element array must still be wrapped, because
		// SettingGroup takes an array.
		setups[4] = new SettingGroup(5, settings);


		// settings for categories {LIMIT_VALUE, DURATION_AND_DELAY, INVISIBLE}
		settings = new ConfigSetting[5];

		// Same lux pairing as the brightness threshold in group 5, but with 10 in the
		// initial-value position.
		settings[0] = new ConfigSetting(0, 0,
				0,
				254,
				300, 30000,
				10, "lux", null,
				langMap("FAH60 mit Tageslichtauswertung Dunkelheit", "FAH60 mit Tageslichtauswertung Dunkelheit"),
				langMap("FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)",
						"FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)"),
				BasicSetting.SettingType.VALUE,
				false, EnumSet.of(SettingCategory.LIMIT_VALUE)
		);
		// settings for category {DURATION_AND_DELAY}

		settings[1] = new ConfigSetting(2, 2,
				1, 45, 45, "min", null,
				langMap("Zeitablauf \"connect\"", "Zeitablauf \"connect\""),
				langMap("0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung",
						"0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);
		// Same 1..45 minute range and 45 initial value as the connect timeout just before it.
		settings[2] = new ConfigSetting(3, 3, 1,
				45, 45, "min", null,
				langMap("Rückladezeit bei bestehender Verbindung", "Rückladezeit bei bestehender Verbindung"),
				langMap(" 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung",
						" 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);

		// settings for category {INVISIBLE}
		settings[3] = new ConfigSetting(4, 4, 0, 255, 0, null,
				null,
				langMap("\"flags\" Wert nicht freigeschaltet", "\"flags\" Wert nicht freigeschaltet"),
				langMap("\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung",
						"\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung"),
				BasicSetting.SettingType.VALUE,
				true,
				EnumSet.of(SettingCategory.INVISIBLE)
		);


		// settings for category {INVISIBLE}
		settings[4] = new ConfigSetting(5, 5, 0, 255, 0, null,
				null,
				langMap("\"flags\" Wert", "\"flags\" Wert"),
				langMap("\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung",
						"\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung"),
				BasicSetting.SettingType.VALUE,
				true,
				EnumSet.of(SettingCategory.INVISIBLE)
		);

		// Group 6 bundles a lux threshold, two timeouts and two hidden bytes, each tagged with its
		// own category.
		setups[5] = new SettingGroup(6, settings);

		// settings for category {SETTINGS_FSR}
		settings = new ConfigSetting[2];

		// For these BITMASK settings the keys are 7 and 3, not a dense 0..n run. Code reading
		// these names cannot assume every value in the range has a label.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Szene 1 Kanal");
		valueInfo.put(Language.EN.name(), "Scene 1 Channel");
		valueNames.put(7, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Szene 2 Kanal");
		valueInfo.put(Language.EN.name(), "Scene 2 Channel");
		valueNames.put(3, valueInfo);

		// Upper bound is 255 for this bitmask, while settings[1] at byte 7 uses 65535.
		settings[0] = new ConfigSetting(6, 6, 0, 255,
				0, null,
				valueNames,
				langMap("Szenen", "Scenes"),
				langMap("Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet", "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet"),
				BasicSetting.SettingType.BITMASK,
				false,
				EnumSet.of(SettingCategory.SETTINGS_FSR));

		// A separate map for the second mask, with the same sparse keys 7 and 3 but labels for
		// scenes 3 and 4.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Szene 3 Kanal");
		valueInfo.put(Language.EN.name(), "Scene 3 Channel");
		valueNames.put(7, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Szene 4 Kanal");
		valueInfo.put(Language.EN.name(), "Scene 4 Channel");
		valueNames.put(3, valueInfo);

		settings[1] = new ConfigSetting(7, 7, 0,
				65535, 0, null,
				valueNames,
				langMap("Szenen", "Scenes"),
				langMap("Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet", "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet"),
				BasicSetting.SettingType.BITMASK,
				false,
				EnumSet.of(SettingCategory.SETTINGS_FSR));
		// Group 7 holds the two scene masks.
		setups[6] = new SettingGroup(7, settings);

		settings = new ConfigSetting[7];

		// Keys 0 and 1 give names to the two options of the next setting. The EN label for key 1
		// keeps the German word.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "FHK (4BS)");
		valueInfo.put(Language.EN.name(), "FHK (4BS)");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Tastertelegramm");
		valueInfo.put(Language.EN.name(), "Tastertelegramm");
		valueNames.put(1, valueInfo);

		// Tagged SETTINGS_FSR and typed BITMASK with range 0..1, even though its description
		// combines two confirmation-telegram texts.
		settings[0] = new ConfigSetting(0, 0, 0, 1, 0, null,
				valueNames,
				langMap("Bestaetigungstelegramm BLE", "Bestaetigungstelegramm BLE"),
				langMap("FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten) ueber BLE | 0x40 : 1\t8\t 0..1 (bit)\t0 \t" +
								"FSR+FHK: Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)",
						"FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten) ueber BLE | 0x40 : 1\t8\t 0..1 (bit)\t0 \t" +
								"FSR+FHK: Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)"),
				BasicSetting.SettingType.BITMASK,
				false,
				EnumSet.of(SettingCategory.SETTINGS_FSR));

		// Range starts at 1 rather than 0, with 2 in the initial-value position and no unit
		// string. It is filed under TAPRADIO.
		settings[1] = new ConfigSetting(1, 1, 1, 255, 2, null, null,
				langMap("Dauer TF Lernmodus", "Dauer TF Lernmodus"),
				langMap("Dauer TF Lernmodus", "Dauer TF Lernmodus"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.TAPRADIO));

		// Five labels for keys 0..4, one for each option listed in the description of settings[2]
		// below.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Immer alle IDs");
		valueInfo.put(Language.EN.name(), "Always all IDs");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus");
		valueInfo.put(Language.EN.name(), "All IDs after pairing activation");
		valueNames.put(1, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Immer für bekannte IDs");
		valueInfo.put(Language.EN.name(), "Always for known IDs");
		valueNames.put(2, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Bekannte IDs nach Freischaltung des Lernmodus");
		valueInfo.put(Language.EN.name(), "Known IDs after activate pairing");
		valueNames.put(3, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus und beim anlegen von Spannung");
		valueInfo.put(Language.EN.name(), "All IDs after pairing activation and when pluged in");
		valueNames.put(4, valueInfo);

		// Range 0..4 with 4 in the initial-value position, which selects the last label built
		// above.
		settings[2] = new ConfigSetting(2, 2, 0, 4, 4, null,
				valueNames,
				langMap("Konfigurationsberechtigte IDs", "Konfigurationsberechtigte IDs"),
				langMap("0x00 - reagiere immer auf alle IDs\n" +
								"\n" +
								"0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n" +
								"\n" +
								"0x02 - reagiere immer auf bekannte IDs\n" +
								"\n" +
								"0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n" +
								"\n" +
								"0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs ",
						"0x00 - reagiere immer auf alle IDs\n" +
								"\n" +
								"0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n" +
								"\n" +
								"0x02 - reagiere immer auf bekannte IDs\n" +
								"\n" +
								"0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n" +
								"\n" +
								"0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs "),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION));

		// Range 5..255 with 45 in the initial-value position, tagged DURATION_AND_DELAY.
		settings[3] = new ConfigSetting(4, 4, 5, 255, 45, null, valueNames,
				langMap("Zeitablauf Konfigurationsbereitschaft", "Zeitablauf Konfigurationsbereitschaft"),
				langMap("Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus",
						"Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY));


		// Keys 0 and 1 name the two device functions; the labels are the same in both languages.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "FSR");
		valueInfo.put(Language.EN.name(), "FSR");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "FHK");
		valueInfo.put(Language.EN.name(), "FHK");
		valueNames.put(1, valueInfo);

		// One of the few settings whose langMap call gives a different English label ("Operating
		// mode").
		settings[4] = new ConfigSetting(5, 5, 0, 1, 0, null, valueNames,
				langMap("Gerätefunktion", "Operating mode"),
				langMap("Gerätefunktion: 0 ^= FSR (Default) 1 ^= FHK", "Gerätefunktion: 0 ^= FSR (Default) 1 ^= FHK"),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION));

		settings[5] = new ConfigSetting(6, 6, 0, 255, 0, "min", null,
				langMap("Zeitablauf (FSR)", "Zeitablauf (FSR)"),
				langMap("FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden",
						"FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.DURATION_AND_DELAY)
		);

		// Range 0..3 with 3 in the initial-value position. The description lists three tables that
		// all use codes 0..3, so the same byte's meaning depends on which kind of sensor is
		// linked.
		settings[6] = new ConfigSetting(7, 7, 0, 3,
				3, null, null,
				langMap("Verknüpfungsart Sensoren", "Verknüpfungsart Sensoren"),
				langMap("FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n" +
								"0: Fenster zu, dann Ausgang aktiv\n" +
								"1: Fenster offen, dann Ausgang aktiv\n" +
								"2: Alle Fenster geschlossen → Ausgang aktiv\n" +
								"3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n" +
								"\n" +
								"0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n" +
								"1: \"Wasser\", dann Arbeitskontakt geschlossen\n" +
								"2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n" +
								"3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n" +
								"\n" +
								"\"Verknüpfte Aktorrückmeldung\"\n" +
								"0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n" +
								"1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n" +
								"2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n" +
								"3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus",
						"FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n" +
								"0: Fenster zu, dann Ausgang aktiv\n" +
								"1: Fenster offen, dann Ausgang aktiv\n" +
								"2: Alle Fenster geschlossen → Ausgang aktiv\n" +
								"3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n" +
								"\n" +
								"0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n" +
								"1: \"Wasser\", dann Arbeitskontakt geschlossen\n" +
								"2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n" +
								"3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n" +
								"\n" +
								"\"Verknüpfte Aktorrückmeldung\"\n" +
								"0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n" +
								"1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n" +
								"2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n" +
								"3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION));
		// Group 8 collects the seven remaining basic, timing and tap-radio entries.
		setups[7] = new SettingGroup(8, settings);

		settings = new ConfigSetting[1];
		// The only setting type here whose first two arguments differ (0 and 15) instead of
		// repeating one number. It also passes null for the description map.
		settings[0] = new ConfigSetting(0, 15,
				0, 255, 0,
				null, null,
				langMap("Raum", "Room"),
				null,
				BasicSetting.SettingType.STRING,
				false,
				EnumSet.of(SettingCategory.NAMING));
		// Uses the three-argument SettingGroup form with the pair 9 and 10, instead of a single
		// number.
		setups[8] = new SettingGroup(9, 10, settings);

		settings = new ConfigSetting[1];
		// Same shape as the room string above, labelled Name in both languages.
		settings[0] = new ConfigSetting(0, 15,
				0, 255, 0,
				null, null,
				langMap("Name", "Name"),
				null,
				BasicSetting.SettingType.STRING,
				false,
				EnumSet.of(SettingCategory.NAMING));
		// Three-argument form again, with the pair 11 and 12.
		setups[9] = new SettingGroup(11, 12, settings);

		// EnOcean Setup
		settings = new ConfigSetting[6];

		// A hidden toggle with 1 in the initial-value position and true in the boolean argument,
		// described as an internal value written by the actuator software.
		settings[0] = new ConfigSetting(0, 0,
				0, 1, 1, null,
				null,
				langMap("Konventioneller Lernmodus freigeschaltet", "Konventioneller Lernmodus freigeschaltet"),
				langMap("\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht", "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht"),
				BasicSetting.SettingType.TOGGLE,
				true,
				EnumSet.of(SettingCategory.INVISIBLE)
		);

		// Keys 0..2 match the 0..2 range of the repeater setting below.
		valueNames = new HashMap<>();
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Aus");
		valueInfo.put(Language.EN.name(), "Off");
		valueNames.put(0, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Level 1");
		valueInfo.put(Language.EN.name(), "Level 1");
		valueNames.put(1, valueInfo);
		valueInfo = new HashMap<>();
		valueInfo.put(Language.DE.name(), "Level 2");
		valueInfo.put(Language.EN.name(), "Level 2");
		valueNames.put(2, valueInfo);

		settings[1] = new ConfigSetting(1, 1,
				0,
				2,
				0, null,
				valueNames,
				langMap("Enocean Funk Repeater", "Enocean Funk Repeater"),
				langMap("0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2", "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2"),
				BasicSetting.SettingType.STATE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION)
		);

		// Range 5..45 minutes with 45 in the initial-value position; the next setting uses the
		// same bounds.
		settings[2] = new ConfigSetting(2, 2,
				5,
				45,
				45, "min", null,
				langMap("Zeitablauf Pin Eingabe", "Zeitablauf Pin Eingabe"),
				langMap("Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung", "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION)
		);

		settings[3] = new ConfigSetting(3, 3,
				5,
				45,
				45, "min", null,
				langMap("Zeitablauf für Reaktion auf Telegramm", "Zeitablauf für Reaktion auf Telegramm"),
				langMap("nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus",
						"nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.BASIC_FUNCTION)
		);
		// A hidden toggle that, per its description, reports whether unlocking via PIN is still
		// active.
		settings[4] = new ConfigSetting(4, 4,
				0,
				1,
				0, null,
				null,
				langMap("Tippfunk während Entsperrung verfügbar", "Tippfunk während Entsperrung verfügbar"),
				langMap("Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja",
						"Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		// A visible TAPRADIO toggle with 1 in the initial-value position and a distinct English
		// label.
		settings[5] = new ConfigSetting(7, 7, 0, 1, 1, null,
				null,
				langMap("TF freigeschaltet", "TF unlocked"),
				langMap("0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet",
						"0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.TAPRADIO)
		);
		// Group 13 holds the six entries of the setup block marked above.
		setups[10] = new SettingGroup(13, settings);


		settings = new ConfigSetting[4];

		// Four hidden bytes, each 0..255 with 255 in the initial-value position. This first one is
		// labelled LSB and the other three carry the same plain label.
		settings[0] = new ConfigSetting(0, 0,
				0, 255, 255, null,
				null,
				langMap("Sequence Counter LSB", "Sequence Counter LSB"),
				langMap("interner Wert", "interner Wert"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[1] = new ConfigSetting(1, 1,
				0, 255, 255, null,
				null,
				langMap("Sequence Counter", "Sequence Counter"),
				langMap("interner Wert", "interner Wert"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[2] = new ConfigSetting(2, 2,
				0, 255, 255, null,
				null,
				langMap("Sequence Counter", "Sequence Counter"),
				langMap("interner Wert", "interner Wert"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[3] = new ConfigSetting(3, 3,
				0, 255, 255, null,
				null,
				langMap("Sequence Counter", "Sequence Counter"),
				langMap("interner Wert", "interner Wert"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);

		// Group 30 holds the four counter bytes.
		setups[11] = new SettingGroup(30, settings);


		settings = new ConfigSetting[5];

		// A hidden toggle whose description states 0 restricts the PIN to one access path and 1
		// extends it to both.
		settings[0] = new ConfigSetting(0, 0, 0, 1, 0,
				null, null,
				langMap("Pin gilt auch für EnOcean", "Pin gilt auch für EnOcean"),
				langMap("0x00 - Pin gilt nur für Zugriffe via BLE\n\n0x01 - Pin gilt für Zugriffe via BLE und Enocean",
						"0x00 - Pin gilt nur für Zugriffe via BLE\n\n0x01 - Pin gilt für Zugriffe via BLE und Enocean"),
				BasicSetting.SettingType.TOGGLE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);

		// The four hidden bytes labelled Pin3 down to Pin0 are each described as changeable only
		// through a separate telegram.
		settings[1] = new ConfigSetting(4, 4,
				0, 255, 0, null,
				null,
				langMap("Pin3", "Pin3"),
				langMap("nur über gesondertes Telegramm änderbar", "nur über gesondertes Telegramm änderbar"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[2] = new ConfigSetting(5, 5,
				0, 255, 53, null,
				null,
				langMap("Pin2", "Pin2"),
				langMap("nur über gesondertes Telegramm änderbar", "nur über gesondertes Telegramm änderbar"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[3] = new ConfigSetting(6, 6,
				0, 255, 130, null,
				null,
				langMap("Pin1", "Pin1"),
				langMap("nur über gesondertes Telegramm änderbar", "nur über gesondertes Telegramm änderbar"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		settings[4] = new ConfigSetting(7, 7,
				0, 255, 86, null,
				null,
				langMap("Pin0", "Pin0"),
				langMap("nur über gesondertes Telegramm änderbar", "nur über gesondertes Telegramm änderbar"),
				BasicSetting.SettingType.VALUE,
				false,
				EnumSet.of(SettingCategory.INVISIBLE)
		);
		// Group 31 is the last slot, setups[12]; after this every index from 0 to 12 has been
		// assigned.
		setups[12] = new SettingGroup(31, settings);


		// fixed link functions
		List<LinkFunction> fixLinkFuncs = new ArrayList<>();

		// Built by hand instead of through addEntries, but adds the identical pair (1, 6, 31) and
		// (2, 0, 31).
		LinkFunction linkFunc = new LinkFunction(LinkFunctionEnum.Richtungstaster_Oben_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR);
		linkFunc.addEntry(1, 6, 31);
		linkFunc.addEntry(2, 0, 31);
		fixLinkFuncs.add(linkFunc);

		// From here on, the order of add calls is the order of the returned array, since ArrayList
		// keeps insertion order and toArray copies in that order.
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Richtungstaster_Unten_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Aus, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Szenentaster, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Treppenlicht_Taster, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		// Uses the one-argument constructor with no FunctionEffect, like several sensor-type
		// functions further down.
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Fensterkontakt)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Aus_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Ein_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Universaltaster_ES, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Universaltaster_ER, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Fenstergriff_FTKE)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Test_Taster_4_fach, FunctionEffect.TAKES_EFFECT_ON_FHK)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Taster_4_fach, FunctionEffect.TAKES_EFFECT_ON_FHK)));
		// The mode is passed as an ordinal, so reordering the ChannelValueMode constants would
		// silently change the number stored here.
		linkFunc = new LinkFunction(LinkFunctionEnum.FBH_mit_Helligkeitsauswertung, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
		// Adds one named entry instead of the standard pair. It carries numeric pairs 0..255 and
		// 0..1500 and the unit Lux.
		linkFunc.addNamedEntry(1, 0, 1, 0, 255, 0, 1500, "Lux");
		fixLinkFuncs.add(linkFunc);
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.FBH_ohne_Helligkeitsauswertung)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Bewegungsmelder_A5_07_01)));
		// Gets the single entry (1, 0, 1) rather than the two-entry pattern from addEntries.
		linkFunc = new LinkFunction(LinkFunctionEnum.FAH60_Tageslichtauswertung, FunctionEffect.TAKES_EFFECT_ON_FSR);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.FAH60_Daemmerungsschalter, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
		// Same shape as the brightness entry above, but with the pairs 0..70 and 0..50.
		linkFunc.addNamedEntry(1, 0, 1, 0, 70, 0, 50, "Lux");
		fixLinkFuncs.add(linkFunc);
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Universaltaster_als_Oeffner, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Wassersensor_Rauchwarnmelder_nach_EEP_A5_30_03, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Wassersensor_RPS_Telegramm, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Rauchwarnmelder, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Schaltzustand_von_GFVS_Drehtaster, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		// Repeats the exact named entry used for FBH_mit_Helligkeitsauswertung.
		linkFunc = new LinkFunction(LinkFunctionEnum.FBH_Helligkeitsauswertung_beim_einschalten, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
		linkFunc.addNamedEntry(1, 0, 1, 0, 255, 0, 1500, "Lux");
		fixLinkFuncs.add(linkFunc);
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Verknuepfte_Aktorrueckmeldung, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		// The temperature-related functions from here on act on FHK and mostly use the single
		// entry (1, 0, 1).
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperaturregler_nach_EEP_A5_10_06_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperatursollwert_von_GFVS, FunctionEffect.TAKES_EFFECT_ON_FHK);
		// Unlike its neighbours, this entry uses 4 and 5 as its second and third numbers.
		linkFunc.addEntry(1, 4, 5);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperaturfuehler_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Feuchte_Temperaturfuehler_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_02, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Feuchte_Temperatursensor_FUTH, FunctionEffect.TAKES_EFFECT_ON_FHK);
		// Uses 2 and 3 instead of 0 and 1.
		linkFunc.addEntry(1, 2, 3);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_03, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_03_8_32_C, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Ein_mit_Einrasten_der_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Zentral_Aus_mit_Einrasten_der_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR)));
		// The switch-off-only and switch-on-only daylight variants each get the single entry (1,
		// 0, 1).
		linkFunc = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Ausschalten, FunctionEffect.TAKES_EFFECT_ON_FSR);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);
		linkFunc = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Einschalten, FunctionEffect.TAKES_EFFECT_ON_FSR);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);

		// Passes no FunctionEffect but two mode ordinals, CHANNEL then VALUE.
		linkFunc = new LinkFunction(LinkFunctionEnum.Szenentaste_Einzeltaste, new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
		// addFullEntry repeats the standard pair's first three numbers, (1, 6, 31) here and (2, 0,
		// 31) next. It adds the array {1}, two 0..1 pairs and an empty unit string.
		linkFunc.addFullEntry(1, 6, 31, new int[]{1}, 0, 1, 0, 1, "");
		linkFunc.addFullEntry(2, 0, 31, new int[]{1}, 0, 1, 0, 1, "");
		fixLinkFuncs.add(linkFunc);

		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A)));
		fixLinkFuncs.add(addEntries(new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A, FunctionEffect.TAKES_EFFECT_ON_FSR)));

		// The last function uses the single entry (1, 0, 1) and acts on FHK.
		linkFunc = new LinkFunction(LinkFunctionEnum.Feuchte_Temperatursensor_nach_EEP_A5_04_03, FunctionEffect.TAKES_EFFECT_ON_FHK);
		linkFunc.addEntry(1, 0, 1);
		fixLinkFuncs.add(linkFunc);


		// ProfileModel is returned through the DeviceConfig return type, with its first and last
		// constructor arguments left null. Passing an empty LinkFunction array lets toArray
		// allocate a result of the list's size.
		return new ProfileModel(null, setups, fixLinkFuncs.toArray(new LinkFunction[0]), null);
	}

	// adds the two standard channel entries used by most link functions
	private static LinkFunction addEntries(LinkFunction linkFunc) {
		// Adds the pair in a fixed order: channel 1 with (6, 31), then channel 2 with (0, 31).
		linkFunc.addEntry(1, 6, 31);
		linkFunc.addEntry(2, 0, 31);
		// Returns the object it received so that a call can be nested directly inside
		// fixLinkFuncs.add.
		return linkFunc;
	}

	// builds a text map keyed by language name (German and English)
	private static Map<String, String> langMap(String de, String en) {
		// Creates a new map on every call, so no two settings share one label map object.
		Map<String, String> map = new HashMap<>();
		// Keys are the enum constant names from Language.name(), the same keys the inline
		// valueInfo maps in buildProfile use. Most callers pass identical text for both languages,
		// so both keys then hold the same string.
		map.put(Language.DE.name(), de);
		map.put(Language.EN.name(), en);
		return map;
	}

}
