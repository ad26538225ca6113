/*
 * Holds the pairing screen's loading state and exposes it as bindable visibilities and a status
 * message; setLoading switches between the loading and loaded views and refreshes the message.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class PairingStatusViewModel extends BaseViewModel<PairingFlow> {
    private volatile boolean loading = false;
    private volatile boolean noDevicesAvailable = false;
    /**
     * Holds the converted visibility rather than a flag; it is 0, the value of View.VISIBLE, until
     * setProgressVisibility runs.
     */
    private volatile int progressVisibility;

    @Bindable
    public int getLoadingVisibility() {
        return ViewBindings.toVisibility(loading);
    }

    @Bindable
    public String getMessage() {
        // The no-devices text is chosen whenever that flag is set, whatever the loading state.
        return getString(noDevicesAvailable ? R.string.pairing_message_no_devices_available :
                R.string.pairing_message_loading_device_catalogue);
    }

    @Bindable
    public int getLoadedVisibility() {
        return ViewBindings.toVisibility(!loading);
    }

    @Bindable
    public int getProgressVisibility() {
        return progressVisibility;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loadedVisibility);
        notifyPropertyChanged(BR.loadingVisibility);
        notifyPropertyChanged(BR.message);
    }

    void setNoDevicesAvailable(boolean noDevicesAvailable) {
        // Sends no change notification; the message only updates when setLoading next notifies
        // BR.message.
        this.noDevicesAvailable = noDevicesAvailable;
    }

    void setProgressVisibility(boolean visible) {
        progressVisibility = ViewBindings.toVisibility(visible);
        notifyPropertyChanged(BR.progressVisibility);
    }
}
