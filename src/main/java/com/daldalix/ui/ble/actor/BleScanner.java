/*
 * Wraps the platform BLE scanner in RxJava streams built around one shared ScanResultCallback.
 * startScanning hands each subscriber's emitter to that callback and starts a low-latency scan.
 * stopScanning completes the held emitter and stops the scan with the same callback object, which
 * stopScan needs in order to find the scan. Because the callback holds a single emitter, a newer
 * subscription replaces the older one.
 */
package com.daldalix.ui.ble.actor;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.daldalix.support.BluetoothManagers;
import com.daldalix.ui.screen.bluetooth.device.model.scan.ScannedDevice;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

import java.util.ArrayList;

@EBean(scope = EBean.Scope.Singleton)
class BleScanner {
  @RootContext Context context;

  private ScanResultCallback callback;
  private BluetoothLeScanner scanner;

  private ScanSettings buildScanSettings() {
    return new ScanSettings.Builder()
      .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
      .build();
  }

  /**
   * Must run before startScanning, because the callback is created here.
   */
  @AfterInject void init() {
    this.callback = new ScanResultCallback();
    this.scanner = BluetoothManagers.getAdapter(context).getBluetoothLeScanner();
  }

  io.reactivex.Observable<ScannedDevice> startScanning() {
    // Nothing runs until subscription, and with Bluetooth off the stream neither emits nor ends.
    return io.reactivex.Observable.create(o -> {
      // Looked up at each start: the adapter has no scanner while Bluetooth is off.
      scanner = BluetoothManagers.getAdapter(context).getBluetoothLeScanner();
      if (scanner != null) {
        ArrayList<ScanFilter> filter = new ArrayList<>();

        // An empty filter list lets every advertisement through; name filtering happens in the
        // callback.
        scanner.startScan(filter, buildScanSettings(), callback.withObserver(o));
      }
    });
  }

  io.reactivex.Completable stopScanning() {
    return io.reactivex.Completable.create(emitter -> {
      if (this.callback != null) {
        this.callback.complete();
        if (this.scanner != null) {
          this.scanner.stopScan(this.callback);
        }
      }

      emitter.onComplete();
    });
  }
}
