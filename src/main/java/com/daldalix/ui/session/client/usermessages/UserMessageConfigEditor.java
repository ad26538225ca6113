/*
 * Edits one user-message connection and exposes its name, rule, recipients, message type, text and
 * active state to the layout through bindable getters that are refreshed with
 * notifyPropertyChanged. setRuleUri resolves the target, and onTargetSet then subscribes to the
 * target's state, its name and the scene-permission stream. Edits are written into the target's
 * MessageExecutor and mark the model unsaved; save sends the target to
 * updateUserMessageConnection. While isConfigured is false, each step opens the next one: rename
 * dialog, then setName, rule picker, onRuleSelected, user picker, setRecipients, type picker, and
 * finally setMessageType, which focuses the message field and ends the chain.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.message.model.container.UserMessageContainer;

import androidx.databinding.Bindable;

import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.model.user.UserAccount;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.PickUserDialogFragment;
import com.daldalix.ui.session.client.SessionView;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@EBean
public class UserMessageConfigEditor extends ItemViewModel<UserMessageConnection, SessionView> {

    /**
     * Starts true; each edit calls setSaved(false), which shows the unsaved marker through
     * getUnsavedVisibility until save runs.
     */
    private boolean saved = true;

    /**
     * Follows the canAddScenes stream; every edit handler checks it and shows the no-permission
     * message instead of acting.
     */
    private boolean editable = true;
    private boolean ruleSelected = false;
    /**
     * Set only by setRuleUri; the same URI is used both to look up the target and to delete it in
     * onDeleteClick.
     */
    private URI ruleUri;
    /**
     * Latest value from the target's state holder; getActiveLabel, getIcon and getIconColor
     * dereference it, so they rely on setConnection having run.
     */
    private Connection connection;
    // While false, each setup step opens the next one (name, rule, recipients, type, message)
    private boolean isConfigured = false;

    private boolean modified;

    @Bindable
    public String configurationName = "Name";
    private String ruleName;

    @Override
    protected void onTargetSet(final UserMessageConnection target) {
        super.onTargetSet(target);
        URI collectionUri = getSession().getClient().getUriFactory().getConditionCollectionUri(CollectionUtils.unwrap(getTarget().getStateHolder().getObservable()).getConditionCollectionID());
        if (collectionUri != null) {
            loadRule(collectionUri);
        }
        onDisposeCascade(
                getTarget().getStateHolder().getObservable().subscribe(this::setConnection),
                getTarget().observeName().subscribe(this::setConfigurationName),
                getSession().getClient().getConnections().canAddScenes().subscribe(this::setEditable)
        );
        if (target.getMessageExecutor() == null) {
            getSession().getScreenContext().getAlerts()
                    .showAlert(getContext().getString(R.string.usermessages_alert_configuration_broken),
                            "alert-user-message-configuration-broken");
        }
    }

    @Bindable
    public String getActiveLabel() {
        return connection.isActive() ? getContext().getResources().getString(R.string.active) : getContext().getResources().getString(R.string.inactive);
    }

    @Bindable
    public String getMessageText() {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.w("Message executor is null!");
            return "";
        }

        return executor.getMessage();
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    /**
     * Notifies BR.editable so views bound to isEditable update when the permission stream emits.
     */
    private void setEditable(final boolean value) {
        editable = value;
        notifyPropertyChanged(BR.editable);
    }


    @Bindable
    public int getUnsavedVisibility() {
        return ViewBindings.toVisibility(!saved);
    }

    @Bindable
    public String getRuleName() {
        return ruleName;
    }

    @Bindable
    public int getRuleVisibility() {
        return ViewBindings.toVisibility(ruleSelected);
    }

    /**
     * The flag is flipped on the shared connection object before the request. On success, that
     * object is pushed back into the state holder, which re-emits through setConnection; an error
     * is only logged.
     */
    public void onActiveIconClick(View v) {
        if (!editable) {
            showNoPermission();
            return;
        }

        connection.setActive(!connection.isActive());

        getSession().getClient().getConnections().updateUserMessageConnection(getTarget()).subscribe(() ->
                getTarget().getStateHolder().setValue(connection), error ->
                Timber.e("onIconClick Failed"));

        // Icon and colour are notified right away, so they show the flipped flag without waiting
        // for the request.
        notifyPropertyChanged(BR.iconColor);
        notifyPropertyChanged(BR.icon);

    }

    public void onOpenRuleClick(View v) {
        openConditionCollection();
    }

    @Bindable
    public String getTypeLabel() {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.w("Message executor is null!");
            return "";
        }

        UserMessageContainer.MESSAGE_TYPES type = executor.getType();
        if (type == null) {
            Timber.w("Message type is null!");
            return "";
        }

        // Looks up a string resource whose name is type.toString(); getIdentifier returns 0 when
        // there is none, and that case yields an empty label.
        int resourceId = context.getResources().getIdentifier(type.toString(), "string", context.getPackageName());
        if (resourceId == 0) {
            Timber.w("No message type label found for type '%s'!", type);
            return "";
        }

        return getContext().getResources().getString(resourceId);
    }

    @Bindable
    public String getRecipientsText() {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.w("Message executor is null!");
            return "";
        }

        List<String> recipients = executor.getRecipients();
        // List.toString gives "[Ann, Bob]", and stripping the brackets gives "Ann, Bob". An empty
        // list gives "[]", then "", so the select-user hint is shown.
        String text = recipients.toString().replace("[", "").replace("]", "");

        return text.equals("") ? getString(R.string.usermessages_field_select_user_hint) : text;
    }

    public void onSaveClick(View v) {
        save();
    }

    public void onSelectRuleClick(View v) {
        if (!editable) {
            showNoPermission();
            return;
        }

        // Opens a single-choice picker that allows choosing no rule, starts on the current rule
        // and offers a create action that runs onRuleCreated.
        URI id = getSession().getClient().getUriFactory().getConditionCollectionUri(CollectionUtils.unwrap(getTarget().getStateHolder().getObservable()).getConditionCollectionID());
        PickUriBasedItemDialogFragment.pickRule(getSession(), this::onRuleSelected)
                .setMultipleItemsAllowed(false)
                .setIsNoItemAllowed(true)
                .setCreateRunnable(this::onRuleCreated)
                .setInitialSelection(id)
                .show("select-rule");
    }

    public void onMessageTypeClick(View v) {
        showMessageTypePicker();
    }

    public void onRecipientsClick(View v) {
        loadUsersForPicker();
    }

    /**
     * Marks the model unsaved after loading the chosen rule; during setup it moves on to the user
     * picker.
     */
    private void onRuleSelected(URI ruleUri) {
        loadRule(ruleUri);
        setSaved(false);

        if (!isConfigured) {
            loadUsersForPicker();
        }
    }

    /**
     * Passes the account names as choices and the executor's current recipients as the
     * preselection; the result goes to setRecipients.
     */
    private void showUserPicker(Collection<UserAccount> accounts) {
        List<String> userLabels = new ArrayList<>(accounts.size());
        for (UserAccount account : accounts) {
            userLabels.add(account.getName());
        }

        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null, can't show user picker!");
            return;
        }
        PickUserDialogFragment.show(getSession().getScreenContext().getDialogHost(), "select-users", getSession(), executor.getRecipients(), userLabels, this::setRecipients);
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Writes the three fields directly: modified=true also clears saved and isConfigured, so the
     * guided step chain runs again. Bound views are not notified here.
     */
    public void setModified(final boolean modified) {
        this.modified = modified;
        saved = !modified;
        isConfigured = !modified;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Fires on every emission from the state holder, refreshing the active label and active state.
     */
    private void setConnection(final Connection connection) {
        this.connection = connection;
        notifyPropertyChanged(BR.activeLabel);
        notifyPropertyChanged(BR.active);
    }

    /**
     * Last setup step: after storing the type, it focuses the message field and sets isConfigured,
     * so later edits no longer open follow-up dialogs.
     */
    private void setMessageType(final UserMessageContainer.MESSAGE_TYPES type) {
        final MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null, can't save type!");
            return;
        }

        executor.setType(type);
        notifyPropertyChanged(BR.typeLabel);
        notifyPropertyChanged(BR.icon);
        setSaved(false);
        if (!isConfigured) {
            focusMessageField();
            isConfigured = true;
        }
    }

    /**
     * During setup, the type picker opens before recipientsText is notified.
     */
    private void setRecipients(final List<String> recipients) {
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null, can't save recipients!");
            return;
        }

        executor.setRecipients(recipients);
        setSaved(false);
        if (!isConfigured) {
            showMessageTypePicker();
        }
        notifyPropertyChanged(BR.recipientsText);
    }

    /**
     * Resolves the condition entry for the URI. When there is none, it shows the no-rule text,
     * clears the target's condition id and hides the rule row. Otherwise it stores the collection
     * id and follows its name, adding one more subscription to the cascade on each call.
     */
    private void loadRule(URI id) {
        ConnectionEntry e = getSession().getClient().getConnections().getConnectionConditions(id);

        if (e == null) {
            setRuleName(getContext().getResources().getString(R.string.usermessages_no_rule_selected_message));
            getTarget().setConditionCollectionId(null);
            ruleSelected = false;
            notifyPropertyChanged(BR.ruleVisibility);
            return;
        }

        ConditionCollection collection = (ConditionCollection) CollectionUtils.unwrap(e.getObservable());
        getTarget().setConditionCollectionId(collection.getID());

        onDisposeCascade(e.observeName().subscribe(this::setRuleName));
        ruleSelected = true;
        notifyPropertyChanged(BR.ruleVisibility);
    }

    private void setConfigurationName(final String name) {
        configurationName = name;
        notifyPropertyChanged(BR.configurationName);
    }

    private void setRuleName(final String name) {
        ruleName = name;
        notifyPropertyChanged(BR.ruleName);
    }

    private void setSaved(final boolean value) {
        saved = value;
        notifyPropertyChanged(BR.unsavedVisibility);
    }

    /**
     * Must be set through setMessageField before setup reaches setMessageType, because
     * focusMessageField dereferences it.
     */
    private EditText messageField;

    public void setMessageField(final EditText editText) {
        messageField = editText;
    }

    private void focusMessageField() {
        messageField.requestFocus();
        messageField.setCursorVisible(true);
    }

    /**
     * Stores the text in the executor and marks the model unsaved; without permission, only the
     * no-permission message is shown.
     */
    @Bindable
    public void setMessageText(String text) {
        if (!editable) {
            showNoPermission();
            return;
        }

        final MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is null, can't save message!");
            return;
        }

        executor.setMessage(text);
        setSaved(false);
    }

    /**
     * Chooses a drawable from the type and active state. For example, WARNING on an active
     * connection gives ic_usermessages_warning_active, while CUSTOM keeps the notification icon. A
     * missing executor gives null.
     */
    @Bindable
    public Drawable getIcon() {
        final int resourceId;
        MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.w("Message executor is null!");
            return null;
        }

        resourceId = connection.isActive() ? R.drawable.ic_usermessages_notification_active : R.drawable.ic_usermessages_notification_inactive;

        int id = resourceId;
        // A null type keeps the notification icon, as getTypeLabel also checks for null.
        if (executor.getType() == null) {
            return getContext().getDrawable(id);
        }
        switch (executor.getType()) {
            case ALERT:
                id = connection.isActive() ? R.drawable.ic_usermessage_alert_active : R.drawable.ic_usermessages_alert_inactive;
                break;

            case ERROR:
                id = connection.isActive() ? R.drawable.ic_usermessages_error_active : R.drawable.ic_usermessages_error_inactive;
                break;

            case WARNING:
                id = connection.isActive() ? R.drawable.ic_usermessages_warning_active : R.drawable.ic_usermessages_warning_inactive;
                break;

            case CUSTOM:
                id = connection.isActive() ? R.drawable.ic_usermessages_notification_active : R.drawable.ic_usermessages_notification_inactive;
                break;
        }

        return getContext().getDrawable(id);
    }

    /**
     * setTarget with the resolved connection leads to onTargetSet and its subscriptions.
     */
    public void setRuleUri(URI value) {
        ruleUri = value;
        setTarget(getSession().getClient().getConnections().getUserMessageConnection(ruleUri));
    }

    /**
     * Acts only during setup, where renaming is the first step of the chain.
     */
    public void onRenameClick() {
        if (!isConfigured) {
            showRenameDialog(null);
        }
    }


    /**
     * Checks permission first and authorization second. The old name comes from getAddress, and
     * the setup header is added only while unconfigured; the result goes to setName.
     */
    public void showRenameDialog(View v) {
        if (editable) {
            if (!getSession().getModel().isAuthorized()) {
                showNotConnected();
            } else {
                RenameDialogFragment fragment = RenameDialogFragment_.builder().setOldName(getAddress()).build();
                fragment.setResultListener(this::setName);

                if (!isConfigured) {
                    fragment.setHeaderText(context.getString(R.string.usermessages_dialog_header_enter_new_name));
                }
                getSession().getScreenContext().getDialogHost().showDialog(fragment, "rename-device");
            }
        } else {
            showNoPermission();
        }
    }

    /**
     * After confirmation it deletes the connection by ruleUri when authorized. Otherwise it shows
     * the not-connected message.
     */
    public void onDeleteClick(View view) {
        if (editable) {
            Resources resources = getContext().getResources();
            getSession().getScreenContext().getAlerts()
                    .showConfirmDialog(resources.getString(R.string.usermessages_btn_delete_message_configuration),
                            resources.getString(R.string.usermessages_confirm_delete_message_configuration),
                            resources.getString(android.R.string.yes), resources.getString(android.R.string.no), () -> {
                        if (getSession().getModel().isAuthorized()) {
                            getSession().getClient().getConnections().deleteUserMessageConnection(ruleUri);
                            // Back navigation is posted 100 ms later on the clicked view, not run
                            // inside the dialog callback.
                            view.postDelayed(getSession()::forceOnBackPressed, 100L);
                            return;
                        }
                        showNotConnected();
                    });
        } else {
            showNoPermission();
        }
    }

    /**
     * modified records whether unsaved edits existed at save time: saved=false gives
     * modified=true. Then the marker is cleared, a snackbar is shown and the update is sent.
     */
    public void save() {
        if (saved) {
            modified = false;
        } else {
            modified = true;
        }

        setSaved(true);
        getSession().showMessage(R.string.usermessages_notification_message_saved, Snackbar.LENGTH_SHORT).show();
        getSession().getClient().getConnections().updateUserMessageConnection(getTarget());
    }

    /**
     * During setup, the rule picker opens right after the rename.
     */
    void setName(String name) {
        getTarget().rename(name);

        if (!isConfigured) {
            onSelectRuleClick(null);
        }
    }

    /**
     * Preselects the executor's current type; the choice goes to setMessageType.
     */
    private void showMessageTypePicker() {
        if (!editable) {
            showNoPermission();
            return;
        }

        final MessageExecutor executor = getTarget().getMessageExecutor();
        if (executor == null) {
            Timber.e("Message executor is, can't show type picker!");
            return;
        }

        PickMessageTypeDialogFragment.show(getSession().getScreenContext().getDialogHost(), "select-message-type", getSession(), executor.getType(), this::setMessageType);
    }

    /**
     * Loads the created condition's URI as the rule once the entity creator reports it.
     */
    private void onRuleCreated() {
        getSession().getEntityCreator().createCondition(this::loadRule);
    }

    /**
     * Accounts arrive asynchronously; the picker opens only when listAccounts emits.
     */
    private void loadUsersForPicker() {
        if (!editable) {
            showNoPermission();
            return;
        }

        getSession().getClient().listAccounts().subscribe(this::showUserPicker);
    }

    /**
     * Opens the detail screen of the rule collection currently referenced by the connection state.
     */
    private void openConditionCollection() {
        if (!editable) {
            showNoPermission();
            return;
        }

        final URI collectionUri =
                getSession().getClient().getUriFactory().getConditionCollectionUri(CollectionUtils.unwrap(getTarget().getStateHolder().getObservable()).getConditionCollectionID());
        getSession().showDetails(collectionUri, false);
    }

    /**
     * Picks the colour from the connection's active flag, so it needs setConnection to have run.
     */
    @Bindable
    public int getIconColor() {
        return connection.isActive() ? getContext().getResources().getColor(R.color.telnevex_blue) : getContext().getResources().getColor(R.color.greyblue);
    }
}
