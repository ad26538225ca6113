/*
 * A set-point slider tile that shows a heating icon unless a custom icon is set, in which case the
 * superclass picks the icon.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.daldalix.ui.base.ItemViewModel;

public class HeatingTile extends SliderSetPointPanel {

	HeatingTile(@NonNull ItemViewModel viewModel) {
		super(viewModel);
	}

	@Override
	public Drawable getIconOrDefault() {
		if (getCustomIcon() == null) {
			return loadDrawable(R.drawable.ic_heating);
		} else {
			return super.getIconOrDefault();
		}
	}

}
