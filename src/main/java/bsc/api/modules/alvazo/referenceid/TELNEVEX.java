/*
 * Maps each device type of one family, keyed by a dotted reference id string, to an ordered list
 * of sensor names, two optional name lists and an optional super type. Each constant with sensor
 * names goes through the five-argument constructor, which first delegates to the four-argument one
 * to store the id and lists and to register the constant with its super type, and then appends one
 * sensor entry per name. getByReferenceId turns a string into a constant. getSensorName and
 * getMainSensor read entries by position, with position 0 as the main sensor, and getSubTypes
 * exposes the links built during construction.
 */
package bsc.api.modules.alvazo.referenceid;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All state is fixed when the enum class is initialized, except subTypes, which grows as later
 * constants name an earlier one as their super type. A super type must therefore be declared above
 * every constant that passes it, and each super type here is.
 */
public enum TELNEVEX implements IReferenceID {

    /**
     * The order of the sensor names fixes each entry's position: HighChargeCounter is index 0 and
     * so the main sensor, LowChargeCounter is index 1 and Consumption is index 2. The null second
     * argument makes getAlvaZoNames return null, while getAcknowledgeNames returns a read-only
     * one-element list holding "default".
     */
    DSZ14("enocean.telnevex.dsz14", null, Arrays.asList("default"), null, Enumerations.SensorName.HighChargeCounter, Enumerations.SensorName.LowChargeCounter, Enumerations.SensorName.Consumption),
    /**
     * With a single entry, getSensorName(0) yields the Detection1 entry's name and any index of 1
     * or more yields null.
     */
    EMITTER("enocean.telnevex.emitter", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1),
    CHARGE_STATE("enocean.telnevex.charge-state", null, Arrays.asList("default"), null, Enumerations.SensorName.Voltage, Enumerations.SensorName.Battery),
    /**
     * Voltage sits at index 2 here but at index 0 in CHARGE_STATE above, so positions belong to
     * each constant; code reading a sensor by position has to start from the constant rather than
     * assume a fixed index per sensor name.
     */
    PIO_TEK_TRACKER("enocean.telnevex.pio-tek-tracker", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection, Enumerations.SensorName.On, Enumerations.SensorName.Voltage),

    /**
     * Every constant passing the two-element "Control" and "Operating mode" list starts its sensor
     * names with SetPoint, so SetPoint is the main sensor for all of them; getAlvaZoNames hands
     * the list out wrapped read-only.
     */
    FAE14LPR("enocean.telnevex.fae14lpr", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    /**
     * The id keeps an underscore in "fae14lpr_4_1", while FAE14LPR_V4_1 further down uses
     * "fae14lpr-4_1"; the two strings differ, so lookup reaches each constant by its own spelling.
     */
    FAE14LPR_4_1("enocean.telnevex.fae14lpr_4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FAE14SSR("enocean.telnevex.fae14ssr", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FAE14SSR_4_1("enocean.telnevex.fae14ssr_4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FAFT60("enocean.telnevex.faft60", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Voltage, Enumerations.SensorName.Humidity),
    FAH60("enocean.telnevex.fah60", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FAH65S("enocean.telnevex.fah65s", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FAH60B("enocean.telnevex.fah60b", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FB65B("enocean.telnevex.fb65b", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection, Enumerations.SensorName.Enabled),
    FABH("enocean.telnevex.fabh", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection),
    FABH65("enocean.telnevex.fabh65", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection, Enumerations.SensorName.Voltage, Enumerations.SensorName.Brightness),
    FAH65("enocean.telnevex.fah65", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FIH65("enocean.telnevex.fih65", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FIH65S("enocean.telnevex.fih65s", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),
    FIH63B("enocean.telnevex.fih63b", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness, Enumerations.SensorName.Voltage),
    FIH65B("enocean.telnevex.fih65b", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness, Enumerations.SensorName.Voltage),
    FBH65TFB("enocean.telnevex.fbh65tfb", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Voltage, Enumerations.SensorName.Humidity),
    FBH55("enocean.telnevex.fbh55", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Voltage, Enumerations.SensorName.Brightness),
    FBH65("enocean.telnevex.fbh65", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection, Enumerations.SensorName.Voltage, Enumerations.SensorName.Brightness),
    FBH63AP("enocean.telnevex.fbh63ap", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Voltage, Enumerations.SensorName.Brightness),
    /**
     * FGSENSOR and FTKB_HG carry the same three entries in the same order, with WindowAlarm as the
     * main sensor, but they keep separate ids and no super type link.
     */
    FGSENSOR("enocean.telnevex.fgsensor", null, Arrays.asList("default"), null, Enumerations.SensorName.WindowAlarm, Enumerations.SensorName.Window, Enumerations.SensorName.WindowBattery),
    FCO2TF63("enocean.telnevex.fco2tf63", null, Arrays.asList("default"), null, Enumerations.SensorName.CO2, Enumerations.SensorName.Temperature, Enumerations.SensorName.Humidity),
    FCO2TF65("enocean.telnevex.fco2tf65", null, Arrays.asList("default"), null, Enumerations.SensorName.CO2, Enumerations.SensorName.Temperature, Enumerations.SensorName.Humidity),
    FHF("enocean.telnevex.fhf", null, Arrays.asList("default"), null, Enumerations.SensorName.Window),
    /**
     * From here on many constants pass a "default" list as alvaZoNames instead of null, so
     * getAlvaZoNames returns a list holding that single string for them rather than null.
     */
    FIFT65S("enocean.telnevex.fift65s", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Voltage, Enumerations.SensorName.Humidity),
    FFT65B("enocean.telnevex.fft65b", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Voltage, Enumerations.SensorName.Humidity),
    FWWKW71L_SINGLE_V1_1("enocean.telnevex.fwwkw71l-single-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    /**
     * The dual variant has no Dimmer entry: its main sensor is ValueWarmWhite at index 0 and
     * ValueColdWhite sits at index 1, unlike the single variant above, whose only entry is Dimmer.
     */
    FWWKW71L_DUAL_V1_1("enocean.telnevex.fwwkw71l-dual-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.ValueWarmWhite, Enumerations.SensorName.ValueColdWhite),
    F1FT65("enocean.telnevex.f1ft65", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    /**
     * FZK14, FZK61, FKC and FKF each hold one CardSwitch entry, with distinct ids and no super
     * type.
     */
    FZK14("enocean.telnevex.fzk14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.CardSwitch),
    FZK61("enocean.telnevex.fzk61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.CardSwitch),
    FKC("enocean.telnevex.fkc", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.CardSwitch),
    FKF("enocean.telnevex.fkf", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.CardSwitch),
    /**
     * FPE_V1 and FPE_V2 hold identical lists and differ only in the id suffixes "-1" and "-2".
     */
    FPE_V1("enocean.telnevex.fpe-1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Binary),
    FPE_V2("enocean.telnevex.fpe-2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Binary),

    F4HK14("enocean.telnevex.f4hk14", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FHK14("enocean.telnevex.fhk14", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FHK14_V1_1("enocean.telnevex.fhk14-1_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    FHK14_V2_1("enocean.telnevex.fhk14-2_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    /**
     * The V4_1 variant appends ErrorDetection at index 4 after the four entries that FHK14 also
     * has, so indexes 0 to 3 name the same sensors across the FHK14 variants.
     */
    FHK14_V4_1("enocean.telnevex.fhk14-4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection),
    /**
     * Index 5 holds SetedSetpointActuator and index 6 holds Relay. The id
     * "enocean.telnevex.fhk14-4_2" is also passed by the next three constants, and because this
     * one is declared first, getByReferenceId returns it for that string.
     */
    FHK14_V4_2("enocean.telnevex.fhk14-4_2", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator, Enumerations.SensorName.Relay),
    /**
     * Because FHK14_V4_2 above holds the same id, getByReferenceId never returns this constant;
     * code reaches it only through the constant itself or values(). Its sensor list matches
     * FHK14_V4_2's entry for entry, and toString prints the same id for both.
     */
    FAE14LPR_V4_2("enocean.telnevex.fhk14-4_2", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator, Enumerations.SensorName.Relay),
    FAE14SSR_V4_2("enocean.telnevex.fhk14-4_2", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator, Enumerations.SensorName.Relay),
    /**
     * This is the last of the four constants sharing "fhk14-4_2"; F4HK14_V4_1 just below uses its
     * own id "f4hk14-4_1" and so resolves to itself.
     */
    F4HK14_V4_2("enocean.telnevex.fhk14-4_2", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator, Enumerations.SensorName.Relay),
    F4HK14_V4_1("enocean.telnevex.f4hk14-4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection),
    FAE14SSR_V4_1("enocean.telnevex.fae14ssr-4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection),
    FAE14LPR_V4_1("enocean.telnevex.fae14lpr-4_1", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection),
    /**
     * FHK61_U and FHK61_FF pass "default" as alvaZoNames, unlike the V0_3 and V0105 variants
     * below, which pass "Control" and "Operating mode". Of the two, only FHK61_U has a third
     * entry, Detection at index 2.
     */
    FHK61_U("enocean.telnevex.fhk61-u", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Detection),
    FHK61_FF("enocean.telnevex.fhk61-ff", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    FHK61_V0_3("enocean.telnevex.fhk61-0_3", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    /**
     * The id spells "V0105" with a capital letter; because lookup ignores case,
     * "enocean.telnevex.fhk61-v0105" also resolves here.
     */
    FHK61_V0105("enocean.telnevex.fhk61-V0105", Arrays.asList("Control", "Operating mode"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator),

    FSHA_230V_V01("enocean.telnevex.fsha", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.Relay, Enumerations.SensorName.ErrorDetection),
    /**
     * This shares the id "enocean.telnevex.fsha" with FSHA_230V_V01, so id lookup returns
     * FSHA_230V_V01. FSHA_230V further down uses the distinct id "enocean.telnevex.fsha-230v".
     */
    FSHA_230V_V0104("enocean.telnevex.fsha", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.Relay, Enumerations.SensorName.OperatingMode, Enumerations.SensorName.ErrorDetection, Enumerations.SensorName.SetedSetpointActuator),

    /**
     * FKS_E and FKS_MD15 share five entries, with Valve at index 2, Window at index 3 and Battery
     * at index 4, while FKS_E_MD15 below has only SetPoint, Temperature and OperatingMode.
     */
    FKS_E("enocean.telnevex.fks-e", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Valve, Enumerations.SensorName.Window, Enumerations.SensorName.Battery),
    FKS_MD15("enocean.telnevex.fks-md15", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Valve, Enumerations.SensorName.Window, Enumerations.SensorName.Battery),
    FKS_E_MD15("enocean.telnevex.fks-e-md15", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.OperatingMode),
    /**
     * Button is index 0 and so the main sensor here, with Relay at index 1.
     */
    FMZ61_230V("enocean.telnevex.fmz61-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Button, Enumerations.SensorName.Relay),

    /**
     * FRGBW keeps colour in a single Color entry at index 1, whereas FRGBW71L splits it into
     * ValueRed, ValueGreen and ValueBlue at indexes 1 to 3; both start with Dimmer as the main
     * sensor.
     */
    FRGBW("enocean.telnevex.frgbw", null, Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Color),
    FRGBW71L("enocean.telnevex.frgbw71l", null, Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.ValueRed, Enumerations.SensorName.ValueGreen, Enumerations.SensorName.ValueBlue),
    FRW("enocean.telnevex.frw", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Check),
    FLC61NP("enocean.telnevex.flc61np", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSB14("enocean.telnevex.fsb14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    /**
     * Passing FSB14 as super type makes the four-argument constructor call FSB14.registerSubType
     * with this constant, so FSB14.getSubTypes includes it. Sensor lists are not inherited: this
     * constant holds only Jalousie and Direction, not FSB14's JalousieSlat or Priority.
     */
    FSB14_1_1("enocean.telnevex.fsb14_1_1",Arrays.asList("default"), Arrays.asList("default"), FSB14, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Direction),
    /**
     * FSB14_2_1 and FSB14_4_2 also register with FSB14, and both put SlatAdjustmentTime at index 3
     * and Alignment at index 4, where FSB14 itself has no entries.
     */
    FSB14_2_1("enocean.telnevex.fsb14_2_1", Arrays.asList("default"), Arrays.asList("default"), FSB14, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB14_4_2("enocean.telnevex.fsb14_4_2", Arrays.asList("default"), Arrays.asList("default"), FSB14, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    /**
     * FSB61 and the FSB61NP_230V constants pass null as super type, so they register with nothing
     * and getSuperType returns null for each of them despite the shared prefix.
     */
    FSB61("enocean.telnevex.fsb61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    FSB61NP_230V("enocean.telnevex.fsb61np-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    FSB61NP_230V_1_1("enocean.telnevex.fsb61np-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Direction),
    FSB61NP_230V_3_1("enocean.telnevex.fsb61np-230v-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB61NP_230V_2_1("enocean.telnevex.fsb61np-230v-2_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB71_230V_V1_1("enocean.telnevex.fsb71-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB71_2x_230V_V1_1("enocean.telnevex.fsb71-2x-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB71_2x_230V_V3_1("enocean.telnevex.fsb71-2x-230v-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB71_230V_V3_1("enocean.telnevex.fsb71-230v-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB71_24VDC_V3_1("enocean.telnevex.fsb71-24vdc-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    /**
     * In the FSG and FUD dimmer groups, each id ending in "-1_5" or "-3_8" adds On at index 2
     * after Dimmer and Priority; the other ids in those groups stop at Priority.
     */
    FSG71_1_10V_V1_1("enocean.telnevex.fsg71-1-10v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FSG71_1_10V_V1_5("enocean.telnevex.fsg71-1-10v-1_5", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),
    FSG14_1_10V_V1_1("enocean.telnevex.fsg14-1-10v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FSG14_1_10V_V3_1("enocean.telnevex.fsg14-1-10v-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FSG14_1_10V_V3_8("enocean.telnevex.fsg14-1-10v-3_8", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),
    /**
     * FUD70 holds Dimmer alone, without the Priority entry that most neighbouring dimmers carry.
     */
    FUD70("enocean.telnevex.fud70", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    FUD71_V1_1("enocean.telnevex.fud71-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD71L_1200W_230V_V1_1("enocean.telnevex.fud71l-1200w-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD71L_1200W_230V_V1_5("enocean.telnevex.fud71l-1200w-230v-1_5", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),
    FUD71_230V_V1_5("enocean.telnevex.fud71-230v-1_5", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),

    /**
     * FSR14 is the super type that six constants below register with, so after class
     * initialization its getSubTypes set holds FSR14_2X, FSR14_2X_V4_3, FSR14_4X, FSR14_4X_V4_3,
     * FSR14SSR and FSR14SSR_V4_3.
     */
    FSR14("enocean.telnevex.fsr14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14_2X("enocean.telnevex.fsr14-2x", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14_2X_V4_3("enocean.telnevex.fsr14-2x-4_3", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14_4X("enocean.telnevex.fsr14-4x", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14_4X_V4_3("enocean.telnevex.fsr14-4x-4_3", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14SSR("enocean.telnevex.fsr14ssr", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR14SSR_V4_3("enocean.telnevex.fsr14ssr-4_3", Arrays.asList("default"), Arrays.asList("default"), FSR14, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    /**
     * F4SR14_LED and its V4_3 variant carry the same On and Priority entries as FSR14 but pass
     * null as super type, so they are not among FSR14's sub types.
     */
    F4SR14_LED("enocean.telnevex.f4sr14-led", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    F4SR14_LED_V4_3("enocean.telnevex.f4sr14-led-4_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    /**
     * FSR61 has one entry and is the super type of five constants below; FSR61_230V_V2_1 and
     * FSR61_8_24V_UC add Priority at index 1, which FSR61 itself lacks. FSR61NP further down does
     * not link here.
     */
    FSR61("enocean.telnevex.fsr61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FSR61VA_10A("enocean.telnevex.fsr61-10a", Arrays.asList("default"), Arrays.asList("default"), FSR61, Enumerations.SensorName.On),
    FSR61_230V("enocean.telnevex.fsr61-230v", Arrays.asList("default"), Arrays.asList("default"), FSR61, Enumerations.SensorName.On),
    FSR61_230V_V2_1("enocean.telnevex.fsr61-230v-2_1", Arrays.asList("default"), Arrays.asList("default"), FSR61, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR61NP_230V("enocean.telnevex.fsr61np-230v", Arrays.asList("default"), Arrays.asList("default"), FSR61, Enumerations.SensorName.On),
    FSR61_8_24V_UC("enocean.telnevex.fsr61-8-24v_uc", Arrays.asList("default"), Arrays.asList("default"), FSR61, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR70_230V("enocean.telnevex.fsr70-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FSR71_2X_230V_V1_2("enocean.telnevex.fsr71-2x-230v-1_2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71_2X_230V_V2_3("enocean.telnevex.fsr71-2x-230v-2_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_230V_V1_1("enocean.telnevex.fsr71np-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_230V_V2_3("enocean.telnevex.fsr71np-230v-2_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_2X_230V_V1_2("enocean.telnevex.fsr71np-2x-230v-1_2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_2X_230V_V2_3("enocean.telnevex.fsr71np-2x-230v-2_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_4X_230V_V1_3("enocean.telnevex.fsr71np-4x-230v-1_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71NP_4X_230V_V2_3("enocean.telnevex.fsr71np-4x-230v-2_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71SSR_2X_230V_V1_3("enocean.telnevex.fsr71ssr-2x-230v-1_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR71SSR_2X_230V_V2_3("enocean.telnevex.fsr71ssr-2x-230v-2_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    /**
     * The id contains an underscore and a "#" rather than hyphens in its tail; lookup compares the
     * whole string, so callers must pass it exactly, apart from letter case.
     */
    FSR71_4X_1X_230V_V3_2("enocean.telnevex.fsr71-4x_1x230v#3_2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    /**
     * Consumption is index 0, so getMainSensor asks the device for Consumption rather than Relay;
     * DSZ14 holds the same three counter names in a different order, with HighChargeCounter first.
     */
    FSS12("enocean.telnevex.fss12", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Consumption, Enumerations.SensorName.HighChargeCounter, Enumerations.SensorName.LowChargeCounter, Enumerations.SensorName.Relay),
    FSSA_230V("enocean.telnevex.fssa-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FSUD_230V("enocean.telnevex.fsud-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    FSVA_230V("enocean.telnevex.fsva-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Consumption),

    FTF55("enocean.telnevex.ftf55", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature),
    FTF65S("enocean.telnevex.ftf65s", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature),
    FTK("enocean.telnevex.ftk", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),
    FTKB("enocean.telnevex.ftkb", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),
    /**
     * FTKBV2 extends the single Open entry of FTKB with Voltage at index 1 and EnergyStorage at
     * index 2.
     */
    FTKBV2("enocean.telnevex.ftkbv2", null, Arrays.asList("default"), null, Enumerations.SensorName.Open, Enumerations.SensorName.Voltage, Enumerations.SensorName.EnergyStorage),
    FTKB_GR("enocean.telnevex.ftkb-gr", null, Arrays.asList("default"), null, Enumerations.SensorName.Open, Enumerations.SensorName.Voltage),
    FTKB_HG("enocean.telnevex.ftkb-hg", null, Arrays.asList("default"), null, Enumerations.SensorName.WindowAlarm, Enumerations.SensorName.Window, Enumerations.SensorName.WindowBattery),
    FTKE("enocean.telnevex.ftke", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),
    /**
     * The id ends in ".us" with a dot, so "enocean.telnevex.ftke-us" does not match and lookup
     * returns null for it.
     */
    FTKE_US("enocean.telnevex.ftke.us", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),
    FTN14("enocean.telnevex.ftn14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FTN61("enocean.telnevex.ftn61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FTN61NP_230V("enocean.telnevex.ftn61np-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FTR65("enocean.telnevex.ftr65", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    FTR86B("enocean.telnevex.ftr86b", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    FTRF65SB("enocean.telnevex.ftrf65sb", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    FTR55D("enocean.telnevex.ftr55d", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    /**
     * FTR55H adds DayNight at index 2 and FTR65HS adds Override at index 2; the other FTR
     * constants hold only SetPoint and Temperature.
     */
    FTR55H("enocean.telnevex.ftr55h", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.DayNight),
    FTR65HS("enocean.telnevex.ftr65hs", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Override),
    FTR78S("enocean.telnevex.ftr78s", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    FUD14("enocean.telnevex.fud14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD14_V1_1("enocean.telnevex.fud14-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),

    FUD14_V3_1("enocean.telnevex.fud14-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD14_V3_8("enocean.telnevex.fud14-3_8", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),
    FUD14_800W_V1_1("enocean.telnevex.fud14-800w-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD14_800W_V3_1("enocean.telnevex.fud14-800w-3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD14_800W_V3_8("enocean.telnevex.fud14-800w-3_8", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority, Enumerations.SensorName.On),
    /**
     * The four FDG14 constants differ only in id and each holds Dimmer followed by Priority.
     */
    FDG14_1_2("enocean.telnevex.fdg14_1_2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FDG14_1_3("enocean.telnevex.fdg14_1_3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FDG14_2_1("enocean.telnevex.fdg14_2_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FDG14_3_1("enocean.telnevex.fdg14_3_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FDG71L_230V_1_1("enocean.telnevex.fdg71l-230v-1_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FDG71L_230V_2_1("enocean.telnevex.fdg71l-230v-2_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FLD61("enocean.telnevex.fld61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    FKLD61("enocean.telnevex.fkld61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    FUD61("enocean.telnevex.fud61", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    FUD61_230V("enocean.telnevex.fud61-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD61_230V_V2_1("enocean.telnevex.fud61-230v-2_1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD61NPN_230V("enocean.telnevex.fud61npn-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    BUTH65D("enocean.telnevex.buth65d", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority),
    /**
     * The id has upper-case letters, but lookup ignores case, so "enocean.telnevex.buth" also
     * resolves here.
     */
    BUTH_3StatePriority("enocean.telnevex.BUTH", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.SetedSetpointActuator),
    /**
     * FUTH65D has On at index 2 and Override at index 3, the same order as TF_UTH further down.
     */
    FUTH65D("enocean.telnevex.futh65d", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.On, Enumerations.SensorName.Override),
    /**
     * FUT55D lists Humidity before Temperature, so Temperature is index 2 here rather than index 1
     * as in the neighbouring thermostats.
     */
    FUT55D("enocean.telnevex.fut55d", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Humidity, Enumerations.SensorName.Temperature),
    /**
     * Like BUTH above, "FUTH" is stored in upper case and matched ignoring case.
     */
    FUTH_3StatePriority("enocean.telnevex.FUTH", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Priority, Enumerations.SensorName.SetedSetpointActuator),
    FWS60("enocean.telnevex.fws60", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1),
    FWS61("enocean.telnevex.fws61", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Brightness, Enumerations.SensorName.WindSpeed, Enumerations.SensorName.Detection1, Enumerations.SensorName.SunIntensity),
    /**
     * With six entries, valid indexes for getSensorName run from 0 to 5, and index 6 or more
     * returns null; Temperature is the main sensor.
     */
    WEATHER_STATION_TELNEVEX("enocean.telnevex.weather-station-telnevex", null, Arrays.asList("default"), null, Enumerations.SensorName.Temperature, Enumerations.SensorName.Brightness, Enumerations.SensorName.WindSpeed, Enumerations.SensorName.DayNight, Enumerations.SensorName.RainDetection, Enumerations.SensorName.SunIntensity),
    TF_FAHDSB("enocean.telnevex.tf.tf-fahdsb", null, Arrays.asList("default"), null, Enumerations.SensorName.Brightness),

    /**
     * TF_1FT has only EnergyBow, while the four-button TF constants below add RockerA and RockerB
     * at indexes 1 and 2.
     */
    TF_1FT("enocean.telnevex.tf.tf-1ft", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow),
    TF_4FT("enocean.telnevex.tf.tf-4ft", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.RockerA, Enumerations.SensorName.RockerB),
    TF_4FT55("enocean.telnevex.tf.tf-4ft55", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.RockerA, Enumerations.SensorName.RockerB),
    TF_4PT("enocean.telnevex.tf.tf-4pt", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.RockerA, Enumerations.SensorName.RockerB),
    TF_4PT55("enocean.telnevex.tf.tf-4pt55", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.RockerA, Enumerations.SensorName.RockerB),
    TF_8FM("enocean.telnevex.tf.tf-8fm", null, Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.RockerA, Enumerations.SensorName.RockerB),

    /**
     * With exactly four arguments, Java picks the four-argument constructor before it considers
     * the varargs one, so no loop runs and sensorIndex stays empty. getSensorName then returns
     * null for every non-negative index, getMainSensor passes null to the device, and both name
     * lists are null.
     */
    TF_BHSB("enocean.telnevex.tf.tf-bhsb", null, null, null),
    /**
     * TF_BHSB_TF and TF_BHSB_FBH both name TF_BHSB, so the entry without sensors gathers them as
     * sub types while each keeps its own sensor list.
     */
    TF_BHSB_TF("enocean.telnevex.tf.tf-bhsb-tf", null, Arrays.asList("default"), TF_BHSB, Enumerations.SensorName.Detection1),
    TF_BHSB_FBH("enocean.telnevex.tf.tf-bhsb-fbh", null, Arrays.asList("default"), TF_BHSB, Enumerations.SensorName.Detection1, Enumerations.SensorName.Brightness, Enumerations.SensorName.Voltage),
    TF_BSB("enocean.telnevex.tf.tf-bsb", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1),
    /**
     * TF_BSB55 is the only constant linking to TF_BSB, and the two lists are identical.
     */
    TF_BSB55("enocean.telnevex.tf.tf-bsb55", null, Arrays.asList("default"), TF_BSB, Enumerations.SensorName.Detection1),
    TF_FKB("enocean.telnevex.tf.tf-fkb", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),

    TF_FKE("enocean.telnevex.tf.tf-fke", null, Arrays.asList("default"), null, Enumerations.SensorName.Open),
    /**
     * TF_FKS and TF_FKS_SMARTDRIVE share SetPoint, Temperature and Valve at indexes 0 to 2 and
     * then diverge: Battery is at index 3 for the first, and Priority and OperatingMode are at
     * indexes 3 and 4 for the second.
     */
    TF_FKS("enocean.telnevex.tf.tf-fks", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Valve, Enumerations.SensorName.Battery),
    TF_FKS_SMARTDRIVE("enocean.telnevex.tf.tf-fks-smartdrive", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Valve, Enumerations.SensorName.Priority, Enumerations.SensorName.OperatingMode),
    TF_FTSB("enocean.telnevex.tf.tf-ftsb", null, Arrays.asList("default"), null, Enumerations.SensorName.Humidity, Enumerations.SensorName.Temperature),
    TF_FTSB55("enocean.telnevex.tf.tf-ftsb55", null, Arrays.asList("default"), TF_FTSB, Enumerations.SensorName.Humidity, Enumerations.SensorName.Temperature),
    TF_RWB("enocean.telnevex.tf.tf-rwb", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Temperature),
    /**
     * TF_TADL, TF_TAL and TF_TAD follow the same pattern as TF_BHSB: four arguments, no sensors
     * and null lists, each serving only as super type for the two constants after it.
     */
    TF_TADL("enocean.telnevex.tf.tf-tadl", null, null, null),
    TF_TA55DL("enocean.telnevex.tf.tf-ta55dl", null, Arrays.asList("default"), TF_TADL, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    TF_TA65DL("enocean.telnevex.tf.tf-ta65dl", null, Arrays.asList("default"), TF_TADL, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    /**
     * Unlike the empty super types, TF_TAJ carries its own four entries and also gathers TF_TA55J
     * and TF_TA65J, which repeat the same list.
     */
    TF_TAJ("enocean.telnevex.tf.tf-taj", null, Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    TF_TA55J("enocean.telnevex.tf.tf-ta55j", null, Arrays.asList("default"), TF_TAJ, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    TF_TA65J("enocean.telnevex.tf.tf-ta65j", null, Arrays.asList("default"), TF_TAJ, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    TF_TAL("enocean.telnevex.tf.tf-tal", null, null, null),
    TF_TA55L("enocean.telnevex.tf.tf-ta55l", null, Arrays.asList("default"), TF_TAL, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    TF_TA65L("enocean.telnevex.tf.tf-ta65l", null, Arrays.asList("default"), TF_TAL, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    TF_TAD("enocean.telnevex.tf.tf-tad", null, null, null),
    TF_TA55D("enocean.telnevex.tf.tf-ta55d", null, Arrays.asList("default"), TF_TAD, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    TF_TA65D("enocean.telnevex.tf.tf-ta65d", null, Arrays.asList("default"), TF_TAD, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),

    /**
     * TF_TRHB gathers six sub types below. Those ending in FHK expose SetPoint and Temperature,
     * and those ending in TF61 expose only On, so sub types of one super type need not share
     * sensors.
     */
    TF_TRHB("enocean.telnevex.tf.tf-trhb", null, null, null),
    TF_TRHB_FHK("enocean.telnevex.tf.tf-trhb-fhk", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    TF_TRHB_BA_FHK("enocean.telnevex.tf.tf-trhb-ba-fhk", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    TF_TRHB_TF61("enocean.telnevex.tf.tf-trhb-tf61", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.On),
    TF_TRHB_BA_TF61("enocean.telnevex.tf.tf-trhb-ba-tf61", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.On),
    TF_TRHB55_FHK("enocean.telnevex.tf.tf-trhb55-fhk", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    TF_TRHB55_TF61("enocean.telnevex.tf.tf-trhb55-tf61", null, Arrays.asList("default"), TF_TRHB, Enumerations.SensorName.On),
    /**
     * TF_TTB has Detection1 at index 0 and Button at index 1.
     */
    TF_TTB("enocean.telnevex.tf.tf-ttb", null, Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Button),
    TF_UTH("enocean.telnevex.tf.tf-uth", null, Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.On, Enumerations.SensorName.Override),
    TF_UTH55("enocean.telnevex.tf.tf-uth55", null, Arrays.asList("default"), TF_UTH, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.On, Enumerations.SensorName.Override),

    /**
     * TF100A_230V, TF_IUS and TF_IUS55 share the Trigger-then-Alarm order, which makes Trigger the
     * main sensor.
     */
    TF100A_230V("enocean.telnevex.tf.tf100a-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Trigger, Enumerations.SensorName.Alarm),
    TF100D_230V("enocean.telnevex.tf.tf100d-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    TF100L_230V("enocean.telnevex.tf.tf100l-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    TF61D_230V("enocean.telnevex.tf.tf61d-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    TF61J_230V("enocean.telnevex.tf.tf61j-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.JalousieSlat, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),
    TF61L_230V("enocean.telnevex.tf.tf61l-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    TF61R_230V("enocean.telnevex.tf.tf61r-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority, Enumerations.SensorName.Button),

    TF_2ZT("enocean.telnevex.tf.tf-2zt", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.On),
    TF_2ZT55("enocean.telnevex.tf.tf-2zt55", Arrays.asList("default"), Arrays.asList("default"), TF_2ZT, Enumerations.SensorName.EnergyBow, Enumerations.SensorName.On),
    TF_WTB("enocean.telnevex.tf.tf-wtb", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    TF_WTB55("enocean.telnevex.tf.tf-wtb55", Arrays.asList("default"), Arrays.asList("default"), TF_WTB, Enumerations.SensorName.On),
    TF_DTB("enocean.telnevex.tf.tf-dtb", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    TF_DTB55("enocean.telnevex.tf.tf-dtb55", Arrays.asList("default"), Arrays.asList("default"), TF_DTB, Enumerations.SensorName.Dimmer),
    /**
     * TF_FGB has Window as its main sensor and WindowBattery at index 1, without the WindowAlarm
     * entry of FGSENSOR.
     */
    TF_FGB("enocean.telnevex.tf.tf-fgb", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Window, Enumerations.SensorName.WindowBattery),
    TF_FTE("enocean.telnevex.tf.tf-fte", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Open),
    FFTE("enocean.telnevex.tf.ffte", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Open),
    TF_HMB("enocean.telnevex.tf.tf-hmb", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Detection1, Enumerations.SensorName.Temperature),
    TF_IUS("enocean.telnevex.tf.tf-ius", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Trigger, Enumerations.SensorName.Alarm),
    TF_IUS55("enocean.telnevex.tf.tf-ius55", Arrays.asList("default"), Arrays.asList("default"), TF_IUS, Enumerations.SensorName.Trigger, Enumerations.SensorName.Alarm),
    TF_LGTF("enocean.telnevex.tf.tf-lgtf", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.CO2, Enumerations.SensorName.Temperature, Enumerations.SensorName.Humidity),
    /**
     * TF_TRSB passes null for both name lists while its four sub types pass "default" lists, so
     * getAlvaZoNames and getAcknowledgeNames return null only for the super type.
     */
    TF_TRSB("enocean.telnevex.tf.tf-trsb", null, null, null),
    TF_TRSB_TF("enocean.telnevex.tf.tf-trsb-tf", Arrays.asList("default"), Arrays.asList("default"), TF_TRSB, Enumerations.SensorName.On),
    TF_TRSB_FHK("enocean.telnevex.tf.tf-trsb-fhk", Arrays.asList("default"), Arrays.asList("default"), TF_TRSB, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    TF_TRSB55_TF("enocean.telnevex.tf.tf-trsb55-tf", Arrays.asList("default"), Arrays.asList("default"), TF_TRSB, Enumerations.SensorName.On),
    TF_TRSB55_FHK("enocean.telnevex.tf.tf-trsb55-fhk", Arrays.asList("default"), Arrays.asList("default"), TF_TRSB, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),
    /**
     * TF_AHDSB gathers TF_AHDSB_TF, with an On entry, and TF_AHDSB_FAH, with a Brightness entry.
     */
    TF_AHDSB("enocean.telnevex.tf.tf-ahdsb", null, null, null),
    TF_AHDSB_TF("enocean.telnevex.tf.tf-ahdsb-tf", Arrays.asList("default"), Arrays.asList("default"), TF_AHDSB, Enumerations.SensorName.On),
    TF_AHDSB_FAH("enocean.telnevex.tf.tf-ahdsb-fah", Arrays.asList("default"), Arrays.asList("default"), TF_AHDSB, Enumerations.SensorName.Brightness),

    TFL62("enocean.telnevex.tf.tf62l-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    TFD62("enocean.telnevex.tf.tfd62", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    TFJ62("enocean.telnevex.tf.tfj62", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    /**
     * This id equals TF61R_230V's, which is declared earlier, so getByReferenceId returns
     * TF61R_230V for it; that constant also lists Button at index 2, which TFR62 lacks.
     */
    TFR62("enocean.telnevex.tf.tf61r-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),

    PL_SAMDR("enocean.telnevex.pl-samdr", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer),
    PL_SAMDU("enocean.telnevex.pl-samdu", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    PL_SAM1L("enocean.telnevex.pl-sam1l", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    PL_SAMTEMP("enocean.telnevex.pl-samtemp", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature, Enumerations.SensorName.Detection, Enumerations.SensorName.OperatingMode),
    /**
     * PL_SAM2 uses a dot in "pl.sam2" while the other PL constants use a hyphen, so
     * "enocean.telnevex.pl-sam2" does not resolve.
     */
    PL_SAM2("enocean.telnevex.pl.sam2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction),

    /**
     * Voltage is index 0 and the main sensor, and Key1 through Key6 occupy indexes 1 to 6, so
     * getSensorName(7) returns null.
     */
    F6T55B("enocean.telnevex.f6t55b", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Voltage, Enumerations.SensorName.Key1, Enumerations.SensorName.Key2, Enumerations.SensorName.Key3, Enumerations.SensorName.Key4, Enumerations.SensorName.Key5, Enumerations.SensorName.Key6),
    F6T65B("enocean.telnevex.f6t65b", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Voltage, Enumerations.SensorName.Key1, Enumerations.SensorName.Key2, Enumerations.SensorName.Key3, Enumerations.SensorName.Key4, Enumerations.SensorName.Key5, Enumerations.SensorName.Key6),

    FSM60B_JP1("enocean.telnevex.fsm60b-jp1", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Detection),
    FSM60B_JP2("enocean.telnevex.fsm60b-jp2", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Detection),
    FSM60B_JP3("enocean.telnevex.fsm60b-jp3", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Detection),
    /**
     * Only the JP4 variant adds Battery at index 1; JP1 to JP3 hold Detection alone.
     */
    FSM60B_JP4("enocean.telnevex.fsm60b-jp4", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Detection, Enumerations.SensorName.Battery),

    FMS14("enocean.telnevex.fms14", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    FSR61NP("enocean.telnevex.fsr61np", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On),
    /**
     * The alvaZoNames entries come from name() on the sensor constants, so the list holds
     * "Channel1" and "Channel2", the same strings as the constant names behind its two sensor
     * entries.
     */
    FMS61NP_230V("enocean.telnevex.fms61np-230v", Arrays.asList(Enumerations.SensorName.Channel1.name(), Enumerations.SensorName.Channel2.name()), Arrays.asList("default"), null, Enumerations.SensorName.Channel1, Enumerations.SensorName.Channel2),
    FMS61NP_230V_KW2718("enocean.telnevex.fms61np-230vKW2718", Arrays.asList(Enumerations.SensorName.Channel1.name(), Enumerations.SensorName.Channel2.name()), Arrays.asList("default"), null, Enumerations.SensorName.Channel1, Enumerations.SensorName.Channel2),

    FUD62_BLE("enocean.telnevex.fud62-ble", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    /**
     * FUD62NP_BLE and FUD62NPN_BLE register with FUD62_BLE; the FSB62 and FSR62 groups below link
     * to FSB62_BLE and FSR62_BLE in the same way.
     */
    FUD62NP_BLE("enocean.telnevex.fud62np-ble", Arrays.asList("default"), Arrays.asList("default"), FUD62_BLE, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),
    FUD62NPN_BLE("enocean.telnevex.fud62npn-ble", Arrays.asList("default"), Arrays.asList("default"), FUD62_BLE, Enumerations.SensorName.Dimmer, Enumerations.SensorName.Priority),

    FSB62_BLE("enocean.telnevex.fsb62-ble", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB62NP_BLE("enocean.telnevex.fsb62np-ble", Arrays.asList("default"), Arrays.asList("default"), FSB62_BLE, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),
    FSB62DC_BLE("enocean.telnevex.fsb62dc-ble", Arrays.asList("default"), Arrays.asList("default"), FSB62_BLE, Enumerations.SensorName.Jalousie, Enumerations.SensorName.Priority, Enumerations.SensorName.Direction, Enumerations.SensorName.SlatAdjustmentTime, Enumerations.SensorName.Alignment),

    FSR62_BLE("enocean.telnevex.fsr62-ble", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR62NP_BLE("enocean.telnevex.fsr62np-ble", Arrays.asList("default"), Arrays.asList("default"), FSR62_BLE, Enumerations.SensorName.On, Enumerations.SensorName.Priority),
    FSR62NP2_BLE("enocean.telnevex.fsr62np2-ble", Arrays.asList("default"), Arrays.asList("default"), FSR62_BLE, Enumerations.SensorName.On, Enumerations.SensorName.Priority),

    /**
     * FSHA_230V holds only SetPoint and Temperature, fewer entries than the FSHA_230V_V01 and
     * FSHA_230V_V0104 constants that share "fsha".
     */
    FSHA_230V("enocean.telnevex.fsha-230v", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.SetPoint, Enumerations.SensorName.Temperature),

    /**
     * FTFB uses the four-argument constructor, so it has no sensors and null lists, and it serves
     * as super type for the two FTFB_A5 constants below.
     */
    FTFB("enocean.telnevex.ftfb", null, null,null),
    FTFB_A5_04_02("enocean.telnevex.ftfb_a5_04_02", Arrays.asList("default"), Arrays.asList("default"), FTFB, Enumerations.SensorName.Temperature, Enumerations.SensorName.Humidity),
    FTFB_A5_04_03("enocean.telnevex.ftfb_a5_04_03", Arrays.asList("default"), Arrays.asList("default"), FTFB, Enumerations.SensorName.Temperature, Enumerations.SensorName.Humidity),

    /**
     * Alarm is the only entry here and so the main sensor.
     */
    FAS260SA("enocean.telnevex.fas260sa", Arrays.asList("default"), Arrays.asList("default"), null, Enumerations.SensorName.Alarm);

    /**
     * getReferenceId and toString return this value, and getByReferenceId compares against it
     * ignoring case; several constants hold equal values.
     */
    private final String id;
    /**
     * May be null, in which case getAlvaZoNames returns null rather than an empty list.
     */
    private final List<String> alvaZoNames;
    /**
     * May be null, as for the four-argument super types, and getAcknowledgeNames then returns
     * null.
     */
    private final List<String> acknowledgeNames;
    /**
     * Filled in declaration order by the five-argument constructor after delegation, and position
     * 0 is read as the main sensor. The field initializer runs inside the four-argument
     * constructor before its body, so the list already exists, though empty, when the super type
     * is notified.
     */
    private final ArrayList<ReferenceIDs.SensorEntry> sensorIndex = new ArrayList<>();
    /**
     * Starts empty and grows only through registerSubType, which later constants trigger during
     * class initialization; enum constants compare by identity, so each sub type appears once.
     */
    private final Set<IReferenceID> subTypes = new HashSet<>();
    /**
     * Assigned once in the four-argument constructor and never changed; null when the constant
     * passes null.
     */
    private final IReferenceID superType;

    /**
     * Delegating first means the id, both lists and the super type registration are in place
     * before any sensor entry is added.
     */
    TELNEVEX(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType, Enumerations.SensorName... names) {
        this(id, alvaZoNames, acknowledgeNames, superType);
        // names is null only when a caller passes a null array explicitly, and then no entries are
        // added.
        if (names != null) {
            for (Enumerations.SensorName name : names) {
                // Each name gets its own entry with no check for duplicates, so a name given twice
                // would occupy two positions.
                this.sensorIndex.add(new ReferenceIDs.SensorEntry(name));
            }
        }
    }

    /**
     * This returns the first constant in declaration order whose id equals the argument, ignoring
     * case. For example, "ENOCEAN.TELNEVEX.FSR14" returns FSR14. It returns null when nothing
     * matches, including for a null argument, because equalsIgnoreCase(null) is false.
     */
    public static TELNEVEX getByReferenceId(String referenceId) {
        // values() returns a fresh copy of the constant array on each call, so each lookup
        // allocates and scans linearly. The first match in declaration order wins, which decides
        // the shared-id cases such as "fhk14-4_2" and "fsha".
        for (TELNEVEX telnevex : values()) {
            if (telnevex.getReferenceId().equalsIgnoreCase(referenceId)) {
                return telnevex;
            }
        }
        return null;
    }

    @Override
    public List<String> getAcknowledgeNames() {
        // The stored list comes from Arrays.asList and is wrapped in an unmodifiable view, so
        // callers cannot change it through the result; null passes through unchanged.
        return this.acknowledgeNames == null ? null : Collections.unmodifiableList(this.acknowledgeNames);
    }

    @Override
    public ISensor getMainSensor(ADevice device) {
        // Takes the name at index 0 and asks the device for the sensor with that name; for FSR14
        // that is the On entry's name, and for a constant without sensors the name passed is null.
        return (device.getSensorByName(getSensorName(0)));
    }

    @Override
    public String getReferenceId() {
        return this.id;
    }

    @Override
    public ArrayList<ReferenceIDs.SensorEntry> getSensorIndex() {
        // Returns a new ArrayList holding the same entry objects, so adding, removing or
        // reordering on the result leaves this constant's index intact, while the entries
        // themselves are shared.
        final ArrayList<ReferenceIDs.SensorEntry> indexes = new ArrayList<>();
        indexes.addAll(this.sensorIndex);
        return indexes;
    }

    @Override
    public String getSensorName(int index) {
        // Only the upper end is bounded: for FSR14, with two entries, index 1 yields the Priority
        // entry's name and index 2 yields null. Callers must pass a non-negative index, because a
        // negative one reaches ArrayList.get, which throws IndexOutOfBoundsException.
        if (index >= this.sensorIndex.size()) {
            return null;
        }
        ReferenceIDs.SensorEntry sensorEntry = this.sensorIndex.get(index);
        return sensorEntry == null ? null : sensorEntry.getName();
    }

    @Override
    public Set<IReferenceID> getSubTypes() {
        // Returns a read-only view over the live set, so sub types added later through
        // registerSubType show up in it; HashSet gives no iteration order.
        return Collections.unmodifiableSet(this.subTypes);
    }

    @Override
    public IReferenceID getSuperType() {
        // Null for constants that passed no super type, such as FSR61NP.
        return this.superType;
    }

    @Override
    public List<String> getAlvaZoNames() {
        // Wraps the list the same way as getAcknowledgeNames: null stays null, and otherwise
        // callers get a read-only view of the stored list.
        return this.alvaZoNames == null ? null : Collections.unmodifiableList(this.alvaZoNames);
    }

    @Override
    public void registerSubType(IReferenceID referenceID) {
        // A null argument is ignored instead of being added to the set.
        if (referenceID == null) {
            return;
        }
        // HashSet ignores a second add of the same constant, so repeated registration leaves a
        // single entry.
        this.subTypes.add(referenceID);
    }

    @Override
    public String toString() {
        // This returns the reference id, not the constant name, so string conversion and name()
        // differ. For example, FSR14 prints as "enocean.telnevex.fsr14".
        return this.id;
    }

    /**
     * The super type is registered from inside the constructor, so it receives this constant
     * before the constructor has assigned alvaZoNames and acknowledgeNames. registerSubType must
     * therefore only store the reference and not read those fields.
     */
    TELNEVEX(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
        // Because id and superType are assigned before the call below, they are already set when
        // registerSubType runs. The sensor entries are still absent at that point, since the
        // five-argument constructor adds them only after this constructor returns.
        this.id = id;
        this.superType = superType;
        // Only a non-null super type is notified; for FSB14_1_1 this calls
        // FSB14.registerSubType(FSB14_1_1).
        if (this.superType != null) {
            this.superType.registerSubType(this);
        }
        this.alvaZoNames = alvaZoNames;
        this.acknowledgeNames = acknowledgeNames;
    }
}
