/*
 * Text-input dialog that returns the entered string as its result. The header, starting text and
 * input type come from fragment arguments, while the length limit and cancel button are set
 * through chaining calls before the views are built. onAfterViews applies all of them once the
 * views are injected.
 */
package com.daldalix.ui.base;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(resName = "dialog_input")
public class InputDialogFragment extends DialogFragmentWithResult<String, BaseScreen> {

    @FragmentArg int inputType;
    @FragmentArg String headerText;
    @FragmentArg String currentInputText;
    @ViewById(resName = "et_name_input") EditText inputField;
    @ViewById(resName = "tv_header_text") TextView headerView;
    @ViewById(resName = "btn_cancel") View cancelButton;

    /**
     * Any value not above zero, including the default -1, leaves input length unlimited.
     */
    private int maxInputLength = -1;
    /**
     * The cancel button stays hidden unless cancelable(true) is called.
     */
    private int cancelVisibility = View.GONE;

    public InputDialogFragment() {
        super(false);
    }

    /**
     * Save passes the field's text on as the result; forwardResult also dismisses the dialog.
     */
    @Click(resName = "btn_save")
    void onSaveClicked(View v) {
        try {
            forwardResult(inputField.getText().toString());
        }
        catch (Exception e) {
            Timber.e(e);
        }

        dismiss();
    }

    @Click(resName = "btn_cancel")
    void onCancelClicked(View v) {
        cancel();
    }

    @AfterViews
    void onAfterViews() {
        inputField.setInputType(inputType);
        inputField.setText(currentInputText);
        // Puts the cursor after the starting text.
        inputField.setSelection(inputField.getText().length());
        inputField.setHint("");

        if (maxInputLength > 0) {
            InputFilter length = new InputFilter.LengthFilter(maxInputLength);
            inputField.setFilters(new InputFilter[]{length});
        }

        headerView.setText(headerText);

        cancelButton.setVisibility(cancelVisibility);
    }

    public InputDialogFragment setMaxInputLength(int max) {
        this.maxInputLength = max;
        return this;
    }

    /**
     * Makes back-press cancelling and the visible cancel button follow the same flag.
     */
    public InputDialogFragment cancelable(boolean value) {
        setCancelable(value);
        cancelVisibility = value ? View.VISIBLE : View.GONE;
        return this;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
