/*
 * Turns the raw value of a GATT characteristic into a BtResponse. parse converts the bytes to a
 * HexArray and hex text, then checks byte 0 against RORG and bytes 1–2 against the manufacturer
 * id. It reads the command group, protocol and request type, splits off channel and payload,
 * validates status and error codes, and decides whether a reply is wanted. Every failed check
 * throws, so callers get either a fully checked response or an exception. All members are static
 * and keep no state.
 */
package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import bsc.sdk.api.exception.transceiver.UnknownMessageException;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.screen.bluetooth.hex.HexChecksumException;
import com.daldalix.ui.screen.bluetooth.hex.HexPaddingException;
import com.daldalix.ui.screen.bluetooth.hex.HexRangeException;
import com.daldalix.ui.screen.bluetooth.hex.PageSlotException;
import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.ReadTelegram;
import com.daldalix.ui.bluetooth.telegram.SingleDigitByte;
import com.daldalix.ui.bluetooth.telegram.Telegram;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;

import java.net.ProtocolException;
import java.text.ParseException;

import timber.log.Timber;

class TelegramParser {

  /**
   * The status is the second payload byte (characters 2–4): "FF" throws UnknownMessageException,
   * "00" throws HexPaddingException, and anything else passes. Example: "01FF" throws
   * UnknownMessageException. A payload under 4 characters makes substring throw
   * StringIndexOutOfBoundsException.
   */
  private static void checkStatusCode(String payload) throws Exception {
    String status = payload.substring(2, 4);

    if (status.equals("FF")) {
      Timber.e("UNKNOWN ERROR");
      throw new UnknownMessageException();
    }
    if (status.equals("00")) {
      Timber.e("PAIRING ERROR, ACTOR BLOCKED");
      throw new HexPaddingException();
    }
  }

  /**
   * Payloads under 4 characters pass. The code is read from characters 2–4, the slot from 4–6 and
   * the page from 6–8, and the swallowed exception leaves the later parts null on a short payload.
   * Example: "02010A03" gives code "01", slot "0A" and page "03", so "Value could not be saved" is
   * thrown. Codes other than "00", "01" and "FF" pass.
   */
  private static void checkResponseErrors(String payload) throws Exception {
    if (payload.isEmpty() || payload.length() < 4) { return; }
    Exception err = null;
    String errCode = null;
    String errSlot = null;
    String errPage = null;

    try {
      errCode = payload.substring(2, 4);
      errSlot = payload.substring(4, 6);
      errPage = payload.substring(6, 8);
    } catch (StringIndexOutOfBoundsException ignore) { }

    if (errCode != null) {
      if (errCode.equals("00")) {
        err = buildError("Invalid value", errSlot, errPage);
      } else if (errCode.equals("01")) {
        err = buildError("Value could not be saved", errSlot, errPage);
      } else if (errCode.equals("FF")) {
        err = buildError("Unknown error", errSlot, errPage);
      }

      if (err != null) {
        throw err;
      }
    }
  }

  /**
   * Builds the PageSlotException thrown by checkResponseErrors; the slot and page texts are added
   * only when they were read.
   */
  private static Exception buildError(String type, String slot, String page) {
    PageSlotException err = new PageSlotException(type, "", "");
    if (slot != null) {
      err = new PageSlotException(err.slot, slot, "");
      if (page != null) {
        err = new PageSlotException(err.slot, slot, page);
      }
    }

    return err;
  }

  /**
   * Only P_FE responses of request type RT_FC are checked. A first payload byte of "01" goes to
   * the status check, "02" goes to the error check, and any other value passes.
   */
  private static void validateResponse(
    BluetoothProtocol.Protocol protocol,
    BluetoothProtocol.RequestType requestType,
    String payload
  ) throws Exception {
    if (protocol.equals(BluetoothProtocol.Protocol.P_FE) &&
        requestType.equals(BluetoothProtocol.RequestType.RT_FC)) {

      String status = payload.substring(0, 2);

      switch (status) {
        case "01": checkStatusCode(payload); break;
        case "02": checkResponseErrors(payload); break;
      }
    }
  }

  private static void logTelegram(BtResponse telegram) {
    StringBuilder log = new StringBuilder();
    log.append("\n\n");

    log.append("--- Parse Characteristic ---");
    log.append("Channel: ");
    log.append(telegram.channel);

    log.append("Protocol: ");
    log.append(telegram.protocol.code.toString());

    if (telegram.requestType.code != null) {
      log.append("RequestType: ");
      log.append(telegram.requestType.code.toString());
    }

    log.append("Payload: ").append(telegram.telegram.describe());
    log.append("Raw: ").append(telegram.text);
    log.append("--- END Parse Characteristic ---").append("\n\n");
  }

  /**
   * Byte 4 is the channel and the payload is subArray(5, size - 1). For a 10-byte value that is
   * subArray(5, 9).
   */
  private static ReadTelegram parseDataPayload(HexArray arr) {
    TwoDigitByte channel = arr.getByte(4);
    HexArray payload = arr.subArray(5, arr.size() - 1);

    return new ReadTelegram(channel, payload);
  }

  /**
   * Same split as parseDataPayload, but wrapped as a WriteTelegram; parse uses it for P_FD
   * messages.
   */
  private static WriteTelegram parseStatusPayload(HexArray arr) {
    TwoDigitByte channel = arr.getByte(4);
    HexArray payload = arr.subArray(5, arr.size() - 1);

    return new WriteTelegram(channel, payload);
  }

  private static SingleDigitByte readCommand(HexArray arr) {
    // The command group is the low hex digit of byte 2; the high digit belongs to the manufacturer
    // check.
    return arr.getByte(2).lowDigit();
  }

  /**
   * The RORG and manufacturer checks run before the protocol is read, so a frame from another
   * source fails with ParseException first. For P_FD the payload is a WriteTelegram and the
   * request type stays UNKNOWN; other protocols give a ReadTelegram with a known request type.
   */
  static BtResponse parse(BluetoothGattCharacteristic c, BluetoothGatt gatt, DeviceCommand request) throws Exception {
    Telegram payload;
    HexArray arr = HexArray.fromBytes(c.getValue());
    // The full raw value as hex, kept unchanged in the BtResponse.
    final String text = ByteUtils.toHex(c.getValue());

    // Rejects an empty value before any getByte call.
    if (arr.size() == 0) {
      throw new NullPointerException("Nothing to parse, characteristic value is empty.");
    }

    checkRorg(arr);
    checkManufacturer(arr);

    SingleDigitByte commandGroup = readCommand(arr);

    BluetoothProtocol.Protocol protocol = readProtocol(arr);
    BluetoothProtocol.RequestType requestType = readRequestType(protocol, arr);

    if (protocol.equals(BluetoothProtocol.Protocol.P_FD)) {
      payload = parseStatusPayload(arr);
    } else {
      payload = parseDataPayload(arr);
    }

    validateResponse(protocol, requestType, payload.hexString());
    boolean reply = shouldReply(protocol, requestType, arr);

    BtResponse telegram = new BtResponse(
      commandGroup,
      protocol,
      requestType,
      payload,
      text,
      reply,
      c,
      gatt
    );

    logTelegram(telegram);
    return telegram;
  }

  private static void checkManufacturer(HexArray arr) throws Exception {
    // Byte 1 as text followed by the high digit of byte 2, compared with MANUFACTURER_ID followed
    // by MANUFACTURER_DIGIT.
    String curManufacturer = arr.getByte(1).toString() + arr.getByte(2).highDigit();
    String match = BluetoothProtocol.MANUFACTURER_ID.toString() + BluetoothProtocol.MANUFACTURER_DIGIT.toString();

    if (!curManufacturer.equals(match)) {
      throw new ParseException("NO MATCHING MANUFACTURER", 2);
    }
  }

  /**
   * Byte 3 selects the protocol, and an UNKNOWN result throws ProtocolException. The method is
   * package-visible, unlike the other readers.
   */
  static BluetoothProtocol.Protocol readProtocol(HexArray arr) throws Exception {
    BluetoothProtocol.Protocol protocol = BluetoothProtocol.Protocol.fromByte(arr.getByte(3));

    if (protocol.equals(BluetoothProtocol.Protocol.UNKNOWN)) {
      Timber.e("Unknown protocol");
      throw new ProtocolException("Unknown protocol");
    }

    return protocol;
  }

  private static void checkRorg(HexArray arr) throws Exception {
    // Byte 0 must match RORG, otherwise a ParseException with offset 0 is thrown.
    if (!arr.getByte(0).matches(BluetoothProtocol.RORG)) {
      throw new ParseException("NO MATCHING RORG", 0);
    }
  }
  /**
   * For P_FD, byte 4 is only the channel, so no request type is read and UNKNOWN is returned.
   * Other protocols use byte 4 both as the request type here and as the channel in
   * parseDataPayload.
   */
  private static BluetoothProtocol.RequestType readRequestType(
    BluetoothProtocol.Protocol protocol,
    HexArray arr
  ) throws Exception {
    TwoDigitByte type = arr.getByte(4);
    BluetoothProtocol.RequestType requestType = BluetoothProtocol.RequestType.UNKNOWN;

    if (!protocol.equals(BluetoothProtocol.Protocol.P_FD)) {
      requestType = BluetoothProtocol.RequestType.fromByte(type);
      if (requestType.equals(BluetoothProtocol.RequestType.UNKNOWN)) {
        Timber.e("Unknown requestType");
        throw new HexRangeException("Unknown requestType");
      }
    }

    return requestType;
  }

  /**
   * P_FD never asks for a reply. For P_FE with RT_01 and byte 5 equal to the DT_02 code, the
   * answer is no reply, or HexChecksumException when byte 7 equals the DT_00 code. Every other
   * case asks for a reply.
   */
  private static boolean shouldReply(
    BluetoothProtocol.Protocol protocol,
    BluetoothProtocol.RequestType requestType,
    HexArray rawPayload
  ) throws Exception {
    if (protocol.equals(BluetoothProtocol.Protocol.P_FD)) {
      return false;
    }

    if (
      protocol.equals(BluetoothProtocol.Protocol.P_FE) &&
      requestType.equals(BluetoothProtocol.RequestType.RT_01) &&
      rawPayload.getByte(5) != null &&
      rawPayload.getByte(5).toString().equals(BluetoothProtocol.DataType.DT_02.code.toString())
    ) {
      if (rawPayload.getByte(7).toString().equals(BluetoothProtocol.DataType.DT_00.code.toString())) {
        throw new HexChecksumException();
      }
      return false;
    }

    return true;
  }
}
