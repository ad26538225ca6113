/*
 * Builds one fixed dimmer configuration model from literal data and returns it. It takes no input
 * and keeps no state between calls, so each call creates new maps, settings, groups and functions.
 * A single static method does all the work in order: thirteen blocks each fill an exactly sized
 * ConfigSetting array and wrap it in a SettingGroup stored at the next slot of a shared groups
 * array. A list of LinkFunction objects is then built, and both end up in a ProfileModel. Every
 * setting carries German and English text in maps keyed by Language constant names, and selectable
 * values get label maps keyed by the raw integer.
 */
package app.device.channels;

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
 * Holds no fields, and its single static builder is the whole class. No instance is needed, and
 * each caller receives a model that no other call shares.
 */
public class DimmerProfiles {

	/**
	 * create model configuration
	 * @return model configuration
	 */
	public static DeviceConfig buildProfile() {
		// only one model profile is created in here
		DeviceConfig config = null;
		// The length must match the group blocks below. Thirteen blocks each store once through
		// g++, so adding a block without enlarging the array throws
		// ArrayIndexOutOfBoundsException. Removing a block leaves a null last slot, which is then
		// passed on to ProfileModel.
		SettingGroup[] groups = new SettingGroup[13];
		{
			// Declared outside the group blocks so that all of them advance the same counter.
			// Slots follow code order, not group numbers: slot 0 holds group 1, slot 10 holds
			// group 13 and slot 12 holds group 31.
			int g = 0; // next free group slot

			{
				// Every group block repeats this layout: a fresh s starting at 0 and an array
				// whose length equals the number of settings stored after it. Here six settings
				// fill slots 0 to 5, so adding a seventh means raising the length.
				int s = 0; // next free setting slot
				ConfigSetting[] settings = new ConfigSetting[6];
				
				{
					// Keys are Language.name() strings, not the enum constants, so any lookup into
					// these maps needs the same strings. Each setting builds its own maps, so no
					// two settings in this group share one.
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Lichtszene 4");
					names.put(Language.EN.name(), "Lichtszene 4");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Helligkeit für Lichtszene 4");
					descriptions.put(Language.EN.name(), "Helligkeit für Lichtszene 4");
					
					// This overload pairs a raw range 0..200 with a 0.0..100.0 double range and
					// the unit "%". The four scene defaults are 0, 200, 100 and 50, which sit at
					// the bottom, top, half and quarter of the raw range. The leading integer
					// counts 1 to 4 while the scene number in the name counts 4 down to 1.
					settings[s++] = new ConfigSetting(1, 1, 0, 200, 0.0, 100.0, 0, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Lichtszene 3");
					names.put(Language.EN.name(), "Lichtszene 3");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Helligkeit für Lichtszene 3");
					descriptions.put(Language.EN.name(), "Helligkeit für Lichtszene 3");
					
					// Same argument layout as the setting above. Only the leading pair, the texts
					// and the default change; the default here is the raw maximum 200.
					settings[s++] = new ConfigSetting(2, 2, 0, 200, 0.0, 100.0, 200, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Lichtszene 2");
					names.put(Language.EN.name(), "Lichtszene 2");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Helligkeit für Lichtszene 2");
					descriptions.put(Language.EN.name(), "Helligkeit für Lichtszene 2");
					
					// The default 100 is exactly half of the raw maximum 200, and lines up with
					// the 50.0 midpoint of the paired double range.
					settings[s++] = new ConfigSetting(3, 3, 0, 200, 0.0, 100.0, 100, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Lichtszene 1");
					names.put(Language.EN.name(), "Lichtszene 1");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Helligkeit für Lichtszene 1");
					descriptions.put(Language.EN.name(), "Helligkeit für Lichtszene 1");
					
					// The default 50 is a quarter of the raw maximum 200.
					settings[s++] = new ConfigSetting(4, 4, 0, 200, 0.0, 100.0, 50, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Memory Helligkeit");
					names.put(Language.EN.name(), "Memory Helligkeit");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Interner Wert");
					descriptions.put(Language.EN.name(), "Internal value");
					
					// Uses the shorter overload, with no double range and no unit, and passes true
					// for the boolean flag. In this group only the on/off setting below also
					// passes true. Its default equals the raw maximum 200.
					settings[s++] = new ConfigSetting(5, 5, 0, 200, 200, null, null,
							names, descriptions, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.BRIGHTNESS));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmer An/Aus");
					names.put(Language.EN.name(), "Dimmer An/Aus");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= AUS, 1 ^= AN");
					descriptions.put(Language.EN.name(), "0 ^= AUS, 1 ^= AN");
					
					// Keys are the raw setting values 0 and 1. HashMap keeps no order, so putting
					// key 1 before key 0 has no effect.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "An");
						m.put(Language.EN.name(), "On");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					
					// The value-names slot of this overload is null, so the labels are attached
					// afterwards with setValueNames. The range 0..1 covers exactly the two keys,
					// and the default 0 selects the "Aus"/"Off" label.
					ConfigSetting stateSetting = new ConfigSetting(6, 6, 0, 1, 0, null, null, names,
						descriptions, BasicSetting.SettingType.TOGGLE, true, EnumSet.of(SettingCategory.INVISIBLE));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				// create group
				groups[g++] =  new SettingGroup(1, settings);
			}

			{
				int s = 0; // next free setting slot
				// Seven settings with leading integers 0, 1, 2, 4, 5, 6 and 7; 3 is not used.
				// Since slots follow code order, slot 3 holds the setting whose leading integer is
				// 4.
				ConfigSetting[] settings = new ConfigSetting[7];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Maximalhelligkeit");
					names.put(Language.EN.name(), "Maximalhelligkeit");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Maximalhelligkeit");
					descriptions.put(Language.EN.name(), "Maximalhelligkeit");
					
					// Range 50..100 with default 70. The minimum brightness below uses 0..50 with
					// default 10, so the two ranges meet only at 50 and the defaults keep the
					// minimum below the maximum.
					settings[s++] = new ConfigSetting(0, 0, 50, 100, 70, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Minimalhelligkeit");
					names.put(Language.EN.name(), "Minimalhelligkeit");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Minimalhelligkeit");
					descriptions.put(Language.EN.name(), "Minimalhelligkeit");
					
					settings[s++] = new ConfigSetting(1, 1, 0, 50, 10, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Maximalhelligkeit für Lichtwecker");
					names.put(Language.EN.name(), "Maximalhelligkeit für Lichtwecker");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Maximalhelligkeit für Lichtwecker");
					descriptions.put(Language.EN.name(), "Maximalhelligkeit für Lichtwecker");
					
					// Same range and default as the general maximum brightness above, 50..100 and
					// 70.
					settings[s++] = new ConfigSetting(2, 2, 50, 100, 70, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Resthelligkeit bei Bewegungsmelderabschaltung");
					names.put(Language.EN.name(), "Resthelligkeit bei Bewegungsmelderabschaltung");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0=BM schaltet aus");
					descriptions.put(Language.EN.name(), "0=BM schaltet aus");
					
					// The range starts at 0, so the value the description assigns to switching off
					// is reachable, and that value is also the default.
					settings[s++] = new ConfigSetting(4, 4, 0, 100, 0, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Helligkeit bei Zentral EIN");
					names.put(Language.EN.name(), "Helligkeit bei Zentral EIN");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0=Memorywert");
					descriptions.put(Language.EN.name(), "0=Memorywert");
					
					// Default 0, which the description maps to the memory value rather than to a
					// brightness of zero.
					settings[s++] = new ConfigSetting(5, 5, 0, 100, 0, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmgeschwindigkeit Lichtszenenwechsel");
					names.put(Language.EN.name(), "Dimmgeschwindigkeit Lichtszenenwechsel");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Dimmgeschwindigkeit Lichtszenenwechsel");
					descriptions.put(Language.EN.name(), "Dimmgeschwindigkeit Lichtszenenwechsel");
					
					// The two dim speed settings take 0..255 with no unit and the BASIC_FUNCTION
					// category instead of BRIGHTNESS. Their defaults are 100 here and 80 for the
					// next one.
					settings[s++] = new ConfigSetting(6, 6, 0, 255, 100, null,	null, names, descriptions, 
							BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmgeschwindigkeit Kinderzimmerschaltung");
					names.put(Language.EN.name(), "Dimmgeschwindigkeit Kinderzimmerschaltung");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Dimmgeschwindigkeit Kinderzimmerschaltung");
					descriptions.put(Language.EN.name(), "Dimmgeschwindigkeit Kinderzimmerschaltung");
					
					settings[s++] = new ConfigSetting(7, 7, 0, 255, 80, null, null, names, 
							descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
				
				groups[g++] =  new SettingGroup(2, settings);
			}
			
			{
				int s = 0; // next free setting slot
				ConfigSetting[] settings = new ConfigSetting[7];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Lichtweckerlaufzeit");
					names.put(Language.EN.name(), "Lichtweckerlaufzeit");
					
					// Passes null rather than a map in the descriptions slot, as the next two
					// settings also do. The range 1..255 minutes excludes 0, and the default is
					// 30.
					settings[s++] = new ConfigSetting(0, 0, 1, 255, 30, "min",
							null, names, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Schlummerschaltung Laufzeit");
					names.put(Language.EN.name(), "Schlummerschaltung Laufzeit");
					
					settings[s++] = new ConfigSetting(1, 1, 1, 255, 30, "min",
							null, names, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Abdimmverzoegerung Bewegungsmelder");
					names.put(Language.EN.name(), "Abdimmverzoegerung Bewegungsmelder");
					
					// Unlike its two neighbours, this range starts at 0, so 0 minutes is a valid
					// value. The default is 2.
					settings[s++] = new ConfigSetting(2, 2, 0, 255, 2, "min",
							null, names, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Treppenlichtlaufzeit (nachschaltbar)");
					names.put(Language.EN.name(), "Treppenlichtlaufzeit (nachschaltbar)");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "nachschaltbar");
					descriptions.put(Language.EN.name(), "nachschaltbar");
					
					// Range 1..255 minutes with default 2. The description map carries only the
					// word already in parentheses in the name.
					settings[s++] = new ConfigSetting(3, 3, 1, 255, 2, "min",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Helligkeit bei Bewegungsmelder Ein");
					names.put(Language.EN.name(), "Helligkeit bei Bewegungsmelder Ein");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 = Memorywert");
					descriptions.put(Language.EN.name(), "0 = Memorywert");
					
					// Same 0..100 percent range and 0 default as the central-on brightness in
					// group 2, again with 0 described as the memory value.
					settings[s++] = new ConfigSetting(5, 5, 0, 100, 0, "%",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Sperrzeit für Bewegungsmelder");
					names.put(Language.EN.name(), "Sperrzeit für Bewegungsmelder");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= keine Sperrung, 0xFF ^= dauerhafte Sperrung");
					descriptions.put(Language.EN.name(), "0 ^= keine Sperrung, 0xFF ^= dauerhafte Sperrung");
					
					// The description gives 0 as no lock and 0xFF, which is 255, as a permanent
					// lock. The range 0..255 includes both ends, and the default is 255.
					settings[s++] = new ConfigSetting(6, 6, 0, 255, 255, "min",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmgeschwindigkeitsfaktor");
					names.put(Language.EN.name(), "Dimmgeschwindigkeitsfaktor");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "1 ^= langsam, 2 ^= mittel, 3 ^= schnell");
					descriptions.put(Language.EN.name(), "1 ^= langsam, 2 ^= mittel, 3 ^= schnell");
					
					// Keys 1 to 3 match the setting's range 1..3 exactly. The default 2 resolves
					// to "mittel"/"middle".
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "langsam");
						m.put(Language.EN.name(), "slow");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "mittel");
						m.put(Language.EN.name(), "middle");
						valueNames.put(2, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "schnell");
						m.put(Language.EN.name(), "fast");
						valueNames.put(3, m);
					}
					
					// STATE type. As with the toggle in group 1, the value-names slot is null and
					// setValueNames supplies the labels after construction.
					ConfigSetting stateSetting = new ConfigSetting(7, 7, 1, 3, 2, null,	null, names,
							descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				
				groups[g++] =  new SettingGroup(3, settings);
			}

			{
				int s = 0; // next free setting slot
				ConfigSetting[] settings = new ConfigSetting[7];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Memory");
					names.put(Language.EN.name(), "Memory");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= AUS, 1 ^= AN");
					descriptions.put(Language.EN.name(), "0 ^= AUS, 1 ^= AN");
					
					// The default 1 of the toggle below resolves to the "An"/"On" entry.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "An");
						m.put(Language.EN.name(), "On");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					
					ConfigSetting stateSetting = new ConfigSetting(0, 0, 0, 1, 1, null,	null, names, descriptions,
							BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Einschaltgeschwindigkeit");
					names.put(Language.EN.name(), "Einschaltgeschwindigkeit");
					
					// These keys start at 0, not at 1 as in the dim speed factor of group 3: 0 is
					// soft, 1 middle and 2 fast. The default 1 therefore means middle.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "soft");
						m.put(Language.EN.name(), "soft");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "mittel");
						m.put(Language.EN.name(), "middle");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "schnell");
						m.put(Language.EN.name(), "fast");
						valueNames.put(2, m);
					}
					
					// No description map is built here, so null goes in the descriptions slot. The
					// labels are attached after construction.
					ConfigSetting stateSetting = new ConfigSetting(1, 1, 0, 2, 1, null, null,
							names, null, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Ausschaltgeschwindigkeit");
					names.put(Language.EN.name(), "Ausschaltgeschwindigkeit");
					
					// Same key layout as the switch-on speed, except that key 0 is labelled slow
					// instead of soft. The default 1 again resolves to middle.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "langsam");
						m.put(Language.EN.name(), "slow");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "mittel");
						m.put(Language.EN.name(), "middle");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "schnell");
						m.put(Language.EN.name(), "fast");
						valueNames.put(2, m);
					}
					
					ConfigSetting stateSetting = new ConfigSetting(2, 2, 0, 2, 1, null, null,
							names, null, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Doppelklick Oben bei ausgeschaltetem Dimmer");
					names.put(Language.EN.name(), "Doppelklick Oben bei ausgeschaltetem Dimmer");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= AUS, 1 ^= AN");
					descriptions.put(Language.EN.name(), "0 ^= AUS, 1 ^= AN");
					
					// No value-name map is attached to this toggle or to the next three. Only the
					// description text explains 0 and 1.
					settings[s++] = new ConfigSetting(3, 3, 0, 1, 0, null, null,
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Doppelklick Unten (Schlummerschaltung)");
					names.put(Language.EN.name(), "Doppelklick Unten (Schlummerschaltung)");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= AUS, 1 ^= AN");
					descriptions.put(Language.EN.name(), "0 ^= AUS, 1 ^= AN");
					
					settings[s++] = new ConfigSetting(4, 4, 0, 1, 1, null, null,
							 names, descriptions,  BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
								
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Bestaetigungstelegramm mit Dimmwert");
					names.put(Language.EN.name(), "Bestaetigungstelegramm mit Dimmwert");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0=aus, 1=an");
					descriptions.put(Language.EN.name(), "0=aus, 1=an");
					
					// Defaults to 1, while the next confirmation toggle defaults to 0.
					settings[s++] = new ConfigSetting(6, 6, 0, 1, 1, null, null,
							 names, descriptions,  BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
								
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Bestaetigungstelegramm mit Tastertelegramm");
					names.put(Language.EN.name(), "Bestaetigungstelegramm mit Tastertelegramm");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0=aus, 1=an");
					descriptions.put(Language.EN.name(), "0=aus, 1=ang");
					
					settings[s++] = new ConfigSetting(7,7, 0, 1, 0, null, null,
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
								
				// create group
				groups[g++] =  new SettingGroup(4, settings);
			}

			{
				int s = 0; // next free setting slot
				// Four settings with leading integers 0, 2, 4 and 5.
				ConfigSetting[] settings = new ConfigSetting[4];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Kinderzimmerschaltung Memory");
					names.put(Language.EN.name(), "Kinderzimmerschaltung Memory");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= AUS, 1 ^= AN");
					descriptions.put(Language.EN.name(), "0 ^= AUS, 1 ^= AN");
					
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "An");
						m.put(Language.EN.name(), "On");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					
					ConfigSetting stateSetting = new ConfigSetting(0, 0, 0, 1, 1, null, null,
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "FAH, FBH, FIH Verhalten");
					names.put(Language.EN.name(), "FAH, FBH, FIH Verhalten");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "FAH, FBH, FIH: Bewegungsmelder schalten ein (0=aus, 1=ein) |  FAH, FBH, FIH: Bewegungsmelder schalten aus (0=aus, 1=ein)");
					descriptions.put(Language.EN.name(), "FAH, FBH, FIH: Bewegungsmelder schalten ein (0=aus, 1=ein) |  FAH, FBH, FIH: Bewegungsmelder schalten aus (0=aus, 1=ein)");
					
					
					// Keys 1 and 2 are labelled Bit1 and Bit2. This fits the BITMASK type below,
					// where each key names a single bit rather than a whole value.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Bit1: Bewegungsmelder schalten ein");
						m.put(Language.EN.name(), "Bit1: Bewegungsmelder schalten ein");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Bit2: Bewegungsmelder schalten aus");
						m.put(Language.EN.name(), "Bit2: Bewegungsmelder schalten aus");
						valueNames.put(2, m);
					}
					
					// The same map reference is passed in the constructor's value-names slot and
					// again through setValueNames.
					ConfigSetting stateSetting = new ConfigSetting(2, 2, 0, 1, 1, null, valueNames,
							names, descriptions, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Verhalten nach Spannungsausfall");
					names.put(Language.EN.name(), "Verhalten nach Spannungsausfall");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= Einschalten wenn Dimmer an war, 1 ^= sicher ausschalten");
					descriptions.put(Language.EN.name(), "0 ^= Einschalten wenn Dimmer an war, 1 ^= sicher ausschalten");
					
					
					// Key 0 restores the previous on state and key 1 switches off. The setting's
					// default 0 picks the restore label.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Einschalten wenn Dimmer an war");
						m.put(Language.EN.name(), "Restore on state");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Sicher ausschalten");
						m.put(Language.EN.name(), "secure off");
						valueNames.put(1, m);
					}
					
					ConfigSetting stateSetting = new ConfigSetting(4, 4, 0, 1, 0, null, null,
							names, descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Ausschaltvorwarnung fuer Bewegungsmelder und TLZ");
					names.put(Language.EN.name(), "Ausschaltvorwarnung fuer Bewegungsmelder und TLZ");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0=aus, 1=ein");
					descriptions.put(Language.EN.name(), "0=aus, 1=ein");
					
					
					// Keys 0 and 1 are labelled Off and On here. The default 0 resolves to Off.
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "An");
						m.put(Language.EN.name(), "On");
						valueNames.put(1, m);
					}
					
					ConfigSetting stateSetting = new ConfigSetting(5, 5, 0, 1, 0, null, null,
							names, descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				
				groups[g++] =  new SettingGroup(5, settings);
			}
			
			
			{
				int s = 0; // next free setting slot
				// Two settings, with leading integers 3 and 7.
				ConfigSetting[] settings = new ConfigSetting[2];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Bluetooth Rückladezeit");
					names.put(Language.EN.name(), "Bluetooth timeout reload value");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Setzt den Zeitablauf einer bestehenden Verbindung zur Aktorkonfiguration zurück.");
					descriptions.put(Language.EN.name(), "When under connection timeout is reloaded by given value.");
					
					// The only ConfigSetting call in this method with a fifteenth argument, 4,
					// after the category set. Its raw range 1..45 and double range 1.0..45.0 span
					// the same numbers, and the default 45 is the top of both.
					settings[s++] = new ConfigSetting(3, 3, 1, 45, 1.0, 45.0, 45, "min",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.CONFIGURATION_SETTINGS), 4);
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Ausschaltverzoegerung nach Resthelligkeit");
					names.put(Language.EN.name(), "Ausschaltverzoegerung nach Resthelligkeit");
					
					// Range 0..255 minutes with default 0, and null in the descriptions slot.
					settings[s++] = new ConfigSetting(7, 7, 0, 255, 0, "min",
							null, names, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
				}
				
				// create group
				groups[g++] =  new SettingGroup(6, settings);
		
			}

			{
				int s = 0; // next free setting slot
				// Three settings with leading integers 2, 3 and 6.
				ConfigSetting[] settings = new ConfigSetting[3];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Mindesteinschalthelligkeit");
					names.put(Language.EN.name(), "Mindesteinschalthelligkeit");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0^=Default, mit Memory einschalten");
					descriptions.put(Language.EN.name(), "0^=Default, mit Memory einschalten");
					
					// 0 is inside the range and is the default. The description maps it to
					// switching on with the memory value.
					settings[s++] = new ConfigSetting(2, 2, 0, 100, 0, "%",	null, names, descriptions, 
							BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Treppenlicht Einschalthelligkeit");
					names.put(Language.EN.name(), "Treppenlicht Einschalthelligkeit");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0^=Default, mit Memory einschalten");
					descriptions.put(Language.EN.name(), "0^=Default, mit Memory einschalten");
					
					settings[s++] = new ConfigSetting(3, 3, 0, 100, 0, "%",	null, names, descriptions, 
							BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Kinderzimmerschaltung");
					names.put(Language.EN.name(), "Kinderzimmerschaltung");
					
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "An");
						m.put(Language.EN.name(), "On");
						valueNames.put(1, m);
					}
					
					// A TOGGLE filed under the BRIGHTNESS category. Its default 0 resolves to
					// "Aus"/"Off" through the labels attached on the next line.
					ConfigSetting stateSetting = new ConfigSetting(6, 6, 0, 1, 0, null, null,
							names, null, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
					stateSetting.setValueNames(valueNames);
					
					settings[s++] = stateSetting;
				}
				
				// create group
				groups[g++] =  new SettingGroup(7, settings);
		
			}
			
			{
				int s = 0; // next free setting slot
				// Six settings with leading integers 0, 1, 2, 4, 5 and 6.
				ConfigSetting[] settings = new ConfigSetting[6];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Bestaetigungstelegramm BLE");
					names.put(Language.EN.name(), "Bestaetigungstelegramm BLE");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Bestaetigungstelegramm mit Dimmwert ueber BLE (0=aus, 1=an) | Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
					descriptions.put(Language.EN.name(), "Bestaetigungstelegramm mit Dimmwert ueber BLE (0=aus, 1=an) | Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
					
					
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Dimmwert");
						m.put(Language.EN.name(), "Dimmwert");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Tastertelegramm");
						m.put(Language.EN.name(), "Tastertelegramm");
						valueNames.put(1, m);
					}
					
					// Here the bitmask labels use keys 0 and 1 and are passed only through the
					// constructor's value-names slot. No setValueNames call follows.
					settings[s++] = new ConfigSetting(0, 0, 0, 1, 0, null, valueNames,
							names, descriptions, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dauer TF Lernmodus");
					names.put(Language.EN.name(), "Dauer TF Lernmodus");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Dauer TF Lernmodus");
					descriptions.put(Language.EN.name(), "Dauer TF Lernmodus");
					
					// Range 1..255 with no unit, the TAPRADIO category and default 2.
					settings[s++] = new ConfigSetting(1, 1, 1, 255, 2, null, null, names, descriptions, 
							BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TAPRADIO));
				}
				
				// the ID value names are also attached to the following timeout setting
				Map<Integer, Map<String, String>> idValueNames = new HashMap<Integer, Map<String, String>>();
				{
					// The names and descriptions maps here are local to this block, so sibling
					// blocks can reuse the same identifiers. idValueNames sits one level out so
					// that it stays in scope for the next block.
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Konfigurationsberechtigte IDs");
					names.put(Language.EN.name(), "Konfigurationsberechtigte IDs");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), 
							"0x00 - reagiere immer auf alle IDs\n\n" +
							"0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n" +
							"0x02 - reagiere immer auf bekannte IDs\n\n"  + 
							"0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n" +
							"0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs " 
							);
					descriptions.put(Language.EN.name(), 
							"0x00 - reagiere immer auf alle IDs\n\n" +
							"0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n" +
							"0x02 - reagiere immer auf bekannte IDs\n\n"  + 
							"0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n" +
							"0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs " 
							);
					
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Immer alle IDs");
						m.put(Language.EN.name(), "Always all IDs");
						idValueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus");
						m.put(Language.EN.name(), "All IDs after pairing activation");
						idValueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Immer für bekannte IDs");
						m.put(Language.EN.name(), "Always for known IDs");
						idValueNames.put(2, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Bekannte IDs nach Freischaltung des Lernmodus");
						m.put(Language.EN.name(), "Known IDs after activate pairing");
						idValueNames.put(3, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus und beim anlegen von Spannung");
						m.put(Language.EN.name(), "All IDs after pairing activation and when pluged in");
						idValueNames.put(4, m);
					}
					
					// The range 0..4 matches the five keys and the five description lines. The
					// default 4 resolves to the last option, all IDs after pairing and at
					// power-up.
					settings[s++] = new ConfigSetting(2, 2, 0, 4, 4, null, idValueNames,
							names, descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft");
					names.put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
					descriptions.put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
					
					ConfigSetting stateSetting = new ConfigSetting(4, 4, 5, 255, 45, "min",
							null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
					stateSetting.setValueNames(idValueNames);
					settings[s++] = stateSetting;
				}
				
				// the operating mode value names are also attached to the following dim speed setting
				Map<Integer, Map<String, String>> modeValueNames = new HashMap<Integer, Map<String, String>>();
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Betriebsart");
					names.put(Language.EN.name(), "Betriebsart");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0^= AUTO, 1^= Phasenanschnitt");
					descriptions.put(Language.EN.name(), "0^= AUTO, 1^= Phasenanschnitt");
					
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Auto");
						m.put(Language.EN.name(), "Auto");
						modeValueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Phasenanschnitt");
						m.put(Language.EN.name(), "Phase cut");
						modeValueNames.put(1, m);
					}
					
					// The range 0..1 matches the two keys. The default 0 resolves to "Auto".
					settings[s++] = new ConfigSetting(5, 5, 0, 1, 0, null, modeValueNames,
							names, descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmspeed");
					names.put(Language.EN.name(), "Dimmspeed");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0 ^= langsam, 0xFF ^= schnell ");
					descriptions.put(Language.EN.name(), "0 ^= langsam, 0xFF ^= schnell ");
					
					// The description puts slow at 0 and fast at 0xFF, which is 255. The default
					// 127 is 255 / 2 rounded down, the midpoint of the range.
					ConfigSetting stateSetting = new ConfigSetting(6, 6, 0, 255, 127, null, null,
							names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY)); 
					stateSetting.setValueNames(modeValueNames);
					
					settings[s++] = stateSetting;
				}
				
				
				// create group
				groups[g++] =  new SettingGroup(8, settings);
		
			}

			
			{
				int s = 0; // next free setting slot
				// A single setting: a STRING whose leading integers are 0 and 15 rather than an
				// equal pair. Its group is built with two numbers, 9 and 10, and 10 is used by no
				// other group in this method.
				ConfigSetting[] settings = new ConfigSetting[1];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Raum");
					names.put(Language.EN.name(), "Room");
					
					settings[s++] = new ConfigSetting(0, 15, 0, 255, 0, null, null, 
							names, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
				}
				
				// create group for the room name
				groups[g++] =  new SettingGroup(9, 10, settings);
			}
			
			{
				int s = 0; // next free setting slot
				ConfigSetting[] settings = new ConfigSetting[1];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Name");
					names.put(Language.EN.name(), "Name");
					
					// Same STRING layout as the room setting: 0 and 15, range 0..255 and default
					// 0. Its group takes the numbers 11 and 12, and 12 is used by no other group
					// here.
					settings[s++] = new ConfigSetting(0, 15, 0, 255, 0, null, null, 
							names, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
				}
				
				// create group for the device name
				groups[g++] =  new SettingGroup(11, 12, settings);
			}
			
			
			{
				int s = 0; // next free setting slot
				// Seven settings with leading integers 0 to 5 and 7.
				ConfigSetting[] settings = new ConfigSetting[7];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Konventioneller Lernmodus freigeschaltet");
					names.put(Language.EN.name(), "Konventioneller Lernmodus freigeschaltet");
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
					descriptions.put(Language.EN.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
					
					// Flag true and INVISIBLE category, like the internal memory brightness in
					// group 1. The description says the actuator software writes and clears this
					// value.
					settings[s++] = new ConfigSetting(0, 0, 0, 1, 1, null, null, 
							names, descriptions, BasicSetting.SettingType.TOGGLE, true, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Enocean Funk Repeater");
					names.put(Language.EN.name(), "Enocean Funk Repeater");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
					descriptions.put(Language.EN.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
					
					Map<Integer, Map<String, String>> valueNames = new HashMap<Integer, Map<String, String>>();
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Aus");
						m.put(Language.EN.name(), "Off");
						valueNames.put(0, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Level 1");
						m.put(Language.EN.name(), "Level 1");
						valueNames.put(1, m);
					}
					{
						Map<String,String> m = new HashMap<>();
						m.put(Language.DE.name(), "Level 2");
						m.put(Language.EN.name(), "Level 2");
						valueNames.put(2, m);
					}
					
					// The range 0..2 matches keys 0 to 2, and the labels go in through the
					// constructor slot. The default 0 resolves to "Aus"/"Off".
					settings[s++] = new ConfigSetting(1, 1, 0, 2, 0, null, valueNames, 
							names, descriptions, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Zeitablauf Pin Eingabe");
					names.put(Language.EN.name(), "Zeitablauf Pin Eingabe");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
					descriptions.put(Language.EN.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
					
					// Both unlock timeouts in this group use 5..45 minutes with default 45, the
					// top of the range.
					settings[s++] = new ConfigSetting(2, 2, 5, 45, 45, "min", null, 
							names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Zeitablauf für Reaktion auf Telegramm");
					names.put(Language.EN.name(), "Zeitablauf für Reaktion auf Telegramm");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
					descriptions.put(Language.EN.name(), "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
					
					settings[s++] = new ConfigSetting(3, 3, 5, 45, 45, "min", null, 
							names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Tippfunk während Entsperrung verfügbar");
					names.put(Language.EN.name(), "Tippfunk während Entsperrung verfügbar");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
					descriptions.put(Language.EN.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
					
					// An INVISIBLE toggle defaulting to 0. Its description ties it to a successful
					// PIN entry.
					settings[s++] = new ConfigSetting(4, 4, 0, 1, 0, null, null, 
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String, String> names = new HashMap<>();
					names.put(Language.DE.name(), "Dimmkurve");
					names.put(Language.EN.name(), "Dimmkurve");
					
					// Range 1..4 with default 1. No labels or description are attached, so no
					// per-value text exists for it in this model.
					settings[s++] = new ConfigSetting(5, 5, 1, 4, 1, null, null, names, null,
							BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.MISCELLANEOUS));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "TF freigeschaltet");
					names.put(Language.EN.name(), "TF unlocked");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
					descriptions.put(Language.EN.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
					
					// Defaults to 1, which its description gives as the unlocked state.
					settings[s++] = new ConfigSetting(7, 7, 0, 1, 1, null, null, 
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.TAPRADIO));
				}
				
				
				// create group
				groups[g++] =  new SettingGroup(13, settings);
			}
						
			{
				int s = 0; // next free setting slot
				// Four counter bytes, each 0..255 with default 255 and the INVISIBLE category. By
				// their names, the LSB sits at leading integer 0 and the MSB at 3.
				ConfigSetting[] settings = new ConfigSetting[4];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Sequence Counter LSB");
					names.put(Language.EN.name(), "Sequence Counter LSB");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(0, 0, 0, 255, 255, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Sequence Counter");
					names.put(Language.EN.name(), "Sequence Counter");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					// The two middle bytes share the same name text, so only their leading
					// integers tell them apart.
					settings[s++] = new ConfigSetting(1, 1, 0, 255, 255, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Sequence Counter");
					names.put(Language.EN.name(), "Sequence Counter");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(2, 2, 0, 255, 255, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Sequence Counter MSB");
					names.put(Language.EN.name(), "Sequence Counter MSB");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(3, 3, 0, 255, 255, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				// create group
				groups[g++] = new SettingGroup(30, settings);
			}
			

			{
				
				int s = 0; // next free setting slot
				// Five settings with leading integers 0, 4, 5, 6 and 7.
				ConfigSetting[] settings = new ConfigSetting[5];
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Pin gilt auch für EnOcean");
					names.put(Language.EN.name(), "Pin gilt auch für EnOcean");

					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(),
							"0x00 - Pin gilt nur für Zugriffe via BLE\n\n" +
							"0x01 - Pin gilt für Zugriffe via BLE und Enocean" 
							);
					descriptions.put(Language.EN.name(),
							"0x00 - Pin gilt nur für Zugriffe via BLE\n\n" +
							"0x01 - Pin gilt für Zugriffe via BLE und Enocean" 
							);
							
					// An INVISIBLE toggle defaulting to 0, which the description maps to the
					// narrower of its two access scopes.
					settings[s++] = new ConfigSetting(0, 0, 0, 1, 0, null, null, 
							names, descriptions, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
				}
											

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Pin3");
					names.put(Language.EN.name(), "Pin3");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					// Pin3 to Pin0 sit at leading integers 4 to 7, so the digit index falls as the
					// integer rises. Each takes 0..255, has no unit and is in the INVISIBLE
					// category.
					settings[s++] = new ConfigSetting(4, 4, 0, 255, 0, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
				
				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Pin2");
					names.put(Language.EN.name(), "Pin2");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(5, 5, 0, 255, 53, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Pin1");
					names.put(Language.EN.name(), "Pin1");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(6, 6, 0, 255, 130, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}

				{
					Map<String,String> names = new HashMap<>();
					names.put(Language.DE.name(), "Pin0");
					names.put(Language.EN.name(), "Pin0");
					
					Map<String,String> descriptions = new HashMap<>();
					descriptions.put(Language.DE.name(), "");
					descriptions.put(Language.EN.name(), "");
					
					settings[s++] = new ConfigSetting(7, 7, 0, 255, 86, null, null, names, descriptions, BasicSetting.SettingType.VALUE,
							false, EnumSet.of(SettingCategory.INVISIBLE));
				}
								
				
				// create group
				groups[g++] = new SettingGroup(31, settings);
			}
			
		}
		
		// create link functions
		List<LinkFunction> functions = new ArrayList<LinkFunction>();
		{
			// One variable is reused for every function. Each object is added to the list right
			// after its entries, so list order, and later array order, follows the code.
			LinkFunction specificFunction;
			
			// Universaltaster
			specificFunction = new LinkFunction(LinkFunctionEnum.Universaltaster);
			// This pair, (1, 2, 31) then (2, 0, 31), is repeated by 24 of the 30 functions. The
			// other six use labeled or named entries instead.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Richtungstaster_Oben_Ein
			specificFunction = new LinkFunction(LinkFunctionEnum.Richtungstaster_Oben_Ein);
			// The top and bottom direction buttons are separate functions with identical entries;
			// only the enum constant differs.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Richtungstaster_Unten_Ein
			specificFunction = new LinkFunction(LinkFunctionEnum.Richtungstaster_Unten_Ein);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Zentral_Aus
			specificFunction = new LinkFunction(LinkFunctionEnum.Zentral_Aus);
			// Central off and central on, and their priority variants further down, all use the
			// common pair.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Zentral_Ein
			specificFunction = new LinkFunction(LinkFunctionEnum.Zentral_Ein);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Szenentaster
			specificFunction = new LinkFunction(LinkFunctionEnum.Szenentaster);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Sequentieller_Szenentaster
			specificFunction = new LinkFunction(LinkFunctionEnum.Sequentieller_Szenentaster);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Lichtwecker
			specificFunction = new LinkFunction(LinkFunctionEnum.Lichtwecker);
			// Built the same way as the button functions above; no mode array is passed.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Dimmwert_Prozent
			specificFunction = new LinkFunction(LinkFunctionEnum.Dimmwert_Prozent, 
					new int[] { ChannelValueMode.CHANNEL_VALUE.ordinal(), ChannelValueMode.VALUE.ordinal() });
			// Dimmwert_Prozent is the only function given two ChannelValueMode ordinals and the
			// only one using addLabeledEntry. Its entries keep the (1, 2, 31) and (2, 0, 31) heads
			// of the plain pair, then add 0..100 twice, 0..255 twice and the labels "%" and "".
			// The ints come from ordinal(), so reordering the ChannelValueMode constants changes
			// what is stored here.
			specificFunction.addLabeledEntry(1, 2, 31,
					0, 100, 0, 100, 0, 255, 0, 255, "%", ""); 
			specificFunction.addLabeledEntry(2, 0, 31,
					0, 100, 0, 100, 0, 255, 0, 255, "%", ""); 
			functions.add(specificFunction);
			
			// Treppenlicht_Taster
			specificFunction = new LinkFunction(LinkFunctionEnum.Treppenlicht_Taster);
			// Uses the common pair with no mode array.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Fensterkontakt_Schliesser
			specificFunction = new LinkFunction(LinkFunctionEnum.Fensterkontakt_Schliesser);
			// The window contact closer and opener are built identically, as are the handle
			// variants further down.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Fensterkontakt_Oeffner
			specificFunction = new LinkFunction(LinkFunctionEnum.Fensterkontakt_Oeffner);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Zentral_Aus_Prioritaet
			specificFunction = new LinkFunction(LinkFunctionEnum.Zentral_Aus_Prioritaet);
			// The priority variant differs from plain central off only in its enum constant.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Zentral_Ein_Prioritaet
			specificFunction = new LinkFunction(LinkFunctionEnum.Zentral_Ein_Prioritaet);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Universaltaster_ER
			specificFunction = new LinkFunction(LinkFunctionEnum.Universaltaster_ER);
			// Uses the common pair, like the plain Universaltaster at the top of the list.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Fenstergriff_Schliesser
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_Schliesser);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Fenstergriff_Oeffner
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_Oeffner);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Dimmwert_GFVS_Drehtaster
			specificFunction = new LinkFunction(LinkFunctionEnum.Dimmwert_GFVS_Drehtaster);
			// Uses the plain pair with no mode array, unlike Dimmwert_Prozent.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// FBH_mit_Helligkeitsauswertung
			specificFunction = new LinkFunction(LinkFunctionEnum.FBH_mit_Helligkeitsauswertung,
					new int[] { ChannelValueMode.VALUE.ordinal() });
			// One of five functions built with only the VALUE mode ordinal and a single
			// addNamedEntry of the form (1, 0, 1, range, range, "Lux"). Here the two ranges are
			// 0..255 and 0..1500.
			specificFunction.addNamedEntry(1, 0, 1,
					0, 255, 0, 1500, "Lux");
			functions.add(specificFunction);

			// FBH_ohne_Helligkeitsauswertung
			specificFunction = new LinkFunction(LinkFunctionEnum.FBH_ohne_Helligkeitsauswertung);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Bewegungsmelder_A5_07_01
			specificFunction = new LinkFunction(LinkFunctionEnum.Bewegungsmelder_A5_07_01);
			// This motion detector function uses the plain pair, unlike the lux-evaluating
			// functions next to it.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// FAH60_Tageslichtauswertung
			specificFunction = new LinkFunction(LinkFunctionEnum.FAH60_Tageslichtauswertung, new int[] { ChannelValueMode.VALUE.ordinal() });
			// Uses 0..70 and 300..8000. This is the only named entry whose second range does not
			// start at 0.
			specificFunction.addNamedEntry(1, 0, 1,
					0, 70, 300, 8000, "Lux");
			functions.add(specificFunction);
			
			// FAH60_Daemmerungsschalter
			specificFunction = new LinkFunction(LinkFunctionEnum.FAH60_Daemmerungsschalter, new int[] { ChannelValueMode.VALUE.ordinal() });
			// The two ranges are 0..70 and then 0..50.
			specificFunction.addNamedEntry(1, 0, 1,
					0, 70, 0, 50, "Lux");
			functions.add(specificFunction);
			
			// FAH60_Daemmerungsdimmer
			specificFunction = new LinkFunction(LinkFunctionEnum.FAH60_Daemmerungsdimmer, new int[] { ChannelValueMode.VALUE.ordinal() });
			// The first range is 5..100, the only named entry whose first range does not start at
			// 0. The second range is 0..70.
			specificFunction.addNamedEntry(1, 0, 1,
					5, 100, 0, 70, "Lux");
			functions.add(specificFunction);
			
			// Schlummerschaltung
			specificFunction = new LinkFunction(LinkFunctionEnum.Schlummerschaltung);
			// Uses the common pair with no mode array.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// FBH_Helligkeitsauswertung_beim_einschalten
			specificFunction = new LinkFunction(LinkFunctionEnum.FBH_Helligkeitsauswertung_beim_einschalten, 
					new int[] { ChannelValueMode.VALUE.ordinal() });
			// Same mode and entry as FBH_mit_Helligkeitsauswertung: 0..255 and 0..1500 lux.
			specificFunction.addNamedEntry(1, 0, 1,
					0, 255, 0, 1500, "Lux");
			functions.add(specificFunction);

			// Fenstergriff_A5_14_09_Oeffner
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09_Oeffner);
			// The four handle-profile functions that close the list all use the common pair.
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);

			// Fenstergriff_A5_14_09_Schliesser
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09_Schliesser);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
					
			// Fenstergriff_A5_14_0A_Oeffner
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A_Oeffner);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
			
			// Fenstergriff_A5_14_0A_Schliesser
			specificFunction = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A_Schliesser);
			specificFunction.addEntry(1, 2, 31);
			specificFunction.addEntry(2, 0, 31);
			functions.add(specificFunction);
		}
		
		// create model configuration
		config = new ProfileModel(null, groups, functions.toArray(new LinkFunction[0]), null);
		
		// config holds the ProfileModel built just above, so its initial null never reaches this
		// return. toArray(new LinkFunction[0]) yields an array of exactly the 30 functions in list
		// order, and the first and last ProfileModel arguments are passed as null.
		return config;
	}
	
}
