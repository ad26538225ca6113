package com.daldalix.ui.ble.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.ReadTelegram;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.screen.bluetooth.hex.HexPaddingException;
import com.daldalix.ui.screen.bluetooth.hex.PageSlotException;

import java.text.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The notify side of the actor protocol: what a notification of the notify characteristic
 * becomes, and which answers are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelegramParserTest {

    private static BtResponse parse(String hex) throws Exception {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(
                BluetoothProtocol.notifyCharacteristicUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.setValue(ByteUtils.hexToBytes(hex));
        return TelegramParser.parse(c, null, null);
    }

    @Test
    public void anAnswerBecomesAReadTelegramOfItsRequestType() throws Exception {
        BtResponse response = parse("D17FF0FE00014653522B31");

        assertEquals(BluetoothProtocol.Protocol.P_FE, response.protocol);
        assertEquals(BluetoothProtocol.RequestType.RT_00, response.requestType);
        assertTrue(response.telegram instanceof ReadTelegram);
        assertEquals("014653522B31", response.telegram.hexString());
        assertTrue(response.success);
    }

    @Test
    public void aDataFrameBecomesAWriteTelegramOfItsChannelAndIsNotAnswered() throws Exception {
        BtResponse response = parse("D17FF0FD03AABB");

        assertEquals(BluetoothProtocol.Protocol.P_FD, response.protocol);
        assertEquals(BluetoothProtocol.RequestType.UNKNOWN, response.requestType);
        assertTrue(response.telegram instanceof WriteTelegram);
        assertEquals("03AABB", response.telegram.describe());
        assertFalse(response.success);
    }

    @Test
    public void aBlockedActorRefusesWithStatusOneAndCodeZero() throws Exception {
        try {
            parse("D17FF0FEFC0100");
            fail("a refused request must fail");
        } catch (HexPaddingException expected) {
        }
        // other codes of status one are accepted
        assertEquals(BluetoothProtocol.RequestType.RT_FC, parse("D17FF0FEFC0105").requestType);
    }

    @Test
    public void anInvalidValueNamesItsSlotAndPage() throws Exception {
        try {
            parse("D17FF0FEFC02000501");
            fail("an invalid value must fail");
        } catch (PageSlotException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("page: 05 slot: 01"));
        }
    }

    @Test
    public void foreignTelegramsAreRefused() throws Exception {
        for (String hex : new String[]{"A57FF0FE0001", "D1123 0FE0001".replace(" ", ""), "D17FF0AA0001"}) {
            try {
                parse(hex);
                fail("refused: " + hex);
            } catch (ParseException | java.net.ProtocolException expected) {
            }
        }
    }

    @Test
    public void onlyDataFramesAreSentWithoutWaitingForAnAnswer() {
        HexArray request = HexArray.fromString("D17FF0FD0300");
        HexArray query = HexArray.fromString("D17FF0FE0001");

        assertTrue(new CharacteristicRequest(null, new com.daldalix.ui.ble.command.DeviceCommand(
                request, BluetoothProtocol.serviceUuid(), BluetoothProtocol.writeCharacteristicUuid()), null).isNotify);
        assertFalse(new CharacteristicRequest(null, new com.daldalix.ui.ble.command.DeviceCommand(
                query, BluetoothProtocol.serviceUuid(), BluetoothProtocol.writeCharacteristicUuid()), null).isNotify);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aTextTelegramIsPaddedToEightBytes() {
        assertEquals("4142000000000000", new WriteTelegram(new TwoDigitByte("0D"), "AB").hexString());
    }
}
