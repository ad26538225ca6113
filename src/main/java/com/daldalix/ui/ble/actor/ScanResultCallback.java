/*
 * Receives platform scan results and passes on only devices whose advertised name starts with one
 * of three fixed prefixes. Matching devices go to the single emitter last set by withObserver, and
 * complete ends that emitter's stream.
 */
package com.daldalix.ui.ble.actor;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.daldalix.ui.screen.bluetooth.device.model.scan.ScannedDevice;

import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean(scope = EBean.Scope.Singleton)
public class ScanResultCallback extends ScanCallback {

  private io.reactivex.ObservableEmitter<ScannedDevice> observer;
  @RootContext Context context;

  /**
   * A null name matches nothing. startsWith is case-sensitive, so "FSR-1" matches the prefix "FSR"
   * but "fsr-1" does not.
   */
  private boolean hasNamePrefix(ScannedDevice d, String... match) {
    String name = d.device.getName();
    if (name != null) {
      for (String s: match) {
        if (name.startsWith(s)) {
          return true;
        }
      }
    }

    return false;
  }

  void complete() {
    this.observer.onComplete();
  }

  /**
   * Returns this so the call can be passed straight to startScan.
   */
  ScanResultCallback withObserver(io.reactivex.ObservableEmitter<ScannedDevice> o) {
    this.observer = o;

    return this;
  }

  @Override public void onScanFailed(int errorCode) {
    String error = "BLE Scan Failed with code " + errorCode;
  }

  /**
   * A device that advertises repeatedly is emitted each time, since no duplicates are removed
   * here.
   */
  @Override public void onScanResult(int callbackType, ScanResult result) {
    ScannedDevice d = new ScannedDevice(result.getDevice());

    if (hasNamePrefix(d, "FSR", "FUD", "FSB")) {
      if (observer != null) {
        observer.onNext(d);
      }
    }
  }

  /**
   * Batched results are not forwarded; devices arrive only through onScanResult.
   */
  @Override public void onBatchScanResults(List<ScanResult> results) {
  }
}
