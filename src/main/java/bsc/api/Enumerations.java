/*
 * Holds the API's shared enumerations, most of them plain constant sets. EXTENSION_ID gives each
 * built-in extension an id equal to its name, while its CUSTOM constant can carry a separate id
 * for each extension class, registered through setId in a static map. getByID resolves a string by
 * checking built-in names first and then the registered custom ids. SensorName gives every sensor
 * a TYPE and offers lookup by exact name, and its nested SUBTYPE_ enums each refine one parent
 * sensor by passing name and type calls through to it. ApiVersion pairs each version with a rising
 * revision number.
 */
package bsc.api;

import java.util.HashMap;

public class Enumerations {
    /**
     * Two tags with no data attached; only their names and order identify them.
     */
    public enum OBJECT_BUS_TAGS {
        RECEIVED_OBJECT,
        PUBLISH_NOTIFICATION
    }

    /**
     * Every built-in constant reports its own name as its id. CUSTOM is the only constant whose id
     * can differ, and that depends on the extension class passed to getId.
     */
    public enum EXTENSION_ID {
        CUSTOM,
        CORE,
        BSC,
        CAMERA,
        HISTORY,
        IROOM,
        M2M,
        MESSAGE,
        METAINFO,
        MONITORING,
        TIMER,
        USERCONFIG,
        ALVAZO,
        QoS,
        CONNECTIONS,
        HEATER,

        /**
         * Still a valid constant that getByID can return, so removing it would break any stored id
         * "OBJECT_TAG".
         */
        @Deprecated
        OBJECT_TAG,
        OVENTROP,
        PARAMETER,
        VOICECONTROL,
        ALEXA,
        USERMANAGEMENT,
        USERGROUPMANAGEMENT,
        TF,
        VDEVICE,
        SCHEDULE,
        WEBHOOK;

        // ids registered for custom extensions, keyed by extension class
        private static HashMap<Class<?>, String> extensionIdMap = new HashMap<>();

        /**
         * Built-in constants are checked before registered ids, so a custom id that equals a
         * built-in name resolves to the built-in constant. An id found nowhere returns null rather
         * than CUSTOM, and so does a null id.
         */
        public static EXTENSION_ID getByID(String id) {
            for (EXTENSION_ID i : EXTENSION_ID.values()) {
                // Uses the no-argument getId, which is name() for every constant, so the string
                // "CUSTOM" itself also resolves to CUSTOM here.
                if (i.getId().equals(id))
                    return i;
            }

            // Any registered id resolves to CUSTOM alone; the extension class it was registered
            // under is not returned.
            for (String item : extensionIdMap.values()) {
                if (item.equals(id))
                    return CUSTOM;
            }

            return null;
        }

        /**
         * Passes no class, so the result is always name(), even for CUSTOM after registrations.
         */
        public String getId() {
            return getId(null);
        }

        /**
         * Only CUSTOM accepts a registration; every other constant returns false and leaves the
         * map alone. The map is static, so an id registered here is seen by every later lookup.
         * Registering the same class again replaces its earlier id.
         */
        public boolean setId(String id, Class<?> extensionClass) {
            if (name().equals("CUSTOM")) {
                extensionIdMap.put(extensionClass, id);
                return true;
            }
            return false;
        }

        /**
         * The registered id is returned only when the class is non-null, the constant is CUSTOM
         * and the class was registered. After CUSTOM.setId("ext", A.class), CUSTOM.getId(A.class)
         * gives "ext", CUSTOM.getId(B.class) gives "CUSTOM" and CORE.getId(A.class) gives "CORE".
         */
        public String getId(Class<?> extensionClass) {
            String id = null;
            if (extensionClass != null && name().equals("CUSTOM") && extensionIdMap.containsKey(extensionClass)) {
                id = extensionIdMap.get(extensionClass);
            }
            // A null id stored for a class also falls back to name().
            return id == null ? name() : id;
        }
    }

    public enum SystemSensorName {
        E_MAIL,
        PUSH,
        ALERT,
        BELL
    }

    /**
     * Each sensor carries a TYPE: VALUE for measured quantities, STATE for discrete states, MIXED
     * for the channel sensors and Override. UNKNOWN alone has no type.
     */
    public enum SensorName {
        UNKNOWN(null),
        ActorContainer(TYPE.STATE),
        Alarm(TYPE.STATE),
        Battery(TYPE.STATE),
        Binary(TYPE.STATE),
        Brightness(TYPE.VALUE),
        Bus(TYPE.STATE),
        Button(TYPE.STATE),
        Recording(TYPE.STATE),
        RecordingEnabled(TYPE.STATE),
        CardSwitch(TYPE.STATE),
        Check(TYPE.STATE),
        /**
         * Channel0 to Channel8 are the only MIXED sensors apart from Override.
         */
        Channel0(TYPE.MIXED),
        Channel1(TYPE.MIXED),
        Channel2(TYPE.MIXED),
        Channel3(TYPE.MIXED),
        Channel4(TYPE.MIXED),
        Channel5(TYPE.MIXED),
        Channel6(TYPE.MIXED),
        Channel7(TYPE.MIXED),
        Channel8(TYPE.MIXED),
        CO2(TYPE.VALUE),
        Color(TYPE.VALUE),
        Consumption(TYPE.VALUE),
        Counter(TYPE.VALUE),
        DateTime(TYPE.VALUE),
        DayNight(TYPE.STATE),

        /**
         * Still the parent of every SUBTYPE_DETECTION constant, unlike Detection1 to Detection4.
         */
        @Deprecated
        Detection(TYPE.STATE),
        Detection1(TYPE.STATE),
        Detection2(TYPE.STATE),
        Detection3(TYPE.STATE),
        Detection4(TYPE.STATE),
        Dimmer(TYPE.VALUE),
        Direction(TYPE.STATE),
        Alignment(TYPE.STATE),
        Enabled(TYPE.STATE),
        EnergyBow(TYPE.STATE),
        FanSpeed(TYPE.VALUE),
        Gas(TYPE.VALUE),
        GeoDirection(TYPE.VALUE),
        GeoPosition(TYPE.VALUE),

        /**
         * SUBTYPE_DETECTION also has a HEAT constant, which reports Detection as its parent rather
         * than this one.
         */
        @Deprecated
        HeatDetection(TYPE.STATE),
        HighChargeCounter(TYPE.VALUE),
        Humidity(TYPE.VALUE),
        Jalousie(TYPE.VALUE),
        JalousieSlat(TYPE.STATE),
        Key0(TYPE.STATE),
        Key1(TYPE.STATE),
        Key2(TYPE.STATE),
        Key3(TYPE.STATE),
        Key4(TYPE.STATE),
        Key5(TYPE.STATE),
        Key6(TYPE.STATE),
        Key7(TYPE.STATE),
        Key8(TYPE.STATE),
        Key9(TYPE.STATE),
        LastConnect(TYPE.VALUE),
        LastDisconnect(TYPE.VALUE),
        LowChargeCounter(TYPE.VALUE),
        Modem(TYPE.STATE),
        GenericOilWater(TYPE.STATE),
        On(TYPE.STATE),
        Open(TYPE.STATE),
        OperatingMode(TYPE.STATE),
        Override(TYPE.MIXED),

        /**
         * SUBTYPE_DETECTION has a PRESENCE constant under Detection as well.
         */
        @Deprecated
        PresenceDetection(TYPE.STATE),
        Priority(TYPE.STATE),

        /**
         * SUBTYPE_DETECTION has a RAIN constant under Detection as well.
         */
        @Deprecated
        RainDetection(TYPE.STATE),
        Relay(TYPE.STATE),
        RockerA(TYPE.STATE),
        RockerB(TYPE.STATE),
        RSSIMax(TYPE.VALUE),
        RSSIMean(TYPE.VALUE),
        RSSIMin(TYPE.VALUE),
        SceneSwitch(TYPE.STATE),
        SetPoint(TYPE.VALUE),
        SlatAdjustmentTime(TYPE.VALUE),
        SlideSwitch(TYPE.STATE),
        SummerSetting(TYPE.STATE),
        SunIntensity(TYPE.VALUE),
        Temperature(TYPE.VALUE),
        Timer(TYPE.VALUE),
        Trigger(TYPE.STATE),
        Value(TYPE.VALUE),
        ValueRed(TYPE.VALUE),
        ValueGreen(TYPE.VALUE),
        ValueBlue(TYPE.VALUE),
        ValueWarmWhite(TYPE.VALUE),
        ValueColdWhite(TYPE.VALUE),
        Voltage(TYPE.VALUE),
        Window(TYPE.STATE),
        WindowAlarm(TYPE.STATE),
        WindowBattery(TYPE.STATE),
        WindSpeed(TYPE.VALUE),
        Valve(TYPE.VALUE),
        Volume(TYPE.VALUE),
        StringValue(TYPE.VALUE),
        LedSensor(TYPE.STATE),
        ErrorDetection(TYPE.STATE),
        SetedSetpointActuator(TYPE.VALUE),
        EnergyStorage(TYPE.VALUE),
        PreAlarmEnabled(TYPE.STATE),
        PreAlarmTrigger(TYPE.STATE);

        private final TYPE type;

        SensorName(TYPE type) {
            this.type = type;
        }

        /**
         * Matches the exact, case-sensitive constant name, because getSensorName returns name().
         * For example "Temperature" gives Temperature and "temperature" gives null. A null or
         * unmatched name returns null, not UNKNOWN. Subtype names such as "CO2" in SUBTYPE_GAS are
         * never found here, but the SensorName CO2 is.
         */
        public static SensorName getByName(final String name) {
            if (name != null) {
                for (final SensorName _sensorname : SensorName.values()) {
                    if (_sensorname.getSensorName().equals(name))
                        return _sensorname;
                }
            }
            return null;
        }

        public String getSensorName() {
            return name();
        }

        /**
         * Null for UNKNOWN, the only constant built with a null type, so callers must handle null.
         */
        public TYPE getType() {
            return this.type != null ? this.type : null;
        }

        /**
         * FAN and GENERIC both resolve to FanSpeed, so each reports name "FanSpeed" and type
         * VALUE. The subtype enums hold no type of their own, so changing a parent's TYPE changes
         * every subtype of it.
         */
        public enum SUBTYPE_STAGE {
            GENERIC(),
            FAN();

            public SensorName getParent() {
                return SensorName.FanSpeed;
            }

            public String getSensorName() {
                return SensorName.FanSpeed.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.FanSpeed.getType();
            }
        }

        /**
         * Both constants resolve to Alarm and report type STATE.
         */
        public enum SUBTYPE_ALARM {
            GENERIC(),
            ALARM();

            public SensorName getParent() {
                return SensorName.Alarm;
            }

            public String getSensorName() {
                return SensorName.Alarm.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Alarm.getType();
            }
        }

        /**
         * All four constants resolve to Enabled with type STATE; the subtype only tells which use
         * of the enabled state is meant.
         */
        public enum SUBTYPE_ENABLED {
            GENERIC(),
            DAYLIGHT_HARVESTING(),
            POWER_RELAY(),
            REPEATER();

            public SensorName getParent() {
                return SensorName.Enabled;
            }

            public String getSensorName() {
                return SensorName.Enabled.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Enabled.getType();
            }
        }

        /**
         * The CO2 subtype resolves to Gas with type VALUE, separate from the top-level CO2 sensor.
         */
        public enum SUBTYPE_GAS {
            GENERIC(),
            CO2();

            public SensorName getParent() {
                return SensorName.Gas;
            }

            public String getSensorName() {
                return SensorName.Gas.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Gas.getType();
            }
        }

        /**
         * Every meter kind resolves to Consumption with type VALUE.
         */
        public enum SUBTYPE_CONSUMPTION {
            GENERIC(),
            ELECTRICITY(),
            WATER(),
            GAS(),
            THERMAL(),
            AMR_COLLECTION();

            public SensorName getParent() {
                return SensorName.Consumption;
            }

            public String getSensorName() {
                return SensorName.Consumption.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Consumption.getType();
            }
        }

        /**
         * All contact and valve variants resolve to Open with type STATE, including VALVE,
         * although the top-level Valve sensor is VALUE.
         */
        public enum SUBTYPE_OPEN {
            GENERIC(),
            CONTACT(),
            DOOR_CONTACT(),
            MAGNET_CONTACT(),
            OPEN_BATTERY(),
            WINDOW_CONTACT(),
            VALVE();

            public SensorName getParent() {
                return SensorName.Open;
            }

            public String getSensorName() {
                return SensorName.Open.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Open.getType();
            }
        }

        /**
         * Both constants resolve to Check with type STATE.
         */
        public enum SUBTYPE_CHECK {
            GENERIC(),
            BATTERY();

            public SensorName getParent() {
                return SensorName.Check;
            }

            public String getSensorName() {
                return SensorName.Check.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Check.getType();
            }
        }

        /**
         * Parent is the deprecated Detection constant, so every detection variant reports name
         * "Detection" and type STATE.
         */
        public enum SUBTYPE_DETECTION {
            GENERIC(),
            EMPTY(),
            HEATING(),
            LECKAGE(),
            MANOMETER_SETPOINT(),
            MIN(),
            MOISTURE(),
            MOTION(),
            OCCUPANCY(),
            PRESENCE(),
            RAIN(),
            SEAT(),
            SMOKE(),
            TRAP(),
            VOLTAGE(),
            WATER(),
            HEAT();

            public SensorName getParent() {
                return SensorName.Detection;
            }

            public String getSensorName() {
                return SensorName.Detection.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Detection.getType();
            }
        }

        /**
         * INNER and OUTER resolve to Temperature with type VALUE.
         */
        public enum SUBTYPE_TEMPERATURE {
            GENERIC(),
            INNER(),
            OUTER();

            public SensorName getParent() {
                return SensorName.Temperature;
            }

            public String getSensorName() {
                return SensorName.Temperature.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Temperature.getType();
            }
        }

        /**
         * INVERTED resolves to Jalousie with type VALUE, the same as GENERIC.
         */
        public enum SUBTYPE_JALOUSIE {
            GENERIC(),
            INVERTED();

            public SensorName getParent() {
                return SensorName.Jalousie;
            }

            public String getSensorName() {
                return SensorName.Jalousie.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.Jalousie.getType();
            }
        }

        /**
         * Every switching variant resolves to On with type STATE, even though Priority, Relay and
         * SummerSetting also exist as top-level sensors.
         */
        public enum SUBTYPE_ON {
            GENERIC(),
            PRIORITY(),
            RELAY(),
            SUMMER_SETTING(),
            SWITCH_ON(),
            RELAY_SWITCH_ON();

            public SensorName getParent() {
                return SensorName.On;
            }

            public String getSensorName() {
                return SensorName.On.getSensorName();
            }

            public SensorName.TYPE getType() {
                return SensorName.On.getType();
            }
        }

        /**
         * Referenced as each SensorName's type and returned by the subtype enums through their
         * parents.
         */
        public enum TYPE {
            VALUE,
            STATE,
            MIXED;
        }
    }

    /**
     * The constants carry no fields, so name() and declaration order are their only identity;
     * inserting a constant shifts the ordinal() of every constant after it.
     */
    public enum DeviceType {
        UNKNOWN,
        Camera,
        ActorContainer,
        AlarmRelay,
        BinaryBattery,
        BrightnessVoltage,
        BrightnessVoltageDetection,
        BrightnessDetection,
        DetectionMode,
        DetectionBattery,
        DetectionVoltage,
        DetectionVoltagePushbutton,
        DimmerPriority,
        DimmerPriorityLimitMinimumBrightness,
        SystemDevice,
        FGSM14,
        GenericAlarm,
        GenericBinary,
        GenericBrightness,
        GenericCardSwitch,
        GenericCheck,
        GenericDetection,
        GenericDimmer,
        GenericEnabled,
        GenericGas,
        GasLed,
        GenericHeaterControl,
        GenericHeaterValveControl,
        SetpointHeaterControl,
        PriorityHeaterControl,
        HeaterControlDetection,

        GenericJalousie,
        GenericMeter,
        GenericOilWater,
        GenericOn,
        GenericOnPriority,
        GenericOpen,
        GenericLock,
        GenericTemperature,
        GenericVentilationControl,
        GenericWindow,
        JalousiePriority,
        JalousieAlignmentPriority,
        JalousieSlatAdjustmentTimePriority,
        JalousieSlatAdjustmentDirectionTimePriority,
        OpenBattery,
        OpenVoltage,
        RGBDimmer,
        SceneSwitch,
        SwitchJalousie,
        SwitchEnergyBow,
        SetPoint,
        SetPointOperatingMode,
        SetPointOperatingModePriority,
        SetPointOperatingModeRestriction,
        SetPointOperatingModeRestrictionPriority,
        SetPointPriority,
        TempButton,
        TempCO2,
        TempCO2Humidity,
        TempDetection,
        TempHumidity,
        TempHumidityHSetPoint,
        TempHumidityVoltage,
        TempSetPoint,
        TempSetPointButton,
        TempSetPointFan,
        TempSetPointFanDetection,
        TempSetPointPriority,
        TempSetPointPriorityPercentage,
        TempSetPointVoltage,
        TempSetPointDayNight,
        TempSetPointDetection,
        TempSetPointDetectionOn,
        TempSetPointButtonFan,
        TempSetPointHumidity,
        TempSetPointHumidityButton,
        TempSetPointSlideSwitch,
        TempSetPointSummerSettingWindowHeatPresence,
        TempSetPointWindow,
        TempSetPointWindowBattery,
        TempSetPointRelayAndOrPriority,
        Timer,
        TimerControl,
        TwoRocker,
        TwoRockerEnergyBow,
        WeatherstationElsner,
        WeatherstationTelnevex,
        PC,
        PCGroup,
        HeaterControlPriority,
        WindowBattery,
        WindowBatteryAlarm,
        WindowVoltage,
        WindowVoltageVibration,
        HeaterControl,
        WhiteLightDimmer,
        VoltageBatteryCheck,
        GenericBatteryCheck,
        SetpointBattery,
        F6TFKeypad,
        VirtualDevice,
        ScheduleDevice,
        SmokeDetection2ndChannelRelais,
        SmokeDetection,
        SpecialAlarm,
        PressedPriority,
        AlarmSiren,
        HeaterControlThreeStatePriority,
        Smartguard_Window,
    }

    /**
     * Two roles with no rank or permissions attached here.
     */
    public enum UserRole {
        Admin,
        User
    }

    /**
     * Declared Monday first, so ordinal() runs from 0 for MONDAY to 6 for SUNDAY.
     */
    public enum DAYS {
        MONDAY,
        TUESSDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY;
    }

    /**
     * Revisions run from 1 to 5 in declaration order, so for each constant the revision equals
     * ordinal() plus one. Comparing revisions orders versions, with Ver_2_1_0 at 5 as the highest.
     */
    public enum ApiVersion {
        Ver_1_1_0(1),
        Ver_1_1_1(2),
        Ver_1_1_2(3),
        Ver_2_0_0(4),
        Ver_2_1_0(5);

        private final int apiRevision;

        ApiVersion(final int apiRevision) {
            this.apiRevision = apiRevision;
        }

        /**
         * A new version needs a revision above 5 to keep comparisons by revision in order.
         */
        public int getApiRevision() {
            return this.apiRevision;
        }
    }

    public enum AudioEncoding {
        RAW,
        PCM,
        MP3
    }

    public enum CameraDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT,
        UP_LEFT,
        UP_RIGHT,
        DOWN_LEFT,
        DOWN_RIGHT,
        HOME,
        ZOOM_IN,
        ZOOM_OUT,
        ZOOM_STOP,
        MOVE_STOP
    }

    public enum VideoEncoding {
        RAW,
        MJPEG,
        MP4_ISO,
        H264
    }

    /**
     * Plain error kinds; only their names distinguish them.
     */
    public enum ErrorType {
        UNTYPED,
        FILE_NOT_FOUND,
        EXCEPTION,
        TOO_MANY_CLIENTS,
        NO_SUCH_USER,
        NOT_AUTHENTICATED,
        IN_PROGRESS,
        NO_PROFILE,
        USER_NOT_ACTIVATED,
        UNKNOWN_ENCRYPTION,
        TIMEOUT,
        UNKNOWN_COMPRESSION,
        UNKNOWN_MESSAGE,
        UNKNOWN_PROTOCOL,
        UNEXPECTED_RESULT,
        IO_EXCEPTION,
        UNSUPPORTED_OPERATION,
        NO_RESULT,
        WRAPPING_FAILED,
        PROTOCOL_FAILED,
        CIPHER_FAILED,
        COMPRESSION_FAILED,
        PROGRAM_TYPE_NOT_SUPPORTED,
        USER_ALREADY_CONNECTED,
        SESSION_NOT_FOUND,
        UNSUPPORTED_API_VERSION,
        UNEXPECTED_SEQUENCE,
        END_OF_STREAM_REACHED,
        NOT_ALLOWED,
        SERVICE_NOT_AVAILABLE,
    }

    /**
     * Four kinds of message with no payload attached to the constants.
     */
    public enum MessageType {
        COMPRESSED, ENCRYPTED, PROTOCOL, ERROR
    }

    /**
     * NONE sits beside DEFLATE so that no compression can be chosen explicitly.
     */
    public enum CompressionType {
        NONE, DEFLATE
    }

    /**
     * NONE sits beside AES so that no encryption can be chosen explicitly.
     */
    public enum EncryptionType {
        NONE, AES
    }

    /**
     * JSON is the only protocol constant.
     */
    public enum ProtocolType {
        JSON
    }

}
