/*
 * Data-binding view model for one access point client: bind stores the client and subscribes to
 * its user and state streams, whose emissions update name and state and raise change notifications
 * for the bindable getters. The remove and rename handlers act on the same bound client, so bind
 * must run before any getter or click handler is used.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.RenameDialogFragment_;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class AccessPointDetailVm extends BaseViewModel<SessionView> {
    @Bean
    AppModel network;
    /**
     * Volatile because the subscription callbacks write these fields while binding reads them
     * through the getters.
     */
    private volatile BscClient accessPoint;
    private volatile String name;
    private volatile ClientState state;

    private void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.detailText);
    }

    private void setState(ClientState state) {
        this.state = state;
        notifyPropertyChanged(BR.detailText);
    }

    @Bindable
    public String getDetailText() {
        // Until the first emissions arrive, name and state are null and appear as the text "null"
        // through string concatenation.
        return "Name: " + name + "\n"
                + "VID: " + accessPoint.getSessionKey() + "\n"
                + "URI: " + accessPoint.getUri() + "\n"
                + "State: " + state;
    }

    @Bindable
    public String getName() {
        return name;
    }


    public void onRemoveClick(View view) {
        network.getRoomController().removeProfile(accessPoint.getUri());
        getSession().forceOnBackPressed();
    }

    public void onRenameClick(View view) {
        DialogFragmentWithResult rename =
                RenameDialogFragment_.builder()
                        .setOldName(name)
                        .build();
        // The displayed name is not changed here; it changes only when observeUser emits again and
        // setName runs.
        rename.setResultListener((Consumer<String>) accessPoint::rename);
        getSession().getScreenContext().getNavigator()
                .showDialog(rename, "rename-access-point");
    }

    void bind(BscClient accessPoint) {
        this.accessPoint = accessPoint;
        onDisposeCascade(
                accessPoint.observeUser().subscribe(this::setName),
                accessPoint.observeClientState().subscribe(this::setState)
        );
    }
}
