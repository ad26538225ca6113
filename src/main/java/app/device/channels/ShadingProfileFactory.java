/*
 * Builds the complete settings description of a motorised shading device and returns it together
 * with the device's link functions. createProfile runs top to bottom through eighteen brace
 * blocks. Each block fills a fresh ConfigSetting array with labelled, ranged settings in German
 * and English, wraps it in a SettingGroup and stores it at the next index of groups. A final block
 * collects LinkFunction objects and passes them with the groups to a ProfileModel. The only state
 * carried across blocks is a few local label maps that are copied or refilled between settings, so
 * block order decides which labels a setting receives.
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
 * Declares nothing but the static createProfile, so it keeps no state between calls and callers
 * never need an instance.
 */
public class ShadingProfileFactory {
    /**
     * Takes no input and computes nothing at run time: every range, default, category and text
     * below is a literal, and the method only assembles them in a fixed order. Each new
     * HashMap<...>() {{ put(...); }} is an anonymous HashMap subclass whose instance initializer
     * runs the puts; inside this static method such classes capture no enclosing instance. Every
     * text map is keyed by Language.DE.name() or Language.EN.name(), so code reading these maps
     * has to look up with the enum's name string, not the enum constant itself.
     */
    public static DeviceConfig createProfile() {
        // Sized for exactly the eighteen blocks that follow, which assign indexes 0 to 17 once
        // each and in order, so adding a group means enlarging this array too. The number each
        // block passes first to SettingGroup is not the array index. It runs 1 to 18 for indexes 0
        // to 15, with the two-number form covering 9 to 10 and 11 to 12. It then jumps to 30 and
        // 31 for the last two indexes.
        SettingGroup[] groups = new SettingGroup[18];
        // these maps are handed to several settings and refilled in place between them
        Map<Integer, Map<String, String>> sharedValueNames;
        // Created in group 13 and copied and refilled in group 15, so each weather setting holds
        // its own object.
        Map<Integer, Map<String, String>> weatherValueNames;
        // Name map, replaced before each weather setting in groups 14 and 15.
        Map<String, String> weatherSettingName;
        {
            // Eight slots, filled 0 to 7 below; in this group the first two constructor arguments
            // repeat the slot number. In a few later groups those two arguments and the slot index
            // part ways, so neither should be taken for the other when a setting is read back by
            // position.
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                // A TOGGLE built with the short overload: ints 0, 0, 0, 1, 1, then unit and value
                // names both null. The fifth int is the default, as the temperature setting in
                // groups[3] shows: it passes 60 where its help text names 0x3C as default. Here
                // the help text reads 0 as "can be stopped by central command" and 1 as "cannot",
                // so the setting starts at 1. Both language entries carry the German text, and
                // that text is what an English lookup returns.
                settings[0] = new ConfigSetting(0, 0, 0, 1, 1, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Unterbrechung durch Zentralbefehl");
                    put(Language.EN.name(), "Unterbrechung durch Zentralbefehl");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Unterbrechung durch Zentralbefehl: 0 ^= mit Zentralbefehl kann gestoppt werden 1 ^= mit Zentralbefehl kann nicht gestoppt werden");
                    put(Language.EN.name(), "Unterbrechung durch Zentralbefehl: 0 ^= mit Zentralbefehl kann gestoppt werden 1 ^= mit Zentralbefehl kann nicht gestoppt werden");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 1
                // A one-bit TOGGLE whose help text ties 1 to swapped up/down direction and 0 to no
                // swap, so the default 0 leaves the direction as wired. Like every TOGGLE in this
                // method it passes null for value names and gives its two states only in the help
                // text.
                settings[1] = new ConfigSetting(1, 1, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Umpolung Auf / Ab");
                    put(Language.EN.name(), "Umpolung Auf / Ab");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Umpolung Auf / Ab Bit0 (LSB ) : 1 ^= Umpolung Auf / Ab, 0 : Keine Umpolung");
                    put(Language.EN.name(), "Umpolung Auf / Ab Bit0 (LSB ) : 1 ^= Umpolung Auf / Ab, 0 : Keine Umpolung");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 2
                // A BITMASK over 0 to 255 whose value-name keys 0 to 7 name bits 0 to 7 in the
                // order the help text lists them, from "UR, RT" at bit 0 through the central
                // command up to rain at bit 7. The default 254 is binary 11111110: bits 1 to 7 are
                // set and bit 0 is clear. Lockout protection therefore starts active for every
                // listed trigger except the first.
                settings[2] = new ConfigSetting(2, 2, 0, 255, 254, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "UR, RT");
                        put(Language.EN.name(), "UR, RT");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentralbefehl");
                        put(Language.EN.name(), "Zentralbefehl");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "GFVS - Zeitübergabe");
                        put(Language.EN.name(), "GFVS - Zeitübergabe");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zeitangabe & Wendezeit");
                        put(Language.EN.name(), "Zeitangabe & Wendezeit");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Helligkeit");
                        put(Language.EN.name(), "Helligkeit");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wind");
                        put(Language.EN.name(), "Wind");
                    }});
                    put(6, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Frost");
                        put(Language.EN.name(), "Frost");
                    }});
                    put(7, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Regen");
                        put(Language.EN.name(), "Regen");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Aussperrschutz Fahrbefehl");
                    put(Language.EN.name(), "Aussperrschutz Fahrbefehl");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Aussperrschutz (Teil1): Bit0 (LSB ) : 1 ^=  Aussperrschutz (UT,RT) aktiv, 0 ^= inaktiv, Bit1 : 1 ^= Aussperrschutz bei Zentralbefehl aktiv, 0 ^= inaktiv, Bit2 : 1 ^= Aussperrschutz bei Fahrbefehl mit Zeitübergabe von GFVS (oder App) aktiv, 0 ^= inaktiv, Bit3 : 1 ^= Aussperrschutz bei Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit aktiv, 0 ^= inaktiv, Bit4 : 1 ^= Aussperrschutz bei Fahrbefehl, ausgelöst durch Helligkeitssteuerung, 0 ^= inaktiv, Bit5 : 1 ^= Aussperrschutz bei Fahrbefehl \"Wind\" aktiv, 0 ^= inaktiv, Bit6 : 1 ^= Aussperrschutz bei Fahrbefehl \"Frost\" aktiv, 0 ^= inaktiv, Bit7 : 1 ^= Aussperrschutz bei Fahrbefehl \"Regen\" aktiv, 0 ^= inaktiv");
                    put(Language.EN.name(), "Aussperrschutz (Teil1): Bit0 (LSB ) : 1 ^=  Aussperrschutz (UT,RT) aktiv, 0 ^= inaktiv, Bit1 : 1 ^= Aussperrschutz bei Zentralbefehl aktiv, 0 ^= inaktiv, Bit2 : 1 ^= Aussperrschutz bei Fahrbefehl mit Zeitübergabe von GFVS (oder App) aktiv, 0 ^= inaktiv, Bit3 : 1 ^= Aussperrschutz bei Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit aktiv, 0 ^= inaktiv, Bit4 : 1 ^= Aussperrschutz bei Fahrbefehl, ausgelöst durch Helligkeitssteuerung, 0 ^= inaktiv, Bit5 : 1 ^= Aussperrschutz bei Fahrbefehl \"Wind\" aktiv, 0 ^= inaktiv, Bit6 : 1 ^= Aussperrschutz bei Fahrbefehl \"Frost\" aktiv, 0 ^= inaktiv, Bit7 : 1 ^= Aussperrschutz bei Fahrbefehl \"Regen\" aktiv, 0 ^= inaktiv");
                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 3
                // Uses the longer overload with ints 3, 3, 0, 1, then doubles 0d and 50d, then int
                // 60, with no unit. Its STATE value names map 0 to 50Hz and 1 to 60Hz. The boolean
                // is true here, as it is for the hidden learning-mode flag in groups[10] and the
                // two flags settings in groups[15]; all other settings pass false. Its category is
                // MISCELLANEOUS, unlike the BASIC_FUNCTION entries around it.
                settings[3] = new ConfigSetting(3, 3, 0, 1, 0d, 50d, 60, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "50Hz");
                        put(Language.EN.name(), "50Hz");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "60Hz");
                        put(Language.EN.name(), "60Hz");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Netzfrequenz");
                    put(Language.EN.name(), "Netzfrequenz");
                }}, null, BasicSetting.SettingType.STATE, true, EnumSet.of(SettingCategory.MISCELLANEOUS));
            }
            {// 4
                // A four-bit BITMASK, range 0 to 15, whose keys 0 to 3 name scenes 1 to 4,
                // matching bits 0 to 3 in the help text. The default 15 is binary 1111, so lockout
                // protection starts active for all four scenes. A value of 5, binary 0101, would
                // keep it for scenes 1 and 3 only.
                settings[4] = new ConfigSetting(4, 4, 0, 15, 15, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szene 1");
                        put(Language.EN.name(), "Szene 1");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szene 2");
                        put(Language.EN.name(), "Szene 2");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szene 3");
                        put(Language.EN.name(), "Szene 3");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szene 4");
                        put(Language.EN.name(), "Szene 4");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Aussperrschutz Beschattungsszene");
                    put(Language.EN.name(), "Aussperrschutz Beschattungsszene");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Aussperrschutz (Teil2): Bit0 (LSB) : 1 ^= Aussperrschutz bei Beschattungsszene 1 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit1 : 1 ^= Aussperrschutz bei Beschattungsszene 2 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit2 : 1 ^= Aussperrschutz bei Beschattungsszene 3 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit3 : 1 ^= Aussperrschutz bei Beschattungsszene 4 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv");
                    put(Language.EN.name(), "Aussperrschutz (Teil2): Bit0 (LSB) : 1 ^= Aussperrschutz bei Beschattungsszene 1 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit1 : 1 ^= Aussperrschutz bei Beschattungsszene 2 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit2 : 1 ^= Aussperrschutz bei Beschattungsszene 3 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv, Bit3 : 1 ^= Aussperrschutz bei Beschattungsszene 4 (ausgelöst durch Szenentaster) aktiv, 0 ^= inaktiv");
                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 5
                // Slots 5, 6 and 7 each build their own value-name map with equal contents instead
                // of sharing one object, so relabelling one scene's choices leaves the others
                // alone. STATE over 0 to 3 with default 0, which picks key 0, the Stop label. The
                // category DURATION_AND_DELAY files these choices beside the per-scene seconds
                // values in groups[4].
                settings[5] = new ConfigSetting(5, 5, 0, 3, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Stop");
                        put(Language.EN.name(), "Stop");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach oben");
                        put(Language.EN.name(), "Up");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach unten");
                        put(Language.EN.name(), "Down");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zeitvorgabe");
                        put(Language.EN.name(), "Time settings");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 1 (obere endlage)");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 1 (obere endlage)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 1 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 1 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 6
                // Scene 2 counterpart of slot 5: same STATE range 0 to 3, default 0, and a private
                // copy of the same four labels.
                settings[6] = new ConfigSetting(6, 6, 0, 3, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Stop");
                        put(Language.EN.name(), "Stop");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach oben");
                        put(Language.EN.name(), "Up");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach unten");
                        put(Language.EN.name(), "Down");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zeitvorgabe");
                        put(Language.EN.name(), "Time settings");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 2 (obere endlage)");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 2 (obere endlage)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 2 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 2 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 7
                // Scene 3 counterpart of slots 5 and 6. Scene 4's equivalent is not in this group:
                // it is the first setting of groups[1], which takes its labels from
                // sharedValueNames instead of a private map.
                settings[7] = new ConfigSetting(7, 7, 0, 3, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Stop");
                        put(Language.EN.name(), "Stop");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach oben");
                        put(Language.EN.name(), "Up");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Nach unten");
                        put(Language.EN.name(), "Down");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zeitvorgabe");
                        put(Language.EN.name(), "Time settings");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 3 (obere endlage)");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 3 (obere endlage)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 3 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 3 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            // Registers this block under group number 1. SettingGroup receives the array reference
            // itself. Nothing touches that array after this line, because the next block declares
            // a new settings variable in its own scope.
            groups[0] = new SettingGroup(1, settings);
        }
        {
            // Eight slots again. The first holds scene 4's choice, and the other seven are
            // brightness thresholds built with the longer overload, which carries two doubles and
            // the unit lux.
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                // sharedValueNames is created here. Later blocks overwrite copies of it key by
                // key.
                sharedValueNames = new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "stopp");
                        put(Language.EN.name(), "stop");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "nach unten fahren");
                        put(Language.EN.name(), "move down");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "nach oben fahren");
                        put(Language.EN.name(), "move up");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Fahrt entsprechend Laufzeitvorgabe ab oberer Endlage");
                        put(Language.EN.name(), "move according to related runtime");
                    }});
                }};
                // Uses the overload with a trailing int, 3 here, and category RUNTIMES_SHADING,
                // unlike scenes 1 to 3 in groups[0]. Its labels come from sharedValueNames: key 1
                // "move down" and key 2 "move up" follow the help text's order of 0x01 down and
                // 0x02 up, and the default 0 selects "stop".
                settings[0] = new ConfigSetting(0, 0, 0, 3, 0, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 4 (obere Endlage)");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 4 (obere Endlage)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 4 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 4 ab oberer Endlage (ausgelöst durch Szenentaster) 0x00 ^= Stopp 0x01 ^= nach unten fahren 0x02 ^= nach oben fahren 0x03 ^= Position entsprechend Zeitvorgabe (ab oberer Endlage) anfahren");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.RUNTIMES_SHADING), 3);
                // Hands the setting the same map object a second time, after the constructor has
                // already received it. The later new HashMap<>(sharedValueNames) copies create
                // separate outer maps, so puts made into those copies never change the object
                // passed here.
                settings[0].setValueNames(sharedValueNames);
            }
            {// 1
                // Raw range 0 to 255 with doubles 0d and 400d and default 32. The help text ties
                // 0x20, which is 32, to about 50 lux. On a straight line from 0 to 400 lux across
                // the raw 0 to 255, 32 lands at 32 × 400 ÷ 255 ≈ 50.2, in line with that text. The
                // trailing int is 3, and the category TWILIGHT is shared with the FWS twilight
                // threshold in slot 4.
                settings[1] = new ConfigSetting(1, 1, 0, 255, 0d, 400d, 32, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Dämmerung (FAH)");
                    put(Language.EN.name(), "Grenzwert Dämmerung (FAH)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Dämmerung (FAH) 0x00 (ganz dunkel), 0xFF (hell) 0x20 ^= ~ 50 Lux");
                    put(Language.EN.name(), "Grenzwert Dämmerung (FAH) 0x00 (ganz dunkel), 0xFF (hell) 0x20 ^= ~ 50 Lux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TWILIGHT), 3);
            }
            {// 2
                // Raw range 3 to 254 with default 3. The help text equates 0x03 with about 300
                // lux, and 300d is the lower double passed, so the raw bottom of the range and the
                // lower double describe the same brightness. 0xFE in the same text is the upper
                // bound 254, and the default starts the threshold at its darkest setting.
                settings[2] = new ConfigSetting(2, 2, 3, 254, 300d, 250000d, 3, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht (FAH)");
                    put(Language.EN.name(), "Grenzwert Tageslicht (FAH)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht (FAH) 0x03 (dunkel), 0xFE (hell) 0x03 ^= ~ 300 Lux");
                    put(Language.EN.name(), "Grenzwert Tageslicht (FAH) 0x03 (dunkel), 0xFE (hell) 0x03 ^= ~ 300 Lux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DAYLIGHT), 5);
            }
            {// 3
                // Raw range 4 to 255 with default 255, the top of the range. The help text ties
                // 0xFF to about 25 kLux, which matches the upper double 25000d, so this threshold
                // starts at its brightest value.
                settings[3] = new ConfigSetting(3, 3, 4, 255, 400d, 25000d, 255, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Direkte Sonneneinstrahlung (FAH)");
                    put(Language.EN.name(), "Grenzwert Direkte Sonneneinstrahlung (FAH)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Direkte Sonneneinstrahlung (FAH) 0xFF ^= ~ 25 kLux");
                    put(Language.EN.name(), "Grenzwert Direkte Sonneneinstrahlung (FAH) 0xFF ^= ~ 25 kLux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DIRECT_SOLAR_RADIATION), 3);
            }
            {// 4
                // Raw range 0 to 254, doubles 0d and 1000d, default 12. The help text gives about
                // 1000 lux for 0xFF, matching the upper double. It carries trailing int 2 and,
                // like slot 1, sits under TWILIGHT.
                settings[4] = new ConfigSetting(4, 4, 0, 254, 0d, 1000d, 12, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Dämmerung (FWS)");
                    put(Language.EN.name(), "Grenzwert Dämmerung (FWS)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Dämmerung (FWS) 0xFF ^= ~ 1000 Lux");
                    put(Language.EN.name(), "Grenzwert Dämmerung (FWS) 0xFF ^= ~ 1000 Lux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TWILIGHT), 2);
            }
            {// 5
                // Lower bounds are raw 1 and 4d, upper bounds 255 and 1000d, and the help text
                // puts 0xFF at about 1000 lux; the default is 76. By their labels, this threshold
                // and the one in slot 6 are the two alternatives that the daylight-evaluation
                // choice at the start of groups[2] selects between: twilight sensor or solar
                // sensor.
                settings[5] = new ConfigSetting(5, 5, 1, 255, 4d, 1000d, 76, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht, Auswertung mit Dämmerungssensor (FWS)");
                    put(Language.EN.name(), "Grenzwert Tageslicht, Auswertung mit Dämmerungssensor (FWS)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht, Auswertung mit Dämmerungssensor (FWS) 0xFF ^= ~ 1000 Lux");
                    put(Language.EN.name(), "Grenzwert Tageslicht, Auswertung mit Dämmerungssensor (FWS) 0xFF ^= ~ 1000 Lux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DAYLIGHT), 3);
            }
            {// 6
                // Solar-sensor counterpart of slot 5: raw 1 to 168, doubles 600d and 100000d,
                // default 2, trailing int 4. It shares the DAYLIGHT category with slots 2 and 5.
                settings[6] = new ConfigSetting(6, 6, 1, 168, 600d, 100000d, 2, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht, Auswertung mit Sonnensensor (FWS)");
                    put(Language.DE.name(), "Grenzwert Tageslicht, Auswertung mit Sonnensensor (FWS)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Tageslicht, Auswertung mit Sonnensensor (FWS) 0xFF ^= ~ 150 kLux");
                    put(Language.EN.name(), "Grenzwert Tageslicht, Auswertung mit Sonnensensor (FWS) 0xFF ^= ~ 150 kLux");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DAYLIGHT), 4);
            }
            {// 7
                // Passes null where most settings pass a help-text map, so this threshold carries
                // only its name. Raw 1 to 169, doubles 600d and 100000d, default 45. Its category
                // DIRECT_SOLAR_RADIATION is shared with slot 3 and with the hysteresis in
                // groups[2] slot 6.
                settings[7] = new ConfigSetting(7, 7, 1, 169, 600d, 100000d, 45, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Direkte Sonneneinstrahlung (FWS)");
                    put(Language.DE.name(), "Grenzwert Direkte Sonneneinstrahlung (FWS)");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DIRECT_SOLAR_RADIATION), 2);
            }
            // Group number 2. The sharedValueNames object created in this block stays with slot 0
            // here, and the next block starts from a copy of it.
            groups[1] = new SettingGroup(2, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                // Overwrites keys 0 and 1 of a copy of the map created in group 2. Keys 2 and 3
                // keep their earlier names, "move up" and "move according to related runtime",
                // because nothing here removes them.
                sharedValueNames = new HashMap<>(sharedValueNames);
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "mit Dämmerungssensor");
                    put(Language.EN.name(), "by twilight sensor");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "mit Sonnensensor");
                    put(Language.EN.name(), "by solar sensor");
                }});
                // Range 0 to 1 with default 1, which selects key 1, "by solar sensor". Name and
                // help are translated into English here, unlike the other settings of this group,
                // whose English entries repeat the German text.
                settings[0] = new ConfigSetting(0, 0, 0, 1, 1, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Tageslichtauswertung FWS");
                    put(Language.EN.name(), "Evaluation daylight FWS");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Legt fest, ob Tageslicht mit dem Dämmerungssensor oder Sonnensensor der Funk Wetterstation ermittelt wird.");
                    put(Language.EN.name(), "Daylight evaluation by twilight sensor or solar sensor of weather data transmitter module.");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DAYLIGHT), 2);
            }
            {// 1
                // Uses the short overload: five ints, a unit string (min), then value names. Range
                // 0 to 255 with default 5, so the value labelled as twilight response delay starts
                // at 5 minutes and can go up to 255 minutes.
                settings[1] = new ConfigSetting(1, 1, 0, 255, 5, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ansprechverzögerung Dämmerung");
                    put(Language.EN.name(), "Ansprechverzögerung Dämmerung");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ansprechverzögerung Dämmerung [min]");
                    put(Language.EN.name(), "Ansprechverzögerung Dämmerung [min]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            {// 2
                // Daylight counterpart of slot 1, with the same range, unit and default of 5
                // minutes; it passes null for help text.
                settings[2] = new ConfigSetting(2, 2, 0, 255, 5, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ansprechverzögerung Tageslicht");
                    put(Language.EN.name(), "Ansprechverzögerung Tageslicht");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            {// 3
                // Unit sec instead of min, default 19. With the range 0 to 255, the longest delay
                // is 255 seconds, which is 4 min 15 s.
                settings[3] = new ConfigSetting(3, 3, 0, 255, 19, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ansprechverzögerung Direkte Sonneneinstrahlung ");
                    put(Language.EN.name(), "Ansprechverzögerung Direkte Sonneneinstrahlung");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            {// 4
                settings[4] = new ConfigSetting(4, 4, 0, 255, 5, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Rückfallverzögerung Direkte Sonneneinstrahlung");
                    put(Language.EN.name(), "Rückfallverzögerung Direkte Sonneneinstrahlung ");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            {// 5
                // Minutes value, range 0 to 255 and default 15, for light-change compensation
                // under direct sun. Slot 7 carries the same label text as a TOGGLE.
                settings[5] = new ConfigSetting(5, 5, 0, 255, 15, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lichtwechselausgleich bei direkter Sonneneinstrahlung");
                    put(Language.EN.name(), "Lichtwechselausgleich bei direkter Sonneneinstrahlung");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            {// 6
                // Hysteresis in the lux overload: raw 1 to 100, doubles 600d and 600000d, default
                // 2, trailing int 4, and no help text. It shares its category with the FWS
                // direct-sun threshold at the end of groups[1].
                settings[6] = new ConfigSetting(6, 6, 1, 100, 600d, 600000d, 2, "lux", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Hysterese Direkte Sonneneinstrahlung (FWS)");
                    put(Language.EN.name(), "Hysterese Direkte Sonneneinstrahlung (FWS)");
                }}, null, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DIRECT_SOLAR_RADIATION), 4);
            }
            {// 7
                // Shares slot 5's label but is the on/off part: a TOGGLE over 0 to 1 with default
                // 1, so the compensation starts switched on while slot 5 holds its minutes.
                // Because the labels match, only the group, the slot and the type tell the two
                // apart.
                settings[7] = new ConfigSetting(7, 7, 0, 1, 1, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lichtwechselausgleich bei direkter Sonneneinstrahlung");
                    put(Language.EN.name(), "Lichtwechselausgleich bei direkter Sonneneinstrahlung");
                }}, null, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            }
            // Group number 3. After this block sharedValueNames refers to the copy made here,
            // which holds groups[1]'s four entries with keys 0 and 1 replaced.
            groups[2] = new SettingGroup(3, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                // Keys 0, 1, 2 and 4 of a copy are written. Key 3 keeps the last value it was given,
                // from the group 2 block, which was "move according to related runtime".
                sharedValueNames = new HashMap<>(sharedValueNames);
                // Key 4 is written next to keys 0 to 2, although the three STATE settings using
                // this map have the range 0 to 3, so key 4 lies outside what they accept. Value 3
                // shows key 3's inherited text, which is word for word the text written to key 4.
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "keine Fahrt");
                    put(Language.EN.name(), "no action");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach unten fahren");
                    put(Language.EN.name(), "move down");
                }});
                sharedValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach oben fahren");
                    put(Language.EN.name(), "move up");
                }});
                sharedValueNames.put(4, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrt entsprechend Laufzeitvorgabe ab oberer Endlage");
                    put(Language.EN.name(), "move according to related runtime");
                }});
                // Default 1 selects "move down" for twilight, with trailing int 0 and category
                // TWILIGHT. The map passed here is the object that slots 1 and 2 keep writing into
                // below.
                settings[0] = new ConfigSetting(0, 0, 0, 3, 1, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Dämmerung");
                    put(Language.EN.name(), "Twilight");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Legt das Verhalten bei Dämmerung fest.");
                    put(Language.EN.name(), "Determine behaviour at twighlight.");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.TWILIGHT), 0);
            }
            {// 1
                // No copy is made before these puts, so they write into the very map object
                // already passed to slot 0. Because the texts equal the ones already there, slot
                // 0's labels read the same afterwards. Giving slot 1 different labels would need a
                // new HashMap<>(sharedValueNames) first, as slot 6 does.
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "keine Fahrt");
                    put(Language.EN.name(), "no action");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach unten fahren");
                    put(Language.EN.name(), "move down");
                }});
                sharedValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach oben fahren");
                    put(Language.EN.name(), "move up");
                }});
                sharedValueNames.put(4, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrt entsprechend Laufzeitvorgabe ab oberer Endlage");
                    put(Language.EN.name(), "move according to related runtime");
                }});
                // Default 2 selects "move up" for daylight; otherwise it is laid out like slot 0,
                // with range 0 to 3 and trailing int 0.
                settings[1] = new ConfigSetting(1, 1, 0, 3, 2, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Tageslicht");
                    put(Language.EN.name(), "Daylight");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Legt das Verhalten bei Tageslicht fest.");
                    put(Language.EN.name(), "Determine behaviour at daylight.");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DAYLIGHT), 0);
            }
            {// 2
                // A third round of identical puts into the same object. Afterwards it still holds
                // no action, move down, move up, the inherited key 3 text and key 4, and all three
                // behaviour settings share it.
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "keine Fahrt");
                    put(Language.EN.name(), "no action");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach unten fahren");
                    put(Language.EN.name(), "move down");
                }});
                sharedValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nach oben fahren");
                    put(Language.EN.name(), "move up");
                }});
                sharedValueNames.put(4, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrt entsprechend Laufzeitvorgabe ab oberer Endlage");
                    put(Language.EN.name(), "move according to related runtime");
                }});
                // Default 0, "no action", for direct sun. The three behaviour settings therefore
                // start as move down at twilight, move up at daylight and no movement on direct
                // sun.
                settings[2] = new ConfigSetting(2, 2, 0, 3, 0, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Direkte Sonneneinstrahlung");
                    put(Language.EN.name(), "Direct solar radiation");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Legt das Verhalten bei direkter Sonneneinstrahlung fest.");
                    put(Language.EN.name(), "Determine behaviour at direct solar radiation.");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.DIRECT_SOLAR_RADIATION), 0);
            }
            {// 3
                // A TOGGLE with default 0, so temperature-dependent moving under direct sun starts
                // off. By its label, the temperature it refers to is slot 4.
                settings[3] = new ConfigSetting(3, 3, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Temperaturabhängiges Fahren");
                    put(Language.EN.name(), "Temperaturabhängiges Fahren");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Temperaturabhängiges Fahren bei direkter Sonneneinstrahlung Bit 0: 1 ^= aktiv, 0 ^= inaktiv");
                    put(Language.EN.name(), "Temperaturabhängiges Fahren bei direkter Sonneneinstrahlung Bit 0: 1 ^= aktiv, 0 ^= inaktiv");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
            }
            {// 4
                // Range 11 to 89 with doubles -29d and 49d and default 60. The help text equates
                // 0x0B (11) with -29 °C, 0x59 (89) with +49 °C and 0x3C (60) with 20 °C. Each pair
                // differs by the same 40: 11 − 40 = −29, 89 − 40 = 49 and 60 − 40 = 20.
                settings[4] = new ConfigSetting(4, 4, 11, 89, -29d, 49d, 60, "°C", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Temperatur für abhängiges Fahren");
                    put(Language.EN.name(), "Temperatur für abhängiges Fahren");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Temperaturabhängiges Fahren bei direkter Sonneneinstrahlung, Temperatur 0x0B ^= -29°C... 0x59 ^= +49°C 0x3C Default ^= 20 °C");
                    put(Language.EN.name(), "Temperaturabhängiges Fahren bei direkter Sonneneinstrahlung, Temperatur 0x0B ^= -29°C... 0x59 ^= +49°C 0x3C Default ^= 20 °C");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BRIGHTNESS));
            }
            {// 5
                // Range 10 to 200 seconds, as the help text states. The default 199 sits one below
                // the top.
                settings[5] = new ConfigSetting(5, 5, 10, 200, 199, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit (RV)");
                    put(Language.EN.name(), "Laufzeit (RV)");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit (RV) [sec] (10 bis 200 Sekunden Laufzeit ab oberer Endlage)");
                    put(Language.EN.name(), "Laufzeit (RV) [sec] (10 bis 200 Sekunden Laufzeit ab oberer Endlage)");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 6
                // Replaces keys 0 to 3 of a copy with operating-mode labels.
                sharedValueNames = new HashMap<>(sharedValueNames);
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "AUTO1");
                    put(Language.EN.name(), "AUTO1");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "AUTO2");
                    put(Language.EN.name(), "AUTO2");
                }});
                sharedValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "AUTO3");
                    put(Language.EN.name(), "AUTO3");
                }});
                sharedValueNames.put(3, new HashMap<String, String>() {{
                    put(Language.DE.name(), "AUTO4");
                    put(Language.EN.name(), "AUTO4");
                }});
                // Range 0 to 3 with default 1, which selects "AUTO2". The copied map still holds
                // key 4, outside this range. The setting is filed under both PREFERRED and
                // BASIC_SETTINGS. Its German help is joined from two literals with +, which the
                // compiler folds into one constant string.
                settings[6] = new ConfigSetting(6, 6, 0, 3, 1, null, sharedValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Betriebsart");
                    put(Language.EN.name(), "Operating mode");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "AUTO1:\n\nKomfortwendefunktion eingeschaltet.\n\nAUTO2:\n\nKomfortwendefunktion ganz ausgeschaltet.\n\nAUTO3:\n\n" + "Örtliche Taster wirken zunächst statisch.\n\nAUTO4:\n\nÖrtliche Taster wirken nur statisch, keine Zentralsteuerung.");
                    put(Language.EN.name(), "AUTO1:\n\nAdvanced automatic reversing system for venetian blinds active.\n\nAUTO2:\n\nAdvanced automatic reversing system for venetian blinds disabled.\n\nAUTO3:\n\nLocal pushbuttons act statically first.\n\nAUTO4:\n\nLocal pushbuttons act only statically. Central control impossible.");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.PREFERRED, SettingCategory.BASIC_SETTINGS), 1);
            }
            {// 7
                // A TOGGLE with default 0. The help text reads 0 as off, so acknowledgement by
                // button telegram starts disabled.
                settings[7] = new ConfigSetting(7, 7, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bestätigung mit Tastertelegramm");
                    put(Language.EN.name(), "Bestätigung mit Tastertelegramm");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");
                    put(Language.EN.name(), "Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

            }
            // Group number 4. The next block uses none of the shared maps; they carry over
            // unchanged to groups[6].
            groups[3] = new SettingGroup(4, settings);
        }
        {
            // Holds seconds values for twilight, daylight and direct sun, then for scenes 1 to 4,
            // and one toggle last. Slot 0's default 255 is the top of its range, while the six
            // other seconds values start at 0.
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                settings[0] = new ConfigSetting(0, 0, 0, 255, 255, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Dämmerung Zeitablauf");
                    put(Language.EN.name(), "Dämmerung Zeitablauf");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Dämmerung: Zeitablauf (ab oberer Endlage) [sec]");
                    put(Language.EN.name(), "Dämmerung: Zeitablauf (ab oberer Endlage) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 1
                settings[1] = new ConfigSetting(1, 1, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Tageslicht Zeitablauf");
                    put(Language.EN.name(), "Tageslicht Zeitablauf");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Tageslicht: Zeitablauf (ab oberer Endlage) [sec]");
                    put(Language.EN.name(), "Tageslicht: Zeitablauf (ab oberer Endlage) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 2
                settings[2] = new ConfigSetting(2, 2, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Direkte Sonneneinstrahlung Zeitablauf");
                    put(Language.EN.name(), "Direkte Sonneneinstrahlung Zeitablaufg");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Direkte Sonneneinstrahlung: Zeitablauf (ab oberer Endlage) [sec]");
                    put(Language.EN.name(), "Direkte Sonneneinstrahlung: Zeitablauf (ab oberer Endlage) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 3
                // Seconds for scene 1, range 0 to 255. The STATE for the same scene in groups[0]
                // slot 5 offers value 3, whose help text describes approaching a position by a
                // time preset from the upper end position.
                settings[3] = new ConfigSetting(3, 3, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit Beschattungsszene 1");
                    put(Language.EN.name(), "Laufzeit Beschattungsszene 1");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 1 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 1 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 4
                settings[4] = new ConfigSetting(4, 4, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit Beschattungsszene 2");
                    put(Language.EN.name(), "Laufzeit Beschattungsszene 2");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 2 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 2 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 5
                settings[5] = new ConfigSetting(5, 5, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit Beschattungsszene 3");
                    put(Language.EN.name(), "Laufzeit Beschattungsszene 3");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 3 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 3 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 6
                settings[6] = new ConfigSetting(6, 6, 0, 255, 0, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit Beschattungsszene 4");
                    put(Language.EN.name(), "Laufzeit Beschattungsszene 4");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Laufzeit für Beschattungsszene 4 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                    put(Language.EN.name(), "Laufzeit für Beschattungsszene 4 ab oberer Endlage (ausgelöst durch Szenentaster) [sec]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 7
                // The first two arguments are 7, matching slot 7.
                settings[7] = new ConfigSetting(7, 7, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrbefehl \"Dämmerung\" zeitabhängig ausführen");
                    put(Language.EN.name(), "Fahrbefehl \"Dämmerung\" zeitabhängig ausführen");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ausführung Fahrbefehl \"Dämmerung\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                    put(Language.EN.name(), "Ausführung Fahrbefehl \"Dämmerung\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            // Group number 5.
            groups[4] = new SettingGroup(5, settings);
        }
        {
            // The twilight window's start lives in slots 2 and 3 and its end in slots 4 and 5. The
            // daylight window starts in slots 6 and 7 and ends in groups[6].
            ConfigSetting[] settings = new ConfigSetting[8];
            // name maps of settings 4 and 5
            Map<String, String> twilightUntilName;
            {// 0
                // A TOGGLE with default 0, so daylight movement commands start without a time
                // restriction. The daylight window's start is in slots 6 and 7 here, and its end
                // is in slots 0 and 1 of groups[6].
                settings[0] = new ConfigSetting(0, 0, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrbefehl \"Tageslicht\" zeitabhängig ausführen");
                    put(Language.EN.name(), "Fahrbefehl \"Tageslicht\" zeitabhängig ausführen");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ausführung Fahrbefehl \"Tageslicht\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                    put(Language.EN.name(), "Ausführung Fahrbefehl \"Tageslicht\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 1
                // The same kind of TOGGLE for direct sun, default 0; its time window is in slots 2
                // to 5 of groups[6].
                settings[1] = new ConfigSetting(1, 1, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Fahrbefehl \"Direkte Sonneneinstrahlung\" zeitabhängig ausführen");
                    put(Language.EN.name(), "Fahrbefehl \"Direkte Sonneneinstrahlung\" zeitabhängig ausführen");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Ausführung Direkte Sonneneinstrahlung \"Tageslicht\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                    put(Language.EN.name(), "Ausführung Direkte Sonneneinstrahlung \"Tageslicht\" zeitabhängig ausführen Bit 0 : 1 ^= Ausführung eingeschränkt entsprechend Zeitvorgabe (von, bis), 0 ^= nicht zeitabhängig");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 2
                // Hour 0 to 23 with default 0. Together with slot 3's minute, which also defaults
                // to 0, it gives a twilight window that starts at 00:00 by default.
                settings[2] = new ConfigSetting(2, 2, 0, 23, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Dämmerung\" Stunde von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Dämmerung\" Stunde von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Stunde \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Stunde \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 3
                settings[3] = new ConfigSetting(3, 3, 0, 59, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Dämmerung\" Minute von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Dämmerung\" Minute von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Minute \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Minute \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 4
                // This map is created here for setting 4; setting 5 gets its own.
                twilightUntilName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Dämmerung\" Stunde bis");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Dämmerung\" Stunde bis");
                }};
                // End hour with default 23. With slot 5's default 59 the twilight window ends at
                // 23:59, so the default window runs from 00:00 to 23:59 and covers the whole day.
                settings[4] = new ConfigSetting(4, 4, 0, 23, 23, null, null, twilightUntilName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Stunde \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Stunde \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 5
                // Gives setting 5 its own map, leaving the one setting 4 received.
                twilightUntilName = new HashMap<>();
                twilightUntilName.put(Language.DE.name(), "Zeitabhängigkeit \"Dämmerung\" Minute bis");
                twilightUntilName.put(Language.EN.name(), "Zeitabhängigkeit \"Dämmerung\" Minute bis");
                // Range 0 to 59, with default 59 at the top so that the end time starts at the
                // last minute of the hour.
                settings[5] = new ConfigSetting(5, 5, 0, 59, 59, null, null, twilightUntilName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Minute \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Dämmerung\", Zeitvorgabe Minute \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 6
                // Start hour for the daylight window, default 0. Its start minute is slot 7, and
                // its end hour and minute continue in groups[6].
                settings[6] = new ConfigSetting(6, 6, 0, 23, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Tageslich\" Stunde von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Tageslich\" Stunde von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Stunde \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Stunde \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 7
                settings[7] = new ConfigSetting(7, 7, 0, 59, 0, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Tageslich\" Minute von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Tageslich\" Minute von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Minute \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Minute \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            // Group number 6.
            groups[5] = new SettingGroup(6, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            // name maps of settings 0 and 1
            Map<String, String> daylightUntilName;
            // name maps of settings 6 and 7
            Map<String, String> reverseName;
            {// 0
                daylightUntilName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Tageslich\" Stunde bis");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Tageslich\" Stunde bis");
                }};
                // End hour for the daylight window, default 23. With slot 1's default 59 it ends
                // at 23:59, which matches the twilight window's defaults.
                settings[0] = new ConfigSetting(0, 0, 0, 23, 23, null, null, daylightUntilName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Stunde \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Stunde \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 1
                // Gives setting 1 its own map, leaving the one setting 0 of this group holds.
                daylightUntilName = new HashMap<>();
                daylightUntilName.put(Language.DE.name(), "Zeitabhängigkeit \"Tageslich\" Minute bis");
                daylightUntilName.put(Language.EN.name(), "Zeitabhängigkeit \"Tageslich\" Minute bis");
                settings[1] = new ConfigSetting(1, 1, 0, 59, 59, null, null, daylightUntilName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Minute \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Tageslich\", Zeitvorgabe Minute \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 2
                // Start of the direct-sun window. Start hour 0 here and start minute 0 in slot 3,
                // with end hour 23 and end minute 59 in slots 4 and 5, give 00:00 to 23:59 by
                // default again.
                settings[2] = new ConfigSetting(2, 2, 0, 23, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Stunde von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Stunde von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Stunde \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Stunde \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 3
                settings[3] = new ConfigSetting(3, 3, 0, 59, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Minute von");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Minute von");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Minute \"von\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Minute \"von\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 4
                settings[4] = new ConfigSetting(4, 4, 0, 23, 23, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Stunde bis");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Stunde bis");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Stunde \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Stunde \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 5
                settings[5] = new ConfigSetting(5, 5, 0, 59, 59, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Minute bis");
                    put(Language.EN.name(), "Zeitabhängigkeit \"Direkte Sonneneinstrahlung\" Minute bis");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Minute \"bis\" ");
                    put(Language.EN.name(), "Zeitabhängigkeit Fahrbefehl \"Direkte Sonneneinstrahlung\", Zeitvorgabe Minute \"bis\" ");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 6
                // Created here for setting 6; setting 7 gets its own.
                reverseName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik");
                    put(Language.EN.name(), "Reverse function takes effect on");
                }};
                // Fills keys 0 to 7 of a copy of the shared map, one per bit of the 0 to 255 mask
                // below. This overwrites every key used before.
                sharedValueNames = new HashMap<>(sharedValueNames);
                sharedValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Zentral Ab Befehl");
                    put(Language.EN.name(), "central command");
                }});
                sharedValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Fahrbefehl Dämmerung");
                    put(Language.EN.name(), "twilight command");
                }});
                sharedValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Fahrbefehl Tageslicht");
                    put(Language.EN.name(), "daylight command");
                }});
                sharedValueNames.put(3, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Fahrbefehl Direkte Sonneneinstrahlung");
                    put(Language.EN.name(), "direct solar radiation command");
                }});
                sharedValueNames.put(4, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Beschattungsszene 1");
                    put(Language.EN.name(), "scene 1");
                }});
                sharedValueNames.put(5, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Beschattungsszene 2");
                    put(Language.EN.name(), "scene 2");
                }});
                sharedValueNames.put(6, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Beschattungsszene 3");
                    put(Language.EN.name(), "scene 3");
                }});
                sharedValueNames.put(7, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bei Beschattungsszene 4");
                    put(Language.EN.name(), "scene 4");
                }});
                // A BITMASK over 0 to 255 whose keys 0 to 7 name bits 0 to 7 in the help text's
                // order: central down, twilight, daylight, direct sun, then scenes 1 to 4. The
                // default 0 enables none. A value of 5, binary 101, would enable the reverse
                // function after the central command and the daylight command.
                settings[6] = new ConfigSetting(6, 6, 0, 255, 0, null, sharedValueNames, reverseName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "" + "Wendeautomatik\n" + "Bit 0 (LSB) : 1 ^= Wendeautomatik nach Zentral Ab Befehl ausführen, 0 ^= nicht ausführen\n"
                            + "Bit1 : 1 ^= Wendeautomatik bei Fahrbefehl \"Dämmerung\" ausführen\n" + "Bit2 : 1 ^= Wendeautomatik bei Fahrbefehl \"Tageslicht\" ausführen\n"
                            + "Bit3 : 1 ^= Wendeautomatik bei Fahrbefehl \"Direkte Sonneneinstrahlung\" ausführen\n" + "Bit4 : 1 ^= Wendeautomatik bei Beschattungsszene 1 ausführen\n"
                            + "Bit5 : 1 ^= Wendeautomatik bei Beschattungsszene 2 ausführen\n" + "Bit6 : 1 ^= Wendeautomatik bei Beschattungsszene 3 ausführen\n" + "Bit7 : 1 ^= "
                            + "Wendeautomatik bei Beschattungsszene 4 ausführen");

                    put(Language.EN.name(), "Wendeautomatik\n" + "Bit 0 (LSB) : 1 ^= Wendeautomatik nach Zentral Ab Befehl ausführen, 0 ^= nicht ausführen\n"
                            + "Bit1 : 1 ^= Wendeautomatik bei Fahrbefehl \"Dämmerung\" ausführen\n" + "Bit2 : 1 ^= Wendeautomatik bei Fahrbefehl \"Tageslicht\" ausführen\n"
                            + "Bit3 : 1 ^= Wendeautomatik bei Fahrbefehl \"Direkte Sonneneinstrahlung\" ausführen\n" + "Bit4 : 1 ^= Wendeautomatik bei Beschattungsszene 1 ausführen\n"
                            + "Bit5 : 1 ^= Wendeautomatik bei Beschattungsszene 2 ausführen\n" + "Bit6 : 1 ^= Wendeautomatik bei Beschattungsszene 3 ausführen\n" + "Bit7 : 1 ^= "
                            + "Wendeautomatik bei Beschattungsszene 4 ausführen");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 1);
            }
            {// 7
                // Gives setting 7 its own map, leaving the one setting 6 received.
                reverseName = new HashMap<>();
                reverseName.put(Language.DE.name(), "Bestätigungstelegramm \"gefahrene Zeit\"");
                reverseName.put(Language.EN.name(), "Bestätigungstelegramm \"gefahrene Zeit\"");
                // A TOGGLE with default 0. The help text reads 1 as on, so the acknowledgement
                // telegram starts disabled.
                settings[7] = new ConfigSetting(7, 7, 0, 1, 0, null, null, reverseName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bestätigungstelegramm \"gefahrene Zeit\" Bit 0 (LSB) : 1 ^= an, 0 ^= aus");
                    put(Language.EN.name(), "Bestätigungstelegramm \"gefahrene Zeit\" Bit 0 (LSB) : 1 ^= an, 0 ^= aus");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            // Group number 7. Every block after this one builds its own maps, except the weather
            // blocks, which share weatherValueNames and weatherSettingName.
            groups[6] = new SettingGroup(7, settings);
        }
        {
            // Four slots, but the fourth passes 4 and 4 as its first two arguments, so no setting
            // in this group uses 3 there.
            ConfigSetting[] settings = new ConfigSetting[4];
            // value names shared by settings 2 and 3
            Map<Integer, Map<String, String>> idValueNames;
            {// 0
                // A BITMASK over 0 to 3 with two named bits: 1 selects "Gefahrene Zeit", 2
                // "Tastertelegramm" and 3 both. The default 0 sets neither. It passes its label as
                // the name and null as help text.
                settings[0] = new ConfigSetting(0, 0, 0, 3, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Gefahrene Zeit");
                        put(Language.EN.name(), "Gefahrene Zeit");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Tastertelegramm");
                        put(Language.EN.name(), "Tastertelegramm");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bestätigungstelegramm \"gefahrene Zeit\" (BLE)");
                    put(Language.EN.name(), "Bestätigungstelegramm \"gefahrene Zeit\" (BLE)");
                }}, null, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 1
                // A plain value from 0 to 255 with default 2 and no unit. Its category TAPRADIO is
                // shared with the unlock toggle at the end of groups[10].
                settings[1] = new ConfigSetting(1, 1, 0, 255, 2, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Dauer TF Lernmodus");
                    put(Language.EN.name(), "Dauer TF Lernmodus");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Dauer TF Lernmodus");
                    put(Language.EN.name(), "Dauer TF Lernmodus");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TAPRADIO));
            }
            {// 2
                idValueNames = new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Immer alle IDs");
                        put(Language.EN.name(), "Always all IDs");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus");
                        put(Language.EN.name(), "All IDs after pairing activation");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Immer für bekannte IDs");
                        put(Language.EN.name(), "Always for known IDs");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Bekannte IDs nach Freischaltung des Lernmodus");
                        put(Language.EN.name(), "Known IDs after activate pairing");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus und beim anlegen von Spannung");
                        put(Language.EN.name(), "All IDs after pairing activation and when pluged in");
                    }});
                }};
                // A STATE over 0 to 4 with default 4, which selects key 4. The five keys follow
                // the help text's list from 0x00 to 0x04 in order.
                settings[2] = new ConfigSetting(2, 2, 0, 4, 4, null, idValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Konfigurationsberechtigte IDs");
                    put(Language.EN.name(), "Konfigurationsberechtigte IDs");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "0x00 - reagiere immer auf alle IDs\n\n" + "" + "0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n" + "" + "0x02 - "
                            + "reagiere immer auf bekannte IDs\n\n" + "" + "0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n"
                            + "0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs ");
                    put(Language.EN.name(), "0x00 - reagiere immer auf alle IDs\n\n" + "" + "0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n" + "" + "0x02 - "
                            + "reagiere immer auf bekannte IDs\n\n" + "" + "0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n"
                            + "0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs ");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 3
                // The fourth slot, with first two arguments 4 and 4. Range 5 to 255 with default
                // 45 and no unit.
                settings[3] = new ConfigSetting(4, 4, 5, 255, 45, null, idValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft");
                    put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
                    put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            // Uses the two-number SettingGroup form, here with 8 and 8. The next two groups use
            // the same form with two different numbers.
            groups[7] = new SettingGroup(8, 8, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[1];
            {// 0
                // A STRING setting whose first two arguments are 0 and 15, where other settings
                // repeat one number. Its ints 0, 255, 0 follow the pattern of the value settings.
                // It has no help text and category NAMING.
                settings[0] = new ConfigSetting(0, 15, 0, 255, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Raum");
                    put(Language.EN.name(), "Room");
                }}, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
            }
            // Group with the two-number form 9 and 10. Its single setting is one of two STRING
            // settings in this method.
            groups[8] = new SettingGroup(9, 10, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[1];
            {// 0
                settings[0] = new ConfigSetting(0, 15, 0, 255, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Name");
                    put(Language.EN.name(), "Name");
                }}, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
            }
            // The second STRING group, numbered 11 and 12, and laid out like the previous one.
            groups[9] = new SettingGroup(11, 12, settings);
        }
        {
            // Six slots. The first five pass their own index as the first two arguments, and the
            // last passes 7 and 7.
            ConfigSetting[] settings = new ConfigSetting[6];
            {// 0
                // A TOGGLE with default 1, the boolean true and category INVISIBLE. Its help text
                // calls it an internal value written and cleared by the actuator software.
                settings[0] = new ConfigSetting(0, 0, 0, 1, 1, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Konventioneller Lernmodus freigeschaltet");
                    put(Language.EN.name(), "Konventioneller Lernmodus freigeschaltet");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
                    put(Language.EN.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
                }}, BasicSetting.SettingType.TOGGLE, true, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 1
                // A STATE over 0 to 2 with default 0, "Aus"/"Off". Keys 1 and 2 name the two
                // repeater levels in the same order as the help text.
                settings[1] = new ConfigSetting(1, 1, 0, 2, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Aus");
                        put(Language.EN.name(), "Off");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Level 1");
                        put(Language.EN.name(), "Level 1");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Level 2");
                        put(Language.EN.name(), "Level 2");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Enocean Funk Repeater");
                    put(Language.EN.name(), "Enocean Funk Repeater");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
                    put(Language.EN.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
                }}, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 2
                // Minutes from 5 to 45 with default 45 at the upper end, so the PIN-entry window
                // starts at its longest. Slot 3 has the same range, unit and default.
                settings[2] = new ConfigSetting(2, 2, 5, 45, 45, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf Pin Eingabe");
                    put(Language.EN.name(), "Zeitablauf Pin Eingabe");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
                    put(Language.EN.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 3
                settings[3] = new ConfigSetting(3, 3, 5, 45, 45, "min", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf für Reaktion auf Telegramm");
                    put(Language.EN.name(), "Zeitablauf für Reaktion auf Telegramm");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "" + "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
                    put(Language.EN.name(), "" + "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 4
                // A TOGGLE with default 0 and category INVISIBLE. Its help text describes a state
                // that is set after a successful PIN entry over BLE.
                settings[4] = new ConfigSetting(4, 4, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Tippfunk während Entsperrung verfügbar");
                    put(Language.EN.name(), "Tippfunk während Entsperrung verfügbar");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
                    put(Language.EN.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 5
                // The sixth slot passes 7 and 7, so no setting in this group uses 5 or 6 there.
                // The TOGGLE starts at 1, which the help text reads as unlocked.
                settings[5] = new ConfigSetting(7, 7, 0, 1, 1, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "TF freigeschaltet");
                    put(Language.EN.name(), "TF unlocked");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
                    put(Language.EN.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.TAPRADIO));
            }
            // Group number 13.
            groups[10] = new SettingGroup(13, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            // name map of the current setting of this group
            Map<String, String> reverseTimeName;
            {// 0
                // Each block of this group gives this name map a new object before building its
                // setting.
                reverseTimeName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendezeit allgemein");
                    put(Language.EN.name(), "General reverse time");
                }};
                // Range 0 to 50 with unit ds, and the help text counts in steps of 100 ms. A raw
                // value of 50 is 50 × 100 ms = 5 s, the longest reverse time, and the default 0
                // means no reverse time. It is filed under REVERSE_OPERATION and PREFERRED with
                // trailing int 0.
                settings[0] = new ConfigSetting(0, 0, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit \"allgemein\" [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit \"allgemein\" [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION, SettingCategory.PREFERRED), 0);
            }
            {// 1
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Fahrbefehl Dämmerung");
                reverseTimeName.put(Language.EN.name(), "Reverse time twilight command");
                // The twilight reverse time, with the same 0 to 50 range and default 0 as slot 0.
                // Its trailing int is 2, and the trailing ints rise by one per slot to 8 in slot
                // 7.
                settings[1] = new ConfigSetting(1, 1, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Dämmerung\" [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Dämmerung\" [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 2);
            }
            {// 2
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Fahrbefehl Tageslicht");
                reverseTimeName.put(Language.EN.name(), "Reverse time daylight command");
                settings[2] = new ConfigSetting(2, 2, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Tageslicht\" [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Tageslich\" [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 3);
            }
            {// 3
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Fahrbefehl Direkte Sonneneinstrahlung");
                reverseTimeName.put(Language.EN.name(), "Reverse time direct solar radiation command");
                settings[3] = new ConfigSetting(3, 3, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Direkte Sonneneinstrahlung\" [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit bei Fahrbefehl \"Direkte Sonneneinstrahlung\" [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 4);
            }
            {// 4
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Beschattungsszene 1");
                reverseTimeName.put(Language.EN.name(), "Reverse time scene 1");
                settings[4] = new ConfigSetting(4, 4, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 1 [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 1 [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 5);
            }
            {// 5
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Beschattungsszene 2");
                reverseTimeName.put(Language.EN.name(), "Reverse time scene 2");
                settings[5] = new ConfigSetting(5, 5, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 2 [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 2 [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 6);
            }
            {// 6
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Beschattungsszene 3");
                reverseTimeName.put(Language.EN.name(), "Reverse time scene 3");
                settings[6] = new ConfigSetting(6, 6, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 3 [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 3 [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 7);
            }
            {// 7
                reverseTimeName = new HashMap<>();
                reverseTimeName.put(Language.DE.name(), "Wendezeit Beschattungsszene 4");
                reverseTimeName.put(Language.EN.name(), "Reverse time scene 4");
                settings[7] = new ConfigSetting(7, 7, 0, 50, 0, "ds", null, reverseTimeName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 4 [*100ms]");
                    put(Language.EN.name(), "Wendeautomatik: Wendezeit, Beschattungsszene 4 [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.REVERSE_OPERATION), 8);
            }
            // Group number 14.
            groups[11] = new SettingGroup(14, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            // name maps of settings 6 and 7
            Map<String, String> thresholdName;
            {// 0
                // A BITMASK over 0 to 2 with two named bits: bit 0 "Lamellenöffnung aktiv" and bit
                // 1 "nur bei unterer Endlage". The default 0 leaves both clear. It carries
                // trailing int 12 and category DAYLIGHT.
                settings[0] = new ConfigSetting(0, 0, 0, 2, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Lamellenöffnung aktiv");
                        put(Language.EN.name(), "Lamellenöffnung aktiv");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Lamellenöffnung nur bei unterer Endlage");
                        put(Language.EN.name(), "Lamellenöffnung nur bei unterer Endlage");
                    }});
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lamellenöffnung \"Tageslicht\"");
                    put(Language.EN.name(), "Lamellenöffnung \"Tageslicht\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lammellenöffnung \"Tageslicht\": Bit0 (LSB) : 1 ^= Lamellenöffnung ausführen, 0 ^= Lamellenöffnung nicht ausführen, Bit1 : 1 ^= " + "Lamellenöffnung nur bei unterer Endlage ausführen, 0 sonst");
                    put(Language.EN.name(), "Lammellenöffnung \"Tageslicht\": Bit0 (LSB) : 1 ^= Lamellenöffnung ausführen, 0 ^= Lamellenöffnung nicht ausführen, Bit1 : 1 ^="
                            + " Lamellenöffnung nur bei unterer Endlage ausführen, 0 sonst");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.DAYLIGHT), 12);
            }
            {// 1
                // Range 0 to 50 with doubles 0d and 5d, unit sec, and a help text counting in
                // steps of 100 ms. Both ends agree: 50 × 100 ms = 5 s, which is the upper double.
                // The default 5 is 500 ms.
                settings[1] = new ConfigSetting(1, 1, 0, 50, 0d, 5d, 5, "sec", null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lamellenöffnung \"Tageslicht\"");
                    put(Language.EN.name(), "Lamellenöffnung \"Tageslicht\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Lamellenöffnung \"Tageslicht\" Fahrzeit [*100ms]");
                    put(Language.EN.name(), "Lamellenöffnung \"Tageslicht\" Fahrzeit [*100ms]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 2
                // A BITMASK over 0 to 127 whose seven keys name bits 0 to 6 in the help text's
                // order. The value 127, binary 1111111, would block all seven sources. A value of
                // 24, binary 11000, would block only Zentral Auf and Zentral Ab. The default 0
                // blocks none.
                settings[2] = new ConfigSetting(2, 2, 0, 127, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Universaltaster");
                        put(Language.EN.name(), "Universaltaster");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Richtungstaster");
                        put(Language.EN.name(), "Richtungstaster");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szenentaster");
                        put(Language.EN.name(), "Szenentaster");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Auf");
                        put(Language.EN.name(), "Zentral Auf");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Ab");
                        put(Language.EN.name(), "Zentral Ab");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "GFVS mit Zeitwertübergabe");
                        put(Language.EN.name(), "GFVS mit Zeitwertübergabe");
                    }});
                    put(6, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                        put(Language.EN.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                    }});

                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei \"Wind\"");
                    put(Language.EN.name(), "Gesperrt bei \"Wind\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei Wind: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");
                    put(Language.EN.name(), "Gesperrt bei Wind: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 3
                // Frost counterpart of slot 2, with its own map of the same seven labels, range 0
                // to 127 and default 0.
                settings[3] = new ConfigSetting(3, 3, 0, 127, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Universaltaster");
                        put(Language.EN.name(), "Universaltaster");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Richtungstaster");
                        put(Language.EN.name(), "Richtungstaster");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szenentaster");
                        put(Language.EN.name(), "Szenentaster");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Auf");
                        put(Language.EN.name(), "Zentral Auf");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Ab");
                        put(Language.EN.name(), "Zentral Ab");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "GFVS mit Zeitwertübergabe");
                        put(Language.EN.name(), "GFVS mit Zeitwertübergabe");
                    }});
                    put(6, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                        put(Language.EN.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                    }});

                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei \"Frost\"");
                    put(Language.EN.name(), "Gesperrt bei \"Frost\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei Frost: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");
                    put(Language.EN.name(), "Gesperrt bei Frost: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 4
                // Rain counterpart of slots 2 and 3, again with a private copy of the seven labels
                // and default 0.
                settings[4] = new ConfigSetting(4, 4, 0, 127, 0, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Universaltaster");
                        put(Language.EN.name(), "Universaltaster");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Richtungstaster");
                        put(Language.EN.name(), "Richtungstaster");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Szenentaster");
                        put(Language.EN.name(), "Szenentaster");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Auf");
                        put(Language.EN.name(), "Zentral Auf");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Zentral Ab");
                        put(Language.EN.name(), "Zentral Ab");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "GFVS mit Zeitwertübergabe");
                        put(Language.EN.name(), "GFVS mit Zeitwertübergabe");
                    }});
                    put(6, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                        put(Language.EN.name(), "Fahrbefehl mit Zeitangabe und Wendezeit");
                    }});

                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei \"Regen\"");
                    put(Language.EN.name(), "Gesperrt bei \"Regen\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gesperrt bei Regen: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");
                    put(Language.EN.name(), "Gesperrt bei Regen: Bit0 (LSB) : 1 ^= Universaltaster gesperrt, 0 ^= nicht gesperrt, Bit1 : 1 ^= Richtungstaster gesperrt, 0 "
                            + "^= nicht gesperrt, Bit2 : 1 ^= Szenentaster gesperrt, 0 ^= nicht gesperrt, Bit3 : 1 ^= Zentral Auf gesperrt, 0 ^= nicht gesperrt, Bit4 : 1 ^="
                            + " Zentral Ab gesperrt, 0 ^= nicht gesperrt, Bit5 : 1 ^= Fahrbefehl mit Zeitwertübergabe (GFVS, App) gesperrt, 0 ^= nicht gesperrt, Bit6 : "
                            + "1 ^= Fahrbefehl mit Zeitangabe Fahrzeit und Wendezeit gesperrt, 0 ^= nicht gesperrt");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 5
                // Created here; a refilled copy serves the "no weather data" setting in group 15.
                weatherValueNames = new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Auswertung Wind freigegeben");
                        put(Language.EN.name(), "Wind evaluation enabled");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Auswertung Frost freigegeben");
                        put(Language.EN.name(), "Frost evaluation enabled");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Auswertung Regen freigegeben");
                        put(Language.EN.name(), "Rain evaluation enabled");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Bei Wind nach oben fahren");
                        put(Language.EN.name(), "move up as result of wind");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Bei Frost nach oben fahren");
                        put(Language.EN.name(), "move up as result of frost");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Bei Regen nach oben fahren");
                        put(Language.EN.name(), "move up as result of rain");
                    }});
                }};
                // A BITMASK over 0 to 63 with six named bits. The default 40 is binary 101000, so
                // bits 3 (move up on wind) and 5 (move up on rain) are set. Bits 0 to 2 are clear,
                // so none of the three evaluations starts enabled. Per the German help, frost
                // would move down once enabled, because bit 4 is clear.
                settings[5] = new ConfigSetting(5, 5, 0, 63, 40, null, weatherValueNames, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wetter Auswertung");
                    put(Language.EN.name(), "Evaluation of weather data");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Legt die Wetterauswertung und die entsprechende Fahrtrichtung fest. Wenn nach oben fahren nicht aktiviert ist wird nach unten "
                            + "gefahren.");
                    put(Language.EN.name(), "Determine evaluation of weather data and related moving direction.");
                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.WEATHER_EVALUATION), 0);
            }
            {// 6
                thresholdName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert Wind");
                    put(Language.EN.name(), "Threshold wind");
                }};
                // Range 0 to 70 in m/s, with default 6. The help text equates 0x00 with 0 m/s and
                // 0x46 (70) with 70 m/s, so each raw step is one metre per second and the default
                // is 6 m/s.
                settings[6] = new ConfigSetting(6, 6, 0, 70, 6, "m/s", null, thresholdName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert \"Wind\"  [m/s] 0x00 ^= 0 m/s, 0x46 ^= 70m/s");
                    put(Language.EN.name(), "Grenzwert \"Wind\"  [m/s] 0x00 ^= 0 m/s, 0x46 ^= 70m/s");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.WIND), 0);
            }
            {// 7
                // Gives setting 7 its own map, leaving the one setting 6 received.
                thresholdName = new HashMap<>();
                thresholdName.put(Language.DE.name(), "Grenzwert \"Frost\"");
                thresholdName.put(Language.EN.name(), "Grenzwert \"Frost\"");
                // Range 11 to 89 with doubles -29d and 49d and default 40. The help text ties the
                // default 0x28 (40) to 0 °C. The same offset of 40 seen in groups[3] slot 4 maps
                // the bounds to 11 − 40 = −29 and 89 − 40 = 49, which are the doubles.
                settings[7] = new ConfigSetting(7, 7, 11, 89, -29d, 49d, 40, "°C", null, thresholdName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert \"Frost\"  [°C] 0x00 ^= -40°C ... 0x78 ^= +80° Default Wert 0x28 entspr. 0°C Grenzwert");
                    put(Language.EN.name(), "Grenzwert \"Frost\"  [°C] 0x00 ^= -40°C ... 0x78 ^= +80° Default Wert 0x28 entspr. 0°C Grenzwert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.FROST), 0);
            }
            // Group number 15.
            groups[12] = new SettingGroup(15, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            {// 0
                weatherSettingName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert \"kein Frost\"");
                    put(Language.EN.name(), "Grenzwert \"kein Frost\"");
                }};
                // Default 43, which the help text gives as 0x2B and +3 °C. Under the same offset
                // of 40, the no-frost default sits 3 degrees above the frost default of 40 (0 °C)
                // in groups[12] slot 7. It passes null as the unit.
                settings[0] = new ConfigSetting(0, 0, 11, 89, -29d, 49d, 43, null, null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Grenzwert \"kein Frost\"  [°C] 0x00 ^= -40°C ... 0x78 ^= +80°C Default Wert 0x2B entspr. +3°C Grenzwert");
                    put(Language.EN.name(), "Grenzwert \"kein Frost\"  [°C] 0x00 ^= -40°C ... 0x78 ^= +80°C Default Wert 0x2B entspr. +3°C Grenzwert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.FROST), 1);
            }
            {// 1
                // From here on, each block gives weatherSettingName a new map before building its
                // setting. This continues in group 15.
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Rückfallverzögerung Wind");
                weatherSettingName.put(Language.EN.name(), "Fall back delay wind");
                // Minutes from 0 to 255, default 5. Wind and frost (slot 2) start with a 5-minute
                // fall-back delay, and rain (slot 3) starts at 0.
                settings[1] = new ConfigSetting(1, 1, 0, 255, 5, "min", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Rückfallverzögerung \"Wind\" [min]");
                    put(Language.EN.name(), "Rückfallverzögerung \"Wind\" [min]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.WIND), 1);
            }
            {// 2
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Rückfallverzögerung Frost");
                weatherSettingName.put(Language.EN.name(), "Fall back delay frost");
                settings[2] = new ConfigSetting(2, 2, 0, 255, 5, "min", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Rückfallverzögerung \"Frost\" [min]");
                    put(Language.EN.name(), "Rückfallverzögerung \"Frost\" [min]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.FROST), 2);
            }
            {// 3
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Rückfallverzögerung Regen");
                weatherSettingName.put(Language.EN.name(), "Fall back delay rain");
                settings[3] = new ConfigSetting(3, 3, 0, 255, 0, "min", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Rückfallverzögerung \"Regen\" [min]");
                    put(Language.EN.name(), "Rückfallverzögerung \"Regen\" [min]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.RAIN), 0);
            }
            {// 4
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Gewichtung Sonnensensor Ost");
                weatherSettingName.put(Language.EN.name(), "Emphasis solar sensor east");
                // Percent from 0 to 100 with default 100. The east, south and west weights each
                // start at the full 100 %, with trailing ints 0, 1 and 2 under category EMPHASIS.
                settings[4] = new ConfigSetting(4, 4, 0, 100, 100, "%", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gewichtung Sonnensensor Ost [%]");
                    put(Language.EN.name(), "Gewichtung Sonnensensor Ost [%]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.EMPHASIS), 0);
            }
            {// 5
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Gewichtung Sonnensensor Süd");
                weatherSettingName.put(Language.EN.name(), "Emphasis solar sensor south");
                settings[5] = new ConfigSetting(5, 5, 0, 100, 100, "%", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gewichtung Sonnensensor Süd [%]");
                    put(Language.EN.name(), "Gewichtung Sonnensensor Süd [%]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.EMPHASIS), 1);
            }
            {// 6
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Gewichtung Sonnensensor West");
                weatherSettingName.put(Language.EN.name(), "Emphasis solar sensor west");
                settings[6] = new ConfigSetting(6, 6, 0, 100, 100, "%", null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Gewichtung Sonnensensor West [%]");
                    put(Language.EN.name(), "Gewichtung Sonnensensor West [%]");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.EMPHASIS), 2);
            }
            {// 7
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Priorität Winderkennung");
                weatherSettingName.put(Language.EN.name(), "Priority wind");
                // Range 0 to 2, which the help text reads as low (0x00) up to high (0x02). Wind
                // defaults to 2, high. Frost and rain priorities follow in groups[14] with 1 and
                // 0, so by default wind outranks frost, and frost outranks rain.
                settings[7] = new ConfigSetting(7, 7, 0, 2, 2, null, null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Priorität Winderkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                    put(Language.EN.name(), "Priorität Winderkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.PRIORITY), 0);
            }
            // Group number 16.
            groups[13] = new SettingGroup(16, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[8];
            // name maps of settings 3 to 7
            Map<String, String> checkSettingName;
            {// 0
                // weatherSettingName gets a new map again here, as in group 14.
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Priorität Frosterkennung");
                weatherSettingName.put(Language.EN.name(), "Priority frost");
                // Frost priority with default 1, between the low 0 and high 2 that the help text
                // names.
                settings[0] = new ConfigSetting(0, 0, 0, 2, 1, null, null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Priorität Frosterkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                    put(Language.EN.name(), "Priorität Frosterkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.PRIORITY), 1);
            }
            {// 1
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Priorität Regenerkennung");
                weatherSettingName.put(Language.EN.name(), "Priority rain");
                // Rain priority with default 0, the low end of the help text's scale.
                settings[1] = new ConfigSetting(1, 1, 0, 2, 0, null, null, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Priorität Regenerkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                    put(Language.EN.name(), "Priorität Regenerkennung 0x00: Priorität niedrig, 0x02 Priorität hoch");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.PRIORITY), 2);
            }
            {// 2
                weatherSettingName = new HashMap<>();
                weatherSettingName.put(Language.DE.name(), "Verhalten ohne Wetterdaten");
                weatherSettingName.put(Language.EN.name(), "Verhalten ohne Wetterdaten");
                // In a copy, keys 0 to 2 are replaced with the movement texts. Keys 3 to 5 keep their
                // earlier weather-evaluation names, and the range 0 to 2 leaves them unused here.
                weatherValueNames = new HashMap<>(weatherValueNames);
                weatherValueNames.put(0, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Keine Fahrt");
                    put(Language.EN.name(), "Don not drive");
                }});
                weatherValueNames.put(1, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Nach unten fahren");
                    put(Language.EN.name(), "Drive down");
                }});
                weatherValueNames.put(2, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Nach oben fahren");
                    put(Language.EN.name(), "Drive up");
                }});
                // A VALUE over 0 to 2 that still gets value names from the copied
                // weatherValueNames. The default 2 selects "Drive up", which the help text reads
                // as moving up when weather data stop arriving.
                settings[2] = new ConfigSetting(2, 2, 0, 2, 2, null, weatherValueNames, weatherSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bei Ausbleiben von Wetterdaten und/oder Ausfall des Multisensors 0x00 : keine gesonderte Reaktion 0x01 : nach unten fahren "
                            + "0x02 : nach oben fahren");
                    put(Language.EN.name(), "Bei Ausbleiben von Wetterdaten und/oder Ausfall des Multisensors 0x00 : keine gesonderte Reaktion 0x01 : nach unten fahren "
                            + "0x02 : nach oben fahren");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.MISCELLANEOUS));
            }
            {// 3
                // Created here for setting 3; settings 4 to 7 get their own.
                checkSettingName = new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wetterdaten werden geprüft");
                    put(Language.EN.name(), "Wetterdaten werden geprüft");
                }};
                // A BITMASK over 0 to 47 with six named bits. The default 4 is binary 100, so only
                // bit 2 is set: weather data are checked when a weather alarm ends. With all six
                // bits set the value would be 63.
                settings[3] = new ConfigSetting(3, 3, 0, 47, 4, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wetterdaten werden bei Lösen der Priorität von Zentralbefehlen geprüft");
                        put(Language.EN.name(), "Wetterdaten werden bei Lösen der Priorität von Zentralbefehlen geprüft");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wetterdaten werden beim Schließen von Fensterkontakten/Fenstergriffen geprüft");
                        put(Language.EN.name(), "Wetterdaten werden beim Schließen von Fensterkontakten/Fenstergriffen geprüft");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wetterdaten werden bei Beendigung des Wetteralarms geprüft");
                        put(Language.EN.name(), "Wetterdaten werden bei Beendigung des Wetteralarms geprüft");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Gesperrter Zentralbefehl wird nachträglich ausgeführt");
                        put(Language.EN.name(), "Gesperrter Zentralbefehl wird nachträglich ausgeführt");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Gesperrtes Fahrkommando von GFVS (App) nachträglich ausführen");
                        put(Language.EN.name(), "Gesperrtes Fahrkommando von GFVS (App) nachträglich ausführen");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wetterdaten werde bei Ablauf der Sperrzeit für automatisches Fahren nach Tastendruck geprüft");
                        put(Language.EN.name(), "Wetterdaten werde bei Ablauf der Sperrzeit für automatisches Fahren nach Tastendruck geprüft");
                    }});
                }}, checkSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Bit0 (LSB) : 1 ^= Wetterdaten werden bei Lösen der Priorität von Zentralbefehlen geprüft,\n\n0 ^= ...nicht geprüft"
                            + "\n\nBit1 : 1 ^= Wetterdaten werden beim Schließen von Fensterkontakten/Fenstergriffen geprüft\n\n0 ^= ...nicht geprüft\n\n" + "" + "Bit2 : "
                            + "1 ^= Wetterdaten werden bei Beendigung des Wetteralarms geprüft\n\n0 ^= ...nicht geprüft\n\nBit3 : 1 ^= Gesperrter Zentralbefehl wird nachträglich "
                            + "ausgeführt\n\n0 ^= ...nicht ausgeführt\n\n" + "Bit4 : 1 ^= Gesperrtes Fahrkommando von GFVS (App) nachträglich ausführen\n\n0 ^= ...nicht "
                            + "ausführen\n\nBit5: 1 ^= Wetterdaten werde bei Ablauf der Sperrzeit für automatisches Fahren nach Tastendruck geprüft\n\n0 ^= ... nicht geprüft");
                    put(Language.EN.name(), "Bit0 (LSB) : 1 ^= Wetterdaten werden bei Lösen der Priorität von Zentralbefehlen geprüft,\n\n0 ^= ...nicht geprüft"
                            + "\n\nBit1 : 1 ^= Wetterdaten werden beim Schließen von Fensterkontakten/Fenstergriffen geprüft\n\n0 ^= ...nicht geprüft\n\n" + "" + "Bit2 : "
                            + "1 ^= Wetterdaten werden bei Beendigung des Wetteralarms geprüft\n\n0 ^= ...nicht geprüft\n\nBit3 : 1 ^= Gesperrter Zentralbefehl wird nachträglich "
                            + "ausgeführt\n\n0 ^= ...nicht ausgeführt\n\n" + "Bit4 : 1 ^= Gesperrtes Fahrkommando von GFVS (App) nachträglich ausführen\n\n0 ^= ...nicht "
                            + "ausführen\n\nBit5: 1 ^= Wetterdaten werde bei Ablauf der Sperrzeit für automatisches Fahren nach Tastendruck geprüft\n\n0 ^= ... nicht geprüft");

                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            {// 4
                checkSettingName = new HashMap<>();
                checkSettingName.put(Language.DE.name(), "Sperrzeit automatisches Fahren");
                checkSettingName.put(Language.EN.name(), "Blocking time for automatic command");
                // Slots 4 and 5 get equal name texts and help texts and differ by unit, h here and
                // min there, by range (0 to 4 against 0 to 59) and by trailing int (2 and 3). Both
                // start at 0.
                settings[4] = new ConfigSetting(4, 4, 0, 4, 0, "h", null, checkSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Automatisches Fahren nach Tastendruck aufgrund von Helligkeitsänderungen ist für die angegebene Zeit gesperrt.");
                    put(Language.EN.name(), "Automatic command after pressing key caused by change of brightness " + "will be blocked by specified " + "time.");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.GENERAL), 2);
            }
            {// 5
                checkSettingName = new HashMap<>();
                checkSettingName.put(Language.DE.name(), "Sperrzeit automatisches Fahren");
                checkSettingName.put(Language.EN.name(), "Blocking time for automatic command");
                // Minutes part of the blocking time, range 0 to 59, default 0.
                settings[5] = new ConfigSetting(5, 5, 0, 59, 0, "min", null, checkSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Automatisches Fahren nach Tastendruck aufgrund von Helligkeitsänderungen ist für die angegebene Zeit gesperrt.");
                    put(Language.EN.name(), "Automatic command after pressing key caused by change of brightness " + "will be blocked by specified " + "time.");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.GENERAL), 3);
            }
            {// 6
                checkSettingName = new HashMap<>();
                checkSettingName.put(Language.DE.name(), "Hysterese Direkte Sonneneinstrahlung FAH");
                checkSettingName.put(Language.EN.name(), "Hysteresis direct solar radiation FAH");
                // Raw range 1 to 100 with doubles 100d and 10000d. Both ends fit 100 lux per raw
                // step (1 to 100d, 100 to 10000d), and on that scale the default 10 is 1000 lux.
                // Trailing int 5.
                settings[6] = new ConfigSetting(6, 6, 1, 100, 100d, 10000d, 10, "lux", null, checkSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Hysterese für Direkte Sonneneinstrahlung mittels Funk Außen-Helligkeitssensor.");
                    put(Language.EN.name(), "Hysteresis direct solar radiation by brightness sensor.");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DIRECT_SOLAR_RADIATION), 5);
            }
            {// 7
                checkSettingName = new HashMap<>();
                checkSettingName.put(Language.DE.name(), "Aussperrschutz ohne Wetterdaten");
                checkSettingName.put(Language.EN.name(), "Aussperrschutz ohne Wetterdaten");
                // A TOGGLE with default 1. The help text reads 1 as active, so lockout protection
                // for the "no weather data" command starts on.
                settings[7] = new ConfigSetting(7, 7, 0, 1, 1, null, null, checkSettingName, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Aussperrschutz bei Fahrbefehl \"Wetterdaten bleiben aus\" / \"Ausfall Multisensor\" 0 ^= inaktiv 1 ^= aktiv");
                    put(Language.EN.name(), "Aussperrschutz bei Fahrbefehl \"Wetterdaten bleiben aus\" / \"Ausfall Multisensor\" 0 ^= inaktiv 1 ^= aktiv");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.MISCELLANEOUS));
            }
            // Group number 17.
            groups[14] = new SettingGroup(17, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[5];
            {// 0
                // Range 1 to 45 with default 45 and no unit string; the help text speaks of
                // minutes. Slot 1 has the same numbers.
                settings[0] = new ConfigSetting(0, 0, 1, 45, 45, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Zeitablauf \"connect\"");
                    put(Language.EN.name(), "Zeitablauf \"connect\"");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der" + " "
                            + "Versorgungsspannung");
                    put(Language.EN.name(), "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der" + " "
                            + "Versorgungsspannung");

                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 1
                settings[1] = new ConfigSetting(1, 1, 1, 45, 45, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Rückladezeit bei bestehender Verbindung");
                    put(Language.EN.name(), "Rückladezeit bei bestehender Verbindung");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der" + " "
                            + "Versorgungsspannung");
                    put(Language.EN.name(), " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der" + " "
                            + "Versorgungsspannung");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            }
            {// 2
                // Range 0 to 255 with default 0, the boolean true and category INVISIBLE, like
                // slot 3. The help text states the value stays 0x00 for now.
                settings[2] = new ConfigSetting(2, 2, 0, 255, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "\"flags\" Wert nicht freigeschaltet");
                    put(Language.EN.name(), "\"flags\" Wert nicht freigeschaltet");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der " + "Versorgungsspannung");
                    put(Language.EN.name(), "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der " + "Versorgungsspannung");

                }}, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 3
                settings[3] = new ConfigSetting(3, 3, 0, 255, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "\"flags\" Wert");
                    put(Language.EN.name(), "\"flags\" Wert");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
                    put(Language.EN.name(), "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");

                }}, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 4
                // The fifth slot passes 6 and 6. It is a BITMASK over 0 to 63 whose six keys
                // follow the help text's bits 0 to 5. The default 40, binary 101000, sets bit 3
                // (Dämmerung) and bit 5 (direct sun).
                settings[4] = new ConfigSetting(6, 6, 0, 63, 40, null, new HashMap<Integer, Map<String, String>>() {{
                    put(0, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Wind");
                        put(Language.EN.name(), "Wind");
                    }});
                    put(1, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Frost");
                        put(Language.EN.name(), "Frost");
                    }});
                    put(2, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Regen");
                        put(Language.EN.name(), "Regen");
                    }});
                    put(3, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Dämmerung");
                        put(Language.EN.name(), "Dämmerung");
                    }});
                    put(4, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Tag");
                        put(Language.EN.name(), "Tag");
                    }});
                    put(5, new HashMap<String, String>() {{
                        put(Language.DE.name(), "Direkte Sonneneinstrahlung");
                        put(Language.EN.name(), "irekte Sonneneinstrahlung");
                    }});

                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Wendeautomatik aktiv bei");
                    put(Language.EN.name(), "Wendeautomatik aktiv bei");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "bit0: Wendeautomatik bei Wind 0^=nein, 1^=ja, bit1: Wendeautomatik bei Frost 0^=nein, 1^=ja, bit2: Wendeautomatik bei Regen " + ""
                            + "0^=nein, 1^=ja, bit3: Wendeautomatik bei \"Dämmerung\" 0^=nein, 1^=ja, bit4: Wendeautomatik bei0 \"Tag\" 0^=nein, 1^=ja, bit5: Wendeautomatik" + " bei "
                            + "\"direkter Sonneneinstrahlung\" 0 ^= nein, 1 ^= ja" + "");
                    put(Language.EN.name(), "bit0: Wendeautomatik bei Wind 0^=nein, 1^=ja, bit1: Wendeautomatik bei Frost 0^=nein, 1^=ja, bit2: Wendeautomatik bei Regen " + ""
                            + "0^=nein, 1^=ja, bit3: Wendeautomatik bei \"Dämmerung\" 0^=nein, 1^=ja, bit4: Wendeautomatik bei0 \"Tag\" 0^=nein, 1^=ja, bit5: Wendeautomatik" + " bei "
                            + "\"direkter Sonneneinstrahlung\" 0 ^= nein, 1 ^= ja" + "");
                }}, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            }
            // Group number 18.
            groups[15] = new SettingGroup(18, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[4];
            {// 0
                // Four INVISIBLE values from 0 to 255, each defaulting to 255. By label they run
                // from the least significant part in slot 0 to the most significant in slot 3.
                settings[0] = new ConfigSetting(0, 0, 0, 255, 255, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Sequence Counter LSB");
                    put(Language.EN.name(), "Sequence Counter LSB");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "interner Wert");
                    put(Language.EN.name(), "interner Wert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 1
                settings[1] = new ConfigSetting(1, 1, 0, 255, 255, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Sequence Counter");
                    put(Language.EN.name(), "Sequence Counter");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "interner Wert");
                    put(Language.EN.name(), "interner Wert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 2
                settings[2] = new ConfigSetting(2, 2, 0, 255, 255, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Sequence Counter");
                    put(Language.EN.name(), "Sequence Counter");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "interner Wert");
                    put(Language.EN.name(), "interner Wert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 3
                settings[3] = new ConfigSetting(3, 3, 0, 255, 255, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Sequence Counter MSB");
                    put(Language.EN.name(), "Sequence Counter MSB");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "interner Wert");
                    put(Language.EN.name(), "interner Wert");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            // Group number 30, the first of the two groups outside the 1 to 18 run.
            groups[16] = new SettingGroup(30, settings);
        }
        {
            ConfigSetting[] settings = new ConfigSetting[5];
            {// 0
                // A TOGGLE with default 0. The help text reads 0 as the PIN applying to BLE only
                // and 1 as BLE and EnOcean.
                settings[0] = new ConfigSetting(0, 0, 0, 1, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin gilt auch für EnOcean");
                    put(Language.EN.name(), "Pin gilt auch für EnOcean");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "0x00 - Pin gilt nur für Zugriffe via BLE\n\n" + "0x01 - Pin gilt für Zugriffe via BLE und Enocean");
                    put(Language.EN.name(), "0x00 - Pin gilt nur für Zugriffe via BLE\n\n" + "0x01 - Pin gilt für Zugriffe via BLE und Enocean");
                }}, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 1
                // The four PIN parts sit at first arguments 4 to 7 in slots 1 to 4, labelled Pin3
                // down to Pin0. All are INVISIBLE, and their help text says they can be changed
                // only by a separate telegram.
                settings[1] = new ConfigSetting(4, 4, 0, 255, 0, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin3");
                    put(Language.EN.name(), "Pin3");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
                    put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 2
                settings[2] = new ConfigSetting(5, 5, 0, 255, 53, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin2");
                    put(Language.EN.name(), "Pin2");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
                    put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 3
                settings[3] = new ConfigSetting(6, 6, 0, 255, 130, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin1");
                    put(Language.EN.name(), "Pin1");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
                    put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            {// 4
                settings[4] = new ConfigSetting(7, 7, 0, 255, 86, null, null, new HashMap<String, String>() {{
                    put(Language.DE.name(), "Pin0");
                    put(Language.EN.name(), "Pin0");
                }}, new HashMap<String, String>() {{
                    put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
                    put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");
                }}, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            }
            // Group number 31. This is the last group, so every index of groups is now set.
            groups[17] = new SettingGroup(31, settings);
        }
        // list of link functions
        {
            // Collects the link functions in the order they are added. ArrayList keeps insertion
            // order, so the array handed to ProfileModel has the same order.
            List<LinkFunction> linkFunctionList = new ArrayList<>();
            // One variable is reused for every function. Each LinkFunction is added to the list
            // right after its entries are set, so a function is complete before the variable
            // points to the next one.
            LinkFunction f;
            // Every function gets the entry pair (1, 2, 31) and (2, 0, 31) except three.
            // FAH60_Rolladensteuerung and FWS get a single entry (1, 0, 1), and
            // Fahrbefehl_Zeitangabe_Fahrt_Wende uses named entries.
            f = new LinkFunction(LinkFunctionEnum.Universaltaster);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Oben_Ein);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Unten_Ein);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Szenentaster);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Auf_Ab);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Auf_Ab_Prio_Dynamisch);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fensterkontakt);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Auf_Ab_Prio_statisch);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fenstergriff_FTKE);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fahrkommando_Zeitwert_GFVS);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            // One of the two functions with a single entry, (1, 0, 1), instead of the usual pair.
            f = new LinkFunction(LinkFunctionEnum.FAH60_Rolladensteuerung);
            f.addEntry(1, 0, 1);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.FWS);
            f.addEntry(1, 0, 1);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Sperrung_Wendeautomatik_Oben);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Auf);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Ab);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Zentral_Stop);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Blockieren_Oben);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);

            // The only function built with a mode array. It holds
            // ChannelValueMode.VALUE.ordinal(), the constant's position in its enum, so reordering
            // that enum changes the int stored here.
            f = new LinkFunction(LinkFunctionEnum.Fahrbefehl_Zeitangabe_Fahrt_Wende, new int[]{ChannelValueMode.VALUE.ordinal()});
            // Named entries repeat the first three numbers of the plain pair, (1, 2, 31) and (2,
            // 0, 31). Each then adds 0, 255, 0, 63 and the unit text Sec.
            f.addNamedEntry(1, 2, 31, 0, 255, 0, 63, "Sec");
            f.addNamedEntry(2, 0, 31, 0, 255, 0, 63, "Sec");
            linkFunctionList.add(f);

            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Sperrung_Daemmerung_Oben);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);

            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Sperrung_Tageslicht_Oben);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            f = new LinkFunction(LinkFunctionEnum.Richtungstaster_Sperrung_Direkte_Sonneneinstrahlung);
            f.addEntry(1, 2, 31);
            f.addEntry(2, 0, 31);
            linkFunctionList.add(f);
            // ProfileModel must be assignable to the declared return type DeviceConfig for this to
            // compile. toArray with a zero-length array allocates a LinkFunction array of the
            // list's size. ProfileModel receives null as its first and last arguments.
            return new ProfileModel(null, groups, linkFunctionList.toArray(new LinkFunction[0]), null);
        }
    }
}
