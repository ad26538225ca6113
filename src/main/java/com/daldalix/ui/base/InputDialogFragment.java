package com.daldalix.ui.base;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daldalix.ui.screen.BaseScreen;

import i.a.a.b0;
import i.a.a.e_2;
import i.a.a.l;
import i.a.a.r;
import i.a.a.w1;

import k.a.b_2;

/**
 * Text prompt dialog; Save passes the text to the result listener, Cancel goes to the cancel
 * listener.
 */
@r(resName = "dialog_input")
public class InputDialogFragment extends DialogFragmentWithResult<String, BaseScreen> {

    @b0 int inputType;
    @b0 String headerText;
    @b0 String currentInputText;
    @w1(resName = "et_name_input") EditText inputField;
    @w1(resName = "tv_header_text") TextView headerView;
    @w1(resName = "btn_cancel") View cancelButton;

    /**
     * Zero or negative means no length limit is applied.
     */
    private int maxInputLength = -1;
    private int cancelVisibility = View.GONE;

    public InputDialogFragment() {
        super(false);
    }

    @l(resName = "btn_save")
    void onSaveClicked(View v) {
        try {
            // forwardResult already dismisses, so the dismiss below also runs when the listener
            // throws.
            forwardResult(inputField.getText().toString());
        }
        catch (Exception e) {
            b_2.f(e);
        }

        dismiss();
    }

    @l(resName = "btn_cancel")
    void onCancelClicked(View v) {
        cancel();
    }

    @e_2
    void onAfterViews() {
        inputField.setInputType(inputType);
        inputField.setText(currentInputText);
        inputField.setSelection(inputField.getText().length());
        inputField.setHint("");

        // setFilters replaces any filters, including those set from the layout.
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

    public InputDialogFragment cancelable(boolean value) {
        setCancelable(value);
        // Keeps the cancel button in line with whether the dialog can be cancelled; the default is
        // hidden.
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
