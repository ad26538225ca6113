/*
 * Shows a QR-code bitmap under a header naming a user. setImage and setUserName must be called
 * before the view is built, because onAfterViews reads both only once.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "dialog_show_qr_code")
public class ShowQRCodeDialogFragment
		extends DialogFragment {
	private Bitmap image;

	@ViewById(resName = "iv_qr_code")
	ImageView qrCodeView;

	@ViewById(resName = "tv_header")
	TextView headerView;

	private String userName;

	public Bitmap getImage() {
		return this.image;
	}

	@AfterViews
	void onAfterViews() {
		// The header is the resource text, a space and the name; a null name shows up as the text
		// "null".
		this.headerView.setText(getString(R.string.usermgmt_alert_qrcode_head) + " " + this.userName);
		this.qrCodeView.setImageBitmap(this.image);
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	protected int getDialogWidth() {
		return -2;
	}

	protected int getDialogHeight() {
		return -1;
	}
}
