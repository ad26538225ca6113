/*
 * Dialog of actions for one user that sends the chosen action back as a string key through
 * forwardResult and then dismisses itself. setUser, setAdmin and setHasAlexa must be called before
 * the view is built, because onAfterViews reads all three to fill the name line, label the
 * activation button and show or hide the related controls.
 */
package com.daldalix.ui.session.client.usermanagement;

import com.daldalix.resources.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldalix.model.user.UserAccount;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(resName = "dialog_user_options")
public class UserOptionsDialogFragment extends DialogFragmentWithResult<String, BaseScreen> {

	private UserAccount user;
	/**
	 * Boxed, so the unboxing in onAfterViews needs setAdmin to have been called.
	 */
	private Boolean isAdmin;
	private boolean hasAlexa;

	@ViewById(resName = "tv_name")
	TextView nameText;
	@ViewById(resName = "btn_change_password")
	Button changePasswordButton;
	@ViewById(resName = "btn_get_alexa_code")
	Button getAlexaCodeButton;
	@ViewById(resName = "btn_get_qr_code")
	Button qrCodeButton;
	@ViewById(resName = "btn_kill_alexa_code")
	Button killAlexaCodeButton;
	@ViewById(resName = "btn_update_alexa_cache")
	Button updateAlexaCacheButton;
	@ViewById(resName = "tv_header_alexa_options")
	TextView alexaHeader;

	@AfterViews
	void onAfterViews() {
		// Builds "<user_name text>: <account name>" from the resource string and the account's
		// name.
		this.nameText.setText(getString(R.string.user_name).concat(": ".concat(this.user.getName())));
		if (this.hasAlexa) {
			this.getAlexaCodeButton.setText(getString(R.string.usermgmt_btn_activate_alexa_skill_again));
		} else {
			this.getAlexaCodeButton.setText(getString(R.string.usermgmt_btn_activate_alexa_skill));
		}

		// For an admin the header and the activation, revoke and cache buttons are all gone. A
		// non-admin without hasAlexa sees only the header and the activation button. A non-admin
		// with hasAlexa sees all four, and the activation button shows the "again" text.
		this.alexaHeader.setVisibility(this.isAdmin ? View.GONE : View.VISIBLE);
		this.getAlexaCodeButton.setVisibility(this.isAdmin ? View.GONE : View.VISIBLE);

		this.killAlexaCodeButton.setVisibility(this.hasAlexa && !this.isAdmin ? View.VISIBLE : View.GONE);
		this.updateAlexaCacheButton.setVisibility(this.hasAlexa && !this.isAdmin ? View.VISIBLE : View.GONE);

		this.getAlexaCodeButton.setOnClickListener(this::onGenerateAlexaCodeClicked);
		this.qrCodeButton.setOnClickListener(this::onGenerateQRCodeClicked);
		this.killAlexaCodeButton.setOnClickListener(this::onRevokeAlexaCodeClicked);
		this.changePasswordButton.setOnClickListener(this::onChangePasswordClicked);
		this.updateAlexaCacheButton.setOnClickListener(this::onUpdateAlexaCacheClicked);
	}

	/**
	 * Each handler sends its own fixed key (password, getAlexa, qrcode, killAlexa, updateCache)
	 * that the receiver must match. An exception from forwardResult is logged, so dismiss still
	 * runs.
	 */
	public void onChangePasswordClicked(View view) {
		try {
			forwardResult("password");
		} catch (Exception e) {
			Timber.e(e);
		}
		dismiss();
	}

	public void onGenerateAlexaCodeClicked(View view) {
		try {
			forwardResult("getAlexa");
		} catch (Exception e) {
			Timber.e(e);
		}
		dismiss();
	}

	public void onGenerateQRCodeClicked(View view) {
		try {
			forwardResult("qrcode");
		} catch (Exception e) {
			Timber.e(e);
		}
		dismiss();
	}

	public void onRevokeAlexaCodeClicked(View view) {
		try {
			forwardResult("killAlexa");
		} catch (Exception e) {
			Timber.e(e);
		}
		dismiss();
	}

	public void onUpdateAlexaCacheClicked(View view) {
		try {
			forwardResult("updateCache");
		} catch (Exception e) {
			Timber.e(e);
		}
		dismiss();
	}

	public void setAdmin(Boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	public void setHasAlexa(Boolean b) {
		this.hasAlexa = b;
	}

	public void setUser(UserAccount user) {
		this.user = user;
	}
}
