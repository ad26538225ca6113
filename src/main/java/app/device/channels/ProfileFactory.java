/*
 * Assembles a fixed device configuration in one static call. It builds twelve setting groups, each
 * an array of ConfigSetting entries with German and English labels, and a list of LinkFunction
 * entries that is turned into an array. createProfile builds every label map, option map and
 * setting anew on each call and keeps no fields, so nothing is shared between calls. Each group is
 * identified by the number passed to SettingGroup, which differs from its slot in the
 * settingGroups array. The finished groups and link functions go into a ProfileModel, which the
 * method returns as a DeviceConfig.
 */
package app.device.channels;

import app.text.FunctionEffect;
import app.text.Language;
import app.link.config.ChannelValueMode;
import app.link.config.ConfigSetting;
import app.link.config.DeviceConfig;
import app.link.config.LinkFunction;
import app.link.config.LinkFunctionEnum;
import app.link.config.BasicSetting;
import app.link.config.SettingCategory;
import app.link.config.SettingGroup;
import device.profile.model.ProfileModel;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the device configuration: the setting groups with their settings and the supported link functions.
 */
public class ProfileFactory {
    /**
     * Takes no input and has no branches, so every call yields the same layout. The work runs top
     * to bottom. For each group it fills a ConfigSetting array slot by slot, wraps it in a
     * SettingGroup and stores that in the next settingGroups slot. It then builds the link
     * functions in list order. Each array is filled completely before it is passed to its
     * SettingGroup, so no slot is null when the group is constructed.
     */
    public static DeviceConfig createProfile() {
        // Twelve slots, one per SettingGroup built below; slots 0 to 11 are each assigned exactly
        // once, in order. The slot index is not the group number: slot 0 holds group 2 and slot 10
        // holds group 30 (0x1E), so a position in this array says nothing about the group number.
        // Adding a thirteenth group without enlarging the size would throw
        // ArrayIndexOutOfBoundsException at its assignment.
        SettingGroup[] settingGroups = new SettingGroup[12];

        // The following four settings are created but not added to any group
        Map<String, String> fsrFmsStateNames = new HashMap<>();
        fsrFmsStateNames.put(Language.DE.name(), "FSR+FMS");
        fsrFmsStateNames.put(Language.EN.name(), "FSR+FMS");
        Map<String, String> fsrFmsStateDescriptions = new HashMap<>();
        fsrFmsStateDescriptions.put(Language.DE.name(),
                "Schaltzustand (für Wiederherstellung der Relaiszustände bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, \"interner\" Wert\n\nMSB...LSB\n\n[X][X][X][X][X][X][REL2 on/off][REL1 on/off]");
        fsrFmsStateDescriptions.put(Language.EN.name(),
                "Schaltzustand (für Wiederherstellung der Relaiszustände bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, \"interner\" Wert\n\nMSB...LSB\n\n[X][X][X][X][X][X][REL2 on/off][REL1 on/off]");
        new ConfigSetting(0, 0, 0, 255, 0, null, null, fsrFmsStateNames, fsrFmsStateDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> fsrStateNames = new HashMap<>();
        fsrStateNames.put(Language.DE.name(), "FSR");
        fsrStateNames.put(Language.EN.name(), "FSR");
        Map<String, String> fsrStateDescriptions = new HashMap<>();
        fsrStateDescriptions.put(Language.DE.name(),
                "Schaltzustand (für Wiederherstellung der Relaiszustände bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, \"interner\" Wert\n\nMSB...LSB\n\n[X][X][ESV2 on/off][ESV1 on/off][X][X][EW2 on/off][EW1 on/off]");
        fsrStateDescriptions.put(Language.EN.name(),
                "Schaltzustand (für Wiederherstellung der Relaiszustände bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, \"interner\" Wert\n\nMSB...LSB\n\n[X][X][ESV2 on/off][ESV1 on/off][X][X][EW2 on/off][EW1 on/off]");
        new ConfigSetting(1, 1, 0, 255, 0, null, null, fsrStateNames, fsrStateDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> fsmNames = new HashMap<>();
        fsmNames.put(Language.DE.name(), "FSM");
        fsmNames.put(Language.EN.name(), "FSM");
        Map<String, String> fsmDescriptions = new HashMap<>();
        fsmDescriptions.put(Language.DE.name(),
                "Funktionszustand (für Wiederherstellung bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, interner Wert");
        fsmDescriptions.put(Language.EN.name(),
                "Funktionszustand (für Wiederherstellung bei Wiederkehr der Versorgungsspannung), keine Eingabe durch Anwender, interner Wert");
        new ConfigSetting(2, 2, 0, 6, 0, null, null, fsmNames, fsmDescriptions,
                BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> mainsFrequencyNames = new HashMap<>();
        mainsFrequencyNames.put(Language.DE.name(), "Netzfrequenz");
        mainsFrequencyNames.put(Language.EN.name(), "Netzfrequenz");
        Map<String, String> mainsFrequencyDescriptions = new HashMap<>();
        mainsFrequencyDescriptions.put(Language.DE.name(), "0x00: 50Hz\n\n0x01: 60Hz keine Eingabe durch Anwender, interner Wert");
        mainsFrequencyDescriptions.put(Language.EN.name(), "0x00: 50Hz\n\n0x01: 60Hz keine Eingabe durch Anwender, interner Wert");
        new ConfigSetting(2, 2, 0, 1, 50.0, 60.0, 0, "Hz", null, mainsFrequencyNames, mainsFrequencyDescriptions,
                BasicSetting.SettingType.VALUE, true, EnumSet.of(SettingCategory.BASIC_SETTINGS));

        // Group 0x02
        ConfigSetting[] restoreSettings = new ConfigSetting[3];
        // Every label map is keyed by Language constant name(), the declared name as a String, not
        // by the enum value itself. A get with the Language value instead of its name would return
        // null, because a String key never equals an enum. Each setting gets its own new HashMap,
        // so a later change to one map touches no other setting.
        Map<String, String> restoreChannel1Names = new HashMap<>();
        restoreChannel1Names.put(Language.DE.name(), "Zustand wiederherstellen (FSR: Kanal 1)");
        restoreChannel1Names.put(Language.EN.name(), "Restore state (FSR: channel 1)");
        Map<String, String> restoreChannel1Descriptions = new HashMap<>();
        restoreChannel1Descriptions.put(Language.DE.name(),
                "FSR: Verhalten bei Wiederkehr der Versorgungsspannung Kanal1. Wenn 1: Relaiszustand wird wiederhergestellt, sonst: Relais wird abgeschaltet");
        restoreChannel1Descriptions.put(Language.EN.name(),
                "FSR: Verhalten bei Wiederkehr der Versorgungsspannung Kanal1. Wenn 1: Relaiszustand wird wiederhergestellt, sonst: Relais wird abgeschaltet");
        // The first two integer arguments are equal here and in every single-position setting of
        // this method. Across the three restore settings they step 0, 1, 2, matching each array
        // slot. The next pair, 0 and 1, spans the two states the description names: 1 restores the
        // relay state, anything else switches the relay off.
        restoreSettings[0] = new ConfigSetting(0, 0, 0, 1, 0, null, null, restoreChannel1Names, restoreChannel1Descriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> restoreChannel2Names = new HashMap<>();
        restoreChannel2Names.put(Language.DE.name(), "Zustand wiederherstellen (FSR: Kanal 2)");
        restoreChannel2Names.put(Language.EN.name(), "Restore state (FSR: channel 2)");
        Map<String, String> restoreChannel2Descriptions = new HashMap<>();
        restoreChannel2Descriptions.put(Language.DE.name(),
                "FSR: Verhalten bei Wiederkehr der Versorgungsspannung Kanal2. Wenn 1: Relaiszustand wird wiederhergestellt, sonst: Relais wird abgeschaltet");
        restoreChannel2Descriptions.put(Language.EN.name(),
                "FSR: Verhalten bei Wiederkehr der Versorgungsspannung Kanal2. Wenn 1: Relaiszustand wird wiederhergestellt, sonst: Relais wird abgeschaltet");
        // Same shape as the channel 1 toggle, moved to position 1. Only the position and the
        // labels differ, so the two restore toggles read the same apart from the channel number.
        restoreSettings[1] = new ConfigSetting(1, 1, 0, 1, 0, null, null, restoreChannel2Names, restoreChannel2Descriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> restoreFmsNames = new HashMap<>();
        restoreFmsNames.put(Language.DE.name(), "Zustand wiederherstellen (FMS: WS, SS1, SS2, SS3, GS)");
        restoreFmsNames.put(Language.EN.name(), "Restore state (FMS: WS, SS1, SS2, SS3, GS)");
        Map<String, String> restoreFmsDescriptions = new HashMap<>();
        restoreFmsDescriptions.put(Language.DE.name(),
                "FMS: Verhalten bei Wiederkehr der Versorgungsspannung bei Betriebsarten WS, SS1, SS2, SS3, GS bei allen Kanälen wenn 1: Relaiszustand wird wiederhergestellt sonst: Relais auf Ursprungszustand zurücksetzen");
        restoreFmsDescriptions.put(Language.EN.name(),
                "FMS: Verhalten bei Wiederkehr der Versorgungsspannung bei Betriebsarten WS, SS1, SS2, SS3, GS bei allen Kanälen wenn 1: Relaiszustand wird wiederhergestellt sonst: Relais auf Ursprungszustand zurücksetzen");
        // Position 2 covers all FMS operating modes named in the label at once rather than one
        // channel. It still uses the same 0-to-1 TOGGLE layout and BASIC_FUNCTION category as the
        // two channel toggles.
        restoreSettings[2] = new ConfigSetting(2, 2, 0, 1, 0, null, null, restoreFmsNames, restoreFmsDescriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
        // The first argument, 2, is the group number from the 0x02 heading, and the group lands in
        // slot 0. Its three settings occupy positions 0, 1 and 2 with no gaps.
        settingGroups[0] = new SettingGroup(2, restoreSettings);

        // Group 0x03
        ConfigSetting[] wiredButtonSettings = new ConfigSetting[1];
        Map<String, String> wiredButtonNames = new HashMap<>();
        wiredButtonNames.put(Language.DE.name(), "Kanalwirkung leitungsgebundener Taster");
        wiredButtonNames.put(Language.EN.name(), "Kanalwirkung leitungsgebundener Taster");
        Map<String, String> wiredButtonDescriptions = new HashMap<>();
        wiredButtonDescriptions.put(Language.DE.name(),
                "Kanalwirkung leitungsgebundener Taster: (in FSR Funktion oder FMS, 2S) 0x00 : Taster wirkt auf Kanal 1 0x01 : Taster wirkt auf Kanal 2 0x02 : Taster wirkt auf beide Kanäle");
        wiredButtonDescriptions.put(Language.EN.name(),
                "Kanalwirkung leitungsgebundener Taster: (in FSR Funktion oder FMS, 2S) 0x00 : Taster wirkt auf Kanal 1 0x01 : Taster wirkt auf Kanal 2 0x02 : Taster wirkt auf beide Kanäle");
        // Option labels are keyed by integer. Keys 0, 1 and 2 cover each value from the third to
        // the fourth constructor argument, 0 to 2, so every selectable state has a label. The
        // description lists the same three codes, 0x00 to 0x02, with the same meanings.
        Map<Integer, Map<String, String>> wiredButtonOptions = new HashMap<>();
        Map<String, String> channel1Option = new HashMap<>();
        channel1Option.put(Language.DE.name(), "Kanal 1");
        channel1Option.put(Language.EN.name(), "Channel 1");
        wiredButtonOptions.put(0, channel1Option);
        Map<String, String> channel2Option = new HashMap<>();
        channel2Option.put(Language.DE.name(), "Kanal 2");
        channel2Option.put(Language.EN.name(), "Channel 2");
        wiredButtonOptions.put(1, channel2Option);
        Map<String, String> bothChannelsOption = new HashMap<>();
        bothChannelsOption.put(Language.DE.name(), "Kanal 1+2");
        bothChannelsOption.put(Language.EN.name(), "Channel 1+2");
        wiredButtonOptions.put(2, bothChannelsOption);
        // STATE settings in this method pass an option map in this argument position, while VALUE
        // settings pass null there. A stored value of 2 here corresponds to the "Channel 1+2"
        // label, and 0 to "Channel 1".
        wiredButtonSettings[0] = new ConfigSetting(0, 0, 0, 2, 0, null, wiredButtonOptions, wiredButtonNames, wiredButtonDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.MISCELLANEOUS));
        // Group 3 holds this single setting at position 0 and goes into slot 1.
        settingGroups[1] = new SettingGroup(3, wiredButtonSettings);

        // Group 0x04
        ConfigSetting[] confirmationSettings = new ConfigSetting[1];
        Map<String, String> confirmationNames = new HashMap<>();
        confirmationNames.put(Language.DE.name(), "Bestätigungstelegramm mit Tastertelegramm");
        confirmationNames.put(Language.EN.name(), "Bestätigungstelegramm mit Tastertelegramm");
        Map<String, String> confirmationDescriptions = new HashMap<>();
        confirmationDescriptions.put(Language.DE.name(), "Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");
        confirmationDescriptions.put(Language.EN.name(), "Bestätigungstelegramm mit Tastertelegramm (0=aus, 1=an)");
        // Sits at position 7 as the only setting of group 4, so positions 0 to 6 of that group
        // have no setting built here. The description gives 0 as off and 1 as on, matching the
        // 0-to-1 span of this TOGGLE.
        confirmationSettings[0] = new ConfigSetting(7, 7, 0, 1, 0, null, null, confirmationNames, confirmationDescriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
        // Group 4, stored in slot 2.
        settingGroups[2] = new SettingGroup(4, confirmationSettings);

        // Group 0x05
        ConfigSetting[] brightnessSettings = new ConfigSetting[2];
        Map<String, String> brightnessChannel1Names = new HashMap<>();
        brightnessChannel1Names.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Helligkeit (Kanal 1)");
        brightnessChannel1Names.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Helligkeit (Kanal 1)");
        Map<String, String> brightnessChannel1Descriptions = new HashMap<>();
        brightnessChannel1Descriptions.put(Language.DE.name(),
                "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");
        brightnessChannel1Descriptions.put(Language.EN.name(),
                "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");
        // Uses the longer constructor. After the raw span 0 to 254 come the doubles 300.0 and
        // 30000.0, then 100 and the unit "lux", before the usual null, names and descriptions. The
        // description pairs raw 0 with 300 lux, the same figure as the first double.
        brightnessSettings[0] = new ConfigSetting(4, 4, 0, 254, 300.0, 30000.0, 100, "lux", null,
                brightnessChannel1Names, brightnessChannel1Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));

        Map<String, String> brightnessChannel2Names = new HashMap<>();
        brightnessChannel2Names.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Helligkeit (Kanal 2)");
        brightnessChannel2Names.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Helligkeit (Kanal 2)");
        Map<String, String> brightnessChannel2Descriptions = new HashMap<>();
        brightnessChannel2Descriptions.put(Language.DE.name(),
                "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");
        brightnessChannel2Descriptions.put(Language.EN.name(),
                "FSR: FAH60 mit Tageslichtauswertung Helligkeit, 0 ^= 300lux, 255 ^= 30.000lux (Ausschaltschwelle, hell)");
        // Channel 2 copy of the threshold at position 5. Apart from the position and the labels it
        // passes the same numbers as channel 1, including the 100 that the darkness thresholds
        // replace with 10.
        brightnessSettings[1] = new ConfigSetting(5, 5, 0, 254, 300.0, 30000.0, 100, "lux", null,
                brightnessChannel2Names, brightnessChannel2Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));
        // Group 5 gets the two brightness thresholds at positions 4 and 5 and lands in slot 3.
        settingGroups[3] = new SettingGroup(5, brightnessSettings);

        // Group 0x06
        ConfigSetting[] darknessAndTimeoutSettings = new ConfigSetting[6];
        Map<String, String> darknessChannel1Names = new HashMap<>();
        darknessChannel1Names.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Dunkelheit (Kanal 1)");
        darknessChannel1Names.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Dunkelheit (Kanal 1)");
        Map<String, String> darknessChannel1Descriptions = new HashMap<>();
        darknessChannel1Descriptions.put(Language.DE.name(),
                "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");
        darknessChannel1Descriptions.put(Language.EN.name(),
                "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");
        // Darkness thresholds reuse the raw span 0 to 254 and the lux span 300.0 to 30000.0 of the
        // brightness ones. Besides the position, the only numeric difference is 10 in place of 100
        // in the seventh argument. The description marks this one as the switch-on threshold for
        // darkness, the brightness one as the switch-off threshold.
        darknessAndTimeoutSettings[0] = new ConfigSetting(0, 0, 0, 254, 300.0, 30000.0, 10, "lux", null,
                darknessChannel1Names, darknessChannel1Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));

        Map<String, String> darknessChannel2Names = new HashMap<>();
        darknessChannel2Names.put(Language.DE.name(), "FAH60 mit Tageslichtauswertung Dunkelheit (Kanal 2)");
        darknessChannel2Names.put(Language.EN.name(), "FAH60 mit Tageslichtauswertung Dunkelheit (Kanal 2)");
        Map<String, String> darknessChannel2Descriptions = new HashMap<>();
        darknessChannel2Descriptions.put(Language.DE.name(),
                "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");
        darknessChannel2Descriptions.put(Language.EN.name(),
                "FSR: FAH60 mit Tageslichtauswertung Dunkelheit, 0 ^= 300lux, 255 ^= 30.000lux (Einschaltschwelle, dunkel)");
        // Channel 2 darkness threshold at position 1; otherwise identical to the channel 1 entry,
        // including the 10.
        darknessAndTimeoutSettings[1] = new ConfigSetting(1, 1, 0, 254, 300.0, 30000.0, 10, "lux", null,
                darknessChannel2Names, darknessChannel2Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.LIMIT_VALUE));

        Map<String, String> connectTimeoutNames = new HashMap<>();
        connectTimeoutNames.put(Language.DE.name(), "Zeitablauf \"connect\"");
        connectTimeoutNames.put(Language.EN.name(), "Zeitablauf \"connect\"");
        Map<String, String> connectTimeoutDescriptions = new HashMap<>();
        connectTimeoutDescriptions.put(Language.DE.name(),
                "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        connectTimeoutDescriptions.put(Language.EN.name(),
                "0..45min Zeitablauf \"connect\" freigeschaltet (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        // Back to the shorter constructor, with the unit "min" in the sixth argument, where
        // unitless settings pass null. The integers 1 and 45 follow the position pair, with 45
        // again as the fifth argument.
        darknessAndTimeoutSettings[2] = new ConfigSetting(2, 2, 1, 45, 45, "min", null, connectTimeoutNames, connectTimeoutDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));

        Map<String, String> reloadTimeNames = new HashMap<>();
        reloadTimeNames.put(Language.DE.name(), "Rückladezeit bei bestehender Verbindung");
        reloadTimeNames.put(Language.EN.name(), "Rückladezeit bei bestehender Verbindung");
        Map<String, String> reloadTimeDescriptions = new HashMap<>();
        reloadTimeDescriptions.put(Language.DE.name(),
                " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        reloadTimeDescriptions.put(Language.EN.name(),
                " 0..45min Rückladezeit bei bestehender Verbindung (0x00 ^= unendlich) bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        // Passes the same numbers and unit as the connect timeout, one position later at 3; the
        // labels are the only other difference.
        darknessAndTimeoutSettings[3] = new ConfigSetting(3, 3, 1, 45, 45, "min", null, reloadTimeNames, reloadTimeDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));

        Map<String, String> lockedFlagsNames = new HashMap<>();
        lockedFlagsNames.put(Language.DE.name(), "\"flags\" Wert nicht freigeschaltet");
        lockedFlagsNames.put(Language.EN.name(), "\"flags\" Wert nicht freigeschaltet");
        Map<String, String> lockedFlagsDescriptions = new HashMap<>();
        lockedFlagsDescriptions.put(Language.DE.name(),
                "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        lockedFlagsDescriptions.put(Language.EN.name(),
                "\"flags\" Wert nicht freigeschaltet (0x00), vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        // Positions 4 and 5 are full-byte VALUE settings, 0 to 255, filed under INVISIBLE like the
        // other internal values in this method. By their descriptions, a change takes effect only
        // after the supply voltage is applied again.
        darknessAndTimeoutSettings[4] = new ConfigSetting(4, 4, 0, 255, 0, null, null, lockedFlagsNames, lockedFlagsDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> flagsNames = new HashMap<>();
        flagsNames.put(Language.DE.name(), "\"flags\" Wert");
        flagsNames.put(Language.EN.name(), "\"flags\" Wert");
        Map<String, String> flagsDescriptions = new HashMap<>();
        flagsDescriptions.put(Language.DE.name(),
                "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        flagsDescriptions.put(Language.EN.name(),
                "\"flags\" Wert, vorerst immer 0x00 bei Änderung wirksam nach erneutem Anlegen der Versorgungsspannung");
        darknessAndTimeoutSettings[5] = new ConfigSetting(5, 5, 0, 255, 0, null, null, flagsNames, flagsDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
        // Group 6 holds six settings at positions 0 to 5 without gaps, mixing two lux thresholds,
        // two minute timeouts and two flag bytes; it lands in slot 4.
        settingGroups[4] = new SettingGroup(6, darknessAndTimeoutSettings);

        // Group 0x07
        ConfigSetting[] sceneSettings = new ConfigSetting[2];
        Map<String, String> scenes12Names = new HashMap<>();
        scenes12Names.put(Language.DE.name(), "Szenen");
        scenes12Names.put(Language.EN.name(), "Scenes");
        Map<String, String> scenes12Descriptions = new HashMap<>();
        scenes12Descriptions.put(Language.DE.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
        scenes12Descriptions.put(Language.EN.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
        // For this BITMASK setting the option keys are 7, 6, 3 and 2, not a run from 0. Keys 7 and
        // 6 label scene 1 for channels 1 and 2, and keys 3 and 2 label scene 2 in the same channel
        // order. Keys 0, 1, 4 and 5 get no label.
        Map<Integer, Map<String, String>> scenes12Options = new HashMap<>();
        Map<String, String> channel1Scene1 = new HashMap<>();
        channel1Scene1.put(Language.DE.name(), "Kanal 1 - Szene 1");
        channel1Scene1.put(Language.EN.name(), "channel 1 - scene 1");
        scenes12Options.put(7, channel1Scene1);
        Map<String, String> channel2Scene1 = new HashMap<>();
        channel2Scene1.put(Language.DE.name(), "Kanal 2 - Szene 1");
        channel2Scene1.put(Language.EN.name(), "channel 2 - scene 1");
        scenes12Options.put(6, channel2Scene1);
        Map<String, String> channel1Scene2 = new HashMap<>();
        channel1Scene2.put(Language.DE.name(), "Kanal 1 - Szene 2");
        channel1Scene2.put(Language.EN.name(), "channel 1 - scene 2");
        scenes12Options.put(3, channel1Scene2);
        Map<String, String> channel2Scene2 = new HashMap<>();
        channel2Scene2.put(Language.DE.name(), "Kanal 2 - Szene 2");
        channel2Scene2.put(Language.EN.name(), "channel 2 - scene 2");
        scenes12Options.put(2, channel2Scene2);
        // BITMASK type with a 0-to-255 span and the option map above. Both scene settings are
        // filed under SETTINGS_FSR. By the description, an entry that is set means the channel
        // switches on for that scene, otherwise it switches off.
        sceneSettings[0] = new ConfigSetting(6, 6, 0, 255, 0, null, scenes12Options, scenes12Names, scenes12Descriptions,
                BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.SETTINGS_FSR));

        Map<String, String> scenes34Names = new HashMap<>();
        scenes34Names.put(Language.DE.name(), "Szenen");
        scenes34Names.put(Language.EN.name(), "Scenes");
        Map<String, String> scenes34Descriptions = new HashMap<>();
        scenes34Descriptions.put(Language.DE.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
        scenes34Descriptions.put(Language.EN.name(), "Kanal bei Szene eingeschaltet, sonst: Kanal bei Szene ausgeschaltet");
        Map<Integer, Map<String, String>> scenes34Options = new HashMap<>();
        Map<String, String> channel1Scene3 = new HashMap<>();
        channel1Scene3.put(Language.DE.name(), "Kanal 1 - Szene 3");
        channel1Scene3.put(Language.EN.name(), "channel 1 - scene 3");
        scenes34Options.put(7, channel1Scene3);
        Map<String, String> channel2Scene3 = new HashMap<>();
        channel2Scene3.put(Language.DE.name(), "Kanal 2 - Szene 3");
        channel2Scene3.put(Language.EN.name(), "channel 2 - scene 3");
        scenes34Options.put(6, channel2Scene3);
        Map<String, String> channel1Scene4 = new HashMap<>();
        channel1Scene4.put(Language.DE.name(), "Kanal 1 - Szene 4");
        channel1Scene4.put(Language.EN.name(), "channel 1 - scene 4");
        scenes34Options.put(3, channel1Scene4);
        Map<String, String> channel2Scene4 = new HashMap<>();
        channel2Scene4.put(Language.DE.name(), "Kanal 2 - Szene 4");
        channel2Scene4.put(Language.EN.name(), "channel 2 - scene 4");
        scenes34Options.put(2, channel2Scene4);
        // Reuses keys 7, 6, 3 and 2, now labelled for scenes 3 and 4, at position 7. Besides the
        // labels it differs from the scene 1 and 2 setting in its upper bound, 65535 instead of
        // 255.
        sceneSettings[1] = new ConfigSetting(7, 7, 0, 65535, 0, null, scenes34Options, scenes34Names, scenes34Descriptions,
                BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.SETTINGS_FSR));
        // Group 7 puts the two scene bitmasks at positions 6 and 7 and lands in slot 5.
        settingGroups[5] = new SettingGroup(7, sceneSettings);

        // Group 0x08
        ConfigSetting[] functionSettings = new ConfigSetting[8];
        Map<String, String> bluetoothConfirmationNames = new HashMap<>();
        bluetoothConfirmationNames.put(Language.DE.name(), "Bluetooth Bestätigungstelegramm");
        bluetoothConfirmationNames.put(Language.EN.name(), "Bluetooth confirmation telegram");
        Map<String, String> bluetoothConfirmationDescriptions = new HashMap<>();
        bluetoothConfirmationDescriptions.put(Language.DE.name(), "Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
        bluetoothConfirmationDescriptions.put(Language.EN.name(), "Bestaetigungstelegramm mit Tastertelegramm ueber BLE (0=aus, 1=an)");
        // Only key 1 gets a label, for the push-button telegram choice, although the span of this
        // setting runs 0 to 3.
        Map<Integer, Map<String, String>> bluetoothConfirmationOptions = new HashMap<>();
        Map<String, String> withButtonTelegramOption = new HashMap<>();
        withButtonTelegramOption.put(Language.DE.name(), "mit Tastertelegramm");
        withButtonTelegramOption.put(Language.EN.name(), "using push button telegram");
        bluetoothConfirmationOptions.put(1, withButtonTelegramOption);
        // The only setting in this method built with a trailing integer, 3, after the category
        // set; that value also equals the fourth argument. It is filed under BASIC_SETTINGS,
        // unlike the BASIC_FUNCTION settings around it in this group.
        functionSettings[0] = new ConfigSetting(0, 0, 0, 3, 0, null, bluetoothConfirmationOptions,
                bluetoothConfirmationNames, bluetoothConfirmationDescriptions,
                BasicSetting.SettingType.BITMASK, false, EnumSet.of(SettingCategory.BASIC_SETTINGS), 3);

        Map<String, String> tapRadioLearnDurationNames = new HashMap<>();
        tapRadioLearnDurationNames.put(Language.DE.name(), "Dauer TF Lernmodus");
        tapRadioLearnDurationNames.put(Language.EN.name(), "Dauer TF Lernmodus");
        Map<String, String> tapRadioLearnDurationDescriptions = new HashMap<>();
        tapRadioLearnDurationDescriptions.put(Language.DE.name(), "Dauer TF Lernmodus");
        tapRadioLearnDurationDescriptions.put(Language.EN.name(), "Dauer TF Lernmodus");
        // The integers 1 and 255 follow the position pair, with 2 as the fifth argument and unit
        // "min". The TAPRADIO category groups it with the "TF unlocked" toggle in group 13.
        functionSettings[1] = new ConfigSetting(1, 1, 1, 255, 2, "min", null,
                tapRadioLearnDurationNames, tapRadioLearnDurationDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.TAPRADIO));

        Map<String, String> authorizedIdsNames = new HashMap<>();
        authorizedIdsNames.put(Language.DE.name(), "Konfigurationsberechtigte IDs");
        authorizedIdsNames.put(Language.EN.name(), "Konfigurationsberechtigte IDs");
        Map<String, String> authorizedIdsDescriptions = new HashMap<>();
        // String.join inserts the separator only between parts, so the five codes are split by
        // blank lines and nothing follows the last one. For example, joining "a" and "b" gives
        // "a\n\nb". The English entry passes the same five lines.
        authorizedIdsDescriptions.put(Language.DE.name(), String.join("\n\n",
                "0x00 - reagiere immer auf alle IDs",
                "0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs",
                "0x02 - reagiere immer auf bekannte IDs",
                "0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs",
                "0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs "));
        authorizedIdsDescriptions.put(Language.EN.name(), String.join("\n\n",
                "0x00 - reagiere immer auf alle IDs",
                "0x01 - reagiere nach Freischaltung des Lernmodus auf alle IDs",
                "0x02 - reagiere immer auf bekannte IDs",
                "0x03 - reagiere nach Freischaltung des Lernmodus auf bekannte IDs",
                "0x04 - reagiere sowohl nach Freischaltung des Lernmodus als auch innerhalb von 2min nach Zuschaltung der Versorgungsspannung auf alle IDs "));
        // Keys 0 to 4 match the codes 0x00 to 0x04 in the description and the 0-to-4 span given to
        // the constructor, so each code has a label in both languages.
        Map<Integer, Map<String, String>> authorizedIdsOptions = new HashMap<>();
        Map<String, String> alwaysAllIdsOption = new HashMap<>();
        alwaysAllIdsOption.put(Language.DE.name(), "Immer alle IDs");
        alwaysAllIdsOption.put(Language.EN.name(), "Always all IDs");
        authorizedIdsOptions.put(0, alwaysAllIdsOption);
        Map<String, String> allIdsAfterPairingOption = new HashMap<>();
        allIdsAfterPairingOption.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus");
        allIdsAfterPairingOption.put(Language.EN.name(), "All IDs after pairing activation");
        authorizedIdsOptions.put(1, allIdsAfterPairingOption);
        Map<String, String> alwaysKnownIdsOption = new HashMap<>();
        alwaysKnownIdsOption.put(Language.DE.name(), "Immer für bekannte IDs");
        alwaysKnownIdsOption.put(Language.EN.name(), "Always for known IDs");
        authorizedIdsOptions.put(2, alwaysKnownIdsOption);
        Map<String, String> knownIdsAfterPairingOption = new HashMap<>();
        knownIdsAfterPairingOption.put(Language.DE.name(), "Bekannte IDs nach Freischaltung des Lernmodus");
        knownIdsAfterPairingOption.put(Language.EN.name(), "Known IDs after activate pairing");
        authorizedIdsOptions.put(3, knownIdsAfterPairingOption);
        Map<String, String> allIdsAfterPairingAndPowerOnOption = new HashMap<>();
        allIdsAfterPairingAndPowerOnOption.put(Language.DE.name(), "Alle IDs nach Freischaltung des Lernmodus und beim anlegen von Spannung");
        allIdsAfterPairingAndPowerOnOption.put(Language.EN.name(), "All IDs after pairing activation and when pluged in");
        authorizedIdsOptions.put(4, allIdsAfterPairingAndPowerOnOption);
        // The fifth argument, 4, is the same number as the last option key, the one for all IDs
        // after pairing and at power-on. This is a STATE setting at position 2 under
        // BASIC_FUNCTION.
        functionSettings[2] = new ConfigSetting(2, 2, 0, 4, 4, null, authorizedIdsOptions, authorizedIdsNames, authorizedIdsDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> fmsModeNames = new HashMap<>();
        fmsModeNames.put(Language.DE.name(), "FMS Modus");
        fmsModeNames.put(Language.EN.name(), "FMS mode");
        Map<String, String> fmsModeDescriptions = new HashMap<>();
        fmsModeDescriptions.put(Language.DE.name(),
                "FMS: \"Betriebsart\" bei Gerätefunktion FMS 0: WS, 1: SS1, 2: SS2, 3: SS3, 4: GS, 5: WR, 6: RR, 7: GR");
        fmsModeDescriptions.put(Language.EN.name(),
                "FMS: \"Betriebsart\" bei Gerätefunktion FMS 0: WS, 1: SS1, 2: SS2, 3: SS3, 4: GS, 5: WR, 6: RR, 7: GR");
        // Eight labels, keys 0 to 7, each copying a mode abbreviation unchanged for both
        // languages. The description lists WS, SS1, SS2, SS3, GS, WR, RR and GR in the same order
        // as the keys.
        Map<Integer, Map<String, String>> fmsModeOptions = new HashMap<>();
        Map<String, String> wsOption = new HashMap<>();
        wsOption.put(Language.DE.name(), "WS");
        wsOption.put(Language.EN.name(), "WS");
        fmsModeOptions.put(0, wsOption);
        Map<String, String> ss1Option = new HashMap<>();
        ss1Option.put(Language.DE.name(), "SS1");
        ss1Option.put(Language.EN.name(), "SS1");
        fmsModeOptions.put(1, ss1Option);
        Map<String, String> ss2Option = new HashMap<>();
        ss2Option.put(Language.DE.name(), "SS2");
        ss2Option.put(Language.EN.name(), "SS2");
        fmsModeOptions.put(2, ss2Option);
        Map<String, String> ss3Option = new HashMap<>();
        ss3Option.put(Language.DE.name(), "SS3");
        ss3Option.put(Language.EN.name(), "SS3");
        fmsModeOptions.put(3, ss3Option);
        Map<String, String> gsOption = new HashMap<>();
        gsOption.put(Language.DE.name(), "GS");
        gsOption.put(Language.EN.name(), "GS");
        fmsModeOptions.put(4, gsOption);
        Map<String, String> wrOption = new HashMap<>();
        wrOption.put(Language.DE.name(), "WR");
        wrOption.put(Language.EN.name(), "WR");
        fmsModeOptions.put(5, wrOption);
        Map<String, String> rrOption = new HashMap<>();
        rrOption.put(Language.DE.name(), "RR");
        rrOption.put(Language.EN.name(), "RR");
        fmsModeOptions.put(6, rrOption);
        Map<String, String> grOption = new HashMap<>();
        grOption.put(Language.DE.name(), "GR");
        grOption.put(Language.EN.name(), "GR");
        fmsModeOptions.put(7, grOption);
        // The span 0 to 7 equals the key range above, so each mode number has a label; the fifth
        // argument 0 is the WS key.
        functionSettings[3] = new ConfigSetting(3, 3, 0, 7, 0, null, fmsModeOptions, fmsModeNames, fmsModeDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> configReadyTimeoutNames = new HashMap<>();
        configReadyTimeoutNames.put(Language.DE.name(), "Zeitablauf Konfigurationsbereitschaft");
        configReadyTimeoutNames.put(Language.EN.name(), "Zeitablauf Konfigurationsbereitschaft");
        Map<String, String> configReadyTimeoutDescriptions = new HashMap<>();
        configReadyTimeoutDescriptions.put(Language.DE.name(),
                "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
        configReadyTimeoutDescriptions.put(Language.EN.name(),
                "Zeitablauf Konfigurationsbereitschaft nach erfolgreicher PIN Eingabe / Aktivierung des \"konventionellen\" Lernmodus");
        // Shares the lower bound 5 and the fifth argument 45 with the PIN timeout in group 13, but
        // runs to 255 and passes no unit string.
        functionSettings[4] = new ConfigSetting(4, 4, 5, 255, 45, null, null, configReadyTimeoutNames, configReadyTimeoutDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));

        Map<String, String> operatingModeNames = new HashMap<>();
        operatingModeNames.put(Language.DE.name(), "Gerätefunktion");
        operatingModeNames.put(Language.EN.name(), "Operating mode");
        Map<String, String> operatingModeDescriptions = new HashMap<>();
        operatingModeDescriptions.put(Language.DE.name(), "Gerätefunktion: 0 ^= FSR (Default) 1 ^= FMS");
        operatingModeDescriptions.put(Language.EN.name(), "Gerätefunktion: 0 ^= FSR (Default) 1 ^= FMS");
        // Two keys: 0 for FSR and 1 for FMS, the same mapping the description gives.
        Map<Integer, Map<String, String>> operatingModeOptions = new HashMap<>();
        Map<String, String> fsrOption = new HashMap<>();
        fsrOption.put(Language.DE.name(), "FSR");
        fsrOption.put(Language.EN.name(), "FSR");
        operatingModeOptions.put(0, fsrOption);
        Map<String, String> fmsOption = new HashMap<>();
        fmsOption.put(Language.DE.name(), "FMS");
        fmsOption.put(Language.EN.name(), "FMS");
        operatingModeOptions.put(1, fmsOption);
        // The fifth argument, 0, is the FSR key, which the description marks as the default; the
        // span 0 to 1 covers both keys.
        functionSettings[5] = new ConfigSetting(5, 5, 0, 1, 0, null, operatingModeOptions, operatingModeNames, operatingModeDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> fsrTimeoutNames = new HashMap<>();
        fsrTimeoutNames.put(Language.DE.name(), "Zeitablauf (FSR)");
        fsrTimeoutNames.put(Language.EN.name(), "Zeitablauf (FSR)");
        Map<String, String> fsrTimeoutDescriptions = new HashMap<>();
        fsrTimeoutDescriptions.put(Language.DE.name(),
                "FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden");
        fsrTimeoutDescriptions.put(Language.EN.name(),
                "FSR: Zeitablauf 0..255 min / 0..255sec. abhängig vom Schaltbefehl z.B. bei Universaltaster ER (Relaisfunktion) in Sekunden");
        // Span 0 to 255 with unit "min". The description says the count can also be seconds
        // depending on the switching command, a distinction that appears only in the text.
        functionSettings[6] = new ConfigSetting(6, 6, 0, 255, 0, "min", null, fsrTimeoutNames, fsrTimeoutDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.DURATION_AND_DELAY));

        Map<String, String> sensorLinkTypeNames = new HashMap<>();
        sensorLinkTypeNames.put(Language.DE.name(), "Verknüpfungsart Sensoren (FSR)");
        sensorLinkTypeNames.put(Language.EN.name(), "Verknüpfungsart Sensoren (FSR)");
        Map<String, String> sensorLinkTypeDescriptions = new HashMap<>();
        // String.join with an empty separator just concatenates, so each fragment brings its own
        // newline. The fragments ending in "\n\n" leave a blank line between the window, water and
        // actuator-feedback tables.
        sensorLinkTypeDescriptions.put(Language.DE.name(), String.join("",
                "FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n",
                "0: Fenster zu, dann Ausgang aktiv\n",
                "1: Fenster offen, dann Ausgang aktiv\n",
                "2: Alle Fenster geschlossen → Ausgang aktiv\n",
                "3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n\n",
                "0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n",
                "1: \"Wasser\", dann Arbeitskontakt geschlossen\n",
                "2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n",
                "3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n\n",
                "\"Verknüpfte Aktorrückmeldung\"\n",
                "0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n",
                "1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n",
                "2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n",
                "3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus"));
        sensorLinkTypeDescriptions.put(Language.EN.name(), String.join("",
                "FSR: \"Verknüpfungsart\" von Sensoren Fenster:\n",
                "0: Fenster zu, dann Ausgang aktiv\n",
                "1: Fenster offen, dann Ausgang aktiv\n",
                "2: Alle Fenster geschlossen → Ausgang aktiv\n",
                "3: Mindestens ein Fenster geöffnet → Ausgang aktiv\n\n",
                "0: \"kein Wasser\", dann Arbeitskontakt geschlossen\n",
                "1: \"Wasser\", dann Arbeitskontakt geschlossen\n",
                "2: alle Wassersensoren melden \"kein Wasser\" → Arbeitskontakt schließt\n",
                "3: mindestens ein Wassersensor meldet \"Wasser\" → Arbeitskontakt schließt\n\n",
                "\"Verknüpfte Aktorrückmeldung\"\n",
                "0: 0x50 → Kanal schaltet ein, 0x70 Kanal schaltet aus\n",
                "1: 0x70 → Kanal schaltet ein, 0x50 Kanal schaltet aus\n",
                "2: alle 0x50 → Kanal schaltet ein, mindestens 1 x 0x70: Kanal schaltet aus\n",
                "3: mindestens 1 x 0x70 → Kanal schaltet ein, alle 0x50 : Kanal schaltet aus"));
        // One 0-to-3 VALUE covers all three tables in the description, whose rows are each
        // numbered 0 to 3; the fifth argument is 3.
        functionSettings[7] = new ConfigSetting(7, 7, 0, 3, 3, null, null, sensorLinkTypeNames, sensorLinkTypeDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));
        // Group 8 is full at positions 0 to 7, one setting each in array order, and lands in slot
        // 6.
        settingGroups[6] = new SettingGroup(8, functionSettings);

        // Groups 0x09-0x0A
        ConfigSetting[] roomSettings = new ConfigSetting[1];
        Map<String, String> roomNames = new HashMap<>();
        roomNames.put(Language.DE.name(), "Raum");
        roomNames.put(Language.EN.name(), "Room");
        // STRING setting whose first two arguments span 0 to 15 instead of naming one position. It
        // passes null where other settings pass a description map, so only the name map carries
        // text.
        roomSettings[0] = new ConfigSetting(0, 15, 0, 255, 0, null, null, roomNames, null,
                BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
        // The three-argument SettingGroup takes two group numbers, 9 and 10, matching the 0x09 to
        // 0x0A heading, for this one setting.
        settingGroups[7] = new SettingGroup(9, 10, roomSettings);

        // Groups 0x0B-0x0C
        ConfigSetting[] nameSettings = new ConfigSetting[1];
        Map<String, String> nameNames = new HashMap<>();
        nameNames.put(Language.DE.name(), "Name");
        nameNames.put(Language.EN.name(), "Name");
        // Same layout as the room setting: STRING type, span 0 to 15, NAMING category and no
        // description map.
        nameSettings[0] = new ConfigSetting(0, 15, 0, 255, 0, null, null, nameNames, null,
                BasicSetting.SettingType.STRING, false, EnumSet.of(SettingCategory.NAMING));
        // Groups 11 and 12 together, stored in slot 8.
        settingGroups[8] = new SettingGroup(11, 12, nameSettings);

        // Group 0x0D
        ConfigSetting[] pairingSettings = new ConfigSetting[6];
        Map<String, String> learnModeNames = new HashMap<>();
        learnModeNames.put(Language.DE.name(), "Konventioneller Lernmodus freigeschaltet");
        learnModeNames.put(Language.EN.name(), "Konventioneller Lernmodus freigeschaltet");
        Map<String, String> learnModeDescriptions = new HashMap<>();
        learnModeDescriptions.put(Language.DE.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
        learnModeDescriptions.put(Language.EN.name(), "\"interner Wert\", wird von der Aktorsoftware beschrieben / gelöscht");
        // TOGGLE at position 0 filed under INVISIBLE, with 1 as the fifth argument. Of the
        // settings that end up in a group, it is the only one whose boolean argument is true.
        pairingSettings[0] = new ConfigSetting(0, 0, 0, 1, 1, null, null, learnModeNames, learnModeDescriptions,
                BasicSetting.SettingType.TOGGLE, true, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> repeaterNames = new HashMap<>();
        repeaterNames.put(Language.DE.name(), "Enocean Funk Repeater");
        repeaterNames.put(Language.EN.name(), "Enocean Funk Repeater");
        Map<String, String> repeaterDescriptions = new HashMap<>();
        repeaterDescriptions.put(Language.DE.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
        repeaterDescriptions.put(Language.EN.name(), "0x00 ^= AUS, 0x01 ^= EIN,Level1, 0x02 ^= EIN,Level2");
        // Keys 0, 1 and 2 mirror the description's 0x00 off, 0x01 level 1 and 0x02 level 2.
        Map<Integer, Map<String, String>> repeaterOptions = new HashMap<>();
        Map<String, String> repeaterOffOption = new HashMap<>();
        repeaterOffOption.put(Language.DE.name(), "Aus");
        repeaterOffOption.put(Language.EN.name(), "Off");
        repeaterOptions.put(0, repeaterOffOption);
        Map<String, String> repeaterLevel1Option = new HashMap<>();
        repeaterLevel1Option.put(Language.DE.name(), "Level 1");
        repeaterLevel1Option.put(Language.EN.name(), "Level 1");
        repeaterOptions.put(1, repeaterLevel1Option);
        Map<String, String> repeaterLevel2Option = new HashMap<>();
        repeaterLevel2Option.put(Language.DE.name(), "Level 2");
        repeaterLevel2Option.put(Language.EN.name(), "Level 2");
        repeaterOptions.put(2, repeaterLevel2Option);
        // STATE setting at position 1 whose 0-to-2 span matches the three keys above.
        pairingSettings[1] = new ConfigSetting(1, 1, 0, 2, 0, null, repeaterOptions, repeaterNames, repeaterDescriptions,
                BasicSetting.SettingType.STATE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> pinTimeoutNames = new HashMap<>();
        pinTimeoutNames.put(Language.DE.name(), "Zeitablauf Pin Eingabe");
        pinTimeoutNames.put(Language.EN.name(), "Zeitablauf Pin Eingabe");
        Map<String, String> pinTimeoutDescriptions = new HashMap<>();
        pinTimeoutDescriptions.put(Language.DE.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
        pinTimeoutDescriptions.put(Language.EN.name(), "Zeitablauf Pin Eingabe nach Zuschalten der Versorgungsspannung");
        // Span 5 to 45 in minutes with 45 as the fifth argument; the telegram timeout at position
        // 3 passes the same numbers and unit.
        pairingSettings[2] = new ConfigSetting(2, 2, 5, 45, 45, "min", null, pinTimeoutNames, pinTimeoutDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> telegramTimeoutNames = new HashMap<>();
        telegramTimeoutNames.put(Language.DE.name(), "Zeitablauf für Reaktion auf Telegramm");
        telegramTimeoutNames.put(Language.EN.name(), "Zeitablauf für Reaktion auf Telegramm");
        Map<String, String> telegramTimeoutDescriptions = new HashMap<>();
        telegramTimeoutDescriptions.put(Language.DE.name(),
                "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
        telegramTimeoutDescriptions.put(Language.EN.name(),
                "nach Anlegen der Versorgungsspannung) / Aktivierung des \"konventionellen\" Lernmodus");
        pairingSettings[3] = new ConfigSetting(3, 3, 5, 45, 45, "min", null, telegramTimeoutNames, telegramTimeoutDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.BASIC_FUNCTION));

        Map<String, String> tapRadioUnlockedNames = new HashMap<>();
        tapRadioUnlockedNames.put(Language.DE.name(), "Tippfunk während Entsperrung verfügbar");
        tapRadioUnlockedNames.put(Language.EN.name(), "Tippfunk während Entsperrung verfügbar");
        Map<String, String> tapRadioUnlockedDescriptions = new HashMap<>();
        tapRadioUnlockedDescriptions.put(Language.DE.name(),
                "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
        tapRadioUnlockedDescriptions.put(Language.EN.name(),
                "Pin via BLE erfolgreich eingegeben, Zeitablauf noch nicht beendet oder noch nicht gesperrt 0 ^= nein, 1 ^= ja");
        // Internal TOGGLE. By its description it records that a PIN was entered over BLE and the
        // unlock period has not ended, so it is filed under INVISIBLE.
        pairingSettings[4] = new ConfigSetting(4, 4, 0, 1, 0, null, null, tapRadioUnlockedNames, tapRadioUnlockedDescriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> tapRadioEnabledNames = new HashMap<>();
        tapRadioEnabledNames.put(Language.DE.name(), "TF freigeschaltet");
        tapRadioEnabledNames.put(Language.EN.name(), "TF unlocked");
        Map<String, String> tapRadioEnabledDescriptions = new HashMap<>();
        tapRadioEnabledDescriptions.put(Language.DE.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
        tapRadioEnabledDescriptions.put(Language.EN.name(), "0x01 ^= Tippfunk freigeschaltet / 0x00 ^= Tippfunk nicht freigeschaltet");
        // Placed at position 7, leaving positions 5 and 6 of group 13 without a setting. The fifth
        // argument is 1, the "unlocked" code in the description.
        pairingSettings[5] = new ConfigSetting(7, 7, 0, 1, 1, null, null, tapRadioEnabledNames, tapRadioEnabledDescriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.TAPRADIO));
        // Group 13 gets its six settings at positions 0 to 4 and 7 and lands in slot 9.
        settingGroups[9] = new SettingGroup(13, pairingSettings);

        // Group 0x1E
        ConfigSetting[] sequenceCounterSettings = new ConfigSetting[4];
        Map<String, String> sequenceCounterLsbNames = new HashMap<>();
        sequenceCounterLsbNames.put(Language.DE.name(), "Sequence Counter LSB");
        sequenceCounterLsbNames.put(Language.EN.name(), "Sequence Counter LSB");
        Map<String, String> sequenceCounterLsbDescriptions = new HashMap<>();
        sequenceCounterLsbDescriptions.put(Language.DE.name(), "interner Wert");
        sequenceCounterLsbDescriptions.put(Language.EN.name(), "interner Wert");
        // The four counter bytes sit at positions 0 to 3, each a full 0-to-255 VALUE with 255 as
        // the fifth argument. By the labels, position 0 is the least significant byte and position
        // 3 the most significant. A counter of 0x00000100 would then read 0x00 at position 0 and
        // 0x01 at position 1.
        sequenceCounterSettings[0] = new ConfigSetting(0, 0, 0, 255, 255, null, null, sequenceCounterLsbNames, sequenceCounterLsbDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> sequenceCounterByte1Names = new HashMap<>();
        sequenceCounterByte1Names.put(Language.DE.name(), "Sequence Counter");
        sequenceCounterByte1Names.put(Language.EN.name(), "Sequence Counter");
        Map<String, String> sequenceCounterByte1Descriptions = new HashMap<>();
        sequenceCounterByte1Descriptions.put(Language.DE.name(), "interner Wert");
        sequenceCounterByte1Descriptions.put(Language.EN.name(), "interner Wert");
        // Middle byte at position 1. It shares its label with position 2, so only the positions
        // tell the two apart.
        sequenceCounterSettings[1] = new ConfigSetting(1, 1, 0, 255, 255, null, null, sequenceCounterByte1Names, sequenceCounterByte1Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> sequenceCounterByte2Names = new HashMap<>();
        sequenceCounterByte2Names.put(Language.DE.name(), "Sequence Counter");
        sequenceCounterByte2Names.put(Language.EN.name(), "Sequence Counter");
        Map<String, String> sequenceCounterByte2Descriptions = new HashMap<>();
        sequenceCounterByte2Descriptions.put(Language.DE.name(), "interner Wert");
        sequenceCounterByte2Descriptions.put(Language.EN.name(), "interner Wert");
        sequenceCounterSettings[2] = new ConfigSetting(2, 2, 0, 255, 255, null, null, sequenceCounterByte2Names, sequenceCounterByte2Descriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));

        Map<String, String> sequenceCounterMsbNames = new HashMap<>();
        sequenceCounterMsbNames.put(Language.DE.name(), "Sequence Counter MSB");
        sequenceCounterMsbNames.put(Language.EN.name(), "Sequence Counter MSB");
        Map<String, String> sequenceCounterMsbDescriptions = new HashMap<>();
        sequenceCounterMsbDescriptions.put(Language.DE.name(), "interner Wert");
        sequenceCounterMsbDescriptions.put(Language.EN.name(), "interner Wert");
        // Most significant byte by its label, closing the four-byte run at position 3.
        sequenceCounterSettings[3] = new ConfigSetting(3, 3, 0, 255, 255, null, null, sequenceCounterMsbNames, sequenceCounterMsbDescriptions,
                BasicSetting.SettingType.VALUE, false, EnumSet.of(SettingCategory.INVISIBLE));
        // Group number 30 is the decimal form of the 0x1E heading; it is stored in slot 10.
        settingGroups[10] = new SettingGroup(30, sequenceCounterSettings);

        // Group 0x1F
        ConfigSetting[] pinScopeSettings = new ConfigSetting[1];
        Map<String, String> pinScopeNames = new HashMap<>();
        pinScopeNames.put(Language.DE.name(), "Pin gilt auch für EnOcean");
        pinScopeNames.put(Language.EN.name(), "Pin gilt auch für EnOcean");
        Map<String, String> pinScopeDescriptions = new HashMap<>();
        pinScopeDescriptions.put(Language.DE.name(), String.join("\n\n",
                "0x00 - Pin gilt nur für Zugriffe via BLE",
                "0x01 - Pin gilt für Zugriffe via BLE und Enocean"));
        pinScopeDescriptions.put(Language.EN.name(), String.join("\n\n",
                "0x00 - Pin gilt nur für Zugriffe via BLE",
                "0x01 - Pin gilt für Zugriffe via BLE und Enocean"));
        // TOGGLE with span 0 to 1. Per the description, 1 extends the PIN to EnOcean access as
        // well as BLE, and 0 limits it to BLE.
        pinScopeSettings[0] = new ConfigSetting(0, 0, 0, 1, 0, null, null, pinScopeNames, pinScopeDescriptions,
                BasicSetting.SettingType.TOGGLE, false, EnumSet.of(SettingCategory.INVISIBLE));
        // Group 31 (0x1F) fills the last slot, 11, completing all twelve.
        settingGroups[11] = new SettingGroup(31, pinScopeSettings);

        // Collected in a list first, so entries can be appended without counting them in advance;
        // the list order carries over to the returned array.
        List<LinkFunction> linkFunctions = new ArrayList<>();

        // The two-argument constructor attaches FunctionEffect.TAKES_EFFECT_ON_FMS. Functions
        // built without it, such as the window contact below, pass only the enum constant.
        LinkFunction directionUpOn = new LinkFunction(LinkFunctionEnum.Richtungstaster_Oben_Ein, FunctionEffect.TAKES_EFFECT_ON_FMS);
        // Most functions get this same pair of entries: first argument 1 with 4 and 31, then 2
        // with 0 and 31. Only the functions built with addFullEntry or addWhitelistedEntry use
        // other numbers.
        directionUpOn.addEntry(1, 4, 31);
        directionUpOn.addEntry(2, 0, 31);
        linkFunctions.add(directionUpOn);

        LinkFunction directionDownOn = new LinkFunction(LinkFunctionEnum.Richtungstaster_Unten_Ein, FunctionEffect.TAKES_EFFECT_ON_FMS);
        directionDownOn.addEntry(1, 4, 31);
        directionDownOn.addEntry(2, 0, 31);
        linkFunctions.add(directionDownOn);

        LinkFunction centralOff = new LinkFunction(LinkFunctionEnum.Zentral_Aus, FunctionEffect.TAKES_EFFECT_ON_FMS);
        centralOff.addEntry(1, 4, 31);
        centralOff.addEntry(2, 0, 31);
        linkFunctions.add(centralOff);

        LinkFunction centralOn = new LinkFunction(LinkFunctionEnum.Zentral_Ein, FunctionEffect.TAKES_EFFECT_ON_FMS);
        centralOn.addEntry(1, 4, 31);
        centralOn.addEntry(2, 0, 31);
        linkFunctions.add(centralOn);

        // Scene button, built with the FMS effect and the common 1/4/31 and 2/0/31 pair.
        LinkFunction sceneButton = new LinkFunction(LinkFunctionEnum.Szenentaster, FunctionEffect.TAKES_EFFECT_ON_FMS);
        sceneButton.addEntry(1, 4, 31);
        sceneButton.addEntry(2, 0, 31);
        linkFunctions.add(sceneButton);

        // No FunctionEffect argument here, unlike the direction, central and scene buttons above;
        // the entries are still the common pair.
        LinkFunction windowContact = new LinkFunction(LinkFunctionEnum.Fensterkontakt);
        windowContact.addEntry(1, 4, 31);
        windowContact.addEntry(2, 0, 31);
        linkFunctions.add(windowContact);

        // The priority variants of central off and on are built without the FMS effect, unlike the
        // plain central functions above.
        LinkFunction centralOffPriority = new LinkFunction(LinkFunctionEnum.Zentral_Aus_Prioritaet);
        centralOffPriority.addEntry(1, 4, 31);
        centralOffPriority.addEntry(2, 0, 31);
        linkFunctions.add(centralOffPriority);

        LinkFunction centralOnPriority = new LinkFunction(LinkFunctionEnum.Zentral_Ein_Prioritaet);
        centralOnPriority.addEntry(1, 4, 31);
        centralOnPriority.addEntry(2, 0, 31);
        linkFunctions.add(centralOnPriority);

        // Both universal button functions, ES and ER, carry the FMS effect and the common pair of
        // entries.
        LinkFunction universalButtonEs = new LinkFunction(LinkFunctionEnum.Universaltaster_ES, FunctionEffect.TAKES_EFFECT_ON_FMS);
        universalButtonEs.addEntry(1, 4, 31);
        universalButtonEs.addEntry(2, 0, 31);
        linkFunctions.add(universalButtonEs);

        LinkFunction universalButtonEr = new LinkFunction(LinkFunctionEnum.Universaltaster_ER, FunctionEffect.TAKES_EFFECT_ON_FMS);
        universalButtonEr.addEntry(1, 4, 31);
        universalButtonEr.addEntry(2, 0, 31);
        linkFunctions.add(universalButtonEr);

        LinkFunction windowHandleFtke = new LinkFunction(LinkFunctionEnum.Fenstergriff_FTKE);
        windowHandleFtke.addEntry(1, 4, 31);
        windowHandleFtke.addEntry(2, 0, 31);
        linkFunctions.add(windowHandleFtke);

        // This constructor takes an int array of ChannelValueMode ordinals instead of a
        // FunctionEffect. ordinal() follows declaration order in ChannelValueMode, so reordering
        // that enum would change the numbers passed here.
        LinkFunction motionWithBrightness = new LinkFunction(LinkFunctionEnum.FBH_mit_Helligkeitsauswertung,
                new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
        // addFullEntry takes first argument 1, then 0 and 1, a one-element array {1}, a span 0 to
        // 255, a second span 0 to 1500 and the unit "Lux". The next call keeps first argument 1
        // but uses 2, 3 and the array {2}, with the same spans and unit.
        motionWithBrightness.addFullEntry(1, 0, 1, new int[]{1}, 0, 255, 0, 1500, "Lux");
        motionWithBrightness.addFullEntry(1, 2, 3, new int[]{2}, 0, 255, 0, 1500, "Lux");
        linkFunctions.add(motionWithBrightness);

        // Without brightness evaluation the function takes the common pair of entries, unlike the
        // brightness-evaluating function just above.
        LinkFunction motionWithoutBrightness = new LinkFunction(LinkFunctionEnum.FBH_ohne_Helligkeitsauswertung);
        motionWithoutBrightness.addEntry(1, 4, 31);
        motionWithoutBrightness.addEntry(2, 0, 31);
        linkFunctions.add(motionWithoutBrightness);

        LinkFunction motionDetector = new LinkFunction(LinkFunctionEnum.Bewegungsmelder_A5_07_01);
        motionDetector.addEntry(1, 4, 31);
        motionDetector.addEntry(2, 0, 31);
        linkFunctions.add(motionDetector);

        // Only CHANNEL mode is passed, and the entries come from addWhitelistedEntry. It takes the
        // same first four arguments as addFullEntry but no spans or unit.
        LinkFunction daylightEvaluation = new LinkFunction(LinkFunctionEnum.FAH60_Tageslichtauswertung,
                new int[]{ChannelValueMode.CHANNEL.ordinal()});
        // Same 1/0/1 with {1} and 1/2/3 with {2} split as the brightness-evaluating motion
        // function.
        daylightEvaluation.addWhitelistedEntry(1, 0, 1, new int[]{1});
        daylightEvaluation.addWhitelistedEntry(1, 2, 3, new int[]{2});
        linkFunctions.add(daylightEvaluation);

        LinkFunction twilightSwitch = new LinkFunction(LinkFunctionEnum.FAH60_Daemmerungsschalter,
                new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
        // Same layout as the brightness-evaluating motion function, but with the spans 0 to 70 and
        // 0 to 50 Lux.
        twilightSwitch.addFullEntry(1, 0, 1, new int[]{1}, 0, 70, 0, 50, "Lux");
        twilightSwitch.addFullEntry(1, 2, 3, new int[]{2}, 0, 70, 0, 50, "Lux");
        linkFunctions.add(twilightSwitch);

        // Sensor functions for water, smoke and their combined profile use the common pair without
        // an FMS effect.
        LinkFunction waterOrSmokeSensor = new LinkFunction(LinkFunctionEnum.Wassersensor_Rauchwarnmelder_nach_EEP_A5_30_03);
        waterOrSmokeSensor.addEntry(1, 4, 31);
        waterOrSmokeSensor.addEntry(2, 0, 31);
        linkFunctions.add(waterOrSmokeSensor);

        LinkFunction waterSensorRps = new LinkFunction(LinkFunctionEnum.Wassersensor_RPS_Telegramm);
        waterSensorRps.addEntry(1, 4, 31);
        waterSensorRps.addEntry(2, 0, 31);
        linkFunctions.add(waterSensorRps);

        LinkFunction smokeDetector = new LinkFunction(LinkFunctionEnum.Rauchwarnmelder);
        smokeDetector.addEntry(1, 4, 31);
        smokeDetector.addEntry(2, 0, 31);
        linkFunctions.add(smokeDetector);

        // The rotary button state function carries the FMS effect, like the button functions
        // above.
        LinkFunction rotaryButtonState = new LinkFunction(LinkFunctionEnum.Schaltzustand_von_GFVS_Drehtaster, FunctionEffect.TAKES_EFFECT_ON_FMS);
        rotaryButtonState.addEntry(1, 4, 31);
        rotaryButtonState.addEntry(2, 0, 31);
        linkFunctions.add(rotaryButtonState);

        LinkFunction motionBrightnessOnSwitchOn = new LinkFunction(LinkFunctionEnum.FBH_Helligkeitsauswertung_beim_einschalten,
                new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
        // The numbers copy those of FBH_mit_Helligkeitsauswertung exactly: 0 to 255 and 0 to 1500
        // Lux, split across {1} and {2}.
        motionBrightnessOnSwitchOn.addFullEntry(1, 0, 1, new int[]{1}, 0, 255, 0, 1500, "Lux");
        motionBrightnessOnSwitchOn.addFullEntry(1, 2, 3, new int[]{2}, 0, 255, 0, 1500, "Lux");
        linkFunctions.add(motionBrightnessOnSwitchOn);

        // The latched-priority central functions use the common pair and no FMS effect.
        LinkFunction centralOnLatchedPriority = new LinkFunction(LinkFunctionEnum.Zentral_Ein_mit_Einrasten_der_Prioritaet);
        centralOnLatchedPriority.addEntry(1, 4, 31);
        centralOnLatchedPriority.addEntry(2, 0, 31);
        linkFunctions.add(centralOnLatchedPriority);

        LinkFunction centralOffLatchedPriority = new LinkFunction(LinkFunctionEnum.Zentral_Aus_mit_Einrasten_der_Prioritaet);
        centralOffLatchedPriority.addEntry(1, 4, 31);
        centralOffLatchedPriority.addEntry(2, 0, 31);
        linkFunctions.add(centralOffLatchedPriority);

        // Shares the whitelisted-entry layout of FAH60_Tageslichtauswertung; the switch-on-only
        // variant below does the same.
        LinkFunction daylightSwitchOffOnly = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Ausschalten,
                new int[]{ChannelValueMode.CHANNEL.ordinal()});
        daylightSwitchOffOnly.addWhitelistedEntry(1, 0, 1, new int[]{1});
        daylightSwitchOffOnly.addWhitelistedEntry(1, 2, 3, new int[]{2});
        linkFunctions.add(daylightSwitchOffOnly);

        LinkFunction daylightSwitchOnOnly = new LinkFunction(LinkFunctionEnum.FAH60_mit_Tageslichtauswertung_nur_Einschalten,
                new int[]{ChannelValueMode.CHANNEL.ordinal()});
        daylightSwitchOnOnly.addWhitelistedEntry(1, 0, 1, new int[]{1});
        daylightSwitchOnOnly.addWhitelistedEntry(1, 2, 3, new int[]{2});
        linkFunctions.add(daylightSwitchOnOnly);

        LinkFunction singleSceneButton = new LinkFunction(LinkFunctionEnum.Szenentaste_Einzeltaste,
                new int[]{ChannelValueMode.CHANNEL.ordinal(), ChannelValueMode.VALUE.ordinal()});
        // Both entries pass the array {1, 2} and an empty unit string, with both spans 0 to 1. The
        // leading numbers follow the common 1/4/31 and 2/0/31 pattern rather than the 1/0/1 and
        // 1/2/3 split of the other channel-mode functions.
        singleSceneButton.addFullEntry(1, 4, 31, new int[]{1, 2}, 0, 1, 0, 1, "");
        singleSceneButton.addFullEntry(2, 0, 31, new int[]{1, 2}, 0, 1, 0, 1, "");
        linkFunctions.add(singleSceneButton);

        // Window handle functions for each profile use the common pair without an FMS effect.
        LinkFunction windowHandleA51409 = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_09);
        windowHandleA51409.addEntry(1, 4, 31);
        windowHandleA51409.addEntry(2, 0, 31);
        linkFunctions.add(windowHandleA51409);

        LinkFunction windowHandleA5140A = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A);
        windowHandleA5140A.addEntry(1, 4, 31);
        windowHandleA5140A.addEntry(2, 0, 31);
        linkFunctions.add(windowHandleA5140A);

        LinkFunction windowHandleA5140ASecond = new LinkFunction(LinkFunctionEnum.Fenstergriff_A5_14_0A);
        windowHandleA5140ASecond.addEntry(1, 4, 31);
        windowHandleA5140ASecond.addEntry(2, 0, 31);
        linkFunctions.add(windowHandleA5140ASecond);

        // toArray with a zero-length array makes a new array sized to the list, keeping insertion
        // order.
        LinkFunction[] linkFunctionArray = linkFunctions.toArray(new LinkFunction[0]);
        // The method's DeviceConfig return type compiles only if ProfileModel is a DeviceConfig.
        // Nulls fill the first and last constructor arguments; only the groups and the link
        // functions carry data built here.
        return new ProfileModel(null, settingGroups, linkFunctionArray, null);
    }
}
