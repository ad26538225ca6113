/*
 * Core API extension module with two bus handlers, each gated by a filter nested at the bottom.
 * addCommandOffers fetches the user's permissions for a sensor's device and hands them to
 * addSensorOffers. That method attaches a ValueOffer to value sensors, or a state offer listing
 * the next possible states through addStateOffers. handleCommand routes each core command to a
 * typed overload and stores the returned Result on the message, and every overload returns
 * OkResult until a subclass overrides it.
 */
package bsc.sdk.kernel.modules.api;

import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.modules.core.commands.GetDevicesCommand;
import bsc.api.modules.core.commands.GetGroupsCommand;
import bsc.api.modules.core.commands.GetSensorsCommand;
import bsc.api.modules.core.commands.actor.StartCommand;
import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.commands.actor.StopCommand;
import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.commands.actor.start.DownCommand;
import bsc.api.modules.core.commands.actor.start.UpCommand;
import bsc.api.modules.core.commands.actor.state.ActorContainerCommand;
import bsc.api.modules.core.commands.actor.state.OccupancyCommand;
import bsc.api.modules.core.commands.actor.value.SceneSwitchCommand;
import bsc.api.modules.core.commands.offer.AStateOffer;
import bsc.api.modules.core.commands.offer.AValueOffer;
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
import bsc.api.transport.commands.DisconnectCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.filter.ObjectContainerFilter;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.APermissionMessage;
import bsc.sdk.kernel.bus.messages.module.handler.HandleCommand;
import bsc.sdk.kernel.bus.messages.module.objects.AddCommandOffers;
import bsc.sdk.kernel.bus.messages.module.user.permission.device.GetDevicePermission;

import java.util.EnumSet;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Skeletal implementation of the core extension module. Overwrite the informing methods to add your custom implementation.
 */
public class CORE extends AApiExtensionModule {

	public CORE(AApplicationKernel kernel) {
		super(kernel);
	}

	/**
	 * OfferFilter also admits ADevice; an object that is not a sensor is skipped before the cast
	 * to ISensor.
	 */
	@Handler(filters=@Filter(OfferFilter.class))
	protected void addCommandOffers(AddCommandOffers message) {
		if (!(message.getObject() instanceof ISensor)) {
			return;
		}
		ISensor sensor = (ISensor) message.getObject();
		// The lookup is keyed by the requesting user name and the sensor's device ID, so
		// permissions apply per device, not per sensor.
		APermissionMessage pMessage = new GetDevicePermission(message.getUserName(), sensor.getDeviceID());
		// getPermissions() is read right after now() returns, so the lookup must fill the message
		// during that call.
		postKernelMessage(pMessage).now();
		// Offers are added to the sensor object itself; nothing is returned to the caller.
		addSensorOffers(sensor, pMessage.getPermissions());
	}

	/**
	 * Adds the corresponding offers to the sensor, based on permissions.
	 */
	protected void addSensorOffers(ISensor sensor, EnumSet<Permission> perms) {
		// Without EXECUTE no offer of any kind is added; no other permission is checked.
		if (perms.contains(Permission.EXECUTE)) {
			// Value sensors are tested first. The offer copies the sensor's range and stepping, so
			// a sensor with min 0, max 100 and stepping 5 yields an offer over 0 to 100 in steps
			// of 5.
			if (sensor instanceof AValueSensor) {
				AValueSensor vs = (AValueSensor) sensor;
				AValueOffer<ValueCommand> offer = new ValueOffer();
				offer.setMaxValue(vs.getMaxValue());
				offer.setMinValue(vs.getMinValue());
				offer.setStep(vs.getStepping());
				sensor.addCommandOffer(offer);
			} else if (sensor instanceof WindowSensor) {
				// Every state branch makes the same call, so which branch a sensor matches does
				// not change the outcome, and a sensor of none of these classes gets no offer. The
				// raw AStateSensor type lets one generic call serve every state enum.
				AStateSensor s = (WindowSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof UpSensor) {
				AStateSensor s = (UpSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof OperatingMode) {
				AStateSensor s = (OperatingMode) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof OperatingModeRestriction) {
				AStateSensor s = (OperatingModeRestriction) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof OpenSensor) {
				AStateSensor s = (OpenSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof OnSensor) {
				AStateSensor s = (OnSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof LoadTypeSensor) {
				AStateSensor s = (LoadTypeSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof FanSpeedStateSensor) {
				AStateSensor s = (FanSpeedStateSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof EnabledSensor) {
				AStateSensor s = (EnabledSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof AlarmSensor) {
				AStateSensor s = (AlarmSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof DigitalSensor) {
				AStateSensor s = (DigitalSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof DetectionSensor) {
				AStateSensor s = (DetectionSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof DayNightSensor) {
				AStateSensor s = (DayNightSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof CheckSensor) {
				AStateSensor s = (CheckSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof CardSwitch) {
				AStateSensor s = (CardSwitch) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof ButtonSensor) {
				AStateSensor s = (ButtonSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof AutoSensor) {
				AStateSensor s = (AutoSensor) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof ActorContainer) {
				AStateSensor s = (ActorContainer) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof ACNFSlideSwitch) {
				AStateSensor s = (ACNFSlideSwitch) sensor;
				addStateOffers(s.getState(), s);
			} else if (sensor instanceof UpSensorSlat) {
				AStateSensor s = (UpSensorSlat) sensor;
				addStateOffers(s.getState(), s);
			}
		}
	}

	/**
	 * Adds state offers for the sensor.
	 */
	protected <T extends Enum<T>> void addStateOffers(T state, AStateSensor<T> sensor) {
		// ActorContainer is recognised here rather than in addSensorOffers, so it gets its own
		// offer type whichever branch it arrived through.
		if (sensor instanceof ActorContainer) {
			AStateOffer<ActorContainerCommand, ActorContainer.State> offer = new ActorContainerOffer();
			// The cast assumes an ActorContainer's state is an ActorContainer.State.
			offer.setPossibleStates(StateHelper.getNextPossibleStates((ActorContainer.State) sensor.getState()));
			sensor.addCommandOffer(offer);
			// Returning here keeps the generic StateOffer below from being added as a second
			// offer.
			return;
		}
		AStateOffer offer = new StateOffer<>();
		// The possible states are derived by StateHelper from the sensor's current state.
		offer.setPossibleStates(StateHelper.getNextPossibleStates(sensor.getState()));
		sensor.addCommandOffer(offer);
	}

	@Handler(filters=@Filter(CoreCommandFilter.class))
	protected void handleCommand(HandleCommand message) {
		// Stays null when no branch matches, and then the message's existing result is left
		// untouched.
		Result result = null;
		// The first matching instanceof wins, so a command class that extends another listed one
		// must be tested before it. StartCommand, StateCommand, StopCommand and ValueCommand are
		// tested last, after all the other classes.
		if (message.getObject() instanceof ActorContainerCommand) {
			result = handleCommand((ActorContainerCommand) message.getObject());
		} else  if (message.getObject() instanceof DisconnectCommand) {
			// DisconnectCommand comes from the transport command package, not the core commands,
			// yet is routed through the same handler.
			result = handleCommand((DisconnectCommand) message.getObject());
		} else  if (message.getObject() instanceof DownCommand) {
			result = handleCommand((DownCommand) message.getObject());
		} else if (message.getObject() instanceof GetAllObjectsCommand) {
			result = handleCommand((GetAllObjectsCommand) message.getObject());
		} else if (message.getObject() instanceof GetDevicesCommand) {
			result = handleCommand((GetDevicesCommand) message.getObject());
		} else if (message.getObject() instanceof GetGroupsCommand) {
			result = handleCommand((GetGroupsCommand) message.getObject());
		} else if (message.getObject() instanceof GetSensorsCommand) {
			result = handleCommand((GetSensorsCommand) message.getObject());
		} else if (message.getObject() instanceof OccupancyCommand) {
			result = handleCommand((OccupancyCommand) message.getObject());
		} else if (message.getObject() instanceof SceneSwitchCommand) {
			result = handleCommand((SceneSwitchCommand) message.getObject());
		} else if (message.getObject() instanceof UpCommand) {
			result = handleCommand((UpCommand) message.getObject());
		} else if (message.getObject() instanceof StartCommand) {
			result = handleCommand((StartCommand) message.getObject());
		} else if (message.getObject() instanceof StateCommand) {
			result = handleCommand((StateCommand) message.getObject());
		} else if (message.getObject() instanceof StopCommand) {
			result = handleCommand((StopCommand) message.getObject());
		} else if (message.getObject() instanceof ValueCommand) {
			result = handleCommand((ValueCommand) message.getObject());
		}
		if (result != null) {
			message.setResult(result);
		}
	}
	

	/**
	 * Each overload is a default that reports success without acting; override the ones a real
	 * backend supports.
	 */
	protected Result handleCommand(ActorContainerCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(DisconnectCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(DownCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(GetAllObjectsCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(GetDevicesCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(GetGroupsCommand command) {
		return new OkResult();
	}
	
	protected Result handleCommand(GetSensorsCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(OccupancyCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(SceneSwitchCommand command) {
		return new OkResult();
	}

	/**
	 * Reached only for StartCommand objects that matched none of the earlier branches in
	 * handleCommand.
	 */
	protected Result handleCommand(StartCommand command) {
		return new OkResult();
	}

	/**
	 * Reached only for StateCommand objects that matched none of the earlier branches in
	 * handleCommand.
	 */
	protected Result handleCommand(StateCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(StopCommand command) {
		return new OkResult();
	}

	protected Result handleCommand(UpCommand command) {
		return new OkResult();
	}

	/**
	 * Reached only for ValueCommand objects, the last branch tested in handleCommand.
	 */
	protected Result handleCommand(ValueCommand command) {
		return new OkResult();
	}

	/**
	 * Unlike the camera offer filter, this one names the broader ADevice and ISensor types rather
	 * than concrete classes.
	 */
	@ObjectContainerFilter.ObjectContainerFilterSettings(supportedClasses={ADevice.class, ISensor.class})
	public static class OfferFilter extends ObjectContainerFilter {}

	/**
	 * Lists the same fourteen classes that handleCommand tests; a class added here without a
	 * branch there leaves the message's result unset.
	 */
	@ObjectContainerFilter.ObjectContainerFilterSettings(supportedClasses={
			ActorContainerCommand.class, 
			DisconnectCommand.class, 
			DownCommand.class, 
			GetAllObjectsCommand.class,
			GetDevicesCommand.class,
			GetGroupsCommand.class,
			GetSensorsCommand.class,
			OccupancyCommand.class,
			SceneSwitchCommand.class,
			StartCommand.class,
			StateCommand.class,
			StopCommand.class,
			UpCommand.class,
			ValueCommand.class})
	public static class CoreCommandFilter extends ObjectContainerFilter {}
}
