/*
 * View model that, on refresh, finds the profile for the session's current URI and watches its
 * client state. It then connects that client on a background thread. AUTHORIZED resets the view to
 * its initial screen, and six listed login failures show an error dialog; other states are
 * ignored. The state subscription is tied to the view model's disposal through onDisposeCascade.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.MainActivity;
import com.daldalix.ui.screen.ScreenContext;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import io.reactivex.functions.Consumer;

@EBean
public class LoginStateViewModel extends BaseViewModel<ConnectView> {

    @Bean
    AppModel component;

    @Override
    public void refresh() {
        BscClient client = component.getRoomController()
                .getProfile(getSession().getCurrentUri()).getClient();

        // No schedulers are set, so handleLoginState runs on whichever thread emits the state.
        onDisposeCascade(client.observeClientState().subscribe(new Consumer<BscClient.ClientState>() {
            @Override
            public void accept(BscClient.ClientState clientState) {
                handleLoginState(clientState);
            }
        }));

        // Connecting only after subscribing lets the subscriber see the states the connect
        // produces.
        connectAndObserve(client);
    }

    private void handleLoginState(BscClient.ClientState clientState) {
        // States not listed, such as intermediate ones, do nothing.
        switch(clientState) {
            case AUTHORIZED: resetToInitialScreen(); break;
            case NO_SUCH_USER:
            case NO_PROFILE:
            case TOO_MANY_CLIENTS:
            case NOT_AUTHENTICATED:
            case USER_NOT_ACTIVATED:
            case USER_ALREADY_CONNECTED: showLoginError(clientState); break;
        }
    }

    private void resetToInitialScreen() {
        ConnectView session = getSession();
        session.resetToInitialScreen();
    }

    private void showLoginError(BscClient.ClientState clientState) {
        ScreenContext screenContext = getSession().getScreenContext();

        // The state's name is used as the dialog tag, so each failure kind gets its own tag.
        screenContext.getConnectionManager().showErrorDialog(getString(R.string.login_error_login_failed),
                clientState.toString());
    }

    @Background
    void connectAndObserve(BscClient client) {
        client.connect();

        MainActivity activity = (MainActivity)getSession().getScreenContext().getContext();

        activity.observeDownloadData();
        activity.setConnectionStateListener(null);
    }
}
