package com.daldalix.ui.ble.actor;

import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.SingleDigitByte;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;

import java.util.UUID;

/**
 * The telegram protocol spoken with the BLE actors over one serial-style GATT service: commands
 * are written to the write characteristic, answers and unsolicited reports arrive as notifications
 * of the notify characteristic.
 * <p>
 * Every telegram starts with a three-byte header: the RORG byte, the manufacturer ID (one byte and
 * the high digit of the next) and the command group (the low digit), followed by the protocol
 * byte (P_FE request/answer, P_FD data write) and the request type (for P_FD the channel).
 */
public final class BluetoothProtocol {

    private static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID WRITE_CHARACTERISTIC = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /** The standard client characteristic configuration descriptor that switches notifications on. */
    private static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Manufacturer specific communication. */
    public static final TwoDigitByte RORG = new TwoDigitByte("D1");
    public static final TwoDigitByte MANUFACTURER_ID = new TwoDigitByte("7F");
    public static final SingleDigitByte MANUFACTURER_DIGIT = SingleDigitByte.of('F');

    public static final TwoDigitByte startMarker = RORG;
    public static final TwoDigitByte protocolVersion = MANUFACTURER_ID;
    public static final SingleDigitByte sourceAddress = MANUFACTURER_DIGIT;
    /** Command group of the telegrams the app sends. */
    public static final SingleDigitByte targetAddress = SingleDigitByte.of('0');

    private BluetoothProtocol() {
    }

    public static UUID serviceUuid() {
        return SERVICE;
    }

    public static UUID writeCharacteristicUuid() {
        return WRITE_CHARACTERISTIC;
    }

    public static UUID notifyCharacteristicUuid() {
        return NOTIFY_CHARACTERISTIC;
    }

    public static UUID clientConfigDescriptorUuid() {
        return CLIENT_CONFIG_DESCRIPTOR;
    }

    /**
     * The advertised name without surrounding blanks and control characters (names may carry
     * trailing zero bytes); null stays null.
     */
    public static String sanitize(String deviceName) {
        if (deviceName == null) {
            return null;
        }
        return deviceName.replaceAll("\\p{Cntrl}", "").trim();
    }

    /**
     * The ID of an actor is its sanitized name, type and serial joined by '+' (e.g. "FSR14+0A1B2C3D").
     *
     * @throws IllegalArgumentException when the name has no '+'
     */
    public static String parseDeviceId(String deviceName) {
        String id = sanitize(deviceName);
        if (id == null || id.indexOf('+') <= 0) {
            throw new IllegalArgumentException("Not an actor name: " + deviceName);
        }
        return id;
    }

    public enum Protocol {
        P_FE("FE"),
        P_FD("FD"),
        UNKNOWN(null);

        public final TwoDigitByte code;

        Protocol(String code) {
            this.code = code == null ? null : new TwoDigitByte(code);
        }

        public static Protocol fromByte(TwoDigitByte value) {
            for (Protocol protocol : values()) {
                if (protocol.code != null && value != null && protocol.code.toString().equalsIgnoreCase(value.toString())) {
                    return protocol;
                }
            }
            return UNKNOWN;
        }
    }

    public enum RequestType {
        RT_00("00"),
        RT_01("01"),
        RT_02("02"),
        RT_03("03"),
        RT_04("04"),
        RT_FB("FB"),
        RT_FC("FC"),
        RT_FD("FD"),
        RT_FE("FE"),
        RT_FF("FF"),
        UNKNOWN(null);

        public final TwoDigitByte code;

        RequestType(String code) {
            this.code = code == null ? null : new TwoDigitByte(code);
        }

        public static RequestType fromByte(TwoDigitByte value) {
            for (RequestType type : values()) {
                if (type.code != null && value != null && type.code.toString().equalsIgnoreCase(value.toString())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum DataType {
        DT_00("00"),
        DT_01("01"),
        DT_02("02"),
        DT_03("03"),
        DT_FF("FF"),
        DT_0000("0000"),
        DT_000001("000001");

        public final HexArray code;

        DataType(String code) {
            this.code = HexArray.fromString(code);
        }
    }

    /** What a status query (RT_FB) asks for. */
    public enum QueryType {
        PAIRING_STATUS("00"),
        PIN_MODE("01");

        public final TwoDigitByte code;

        QueryType(String code) {
            this.code = new TwoDigitByte(code);
        }
    }

    public enum EnabledState {
        DISABLED("00"),
        ENABLED("01");

        public final TwoDigitByte code;

        EnabledState(String code) {
            this.code = new TwoDigitByte(code);
        }
    }

    public enum OffState {
        ON("00"),
        OFF("01");

        public final TwoDigitByte code;

        OffState(String code) {
            this.code = new TwoDigitByte(code);
        }
    }

    /** Which telegram an actor sends on request (RT_04, DT_01). */
    public enum SendFlag {
        EEP_TELEGRAM("03"),
        MSC_TELEGRAM("04");

        public final TwoDigitByte code;

        SendFlag(String code) {
            this.code = new TwoDigitByte(code);
        }
    }

    /** Whether the PIN guards Bluetooth only or also EnOcean configuration telegrams. */
    public enum PinMode {
        BLUETOOTH_ONLY("00"),
        BLUETOOTH_AND_ENOCEAN("01");

        public final TwoDigitByte code;

        PinMode(String code) {
            this.code = new TwoDigitByte(code);
        }
    }

    /** Command byte of the commands sent with RT_FE (followed by their arguments) or RT_01. */
    public enum Command {
        AUTHENTICATE("01"),
        CHANGE_PIN("02"),
        SET_PIN_MODE("03"),
        DISABLE_BR61("12"),
        ADD_ID("13"),
        DELETE_ID("14"),
        DELETE_LAST_ID("15"),
        WIPE_STORAGE("16");

        public final TwoDigitByte code;

        Command(String code) {
            this.code = new TwoDigitByte(code);
        }
    }
}
