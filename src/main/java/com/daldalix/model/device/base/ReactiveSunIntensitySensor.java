/*
 * Mirrors a sun intensity sensor's hemisphere, east, south and west intensities and unit as RxJava
 * subjects, refreshed by updateFromSensor. Whether the sensor accepts a ValueCommand is derived
 * from the offers stream and reported by isSensorActive; this class sends no commands itself.
 */
package com.daldalix.model.device.base;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;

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
    // Empty until the offers stream emits a first flag.
    this.commandAvailable = BehaviorSubject.create();

    subscribeSubjects();
  }

  private void subscribeSubjects()
  {
    // distinctUntilChanged forwards the flag only when it flips. Example: offers with, with, then
    // without ValueCommand emit true, then false.
    Disposable valueOffersSubscription = getCommandOffers().map(offers -> CommandUtils
        .hasCommand(offers, ValueCommand.class.getName()))
        .distinctUntilChanged()
        .subscribe(commandAvailable -> {
          this.commandAvailable.onNext(commandAvailable);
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
    // The parent refresh runs first, then every field is re-emitted, even when unchanged.
    super.refreshSensor(sensor);
    this.hemisphere.onNext(sensor.getHemisphere());
    this.intensityEast.onNext(sensor.getIntensityEast());
    this.intensitySouth.onNext(sensor.getIntensitySouth());
    this.intensityWest.onNext(sensor.getIntensityWest());
    this.measuringUnit.onNext(sensor.getMeasuringUnit());
  }

  @Override
  public Observable<Boolean> isSensorActive()
  {
    return commandAvailable;
  }
}
