package com.daldalix.ui.base;

import com.daldalix.resources.R;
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

@r(resName = "dialog_input")
public class RenameDialogFragment extends DialogFragmentWithResult<String, BaseScreen> {

    @b0
    String oldName;
    /**
     * Not an argument, so it is lost when the fragment is recreated, and the default rename title
     * is shown.
     */
    private String headerText;

    @w1(resName = "tv_header_text")
    TextView headerTextView;

    @w1(resName = "et_name_input")
    EditText nameInput;

    public RenameDialogFragment(){ super(false); }

    @l(resName = "btn_save")
    void onSaveClicked(View view) {
        // Input that is empty or only whitespace keeps the old name, so the result is never blank
        // unless oldName is blank.
        String newName = nameInput.getText().toString().trim();
        if(newName.equals("")) newName = oldName;
        try {
            // Failures in the result forwarding are logged, and the dialog is dismissed either
            // way.
            forwardResult(newName);
        } catch (Exception e) {
            b_2.f(e);
        }
        dismiss();
    }

    @e_2
    void onAfterViews() {
        if(headerText != null) {
            headerTextView.setText(headerText);
        } else {
            headerTextView.setText(getContext().getString(R.string.btn_rename));
        }
        nameInput.setText(oldName);
        // Puts the cursor at the end of the prefilled name.
        nameInput.setSelection(nameInput.getText().length());
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
