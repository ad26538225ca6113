/*
 * Dialog that collects a new user's name and password, validates them against the list given to
 * setUserList, and on success hands a name/password map to forwardResult. saveUser runs its checks
 * in a fixed order and stops at the first failure with an error alert. generatePassword fills both
 * password fields at once, and onAfterViews ties the confirmation field's visibility to the
 * password toggle. setUserList must be called before saving, because the duplicate check loops
 * over that list.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.daldalix.model.user.UserAccount;
import com.daldalix.support.KeyboardUtils;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.session.client.SessionView;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EFragment(resName = "dialog_add_user")
public class AddUserDialogFragment extends DialogFragmentWithResult<Map<String, String>, SessionView> {

    @ViewById(resName = "et_name")
    EditText nameInput;
    @ViewById(resName = "et_password")
    TextInputEditText passwordInput;
    @ViewById(resName = "et_password_confirmation")
    EditText passwordConfirmationInput;
    @ViewById(resName = "password_confirmation_holder")
    TextInputLayout passwordConfirmationHolder;
    @ViewById(resName = "text_input_password_toggle")
    CheckableImageButton passwordToggle;
    /**
     * Applied to the trimmed password: "  ab  " trims to "ab", length 2, below 4, so it is
     * rejected.
     */
    public static final int MIN_PASSWORD_LENGTH = 4;
    private List<UserAccount> users;

    /**
     * Puts the same string from StringHelper.randomString(64) into both fields, so the match check
     * in saveUser passes for a generated password.
     */
    @Click(resName = "btn_random_password")
    void generatePassword() {
        String password = StringHelper.randomString(64);
        passwordInput.setText(password);
        passwordConfirmationInput.setText(password);
    }

    @Click(resName = "btn_save")
    void saveUser() {
        KeyboardUtils.hideKeyboard(getActivity(), passwordConfirmationInput);

        String name = nameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        String confirmPassword = passwordConfirmationInput.getText().toString();
        // Stored names are compared with the trimmed input, so " guest " counts as taken when
        // "guest" exists; the flag only ever turns true inside the loop.
        boolean alreadyExists = false;
        for (UserAccount user : users) {
            if (user.getName().equals(name.trim())) {
                alreadyExists = true;
            }
        }

        // The first failing check shows its message and returns, so an empty name is reported even
        // if the name would fail later checks too.
        if (name.trim().length() < 1) {
            showAlertDialog(R.string.usermgmt_enter_a_name);
            return;
        } else if (alreadyExists) {
            showAlertDialog(R.string.name_already_taken);
            return;
        } else if (!StringHelper.isAllowedCharset(name)) {
            showAlertDialog(R.string.usermgmt_alert_name_has_unsupported_characters);
            return;
        } else if (!password.equals(confirmPassword) && passwordConfirmationHolder.getVisibility() == View.VISIBLE) {
            showAlertDialog(R.string.profiles_notification_passwords_no_match);
            return;
        } else if (password.trim().length() < MIN_PASSWORD_LENGTH) {
            showAlertDialog(R.string.profiles_notification_password_too_short);
            return;
        } else {
            // The name is stored as typed, without trimming.
            Map<String, String> fields = new HashMap<>();
            fields.put("name", name);
            fields.put("password", password);
            forwardResult(fields);
        }
    }

    @AfterViews
    void onAfterViews() {
        if (null != passwordToggle) {
            // Visibility follows isChecked as read at each touch event; returning false leaves the
            // event to the button, so it still handles its own click and check change.
            passwordToggle.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("RestrictedApi")
                public boolean onTouch(View v, MotionEvent event) {
                    passwordConfirmationHolder.setVisibility(passwordToggle.isChecked() ? View.VISIBLE : View.INVISIBLE);
                    return false;
                }
            });
        }

    }

    public void setUserList(List<UserAccount> users) {
        this.users = users;
    }

    /**
     * Modal alert with a single OK button whose null listener only closes the alert, leaving this
     * dialog open for correction.
     */
    public void showAlertDialog(int msg) {
        new AlertDialog.Builder(this.getContext())
                .setTitle(R.string.error)
                .setMessage(msg)
                .setPositiveButton(R.string.btn_okay, null)
                .show();
    }

}
