/*
 * Edits the text of one user message configuration, identified by a URI. Before the layout is
 * inflated the presenter gets the URI and whether the configuration is new. Once views exist, the
 * message field is handed to it and its keyboard handling is set up. Back presses and top-level
 * navigation both pass through confirmUnsavedChanges, which offers to save or discard unsaved
 * work. finishSession closes the screen and stops any later prompt.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.daldalix.support.DialogFactory;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.net.URI;

@EFragment
public class UserMessageConfigDetailFragment extends ClientSessionFragment {

    @FragmentArg
    URI configUri;

    @FragmentArg
    boolean newConfig;

    @Bean
    UserMessageConfigEditor presenter;

    @ViewById(resName = "et_message")
    EditText messageEditText;

    private boolean dismissed = false;

    /**
     * Returns true when it has shown the save/discard dialog, so the pending navigation waits for
     * the user's choice. Returns false when navigation may go ahead: after finishSession has run,
     * or when the presenter reports the configuration as saved.
     */
    private boolean confirmUnsavedChanges() {

        if (dismissed)
            return false;

        String messageProperty;
        // A modified presenter selects the new-not-saved text and an unmodified one the
        // changes-not-saved text; either is used only when the configuration is unsaved.
        if (presenter.isModified())
            messageProperty = getString(R.string.usermessages_confirm_alert_new_not_saved);
        else
            messageProperty = getString(R.string.usermessages_confirm_alert_changes_not_saved);

        if (!presenter.isSaved()) {

            getContext().getResources();
            DialogFactory dialogFactory = getSession().getScreenContext().getDialogFactory();
            final String title = getString(R.string.save);
            final String messageText = messageProperty;
            final String confirmationButtonLabel = getString(R.string.save);
            final String rejectionButtonLabel = getString(R.string.btn_discard);
            final Runnable onConfirm = () -> {
                presenter.save();
                finishSession();
            };

            Runnable onReject;
            // Discarding a configuration that was created for this screen deletes it, so an
            // abandoned new entry is not kept; discarding edits to an existing one only closes the
            // screen.
            if (newConfig) {
                onReject = () -> {
                    deleteAndClose();
                };
            } else {
                onReject = () -> {
                    finishSession();
                };
            }

            dialogFactory.showConfirmDialogWithActions(
                    title,
                    messageText,
                    confirmationButtonLabel,
                    rejectionButtonLabel,
                    onConfirm,
                    onReject);

            return true;
        }

        return false;
    }

    /**
     * Removes the configuration at configUri from the data source's connections, then closes the
     * screen the same way as after saving.
     */
    private void deleteAndClose() {
        getDataSource().getConnections().deleteUserMessageConnection(configUri);
        finishSession();
    }

    @AfterViews
    void onAfterViews() {
        updateTitle();

        setupMessageEditText();
        // Runs after setupMessageEditText has handed the field to the presenter.
        presenter.onRenameClick();
    }

    private void updateTitle() {
        setActionBarTitle(getContext().getString(R.string.usermessages_title_template));
    }

    private void setupMessageEditText() {

        presenter.setMessageField(messageEditText);

        // multi-line field that still offers a "done" action
        messageEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        messageEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        messageEditText.setOnEditorActionListener((v, actionId, event) -> {

            // On Done the cursor is hidden and the keyboard closed, and returning true consumes
            // the action; any other action returns false so the default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                messageEditText.setCursorVisible(false);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }

            return false;
        });

        // Tapping the field brings back the cursor that Done hid.
        messageEditText.setOnClickListener(v -> {
            messageEditText.setCursorVisible(true);
        });

        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus forces the soft keyboard open.
            if (hasFocus)
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });
    }

    protected void finishSession() {
        // Setting dismissed first makes later calls to confirmUnsavedChanges return false, so the
        // navigation that follows is not stopped by a second prompt.
        dismissed = true;
        getSession().showPendingFragment();
        getSession().popBackStackToTitle();
    }

    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_user_message_config_detail, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        // Both values come from fragment arguments; a new configuration is marked as modified from
        // the start.
        presenter.setRuleUri(configUri);
        presenter.setModified(newConfig);
    }

    @Override
    public boolean canNavigateTopLevel() {
        // Inverts the result: top-level navigation is allowed only when no dialog was shown.
        return !confirmUnsavedChanges();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the dialog took over the back press, which then waits for Save or
        // Discard.
        return confirmUnsavedChanges();
    }
}
