/*
 * Heating-control card for one heater (HeaterSensorAssignment). Three SensorSlot objects track the
 * heater's temperature, set-point and on/off sensor URIs. Each slot shows the name of its sensor's
 * owning device as a label and assigns new sensors, chosen in a device picker, through the
 * heater's assign methods. onTargetSet wires the slots and reads permission flags with blocking
 * first() calls. The click handlers check those flags and open a picker, a rename dialog or a
 * delete confirmation, or else show a not-allowed message.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.snackbar.Snackbar;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

@EBean
public class HeatingControlItem extends HeatingItemBase implements DeviceCardContract
{
    /**
     * Shared by all three slots: a slot's assign shows it, and the next assign or any slot's
     * sensor URI change dismisses it, so it normally stays up until the heater reports a new URI.
     */
    private DialogFragment progressDialog;

    /**
     * Boxed Booleans that start false; each is replaced by a blocking first() value in
     * onTargetSet.
     */
    private volatile Boolean heatingEnabled = false;
    private volatile Boolean renameAllowed = false;
    private volatile Boolean onOffPickerAllowed = false;
    private volatile Boolean setPointPickerAllowed = false;
    private volatile Boolean temperaturePickerAllowed = false;

    /**
     * Each slot pairs a title string, used in the progress text, with the property id that its
     * onLabelLoaded notifies when the label changes.
     */
    private SensorSlot temperatureSensor = new SensorSlot(R.string.temperature_sensor,
            BR.tf_heater_name);
    private SensorSlot setPointSensor = new SensorSlot(R.string.set_point_sensor, BR.tf_n8_name);
    private SensorSlot onOffSensor = new SensorSlot(R.string.on_off_sensor, BR.tf_a6_name);

    /**
     * HeatingControlItemView's private constructor reaches this one through its implicit super
     * call.
     */
    HeatingControlItem()
    {
    }

    @Override
    protected void onTargetSet(HeaterSensorAssignment heater)
    {
        // The base setup subscribes to pinned state, delete permission and connected sensor URIs
        // before the slots bind.
        super.onTargetSet(heater);

        // Each slot keeps the heater's assign method for later picks and subscribes to that
        // sensor's URI stream; every URI emitted reloads the slot's label.
        temperatureSensor.bindSensor(heater::assignTempSensor, heater.getTempSensor());
        setPointSensor.bindSensor(heater::assignSetPointSensor, heater.getSetPointSensor());
        onOffSensor.bindSensor(heater::assignOnOffSensor, heater.getOnOffSensor());

        // These blocking reads stall until each observable emits, so onTargetSet must run where
        // blocking is allowed.
        heatingEnabled = CollectionUtils.blockingFirst(heater.isDeleteAllowedObservable());
        renameAllowed = CollectionUtils.blockingFirst(heater.isRenameAllowedObservable());

        heatingEnabled = CollectionUtils.blockingFirst(heater.isDeleteAllowedObservable());
        // Each picker flag is whether the heater offers a sensor of that kind; while it is false,
        // the matching click handler shows the not-allowed message instead of a picker.
        onOffPickerAllowed = CollectionUtils.blockingFirst(heater.hasOnOffSensorOffer());
        setPointPickerAllowed = CollectionUtils.blockingFirst(heater.hasSetPointSensorOffer());

        temperaturePickerAllowed = CollectionUtils.blockingFirst(heater.hasTempSensorOffer());
    }

    private void pickSensor(@NonNull io.reactivex.functions.BiPredicate<Device2, SensorInfo> deviceInfoSensorInfoPredicate, @NonNull Consumer<URI> resultCallback)
    {
        // Single-choice device picker limited by isSensorSelectable to devices with a matching
        // sensor; choosing nothing is allowed and reaches onDevicesPicked as an empty list.
        PickUriBasedItemDialogFragment.pickDevices(getSession(), devices ->
                onDevicesPicked(devices, deviceInfoSensorInfoPredicate, resultCallback))
                .setItemFilter(device -> isSensorSelectable(device, deviceInfoSensorInfoPredicate))
                .setIsNoItemAllowed(true)
                .setMultipleItemsAllowed(false)
                .show("pick-devices");
    }

    private void onDevicesPicked(@NonNull List<Device2> devices, @NonNull io.reactivex.functions.BiPredicate<Device2, SensorInfo> deviceInfoSensorInfoPredicate, @NonNull Consumer<URI> resultCallback)
    {
        Timber.e("forward result");
        // An empty pick passes null to the callback. A slot's assign then does nothing if the slot
        // has no sensor, and otherwise hands null to the heater's assign method. Exceptions from
        // the callback are logged, not rethrown.
        if (devices.isEmpty())
        {
            try
            {
                resultCallback.accept(null);
            }
            catch (Exception e)
            {
                Timber.e(e, "Exception while processing sensor URI");
            }
            return;
        }

        // Multiple selection is off, so the first device is the only one.
        Device2 selectedDevice = devices.iterator().next();
        DeviceManager dm = getSession().getSessionClient().getDeviceManager();


        // Searches the device's connected URIs, read with a blocking first(), for a sensor that
        // passes the same predicate the picker used; that sensor's URI is what gets assigned.
        BaseClient selected = DeviceHelper.findSensor(sensor -> {
                return deviceInfoSensorInfoPredicate.test(selectedDevice, sensor);
        }, CollectionUtils.blockingFirst(selectedDevice.getConnectedUris()), dm);


        // With no matching sensor the callback is not called, so the slot keeps its current
        // assignment.
        if (selected == null)
        {
            Timber.e("Sensor not found!");
            return;
        }

        try
        {
            resultCallback.accept(selected.getUri());
        }
        catch (Exception e)
        {
            Timber.e(e);
        }
    }

    private Observable<String> loadSensorName(URI uri)
    {
        // Builds the label stream: the owning device's name for a known sensor, or else a
        // placeholder.
        DeviceManager dm = getSession().getSessionClient().getDeviceManager();

        SensorInfo sensor = dm.getSensor(uri);

        // A null or empty URI, or one the device manager doesn't know, yields a BehaviorSubject
        // seeded with the none-selected text, which emits that text at once to each new
        // subscriber.
        if (uri == null || TextUtils.isEmpty(uri.toString()) || sensor == null)
        {
            return io.reactivex.subjects.BehaviorSubject.createDefault(getString(R.string.heating_sensor_label_none_selected));
        }

        Device2 device = dm.getDeviceByUri(sensor.getDeviceUri());
        // The label is the name of the device that owns the sensor.
        return device.observeName();
    }

    /**
     * Shows the snackbar only when the flag is false; each caller passes a flag it has just found
     * false.
     */
    public void showNotAllowed(boolean allowed)
    {
        if(!allowed)
        {
            getSession().showMessage(R.string.not_allowed, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    private boolean isSensorSelectable(@NonNull URI deviceUri, @NonNull io.reactivex.functions.BiPredicate<Device2,
            SensorInfo> deviceInfoSensorInfoPredicate)
    {
        DeviceManager dm = getSession().getSessionClient().getDeviceManager();
        Device2 device = dm.getDeviceByUri(deviceUri);

        // Heaters are never offered as sensor sources, even if they carry a matching sensor.
        if (device instanceof HeaterSensorAssignment)
        {
            return false;
        }

        // Any other device qualifies when one of its sensors passes the predicate, checked through
        // the device manager.
        return DeviceHelper.hasMatchingSensor(device, (sensorInfo) ->
        {
            return deviceInfoSensorInfoPredicate.test(device, sensorInfo);
        }, dm);
    }

    // ==================== View Bindings =============================

    @Bindable
    public int getHeatingOffVisibility()
    {
        // The off view shows until all three sensors are assigned; with only temperature and set
        // point present, isConfigured is false and this returns the visible value.
        return ViewBindings.toVisibility(!this.isConfigured());
    }

    @Bindable
    public int getHeatingOnVisibility()
    {
        return ViewBindings.toVisibility(this.isConfigured());
    }

    @Bindable
    public String getOnOffSensorLabel()
    {
        return this.onOffSensor.getLabel();
    }

    @Bindable
    public String getSetPointSensorLabel()
    {
        return this.setPointSensor.getLabel();
    }

    @Bindable
    public String getTemperatureSensorLabel()
    {
        return this.temperatureSensor.getLabel();
    }

    @Override
    public void onLongClicked(View view)
    {
        // isEnabled follows the heater's delete permission; without that permission, the
        // not-allowed snackbar replaces the confirmation.
        if(!isEnabled())
        {
            showNotAllowed(this.heatingEnabled);
            return;
        }

        final Resources resources = getContext().getResources();

        getSession()
                .getScreenContext()
                .getDialogs()
                .showConfirmDialog(
                        resources.getString(R.string.heating_btn_delete_heater),
                        resources.getString(R.string.heating_confirm_delete_heater, getAddress()),
                        resources.getString(android.R.string.yes),
                        resources.getString(android.R.string.no),
                        () ->
                        {
                            // The connection is checked when the user confirms, not when the
                            // dialog opens.
                            if(getSession().getModel().isConnected())
                            {
                                getTarget().removeDevice();

                                // After removal the screen backs out, posted on the pressed view
                                // with a 100 ms delay.
                                view.postDelayed(getSession()::forceOnBackPressed, 100);
                            }
                            else
                            {
                                showNotConnected();
                            }
                        });
    }

    @Override
    public void onCardClicked(View v)
    {
    }

    @Override
    public int getElevation()
    {
        return View.VISIBLE;
    }

    @Override
    @Nullable
    public Drawable getImage()
    {
        return null;
    }

    @Override
    public int getStrokeWidth()
    {
        return ViewBindings.toVisibility(this.renameAllowed);
    }

    @Override
    public int getTextColor()
    {
        return View.VISIBLE;
    }

    @Override
    @Bindable
    public int getTextSize()
    {
        // Fixed at 20; the base class's textSize field, which setTextSize changes, is not read
        // here.
        return 20;
    }

    @Override
    public String getDescription()
    {
        return "";
    }

    @Override
    public int getIconTint()
    {
        return ViewBindings.toVisibility(heatingEnabled);
    }

    @Override
    public Drawable getBadgeIcon()
    {
        return null;
    }

    @Override
    public int getBadgeColor()
    {
        return View.GONE;
    }

    @Override
    public int getStatusColor()
    {
        return View.GONE;
    }

    @Override
    public Drawable getPlaceholderIcon()
    {
        return null;
    }

    @Override
    public void onDetailsClicked(View view)
    {
        // Renaming needs both the permission read in onTargetSet and a live connection; the dialog
        // opens with getAddress as the old name.
        if(renameAllowed)
        {
            if (!getSession().getModel().isConnected())
            {
                showNotConnected();
                return;
            }

            DialogFragmentWithResult frag = RenameDialogFragment_.builder()
                    .setOldName(getAddress())
                    .build();

            // The entered name goes to the target's assignAcknowledgeSignal.
            frag.setResultListener((Consumer<String>) getTarget()::assignAcknowledgeSignal);
            getSession().getScreenContext().getDialogHost().showDialog(frag, "rename-heater");
        }
        else
        {
            showNotAllowed(this.renameAllowed);
        }
    }

    @Override
    public void onSettingsClicked(View view)
    {
    }

    /** The set-point slider's end. */
    @Bindable
    public int getProgressMax()
    {
        // Equals DEFAULT_SIZE, which is 40.
        return getDefaultSize();
    }

    @Bindable
    @Override
    public int getDefaultSize()
    {
        return DEFAULT_SIZE;
    }

    public void onTemperatureSensorClick(View view)
    {
        // The filter accepts only sensors whose class name is the temperature sensor class, and
        // the URI that is found goes to the temperature slot's assign.
        if(this.temperaturePickerAllowed)
        {
            pickSensor(
                    (device, sensor) -> "bsc.api.modules.core.model.sensor.value.TempSensor".equals(sensor.getClassName()),
                    this.temperatureSensor::assign);
        }
        else
        {
            showNotAllowed(this.temperaturePickerAllowed);
        }
    }

    public void onOnOffSensorClick(View view)
    {
        if(this.onOffPickerAllowed)
        {
            // On/off candidates must pass isOnSwitch, and the URI that is found goes to the on/off
            // slot.
            pickSensor(
                    this::isOnSwitch,
                    this.onOffSensor::assign);
        }
        else
        {
            showNotAllowed(this.onOffPickerAllowed);
        }
    }

    public void onSetPointSensorClick(View view)
    {
        if(this.setPointPickerAllowed)
        {
            pickSensor(
                    (device, sensor) -> "bsc.api.modules.core.model.sensor.value.SetPointSensor".equals(sensor.getClassName()),
                    this.setPointSensor::assign);
        }
        else
        {
            showNotAllowed(this.setPointPickerAllowed);
        }
    }

    private boolean isOnSwitch(final Device2 device, final SensorInfo sensor)
    {
        // Both the SwitchOn class name and DeviceHelper.isTf61rDevice for the owning device must
        // hold.
        return "bsc.api.modules.core.model.sensor.state.on.SwitchOn".equals(sensor.getClassName()) && DeviceHelper.isTf61rDevice(device);
    }

    /**
     * Inner class, so each slot uses the card's session, strings and subscription registry and
     * shares its progressDialog.
     */
    private class SensorSlot
    {
        private final int titleId;
        private final int labelId;

        private volatile String label;

        private volatile io.reactivex.disposables.Disposable sensorSubscription;
        /**
         * Null means no sensor; onSensorUriChanged turns an empty URI string into null.
         */
        private volatile URI currentUri = null;
        /**
         * Set by bindSensor; an assign before that call finds null here, and the resulting
         * exception is caught and logged in assign.
         */
        private Function<URI, io.reactivex.Completable> sensorAssigner;

        SensorSlot(int titleId, int labelId)
        {
            this.titleId = titleId;
            this.labelId = labelId;
            this.label = null;
        }

        void assign(final URI sensorUri)
        {
            Timber.e("assign %s to %s - %s", getTitle(), sensorUri, this.currentUri);
            // Any open progress dialog closes first, even when the pick repeats the current
            // sensor.
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }

            // Picking the already assigned sensor, or picking none when none is assigned, sends
            // nothing to the heater.
            if(Objects.equals(sensorUri, currentUri))
            {
                return;
            }

            progressDialog = getSession().getScreenContext().getDialogs().showProgressDialog(
                    getString(R.string.heating_progress_assignment, getTitle()),
                    "assign-sensor", null);

            try
            {
                io.reactivex.Completable tasks = sensorAssigner.apply(sensorUri);
                // The slot doesn't wait on this Completable; it learns of the new sensor only when
                // the heater's URI stream calls onSensorUriChanged.
                tasks.subscribe(new LoggingCompletableObserver(getTitle()));
            }
            catch (Exception e)
            {
                Timber.e(e, "Exception while trying to assign sensor.");
            }
        }

        void bindSensor(Function<URI, io.reactivex.Completable> sensorAssigner, Observable<URI> sensorUri)
        {
            this.sensorAssigner = sensorAssigner;
            // Each URI emitted goes to onSensorUriChanged; the subscription is registered with
            // onDisposeCascade.
            onDisposeCascade(sensorUri.subscribe(this::onSensorUriChanged));
        }

        void onLabelLoaded(final String label)
        {
            this.label = label;
            // Notifying labelId makes data binding read getLabel again.
            notifyPropertyChanged(labelId);
        }

        void onSensorUriChanged(final URI sensorUri)
        {
            // Disposing the previous name subscription keeps a late name from the old sensor's
            // device from overwriting the new label.
            if(sensorSubscription != null)
            {
                sensorSubscription.dispose();
            }

            // A URI change ends a pending assignment, so its progress dialog closes.
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }

            currentUri = sensorUri;
            // currentUri becomes null for an empty string, but the unchanged URI still goes to
            // loadSensorName, which turns it into the placeholder label.
            if (sensorUri.toString().equals(""))
            {
                currentUri = null;
            }

            Observable<String> sensor = loadSensorName(sensorUri);
            sensorSubscription = sensor.subscribe(this::onLabelLoaded);
            onDisposeCascade(sensorSubscription);
        }

        String getLabel()
        {

            // Until the first name arrives the label is null, and the none-selected text is shown.
            if(label == null)
            {
                return getString(R.string.heating_sensor_label_none_selected);
            }

            return this.label;
        }

        String getTitle()
        {
            return getString(titleId);
        }
    }

}
