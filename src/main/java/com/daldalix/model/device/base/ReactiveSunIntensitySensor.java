package com.daldalix.model.device.base;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.util.CommandUtils;

import e.a.b0;
import e.a.f1.b_2;
import e.a.u0.c_2;

import java.net.URI;

/**
 * Reactive view of a sun intensity sensor with one intensity per direction; it counts as active
 * while a ValueCommand is offered.
 */
public class ReactiveSunIntensitySensor extends SensorDevice
{
  private b_2<SunIntensitySensor.Hemisphere> hemisphere;
  private b_2<Double> intensityEast;
  private b_2<Double> intensitySouth;
  private b_2<Double> intensityWest;
  private b_2<String> measuringUnit;
  private b_2<Boolean> commandAvailable;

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
    c_2 valueOffersSubscription = getCommandOffers().D3(offers -> CommandUtils
        .hasCommand(offers, ValueCommand.class.getName()))
        .O1()
        .H5(commandAvailable -> {
          this.commandAvailable.q(commandAvailable);
        });

    subscriptions.add(valueOffersSubscription);
  }

  public b0<SunIntensitySensor.Hemisphere> getHemisphere()
  {
    return hemisphere;
  }

  public b0<Double> getIntensityEast()
  {
    return intensityEast;
  }

  public b0<Double> getIntensitySouth()
  {
    return intensitySouth;
  }

  public b0<Double> getIntensityWest()
  {
    return intensityWest;
  }

  public b0<String> getMeasuringUnit()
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
  public b0<Boolean> isSensorActive()
  {
    return commandAvailable;
  }
}
