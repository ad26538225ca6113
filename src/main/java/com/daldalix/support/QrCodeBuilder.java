/*
 * Builds a QR code bitmap from a payload that combines the screen's current user, read through its
 * session client, with three string values. generate first stores its arguments in fields. It then
 * subscribes to a prebuilt Completable, which reads those fields, and returns the bitmap field.
 */
package com.daldalix.support;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

import com.daldalix.ui.screen.BaseScreen;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.reactivex.Completable;

public class QrCodeBuilder {

	private String firstValue;
	private String secondValue;
	private String thirdValue;
	private BaseScreen screen;
	private String qrPayload;
	private Bitmap qrBitmap;
	/**
	 * With no scheduler set, this runs on the calling thread during subscribe, so generate sees
	 * the result before it returns. If any of the three values is null, it ends in onError
	 * instead.
	 */
	private Completable payloadSingle = Completable
			.create(emitter -> {
				final PlistUtils plistUtils = new PlistUtils();
				final String json = CollectionUtils
						.requireValue(this.screen.getSessionClient()
								.observeUser())
						.toString();
				if (this.firstValue != null && this.secondValue != null && this.thirdValue != null) {
					this.qrPayload = plistUtils.buildPayload(json, this.firstValue, this.secondValue, this.thirdValue);
					emitter.onComplete();
				} else {
					emitter.onError(new Exception("Building Json encountered a problem"));
				}

			});

	private void renderQr(String qrPayload) {
		final BarcodeEncoder encoder = new BarcodeEncoder();
		try {
			// The QR code is rendered at 700 by 700 pixels.
			this.qrBitmap = encoder.createBitmap(encoder.encode(qrPayload, BarcodeFormat.QR_CODE, 700, 700));
		} catch (Exception e) {
			timber.log.Timber.e(e, "Exception building QR-Code");
		}
	}

	public Bitmap generate(BaseScreen screen, String firstValue, String secondValue, String thirdValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.screen = screen;
		// On any failure only a log entry is written, and qrBitmap keeps whatever an earlier call
		// left, which is null on the first call.
		this.payloadSingle.subscribe(() -> renderQr(this.qrPayload),
				e -> timber.log.Timber.e(e, "Exception building QR-Code payload"));

		return this.qrBitmap;
	}
}
