/*
 * Describes one configurable setting: the index range it covers, the allowed and default integer
 * values, the scaling bounds and unit, the string-keyed name and description maps, its type, a
 * read-only flag and the UI groups it belongs to. The constructor sets every field once. Only the
 * link to the owning SettingsBlock can change, and SettingsBlock sets that link when a block is
 * built around this description.
 */
package com.daldalix.ui.ble.setting;

import app.link.config.BasicSetting;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Map;
import java.util.Set;

public class BtSettingDescription {
    public final int indexFrom;
    public final int indexTo;
    public final int valueFrom;
    public final int valueTo;
    public final int valueDefault;
    //Skalierungsfaktor für int-Werte
    public final double valueScalingFrom;
    /**
     * Upper bound paired with valueScalingFrom; this class only stores the pair and converts no
     * values.
     */
    public final double valueScalingTo;
    public final String valueUnit;
    public final Map<Integer, Map<String, String>> valueNames;
    public final Map<String, String> name;
    public final Map<String, String> description;
    public final BasicSetting.SettingType type;
    public final boolean readonly;
    public final Set<UiGroup> uiGroups;
    /**
     * Jackson ignores this field and it is transient, so the back-reference is never written out.
     * SettingsBlock lists its descriptions, so writing this field would loop from the block to the
     * description and back.
     */
    @JsonIgnore
    private transient SettingsBlock settingsBlock;

    public BtSettingDescription(int indexFrom, int indexTo, int valueFrom, int valueTo, int valueDefault, double valueScalingFrom, double valueScalingTo, String valueUnit, Map<Integer, Map<String, String>> valueNames, Map<String, String> name, Map<String, String> description, BasicSetting.SettingType type, boolean readonly, Set<UiGroup> uiGroups, SettingsBlock settingsBlock) {
        this.indexFrom = indexFrom;
        this. indexTo = indexTo;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.valueDefault = valueDefault;
        this.valueScalingFrom = valueScalingFrom;
        this.valueScalingTo = valueScalingTo;
        this.valueUnit = valueUnit;
        this.valueNames = valueNames;
        this.name = name;
        this.description = description;
        this.type = type;
        this.readonly = readonly;
        this.uiGroups = uiGroups;
        this.settingsBlock = settingsBlock;
    }

    public SettingsBlock getSettingsBlock() {
        return settingsBlock;
    }

    /**
     * SettingsBlock calls this while linking its list; a new block built over the same description
     * points the description at that newer block.
     */
    public void setSettingsBlock(SettingsBlock settingsBlock) {
        this.settingsBlock = settingsBlock;
    }

    @Override
    public String toString() {
        // SettingsBlock does not override toString, so the block prints as its default identity
        // text and does not recurse into its settings.
        return "BtSettingDescription{" +
                "indexFrom=" + indexFrom +
                ", indexTo=" + indexTo +
                ", valueFrom=" + valueFrom +
                ", valueTo=" + valueTo +
                ", valueDefault=" + valueDefault +
                ", valueScalingFrom=" + valueScalingFrom +
                ", valueScalingTo=" + valueScalingTo +
                ", valueUnit='" + valueUnit + '\'' +
                ", valueNames=" + valueNames +
                ", name=" + name +
                ", description=" + description +
                ", type=" + type +
                ", readonly=" + readonly +
                ", uiGroups=" + uiGroups +
                ", settingsBlock=" + settingsBlock +
                '}';
    }

    /**
     * Kept apart from BasicSetting.SettingType, which is the type the type field actually holds.
     */
    public enum SettingType {
        //Anzeige eines Integer oder Double Wertes
        VALUE,
        //Anzeige Ja/Nein
        TOGGLE,
        //Anzeige eines Pins
        PIN,
        //Anzeige, welcher der Zustände ausgewählt ist
        STATE,
        //Anzeige einer Zeichenkette
        STRING;
    }
}
