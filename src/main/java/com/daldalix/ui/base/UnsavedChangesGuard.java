/*
 * Decides whether the user may leave an editor and, when not, shows a save or discard dialog
 * through the connection manager. The constructor binds the view model to the guard. Each client
 * state change then posts a reset of the view model to the UI thread until the guard is disposed.
 * Connectivity, read through isInSortMode, chooses between the save dialog and the offline dialog
 * and also sets the button color and text. Every exit path posts exitAction to the UI thread.
 * Discard paths also set discarded, so the next canLeave returns true.
 */
package com.daldalix.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.R;
import com.daldalix.support.NullSafeConsumers;
import com.daldalix.support.UiThread;
import com.daldalix.ui.screen.ModelScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

/**
 * Asks the user how to proceed when he tries to leave a view
 * that displays unsaved changes to an entity.
 */
public class UnsavedChangesGuard implements Disposable {

    private final EditableContent viewModel;
    /**
     * True until the first successful save. While it is true, the item counts as unsaved whatever
     * the view model reports.
     */
    private volatile boolean isNewItem;
    private final String newItemName;
    private final String itemName;
    private final Context context;
    private final ModelScreen session;
    private final Runnable exitAction;
    private volatile boolean discarded;
    private final Disposable subscription;

    public UnsavedChangesGuard(@NonNull ModelScreen session, int changesNotSavedMessage,
                               int savingNotPossibleMessage, boolean isNewItem,
                               @NonNull EditableContent viewModel, @NonNull Runnable exitAction) {

        this.session = NullSafeConsumers.requireNotNull(session, "session");
        this.isNewItem = isNewItem;
        this.exitAction = NullSafeConsumers.requireNotNull(exitAction, "exit");

        this.context = session.getScreenContext().getContext();
        // Fills the new-item text of the save dialog, while itemName fills the offline dialog
        // text.
        this.newItemName = this.context.getString(savingNotPossibleMessage);
        this.itemName = this.context.getString(changesNotSavedMessage);
        this.discarded = false;

        this.viewModel = NullSafeConsumers.requireNotNull(viewModel, "viewModel");
        viewModel.bindState(this);

        // refresh after connection changes to have buttons updated
        this.subscription = session.getModel().getClient().observeState()
                .subscribe(this::onEntityUpdated);
    }

    private void showDisconnectedDialog() {

        // Stay runs no action; Discard exits without calling discard on the view model.
        session.getScreenContext().getConnectionManager().showConfirmDialogWithActions(
                context.getString(R.string.client_state_disconnected),
                context.getString(R.string.confirm_alert_not_saved_offline, itemName),
                context.getString(R.string.btn_stay),
                context.getString(R.string.btn_discard),
                () -> {
                    // Stay in dialog
                }, this::exitWithoutSaving);
    }

    private void showUnsavedDialog() {

        // Save leads to saveAndExit and Discard to exitAfterRevert. Only a new item's text
        // includes newItemName.
        session.getScreenContext().getConnectionManager().showConfirmDialogWithActions(
                context.getString(R.string.save),
                isNewItem ? context.getString(R.string.confirm_alert_new_not_saved, newItemName) : context.getString(R.string.confirm_alert_changes_not_saved),
                context.getString(R.string.save),
                context.getString(R.string.btn_discard),
                this::saveAndExit, this::exitAfterRevert);
    }

    private void exitWithoutSaving() {

        discarded = true;
        exit();
    }

    /**
     * If this is a new item, reverting it means a complete discard,
     * which in turn means exiting directly
     */
    private void exitAfterRevert() {

        discarded = true;

        if (isNewItem) {
            viewModel.discard();
            exit();
        } else {
            exit();
        }
    }

    private void exit() {

        // Posted rather than run, so exitAction runs later on the UI thread instead of inside the
        // dialog callback.
        UiThread.post(exitAction);
    }

    private boolean isInSortMode() {
        // True while the model is connected; canLeave, save and the button getters branch on it.
        return this.session.getModel().isConnected();
    }

    private boolean hasUnsavedChanges() {

        return this.isNewItem || this.viewModel.hasUnsavedChanges();
    }

    private void onEntityUpdated(BscClient.ClientState clientState) {
        refreshViewModel();
    }

    private void refreshViewModel() {
        UiThread.post(this.viewModel::reset);
    }

    private void saveAndExit() {

        this.viewModel.save();
        exit();
    }

    @Override
    public void dispose() {
        this.subscription.dispose();
    }

    public int getButtonColor() {
        return context.getResources().getColor(
                this.isInSortMode() ? R.color.green : R.color.button_inactive);
    }

    public String getButtonText() {
        return context.getString(
                this.isInSortMode() ? R.string.btn_exit_sort_modus : R.string.btn_saving_not_possible);
    }

    /**
     * A new valid item while connected shows the save dialog and returns false. The same item
     * offline shows the disconnected dialog and also returns false. A connected but invalid item
     * shows no dialog and still returns false. With no unsaved changes, the result is the view
     * model's validity.
     */
    public boolean canLeave() {

        if (discarded) return true;

        if (this.hasUnsavedChanges()) {

            if (this.isInSortMode()) {

                if (this.viewModel.isValid()) {

                    // in sort mode, ask to save
                    showUnsavedDialog();
                }
            } else {

                // not connected, ask if to go back
                showDisconnectedDialog();
            }

            return false;
        }

        return viewModel.isValid();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }

    public boolean hasPendingChanges() {
        return hasUnsavedChanges();
    }

    public void refresh() {
        refreshViewModel();
    }

    public void save() {

        if (this.isInSortMode()) {
            // An invalid item is left unsaved with no message. A valid one is saved, stops
            // counting as new, and is reset at once on the calling thread.
            if (this.viewModel.isValid()) {

                this.viewModel.save();

                // The new item is saved now
                isNewItem = false;
                this.viewModel.reset();
            }
        } else {
            UiThread.post(() -> session.showMessage(R.string.btn_saving_not_possible, Snackbar.LENGTH_SHORT).show());
        }
    }
}
