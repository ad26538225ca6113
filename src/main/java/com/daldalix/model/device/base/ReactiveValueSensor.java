/*
 * Mirrors a value sensor's value, unit, range and stepping as RxJava subjects, and sends value
 * commands to it. The offers stream sets commandAvailable when a ValueCommand is offered.
 * sendValue reads that flag and the latest min and max to decide whether to send, then completes
 * once the sensor reports the requested value. Updates arrive through updateFromSensor, which
 * forwards each field through RxUtils.forwardValue.
 */
package com.daldalix.model.device.base;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.AValueSensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.concurrent.TimeUnit;

public class ReactiveValueSensor extends SensorDevice
{
  private BehaviorSubject<Double> value;
  private BehaviorSubject<String> measuringUnit;
  private BehaviorSubject<Double> minValue;
  private BehaviorSubject<Double> maxValue;
  private BehaviorSubject<Double> stepping;
  private BehaviorSubject<Boolean> commandAvailable;

  public ReactiveValueSensor(AValueSensor source, URI parent)
  {
    super(source, parent);
    this.value = RxUtils.behaviorSubjectOf(source.getValue());
    this.measuringUnit = RxUtils.behaviorSubjectOf(source.getMeasuringUnit());
    this.minValue = RxUtils.behaviorSubjectOf(source.getMinValue());
    this.maxValue = RxUtils.behaviorSubjectOf(source.getMaxValue());
    this.stepping = RxUtils.behaviorSubjectOf(source.getStepping());
    // Empty until the offers stream emits a first flag.
    this.commandAvailable = BehaviorSubject.create();

    subscribeSubjects();
  }

  private void subscribeSubjects()
  {
    Disposable valueOffersSubscription = getCommandOffers().map(offers -> CommandUtils
        .hasCommand(offers, ValueCommand.class.getName()))
        .distinctUntilChanged()
        .subscribe(commandAvailable -> {
          this.commandAvailable.onNext(commandAvailable);
        });

    subscriptions.add(valueOffersSubscription);
  }

  public Observable<String> getMeasuringUnit()
  {
    return measuringUnit;
  }

  public Observable<Double> getMinValue()
  {
    return minValue;
  }

  public Observable<Double> getMaxValue()
  {
    return maxValue;
  }

  public Observable<Double> getStepping()
  {
    return stepping;
  }

  public Observable<Double> getValue2()
  {
    return value;
  }

  /**
   * Sends a value command for this sensor. Fails if no value offer is present or the
   * value lies outside the range between min and max value.
   *
   * @param valueReceived the requested value
   */
  public io.reactivex.Completable sendValue(Double valueReceived)
  {
    if(commandAvailable.getValue())
    {
      // The range is inclusive and stepping is not checked. Example: min 0 and max 100 accept 0
      // and 100 but reject 100.5, and 12.3 passes even when stepping is 5.
      boolean validValue = valueReceived >= minValue.getValue() && valueReceived <= maxValue.getValue();

      if(validValue)
      {
        ValueCommand command = new ValueCommand(getDeviceID(), getSensorID(), valueReceived);

        io.reactivex.subjects.CompletableSubject response = io.reactivex.subjects.CompletableSubject.create();
        // Completes only when a reply for this URI reports a value equal to the requested Double.
        // Double.equals compares exactly, so a reported 12.29 for a requested 12.3 does not match,
        // and the Completable fails after 5 seconds with a TimeoutException.
        UriObjectMatcher callback = new UriObjectMatcher(
            getUri(),
            response,
            o -> valueReceived.equals(((AValueSensor) o).getValue()));

        getBridge().sendAsyncWithHandler(command, callback);
        return response.timeout(5, TimeUnit.SECONDS);
      }
      else
      {
        // The message lists the allowed min, max and stepping, so the caller can pick a valid
        // value.
        return io.reactivex.Completable.error(new Exception(String.format(
            "%s is not a valid value for sensor %s. " +
                "Min: %s, Max: %s, Stepping: %s",
            valueReceived + "", getUri().toString(),
            minValue.getValue() + "", maxValue.getValue() + "", stepping.getValue() + "")));
      }
    }
    else
    {
      return io.reactivex.Completable.error(new Exception(String.format("No ValueOffer present for sensor %s. " +
          "Did you check isActorObservable?", getUri().toString())));
    }
  }

  public void updateFromSensor(AValueSensor sensor)
  {
    // The parent refresh runs first; each field then goes through RxUtils.forwardValue rather than
    // a direct onNext.
    super.refreshSensor(sensor);
    RxUtils.forwardValue(sensor.getValue(), this.value);
    RxUtils.forwardValue(sensor.getValue(), this.value);
    RxUtils.forwardValue(sensor.getMeasuringUnit(), this.measuringUnit);
    RxUtils.forwardValue(sensor.getMinValue(), this.minValue);
    RxUtils.forwardValue(sensor.getMaxValue(), this.maxValue);
    RxUtils.forwardValue(sensor.getStepping(), this.stepping);
  }

  @Override
  public Observable<Boolean> isSensorActive()
  {
    return commandAvailable;
  }

  // The value streams under the names their callers use.

  public io.reactivex.Observable<Double> getValue()
  {
    return getValue2();
  }

  public io.reactivex.Observable<Double> observeValue()
  {
    return getValue2();
  }

  public io.reactivex.Observable<Double> observeMin()
  {
    return getMinValue();
  }

  public io.reactivex.Observable<Double> observeStep()
  {
    return getStepping();
  }
}
