/*
 * A VideoView subclass that only adds a constructor taking a Context.
 */
package com.daldalix.ui.session.client;

import android.content.Context;
import android.widget.VideoView;

public class TestView
		extends VideoView {
	public TestView(Context context) {
		super(context);
	}
}
