/*
 * Declares the operations for reading and changing dynamic quality-of-service settings: mode,
 * configuration, device and group whitelists, and frame and object update intervals. It also
 * declares methods for sending objects and commands through an instance. Instances come from
 * DynamicQoSFactory, which hands each one an ATransceiverController. Of the three flush methods,
 * the frame and update flushes return a FutureTransmission, while the command flush returns
 * nothing.
 */
package bsc.sdk.api.transceiver.controller.qos;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.modules.qos.QoSMode;
import bsc.api.modules.qos.model.QoSConfiguration;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;

import java.util.Collection;

/**
 * This interface provides all actions to change and setup dynamic
 * Quality of Service.
 */
public interface IDynamicQoS
{
   long getAverageLatency();

   Collection<String> getDeviceWhitelist();

   Collection<Integer> getGroupWhitelist();

   QoSMode getMode();

   QoSConfiguration getQoSConfiguration();

   int getUpdateIntervalFrames();

   int getUpdateIntervalObjects();

   boolean isEnabled();

   void setDeviceWhitelist(Collection<String> sensorWhitelist);

   void setGroupWhitelist(Collection<Integer> sensorGroupWhitelist);

   void setMode(QoSMode mode);

   void setUpdateIntervalFrames(int intervalFrames);

   void setUpdateIntervalObjects(int intervalObjects);

   void flushPendingCommands();

   FutureTransmission flushPendingFrames();

   FutureTransmission flushPendingUpdates();

   FutureTransmission sendObject(IApiObject objectToSend);

   FutureTransmission sendCommand(Command command);
}
