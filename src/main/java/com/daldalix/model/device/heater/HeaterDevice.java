/*
 * Lets a heater device assign and read back its temperature, on/off and set-point sensors. Each
 * assign method resolves the sensor URI through the device manager and sends an assign command
 * carrying the heater id and the sensor's device and sensor ids. Each getter builds a sensor URI
 * from two matching meta entries. The has-offer streams tell whether the current offers include
 * the matching command, and getHeaterSensorCandidate finds the schedule group that lists this
 * device.
 */
package com.daldalix.model.device.heater;

import bsc.api.IMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.heater.commands.AssignOnOffSensorCommand;
import bsc.api.modules.heater.commands.AssignSetPointSensorCommand;
import bsc.api.modules.heater.commands.AssignTempSensorCommand;

import com.daldalix.model.schedule.NullScheduleGroup;
import com.daldalix.model.device.base.ReactiveDevice;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;

public class HeaterDevice extends ReactiveDevice implements HeaterSensorAssignment {

    public HeaterDevice(final ReferenceHolder source, final IMetaInformation metaObservable) {
        super(source, metaObservable);
    }

    public HeaterDevice(ADevice aDevice, URI connectionIntent) {
        super(aDevice, connectionIntent);
    }

    private Observable<URI> findHeaterSensor(final String sensorType) {
        // distinctUntilChanged drops meta updates that leave the resulting URI the same, so
        // subscribers see only sensor changes.
        return metaObservable().map(meta -> {
            // Keys follow one pattern; for example, type "TempSensor" reads
            // "HEATER->TempSensorSensorID" and "HEATER->TempSensorDeviceID".
            final String sensorId = meta.get(String.format("HEATER->%sSensorID", sensorType));
            final String deviceId = meta.get(String.format("HEATER->%sDeviceID", sensorType));


            if( deviceId == null || sensorId == null ){
                // When either id is missing, an empty URI stands for no assigned sensor.
                return URI.create("");
            }
            return getBridge().getUriFactory().sensorUri(deviceId, sensorId);
        }).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> hasSetPointSensorOffer() {
        // Recomputed on each offers emission; true when the offers contain
        // AssignSetPointSensorCommand, matched by class name.
        return getCommandOffers().map(offers -> CommandUtils.hasCommand(offers, AssignSetPointSensorCommand.class.getName()));
    }

    @Override
    public Completable assignTempSensor(final URI sensorUri) {
        final AssignTempSensorCommand cmd = new AssignTempSensorCommand();
        final SensorInfo sensorInfo = getBridge().getDeviceManager().getSensor(sensorUri);

        cmd.setHeaterID(getDeviceID());

        // If the URI matches no sensor, the command is still sent with only the heater id set.
        if (sensorInfo != null) {
            cmd.setDeviceID(sensorInfo.getDeviceID());
            cmd.setSensorID(sensorInfo.getSensorID());
        }

        return getBridge().sendCommand(cmd);
    }

    @Override
    public Completable assignSetPointSensor(final URI sensor) {
        final SensorInfo sensorInfo = getBridge().getDeviceManager().getSensor(sensor);
        final AssignSetPointSensorCommand cmd = new AssignSetPointSensorCommand();

        cmd.setHeaterID(getDeviceID());

        if (sensorInfo != null) {
            cmd.setDeviceID(sensorInfo.getDeviceID());
            cmd.setSensorID(sensorInfo.getSensorID());
        }

        return getBridge().sendCommand(cmd);
    }

    @Override
    public Observable<URI> getSetPointSensor() {
        return findHeaterSensor("SetPointSensor");
    }


    @Override
    public Observable<Boolean> hasOnOffSensorOffer() {
        return getCommandOffers().map(offers -> CommandUtils.hasCommand(offers, AssignOnOffSensorCommand.class.getName()));
    }

    @Override
    public Observable<URI> getOnOffSensor() {
        return findHeaterSensor("OnOffSensor");
    }

    @Override
    public Observable<URI> getTempSensor() {
        return findHeaterSensor("TempSensor");
    }

    @Override
    public Observable<URI> getHeaterSensorCandidate() {
        // For each emission of schedule group URIs, returns the first group whose URI set contains
        // this device's key, or else an empty URI. Every group looked up must be a
        // NullScheduleGroup for the cast to succeed.
        return getBridge().getLogicManager().getScheduleGroupUris().map(uris -> {
                    URI uri = URI.create("");
                    for (URI candidateUri : uris) {
                        final NullScheduleGroup nullScheduleGroup = (NullScheduleGroup) getBridge().getLogicManager().getScheduleGroup(candidateUri);
                        if (nullScheduleGroup.getUris().contains(getKey())) {
                            uri = candidateUri;
                            break;
                        }
                    }
                    return uri;
                }
        );
    }

    @Override
    public Completable assignOnOffSensor(final URI sensor) {
        final SensorInfo sensorInfo = getBridge().getDeviceManager().getSensor(sensor);
        final AssignOnOffSensorCommand cmd = new AssignOnOffSensorCommand();

        cmd.setHeaterID(getDeviceID());

        if (sensorInfo != null) {
            cmd.setDeviceID(sensorInfo.getDeviceID());
            cmd.setSensorID(sensorInfo.getSensorID());
        }

        return getBridge().sendCommand(cmd);
    }

    @Override
    public Completable assignUnused(URI uri) {
        return null;
    }

    @Override
    public Observable<Boolean> hasTempSensorOffer() {
        return getCommandOffers().map(offers -> CommandUtils.hasCommand(offers, AssignTempSensorCommand.class.getName()));
    }

}
