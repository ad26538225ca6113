package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldalix.resources.R;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.session.client.usermanagement.AddUserDialogFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Asks for a new password twice; the result listener gets it only when both entries match and it
 * is at least {@link AddUserDialogFragment#MIN_PASSWORD_LENGTH} characters long.
 */
@EFragment
public class ChangePasswordDialogFragment extends DialogFragmentWithResult<String, SessionView> {

    EditText passwordInput;
    EditText passwordConfirmationInput;

    public ChangePasswordDialogFragment() {
        super(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView header = new TextView(getContext());
        header.setText(R.string.change_password_header);
        root.addView(header);

        passwordInput = passwordField();
        passwordInput.setHint(R.string.change_password_hint);
        root.addView(passwordInput);
        passwordConfirmationInput = passwordField();
        passwordConfirmationInput.setHint(R.string.change_password_confirmation_hint);
        root.addView(passwordConfirmationInput);

        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(v -> cancel());
        buttons.addView(cancel);
        Button save = new Button(getContext());
        save.setText(R.string.btn_okay);
        save.setOnClickListener(v -> onSaveClicked());
        buttons.addView(save);
        root.addView(buttons);
        return root;
    }

    private EditText passwordField() {
        EditText field = new EditText(getContext());
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    void onSaveClicked() {
        String password = passwordInput.getText().toString();
        if (!password.equals(passwordConfirmationInput.getText().toString())) {
            passwordConfirmationInput.setError(getString(R.string.profiles_notification_passwords_no_match));
        } else if (password.trim().length() < AddUserDialogFragment.MIN_PASSWORD_LENGTH) {
            passwordInput.setError(getString(R.string.profiles_notification_password_too_short));
        } else {
            forwardResult(password);
        }
    }
}
