/*
 * Dialog for editing a name. It fills the input field with the old name, which comes from a
 * fragment argument, and places the cursor at the end. On save, it forwards the trimmed text as
 * the String result, or the old name when the trimmed text is empty, and then dismisses. The
 * header shows the caller-supplied text, or the rename string resource when none was set.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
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
public class RenameDialogFragment extends DialogFragmentWithResult<String, BaseScreen> {

    @FragmentArg
    String oldName;
    /**
     * A plain field rather than a fragment argument; it is read in onAfterViews, so setHeaderText
     * only takes effect if called before the views are bound.
     */
    private String headerText;

    @ViewById(resName = "tv_header_text")
    TextView headerTextView;

    @ViewById(resName = "et_name_input")
    EditText nameInput;

    public RenameDialogFragment(){ super(false); }

    @Click(resName = "btn_save")
    void onSaveClicked(View view) {
        String newName = nameInput.getText().toString().trim();
        // Example: input "   " trims to "" and is replaced by oldName, so saving an empty field
        // returns the name unchanged.
        if(newName.equals("")) newName = oldName;
        try {
            // If the result listener throws, the exception is logged and the dialog is still
            // dismissed.
            forwardResult(newName);
        } catch (Exception e) {
            Timber.e(e);
        }
        dismiss();
    }

    @AfterViews
    void onAfterViews() {
        if(headerText != null) {
            headerTextView.setText(headerText);
        } else {
            headerTextView.setText(getContext().getString(R.string.btn_rename));
        }
        nameInput.setText(oldName);
        // Moves the cursor after the last character, so typing appends to the old name.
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
