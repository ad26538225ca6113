/*
 * Static helpers over Device2 and SensorInfo: classifying devices by comparing their reference ID
 * text with TELNEVEX constants, searching a device's connected URIs for a sensor, loading device
 * icons from the data store, and wiring up pairing. Pairing runs from startPairing, which looks up
 * the device definition, to subscribeToSensor, whose PairingSensorObserver takes the first emitted
 * URI list. It finds the sensor matching the definition's name and technical name and hands it to
 * a SensorStateObserver. That observer subscribes once to the sensor's value or state stream and
 * forwards each update to the caller's Observer.
 */
package com.daldalix.support;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.alvazo.commands.offer.UnlockAlvazoOffer;
import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;
import bsc.api.modules.alvazo.referenceid.IReferenceID;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.DeviceRepository;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import timber.log.Timber;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.Map;

import static bsc.api.modules.alvazo.referenceid.TELNEVEX.*;
import static com.daldalix.support.CollectionUtil.map;
import static com.daldalix.support.FunctionalUtils.allOf;
import static com.daldalix.support.FunctionalUtils.equalsPredicate;
import static com.daldalix.support.CollectionUtils.unwrap;
import static java.util.Objects.requireNonNull;

public class DeviceHelper {

	/**
	 * Converts each given reference ID to its getReferenceId string via CollectionUtil.mapArray.
	 */
	public static Collection<String> referenceIds(IReferenceID... referenceIds) {
		return CollectionUtil.mapArray(IReferenceID::getReferenceId, referenceIds);
	}

	/**
	 * Reads the ALVAZO->ACKNOWLEDGE_ID entry from the device's current metadata (taken through
	 * unwrap) and parses the part after the first '='. For "X=42" the result is 42. A missing
	 * entry gives null, and so does "X=", because split drops the trailing empty part and leaves
	 * one element. "X=abc" throws NumberFormatException naming the device.
	 */
	@androidx.annotation.Nullable
	public static Long getAcknowledgeId(@NonNull Device2 receiver) {
		Map<String, String> params = unwrap(receiver.metaObservable());
		String acknowledge = params.get("ALVAZO->ACKNOWLEDGE_ID");
		if (acknowledge == null) return null;
		String[] parts = acknowledge.split("=");
		if (parts.length > 1){
			String idString = parts[1];
			try{
				return Long.parseLong(idString);
			}catch(NumberFormatException ex){
				// Rethrown with the raw text and the reference-id stream so the failing device can be
				// identified in logs.
				throw new NumberFormatException("Couldn't parse enOcean ID '" + idString + "' for device " +receiver.getReferenceId() + " as number!");
			}
		}
		return null;
	}

	/**
	 * Returns the first sensor, in the collection's iteration order, that the filter accepts. URIs
	 * the manager resolves to no sensor are skipped. A filter that throws is logged and treated as
	 * a non-match, so the search goes on with the next URI. Returns null when nothing matches,
	 * including for an empty collection.
	 */
	@androidx.annotation.Nullable
	public static SensorInfo findSensor(@NonNull Predicate<SensorInfo> sensorFilter, @NonNull Collection<URI> deviceUris, @NonNull DeviceManager sensors) {
		requireNonNull(sensorFilter);
		requireNonNull(sensors);
		requireNonNull(deviceUris);
		for (URI uri : deviceUris) {
			SensorInfo s = sensors.getSensor(uri);
			if (s == null) continue;
			try {
				if (sensorFilter.test(s)) return s;
			} catch (Exception e) {
				Timber.e(e, "Exception in sensor filter.");
			}
		}
		return null;
	}

	/**
	 * Exact, case-sensitive name equality; equals is called on the given name, so a sensor with a
	 * null name simply doesn't match.
	 */
	@androidx.annotation.Nullable
	public static SensorInfo findSensorByName(@NonNull String name, @NonNull Collection<URI> uris, @NonNull DeviceManager sensors) {
		requireNonNull(name);
		return findSensor(sensor -> name.equals(sensor.getName()), uris, sensors);
	}

	/**
	 * Both the sensor name and the class name must equal the definition's sensor name and
	 * technical name; pairing uses this lookup to pick its sensor out of a device's URIs.
	 */
	@androidx.annotation.Nullable
	public static SensorInfo findSensorByNameAndType(@NonNull DeviceDefinition pairingSpec, @NonNull Collection<URI> uris, @NonNull DeviceManager sensors) {
		requireNonNull(pairingSpec);
		return findSensor(
			allOf(
				equalsPredicate(SensorInfo::getName, pairingSpec.getSensorName()),
				equalsPredicate(SensorInfo::getClassName, pairingSpec.getTechnicalName())
			),
			uris, sensors
		);
	}

	/**
	 * Searches the device's current connected URIs, taken from its observable through unwrap, and
	 * reports whether any of them resolves to a sensor the predicate accepts.
	 */
	public static boolean hasMatchingSensor(@NonNull Device2 device, @NonNull Predicate<SensorInfo> match, @NonNull DeviceManager sensorRef) {
		return findSensor(match, unwrap(requireNonNull(device).getConnectedUris()), sensorRef) != null;
	}

	/**
	 * Resolves the URI to a sensor, then returns the device registered under that sensor's device
	 * URI; the URI must name a known sensor, because the sensor is used without a null check.
	 */
	public static Device2 getDeviceByUri(URI uri, ModelScreen screen) {
		DeviceManager deviceRef = screen.getSessionClient().getDeviceManager();
		SensorInfo sensor = deviceRef.getSensor(uri);
		return deviceRef.getDeviceByUri(sensor.getDeviceUri());
	}

	/**
	 * Subscribes to the device's reference ID stream and, for each emitted ID, loads the icon from
	 * the matching definition's directory. It falls back to the unknown definition's directory
	 * when there is no definition or the definition has no directory. The caller owns the returned
	 * Disposable and disposes it to stop further icon callbacks.
	 */
	public static Disposable loadDeviceIcon(@NonNull AppModel appModel, @NonNull Device2 device, @NonNull Consumer<Drawable> iconReturn) {
		requireNonNull(iconReturn);
		DeviceRepository dataStore = requireNonNull(appModel).getDataStore();
		File defaultIconPath = dataStore.getUnknownDefinition().getDirectory();

		return requireNonNull(device).getReferenceId().subscribe(deviceId -> {
			try {
				DeviceDefinition pairingSpec = dataStore.findDefinition(deviceId);
				if (pairingSpec == null) {
					Timber.e("Pairing spec not found for ID %s -- using default icon!", deviceId);
					iconReturn.accept(DrawableCache.getDrawable(defaultIconPath));
					return;
				}
				File path = pairingSpec.getDirectory();
				if (path == null) {
					Timber.e("Default icon path for %s is null -- using default icon!", pairingSpec.getReferenceId());
					iconReturn.accept(DrawableCache.getDrawable(defaultIconPath));
					return;
				}
				iconReturn.accept(DrawableCache.getDrawable(path));
			} catch (Exception e) {
				// Any failure, including one thrown by the consumer, is only logged and never
				// reaches the stream, so later reference ID emissions are still handled.
				Timber.e(e);
			}
		});
	}

	/**
	 * Compares exact runtime classes, so an offer whose class is a subclass of the requested type
	 * does not count as a match.
	 */
	public static boolean hasCommandOffer(@NonNull Device2 receiver, @NonNull Class<? extends AOffer<?>> type) {
		for (AOffer<?> offer : unwrap(requireNonNull(receiver).getCommandOffers())) {
			if (type.equals(offer.getClass())) return true;
		}
		return false;
	}

	public static boolean hasUnlockAlvazoOffer(@NonNull Device2 receiver) {
		return hasCommandOffer(receiver, UnlockAlvazoOffer.class);
	}

	/**
	 * True only when the device's current reference ID string equals the given ID's text; a device
	 * whose reference ID is still null gives false.
	 */
	public static boolean isDevice(@NonNull Device2 receiver, @NonNull IReferenceID deviceId) {
		requireNonNull(receiver, "device may not be null");
		requireNonNull(deviceId, "reference ID may not be null");
		return deviceId.getReferenceId().equals(unwrap(receiver.getReferenceId()));
	}

	public static boolean isFksOrFhkDevice(Device2 device) {
		return hasModel(device, TF_FKS, FHK14, F4HK14);
	}

	public static boolean isTfFksDevice(Device2 device) {
		return hasModel(device, TF_FKS);
	}

	public static boolean isFhkDevice(Device2 device) {
		return hasModel(device, FHK14, F4HK14);
	}

	public static boolean isTfDtbDevice(Device2 device) {
		return hasModel(device, TF_DTB);
	}

	/**
	 * Checks whether the string form of the given value is "unknown", ignoring case.
	 * @return true if the value reads "unknown"
	 */
	public static boolean isUnknown(Object o){
		return String.valueOf(o).equalsIgnoreCase("unknown");
	}

	/**
	 * Compares each constant's toString with the device's current reference ID, so the constants'
	 * string forms must match the reference ID text exactly. A null device, or an empty list of
	 * constants, gives false.
	 */
	public static boolean hasModel(@androidx.annotation.Nullable Device2 device, Enum<?>... refs) {
		if (device == null) return false;
		String desc = unwrap(device.getReferenceId());
		for (Enum<?> ref : refs) {
			if (ref.toString().equals(desc)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDimmerDevice(Device2 receiver) {
		return hasModel(receiver, FMS61NP_230V, FUD61NPN_230V, FSB61NP_230V, FSR61,
			FSR61_230V_V2_1, FSR61NP, FSR61NP_230V, TELNEVEX.FMZ61_230V, FSR61_8_24V_UC);
	}


	public static boolean isTf61rDevice(@androidx.annotation.Nullable Device2 receiver){
		return hasModel(receiver, TF61R_230V);
	}

	public static boolean isRelayDevice(Device2 receiver) {
		return hasModel(receiver, FHK14, FSR14, FSB14, FUD14, F4HK14, FSR14_2X, FSR14_4X);
	}

	/**
	 * Group members that are not Device2 instances are never reported as switches or dimmers.
	 */
	public static boolean isSwitchOrDimmer(GroupMember target) {
		if (target instanceof Device2) {
			Device2 d = (Device2) target;
			return isRelayDevice(d) || isDimmerDevice(d);
		}
		return false;
	}

	public static boolean isTelnevexSwitch(Device2 device){
		return hasModel(device, F4HK14, FSR14_2X, FSR14_4X, FSB14, FUD14);
	}

	/**
	 * True when the device found for this URI has no reference ID value; the URI must map to a
	 * device, because the lookup result is used directly.
	 */
	public static boolean isUriUnmapped(URI device, BscClient client) {
		return unwrap(client.getDeviceManager().getDeviceByUri(device).getReferenceId()) == null;
	}

	public static boolean isTrsbDevice(Device2 device) {
		return hasModel(device, TF_TRHB55_FHK, TF_TRHB55_TF61, TF_TRHB_FHK, TF_TRSB, TF_TRSB55_FHK, TF_TRSB_FHK);
	}

	/**
	 * Checks whether the device described by the {@link DeviceDiscovered} given is a new one or
	 * was already seen by the device manager provided via {@link BaseScreen#getSessionClient()}.
	 * @return true if device is new, false if it is already present in the device manager's list
	 * or has no known definition
	 */
	public static boolean isNewDevice(DeviceDiscovered discovered, BaseScreen screen) {
		// A reference ID without a definition in the data store counts as not new.
		if(screen.getScreenContext().getModel().getDataStore().hasDefinition(discovered.getReferenceID())) {
			// Acknowledge IDs of all current non-alarm devices; a device without one yields null,
			// which never equals the parsed ID checked below.
			Collection<Long> deviceIds = map(unwrap(screen.getSessionClient().getDeviceManager().observeNonAlarmDevices()), DeviceHelper::getAcknowledgeId);
			String s = discovered.getDeviceID();
			long l;
			try {
				// IDs are first read as plain decimal, then as hex after dropping a two-character
				// prefix if that fails.
				l = Long.parseLong(s);
			} catch (NumberFormatException e) {
				// For example "123" parses as 123, while "0x1A" fails as decimal and becomes hex
				// 1A, i.e. 26; text that fits neither form throws NumberFormatException out of
				// this method.
				l = Long.parseLong(s.substring(2), 16);
			}
			return !deviceIds.contains(l);
		}else{
			return false;
		}
	}

	/**
	 * Observer that acts only on the first URI list. It disposes its own subscription before
	 * searching, then passes the sensor matching the definition's name and technical name to the
	 * consumer. Consumer exceptions and a missing sensor are only logged.
	 */
	private static class PairingSensorObserver implements Observer<Collection<URI>> {
		private final DeviceDefinition pairingSpec;
		private final Consumer<SensorInfo> consumer;
		private final DeviceManager sensors;
		private volatile Disposable subscription;

		PairingSensorObserver(@NonNull DeviceDefinition pairingSpec, @NonNull BscClient client, @NonNull Consumer<SensorInfo> onPaired) {
			this.pairingSpec = pairingSpec;
			this.consumer = onPaired;
			sensors = client.getDeviceManager();
		}

		@Override
		public void onSubscribe(Disposable disposable) {
			// Stored so that onNext, onError and onComplete can end the subscription; RxJava
			// delivers onSubscribe before any of those calls.
			this.subscription = disposable;
		}

		@Override
		public void onNext(Collection<URI> uris) {
			// Disposing first means later URI lists are ignored, even when this one holds no
			// matching sensor.
			subscription.dispose();
			SensorInfo targetSensor = findSensorByNameAndType(pairingSpec, uris, sensors);

			if (targetSensor != null) {
				try {
					consumer.accept(targetSensor);
				} catch (Exception e) {
					Timber.e(e, "Exception in Consumer!");
				}
				return;
			}
			Timber.e("- target sensor for name '%s' and type '%s' not found!",
				pairingSpec.getSensorName(), pairingSpec.getTechnicalName());
		}

		@Override
		public void onError(Throwable e) {
			Timber.e(e, "Error while subscribed to sensor URIs!");
			subscription.dispose();
		}

		@Override
		public void onComplete() {
			subscription.dispose();
		}
	}

	/**
	 * The subscription is held only by the observer, which ends it after the first URI list, an
	 * error or completion.
	 */
	public static void subscribeToSensor(@NonNull DeviceDefinition pairingSpec, @NonNull Device2 pairable,
	                                     @NonNull BscClient client, @NonNull Consumer<SensorInfo> onPaired
	) {
		pairable.getConnectedUris().subscribe(new PairingSensorObserver(requireNonNull(pairingSpec), requireNonNull(client),
			requireNonNull(onPaired)));
	}

	/**
	 * Bridges a found sensor to a caller's Observer. The first accept hands itself to the observer
	 * as the Disposable, then subscribes to the sensor's numeric value stream or its state stream
	 * and forwards updates. The disposed flag records a dispose that arrives before the sensor
	 * stream is subscribed, so that subscription is ended as soon as it exists.
	 */
	private static class SensorStateObserver<S> implements Consumer<SensorInfo>, Disposable {
		private final Observer<S> subscriber;
		private volatile Disposable subscription;
		private volatile boolean started;
		private volatile boolean disposed;

		SensorStateObserver(Observer<S> subscriber) {
			this.subscriber = subscriber;
			this.started = false;
		}

		@Override
		public void accept(SensorInfo sensorInfo) throws Exception {
			// Only the first sensor is used; later calls return without subscribing again.
			if (started) {
				return;
			}
			started = true;
			// Called before subscribing, so a dispose made from the observer's onSubscribe is
			// caught by the disposed check after the subscription is created.
			subscriber.onSubscribe(this);
			if (sensorInfo instanceof ReactiveValueSensor) {
				subscription = ((ReactiveValueSensor)sensorInfo).getValue2().subscribe(this::handleNumericValue);
			} else if (sensorInfo instanceof ReactiveStateSensor) {
				//noinspection unchecked
				subscription = ((ReactiveStateSensor)sensorInfo).getState().subscribe(this::handleStateUpdate);
			} else {
				Timber.w("Unexpected sensor: %s", sensorInfo);
			}
			if (disposed && subscription != null) {
				subscription.dispose();
			}
		}

		private void handleStateUpdate(Object stateVal) {
			// State updates whose text reads "unknown" are dropped, not forwarded.
			if (isUnknown(stateVal)) {
				Timber.w("Got unknown state update.");
				return;
			}
			try {
				//noinspection unchecked
				subscriber.onNext((S) stateVal);
			} catch (ClassCastException e) {
				// A ClassCastException raised while delivering the value goes to the observer's
				// onError instead of the sensor stream.
				subscriber.onError(e);
			}
		}

		/**
		 * Values are forwarded as Double through an unchecked cast, so for value sensors S must
		 * accept Double.
		 */
		private void handleNumericValue(Double value) {
			//noinspection unchecked
			subscriber.onNext((S) value);
		}

		@Override
		public void dispose() {
			// The flag is set before the subscription is read, so an accept still running sees it
			// and disposes the subscription it creates.
			disposed = true;
			Disposable s = subscription;
			if (s != null) s.dispose();
		}

		@Override
		public boolean isDisposed() {
			Disposable s = subscription;
			// Reports disposed once dispose was called, or once the underlying sensor subscription
			// has ended by itself.
			return disposed || (s != null && s.isDisposed());
		}
	}

	/**
	 * Looks up the target's definition by its current reference ID and, if one exists, starts the
	 * pairing path that ends with sensor updates reaching the observer. With no definition it logs
	 * and returns without calling the observer at all, not even onSubscribe.
	 */
	public static <S> void startPairing(@NonNull AppModel appModel, @NonNull Device2 target, @NonNull BscClient client,
	                                       @NonNull Observer<S> observer) {
		DeviceRepository dataStore = appModel.getDataStore();

		String deviceId = unwrap(target.getReferenceId());

		DeviceDefinition pairingSpec = dataStore.findDefinition(deviceId);
		if (pairingSpec == null) {
			Timber.e("No pairing spec available for device: %s!", deviceId);
			return;
		}

		subscribeToSensor(pairingSpec, target, client, new SensorStateObserver<>(observer));
	}

	/**
	 * A step size below 1 rounds to one decimal: 21.46 gives round(214.6) = 215, then 21.5, so
	 * "21.5 " plus the unit, and 22.04 prints as "22.0". A step of 1 or more rounds to a whole
	 * number through Math.round's long, so 21.5 gives "22 " plus the unit with no decimal point.
	 */
	public static String formatValue(double value, double stepSize, String unit) {
		if (stepSize < 1) {
			// has fractional portion
			value = Math.round(value * 10);
			value /= 10;
			return String.valueOf(value) + " " + unit;
		} else {
			// round to integer
			return String.valueOf(Math.round(value)) + " " + unit;
		}
	}

}
