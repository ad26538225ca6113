package com.daldalix.model.device.base;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.AValueSensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.util.CommandUtils;

import e.a.b0;
import e.a.f1.b_2;
import e.a.u0.c_2;

import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * Reactive view of a numeric sensor; values can be sent only while a ValueCommand is offered and
 * only within the min to max range.
 */
public class ReactiveValueSensor extends SensorDevice
{
  private b_2<Double> value;
  private b_2<String> measuringUnit;
  private b_2<Double> minValue;
  private b_2<Double> maxValue;
  private b_2<Double> stepping;
  private b_2<Boolean> commandAvailable;

  public ReactiveValueSensor(AValueSensor source, URI parent)
  {
    super(source, parent);
    this.value = RxUtils.behaviorSubjectOf(source.getValue());
    this.measuringUnit = RxUtils.behaviorSubjectOf(source.getMeasuringUnit());
    this.minValue = RxUtils.behaviorSubjectOf(source.getMinValue());
    this.maxValue = RxUtils.behaviorSubjectOf(source.getMaxValue());
    this.stepping = RxUtils.behaviorSubjectOf(source.getStepping());
    this.commandAvailable = b_2.r8();

    subscribeSubjects();
  }

  private void subscribeSubjects()
  {
    c_2 valueOffersSubscription = getCommandOffers().D3(offers -> CommandUtils
        .hasCommand(offers, ValueCommand.class.getName()))
        .O1()
        .H5(commandAvailable -> {
          this.commandAvailable.q(commandAvailable);
        });

    subscriptions.add(valueOffersSubscription);
  }

  public b0<String> getMeasuringUnit()
  {
    return measuringUnit;
  }

  public b0<Double> getMinValue()
  {
    return minValue;
  }

  public b0<Double> getMaxValue()
  {
    return maxValue;
  }

  public b0<Double> getStepping()
  {
    return stepping;
  }

  public b0<Double> getValue2()
  {
    return value;
  }

  /**
   * Sends a value command for this sensor. Fails if no value offer is present or the
   * value lies outside the range between min and max value.
   *
   * @param valueReceived the requested value
   */
  public e.a.c_2 sendValue(Double valueReceived)
  {
    // commandAvailable has no value until the offers are first emitted; reading it earlier unboxes
    // null and throws.
    if(commandAvailable.t8())
    {
      // Both bounds are inclusive: with min 0 and max 100, the values 0 and 100 pass and 100.5
      // fails. Stepping is not checked.
      boolean validValue = valueReceived >= minValue.t8() && valueReceived <= maxValue.t8();

      if(validValue)
      {
        ValueCommand command = new ValueCommand(getDeviceID(), getSensorID(), valueReceived);

        e.a.f1.c_2 response = e.a.f1.c_2.l1();
        UriObjectMatcher callback = new UriObjectMatcher(
            getUri(),
            response,
            o -> ((AValueSensor) o).getValue() != value.t8());

        getBridge().sendAsyncWithHandler(command, callback);
        // Fails with a timeout if no matching update arrives within 5 seconds.
        return response.R0(5, TimeUnit.SECONDS);
      }
      else
      {
        return e.a.c_2.S(new Exception(String.format(
            "%s is not a valid value for sensor %s. " +
                "Min: %s, Max: %s, Stepping: %s",
            valueReceived + "", getUri().toString(),
            minValue.t8() + "", maxValue.t8() + "", stepping.t8() + "")));
      }
    }
    else
    {
      return e.a.c_2.S(new Exception(String.format("No ValueOffer present for sensor %s. " +
          "Did you check isActorObservable?", getUri().toString())));
    }
  }

  public void updateFromSensor(AValueSensor sensor)
  {
    super.refreshSensor(sensor);
    // Values are forwarded through RxUtils.forwardValue here, unlike the constructor, which wraps
    // them with behaviorSubjectOf.
    RxUtils.forwardValue(sensor.getValue(), this.value);
    RxUtils.forwardValue(sensor.getValue(), this.value);
    RxUtils.forwardValue(sensor.getMeasuringUnit(), this.measuringUnit);
    RxUtils.forwardValue(sensor.getMinValue(), this.minValue);
    RxUtils.forwardValue(sensor.getMaxValue(), this.maxValue);
    RxUtils.forwardValue(sensor.getStepping(), this.stepping);
  }

  @Override
  public b0<Boolean> isSensorActive()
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
