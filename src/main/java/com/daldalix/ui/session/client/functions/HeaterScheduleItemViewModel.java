/*
 * Row view model for one schedule group. onTargetSet subscribes to the group's name and pushes
 * each value into the title binding. The status colour is resolved from the active flag each time
 * it is read. A click toggles only when a ToggleTrigger has been assigned, and then refreshes the
 * colour.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

@EBean
public class HeaterScheduleItemViewModel
        extends ItemViewModel<ScheduleGroup, SessionView> {
    private static final long DELAY_MS = 500;
    @Bean
    AppModel settings;

    /**
     * Written from the name subscription and read by the binding.
     */
    private volatile String label;
    private ToggleTrigger toggler;
    private boolean active;
    private String statusText;
    private int statusRes;
    private ReactiveStateSensor item;
    /**
     * -1 means no change has been recorded; resetState sets it back to -1.
     */
    private long lastChangeTime = -1;

    private void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.title);
    }

    @Override
    protected void onActiveChanged(boolean active) {
    }

    /**
     * Returns the row to the inactive colour and text and refreshes both bindings.
     */
    private void resetState() {
        statusRes = R.color.inactive;
        active = false;
        statusText = getString(R.string.scene_label_inactive);
        lastChangeTime = -1;
        notifyPropertyChanged(BR.statusResId);
        notifyPropertyChanged(BR.statusText);
    }

    private void setStatusRes(int statusRes) {
        this.statusRes = statusRes;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Bindable
    public String getStatusText() {
        return statusText;
    }

    /**
     * One getSensor result per URI, kept in the same order as the input.
     */
    private Collection<SensorInfo> collectItems(Collection<URI> items) {
        Collection<SensorInfo> devices = new ArrayList<>(items.size());
        for (URI uri : items) {
            devices.add(getSession().getModel().getDeviceManager().getSensor(uri));
        }
        return devices;
    }

    @Override
    protected void onTargetSet(ScheduleGroup scheduleGroup) {
        // The name subscription ends when this view model is disposed.
        onDisposeCascade(
                scheduleGroup.observeName().subscribe(this::setLabel)
        );
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    /**
     * Toggles only when a toggler is assigned; a schedule has no state sensor to build one on.
     */
    public void onClick(View view) {
        if (toggler != null) {
            toggler.toggleOn();
        }
        notifyPropertyChanged(BR.statusResId);
    }

    @Bindable
    public int getStatusResId() {
        // Each read stores the colour that getColor resolves, not the resource id.
        setStatusRes(getColor(active
                ? R.color.active
                : R.color.inactive));
        return statusRes;
    }

    private void ignoreValue(Object o) {
    }
}
