package app.link.config;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A configuration setting with its address, index range and UI groups.
 */
public class ConfigSetting extends BasicSetting {
    protected int address;

    protected int indexFrom, indexTo;
    protected boolean readonly;
    /** The UI groups of this setting. */
    protected Map<SettingCategory, Integer> uiGroups;


    /**
     * Transient and annotated so the back-reference to the owning group is left out of
     * serialization; it is restored only through SettingGroup.attachSettings.
     */
    @JsonIgnore
    protected transient SettingGroup parent;

    protected ConfigSetting(){

    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setIndexFrom(int indexFrom) {
        this.indexFrom = indexFrom;
    }

    public void setIndexTo(int indexTo) {
        this.indexTo = indexTo;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * Package-private so that only SettingGroup sets the parent while attaching settings.
     */
    void setParent(SettingGroup parent) {
        this.parent = parent;
    }

    public void setUiGroups(Map<SettingCategory, Integer> uiGroups) {
        this.uiGroups = uiGroups;
    }

    /**
     * Instantiates a new config setting that is not readonly and has no UI groups.
     *
     * @param address The address.
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     */
    public ConfigSetting(int address, int indexFrom, int indexTo, int valueFrom,
                         int valueTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type) {
        // Delegates with readonly false and null uiGroups; getUiGroups later replaces null with an
        // empty map.
        this(address, indexFrom, indexTo, valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, false, null);
    }

    /**
     * Instantiates a new config setting whose scaling equals its value range.
     *
     * @param address The address.
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     * @param isReadonly is the setting readonly
     * @param uiGroups The UI groups.
     */
    public ConfigSetting(int address, int indexFrom, int indexTo, int valueFrom,
                         int valueTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type, boolean isReadonly, Map<SettingCategory, Integer> uiGroups) {
        // Duplicates valueFrom and valueTo as the scaling bounds, so the scaled range matches the
        // raw range.
        this(address, indexFrom, indexTo, valueFrom, valueTo, valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly, uiGroups);
    }

    /**
     * Instantiates a new config setting.
     *
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     * @param isReadonly is the setting readonly
     * @param uiGroups The UI groups.
     */
    @Deprecated
    public ConfigSetting(int indexFrom, int indexTo, int valueFrom, int valueTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type, boolean isReadonly, Set<SettingCategory> uiGroups){

        // These deprecated constructors leave address at 0, because they take no address argument.
        super(valueFrom, valueTo, valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly);

        this.indexFrom = indexFrom;
        this.indexTo = indexTo;
        this.readonly = isReadonly;

        // Every group from the set is mapped to 0; a null set throws NullPointerException in the
        // loop below.
        this.uiGroups = new HashMap<>();

        for (SettingCategory group : uiGroups)
            this.uiGroups.put(group, 0);
    }

    /**
     * Instantiates a new config setting.
     *
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     * @param isReadonly is the setting readonly
     * @param uiGroups The UI groups.
     * @param useless not used
     */
    @Deprecated
    public ConfigSetting(int indexFrom, int indexTo, int valueFrom, int valueTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type, boolean isReadonly, Set<SettingCategory> uiGroups, int useless){

        // The trailing int parameter exists only to give a distinct signature and is ignored.
        super(valueFrom, valueTo, valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly);

        this.indexFrom = indexFrom;
        this.indexTo = indexTo;
        this.readonly = isReadonly;

        this.uiGroups = new HashMap<>();

        for (SettingCategory group : uiGroups)
            this.uiGroups.put(group, 0);
    }

    /**
     * Instantiates a new config setting.
     *
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param scalingFrom The scaling from.
     * @param scalingTo The scaling to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     * @param isReadonly is the setting readonly
     * @param uiGroups The UI groups.
     * @param useless not used
     */
    @Deprecated
    public ConfigSetting(int indexFrom, int indexTo, int valueFrom, int valueTo, double scalingFrom, double scalingTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type, boolean isReadonly, Set<SettingCategory> uiGroups, int useless){

        // Same as the constructor above but with explicit scaling bounds; address again stays 0.
        super(valueFrom, valueTo, scalingFrom, scalingTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly);

        this.indexFrom = indexFrom;
        this.indexTo = indexTo;
        this.readonly = isReadonly;

        this.uiGroups = new HashMap<>();

        for (SettingCategory group : uiGroups)
            this.uiGroups.put(group, 0);
    }

    /**
     * Instantiates a new config setting.
     *
     * @param indexFrom  The first index.
     * @param indexTo  The last index.
     * @param valueFrom The value from.
     * @param valueTo     The value to.
     * @param scalingFrom The scaling from.
     * @param scalingTo The scaling to.
     * @param valueDefault     The value default.
     * @param valueUnit The value unit.
     * @param valueNames The value names.
     * @param name the name
     * @param description the description
     * @param type the type
     * @param isReadonly is the setting readonly
     * @param uiGroups The UI groups.
     */
    @Deprecated
    public ConfigSetting(int indexFrom, int indexTo, int valueFrom, int valueTo, double scalingFrom, double scalingTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> name, Map<String, String> description,
                         SettingType type, boolean isReadonly, Set<SettingCategory> uiGroups){

        super(valueFrom, valueTo, scalingFrom, scalingTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly);

        this.indexFrom = indexFrom;
        this.indexTo = indexTo;
        this.readonly = isReadonly;

        this.uiGroups = new HashMap<>();

        for (SettingCategory group : uiGroups)
            this.uiGroups.put(group, 0);
    }


    /**
     * The uiGroups map is stored by reference without copying, and may be null.
     */
    public ConfigSetting(int address, int indexFrom, int indexTo, int valueFrom, int valueTo, double scalingFrom, double scalingTo, int valueDefault,
                         String valueUnit, Map<Integer, Map<String, String>> valueNames,
                         Map<String, String> names, Map<String, String> descriptions,
                         SettingType type, boolean isReadonly, Map<SettingCategory, Integer> uiGroups) {
        super(valueFrom, valueTo, scalingFrom, scalingTo, valueDefault, valueUnit, valueNames, names, descriptions, type, isReadonly);
        this.indexFrom = indexFrom;
        this.indexTo = indexTo;
        this.readonly = isReadonly;
        this.uiGroups = uiGroups;
        this.address = address;
    }

    @Override
    public String toString() {
        return "ConfigSetting [address=" + address + ", indexFrom=" + indexFrom + ", indexTo="
                + indexTo + ", readonly=" + readonly
                + ", uiGroups=" + uiGroups + ", valueFrom=" + valueFrom
                + ", valueTo=" + valueTo + ", valueDefault=" + defaultValue
                + ", valueScalingFrom=" + scalingFrom + ", valueScalingTo=" + scalingTo
                + ", valueUnit=" + unit + ", valueNames=" + valueNames
                + ", name=" + names + ", description=" + descriptions + ", type="+ type + "]";
    }


    public int getAddress() {
        return address;
    }



    public int getIndexFrom() {
        return indexFrom;
    }

    public int getIndexTo() {
        return indexTo;
    }

    public SettingGroup getParent() {
        return parent;
    }

    /**
     * Lazily replaces null with an empty map, so callers never get null but this getter can write
     * to the field.
     */
    public Map<SettingCategory, Integer> getUiGroups() {
        if(uiGroups == null)
            uiGroups = new HashMap<>();

        return uiGroups;
    }


    public boolean isReadonly() {
        return readonly;
    }

    /**
     * These overrides only repeat the BasicSetting behaviour, reading and writing the same
     * inherited fields.
     */
    @Override
    public Map<String, String> getDescriptions() {
        return descriptions;
    }

    @Override
    public Map<String, String> getNames() {
        return names;
    }

    @Override
    public SettingType getType() {
        return type;
    }

    @Override
    public int getDefaultValue() {
        return defaultValue;
    }


    @Override
    public int getValueFrom() {
        return valueFrom;
    }

    @Override
    public Map<Integer, Map<String, String>> getValueNames() {
        return valueNames;
    }

    @Override
    public double getScalingFrom() {
        return scalingFrom;
    }

    @Override
    public double getScalingTo() {
        return scalingTo;
    }

    @Override
    public int getValueTo() {
        return valueTo;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public void setDescriptions(Map<String, String> description) {
        this.descriptions = description;
    }

    @Override
    public void setNames(Map<String, String> name) {
        this.names = name;
    }

    @Override
    public void setType(SettingType type) {
        this.type = type;
    }

    @Override
    public void setDefaultValue(int valueDefault) {
        this.defaultValue = valueDefault;
    }


    @Override
    public void setValueFrom(int valueFrom) {
        this.valueFrom = valueFrom;
    }

    @Override
    public void setValueNames(Map<Integer, Map<String, String>> valueNames) {
        this.valueNames = valueNames;
    }

    @Override
    public void setScalingFrom(double valueScalingFrom) {
        this.scalingFrom = valueScalingFrom;
    }

    @Override
    public void setScalingTo(double valueScalingTo) {
        this.scalingTo = valueScalingTo;
    }

    @Override
    public void setValueTo(int valueTo) {
        this.valueTo = valueTo;
    }

    @Override
    public void setUnit(String valueUnit) {
        this.unit = valueUnit;
    }
}
