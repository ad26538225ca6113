/*
 * RecyclerView holder for a device ID row. It binds a DeviceIdentifierViewModel to the session and
 * can blink a highlight view: a fade-in whose end starts a fade-out, run on the UI thread.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.EnOceanIdItemBinding;
import com.daldalix.resources.R;
import com.daldalix.support.UiThread;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
	private final PairingView       session;
	private final EnOceanIdItemBinding binding;
	/**
	 * Counts the blink requests, not finished animations.
	 */
	private int blinkCount = 0;
	private final View highlightView;
	private static final int FADE_DURATION = 500;

	DeviceViewHolder(PairingView session, EnOceanIdItemBinding binding) {
		super(binding.getRoot());
		this.session = session;
		this.binding = binding;
		this.highlightView = binding.getRoot().findViewById(R.id.v_highlight);
	}

	void bindModel(DeviceIdentifierViewModel model) {
		model.setSession(session);
		binding.setModel(model);
		// Applies the bindings at once so the row shows the new model before it is drawn.
		binding.executePendingBindings();
	}

	void blinkHighlight(boolean reset) {
		// A reset sets the count to 3 before the increment, so the call returns with 4; each call
		// without a reset adds 1. The count changes on the calling thread straight away, while the
		// fade is posted to the UI thread.
		if ( reset ) blinkCount = 3;
		DeviceViewHolder holder = this;
		UiThread.runOnUiThread(() -> {
			holder.fadeIn();
		});
		blinkCount++;
	}

	public int getBlinkCount() {
		return blinkCount;
	}

	String getDisplayId() {
		// Null when no model is bound yet.
		if ( binding.getModel() == null ) return null;
		return binding.getModel().getDisplayId();
	}

	private void fadeIn() {
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		// 500 ms up and 500 ms down, so one blink lasts about a second.
		fadeIn.setDuration(FADE_DURATION);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				DeviceViewHolder.this.fadeOut();
			}

			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationStart(Animation animation) {
				highlightView.setVisibility(View.VISIBLE);
			}
		});
		highlightView.startAnimation(fadeIn);
	}

	private void fadeOut() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(FADE_DURATION);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// INVISIBLE hides the highlight but keeps its layout space.
				highlightView.setVisibility(View.INVISIBLE);
			}
			public void onAnimationRepeat(Animation animation) { }
			public void onAnimationStart(Animation animation) { }
		});
		highlightView.startAnimation(fadeOut);
	}
}
