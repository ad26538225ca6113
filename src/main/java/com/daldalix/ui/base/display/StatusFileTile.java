/*
 * Shows a dashboard pseudo-device as a tile whose icon, color and value text follow three streams
 * of that device. When the view model's target is a DashboardPseudoDevice, the constructor
 * subscribes to its icon file name, its status and its active-count label; each update sets a
 * field and notifies listeners. Other targets leave the tile with an empty label. An update event
 * asks a SessionView screen to show the device's details.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import com.daldalix.model.device2.DeviceActions;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.dashboard.extras.DashboardPseudoDevice;

import java.io.File;

public class StatusFileTile<VM extends ItemViewModel<DeviceActions, ? extends ModelScreen>> extends BaseDeviceDisplay<DeviceActions, VM> {

    DashboardPseudoDevice extras;
    String label="";

    StatusFileTile(@NonNull VM model) {
        super(model);
        if (model.getTarget() instanceof DashboardPseudoDevice) {
            extras = (DashboardPseudoDevice) model.getTarget();
            onDisposeCascade(extras.getIcon().subscribe(f-> {
                // Icon names are resolved relative to the app's internal files directory.
                setIconFile(new File(getContext().getFilesDir(), f));
                notifyChanged();
            }));
            onDisposeCascade(extras.getStatus().subscribe(s-> {
                switch (s) {
                    case ACTIVE:
                        setTileColor(getActiveColor());
                        break;
                    case INACTIVE:
                        setTileColor(getInactiveColor());
                        break;
                    case RED:
                        setTileColor(getColor(R.color.dark_red));
                        break;
                    // Any status other than ACTIVE, INACTIVE and RED falls back to the background
                    // type color.
                    default:
                        setTileColor(getBackgroundType());
                        break;
                }
                notifyChanged();
            }));
            onDisposeCascade(extras.getActiveCount().subscribe(l-> {
                label=l;
                notifyChanged();
            }));
        }
    }

    @Override
    protected void onUpdate() {
        // Does nothing for targets that are not pseudo-devices or for screens that are not a
        // SessionView.
        if (extras != null && getScreen() instanceof SessionView) {
            ((SessionView)getScreen()).showDetails(extras.getUri(), false);
        }
    }

    @Override
    public String getValueText() {
        return label;
    }

    @Override
    public int getBackgroundRes() {
        return 0;
    }

}
