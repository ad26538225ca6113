/*
 * Device card view model that follows a Device2 target through four subscriptions opened in
 * onTargetSet: device type, reference id, state and an allowed flag. A new type replaces the
 * DeviceDisplayStrategy that most bindable getters read from. A reference id loads the matching
 * DeviceDefinition from the AppModel data store, the state drives the pending indicator, and the
 * flag drives online. Each update notifies the affected binding, or all bindings when the strategy
 * or the definition changes.
 */
package com.daldalix.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.display.DeviceDisplayStrategy;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.SensorViewModelBase;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Base view model for a device card. It follows the device's type, state, online flag and
 * definition and delegates most of the card's display values to a {@link DeviceDisplayStrategy}
 * chosen by the device type.
 */
@EBean
public abstract class DeviceViewModel<S extends ModelScreen> extends SensorViewModelBase<Device2, S> {

    /**
     * Null until loadDevice runs; after that it is never null, because an unknown id falls back to
     * the store's unknown definition.
     */
    @Nullable
    private volatile DeviceDefinition device;

    /**
     * Copied from the definition in loadDevice and null before that, which getDescription passes
     * on as it is.
     */
    private volatile String deviceName;

    /**
     * Null until the first device type arrives; getName and toString handle that case, while the
     * other strategy-backed getters expect a strategy to exist.
     */
    @Nullable
    private volatile DeviceDisplayStrategy<? extends ItemViewModel<Device2, ? extends ModelScreen>> displayStrategy;

    /**
     * Starts null, so the first non-null type received always differs from it and builds a
     * strategy.
     */
    private volatile Enumerations.DeviceType deviceType = null;

    /**
     * True by default, so the pending indicator shows until a SAFE state arrives.
     */
    private volatile boolean pending = true;

    /**
     * Written by both updateOnline and setActive, so isOnline returns whichever of them wrote
     * last.
     */
    private volatile boolean online = false;

    @Bean
    protected AppModel repository;

    @Nullable
    protected volatile String referenceId;

    /**
     * Called after the display strategy has been replaced for a new device type.
     *
     * @param displayStrategy The new display strategy
     */
    protected void onDisplayStrategyChanged(DeviceDisplayStrategy<? extends ItemViewModel<Device2, ? extends ModelScreen>> displayStrategy) {
    }

    private void updateState(ADevice.DeviceState state) {
        // PENDING and UNSAFE both show the pending indicator and SAFE hides it; any other state
        // leaves the flag and the binding unchanged.
        switch (state) {
            case PENDING:
            case UNSAFE :
                pending = true;
                notifyPropertyChanged(BR.pendingVisibility);
                break;
            case SAFE:
                pending = false;
                notifyPropertyChanged(BR.pendingVisibility);
                break;
        }
    }

    private void updateDisplayStrategy(Enumerations.DeviceType value) {
        // Repeated emissions of the same type keep the current strategy, so the strategy is
        // rebuilt only on an actual change.
        if (deviceType != value) {
            deviceType = value;
            if (displayStrategy != null) {
                // The previous strategy is disposed before the new one is built.
                displayStrategy.dispose();
            }
            displayStrategy = DeviceDisplayStrategy.create(deviceType, this);
            displayStrategy.setDetailsEnabled(false);
            // Registering the new strategy with onDisposeCascade ties its lifetime to this view
            // model.
            onDisposeCascade(displayStrategy);
            onDisplayStrategyChanged(displayStrategy);
            // Notifies every binding, because nearly all of the getters read from the strategy.
            notifyPropertyChanged(BR._all);
        }
    }

    private void updateOnline(boolean online) {
        this.online = online;
        notifyPropertyChanged(BR.online);
    }

    public DeviceDisplayStrategy<? extends ItemViewModel<Device2, ? extends ModelScreen>> getDisplayStrategy() {
        return displayStrategy;
    }

    @Bindable
    public String getStatusText() {
        return displayStrategy.describe();
    }

    public void onCardClicked(View view) {
        displayStrategy.onCardClicked();
    }

    @Bindable
    public int getPendingVisibility() {
        return ViewBindings.toVisibility(pending);
    }

    @Nullable
    protected DeviceDefinition getDevice() {
        return device;
    }

    protected void loadDevice(String referenceId) {
        // For example, an id with no definition in the store yields the unknown definition, so
        // device and deviceName are set in either case.
        this.device = repository.getDataStore().findDefinition(referenceId);
        if (this.device == null) {
            this.device = repository.getDataStore().getUnknownDefinition();
        }
        this.referenceId = referenceId;
        this.deviceName = this.device.getName();
        // Notifies all bindings, since the name, the description and the other values depend on
        // the definition.
        notifyPropertyChanged(BR._all);
    }

    @Bindable
    public int getStateColor() {
        return displayStrategy.getStateColor();
    }

    public Boolean isActor() {
        // Returns false, not null, while no definition is loaded yet.
        return device != null && device.getType() == DeviceDefinition.DeviceKind.ACTOR;
    }

    public int getTotalCount() {
        return ViewBindings.toVisibility(displayStrategy.totalCount);
    }

    public int getOnlineCount() {
        return ViewBindings.toVisibility(displayStrategy.onlineCount);
    }

    /**
     * Stores the flag and calls {@link Device2#pin()} when it is set, otherwise
     * {@link Device2#unpin()}.
     *
     * @param active The new flag value
     */
    @Bindable
    public void setActive(boolean active) {
        this.online = active;
        if (this.online) {
            getTarget().pin();
        } else {
            getTarget().unpin();
        }
    }

    @Bindable
    public boolean isOnline() {
        return online;
    }

    @Bindable
    public Drawable getIcon() {
        return displayStrategy.getIconDrawable();
    }

    public int getElevation() {
        return ViewBindings.toVisibility(getDisplayStrategy().getElevation());
    }

    @Bindable
    public String getName() {
        // The only strategy-backed getter with a fallback; it returns "N/A" until a device type
        // has been received.
        if (displayStrategy == null) {
            return "N/A";
        }
        return displayStrategy.getName();
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Bindable
    public int getStatusColor() {
        return ViewBindings.toVisibility(displayStrategy.getStatusColor());
    }

    @Bindable
    public String getSubtitle() {
        return displayStrategy.getSubtitle();
    }

    @Bindable
    public Drawable getBadgeIcon() {
        return displayStrategy.getBadgeIcon();
    }

    @Bindable
    public int getBadgeColor() {
        return ViewBindings.toVisibility(displayStrategy.getBadgeColor());
    }

    public void onSettingsClicked(View view) {
        // Runs the same strategy action as onCardClicked.
        displayStrategy.onCardClicked();
    }

    @Override
    public String toString() {
        return "[viewModel:" + super.toString() + '|'
                + "target:" + getTarget() + "|"
                + "displayStrategy:" + (displayStrategy == null ? "<no-display-strategy>" : displayStrategy.toString()) + ']';
    }

    @Override
    protected void onTargetSet(Device2 device) {
        super.onTargetSet(device);
        // All four subscriptions go into the disposal cascade. The type stream is subscribed
        // first, so if the streams emit on subscription, the strategy exists before loadDevice
        // notifies all bindings.
        onDisposeCascade(
                device.getDeviceType().subscribe(this::updateDisplayStrategy),
                device.getReferenceId().subscribe(this::loadDevice),
                device.getState().subscribe(this::updateState),
                device.isAlvaZoAllowedObservable().subscribe(this::updateOnline)
        );
    }

    @Bindable
    public String getDescription() {
        // Before loadDevice runs, the definition is null and the text uses the unknown string;
        // deviceName may still be null at that point.
        final DeviceDefinition device = getDevice();
        final String deviceDescription = device != null
                ? device.getDescription()
                : getString(R.string.unknown);
        return getString(R.string.device_label_details_information, deviceDescription, deviceName);
    }

    public Drawable getImage() {
        // An image resource id of 0 means the strategy has no image, and null is returned.
        final Drawable image = getDisplayStrategy().getImageRes() != 0 ? getContext().getDrawable(getDisplayStrategy().getImageRes()) : null;
        if (image != null) {
            return image;
        }
        return null;
    }

}
