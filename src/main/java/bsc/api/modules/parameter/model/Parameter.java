package bsc.api.modules.parameter.model;

import java.util.Arrays;

/**
 * Represents a single named parameter.
 * 
 */
public class Parameter implements IModelParameter {
    /**
     * Serialized form identifier; the public fields below are part of that form, so renaming or
     * retyping one breaks deserialization.
     */
    private static final long serialVersionUID = 5084842515305988202L;

    public String name;
    /**
     * Holds the name of a Type constant as produced by Type.toString, for example "NUMBER", not
     * the enum itself.
     */
    public String type; // one of NUMBER, STRING, PRESET, BOOLEAN
    public String value; // may be null, if unknown or not set at the moment
    public String measuringUnit; // optional, may be null
    /**
     * Despite the comment, the string constructors also store their maxLength bound in maxValue.
     */
    public String minValue; // only for numeric values (which have been declared so with the type field), optional and null otherwise
    public String maxValue; // only for numeric values (which have been declared so with the type field), optional and null otherwise
    public String stepSize; // only for numeric values (which have been declared so with the type field)
    public String[] presets; // only for values of type (enum) PRESET
    public String section;

    /**
     * Leaves every field null, including type, for callers that fill the public fields directly.
     */
    public Parameter() {}

    @Override
	public String toString() {
        // Arrays.toString prints "null" when presets is unset instead of throwing.
        return "Parameter [name=" + this.name + ", section=" + this.section + ", value=" + this.value
                + ", measuringUnit=" + this.measuringUnit + ", type=" + this.type + ", minValue=" + this.minValue
                + ", maxValue=" + this.maxValue + ", stepSize=" + this.stepSize + ", presets=" + Arrays.toString(this.presets)
                + "]";
    }

    /**
     * Type: String
     * 
     * @param name Name of the parameter.
     */
    public Parameter(final String name) {
        this.name = name;
        // Only name and type are set; value stays null.
        this.type = Parameter.Type.STRING.toString();
    }

    /**
     * Type: String
     * 
     * @param name Name of the parameter.
     * @param value The value, always represented as a string.
     */
    public Parameter(final String name, final String value) {
        // The cast to Integer selects the boxed overload so a missing length can pass as null.
        this(name, value, (Integer) null);
    }

    /**
     * Type: String
     * 
     * @param name Name of the parameter.
     * @param value The value, always represented as a string.
     * @param maxLength The maximum allowed length.
     */
    public Parameter(final String name, final String value, final int maxLength) {
        // Boxing the primitive routes to the Integer overload, which accepts null for "no limit".
        this(name, value, (Integer) maxLength);
    }

    /**
     * Type: String
     * 
     * @param name Name of the parameter.
     * @param value The value, always represented as a string.
     * @param maxLength The maximum allowed length.
     */
    public Parameter(final String name, final String value, final Integer maxLength) {
        this(name, value, maxLength, null);
    }

    /**
     * Type: String
     * 
     * @param name Name of the parameter.
     * @param value The value, always represented as a string.
     * @param maxLength The maximum allowed length.
     * @param section Identification string used to group parameters.
     */
    public Parameter(final String name, final String value, final Integer maxLength, final String section) {
        this.name = name;
        this.type = Parameter.Type.STRING.toString();
        this.value = value;
        // The string length limit reuses maxValue; for example maxLength 32 is stored as "32",
        // null leaves it unset.
        this.maxValue = maxLength == null ? null : maxLength.toString();
        this.section = section;
    }

    /**
     * Type: Preset
     * 
     * @param name Name of the parameter.
     * @param presets List of possible values.
     */
    public Parameter(final String name, final String[] presets) {
        this(name, presets, null);
    }

    /**
     * Type: Preset
     * 
     * @param name Name of the parameter.
     * @param presets List of possible values.
     * @param value The current value.
     */
    public Parameter(final String name, final String[] presets, final String value) {
        this(name, presets, value, null);
    }

    /**
     * Type: Preset
     * 
     * @param name Name of the parameter.
     * @param presets List of possible values.
     * @param value The current value.
     * @param section Identification string used to group parameters.
     */
    public Parameter(final String name, final String[] presets, final String value, final String section) {
        this.name = name;
        this.type = Parameter.Type.PRESET.toString();
        // The array is kept as given, so later changes by the caller show through.
        this.presets = presets;
        this.value = value;
        this.section = section;
    }

    /**
     * Type: Numeric
     * 
     * @param name Name of the parameter.
     * @param number The value.
     */
    public Parameter(final String name, final double number) {
        // Casting each argument to the boxed type picks the Double overload, so unset bounds and
        // step become null rather than zero.
        this(name, (Double) number, (String) null, (Double) null, (Double) null, (Double) null);
    }

    /**
     * Type: Numeric
     * 
     * @param name Name of the parameter.
     * @param number The value.
     * @param unit The measurement unit in which the value is measured.
     */
    public Parameter(final String name, final double number, final String unit) {
        this(name, (Double) number, unit, (Double) null, (Double) null, (Double) null);
    }

    /**
     * Type: Numeric
     * 
     * @param name Name of the parameter.
     * @param number The value.
     * @param unit The measurement unit in which the value is measured.
     * @param min Lower boundary of the value range.
     * @param max Upper boundary of the value range.
     */
    public Parameter(final String name, final double number, final String unit, final double min, final double max) {
        this(name, (Double) number, unit, (Double) min, (Double) max, (Double) null);
    }

    /**
     * Type: Numeric
     * 
     * @param name Name of the parameter.
     * @param number The value.
     * @param unit The measurement unit in which the value is measured.
     * @param min Lower boundary of the value range.
     * @param max Upper boundary of the value range.
     * @param stepSize The smallest increment by which the number can be changed. Used to indicate numbers of special steps.
     */
    public Parameter(final String name, final double number, final String unit, final double min, final double max, final double stepSize) {
        this(name, (Double) number, unit, (Double) min, (Double) max, (Double) stepSize);
    }

    /**
     * Type: Numeric
     */
    public Parameter(final String name, final Double number, final String unit, final Double min, final Double max, final Double stepSize) {
        this(name, number, unit, min, max, stepSize, null);
    }

    /**
     * Type: Numeric
     * 
     * @param name Name of the parameter.
     * @param number The value.
     * @param unit The measurement unit in which the value is measured.
     * @param min Lower boundary of the value range.
     * @param max Upper boundary of the value range.
     * @param stepSize The smallest increment by which the number can be changed. Used to indicate numbers of special steps/intervals.
     * @param section Used to identify the section/group of parameters this parameters belongs to.
     */
    public Parameter(final String name, final Double number, final String unit, final Double min, final Double max, final Double stepSize, final String section) {
        this.name = name;
        this.type = Parameter.Type.NUMBER.toString();
        // Double.toString gives decimal text, for example 5 becomes "5.0" and 0.1 stays "0.1".
        this.value = number == null ? null : number.toString();
        this.measuringUnit = unit;
        this.minValue = min == null ? null : min.toString();
        this.maxValue = max == null ? null : max.toString();
        this.stepSize = stepSize != null ? stepSize.toString() : null;
        this.section = section;
    }

    /**
     * Type: Preset
     * 
     * @param name Name of the parameter.
     * @param preset The value. Note that all values of this preset will be available as choices.
     */
    public Parameter(final String name, final Enum<?> preset) {
        this.name = name;
        this.type = Parameter.Type.PRESET.toString();
        // Throws NullPointerException when preset is null, because toString is called directly.
        this.value = preset.toString();

        // get all available values
        final Object[] list = preset.getDeclaringClass().getEnumConstants();
        this.presets = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            // The value and every choice use toString, so an overridden toString changes both
            // consistently.
            this.presets[i] = list[i].toString();
        }
    }

    /**
     * Type: Boolean
     * 
     * @param name Name of the parameter.
     * @param value The value.
     */
    public Parameter(final String name, final boolean value) {
        this.name = name;
        this.type = Parameter.Type.BOOLEAN.toString();
        // String.valueOf already returns "true" or "false"; lowercasing keeps that form either
        // way.
        this.value = String.valueOf(value).toLowerCase();
    }

    /**
     * Used to denote one of the four types of parameters.
     */
    public static enum Type {
        /**
         * Constructors store these names as strings in the type field, so renaming a constant
         * changes the stored type text.
         */
        NUMBER, STRING, PRESET, BOOLEAN
    }
}
