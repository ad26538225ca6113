/*
 * Attaches command offers to a sensor when an add-sensor-offers notification arrives, choosing
 * them by the sensor's runtime type and the permissions in the notification. CONFIGURE lets a
 * string value sensor receive a set-strings offer. EXECUTE lets a value sensor receive a bounded
 * value offer, or lets a state sensor receive an offer of states reachable from its current state.
 * The two permission checks run independently, so one sensor can gain offers from each. The logic
 * lives in a static, replaceable executor that the constructor hands to the core notification
 * base.
 */
package bsc.sdk.api.extension.modules.core.notification;

import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.commands.actor.state.ActorContainerCommand;
import bsc.api.modules.core.commands.offer.AStateOffer;
import bsc.api.modules.core.commands.offer.AValueOffer;
import bsc.api.modules.core.commands.offer.SetStringsOffer;
import bsc.api.modules.core.commands.offer.StateOffer;
import bsc.api.modules.core.commands.offer.ValueOffer;
import bsc.api.modules.core.commands.offer.state.ActorContainerOffer;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.state.ACNFSlideSwitch;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.api.modules.core.model.sensor.state.AutoSensor;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.CardSwitch;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.DigitalSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.api.modules.core.model.sensor.state.LoadTypeSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.api.modules.core.model.sensor.state.StateHelper;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.api.modules.core.model.sensor.state.UpSensorSlat;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.api.modules.core.model.sensor.value.StringValueSensor;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddSensorOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddSensorOffersHandler extends ACoreNotification<AddSensorOffers> {

    /**
     * Default executor; the addStateOffers helper is declared inside it, so only execute can call
     * it.
     */
    private static ANotificationExecutor<AddSensorOffers> executor =
            new ANotificationExecutor<AddSensorOffers>() {


                // Builds a state offer and adds it to the given sensor. The possible states come
                // from StateHelper.getNextPossibleStates applied to the sensor's current state, so
                // the offer is derived from where the sensor is now. The offer class depends on
                // the runtime type of stateSensor, not on which branch of execute made the call.
                protected <T extends Enum<T>> void addStateOffers(T state, AStateSensor<T> stateSensor) {

                    // An ActorContainer gets the dedicated ActorContainerOffer typed to
                    // ActorContainer.State; the cast of getState() relies on an ActorContainer's
                    // state being that enum.
                    if (stateSensor instanceof ActorContainer) {
                        AStateOffer<ActorContainerCommand, ActorContainer.State> offer = new ActorContainerOffer();
                        offer.setPossibleStates(StateHelper.getNextPossibleStates((ActorContainer.State) stateSensor.getState()));
                        stateSensor.addCommandOffer(offer);
                    } else {
                        // Every other state sensor receives a generic StateOffer, filled the same
                        // way with the next states of its own enum.
                        AStateOffer offer = new StateOffer<>();
                        offer.setPossibleStates(StateHelper.getNextPossibleStates(stateSensor.getState()));
                        stateSensor.addCommandOffer(offer);
                    }

                }

                // Reads the sensor and the permission set from the notification and adds offers to
                // the sensor in place. Nothing is returned, and a sensor that matches no branch
                // below is left unchanged.
                @Override
                public void execute(AObjectNotificationListener<AddSensorOffers> objectNotificationExtension,
                                    AddSensorOffers event) {

                    ISensor sensor = event.getSensor();
                    EnumSet<Permission> rights = event.getRights();

                    // Configuration rights matter only for string value sensors, which then
                    // receive a SetStringsOffer with no further settings.
                    if (rights.contains(Permission.CONFIGURE)) {
                        if (sensor instanceof StringValueSensor){
                            SetStringsOffer offer = new SetStringsOffer();
                            sensor.addCommandOffer(offer);
                        }
                    }

                    // Execute rights are checked separately from CONFIGURE, so a sensor that
                    // matched above may also receive an offer here.
                    if (rights.contains(Permission.EXECUTE)) {

                        // Value sensors take precedence over every state type. The offer copies
                        // the sensor's maximum, minimum and stepping, so a sensor with min 0, max
                        // 100 and stepping 5 yields an offer for 0 to 100 in steps of 5.
                        if (sensor instanceof AValueSensor) {
                            AValueSensor valueSensor = (AValueSensor)sensor;
                            AValueOffer<ValueCommand> offer = new ValueOffer();
                            offer.setMaxValue(valueSensor.getMaxValue());
                            offer.setMinValue(valueSensor.getMinValue());
                            offer.setStep(valueSensor.getStepping());
                            sensor.addCommandOffer(offer);
                        } else if (sensor instanceof WindowSensor) {
                            WindowSensor stateSensor = (WindowSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof UpSensor) {
                            UpSensor stateSensor = (UpSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof OperatingMode) {
                            OperatingMode stateSensor = (OperatingMode) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof OperatingModeRestriction) {
                            OperatingModeRestriction stateSensor = (OperatingModeRestriction) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof OpenSensor) {
                            OpenSensor stateSensor = (OpenSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof OnSensor) {
                            OnSensor stateSensor = (OnSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof LoadTypeSensor) {
                            LoadTypeSensor stateSensor = (LoadTypeSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof FanSpeedStateSensor) {
                            FanSpeedStateSensor stateSensor = (FanSpeedStateSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof EnabledSensor) {
                            EnabledSensor stateSensor = (EnabledSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof AlarmSensor) {
                            AlarmSensor stateSensor = (AlarmSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof DigitalSensor) {
                            DigitalSensor stateSensor = (DigitalSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof DetectionSensor) {
                            DetectionSensor stateSensor = (DetectionSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof DayNightSensor) {
                            DayNightSensor stateSensor = (DayNightSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof CheckSensor) {
                            CheckSensor stateSensor = (CheckSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof CardSwitch) {
                            CardSwitch stateSensor = (CardSwitch) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof ButtonSensor) {
                            ButtonSensor stateSensor = (ButtonSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof AutoSensor) {
                            AutoSensor stateSensor = (AutoSensor) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof ActorContainer) {
                            ActorContainer stateSensor = (ActorContainer) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof ACNFSlideSwitch) {
                            ACNFSlideSwitch stateSensor = (ACNFSlideSwitch) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        } else if (sensor instanceof UpSensorSlat) {
                            UpSensorSlat stateSensor = (UpSensorSlat) sensor;
                            addStateOffers(stateSensor.getState(), stateSensor);
                        }
                    }
                }

            };

    /**
     * Passes the executor held at this moment to the core notification base, which binds it to the
     * CORE extension.
     */
    public AddSensorOffersHandler(Environment environment) {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddSensorOffers> getExecutor() {
        return executor;
    }

    /**
     * Replaces the executor for handlers constructed afterwards; a handler already constructed
     * received the earlier reference.
     */
    public static void setExecutor(ANotificationExecutor<AddSensorOffers> executor) {
        AddSensorOffersHandler.executor = executor;
    }
}
