/*
 * Backs an onboarding form that takes a name, an email entered twice and a password entered twice.
 * Every setter recomputes a single valid flag. Errors for each field are shown when an input gains
 * or loses focus, or when the IME Done action fires. Connecting runs on a background thread: it
 * looks up or creates a client profile for the session's active access point and the device user,
 * stores the client's URI, subscribes to the client's state stream and renames the client with the
 * entered name. State changes come back on the UI thread, where a progress dialog is swapped per
 * state, AUTHORIZED opens the stored URI and the listed failure states show a login-failed
 * snackbar.
 */
package com.daldalix.ui.session.onboarding;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;

import app.discovery.model.AccessPointInfo;

import com.daldalix.model.AppModel;
import com.daldalix.model.DeviceConfigs;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.AlertDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import timber.log.Timber;

import java.net.URI;
import java.util.Objects;

@EBean
public class AccessPointSetupViewModel extends BaseViewModel<OnboardingCallbacks> implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Passed to StringHelper.hasMinLength for the name and both password fields.
     */
    private static final int MIN_NAME_LENGTH = 1;
    private static final int MIN_PASSWORD_LENGTH = 1;

    private String name;
    private String email;
    private String emailAgain;
    private String password;
    private String passwordAgain;
    /**
     * Set in connect() from the client and read by openAccessPoint() once the state stream reports
     * AUTHORIZED; it stays null until connect() gets that far.
     */
    private URI accessPointUri;

    /**
     * Each state change dismisses this dialog before a CONNECTING state may show a new one, so one
     * progress dialog is tracked at a time.
     */
    private androidx.fragment.app.DialogFragment progressDialog = null;
    /**
     * Recomputed by validateForm on every setter call; false until all seven checks pass.
     */
    private boolean valid = false;

    @Bean
    AppModel model;

    @RootContext
    Context context;

    /**
     * Package-private and empty, so the same-package subclass can call it implicitly; model and
     * context are filled in by injection or by that subclass.
     */
    AccessPointSetupViewModel() {
    }

    private boolean isValidEmail(String email) {
        return StringHelper.isValidEmail(email);
    }

    private boolean emailsMatch() {
        // Either field may still be empty (null) when the other one is checked on leaving it.
        return Objects.equals(email, emailAgain);
    }

    private boolean isValidName() {
        return StringHelper.hasMinLength(name, MIN_NAME_LENGTH);
    }

    private boolean isValidPassword(String passwd) {
        return StringHelper.hasMinLength(passwd, MIN_PASSWORD_LENGTH);
    }

    /**
     * Two null fields count as a match here, as with emailsMatch.
     */
    private boolean passwordsMatch() {
        return Objects.equals(password, passwordAgain);
    }

    private void showLoginFailed() {
        getSession().showSnackbar("todo - login failed on access point", Snackbar.LENGTH_SHORT).show();
    }

    private void openAccessPoint() {
        getSession().openUri(accessPointUri);
    }

    /**
     * The checks short-circuit in order: with two valid but different emails, emailsMatch fails,
     * valid becomes false and no password check runs. The change for the valid property is sent
     * even when the value stays the same.
     */
    private void validateForm() {
        valid = isValidName() &&
                isValidEmail(email) &&
                isValidEmail(emailAgain) &&
                emailsMatch() &&
                isValidPassword(password) &&
                isValidPassword(passwordAgain) &&
                passwordsMatch();
        notifyPropertyChanged(BR.valid);
    }

    /**
     * Bound as a click handler; connect() carries the background annotation, so the work leaves
     * the UI thread.
     */
    public void onConnectClick(View view) {
        connect();
    }

    @Background
    void connect() {
        try {
            AccessPointInfo accessPoint = getSession().getActiveAccessPoint();
            accessPoint.prepare();
            String vid = accessPoint.getVid();

            // The device config's user is used both to look up and to create the profile, and its
            // password only when creating one.
            String user = DeviceConfigs.configForDevice().user;
            BscClient client = null;
            // A lookup failure is logged and not rethrown, so it falls through to creating a
            // profile just as a missing client does.
            try {
                client = model.getRoomController().getProfileFor(vid, user).getClient();
            } catch(Exception e) {
                Timber.e(e, "Retrieving client for vid %s and user %s failed!", vid, user);
            }
            // no existing client found, create a new one
            if(client == null) {
                client = model.getRoomController().createProfile(vid, user, DeviceConfigs.configForDevice().password, false).getClient();
            }

            // The URI is set before the observer is attached, so an authorized state that comes
            // while the channel call runs opens this client. The observer is attached before the
            // channel call, so connection state changes during that call are seen.
            accessPointUri = client.getUri();
            onDisposeCascade(client.observeClientState().subscribe(this::onConnectionStateChanged));

            client.rename(name);
        } catch(Exception e) {
            // Any failure, including a null client from the create step, is logged and shown as a
            // failed login on the UI thread, as this method runs on a background thread.
            Timber.e(e);
            com.daldalix.support.UiThread.run(this::showLoginFailed);
        }
    }

    /**
     * Each setter already revalidates but notifies only the valid property, so the final
     * notification of all properties is what makes bound views show the new field values.
     */
    public void fillDemoData(View view) {
        setName("TF-IP-CON");
        setEmail("demo@mail.example");
        setEmailAgain("demo@mail.example");
        setPassword("qqqqqqqq");
        setPasswordAgain("qqqqqqqq");
        notifyPropertyChanged(BR._all);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getEmailAgain() {
        return emailAgain;
    }

    @Bindable
    public String getPasswordAgain() {
        return passwordAgain;
    }

    @Bindable
    public boolean isValid() {
        return valid;
    }

    /**
     * Runs on the UI thread. The dialog from the previous state is dismissed first, so a
     * CONNECTING dialog stays up only until the next state arrives. States not listed in the
     * switch only close the dialog.
     */
    @UiThread
    void onConnectionStateChanged(BscClient.ClientState state) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        switch(state) {
            case CONNECTING:
                progressDialog = getSession().getScreenContext().dialogs().showProgressDialog(
                        context.getString(R.string.onboarding_progress_establishing_connection), "login-alert", null);
                break;
            case AUTHORIZED:
                // Uses the URI that connect() stored before it subscribed.
                openAccessPoint();
                break;
            case NO_SUCH_USER:
            case NOT_AUTHENTICATED:
            case USER_NOT_ACTIVATED:
            case USER_ALREADY_CONNECTED:
            case TOO_MANY_CLIENTS:
            case NO_PROFILE:
                showLoginFailed();
                break;
        }
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * Like every setter here, it stores the raw value and revalidates, and notifies only the valid
     * property, not this one.
     */
    @Bindable
    public void setEmail(String email) {
        this.email = email;
        validateForm();
    }

    /**
     * Only IME_ACTION_DONE is handled. It always judges the confirm password value, whichever
     * TextView fired, and puts the error on that TextView. Returning false leaves the event
     * unconsumed, so the default IME handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch(actionId) {
           case EditorInfo.IME_ACTION_DONE:
               if(isValidPassword(passwordAgain)) {
                   if(passwordsMatch()) {
                       textView.setError(null);
                   }
                   else {
                       textView.setError(context.getString(R.string.onboarding_error_passwords_no_match));
                   }
              }
              else { // short pw or confirm left empty
                   textView.setError(context.getString(R.string.onboarding_error_define_access_point_min_password_length));
               }
               break;
        }
        return false;
    }

    /**
     * hasFocus is not checked, so this runs both when a field gains focus and when it loses it.
     * Each field is found by its view id and judged from the bound values, not from the EditText's
     * text.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(v instanceof EditText) {
            EditText edit = (EditText)v;
            // An empty field has its error cleared and is not checked, so errors appear only for
            // text that has been typed.
            if(edit.getText().length() == 0) {
                edit.setError(null);
                return;
            }
            int id = v.getId();
            if(id == R.id.et_name_input) {
                if(isValidName()) {
                    edit.setError(null);
                }
                else {
                    edit.setError(context.getString(R.string.onboarding_error_define_access_point_name));
                }
            }
            if(id == R.id.et_email_input) {
                if(isValidEmail(email)) {
                    edit.setError(null);
                }
                else {
                    edit.setError(context.getString(R.string.onboarding_error_define_access_point_email));
                }
            }
            // The confirm email needs a valid format first and then a match; a bad format shows
            // the same message as the first email field.
            if(id == R.id.et_email_again_input) {
                if(isValidEmail(emailAgain)) {
                    if(emailsMatch()) {
                        edit.setError(null);
                    }
                    else {
                        edit.setError(context.getString(R.string.onboarding_error_define_access_point_emails_no_match));
                    }
                }
                else {
                    edit.setError(context.getString(R.string.onboarding_error_define_access_point_email));
                }
            }
            if(id == R.id.et_pw_input) {
                if(isValidPassword(password)) {
                    edit.setError(null);
                }
                else {
                    edit.setError(context.getString(R.string.onboarding_error_define_access_point_min_password_length));
                }
            }
            // Same order as the email pair: the length is checked first and the match second.
            if(id == R.id.et_pw_again_input) {
                if(isValidPassword(passwordAgain)) {
                    if(passwordsMatch()) {
                        edit.setError(null);
                    }
                    else {
                        edit.setError(context.getString(R.string.onboarding_error_passwords_no_match));
                    }
                }
                else {
                    edit.setError(context.getString(R.string.onboarding_error_define_access_point_min_password_length));
                }
            }
        }
    }

    @Bindable
    public void setEmailAgain(String emailAgain) {
        this.emailAgain = emailAgain;
        validateForm();
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        validateForm();
    }

    @Bindable
    public void setPassword(String password) {
        this.password = password;
        validateForm();
    }

    @Bindable
    public void setPasswordAgain(String passwordAgain) {
        this.passwordAgain = passwordAgain;
        validateForm();
    }

}
