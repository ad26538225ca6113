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
    void setDeviceSelectionListener(BooleanCallback deviceSelectionListener);

    void setPairingCallback(PairingFlow.PairingMode callback);

    void showSensorSelection(GroupMember deviceInfo);

    void selectItem(URI uri);

    void refresh();

    void deleteItem(@NonNull URI uri);

    void clearSelection();

    void showLoading();

    void setEnabledState(ConditionGroup group, boolean isChecked);

    void updateTimeCondition(@NonNull TimeConditionNode timeCondition, boolean changeFrom, boolean changeTo);

    void startPairing();

    void setActive(@NonNull URI info, boolean active);

    /**
     * The listener is handed the URI of the newly created entity.
     */
    void setCreationListener(Consumer<URI> uri);

    void showEmptyState();

    void closeSession();

    void openEditor(URI id);

    void finishView();

    void navigateBack();

    void setServerUri(URI uri);

    EntityCreator getEntityCreator();

    void showOverview();

    void assignSensor(GroupMember group, URI uri);

    // Under the names their callers use.

    default com.daldalix.ui.screen.ScreenContext getUiServices() {
        return getScreenContext();
    }

    default com.daldalix.model.client.ui.ConnectionManager getConnectionState() {
        return getModel();
    }

    default com.daldalix.model.client.ui.ConnectionManager getConnection() {
        return getModel();
    }

    default com.daldalix.model.client.ui.ConnectionManager getNetworkMonitor() {
        return getModel();
    }

    default void close() {
        closeSession();
    }

    default void closeDetails() {
        navigateBack();
    }

    default void closeCurrentScreen() {
        navigateBack();
    }

    default void navigateHome() {
        showOverview();
    }

    default void openFunction(URI uri, boolean active) {
        setActive(uri, active);
    }

    default void showScene(URI uri, boolean active) {
        setActive(uri, active);
    }

    default EntityCreator getFunctionCreator() {
        return getEntityCreator();
    }

    default EntityCreator getSceneEditor() {
        return getEntityCreator();
    }

    /**
     * Reports whether a device selection succeeded.
     */
    interface BooleanCallback {
        void onResult(boolean success);
    }
}
