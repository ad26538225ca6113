/*
 * Tracks an on/off state fed by a Boolean observable and exposes the matching one of two strings,
 * both resolved from resource IDs at construction. The subscription starts in the constructor and
 * lasts until dispose, and the state stays off until the first emission. Null emissions are
 * ignored. One listener at a time hears each change, and all four setter methods replace that same
 * listener.
 */
package com.daldalix.support;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class ToggleLabel implements Disposable {
	private ChangeListener listener;
	private final String offLabel;
	private final String onLabel;
	/**
	 * Volatile because emissions may arrive on a background thread while another thread reads the
	 * label.
	 */
	private volatile boolean state;
	private final Disposable subscription;

	public ToggleLabel(final Observable<Boolean> stateObs,
			final int offLabel,
			final int onLabel,
			final Context context) {
		this.offLabel = context.getString(offLabel);
		this.onLabel = context.getString(onLabel);
		this.state = false;
		this.subscription = stateObs
				.subscribeOn(Schedulers.io())
				.subscribe(this::onStateChanged);
	}

	private void onStateChanged(Boolean state) {
		if (state != null) {
			this.state = state;

			// Reading the field once keeps a concurrent setListener(null) from clearing it between
			// the null check and the call.
			final ChangeListener listener = this.listener;
			if (listener != null) {
				listener.onChanged(state);
			}
		}
	}

	public String getLabel() {
		return this.state ? this.onLabel : this.offLabel;
	}

	public boolean isOn() {
		return this.state;
	}

	@Override
	public void dispose() {
		this.subscription.dispose();
	}

	public void setListener(final ChangeListener changeListener) {
		this.listener = changeListener;
	}

	public void setStateListener(final ChangeListener changeListener) {
		setListener(changeListener);
	}

	public void setOnStateChangeListener(final ChangeListener changeListener) {
		setListener(changeListener);
	}

	public void setOnChangeListener(final ChangeListener changeListener) {
		setListener(changeListener);
	}

	public String getText() {
		return getLabel();
	}

	@Override
	public boolean isDisposed() {
		return this.subscription.isDisposed();
	}

	public interface ChangeListener {
		void onChanged(boolean state);
	}
}
