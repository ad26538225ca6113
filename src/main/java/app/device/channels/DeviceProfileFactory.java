/*
 * Builds a complete device configuration from literals on each call. Thirteen blocks each fill one
 * local ConfigSetting array with per-language names, descriptions and optional value labels, then
 * store it through a SettingGroup at a fixed array index. After that, link functions are created
 * one by one, given their entries and appended to an ArrayList. Both collections go into a new
 * ProfileModel, which is returned as its DeviceConfig supertype. The class holds no fields and
 * every map and object is created inside the call, so separate calls share no state and can run in
 * any order.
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
 * Builds the static configuration description of the device: its setting groups
 * (with German/English names and descriptions) and the supported link functions.
 */
class DeviceProfileFactory {

    /**
     * Returns a new ProfileModel on every call, with nothing cached, so each caller gets its own
     * object graph. Only the second and third constructor arguments carry data: the groups array
     * and the link-function array. The first and last arguments are passed as null. The method
     * takes no input and has no branches, so its result depends only on the literals below.
     */
    public static DeviceConfig buildDeviceDescription() {
        // Size 13 matches the thirteen blocks below, which fill indices 0 through 12 once each. A
        // new group needs both a new block and a larger array, because an index past 12 throws
        // ArrayIndexOutOfBoundsException at runtime and an unfilled slot stays null. The index is
        // not the group number past index 7: index 8 holds group 9/10, index 9 holds 11/12, index
        // 10 holds 13, and indices 11 and 12 hold groups 30 and 31.
        SettingGroup[] settingGroups = new SettingGroup[13];

        // Declared ahead of the groups below: bit key 3 and the control mode value names
        Integer valueMode3 = 3;
        // Declared outside the blocks. The group 3 block assigns it and reads it.
        Map<Integer, Map<String, String>> valueNames3;

        {
            // Each block sizes its local array to exactly the number of settings it stores, here
            // three for slots 0 to 2. A larger size would hand the SettingGroup trailing null
            // entries, and a smaller one throws on the last store, so count and size must change
            // together.
            ConfigSetting[] settings0x01 = new ConfigSetting[3];
            // Keys come from Language.DE.name() and Language.EN.name(), which return the enum
            // constants' declared names. Every localized map in this method is therefore keyed by
            // those name strings, not by the enum values themselves, and readers must look them up
            // the same way.
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "FSR: Schaltzustand");
            // Both language keys carry the same German text here and in many settings below, so a
            // lookup by the EN key returns that German string unchanged.
            namen.put(Language.EN.name(), "FSR: Schaltzustand");

            Map<String, String> beschreibungen = new HashMap<>();
            // Empty strings are stored for both languages rather than leaving the map empty. Other
            // settings in this method pass null as the descriptions argument instead, so code
            // reading descriptions meets both an empty text and a null map.
            beschreibungen.put(Language.DE.name(), "");
            beschreibungen.put(Language.EN.name(), "");

            // The twelve-argument constructor form. The first two ints are equal in every call
            // here except the two string settings. The next three read as lower bound, upper bound
            // and initial value, which fits every call: for example 17, 25 and 21 for the °C
            // target temperature. This entry spans 0..1 with 0 as its initial value and is tagged
            // INVISIBLE.
            ConfigSetting at1 = new ConfigSetting(0, 0, 0, 1, 0, null, null, namen, beschreibungen, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x01[0] = at1;
            // Each setting gets its own new names and descriptions maps, even when the text
            // matches the previous setting, so no two settings in this method share a names map
            // object.
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "FSR: Schaltzustand");
            namen1.put(Language.EN.name(), "FSR: Schaltzustand");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "");
            beschreibungen1.put(Language.EN.name(), "");

            // Same display name as the setting before it, but at position 1 with an upper bound of
            // 255 instead of 1. Both are INVISIBLE, so two hidden entries of this group carry one
            // name.
            ConfigSetting at2 = new ConfigSetting(1, 1, 0, 255, 0, null, null, namen1, beschreibungen1, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x01[1] = at2;
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "Netzfrequenz");
            namen4.put(Language.EN.name(), "Netzfrequenz");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "");
            beschreibungen4.put(Language.EN.name(), "");

            // The fourteen-argument form adds two doubles, 50.0 and 60.0, after the raw bounds
            // 0..1, with unit Hz. With only two raw values, if the doubles sit at the raw ends,
            // raw 0 stands for 50.0 and raw 1 for 60.0, and the initial raw 0 gives 50 Hz. The
            // boolean is true here, unlike the two settings above.
            ConfigSetting at5 = new ConfigSetting(3, 3, 0, 1, 50.0, 60.0, 0, "Hz", null, namen4, beschreibungen4, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x01[2] = at5;
            // Group number 1 lands at index 0. For groups 1 through 8 the index is one less than
            // the number; from index 8 on that no longer holds.
            settingGroups[0] = new SettingGroup(1, settings0x01);
        }
        {
            // Six settings at positions 0, 3, 4, 5, 6 and 7; positions 1 and 2 of this group have
            // no setting.
            ConfigSetting[] settings0x02 = new ConfigSetting[6];
            Map<String, String> names = new HashMap<>();
            names.put(Language.DE.name(), "Verhalten bei Wiederkehr der Versorgungsspannung");
            names.put(Language.EN.name(), "Verhalten bei Wiederkehr der Versorgungsspannung");

            Map<String, String> descriptions = new HashMap<>();
            descriptions.put(Language.DE.name(), "0x00: es wird definiert ausgeschaltet, 0x01: Relaiszustand wird wiederhergestellt, 0x02: es wird definiert eingeschaltet (für Öffnerfunktion)");
            descriptions.put(Language.EN.name(), "0x00: es wird definiert ausgeschaltet, 0x01: Relaiszustand wird wiederhergestellt, 0x02: es wird definiert eingeschaltet (für Öffnerfunktion)");
            // Value labels are keyed by the raw integer. The keys 0, 1 and 2 match the three codes
            // named in the description text and the 0..2 bounds of the setting they attach to. A
            // raw value with no key has no entry in this map.
            Map<Integer, Map<String, String>> valueNames = new HashMap<>();
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put(Language.DE.name(), "Aus");
            nameMap.put(Language.EN.name(), "Off");
            valueNames.put(0, nameMap);
            Map<String, String> nameMap1 = new HashMap<>();
            nameMap1.put(Language.DE.name(), "Letzer Zustand");
            nameMap1.put(Language.EN.name(), "Last state");
            valueNames.put(1, nameMap1);
            Map<String, String> nameMap2 = new HashMap<>();
            nameMap2.put(Language.DE.name(), "An");
            nameMap2.put(Language.EN.name(), "On");
            valueNames.put(2, nameMap2);

            // Raw range 0..2 with initial value 0, which the label map names Off, under category
            // MISCELLANEOUS. The constructor receives null in the value-names slot.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 2, 0, null, null, names, descriptions, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.MISCELLANEOUS));
            // The labels are attached after construction through setValueNames. Most later blocks
            // pass their label map straight to the constructor instead, and either way the setting
            // ends up holding a label map.
            at.setValueNames(valueNames);
            settings0x02[0] = at;
            Map<String, String> names1 = new HashMap<>();
            names1.put(Language.DE.name(), "FTK Überwachungszeit");
            names1.put(Language.EN.name(), "FTK Überwachungszeit");

            Map<String, String> descriptions1 = new HashMap<>();
            descriptions1.put(Language.DE.name(), "0: FTK Überwachungszeit nicht aktiv, 1: FTK Überwachungszeit aktiv (für Dunstabzugshaubensteuerung)");
            descriptions1.put(Language.EN.name(), "0: FTK Überwachungszeit nicht aktiv, 1: FTK Überwachungszeit aktiv (für Dunstabzugshaubensteuerung)");

            // A TOGGLE at position 3 with bounds 0..1. Its description text gives 0 as inactive
            // and 1 as active, matching those bounds.
            ConfigSetting at1 = new ConfigSetting(3, 3, 0, 1, 0, null, null, names1, descriptions1, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x02[1] = at1;
            Map<String, String> names2 = new HashMap<>();
            names2.put(Language.DE.name(), "Treppenlichtlaufzeit");
            names2.put(Language.EN.name(), "Treppenlichtlaufzeit");

            Map<String, String> descriptions2 = new HashMap<>();
            descriptions2.put(Language.DE.name(), "FSR: Treppenlichtlaufzeit [min] (nachschaltbar)");
            descriptions2.put(Language.EN.name(), "FSR: Treppenlichtlaufzeit [min] (nachschaltbar)");

            // The unit string min takes the slot before the value names, which are null. The range
            // 0..255 has an initial value of 2, so the stored default is two minutes rather than
            // zero.
            ConfigSetting at2 = new ConfigSetting(4, 4, 0, 255, 2, "min", null, names2, descriptions2, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x02[2] = at2;
            Map<String, String> names3 = new HashMap<>();
            names3.put(Language.DE.name(), "Ausschaltvorwarnung");
            names3.put(Language.EN.name(), "Ausschaltvorwarnung");

            Map<String, String> descriptions3 = new HashMap<>();
            descriptions3.put(Language.DE.name(), "FSR: Ausschaltvorwarnung bei Treppenlichtlaufzeit (0 ^= inaktiv, 1 ^= aktiv)");
            descriptions3.put(Language.EN.name(), "FSR: Ausschaltvorwarnung bei Treppenlichtlaufzeit (0 ^= inaktiv, 1 ^= aktiv)");

            // The only setting of this group with a nonzero TOGGLE default, 1. Per its
            // description, 0 means inactive and 1 active, so this warning starts enabled.
            ConfigSetting at3 = new ConfigSetting(5, 5, 0, 1, 1, null, null, names3, descriptions3, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x02[3] = at3;
            Map<String, String> names4 = new HashMap<>();
            names4.put(Language.DE.name(), "Rückfallverzögerungszeit");
            names4.put(Language.EN.name(), "Rückfallverzögerungszeit");

            Map<String, String> descriptions4 = new HashMap<>();
            descriptions4.put(Language.DE.name(), "FSR: Rückfallverzögerungszeit Dämmerungsschalter [min]");
            descriptions4.put(Language.EN.name(), "FSR: Rückfallverzögerungszeit Dämmerungsschalter [min]");

            // Positions 6 and 7 both hold minute values over 0..255 with initial value 0, both in
            // DURATION_AND_DELAY like the other timers of this group.
            ConfigSetting at4 = new ConfigSetting(6, 6, 0, 255, 0, "min", null, names4, descriptions4, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x02[4] = at4;
            Map<String, String> names5 = new HashMap<>();
            names5.put(Language.DE.name(), "Zeitablauf Öffnerfunktion");
            names5.put(Language.EN.name(), "Zeitablauf Öffnerfunktion");

            Map<String, String> descriptions5 = new HashMap<>();
            descriptions5.put(Language.DE.name(), "FSR: Zeitablauf Öffnerfunktion [min]. Nach dem Loslassen des Tasters schließt der Kontakt nach Zeitablauf. Bei Zeitablauf = 0min : Nach dem Loslassen des Tasters schließt der Kontakt sofort");
            descriptions5.put(Language.EN.name(), "FSR: Zeitablauf Öffnerfunktion [min]. Nach dem Loslassen des Tasters schließt der Kontakt nach Zeitablauf. Bei Zeitablauf = 0min : Nach dem Loslassen des Tasters schließt der Kontakt sofort");

            // Per its description, 0 minutes makes the contact close right after release. Zero is
            // therefore a working setting with its own behaviour, not an off marker.
            ConfigSetting at5 = new ConfigSetting(7, 7, 0, 255, 0, "min", null, names5, descriptions5, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x02[5] = at5;
            // Group 2 is stored at index 1.
            settingGroups[1] = new SettingGroup(2, settings0x02);
        }
        {
            // Eight settings fill positions 0 through 7 with no gap. Every entry of this group is
            // in category CLIMATE.
            ConfigSetting[] settings0x03 = new ConfigSetting[8];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Stellantrieb (FHK)");
            namen.put(Language.EN.name(), "Stellantrieb (FHK)");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "FHK: Stellantrieb, 0 ^= \"normally closed\", 1 ^= \"normally open\"");
            beschreibungen.put(Language.EN.name(), "FHK: Stellantrieb, 0 ^= \"normally closed\", 1 ^= \"normally open\"");
            // Labels for the two codes in the description, under keys 0 and 1, one per allowed raw
            // value of the 0..1 setting below.
            Map<Integer, Map<String, String>> valueNames = new HashMap<>();
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Normalerweise geschlossen");
            namen1.put(Language.EN.name(), "normally closed");
            valueNames.put(0, namen1);
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Normalerweise offen");
            namen2.put(Language.EN.name(), "normally open");
            valueNames.put(1, namen2);

            // STATE over 0..1 with initial value 0, labelled by valueNames, whose keys cover both
            // raw values.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 1, 0, null, valueNames, namen, beschreibungen, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.CLIMATE));
            at.setValueNames(valueNames);
            settings0x03[0] = at;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "Rückmeldung (FHK)");
            namen3.put(Language.EN.name(), "Rückmeldung (FHK)");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "FHK: Rückmeldung, 0 ^= Betriebszustand, 1 ^= Schaltzustand");
            beschreibungen1.put(Language.EN.name(), "FHK: Rückmeldung, 0 ^= Betriebszustand, 1 ^= Schaltzustand");
            // A second, separate label map for the next setting; its keys 0 and 1 follow the same
            // raw values as the description text.
            Map<Integer, Map<String, String>> valueNames1 = new HashMap<>();
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "Betriebszustand");
            namen4.put(Language.EN.name(), "Operating state");
            valueNames1.put(0, namen4);
            Map<String, String> namen5 = new HashMap<>();
            namen5.put(Language.DE.name(), "Schaltzustand");
            namen5.put(Language.EN.name(), "Switch state");
            valueNames1.put(1, namen5);

            // STATE over 0..1 whose labels come only through the constructor argument valueNames1,
            // with no setValueNames call afterwards.
            ConfigSetting at2 = new ConfigSetting(1, 1, 0, 1, 0, null, valueNames1, namen3, beschreibungen1, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[1] = at2;
            Map<String, String> namen6 = new HashMap<>();
            namen6.put(Language.DE.name(), "Taupunktauswertung (FHK)");
            namen6.put(Language.EN.name(), "Taupunktauswertung (FHK)");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "FHK: Taupunktauswertung, 0 ^= inaktiv, 1 ^= aktiv ");
            beschreibungen2.put(Language.EN.name(), "FHK: Taupunktauswertung, 0 ^= inaktiv, 1 ^= aktiv ");

            // A TOGGLE with no label map; 0 and 1 are named only inside the description text.
            ConfigSetting at3 = new ConfigSetting(2, 2, 0, 1, 0, null, null, namen6, beschreibungen2, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[2] = at3;
            Map<String, String> namen7 = new HashMap<>();
            namen7.put(Language.DE.name(), "Taupunkt (FHK)");
            namen7.put(Language.EN.name(), "Taupunkt (FHK)");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "FHK: Taupunkt (ohne Feuchtedaten) [°C]");
            beschreibungen3.put(Language.EN.name(), "FHK: Taupunkt (ohne Feuchtedaten) [°C]");

            // Lower bound 1 rather than 0, so a raw 0 is outside this setting's range. The initial
            // value is 15, in °C.
            ConfigSetting at4 = new ConfigSetting(3, 3, 1, 45, 15, "°C", null, namen7, beschreibungen3, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[3] = at4;
            Map<String, String> namen8 = new HashMap<>();
            namen8.put(Language.DE.name(), "Sollwertverschiebung (FHK)");
            namen8.put(Language.EN.name(), "Sollwertverschiebung (FHK)");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "FHK: Sollwertverschiebung, 0x00 ^= -4,5 °K ... 0x09 ^= 0 °K ... 0x12 ^= +4,5 °K");
            beschreibungen4.put(Language.EN.name(), "FHK: Sollwertverschiebung, 0x00 ^= -4,5 °K ... 0x09 ^= 0 °K ... 0x12 ^= +4,5 °K");

            // The fourteen-argument form with raw 0..18 and scaled ends -4.5 and 4.5 K. The
            // description pairs 0x00 with -4.5, 0x09 with 0 and 0x12 (18) with +4.5. Each raw step
            // is therefore 9 / 18 = 0.5 K, and the initial raw 9 gives -4.5 + 9 × 0.5 = 0 K, no
            // shift.
            ConfigSetting at5 = new ConfigSetting(4, 4, 0, 18, -4.5, 4.5, 9, "°K", null, namen8, beschreibungen4, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[4] = at5;
            Map<String, String> namen9 = new HashMap<>();
            namen9.put(Language.DE.name(), "Solltemperatur (FHK)");
            namen9.put(Language.EN.name(), "Solltemperatur (FHK)");

            Map<String, String> beschreibungen5 = new HashMap<>();
            beschreibungen5.put(Language.DE.name(), "FHK: FAFT,FIFT,FTF,FUTH - Solltemperatur [°C]");
            beschreibungen5.put(Language.EN.name(), "FHK: FAFT,FIFT,FTF,FUTH - Solltemperatur [°C]");

            // Range 17..25 °C with initial value 21, the highest lower bound of any setting in
            // this method; raw values below 17 are out of range.
            ConfigSetting at6 = new ConfigSetting(5, 5, 17, 25, 21, "°C", null, namen9, beschreibungen5, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[5] = at6;
            Map<String, String> namen10 = new HashMap<>();
            namen10.put(Language.DE.name(), "Betriebsart (FHK)");
            namen10.put(Language.EN.name(), "Betriebsart (FHK)");

            Map<String, String> beschreibungen6 = new HashMap<>();
            beschreibungen6.put(Language.DE.name(), "FHK: Betriebsart, 0 ^= Heizbetrieb, 1 ^= Kühlbetrieb");
            beschreibungen6.put(Language.EN.name(), "FHK: Betriebsart, 0 ^= Heizbetrieb, 1 ^= Kühlbetrieb");
            // Heating and cooling labels under keys 0 and 1, the two codes the description names
            // for this mode setting.
            Map<Integer, Map<String, String>> valueNames2 = new HashMap<>();
            Map<String, String> namen11 = new HashMap<>();
            namen11.put(Language.DE.name(), "Heizbetrieb");
            namen11.put(Language.EN.name(), "Heating mode");
            valueNames2.put(0, namen11);
            Map<String, String> namen12 = new HashMap<>();
            namen12.put(Language.DE.name(), "Kühlbetrieb");
            namen12.put(Language.EN.name(), "Cooling mode");
            valueNames2.put(1, namen12);

            // STATE over 0..1 with initial value 0, which the map above labels as heating mode.
            ConfigSetting at7 = new ConfigSetting(6, 6, 0, 1, 0, null, valueNames2, namen10, beschreibungen6, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[6] = at7;
            Map<String, String> namen13 = new HashMap<>();
            namen13.put(Language.DE.name(), "Regelungsart (FHK)");
            namen13.put(Language.EN.name(), "Regelungsart (FHK)");

            Map<String, String> beschreibungen7 = new HashMap<>();
            // The description lists three control modes, 0 to 2, which the labels below repeat in
            // short form.
            beschreibungen7.put(Language.DE.name(), "FHK: Regelungsart 0 ^= 2-Punkt Regelung, 1 ^= PWM-Regelung mit T = 4 Minuten, 2 ^= PWM-Regelung mit T = 15 Minuten");
            beschreibungen7.put(Language.EN.name(), "FHK: Regelungsart 0 ^= 2-Punkt Regelung, 1 ^= PWM-Regelung mit T = 4 Minuten, 2 ^= PWM-Regelung mit T = 15 Minuten");
            // Assigned here, not declared, because the variable is declared ahead of the blocks.
            valueNames3 = new HashMap<>();
            Map<String, String> namen14 = new HashMap<>();
            namen14.put(Language.DE.name(), "Zweipunkt");
            namen14.put(Language.EN.name(), "Two point");
            valueNames3.put(0, namen14);
            Map<String, String> namen15 = new HashMap<>();
            namen15.put(Language.DE.name(), "PWM (T=4min)");
            namen15.put(Language.EN.name(), "PWM (T=4min)");
            valueNames3.put(1, namen15);
            Map<String, String> namen16 = new HashMap<>();
            namen16.put(Language.DE.name(), "PWM (T=15min)");
            namen16.put(Language.EN.name(), "PWM (T=15min)");
            valueNames3.put(2, namen16);

            // Receives valueNames3. Its keys 0 to 2 match the upper bound 2 and the three modes in
            // the description, and the initial value 0 selects the first label.
            ConfigSetting at8 = new ConfigSetting(7, 7, 0, 2, 0, null, valueNames3, namen13, beschreibungen7, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x03[7] = at8;
            // Group 3 is stored at index 2.
            settingGroups[2] = new SettingGroup(3, settings0x03);
        }
        {
            // Three settings at positions 0, 6 and 7, leaving positions 1 to 5 of this group
            // unused.
            ConfigSetting[] settings0x04 = new ConfigSetting[3];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Hysterese (FHK)");
            namen.put(Language.EN.name(), "Hysterese (FHK)");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "FHK: Hysterese 0x00 ^= 0,5 °K .... 0x08 ^= 4,5 °K");
            beschreibungen.put(Language.EN.name(), "FHK: Hysterese 0x00 ^= 0,5 °K .... 0x08 ^= 4,5 °K");

            // Raw 0..8 with scaled ends 0.5 and 4.5 K. The description maps 0x00 to 0.5 and 0x08
            // to 4.5, so each step is 4.0 / 8 = 0.5 K, and the initial raw 0 stands for 0.5 K, the
            // smallest value.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 8, 0.5, 4.5, 0, "°K", null, namen, beschreibungen, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.CLIMATE));
            settings0x04[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Bestätigungstelegramm (FHK)");
            namen1.put(Language.EN.name(), "Bestätigungstelegramm (FHK)");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten)");
            beschreibungen1.put(Language.EN.name(), "FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten)");

            // A TOGGLE at position 6 with initial value 0, in BASIC_FUNCTION rather than CLIMATE
            // like the first setting of this group.
            ConfigSetting at1 = new ConfigSetting(6, 6, 0, 1, 0, null, null, namen1, beschreibungen1, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x04[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Bestätigungstelegramm (FSR+FHK)");
            namen2.put(Language.EN.name(), "Bestätigungstelegramm (FSR+FHK)");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "FSR+FHK: Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");
            beschreibungen2.put(Language.EN.name(), "FSR+FHK: Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");

            // Position 7 completes this group's three settings at 0, 6 and 7; it is a TOGGLE over
            // 0..1 starting at 0.
            ConfigSetting at2 = new ConfigSetting(7, 7, 0, 1, 0, null, null, namen2, null, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x04[2] = at2;
            // Group 4 is stored at index 3.
            settingGroups[3] = new SettingGroup(4, settings0x04);
        }
        {
            // A group with a single setting, at position 4.
            ConfigSetting[] settings0x05 = new ConfigSetting[1];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Helligkeit");
            namen.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Helligkeit");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");
            beschreibungen.put(Language.EN.name(), "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");

            // The fourteen-argument form: raw bounds 0..254 next to scaled ends 300.0 and 30000.0
            // lux, initial raw value 100, category LIMIT_VALUE.
            ConfigSetting at = new ConfigSetting(4, 4, 0, 254, 300.0, 30000.0, 100, "lux", null, namen, beschreibungen, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            settings0x05[0] = at;
            // Group 5 is stored at index 4.
            settingGroups[4] = new SettingGroup(5, settings0x05);
        }
        {
            // Five settings at positions 0, 2, 3, 4 and 5.
            ConfigSetting[] settings0x06 = new ConfigSetting[5];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Dunkelheit");
            namen.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Dunkelheit");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");
            beschreibungen.put(Language.EN.name(), "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");

            // The same raw bounds and lux ends as the group 5 setting, but at position 0 with
            // initial raw value 10 instead of 100.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 254, 300.0, 30000.0, 10, "lux", null, namen, beschreibungen, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
            settings0x06[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Zeitablauf \"connect\"");
            namen1.put(Language.EN.name(), "Zeitablauf \"connect\"");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
            beschreibungen1.put(Language.EN.name(), "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");

            // Lower bound 1 and initial value 45, which is also the upper bound, so the stored
            // default sits at the top of the range in minutes.
            ConfigSetting at1 = new ConfigSetting(2, 2, 1, 45, 45, "min", null, namen1, beschreibungen1, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x06[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Rückladezeit bei bestehender Verbindung");
            namen2.put(Language.EN.name(), "Rückladezeit bei bestehender Verbindung");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
            beschreibungen2.put(Language.EN.name(), " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");

            // The same bounds, default and unit as the setting above, at the next position.
            ConfigSetting at2 = new ConfigSetting(3, 3, 1, 45, 45, "min", null, namen2, beschreibungen2, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x06[2] = at2;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "\"flags\" Wert nicht freigeschaltet");
            namen3.put(Language.EN.name(), "\"flags\" Wert nicht freigeschaltet");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
            beschreibungen3.put(Language.EN.name(), "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");

            // The two flags settings at positions 4 and 5 each span 0..255 with initial value 0,
            // carry the boolean true and are INVISIBLE.
            ConfigSetting at3 = new ConfigSetting(4, 4, 0, 255, 0, null, null, namen3, beschreibungen3, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x06[3] = at3;
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "\"flags\" Wert");
            namen4.put(Language.EN.name(), "\"flags\" Wert");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
            beschreibungen4.put(Language.EN.name(), "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");

            ConfigSetting at4 = new ConfigSetting(5, 5, 0, 255, 0, null, null, namen4, beschreibungen4, BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x06[4] = at4;
            // Group 6 is stored at index 5.
            settingGroups[5] = new SettingGroup(6, settings0x06);
        }
        {
            // Two BITMASK settings at positions 6 and 7, each labelling two keys of its own value
            // map.
            ConfigSetting[] settings0x07 = new ConfigSetting[2];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Szenen");
            namen.put(Language.EN.name(), "Scenes");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
            beschreibungen.put(Language.EN.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
            Map<Integer, Map<String, String>> valueNames = new HashMap<>();
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put(Language.DE.name(), "Szene 1 Kanal");
            nameMap.put(Language.EN.name(), "Scene 1 Channel");
            // Keys 7 and 3 label two entries of a BITMASK setting, so the keys are not consecutive
            // values. Key 3 is added through valueMode3, and as an Integer map key it equals the
            // literal 3, because Integer.equals and hashCode follow the numeric value.
            valueNames.put(7, nameMap);
            Map<String, String> nameMap1 = new HashMap<>();
            nameMap1.put(Language.DE.name(), "Szene 2 Kanal");
            nameMap1.put(Language.EN.name(), "Scene 2 Channel");
            valueNames.put(valueMode3, nameMap1);

            // A BITMASK at position 6 with bounds 0..255 and the two labels above, in category
            // SETTINGS_FSR.
            ConfigSetting at = new ConfigSetting(6, 6, 0, 255, 0, null, valueNames, namen, beschreibungen, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.SETTINGS_FSR));
            settings0x07[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Szenen");
            namen1.put(Language.EN.name(), "Scenes");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
            beschreibungen1.put(Language.EN.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
            // A fresh label map with the same two keys, 7 and 3, naming scenes 3 and 4 instead of
            // 1 and 2.
            Map<Integer, Map<String, String>> valueNames1 = new HashMap<>();
            Map<String, String> nameMap2 = new HashMap<>();
            nameMap2.put(Language.DE.name(), "Szene 3 Kanal");
            nameMap2.put(Language.EN.name(), "Scene 3 Channel");
            valueNames1.put(7, nameMap2);
            Map<String, String> nameMap3 = new HashMap<>();
            nameMap3.put(Language.DE.name(), "Szene 4 Kanal");
            nameMap3.put(Language.EN.name(), "Scene 4 Channel");
            valueNames1.put(valueMode3, nameMap3);

            // Same two keys, 7 and 3, as the setting before it. Only the raw maximum differs:
            // 65535 here, 255 there.
            ConfigSetting at1 = new ConfigSetting(7, 7, 0, 65535, 0, null, valueNames1, namen1, beschreibungen1, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.SETTINGS_FSR));
            settings0x07[1] = at1;
            // Group 7 is stored at index 6.
            settingGroups[6] = new SettingGroup(7, settings0x07);
        }
        {
            // Seven settings at positions 0, 1, 2, 4, 5, 6 and 7; position 3 of this group is
            // unused.
            ConfigSetting[] settings0x08 = new ConfigSetting[7];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Bestaetigungstelegramm BLE");
            namen.put(Language.EN.name(), "Bestaetigungstelegramm BLE");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten) ueber BLE | 0x40 : 1\t8\t 0..1 (bit)\t0 \tFSR+FHK: Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
            beschreibungen.put(Language.EN.name(), "FHK: Bestätigungstelegramm (4BS Telegramm mit Temperaturdaten) ueber BLE | 0x40 : 1\t8\t 0..1 (bit)\t0 \tFSR+FHK: Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
            Map<Integer, Map<String, String>> valueNames = new HashMap<>();
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put(Language.DE.name(), "FHK (4BS)");
            nameMap.put(Language.EN.name(), "FHK (4BS)");
            valueNames.put(0, nameMap);
            Map<String, String> nameMap1 = new HashMap<>();
            nameMap1.put(Language.DE.name(), "Tastertelegramm");
            nameMap1.put(Language.EN.name(), "Tastertelegramm");
            valueNames.put(1, nameMap1);

            // A BITMASK over raw 0..1 whose labels sit under keys 0 and 1, the two confirmation
            // kinds named in its description.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 1, 0, null, valueNames, namen, beschreibungen, BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x08[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Dauer TF Lernmodus");
            namen1.put(Language.EN.name(), "Dauer TF Lernmodus");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "Dauer TF Lernmodus");
            beschreibungen1.put(Language.EN.name(), "Dauer TF Lernmodus");

            // Range 1..255 with initial value 2 and no unit string, in category TAPRADIO.
            ConfigSetting at1 = new ConfigSetting(1, 1, 1, 255, 2, null, null, namen1, beschreibungen1, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TAPRADIO));
            settings0x08[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Konfigurationsberechtigte IDs");
            namen2.put(Language.EN.name(), "Konfigurationsberechtigte IDs");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "0x00 - reagiere immer auf alle IDs\n\n0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n0x02 - reagiere immer auf bekannte IDs\n\n0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs ");
            beschreibungen2.put(Language.EN.name(), "0x00 - reagiere immer auf alle IDs\n\n0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs\n\n0x02 - reagiere immer auf bekannte IDs\n\n0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs\n\n0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs ");
            // Five labels under keys 0 to 4, one for each code in the description text, matching
            // the 0..4 bounds of the setting below.
            Map<Integer, Map<String, String>> valueNames1 = new HashMap<>();
            Map<String, String> nameMap2 = new HashMap<>();
            nameMap2.put(Language.DE.name(), "Immer alle IDs");
            nameMap2.put(Language.EN.name(), "Always all IDs");
            valueNames1.put(0, nameMap2);
            Map<String, String> nameMap3 = new HashMap<>();
            nameMap3.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus");
            nameMap3.put(Language.EN.name(), "All IDs after pairing activation");
            valueNames1.put(1, nameMap3);
            Map<String, String> nameMap4 = new HashMap<>();
            nameMap4.put(Language.DE.name(), "Immer für bekannte IDs");
            nameMap4.put(Language.EN.name(), "Always for known IDs");
            valueNames1.put(2, nameMap4);
            Map<String, String> nameMap5 = new HashMap<>();
            nameMap5.put(Language.DE.name(), "Bekannte IDs nach Freischaltung des Lernmodus");
            nameMap5.put(Language.EN.name(), "Known IDs after activate pairing");
            valueNames1.put(3, nameMap5);
            Map<String, String> nameMap6 = new HashMap<>();
            nameMap6.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus und beim anlegen von Spannung");
            nameMap6.put(Language.EN.name(), "All IDs after pairing activation and when pluged in");
            valueNames1.put(4, nameMap6);

            // A STATE with initial value 4, the top of its range, so the stored default is the
            // last of the five labelled codes.
            ConfigSetting at2 = new ConfigSetting(2, 2, 0, 4, 4, null, valueNames1, namen2, beschreibungen2, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x08[2] = at2;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft");
            namen3.put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
            beschreibungen3.put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");

            // Range 5..255 with initial value 45 and no unit string, in DURATION_AND_DELAY.
            ConfigSetting at3 = new ConfigSetting(4, 4, 5, 255, 45, null, valueNames1, namen3, beschreibungen3, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x08[3] = at3;
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "Gerätefunktion");
            namen4.put(Language.EN.name(), "Operating mode");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "Gerätefunktion: 0 ^= FSR (Default) 1 ^= FHK");
            beschreibungen4.put(Language.EN.name(), "Gerätefunktion: 0 ^= FSR (Default) 1 ^= FHK");
            // Labels FSR and FHK under keys 0 and 1, the two operating modes the description
            // lists.
            Map<Integer, Map<String, String>> valueNames2 = new HashMap<>();
            Map<String, String> nameMap7 = new HashMap<>();
            nameMap7.put(Language.DE.name(), "FSR");
            nameMap7.put(Language.EN.name(), "FSR");
            valueNames2.put(0, nameMap7);
            Map<String, String> nameMap8 = new HashMap<>();
            nameMap8.put(Language.DE.name(), "FHK");
            nameMap8.put(Language.EN.name(), "FHK");
            valueNames2.put(1, nameMap8);

            // A STATE over 0..1 with initial value 0, which the map labels FSR, matching the
            // default named in the description.
            ConfigSetting at4 = new ConfigSetting(5, 5, 0, 1, 0, null, valueNames2, namen4, beschreibungen4, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x08[4] = at4;
            Map<String, String> namen5 = new HashMap<>();
            namen5.put(Language.DE.name(), "Zeitablauf (FSR)");
            namen5.put(Language.EN.name(), "Zeitablauf (FSR)");

            Map<String, String> beschreibungen5 = new HashMap<>();
            beschreibungen5.put(Language.DE.name(), "FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden");
            beschreibungen5.put(Language.EN.name(), "FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden");

            // The unit string is min on a 0..255 range with initial value 0. Per the description,
            // the unit may also be seconds depending on the switch command.
            ConfigSetting at5 = new ConfigSetting(6, 6, 0, 255, 0, "min", null, namen5, beschreibungen5, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));
            settings0x08[5] = at5;
            Map<String, String> namen6 = new HashMap<>();
            namen6.put(Language.DE.name(), "Verknüpfungsart Sensoren");
            namen6.put(Language.EN.name(), "Verknüpfungsart Sensoren");

            Map<String, String> beschreibungen6 = new HashMap<>();
            beschreibungen6.put(Language.DE.name(), "FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n0: Fenster zu, dann Ausgang aktiv\n1: Fenster offen, dann Ausgang aktiv\n2: Alle Fenster geschlossen → Ausgang aktiv\n3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n\n0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n1: \"Wasser\", dann Arbeitskontakt geschlossen\n2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n\n\"Verknüpfte Aktorrückmeldung\"\n0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus");
            beschreibungen6.put(Language.EN.name(), "FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n0: Fenster zu, dann Ausgang aktiv\n1: Fenster offen, dann Ausgang aktiv\n2: Alle Fenster geschlossen → Ausgang aktiv\n3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n\n0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n1: \"Wasser\", dann Arbeitskontakt geschlossen\n2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n\n\"Verknüpfte Aktorrückmeldung\"\n0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus");

            // A VALUE over 0..3 with initial value 3 and no label map. The description repeats the
            // four codes for three kinds of input, so one raw number covers all of them.
            ConfigSetting at6 = new ConfigSetting(7, 7, 0, 3, 3, null, null, namen6, beschreibungen6, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x08[6] = at6;
            // Group 8 is stored at index 7.
            settingGroups[7] = new SettingGroup(8, settings0x08);
        }
        {
            ConfigSetting[] settings0x09 = new ConfigSetting[1];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Raum");
            namen.put(Language.EN.name(), "Room");

            // A STRING setting whose first two ints are 0 and 15, the widest span in this method,
            // where every other setting has an equal pair. Descriptions are passed as null.
            ConfigSetting at = new ConfigSetting(0, 15, 0, 255, 0, null, null, namen, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
            settings0x09[0] = at;
            // A three-argument SettingGroup with numbers 9 and 10, stored at index 8. The 0..15
            // span of its one setting covers sixteen positions, twice the 0..7 used by settings in
            // single-number groups.
            settingGroups[8] = new SettingGroup(9, 10, settings0x09);
        }
        {
            ConfigSetting[] settings0x0a = new ConfigSetting[1];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Name");
            namen.put(Language.EN.name(), "Name");

            // The same shape as the room setting: a STRING over 0..15 with null descriptions.
            ConfigSetting at = new ConfigSetting(0, 15, 0, 255, 0, null, null, namen, null, BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
            settings0x0a[0] = at;
            // Numbers 11 and 12, stored at index 9.
            settingGroups[9] = new SettingGroup(11, 12, settings0x0a);
        }
        {
            // Six settings at positions 0, 1, 2, 3, 4 and 7.
            ConfigSetting[] settings0x0b = new ConfigSetting[6];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Konventioneller Lernmodus freigeschaltet");
            namen.put(Language.EN.name(), "Konventioneller Lernmodus freigeschaltet");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
            beschreibungen.put(Language.EN.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");

            // Initial value 1, boolean true and INVISIBLE. Per its description, the actor software
            // writes and clears this value itself.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 1, 1, null, null, namen, beschreibungen, BasicSetting.SettingType.TOGGLE, true, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x0b[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Enocean Funk Repeater");
            namen1.put(Language.EN.name(), "Enocean Funk Repeater");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
            beschreibungen1.put(Language.EN.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
            Map<Integer, Map<String, String>> valueNames = new HashMap<>();
            Map<String, String> nameMap = new HashMap<>();
            nameMap.put(Language.DE.name(), "Aus");
            nameMap.put(Language.EN.name(), "Off");
            valueNames.put(0, nameMap);
            Map<String, String> nameMap1 = new HashMap<>();
            nameMap1.put(Language.DE.name(), "Level 1");
            nameMap1.put(Language.EN.name(), "Level 1");
            valueNames.put(1, nameMap1);
            Map<String, String> nameMap2 = new HashMap<>();
            nameMap2.put(Language.DE.name(), "Level 2");
            nameMap2.put(Language.EN.name(), "Level 2");
            valueNames.put(2, nameMap2);

            // A STATE over 0..2 labelled Off, Level 1 and Level 2, with initial value 0; the three
            // keys match the three codes in the description.
            ConfigSetting at1 = new ConfigSetting(1, 1, 0, 2, 0, null, valueNames, namen1, beschreibungen1, BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x0b[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Zeitablauf Pin Eingabe");
            namen2.put(Language.EN.name(), "Zeitablauf Pin Eingabe");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
            beschreibungen2.put(Language.EN.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");

            // Range 5..45 minutes with initial value 45, the upper bound.
            ConfigSetting at2 = new ConfigSetting(2, 2, 5, 45, 45, "min", null, namen2, beschreibungen2, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x0b[2] = at2;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "Zeitablauf für Reaktion auf Telegramm");
            namen3.put(Language.EN.name(), "Zeitablauf für Reaktion auf Telegramm");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
            beschreibungen3.put(Language.EN.name(), "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");

            // The same bounds, initial value and unit as the setting above, at position 3.
            ConfigSetting at3 = new ConfigSetting(3, 3, 5, 45, 45, "min", null, namen3, beschreibungen3, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
            settings0x0b[3] = at3;
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "Tippfunk während Entsperrung verfügbar");
            namen4.put(Language.EN.name(), "Tippfunk während Entsperrung verfügbar");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
            beschreibungen4.put(Language.EN.name(), "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");

            // A TOGGLE over 0..1 with initial value 0, kept INVISIBLE.
            ConfigSetting at4 = new ConfigSetting(4, 4, 0, 1, 0, null, null, namen4, beschreibungen4, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x0b[4] = at4;
            Map<String, String> namen5 = new HashMap<>();
            namen5.put(Language.DE.name(), "TF freigeschaltet");
            namen5.put(Language.EN.name(), "TF unlocked");

            Map<String, String> beschreibungen5 = new HashMap<>();
            beschreibungen5.put(Language.DE.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
            beschreibungen5.put(Language.EN.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");

            // Position 7, after the unused positions 5 and 6; a TOGGLE with initial value 1 in
            // category TAPRADIO.
            ConfigSetting at5 = new ConfigSetting(7, 7, 0, 1, 1, null, null, namen5, beschreibungen5, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.TAPRADIO));
            settings0x0b[5] = at5;
            // Group 13 is stored at index 10; the next two groups are numbered 30 and 31.
            settingGroups[10] = new SettingGroup(13, settings0x0b);
        }
        {
            // Four settings at positions 0 to 3.
            ConfigSetting[] settings0x1e = new ConfigSetting[4];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Sequence Counter LSB");
            namen.put(Language.EN.name(), "Sequence Counter LSB");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "interner Wert");
            beschreibungen.put(Language.EN.name(), "interner Wert");

            // Every setting of this group is a VALUE over 0..255 with initial value 255 and is
            // INVISIBLE; the three after this one share one name.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 255, 255, null, null, namen, beschreibungen, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1e[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Sequence Counter");
            namen1.put(Language.EN.name(), "Sequence Counter");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "interner Wert");
            beschreibungen1.put(Language.EN.name(), "interner Wert");

            ConfigSetting at1 = new ConfigSetting(1, 1, 0, 255, 255, null, null, namen1, beschreibungen1, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1e[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Sequence Counter");
            namen2.put(Language.EN.name(), "Sequence Counter");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "interner Wert");
            beschreibungen2.put(Language.EN.name(), "interner Wert");

            ConfigSetting at2 = new ConfigSetting(2, 2, 0, 255, 255, null, null, namen2, beschreibungen2, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1e[2] = at2;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "Sequence Counter");
            namen3.put(Language.EN.name(), "Sequence Counter");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "interner Wert");
            beschreibungen3.put(Language.EN.name(), "interner Wert");

            ConfigSetting at3 = new ConfigSetting(3, 3, 0, 255, 255, null, null, namen3, beschreibungen3, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1e[3] = at3;
            // Group 30 is stored at index 11.
            settingGroups[11] = new SettingGroup(30, settings0x1e);
        }
        {
            // Five settings at positions 0, 4, 5, 6 and 7.
            ConfigSetting[] settings0x1f = new ConfigSetting[5];
            Map<String, String> namen = new HashMap<>();
            namen.put(Language.DE.name(), "Pin gilt auch für EnOcean");
            namen.put(Language.EN.name(), "Pin gilt auch für EnOcean");

            Map<String, String> beschreibungen = new HashMap<>();
            beschreibungen.put(Language.DE.name(), "0x00 - Pin gilt nur für Zugriffe via BLE\n\n0x01 - Pin gilt für Zugriffe via BLE und Enocean");
            beschreibungen.put(Language.EN.name(), "0x00 - Pin gilt nur für Zugriffe via BLE\n\n0x01 - Pin gilt für Zugriffe via BLE und Enocean");

            // A TOGGLE over 0..1 with initial value 0, kept INVISIBLE.
            ConfigSetting at = new ConfigSetting(0, 0, 0, 1, 0, null, null, namen, beschreibungen, BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1f[0] = at;
            Map<String, String> namen1 = new HashMap<>();
            namen1.put(Language.DE.name(), "Pin3");
            namen1.put(Language.EN.name(), "Pin3");

            Map<String, String> beschreibungen1 = new HashMap<>();
            beschreibungen1.put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
            beschreibungen1.put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");

            // Positions 4 to 7 each hold one VALUE over 0..255, all INVISIBLE. Per their
            // descriptions, they change only through a separate telegram.
            ConfigSetting at1 = new ConfigSetting(4, 4, 0, 255, 0, null, null, namen1, beschreibungen1, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1f[1] = at1;
            Map<String, String> namen2 = new HashMap<>();
            namen2.put(Language.DE.name(), "Pin2");
            namen2.put(Language.EN.name(), "Pin2");

            Map<String, String> beschreibungen2 = new HashMap<>();
            beschreibungen2.put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
            beschreibungen2.put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");

            ConfigSetting at2 = new ConfigSetting(5, 5, 0, 255, 53, null, null, namen2, beschreibungen2, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1f[2] = at2;
            Map<String, String> namen3 = new HashMap<>();
            namen3.put(Language.DE.name(), "Pin1");
            namen3.put(Language.EN.name(), "Pin1");

            Map<String, String> beschreibungen3 = new HashMap<>();
            beschreibungen3.put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
            beschreibungen3.put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");

            ConfigSetting at3 = new ConfigSetting(6, 6, 0, 255, 130, null, null, namen3, beschreibungen3, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1f[3] = at3;
            Map<String, String> namen4 = new HashMap<>();
            namen4.put(Language.DE.name(), "Pin0");
            namen4.put(Language.EN.name(), "Pin0");

            Map<String, String> beschreibungen4 = new HashMap<>();
            beschreibungen4.put(Language.DE.name(), "nur über gesondertes Telegramm änderbar");
            beschreibungen4.put(Language.EN.name(), "nur über gesondertes Telegramm änderbar");

            ConfigSetting at4 = new ConfigSetting(7, 7, 0, 255, 86, null, null, namen4, beschreibungen4, BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
            settings0x1f[4] = at4;
            // Group 31 fills the last slot, index 12, so no entry of settingGroups stays null.
            settingGroups[12] = new SettingGroup(31, settings0x1f);
        }
        // Functions are kept in insertion order, so the order of the add calls below becomes the
        // order of the array handed to ProfileModel.
        List<LinkFunction> linkfuntions = new ArrayList<>();
        
        // Two-argument form: the link type and a FunctionEffect. The entry pair (1, 6, 31) and (2,
        // 0, 31) that follows recurs in 27 of the 43 functions built here.
        LinkFunction linkfunction0x01 = new LinkFunction(LinkFunctionEnum.Richtungstaster_Oben_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x01.addEntry(1, 6, 31);
        linkfunction0x01.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x01);

        // Each function object gets its own entries before it is added. The list stores the
        // reference, so an entry added after the add call would still reach this same object.
        LinkFunction linkfunction0x02 = new LinkFunction(LinkFunctionEnum.Richtungstaster_Unten_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x02.addEntry(1, 6, 31);
        linkfunction0x02.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x02);

        LinkFunction linkfunction0x03 = new LinkFunction(LinkFunctionEnum.Zentral_Aus, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x03.addEntry(1, 6, 31);
        linkfunction0x03.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x03);

        LinkFunction linkfunction0x04 = new LinkFunction(LinkFunctionEnum.Zentral_Ein, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x04.addEntry(1, 6, 31);
        linkfunction0x04.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x04);

        LinkFunction linkfunction0x05 = new LinkFunction(LinkFunctionEnum.Szenentaster, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x05.addEntry(1, 6, 31);
        linkfunction0x05.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x05);

        LinkFunction linkfunction0x06 = new LinkFunction(LinkFunctionEnum.Treppenlicht_Taster, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x06.addEntry(1, 6, 31);
        linkfunction0x06.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x06);

        // No FunctionEffect argument here, unlike the switch types around it, though it still
        // takes the common entry pair.
        LinkFunction linkfunction0x07 = new LinkFunction(LinkFunctionEnum.Fensterkontakt);
        linkfunction0x07.addEntry(1, 6, 31);
        linkfunction0x07.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x07);

        LinkFunction linkfunction0x08 = new LinkFunction(LinkFunctionEnum.Zentral_Aus_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x08.addEntry(1, 6, 31);
        linkfunction0x08.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x08);

        LinkFunction linkfunction0x09 = new LinkFunction(LinkFunctionEnum.Zentral_Ein_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x09.addEntry(1, 6, 31);
        linkfunction0x09.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x09);

        LinkFunction linkfunction0x0a = new LinkFunction(LinkFunctionEnum.Universaltaster_ES, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x0a.addEntry(1, 6, 31);
        linkfunction0x0a.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x0a);

        LinkFunction linkfunction0x0b = new LinkFunction(LinkFunctionEnum.Universaltaster_ER, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x0b.addEntry(1, 6, 31);
        linkfunction0x0b.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x0b);

        // Another single-argument function, again with the common entry pair.
        LinkFunction linkfunction0x0c = new LinkFunction(LinkFunctionEnum.Fenstergriff_FTKE);
        linkfunction0x0c.addEntry(1, 6, 31);
        linkfunction0x0c.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x0c);

        // The first function tagged TAKES_EFFECT_ON_FHK; every function before it uses
        // TAKES_EFFECT_ON_FSR or no effect argument.
        LinkFunction linkfunction0x0d = new LinkFunction(LinkFunctionEnum.Test_Taster_4_fach, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x0d.addEntry(1, 6, 31);
        linkfunction0x0d.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x0d);

        LinkFunction linkfunction0x10 = new LinkFunction(LinkFunctionEnum.Taster_4_fach, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x10.addEntry(1, 6, 31);
        linkfunction0x10.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x10);

        // A three-argument form with a mode array. ChannelValueMode.VALUE.ordinal() stores the
        // enum position as a plain int, so reordering the ChannelValueMode constants changes the
        // number held here without any compile error.
        LinkFunction linkfunction0x12 = new LinkFunction(LinkFunctionEnum.FBH_mit_Helligkeitsauswertung, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
        // addNamedEntry replaces the entry pair with one entry of seven ints and the unit Lux. The
        // same numbers recur in linkfunction0x20.
        linkfunction0x12.addNamedEntry(1, 0, 1,0,255,0,1500, "Lux");
        linkfuntions.add(linkfunction0x12);

        // No effect and no mode array, with the common entry pair; the brightness variant above
        // uses a named entry instead.
        LinkFunction linkfunction0x13 = new LinkFunction(LinkFunctionEnum.FBH_ohne_Helligkeitsauswertung);
        linkfunction0x13.addEntry(1, 6, 31);
        linkfunction0x13.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x13);

        LinkFunction linkfunction0x14 = new LinkFunction(LinkFunctionEnum.Bewegungsmelder_A5_07_01);
        linkfunction0x14.addEntry(1, 6, 31);
        linkfunction0x14.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x14);

        LinkFunction linkfunction0x17 = new LinkFunction(LinkFunctionEnum.FAH60_Tageslichtauswertung, FunctionEffect.TAKES_EFFECT_ON_FSR);
        // A single entry (1, 0, 1) and no mode array, the same shape the temperature and humidity
        // functions further down use.
        linkfunction0x17.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x17);

        LinkFunction linkfunction0x18 = new LinkFunction(LinkFunctionEnum.FAH60_Daemmerungsschalter, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
        // The same named-entry form as linkfunction0x12, but with 70 and 50 where that one has 255
        // and 1500.
        linkfunction0x18.addNamedEntry(1, 0, 1,0,70,0,50, "Lux");
        linkfuntions.add(linkfunction0x18);

        LinkFunction linkfunction0x19 = new LinkFunction(LinkFunctionEnum.Universaltaster_als_Oeffner, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x19.addEntry(1, 6, 31);
        linkfunction0x19.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x19);

        LinkFunction linkfunction0x1a = new LinkFunction(LinkFunctionEnum.Wassersensor_Rauchwarnmelder_nach_EEP_A5_30_03, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x1a.addEntry(1, 6, 31);
        linkfunction0x1a.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x1a);

        LinkFunction linkfunction0x1b = new LinkFunction(LinkFunctionEnum.Wassersensor_RPS_Telegramm, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x1b.addEntry(1, 6, 31);
        linkfunction0x1b.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x1b);

        LinkFunction linkfunction0x1c = new LinkFunction(LinkFunctionEnum.Rauchwarnmelder, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x1c.addEntry(1, 6, 31);
        linkfunction0x1c.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x1c);

        LinkFunction linkfunction0x1d = new LinkFunction(LinkFunctionEnum.Schaltzustand_von_GFVS_Drehtaster, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x1d.addEntry(1, 6, 31);
        linkfunction0x1d.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x1d);

        LinkFunction linkfunction0x20 = new LinkFunction(LinkFunctionEnum.FBH_Helligkeitsauswertung_beim_einschalten, FunctionEffect.TAKES_EFFECT_ON_FSR, new int[]{ChannelValueMode.VALUE.ordinal()});
        // Identical mode array and named-entry numbers to linkfunction0x12.
        linkfunction0x20.addNamedEntry(1, 0, 1,0,255,0,1500, "Lux");
        linkfuntions.add(linkfunction0x20);

        LinkFunction linkfunction0x21 = new LinkFunction(LinkFunctionEnum.Verknuepfte_Aktorrueckmeldung, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x21.addEntry(1, 6, 31);
        linkfunction0x21.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x21);

        LinkFunction linkfunction0x22 = new LinkFunction(LinkFunctionEnum.Temperaturregler_nach_EEP_A5_10_06_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
        // The FHK functions from here through linkfunction0x29 each add one entry, mostly (1, 0,
        // 1); linkfunction0x23 and linkfunction0x27 differ.
        linkfunction0x22.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x22);

        LinkFunction linkfunction0x23 = new LinkFunction(LinkFunctionEnum.Temperatursollwert_von_GFVS, FunctionEffect.TAKES_EFFECT_ON_FHK);
        // Entry (1, 4, 5), unlike the (1, 0, 1) of the neighbouring sensor functions.
        linkfunction0x23.addEntry(1, 4, 5);
        linkfuntions.add(linkfunction0x23);

        LinkFunction linkfunction0x24 = new LinkFunction(LinkFunctionEnum.Temperaturfuehler_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x24.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x24);

        LinkFunction linkfunction0x25 = new LinkFunction(LinkFunctionEnum.Feuchte_Temperaturfuehler_FTR, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x25.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x25);

        LinkFunction linkfunction0x26 = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_02, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x26.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x26);

        LinkFunction linkfunction0x27 = new LinkFunction(LinkFunctionEnum.Feuchte_Temperatursensor_FUTH, FunctionEffect.TAKES_EFFECT_ON_FHK);
        // Entry (1, 2, 3), the third entry shape among these single-entry FHK functions.
        linkfunction0x27.addEntry(1, 2, 3);
        linkfuntions.add(linkfunction0x27);

        LinkFunction linkfunction0x28 = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_03, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x28.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x28);

        LinkFunction linkfunction0x29 = new LinkFunction(LinkFunctionEnum.Temperatursensor_nach_EEP_A5_10_03_8_32_C, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x29.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x29);

        // Both latching priority variants use the common entry pair and the FSR effect, like the
        // non-latching central functions further up.
        LinkFunction linkfunction0x2a = new LinkFunction(LinkFunctionEnum.Zentral_Ein_mit_Einrasten_der_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x2a.addEntry(1, 6, 31);
        linkfunction0x2a.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x2a);

        LinkFunction linkfunction0x2b = new LinkFunction(LinkFunctionEnum.Zentral_Aus_mit_Einrasten_der_Prioritaet, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x2b.addEntry(1, 6, 31);
        linkfunction0x2b.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x2b);

        // Both daylight-only variants take the single (1, 0, 1) entry, like linkfunction0x17.
        LinkFunction linkfunction0x2c = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Ausschalten, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x2c.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x2c);

        LinkFunction linkfunction0x2d = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Einschalten, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x2d.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x2d);

        // A two-argument form with only a mode array of two ordinals, CHANNEL then VALUE, and no
        // FunctionEffect. Reordering that enum changes both numbers.
        LinkFunction linkfunction0x2e = new LinkFunction(LinkFunctionEnum.Szenentaste_Einzeltaste, new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
        // addFullEntry keeps the common leading numbers and adds an int array {1}, four more ints
        // and an empty unit string. The two calls differ only in their first three numbers.
        linkfunction0x2e.addFullEntry(1, 6, 31,new int[]{1},0,1,0,1,"");
        linkfunction0x2e.addFullEntry(2,0,31,new int[]{1},0,1,0,1,"");
        linkfuntions.add(linkfunction0x2e);

        // The window-handle types here add the common entry pair with no FunctionEffect argument.
        LinkFunction linkfunction0x2f = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09);
        linkfunction0x2f.addEntry(1, 6, 31);
        linkfunction0x2f.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x2f);

        LinkFunction linkfunction0x31 = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A);
        linkfunction0x31.addEntry(1, 6, 31);
        linkfunction0x31.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x31);

        LinkFunction linkfunction0x32 = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A, FunctionEffect.TAKES_EFFECT_ON_FSR);
        linkfunction0x32.addEntry(1, 6, 31);
        linkfunction0x32.addEntry(2,0,31);
        linkfuntions.add(linkfunction0x32);

        // The last function added: a single (1, 0, 1) entry with TAKES_EFFECT_ON_FHK.
        LinkFunction linkfunction0x35 = new LinkFunction(LinkFunctionEnum.Feuchte_Temperatursensor_nach_EEP_A5_04_03, FunctionEffect.TAKES_EFFECT_ON_FHK);
        linkfunction0x35.addEntry(1, 0, 1);
        linkfuntions.add(linkfunction0x35);

        // toArray(new LinkFunction[0]) returns a new array sized to the list, here 43 entries in
        // the order added. The groups array goes in directly as the second argument, and the first
        // and fourth arguments are null.
        return new ProfileModel(null, settingGroups, linkfuntions.toArray(new LinkFunction[0]), null);
    }
}
