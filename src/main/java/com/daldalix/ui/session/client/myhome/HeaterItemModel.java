/*
 * Row model for one heater in the overview list. Bound views read three things: the status text
 * from the subtitle, a marker whose visibility follows isActiveState, and a color picked from the
 * active flag. onActiveChanged re-notifies the marker when that state changes. A click opens the
 * heater's details only while the row is not in the active state.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.support.ViewBindings;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

@EBean
public class HeaterItemModel extends HeatingItemBase {
    private static final long CLICK_DELAY_MILLIS = 500L;
    @Bean AppModel model;
    private boolean active;
    private ReactiveStateSensor statusHolder;
    private int activeState;
    private long pendingClickTime = -1L;
    private ToggleTrigger powerState;

    public HeaterItemModel() {
        
    }

    private Collection<SensorInfo> mapUrisToModels(Collection<URI> uris) {
        Collection<SensorInfo> result = new ArrayList<>(uris.size());
        for(URI uri : uris) {
            SensorInfo device = getSession().getClient().getDeviceManager().getSensor(uri);
            result.add(device);
        }
        return result;
    }

    private void resetState() {
        activeState = R.color.inactive;
        active = false;
        pendingClickTime = -1L;
        notifyPropertyChanged(BR.activeColor);
        notifyPropertyChanged(BR.activeFlag);
    }

    private void setActiveState(int activeState) {
        this.activeState = activeState;
        
        
    }

    

    /** The heater's row text: temperature and set point. */
    @Bindable
    public String getStatus() {
        return getSubtitle();
    }

    @Bindable
    public int getEnabledState() {
        // Visible when isActiveState holds, hidden otherwise.
        return ViewBindings.toVisibility(isActiveState());
    }

    /**
     * Picks the active or inactive color from the active flag, stores it, and returns the
     * resolved color value.
     */
    public int refreshActiveState() {
        // The stored value is the resolved color, not the resource id, so every read of
        // getActiveColor recomputes it from the current active flag.
        setActiveState(getColorOrZero(active ? R.color.active : R.color.inactive));
        return activeState;
    }

    /** The resolved active or inactive color for bound views. */
    @Bindable
    public int getActiveColor() {
        return refreshActiveState();
    }

    @Override
    protected void onActiveChanged(boolean active) {
        // Only enabledState is notified; the color follows the separate active flag, not this
        // state.
        notifyPropertyChanged(BR.enabledState);
    }

    
    public void onClick(View view) {
        // While the row is in the active state the click does nothing; otherwise details open for
        // the target's URI, with false as the second argument.
        if(!isActiveState()) {
            getSession().showDetails(getTarget().getUri(), false);
        }
    }
}
