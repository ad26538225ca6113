/*
 * Binds one user message row: icon, tint, timestamp, expand state, and the acknowledge and delete
 * actions. Setting a target subscribes to that message's read flag. Each emission updates the
 * inactive field and re-notifies the icon, tint and timestamp bindings, and the icon and tint
 * getters choose read or unread drawables and colors from that field. Acknowledge and delete run
 * only for an authorized session and go through runUserMessageOperation, which logs a failure and
 * shows an error dialog. Toggling expansion switches visibleLimit between 2 and Integer.MAX_VALUE.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.messages.UserMessage;
import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Completable;

import java.text.DateFormat;
import java.util.Date;

import timber.log.Timber;

import org.androidannotations.annotations.EBean;

@EBean
public class UserMessageViewModel extends ItemViewModel<UserMessage, SessionView> {

    /**
     * Fallback icon, used for a null message type and in the switch's default case.
     */
    private static final int defaultIconRes = R.drawable.ic_usermessages_notification_inactive;


    private boolean isSessionAuthorized()
    {
        return getSession().getModel().isAuthorized();
    }

    /**
     * Subscribes to the task and does nothing on success. An error is logged and shown in an error
     * dialog tagged with the operation name plus "-failed", for example "delete-failed".
     */
    private void runUserMessageOperation(String operation, Completable task)
    {
        task.subscribe(
                () -> {},
                throwable -> {
                    Timber.e(
                            throwable,
                            "Exception during operation %s on user message!",
                            operation
                    );

                    SessionView session = getSession();
                    session.getScreenContext().getDialogs().showErrorDialog(
                            getString(R.string.error_internal_error, throwable.getLocalizedMessage()),
                            operation + "-failed"
                    );
                }
        );
    }

    private void delete()
    {
        // Reached only from the confirm dialog in onDeleteClicked, after the authorization check.
        runUserMessageOperation(
                "delete",
                getTarget().delete()
        );
    }

    @androidx.databinding.Bindable
    public int getVisibleLimit()
    {
        return visibleLimit;
    }

    @androidx.databinding.Bindable
    public int getIconTint()
    {
        // Read messages get grey-blue, unread ones the dark blue.
        int colorResource = inactive
                ? R.color.greyblue
                : R.color.telnevex_blue_dark;

        return getContext().getResources().getColor(colorResource);
    }

    public void onAcknowledgeClicked(View view)
    {
        if(isSessionAuthorized())
        {
            UserMessage target = getTarget();
            runUserMessageOperation("acknowledge", target.acknowledge());
        }
        else
        {
            showNotConnected();
        }
    }

    @androidx.databinding.Bindable
    public Drawable getIcon()
    {
        final Context context = getContext();

        final UserMessageContainer.MESSAGE_TYPES messageType = getTarget().getMessageType();
        // For this declared type, instanceof is false only for null, so a null type logs a warning
        // and shows the default icon.
        if(messageType instanceof UserMessageContainer.MESSAGE_TYPES)
        {
            return context.getDrawable(iconResourceFor(messageType));
        }
        else
        {
            Timber.w(
                    "Unknown user message type: %s",
                    messageType
            );

            return context.getDrawable(defaultIconRes);
        }
    }

    @androidx.databinding.Bindable
    public String getTimestamp()
    {
        // The target's timestamp is taken as epoch milliseconds, as Date expects, and formatted in
        // the default locale's date-time style.
        return DateFormat.getDateTimeInstance().format(
                new Date(getTarget().getTimestamp())
        );
    }

    private int iconResourceFor(UserMessageContainer.MESSAGE_TYPES messageType)
    {
        switch(messageType) {
            case ALERT:
                return inactive
                        ? R.drawable.ic_usermessages_alert_inactive
                        : R.drawable.ic_usermessage_alert_active;

            case ERROR:
                return inactive
                        ? R.drawable.ic_usermessages_error_inactive
                        : R.drawable.ic_usermessages_error_active;

            case WARNING:
                return inactive
                        ? R.drawable.ic_usermessages_warning_inactive
                        : R.drawable.ic_usermessages_warning_active;

            case CUSTOM:
                return inactive
                        ? R.drawable.ic_usermessages_notification_inactive
                        : R.drawable.ic_usermessages_notification_active;

            // Any other type yields the inactive notification drawable in both branches, because
            // defaultIconRes is that same drawable.
            default:
                return inactive
                        ? R.drawable.ic_usermessages_notification_inactive
                        : defaultIconRes;

        }
    }

    /** A tap on the message's row. */
    public void onConstraintLayoutClicked(View view)
    {
        onToggleExpand(view);
    }

    // Switches between showing two entries and showing all entries
    public void onToggleExpand(View view)
    {
        // Trace: starting with showAll false and a limit of 2, one toggle gives Integer.MAX_VALUE
        // and showAll true; a second toggle returns to 2 and false.
        if(showAll)
        {
            visibleLimit = 2;
        }
        else
        {
            visibleLimit = Integer.MAX_VALUE;
        }

        showAll = !showAll;

        // Both bindings are re-notified after the flag flips, so they read the new values.
        notifyPropertyChanged(BR.toggleVisibility);
        notifyPropertyChanged(BR.visibleLimit);
    }

    /**
     * showAll, visibleLimit and inactive are volatile, so a write made on one thread is seen by
     * reads on another.
     */
    private volatile boolean showAll = false;

    @androidx.databinding.Bindable
    public Drawable getDeleteIcon()
    {
        Context context = getContext();
        return context.getDrawable(
                R.drawable.ic_drawer_delete
        );
    }

    @androidx.databinding.Bindable
    public Drawable getSearchIcon()
    {
        Context context = getContext();
        return context.getDrawable(
                R.drawable.ic_appbar_search
        );
    }

    @androidx.databinding.Bindable
    public int getToggleVisibility()
    {
        return ViewBindings.toVisibility(showAll);
    }

    private volatile int visibleLimit = 2;

    public void onDeleteClicked(View view)
    {
        if(isSessionAuthorized())
        {
            final SessionView session = getSession();
            // The message is deleted only when the user confirms; the session check happens at tap
            // time.
            session.getScreenContext().getDialogs().showConfirmDialog(
                    getString(R.string.usermessages_confirm_delete_message_header),
                    getString(R.string.usermessages_confirm_delete_message_body),
                    getString(R.string.yes),
                    getString(R.string.no),
                    () -> delete()
            );
        }
        else
        {
            showNotConnected();
        }
    }

    @Override
    protected void onTargetSet(UserMessage target)
    {
        super.onTargetSet(target);
        // The read-flag subscription is registered with onDisposeCascade, so it is released
        // together with this view model.
        onDisposeCascade(
                target.observeRead().subscribe(
                        this::onInactiveChanged
                )
        );
    }

    private void onInactiveChanged(Boolean active)
    {
        // A null emission counts as false; true switches the row to the inactive icons and grey
        // tint.
        inactive = active != null && active;
        notifyPropertyChanged(BR.icon);
        notifyPropertyChanged(BR.iconTint);
        notifyPropertyChanged(BR.timestamp);
    }

    private volatile boolean inactive;
}
