/*
 * Row view model for one connection linked to a rule, pointing either at an executor collection
 * (scene mode) or at a user message connection (message mode). Once a target is set, it subscribes
 * to the permission flag and to the connection itself. bindConnection picks the mode by looking up
 * the executor collection first and falling back to the message connection. That choice steers the
 * icon, the title source, editing, removal and toggling. Toggling flips the connection's active
 * flag locally, persists the change through the repository, and runs the onToggled callback on
 * success.
 */
package com.daldalix.ui.session.client.functions;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.snackbar.Snackbar;

import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

import java.net.URI;

@EBean
public class SceneItemViewModel extends ItemViewModel<ConnectionEntry<Connection>, SessionView>  {
    /**
     * Mirrors canAddScenes(); onClick refuses toggling while it is false.
     */
    private boolean enabled = false;
    /**
     * Latest value from the target's observable. The colour and status getters dereference it, so
     * they need bindConnection to have run first.
     */
    private Connection connection;
    /**
     * Non-null in scene mode; null selects message mode.
     */
    private ExecutorCollectionModel executorCollection;
    /**
     * Looked up only in message mode and may stay null. In that case edit and toggle show a
     * snackbar, and removal dismisses its progress dialog and shows a snackbar.
     */
    private UserMessageConnection messageConnection;
    /**
     * Written from name subscriptions and by the unknown fallback; read by getTitle and by the
     * removal prompt.
     */
    private volatile String titleText;
    private volatile DisposableBag statusIcon;
    /**
     * Run after a successful toggle. It must be set through setOnToggled before onClick, because
     * it is called without a null check.
     */
    private Runnable onToggled;

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.iconTint);
    }

    private void setTitle2(String title) {
        this.titleText = title;
        notifyPropertyChanged(BR.title2);
    }

    /**
     * Builds the executor collection URI from the connection's executor collection ID. If the
     * repository has no such collection, it builds a connection URI from the connection's ID and
     * asks for a user message connection instead. The title follows the name of whichever one was
     * found, and falls back to the unknown string when neither exists.
     */
    private void bindConnection(Connection connection) {
        this.connection = connection;

        BscClient client = getSession().getClient();
        URI sceneUri = client.getUriFactory().getExecutorCollectionUri(this.connection.getExecutorCollectionID());
        executorCollection = client.getConnectionRepository().getExecutor(sceneUri);

        if (executorCollection == null) {
            URI messageUri = client.getUriFactory().getConnectionUri(this.connection.getID());
            messageConnection = client.getConnectionRepository().getUserMessageConnection(messageUri);

            if (messageConnection != null) {
                onDisposeCascade(
                        messageConnection.observeName().subscribe(this::setTitle2));
            }
            else {
                timber.log.Timber.e("userMessageConfig was unexpectedly null");
                titleText = getString(R.string.unknown);
            }
        }
        else {
            onDisposeCascade(
                    executorCollection.observeName().subscribe(this::setTitle2));
        }

        // The mode and the connection may both have changed, so the icon and both colours are
        // re-read.
        notifyPropertyChanged(BR.icon);
        notifyPropertyChanged(BR.activeColor);
        notifyPropertyChanged(BR.toggleColor);
    }

    private void showToast(String toastMessage) {
        UiThread.post(() -> getSession().showSnackbar(toastMessage, Snackbar.LENGTH_SHORT).show());
    }

    private ConnectionRepository getConnectionStore() {
        return getSession().getClient().getConnectionRepository();
    }

    @Bindable
    public String getTitle() {
        return titleText;
    }

    /**
     * super runs first so that getTarget() already returns the new entry for the subscription
     * below.
     */
    @Override
    protected void onTargetSet(ConnectionEntry<Connection> targetElement) {
        super.onTargetSet(targetElement);

        onDisposeCascade(
                getConnectionStore().canAddScenes().subscribe(value -> this.setEnabled(value)),
                getTarget().getObservable().subscribe(this::bindConnection));
    }

    /**
     * Asks for confirmation with a title that matches the mode, then shows a non-cancelable
     * progress dialog. After 1000 ms it either clears the message connection's condition
     * collection and updates it, or, in scene mode, deletes the target connection entry. The
     * dialog is dismissed on success, on an Rx error, and on any exception thrown while starting
     * the work.
     */
    public void onRemoveClick(View view) {
        final SessionView session = getSession();
        final Resources resources = getContext().getResources();

        String deleteSceneText = resources.getString(R.string.rules_confirm_scene_removal_header);
        String deleteMessageText = resources.getString(R.string.rules_confirm_message_removal_header);
        String title = executorCollection == null ? deleteMessageText : deleteSceneText;
        String message = resources.getString(R.string.rules_confirm_remove_scene, titleText);
        String yes = resources.getString(android.R.string.yes);
        String no = resources.getString(android.R.string.no);

        session.getScreenContext().getDialogs().showConfirmDialog(title, message, yes, no, () -> {
            DialogFragment fragment = session.getScreenContext().getDialogs().showProgressDialog(
                    context.getString(R.string.rules_progress_deleting_connection),
                    "creating-condition", (dialogInterface, dialogCallbacks) -> dialogCallbacks.setCancelable(false));

            UiThread.postDelayed(1000L, () -> {
                try {
                    if (executorCollection == null) {
                        if (messageConnection != null) {
                            messageConnection.setConditionCollection(null);
                            getConnectionStore().updateUserMessageConnection(messageConnection).subscribe(fragment::dismiss, error -> {
                                timber.log.Timber.e(error);
                                fragment.dismiss();
                            });
                        }
                        else {
                            fragment.dismiss();
                            showToast(getString(R.string.rules_notification_message_template_is_null));
                        }
                    }
                    else {
                        getConnectionStore().deleteConnection(getTarget().getUri()).subscribe(fragment::dismiss, error -> {
                            timber.log.Timber.e(error);
                            fragment.dismiss();
                        });
                    }
                }
                catch(Exception ex) {
                    timber.log.Timber.e(ex);
                    fragment.dismiss();
                }
            });
        });
    }

    /**
     * Opens the details of the message connection or of the executor collection, depending on the
     * mode.
     */
    public void onEditClick(View view) {
        if (executorCollection == null) {
            if (messageConnection != null) {
                getSession().showDetails(messageConnection.getUri(), false);
            }
            else {
                showToast(getString(R.string.rules_notification_message_template_is_null));
            }
        }
        else {
            SessionView sessionView = getSession();
            URI collectionUri = executorCollection.getUri();
            sessionView.showDetails(collectionUri, false);
        }
    }

    public void setOnToggled(Runnable onToggled) {
        this.onToggled = onToggled;
    }

    /**
     * Edit icon in message mode, actor-container icon in scene mode.
     */
    @Bindable
    public Drawable getIcon() {
        if (executorCollection == null) {
            return getContext().getResources().getDrawable(R.drawable.ic_edit_by_icons8);
        }
        else {
            return getContext().getResources().getDrawable(R.drawable.ic_actor_container);
        }
    }

    @Bindable
    public int getEnabledVisibility() {
        return ViewBindings.toVisibility(enabled);
    }

    @Bindable
    public int getToggleColor() {
        return getColor(connection.isActive() ? R.color.white : R.color.darken_less);
    }

    /**
     * Flips the local active flag first, then persists it. In message mode the whole user message
     * connection is updated, and on success the connection is pushed into its state holder before
     * onToggled runs. In scene mode the connection itself is saved. Failures show a snackbar.
     */
    public void onClick(View view) {
        if (!enabled) {
            showToast(getString(R.string.not_allowed));
            return;
        }

        connection.setActive(!connection.isActive());

        if (executorCollection == null) {
            if (messageConnection != null) {
                io.reactivex.Completable tasks = getConnectionStore().updateUserMessageConnection(messageConnection);
                tasks.subscribe(
                        () -> {
                            messageConnection.getStateHolder().getObservable().onNext(connection);
                            onToggled.run();
                        },
                        error -> {
                            showToast(getString(R.string.rules_notification_scene_activation_failed));
                        });
            }
            else {
                showToast(getString(R.string.rules_notification_message_template_is_null));
            }
        }
        else {
            io.reactivex.Completable tasks = getConnectionStore().saveConnection(connection);
            tasks.subscribe(
                () -> onToggled.run(),
                error -> showToast(getString(R.string.rules_notification_scene_activation_failed)));
        }
    }

    /**
     * Green when active; when inactive it uses the same darken_less colour as getToggleColor.
     */
    @Bindable
    public int getActiveColor() {
        return getColor(connection.isActive() ? R.color.green : R.color.darken_less);
    }

    @Bindable
    public String getStatusText() {
        return connection.isActive() ? getString(R.string.active) : getString(R.string.inactive);
    }
}
