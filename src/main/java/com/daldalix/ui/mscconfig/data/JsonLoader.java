/*
 * Reads a device's configuration JSON from the app's assets as an Observable that, when
 * subscribed, emits the text once or fails.
 */
package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import com.daldalix.support.PlistUtils;
import com.daldalix.ui.screen.bluetooth.hex.HexConversionException;
import com.daldalix.ui.screen.bluetooth.hex.HexLengthException;

import io.reactivex.Observable;

import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
class JsonLoader {

    @RootContext
    Context context;

    private Observable<String> readJson(String deviceName) {
        return Observable.create(emitter -> {
            try {
                String json = PlistUtils.readAssetText(
                        context,
                        "MSC_enocean.telnevex." + deviceName.toLowerCase() + "-ble.json");

                // A missing asset fails with HexLengthException. An empty text, or any exception
                // during the read, fails with HexConversionException.
                if(json == null) {
                    emitter.onError(new HexLengthException("JSON not found on disk"));
                    return;
                }

                if(json.isEmpty()) {
                    emitter.onError(new HexConversionException("JSONFile is corrupt"));
                    return;
                }

                emitter.onNext(json);
                emitter.onComplete();
            }
            catch(Exception e) {
                emitter.onError(new HexConversionException("JSONFile is corrupt"));
            }
        });
    }

    // The device name is the part before the first '+'
    private String extractDeviceName(String deviceName) {
        // The name must contain a '+'. Without one, indexOf gives -1 and substring throws at once
        // rather than through the Observable.
        return deviceName.substring(0, deviceName.indexOf("+"));
    }

    /**
     * For example, identifier Lamp+01 becomes Lamp, which is lowercased to lamp inside the fixed
     * asset name. The file is read only when the result is subscribed.
     */
    Observable<String> loadConfig(String deviceName) {
        return readJson(extractDeviceName(deviceName));
    }
}
