/*
 * Builds device commands as hex telegrams wrapped in a DeviceCommand that is addressed to the
 * service and its write characteristic; the exception is the settings command, which targets the
 * notify characteristic's client configuration descriptor. Each telegram except the settings one
 * starts with the header from buildHeader, then a protocol code and, for most commands, a request
 * type and data type, followed by an optional payload. The private builders differ only in which
 * of these parts they append. Some commands are marked TYPE_WRITE, and the rest use
 * DeviceCommand's constructor without a type.
 */
package com.daldalix.ui.ble.actor;

import static com.daldalix.ui.ble.actor.BluetoothProtocol.DataType.*;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.Protocol.*;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.RequestType.*;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.clientConfigDescriptorUuid;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.notifyCharacteristicUuid;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.serviceUuid;
import static com.daldalix.ui.ble.actor.BluetoothProtocol.writeCharacteristicUuid;

import com.daldalix.support.ByteUtils;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.ble.actor.BluetoothProtocol.DataType;
import com.daldalix.ui.ble.actor.BluetoothProtocol.EnabledState;
import com.daldalix.ui.ble.actor.BluetoothProtocol.OffState;
import com.daldalix.ui.ble.actor.BluetoothProtocol.Protocol;
import com.daldalix.ui.ble.actor.BluetoothProtocol.QueryType;
import com.daldalix.ui.ble.actor.BluetoothProtocol.RequestType;
import com.daldalix.ui.ble.actor.BluetoothProtocol.SendFlag;

public class RequestFactory {
    /**
     * Serves on its own as the whole settings telegram, without the common header.
     */
    private static String HEADER_PREFIX = "0100";
    private static String DEVICE_CODE = "00358256";

    public static DeviceCommand buildReadSerial() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_00, DT_00), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildReadConfig() {
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_04, DT_01, "01"), serviceUuid(), writeCharacteristicUuid());
    }

    /**
     * Both values are converted to hex and concatenated, high first, to form the payload.
     */
    static DeviceCommand buildConfigPair(int high, int low) {
        String h = StringHelper.intToHex(high);
        String l = StringHelper.intToHex(low);
        try {
            ByteUtils.hasMaxLength(h, 2);
            ByteUtils.hasMaxLength(l, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_02, DT_00, h.concat(l)), serviceUuid(), writeCharacteristicUuid());
    }

    /**
     * Like buildBaseRequest but with no data type field, so the given bytes follow the request
     * type directly.
     */
    private static HexArray buildSignedRequest(Protocol protocol, RequestType requestType, HexArray payload) {
        return HexArray.fromString(buildHeader()
                .concat(protocol.code.toString())
                .concat(requestType.code.toString())
                .concat(payload.toHexString()));
    }

    private static HexArray buildBaseRequest(Protocol protocol, RequestType requestType, DataType dataType) {
        return HexArray.fromString(buildHeader()
                .concat(protocol.code.toString())
                .concat(requestType.code.toString())
                .concat(dataType.code.toString()));
    }

    private static HexArray buildRequestWithPayload(Protocol protocol, RequestType requestType, DataType dataType, String payload) {
        return HexArray.fromString(buildHeader()
                .concat(protocol.code.toString())
                .concat(requestType.code.toString())
                .concat(dataType.code.toString())
                .concat(payload));
    }

    /**
     * Appends the wide DT_0000 data type and then the amount converted by TwoDigitByte.fromInt.
     */
    private static HexArray buildPacketRequest(Protocol protocol, RequestType requestType, int amount) {
        return HexArray.fromString(buildHeader()
                .concat(protocol.code.toString())
                .concat(requestType.code.toString())
                .concat(DT_0000.code.toString())
                .concat(TwoDigitByte.fromInt(amount).toString()));
    }

    // Common start of every telegram
    private static String buildHeader() {
        // The field order is start marker, protocol version, source address, then target address;
        // changing it changes every telegram built on this header.
        return BluetoothProtocol.startMarker.toString()
                .concat(BluetoothProtocol.protocolVersion.toString())
                .concat(BluetoothProtocol.sourceAddress.toString())
                .concat(BluetoothProtocol.targetAddress.toString());
    }

    /**
     * Data writes use protocol P_FD, which CharacteristicRequest treats as a notify request, and
     * put the telegram's channel where other commands carry a request type.
     */
    static DeviceCommand buildWriteRequest(WriteTelegram telegram) {
        String plain = buildHeader()
                .concat(P_FD.code.toString())
                .concat(telegram.getChannel().toString())
                .concat(telegram.hexString());
        return new DeviceCommand(HexArray.fromString(plain), serviceUuid(), writeCharacteristicUuid(), DeviceCommand.CommandType.TYPE_WRITE);
    }

    static DeviceCommand buildFirmwareRequest() {
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_04, DT_01, "02"), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildHardwareRequest() {
        // The payload is DT_00's code as hex text, so this request differs from
        // buildFirmwareRequest only in that payload.
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_04, DT_01, DT_00.code.toHexString()), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildCommandRequest(HexArray payload) {
        return new DeviceCommand(buildSignedRequest(P_FE, RT_FE, payload), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildBatteryRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_03, DT_01), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildRangeRequest(@io.reactivex.annotations.NonNull String v1, @io.reactivex.annotations.NonNull String v2, @io.reactivex.annotations.NonNull String v3) {
        // Each decimal string is parsed with Integer.valueOf into one TwoDigitByte, kept in
        // argument order; a non-numeric string throws NumberFormatException before any command
        // exists.
        HexArray array = HexArray.of(TwoDigitByte.fromInt(Integer.valueOf(v1)),
                TwoDigitByte.fromInt(Integer.valueOf(v2)),
                TwoDigitByte.fromInt(Integer.valueOf(v3)));
        String payload = array.toHexString();
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_04, DT_00, payload), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildSettingsRequest() {
        // This telegram carries no header and goes to the client configuration descriptor of the
        // notify characteristic, which readDeviceSettings writes through enableNotifications.
        return new DeviceCommand(HexArray.fromString(HEADER_PREFIX), serviceUuid(), notifyCharacteristicUuid(), clientConfigDescriptorUuid(), DeviceCommand.CommandType.TYPE_WRITE);
    }

    static DeviceCommand buildDeviceIdRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_03, DT_00), serviceUuid(), writeCharacteristicUuid());
    }
    static DeviceCommand buildRecordRequest(@io.reactivex.annotations.NonNull int index) {
        // Integer.toHexString turns 26 into 1a before padding, and a negative index gives eight
        // hex digits, such as ffffffff for -1.
        String hexIndex = ByteUtils.pad(Integer.toHexString(index), 4);

        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_03, DT_00, hexIndex), serviceUuid(), writeCharacteristicUuid());
    }


    static DeviceCommand buildStatusRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_00, DT_03), serviceUuid(), writeCharacteristicUuid());
    }

    public static DeviceCommand buildModeRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_FB, DT_02), serviceUuid(), writeCharacteristicUuid());
    }

    public static DeviceCommand buildStatusQuery(QueryType dataType) {
        // The query type is matched against DT_00 by comparing code text; any other code maps to
        // DT_01, so only these two data types can be requested.
        DataType desired = dataType.code.toString().equals(DT_00.code.toString()) ? DT_00 : DT_01;
        return new DeviceCommand(buildBaseRequest(P_FE, RT_FB, desired), serviceUuid(), writeCharacteristicUuid());
    }



    static DeviceCommand buildReadRequest(int intervalValue) {
        // A single hex value becomes the payload under RT_01 and DT_00, while
        // buildWritePairRequest sends two such values under DT_01.
        String interValHex = StringHelper.intToHex(intervalValue);
        try {
            ByteUtils.hasMaxLength(interValHex, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_01, DT_00, interValHex), serviceUuid(), writeCharacteristicUuid());
    }

    public static DeviceCommand buildConfigRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_00, DT_01), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildWriteCommandRequest(TwoDigitByte command) {
        // Built by hand rather than through buildRequestWithPayload: after the request type it
        // appends the DT_01 code and then the DT_00 code before the command byte.
        String hexValue = buildHeader()
                .concat(P_FE.code.toString())
                .concat(RT_01.code.toString())
                .concat(DT_01.code.toString())
                .concat(DT_00.code.toString())
                .concat(command.toString());
        return new DeviceCommand(HexArray.fromString(hexValue), serviceUuid(), writeCharacteristicUuid(), DeviceCommand.CommandType.TYPE_WRITE);
    }

    static DeviceCommand buildWritePairRequest(int intervalOnly, int intervalAll) {
        String intervalOnlyHex = StringHelper.intToHex(intervalOnly);
        String intervalAllHex = StringHelper.intToHex(intervalAll);
        try {
            ByteUtils.hasMaxLength(intervalOnlyHex, 2);
            ByteUtils.hasMaxLength(intervalAllHex, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_01, DT_01, intervalOnlyHex.concat(intervalAllHex)), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildProfileRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_03, DT_02), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildResetRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_FF, DT_FF), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildAllRequest() {
        // Builds the same telegram as buildCustomRequest, with the fixed DEVICE_CODE as payload.
        return new DeviceCommand(buildSignedRequest(P_FE, RT_FD, HexArray.fromString(DEVICE_CODE)), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildCustomRequest(String deviceCode) {
        return new DeviceCommand(buildSignedRequest(P_FE, RT_FD, HexArray.fromString(deviceCode)), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildFlagRequest(SendFlag sendFlag) {
        // The flag's code is the whole payload, in the same RT_04 and DT_01 slots used by the
        // firmware and hardware requests.
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_04, DT_01, sendFlag.code.toString()), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildTimedRequest(int startValue, EnabledState isEnabled, OffState isOff) {
        // The payload is a 00 byte, then the start value in hex, then the enabled state code and
        // the off state code.
        String startValueHex = StringHelper.intToHex(startValue);
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_00, DT_FF, "00".concat(startValueHex.concat(isEnabled.code.toString().concat(isOff.code.toString())))), serviceUuid(), writeCharacteristicUuid());
    }


    static DeviceCommand buildSequenceRequest() {
        // First step of sendDataPacket; it uses the wide DT_000001 data type with no payload.
        return new DeviceCommand(buildBaseRequest(P_FE, RT_02, DT_000001), serviceUuid(), writeCharacteristicUuid(), DeviceCommand.CommandType.TYPE_WRITE);
    }

    static DeviceCommand buildCountRequest(int packetCount) {
        // Announces how many write telegrams follow, and sendBatch puts it at the head of the
        // command list.
        return new DeviceCommand(buildPacketRequest(P_FE, RT_02, packetCount), serviceUuid(), writeCharacteristicUuid(), DeviceCommand.CommandType.TYPE_WRITE);
    }

    static DeviceCommand buildDeviceRequest() {
        return new DeviceCommand(buildBaseRequest(P_FE, RT_04, DT_02), serviceUuid(), writeCharacteristicUuid());
    }

    static DeviceCommand buildInitRequest() {
        // Uses the same RT_00 and DT_FF fields as buildTimedRequest, but with a single 01 byte as
        // payload.
        return new DeviceCommand(buildRequestWithPayload(P_FE, RT_00, DT_FF, "01"), serviceUuid(), writeCharacteristicUuid());
    }

}
