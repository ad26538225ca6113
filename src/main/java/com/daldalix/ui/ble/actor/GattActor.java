/*
 * Runs GATT reads and writes to one connected device one at a time. sendCommand and sendBatch
 * resolve each DeviceCommand to a characteristic and put it on commandQueue. processNext starts
 * the head of the queue only when both writeAllowed and batchIdle are true, and clears both.
 * batchIdle comes back when the request's Flowable completes, is cancelled or errors; writeAllowed
 * comes back through a delayed task after a reply (onTelegram) or after the fallback timer.
 * Sending, discovery and notification setup all use the gatt field given by setGatt, and they
 * route their callbacks through the shared GattSession.
 */
package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Process;

import com.daldalix.support.UiThread;
import com.daldalix.ui.screen.bluetooth.hex.HexFormatException;
import com.daldalix.ui.ble.command.CommandList;
import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.ble.command.gatt.GattConnectionInfo;
import com.daldalix.ui.ble.command.gatt.GattDescriptorInfo;
import com.daldalix.ui.ble.command.gatt.GattHandleRef;
import com.daldalix.ui.bluetooth.response.BtResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

@EBean(scope = EBean.Scope.Singleton)
class GattActor implements TelegramListener {
  @Bean GattSession gattSession;
  @RootContext Context context;

  private BluetoothGatt gatt;

  /**
   * Fallback gap: if no reply arrives within 1500 ms of a command, write permission is restored by
   * a further 0 ms post.
   */
  private static final int WRITE_DELAY_MS = 1500;
  /**
   * Pause before the next write after a reply or after a batch item that is not the last.
   */
  private static final int ALLOW_DELAY_MS = 125;
  /**
   * A command whose stream has not finished within 5000 ms gets a TimeoutException on its emitter.
   */
  private static final int TIMEOUT_MS = 5000;

  /**
   * False from the moment a command leaves the queue until a delayed task from
   * scheduleWriteAllowed sets it back; this spaces writes in time.
   */
  private AtomicBoolean writeAllowed = new AtomicBoolean(true);

  /**
   * False while the current request's stream is still open; reset by completion, cancel or error,
   * for notify requests, and between batch items.
   */
  private AtomicBoolean batchIdle = new AtomicBoolean(true);

  /**
   * Handles of pending UiThread posts, kept so that a newer command or reply can cancel the ones
   * it supersedes.
   */
  private Cancellable timeoutTask = null;
  private Cancellable pendingDelayTask = null;
  private Cancellable writeDelayTask = null;


  /**
   * FIFO: enqueue appends and processNext removes index 0.
   */
  private Vector<CharacteristicRequest> commandQueue = new Vector<>();

  private TelegramListener listener = null;

  /**
   * Example: a command is sent at t=0 and no reply comes. At 1500 ms scheduleWriteAllowed(false)
   * posts at once, sets writeAllowed and calls processNext; the next command still needs batchIdle
   * as well.
   */
  private void restartDelayTimer() {
    cancelTask(pendingDelayTask);

    pendingDelayTask = UiThread.postDelayed(WRITE_DELAY_MS, () -> {
      scheduleWriteAllowed(false);
    });
  }

  /**
   * Checks the telegram, then the service, then the characteristic. On the first one missing it
   * errors the emitter and returns null. tryOnError ignores the error if the emitter has already
   * terminated.
   */
  private BluetoothGattCharacteristic resolveCharacteristic(FlowableEmitter<BtResponse> o, DeviceCommand req) {
    if (req.telegram == null) {
      o.tryOnError(new IllegalStateException("Bluetooth send command failed -> No telegram defined"));
      return null;
    }

    // getService returns null until services have been discovered or when the UUID is absent,
    // which gives the "No service defined" error.
    BluetoothGattService service = gatt.getService(req.serviceUuid);
    if (service == null) {
      o.tryOnError(new IllegalStateException("Bluetooth send command failed -> No service defined"));
      return null;
    }

    BluetoothGattCharacteristic c = service.getCharacteristic(req.characteristicUuid);
    if (c == null) {
      o.tryOnError(new IllegalStateException("Bluetooth send command failed -> No characteristic defined"));
      return null;
    }

    return c;
  }

  /*******************************
   *         QUEUE HELPERS       *
   *******************************/
  private void cancelTask(Cancellable disposable) {
    // A null handle is ignored, and exceptions thrown by cancel are swallowed so the cleanup that
    // follows still runs.
    if (disposable == null) { return; }

    try {
      if (
           disposable.equals(pendingDelayTask) ||
           disposable.equals(timeoutTask) ||
           disposable.equals(writeDelayTask)
      ) {
        disposable.cancel();
      } else {
        disposable.cancel();
      }
    } catch (Exception ignore) { }
  }

  private void processNext() {
    if (commandQueue.size() == 0) { return; }

    // Both gates are cleared before executeCommand, so a re-entrant processNext, for example from
    // enqueue, cannot start a second command while this one runs.
    if (writeAllowed.get() && batchIdle.get()) {
      writeAllowed.set(false);
      batchIdle.set(false);

      CharacteristicRequest next = commandQueue.remove(0);
      executeCommand(next);
    }
  }

  private void executeCommand(CharacteristicRequest next) {
    Process.getThreadPriority(Process.myTid());
    commandQueue.size();

    BluetoothGattCharacteristic characteristic = next.characteristic;
    DeviceCommand req = next.request;
    FlowableEmitter<BtResponse> o = next.callback;

    if (characteristic == null) { processNext(); return; }

    // Old timers are cancelled so that a timeout, fallback or allow task left over from the
    // previous command cannot fire against this one.
    this.cancelTask(timeoutTask);
    this.cancelTask(pendingDelayTask);
    this.cancelTask(writeDelayTask);

    // The timeout only errors the observer; the queue is freed by the error handler, which
    // resets batchIdle. Descriptor writes get it too, so the queue cannot stall on them.
    timeoutTask = UiThread.postDelayed(TIMEOUT_MS, () -> {
      timber.log.Timber.e("Timeout in Bluetooth actor");
      if (o != null) { o.tryOnError(new TimeoutException()); }
    });

    // When the characteristic has no descriptor for req.descriptorUuid, the characteristic itself
    // is written or read. Otherwise the telegram bytes go to the descriptor.
    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(req.descriptorUuid);
    if (descriptor == null) {
      characteristic.setValue(req.telegram.toBytes());

      // The session gets the emitter, the request and this listener before the GATT call, so the
      // asynchronous reply callback finds them in place.
      gattSession.setResponseObserver(o);
      gattSession.setRequest(req);
      gattSession.setTelegramListener(this);

      // read/ write based on type defined in request
      if (req.commandType.equals(DeviceCommand.CommandType.TYPE_WRITE)) {
        gatt.writeCharacteristic(characteristic);
      } else {
        gatt.readCharacteristic(characteristic);
      }

      // A notify request does not wait for a reply on this emitter. It frees the batch slot and
      // completes at once, and the completion handler then calls processNext.
      if (next.isNotify) {
        // flush observer
        this.batchIdle.set(true);
        o.onComplete();

      }
      // A middle batch item frees the slot and allows the next write after 125 ms without waiting
      // for a reply. The last item keeps batchIdle false until the batch Flowable ends.
      if (next.isBatch && !next.isLastInBatch) {
        this.batchIdle.set(true);
        this.scheduleWriteAllowed(true);
      }
    } else {
      // This path does not update the session's observer or request.
      descriptor.setValue(req.telegram.toBytes());
      gatt.writeDescriptor(descriptor);
    }
    // The delay timer runs for characteristic and descriptor commands alike.
    restartDelayTimer();
    Process.getThreadPriority(Process.myTid());
  }

  /**
   * Cancels the fallback task and any earlier allow task so that only one is pending. After 125 ms
   * (true) or 0 ms (false), it sets writeAllowed and tries the queue again.
   */
  private void scheduleWriteAllowed(boolean withDefaultDelay) {
    this.cancelTask(pendingDelayTask);
    this.cancelTask(writeDelayTask);

    writeDelayTask = UiThread.postDelayed(withDefaultDelay ? ALLOW_DELAY_MS : 0, () -> {
      writeAllowed.set(true);
      processNext();
    });
  }

  /**
   * If the gates are closed, the request waits until a delayed task or a stream end calls
   * processNext.
   */
  private void enqueue(CharacteristicRequest req) {
    commandQueue.add(req);
    processNext();
  }

  /*******************************
   *        SEND COMMANDS        *
   *******************************/
  io.reactivex.Flowable<BtResponse> sendBatch(CommandList commands) {
    // All commands share one emitter. isLastInBatch is computed after next(), so a three-command
    // list gives false, false, true. An invalid request errors the stream, but the loop still
    // enqueues the remaining commands.
    return io.reactivex.Flowable.create(new FlowableOnSubscribe<BtResponse>() {
      @Override public void subscribe(FlowableEmitter<BtResponse> observer) throws Exception {
        Iterator<DeviceCommand> commandList = commands.getCommands().iterator();
        while (commandList.hasNext()) {
          DeviceCommand c = commandList.next();
          BluetoothGattCharacteristic gattCharacteristic = resolveCharacteristic(observer, c);
          CharacteristicRequest r = new CharacteristicRequest(gattCharacteristic, c, observer, true, !commandList.hasNext());

          if (r.isValid()) {
            enqueue(r);
          } else {
            observer.tryOnError(new HexFormatException());
          }
        }
      }
    }, io.reactivex.BackpressureStrategy.BUFFER).doOnComplete(() -> {
      // flush batch
      batchIdle.set(true);
      // Cancelling the timeout stops it from erroring a stream that has already finished;
      // processNext then picks up the waiting queue.
      cancelTask(timeoutTask);
      processNext();
    }).doOnNext(device -> {

    }).doOnError(t -> {
      // Errors, including the TimeoutException from the timer, free the batch slot; writeAllowed
      // still depends on the delayed tasks.
      batchIdle.set(true);
      processNext();
      timber.log.Timber.e("doOnError got called");
    });
  }

  /**
   * Handles a single non-batch command. It is released on completion, cancellation or error, the
   * same way as sendBatch.
   */
  io.reactivex.Flowable<BtResponse> sendCommand(DeviceCommand c) {
    return Flowable.create(new FlowableOnSubscribe<BtResponse>() {
      @Override public void subscribe(FlowableEmitter<BtResponse> observer) throws Exception {
        BluetoothGattCharacteristic gattCharacteristic = resolveCharacteristic(observer, c);
        CharacteristicRequest r = new CharacteristicRequest(gattCharacteristic, c, observer);

        if (r.isValid()) {
          enqueue(r);
        } else {
          observer.tryOnError(new HexFormatException());
        }
      }
    }, io.reactivex.BackpressureStrategy.BUFFER).doOnComplete(() -> {
      batchIdle.set(true);
      cancelTask(timeoutTask);
      processNext();
    }).doOnCancel(() -> {
      // a request given up before its reply frees the queue as its completion does
      batchIdle.set(true);
      cancelTask(timeoutTask);
      processNext();
    }).doOnNext(response -> {

    }).doOnError(t -> {
      batchIdle.set(true);
      processNext();
      timber.log.Timber.e("doOnError got called");
    });
  }

  /**
   * Returns the session with this connection observer attached, for callers that open the
   * connection themselves.
   */
  GattSession newGattCallback(FlowableEmitter<GattConnectionInfo> observer) {
    return gattSession.withConnectionObserver(observer);
  }

  /**
   * Must be set before sending, discovering services or enabling notifications, since all of these
   * dereference gatt.
   */
  void setGatt(BluetoothGatt gatt) {
    this.gatt = gatt;
  }

  public void setListener(TelegramListener l) {
    this.listener = l;
  }

  /**
   * GattSession calls this with each parsed reply, because executeCommand registers the actor as
   * its listener. The external listener sees the reply first, then the next write is allowed 125
   * ms later.
   */
  @Override public void onTelegram(BtResponse response) {
    if (this.listener != null) {
      this.listener.onTelegram(response);
    }

    this.scheduleWriteAllowed(true);
  }

  void connect(BluetoothDevice device, FlowableEmitter<GattConnectionInfo> observer) {
    // autoConnect is false. The BluetoothGatt returned here is not kept, so it has to reach this
    // actor through setGatt.
    device.connectGatt(context, false, gattSession.withConnectionObserver(observer));
  }


  io.reactivex.Completable disconnect() {
    return io.reactivex.Completable.create(emitter -> {
      // With no connection the Completable simply completes.
      if (gatt == null) { emitter.onComplete(); return; }

      // disconnect and then close release the client; nulling the field makes a later disconnect a
      // no-op.
      gatt.disconnect();
      gatt.close();
      gatt = null;

      emitter.onComplete();
    });
  }

  /**
   * The observer is registered before discoverServices, so the session can deliver the result even
   * if the callback arrives quickly.
   */
  io.reactivex.Single<GattHandleRef> discoverServices() {
    return io.reactivex.Single.create(single -> {
      // associate gatt callbacks
      gattSession.setDiscoveryObserver(single);

      // ...and discover the supported services
      this.gatt.discoverServices();
    });
  }

  /**
   * Bypasses the command queue. It enables local notifications and writes
   * ENABLE_NOTIFICATION_VALUE, the value set last, to the descriptor; the result reaches the
   * observer through the session. With a null descriptorUuid nothing is written and the stream
   * never emits.
   */
  io.reactivex.Flowable<GattDescriptorInfo> enableNotifications(DeviceCommand r) {
    return Flowable.create(observer -> {
      gattSession.setDescriptorObserver(observer);

      BluetoothGattService service = this.gatt.getService(r.serviceUuid);
      BluetoothGattCharacteristic characteristic = service.getCharacteristic(r.characteristicUuid);
      UUID uuid = r.descriptorUuid;
      if (uuid != null) {
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(uuid);

        descriptor.setValue(r.telegram.toBytes());
        this.gatt.setCharacteristicNotification(characteristic, true);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        this.gatt.writeDescriptor(descriptor);
      }
    }, io.reactivex.BackpressureStrategy.BUFFER);
  }

  /**
   * Drops every pending request, opens both gates and cancels the timeout, so the next enqueue
   * starts immediately.
   */
  io.reactivex.Completable clearQueue() {
    return io.reactivex.Completable.create(emitter -> {
      commandQueue.clear();
      writeAllowed.set(true);
      batchIdle.set(true);
      cancelTask(timeoutTask);

      emitter.onComplete();
    });
  }

  public void clearListener() {
    this.listener = null;
  }
}
