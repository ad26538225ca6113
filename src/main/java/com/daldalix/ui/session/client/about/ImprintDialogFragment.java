/*
 * Shows the imprint dialog for a session. show builds the fragment through
 * ImprintDialogFragment_'s builder, attaches the session and hands it to the session's dialog host
 * under the tag "imprint". Once views are bound, onAfterViews loads the device resources, sets the
 * header and renders the imprint HTML. The terms, privacy and changelog buttons each open a
 * scrollable text dialog with the matching text, and close dismisses.
 */
package com.daldalix.ui.session.client.about;

import com.daldalix.resources.R;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.daldalix.BaseApp;
import com.daldalix.DeviceResources;
import com.daldalix.ui.base.BaseDialogFragment;
import com.daldalix.ui.base.ScrollableTextBoxDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(resName = "dialog_imprint")
public class ImprintDialogFragment
		extends 
		BaseDialogFragment<SessionView> {

	@ViewById(resName = "tv_text_container")
	TextView textContainer;
	@ViewById(resName = "tv_header")
	TextView headerView;
	/**
	 * Set in onAfterViews; the button handlers read it, so they rely on the views having been
	 * bound first.
	 */
	private DeviceResources texts;

	/**
	 * Logs the failure with the resource name, then shows an internal-error dialog whose message
	 * embeds the text-file read error string.
	 */
	private void reportReadError(String parameterName, Exception error) {
		Timber.e(error, "Error: Reading the string resource (%s) failed!", parameterName);
		getSession().getScreenContext()
				.getDialogs()
				.showErrorDialog(getString(R.string.error_internal_error, getContext().getString(R.string.error_reading_of_text_file_failed)), "internal-error");
	}

	/**
	 * Opens the text in a separate scrollable dialog on the same dialog host, titled from the
	 * given string resource.
	 */
	private void showTextDialog(int headerResId, String body) {
		ScrollableTextBoxDialogFragment.show(getString(headerResId), body, getSession().getScreenContext().getDialogHost());
	}

	public static ImprintDialogFragment show(SessionView session) {
		ImprintDialogFragment dialog = ImprintDialogFragment_
				.builder()
				.build();
		// The session is attached before showing because the click handlers reach the dialog host
		// through getSession.
		dialog.setSession(session);
		session.getScreenContext().getDialogHost().showDialog(dialog, "imprint");
		return dialog;
	}

	@Click(resName = "btn_terms")
	void onTermsClicked(View v) {
		// The terms button shows the text from getEula of the device resources.
		showTextDialog(
				R.string.about_terms_of_service_header,
				texts.getEula());
	}

	@Click(resName = "btn_privacy_policy")
	void onPrivacyPolicyClicked(View v) {
		// The privacy policy button shows the text from getPrivacyPolicy.
		showTextDialog(
				R.string.about_privacy_policy_header,
				texts.getPrivacyPolicy());
	}
	
	@Click(resName = "btn_changelog")
	void onChangelogClicked(View v) {
		// The changelog button shows the text from getChangelog.
		showTextDialog(
				R.string.about_changelog_header,
				texts.getChangelog());
	}
	
	@Click(resName = "btn_close")	
	void onCloseClicked(View v) {
		dismiss();
	}

	@AfterViews
	void onAfterViews() {
		texts = BaseApp.getInstance().getDeviceResources();
		headerView.setText(R.string.about_imprint_header);
		// The imprint text is parsed as HTML before it is displayed.
		textContainer.setText(Html.fromHtml(texts.getImprint()));
	}
}
