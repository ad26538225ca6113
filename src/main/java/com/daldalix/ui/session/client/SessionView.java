package com.daldalix.ui.session.client;

import androidx.annotation.NonNull;

import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.pairing.PairingFlow;

import io.reactivex.functions.Consumer;

import java.net.URI;

/**
 * The screen-side contract that drives sessions. EntityCreator uses its screen context, session
 * state and connection state.
 */
public interface SessionView extends ModelScreen {
    void setMoveBusyListener(BooleanCallback deviceSelectionListener);

    void openPairing(PairingFlow.PairingMode callback);

    void moveToNewRoom(GroupMember deviceInfo);

    void switchToAccessPoint(URI uri);

    void showImprint();

    void showAlarmDetails(@NonNull URI uri);

    void openUserMessages();

    void showLoading();

    void showSubConditions(ConditionGroup group, boolean isChecked);

    void showTimeConditionDetails(@NonNull TimeConditionNode timeCondition, boolean changeFrom, boolean changeTo);

    void showMyHome();

    void showDetails(@NonNull URI info, boolean active);

    /**
     * The listener is handed the URI of the newly created entity.
     */
    void startRoomCreation(Consumer<URI> uri);

    void showDashboard();

    void showFunctions();

    void openPairingForRoom(URI id);

    void showPendingFragment();

    void startRoomCreation();

    void setServerUri(URI uri);

    EntityCreator getEntityCreator();

    void showUserManagement();

    void moveToGroup(GroupMember group, URI uri);

    /**
     * Reports whether a device selection succeeded.
     */
    interface BooleanCallback {
        void onResult(boolean success);
    }
}
