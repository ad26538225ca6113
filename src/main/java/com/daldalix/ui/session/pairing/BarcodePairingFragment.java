/*
 * Turns scanned barcode text into a pairing request, using one of three formats chosen by
 * handleBarcode: a JSON object, a "30S…+1P…" serial form, or a bare "<hex reference>#<hex serial>"
 * pair. Each parser looks up a device definition in the app model's data store and passes it to
 * onDeviceResolved. That method pairs only when the definition's reference ID is among the
 * session's AlvaZo device specs; otherwise it shows "device not found". Text that cannot be parsed
 * makes the session show an invalid-barcode message.
 */
package com.daldalix.ui.session.pairing;

import android.text.TextUtils;

import bsc.api.modules.alvazo.model.DeviceInfo;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class BarcodePairingFragment<S extends PairingView> extends BaseViewModel<S> {
    private static final String SERIAL_ID_MARKER = "30S";
    private static final String REFERENCE_ID_MARKER = "1P";
    private static final String ID_SEPARATOR = "#";
    private static final String FIELD_SEPARATOR = "+";
    private static final String DATA_KEY = "d";

    private static final String JSON_START = "{";
    private static final String ID_KEY = "i";
    private static final String REFERENCE_KEY = "r";
    private static final String HEX_PREFIX = "0x";

    /**
     * Data store used to find the device definition by numeric index or by reference ID.
     */
    @Bean AppModel deviceRepository;

    /*****************************
     * Business Logic
     *****************************/
    private void onDeviceResolved(DeviceDefinition deviceSpec, String serialId) {
        // Reference IDs are compared as values, so a definition counts as supported only when some
        // AlvaZo spec reports the same reference ID.
        List<DeviceInfo> alvaZoSpecs =
                CollectionUtils.toList(getSession().getSessionClient().getDeviceManager().getAlvaZoDevices());
        if( deviceSpec == null || !CollectionUtil.map(alvaZoSpecs, DeviceInfo::getReferenceID)
                .contains(deviceSpec.getReferenceId()) ) {
            Timber.w("Pairing spec not found for given barcode!");
            getSession().showDeviceNotFound();
        } else {
            // serialId can be null here when a JSON barcode has no "i" field.
            getSession().pairSensor(deviceSpec, serialId);
        }
    }

    private void parseHexBarcode(String barcodeString) {
        try {
            final int separatorIndex = barcodeString.indexOf(ID_SEPARATOR);
            // The separator must be neither the first nor the last character, so both parts are
            // non-empty; for example "0x1A#0xFF" gives reference 26 and serial "255".
            if( 0 < separatorIndex && separatorIndex < barcodeString.length() - 1 ) {
                String deviceId = barcodeString.substring(0, separatorIndex);
                int reference = (int) parseHexId(deviceId);
                long serialId = parseHexId(barcodeString.substring(separatorIndex + 1));

                // Try to find device spec that matches the given sensor
                onDeviceResolved(
                        deviceRepository.getDataStore().getDefinitionByIndex(reference),
                        String.valueOf(serialId));
            } else {
                getSession().showInvalidBarcode();
            }
        } catch( Exception e ) {
            Timber.e(e, "Error while parsing barcode '%s'!", barcodeString);
            getSession().showInvalidBarcode();
        }
    }

    private void parseSerialBarcode(String barcodeString) {
        try {
            // A missing marker gives indexOf -1, so the start index equals marker length minus
            // one, e.g. 2 for "30S" and 1 for "1P"; the bound checks reject anything below the
            // marker length.
            final int serialStartIndex = barcodeString
                    .indexOf(SERIAL_ID_MARKER) + SERIAL_ID_MARKER.length();
            final int referenceStartIndex = barcodeString
                    .indexOf(REFERENCE_ID_MARKER) + REFERENCE_ID_MARKER.length();
            if( SERIAL_ID_MARKER.length() <= serialStartIndex && serialStartIndex < barcodeString.length() - 1 &&
                    REFERENCE_ID_MARKER.length() <= referenceStartIndex && referenceStartIndex < barcodeString.length() - 1 ) {
                // The serial runs from the end of "30S" up to the first "+", and the reference
                // runs from the end of "1P" to the end of the text. For example, "30S1A2B+1P0C"
                // gives serial 6699 and reference 12. If "+" comes before "30S", substring throws
                // and the catch below reports an invalid barcode.
                String serial = barcodeString.substring(barcodeString.indexOf(SERIAL_ID_MARKER) +
                        SERIAL_ID_MARKER.length(), barcodeString.indexOf(FIELD_SEPARATOR));
                String reference = barcodeString.substring(barcodeString.indexOf(REFERENCE_ID_MARKER) +
                        REFERENCE_ID_MARKER.length());
                long serialId = parseHexId(serial);
                int referenceID = (int) parseHexId(reference);

                // Try to find device spec that matches the given sensor
                onDeviceResolved(
                        deviceRepository.getDataStore().getDefinitionByIndex(referenceID),
                        String.valueOf(serialId));
            } else {
                getSession().showInvalidBarcode();
            }
        } catch( Exception e ) {
            Timber.e(e, "Error while parsing barcode '%s'!", barcodeString);
            getSession().showInvalidBarcode();
        }
    }

    /**
     * Accepts an optional "0x" prefix and reads the rest as base 16. A parse failure is rethrown
     * unchecked, so the callers' generic catch blocks handle it.
     */
    private long parseHexId(String serial) {
        try {
            if( serial.startsWith(HEX_PREFIX) ) {
                serial = serial.substring(HEX_PREFIX.length());
            }
            return Long.parseLong(serial, 16);
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Couldn't parse hex ID '" + serial + "'!", e);
        }
    }

    private void parseJsonBarcode(String barcodeString) {
        try {
            JSONObject root = new JSONObject(barcodeString);
            // The "d" object and its "r" field are required, and a missing one raises
            // JSONException. The "i" serial is optional.
            JSONObject data = root.getJSONObject(DATA_KEY);
            String serialId = data.has(ID_KEY) ? data.getString(ID_KEY) : null;
            String referenceId = data.getString(REFERENCE_KEY);

            // Try to find device spec that matches the given sensor
            onDeviceResolved(deviceRepository.getDataStore().findDefinition(referenceId), serialId);
        } catch( JSONException e ) {
            Timber.e(e);
            getSession().showInvalidBarcode();
        }
    }

    /**
     * Null or empty input is ignored without any message. Surrounding whitespace is trimmed before
     * the format is chosen.
     */
    void handleBarcode(String barcodeData) {
        if( barcodeData != null && !TextUtils.isEmpty(barcodeData) ) {
            barcodeData = barcodeData.trim();

            // Barcode style starting with '{'
            if( barcodeData.startsWith(JSON_START) ) {
                parseJsonBarcode(barcodeData);
            } else if( barcodeData.contains(FIELD_SEPARATOR) ) {
                parseSerialBarcode(barcodeData);
            }
            // First Digit is not '{' and barcode doesn't contain '+'
            // -> Assume that it is a hex id
            else {
                parseHexBarcode(barcodeData);
            }
        }
    }
}
