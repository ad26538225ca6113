/*
 * Shows a full-screen prompt for a device name, laid out by PromptDeviceNameLayout with the
 * device-name view model as presenter. Once views exist, the keyboard's Next action hides the
 * keyboard and hands the input field to presenter.onContinueClicked, and the action bar title is
 * set at the same time.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PromptDeviceNameFragment<S extends PairingView> extends FullScreenFragment<S> {

	@Bean
	DeviceNameViewModel<S> presenter;

	@SystemService
	InputMethodManager inputMethodManager;

	@ViewById(resName = "et_name_input")
	EditText nameInput;

	@Override
	@Nullable
	protected BaseFragment<S>.ViewDelegate createViewDelegate() {
		return new PromptDeviceNameLayout(this, R.layout.fragment_prompt_device_name, presenter);
	}

	/**
	 * Returns true only for IME_ACTION_NEXT, consuming that action; any other action returns false
	 * so the editor's default handling still applies.
	 */
	private boolean onEditorAction(View view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			hideKeyboardAndSubmit();
			return true;
		} else {
			return false;
		}
	}

	private void hideKeyboardAndSubmit() {
		// The keyboard is dismissed through the input's window token before the presenter acts on
		// the entered name.
		inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		presenter.onContinueClicked(nameInput);
	}

	@AfterViews
	void onAfterViews() {
		nameInput.setOnEditorActionListener(this::onEditorAction);
		setActionBarTitle(getString(R.string.pairing_title_prompt_device_name));
	}
}
