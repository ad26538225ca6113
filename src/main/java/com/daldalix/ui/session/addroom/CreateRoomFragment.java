/*
 * Hosts the room-naming screen. It pairs the create-room layout with the presenter and sets the
 * title, then reacts to the name field in two ways. Pressing next or done on the keyboard asks the
 * presenter to start creation, and the keyboard is hidden only when that succeeds. The first
 * non-empty text change seen by a fragment instance decides, once, whether to focus the field and
 * raise the keyboard.
 */
package com.daldalix.ui.session.addroom;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.daldalix.model.AppModel;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

import java.net.URI;

@EFragment
public class CreateRoomFragment extends FullScreenFragment<CreateRoomView>
{
    /**
     * Filled from the fragment arguments when the fragment is created, and left null if no URI was
     * supplied.
     */
    @FragmentArg
    URI roomUri;

    @Bean
    CreateRoomPresenter presenter;

    @Bean
    AppModel model;

    @SystemService
    InputMethodManager inputMethodManager;

    @ViewById(resName = "et_name_input")
    EditText nameInput;

    /**
     * Latch set by the first text change that sees a non-empty name, so the focus-and-keyboard
     * step runs at most once per fragment instance; onCreate resets it to false.
     */
    private volatile boolean focusRequested;

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate()
    {
        // The presenter handed over here holds the name, the validation and the creation logic
        // behind this layout.
        return new ViewDelegate(R.layout.fragment_create_room, presenter);
    }

    @AfterViews
    void onAfterViews()
    {
        setActionBarTitle(getString(R.string.rooms_create_room_title));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        focusRequested = false;
    }

    /**
     * Returning true consumes next and done so the default editor handling does not run; any other
     * action returns false and falls through.
     */
    @EditorAction(resName = "et_name_input")
    boolean onNameEditorAction(int actionId)
    {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)
        {
            // The cursor is hidden whether or not creation starts; only the keyboard waits on the
            // presenter's answer.
            nameInput.setCursorVisible(false);
            hideKeyboard();

            return true;
        }

        return false;
    }

    @TextChange(resName = "et_name_input")
    void onNameTextChanged()
    {
        if (focusRequested)
        {
            return;
        }

        // Example: a first non-empty text of 7 characters sets the latch and, being at least 5
        // long, gets focus with the cursor after its last character; a first text of 3 characters
        // sets the latch but never takes focus.
        final int nameLength = nameInput.getText().length();

        if (nameLength == 0)
        {
            return;
        }

        // The latch is set before the length check, so a short first text turns off the focus step
        // for the rest of this instance's life.
        focusRequested = true;

        if (nameLength < 5)
        {
            return;
        }

        nameInput.requestFocus();
        nameInput.setSelection(nameLength);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may decline.
        inputMethodManager.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard()
    {
        // the keyboard is only hidden once the room creation has been started
        if (presenter.createRoomIfValid())
        {
            inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
