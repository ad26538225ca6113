package com.daldalix.model.device.base;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;

/**
 * Reactive view of a sun intensity sensor with one intensity per direction; it counts as active
 * while a ValueCommand is offered.
 */
public class ReactiveSunIntensitySensor extends SensorDevice
{
  private BehaviorSubject<SunIntensitySensor.Hemisphere> hemisphere;
  private BehaviorSubject<Double> intensityEast;
  private BehaviorSubject<Double> intensitySouth;
  private BehaviorSubject<Double> intensityWest;
  private BehaviorSubject<String> measuringUnit;
  private BehaviorSubject<Boolean> commandAvailable;

  public ReactiveSunIntensitySensor(SunIntensitySensor source, URI connection)
  {
    super(source, connection);
    this.hemisphere = RxUtils.behaviorSubjectOf(source.getHemisphere());
    this.intensityEast = RxUtils.behaviorSubjectOf(source.getIntensityEast());
    this.intensitySouth = RxUtils.behaviorSubjectOf(source.getIntensitySouth());
    this.intensityWest = RxUtils.behaviorSubjectOf(source.getIntensityWest());
    this.measuringUnit = RxUtils.behaviorSubjectOf(source.getMeasuringUnit());
    this.commandAvailable = b_2.r8();

    subscribeSubjects();
  }

  private void subscribeSubjects()
  {
    // O1 drops repeated equal values, so commandAvailable emits only when availability changes.
    Disposable valueOffersSubscription = getCommandOffers().D3(offers -> CommandUtils
        .hasCommand(offers, ValueCommand.class.getName()))
        .O1()
        .H5(commandAvailable -> {
          this.commandAvailable.q(commandAvailable);
        });

    subscriptions.add(valueOffersSubscription);
  }

  public Observable<SunIntensitySensor.Hemisphere> getHemisphere()
  {
    return hemisphere;
  }

  public Observable<Double> getIntensityEast()
  {
    return intensityEast;
  }

  public Observable<Double> getIntensitySouth()
  {
    return intensitySouth;
  }

  public Observable<Double> getIntensityWest()
  {
    return intensityWest;
  }

  public Observable<String> getMeasuringUnit()
  {
    return measuringUnit;
  }

  public void updateFromSensor(SunIntensitySensor sensor)
  {
    // The base sensor data is refreshed before the direction values are emitted.
    super.refreshSensor(sensor);
    this.hemisphere.q(sensor.getHemisphere());
    this.intensityEast.q(sensor.getIntensityEast());
    this.intensitySouth.q(sensor.getIntensitySouth());
    this.intensityWest.q(sensor.getIntensityWest());
    this.measuringUnit.q(sensor.getMeasuringUnit());
  }

  @Override
  public Observable<Boolean> isSensorActive()
  {
    return commandAvailable;
  }
}
