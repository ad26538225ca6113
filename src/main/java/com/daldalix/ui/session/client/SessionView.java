/*
 * Declares the operations a session screen offers to the code in this package: navigation between
 * its views, pairing and room flows, moving devices into groups, and an EntityCreator for new
 * entities. Calls such as getScreenContext, getSessionClient and getCurrentUri, used by
 * DrawerViewController and EntityCreator, come from ModelScreen.
 */
package com.daldalix.ui.session.client;

import androidx.annotation.NonNull;

import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.model.device.base.GroupMember;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.pairing.PairingFlow;

import io.reactivex.functions.Consumer;

import java.net.URI;

public interface SessionView extends ModelScreen {
    void setMoveBusyListener(BooleanCallback listener);

    void openPairing(PairingFlow.PairingMode mode);

    void moveToNewRoom(GroupMember device);

    void switchToAccessPoint(URI accessPointUri);

    void showImprint();

    void showAlarmDetails(@NonNull URI uri);

    void openUserMessages();

    void showLoading();

    void showSubConditions(ConditionGroup group, boolean isNew);

    void showTimeConditionDetails(@NonNull TimeConditionNode timeCondition, boolean isNew, boolean wasParentChanged);

    void showMyHome();

    void showDetails(@NonNull URI itemUri, boolean isNew);

    /**
     * This overload takes a listener for a URI; the one below takes none.
     */
    void startRoomCreation(Consumer<URI> listener);

    void showDashboard();

    void showFunctions();

    void openPairingForRoom(URI roomUri);

    void showPendingFragment();

    void startRoomCreation();

    void setServerUri(URI uri);

    /**
     * EntityCreator's constructor is package-private and takes a SessionView, so implementations
     * in this package can build one from themselves.
     */
    EntityCreator getEntityCreator();

    void showUserManagement();

    void moveToGroup(GroupMember device, URI groupUri);

    /**
     * Reports whether a move to a group is in progress.
     */
    interface BooleanCallback {
        void onResult(boolean busy);
    }
}
