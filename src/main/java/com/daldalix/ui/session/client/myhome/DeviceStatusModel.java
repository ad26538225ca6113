/*
 * Drives the visibility of a floating menu button from three device-manager flags and the selected
 * tab. refresh subscribes to the automatic, running and pairing-active streams. Each emission
 * stores its flag and notifies the bound views. getMenuAlpha then reads the flag that matches the
 * current tab, and hides the button while the screen is busy.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.BR;
import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.BusyAwareFragment;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class DeviceStatusModel extends BusyAwareFragment<SessionView, DeviceStatusModel> implements FloatingMenuHost {
    /**
     * Tab 0 reads this flag, which comes from the device manager's isAutomatic stream. modeFlag
     * serves tab 1 (isRunning) and stateFlag serves tab 2 (isPairingActive). All three start
     * false, so the button stays hidden until a stream emits true.
     */
    private boolean powerFlag = false;
    private boolean modeFlag = false;
    private boolean stateFlag = false;

    public DeviceStatusModel() {
        
    }

    @Bindable
    @Override
    public int getMenuVisibility() {
        // Always the hidden value, whatever the flags hold.
        return ViewBindings.toVisibility(false);
    }

    

    @Bindable
    @Override
    public final int getMenuAlpha() {
        if(isBusy()) {
            return ViewBindings.toVisibility(false);
        } else {
            boolean condition = false;
            // A tab index outside 0 to 2 leaves condition false, so tab 3, for example, yields the
            // hidden value.
            switch (getSelectedTab()) {
                case 0:
                    condition = powerFlag;
                    break;
                case 1:
                    condition = modeFlag;
                    break;
                case 2:
                    condition = stateFlag;
                    break;
            }
            return ViewBindings.toVisibility(condition);

        }
    }

    @Override
    public void refresh() {
        // The parent's refresh runs first; then the three subscriptions are passed to
        // onDisposeCascade together.
        super.refresh();
        
        
        BscClient appContext = getSession().getClient();
        onDisposeCascade(
                appContext.getDeviceManager().isAutomatic().subscribe((isAutomatic) -> {
                    // Each flag change re-notifies the add button's visibility so the bound views
                    // read the new value.
                    powerFlag = isAutomatic;
                    notifyPropertyChanged(BR.fabVisibility);
                }),
                appContext.getDeviceManager().isRunning().subscribe((isRunning) -> {
                    modeFlag = isRunning;
                    notifyPropertyChanged(BR.fabVisibility);
                }),
                appContext.getDeviceManager().isPairingActive().subscribe((isPossible) -> {
                    stateFlag = isPossible;
                    notifyPropertyChanged(BR.fabVisibility);
                })
        );
    }
}
