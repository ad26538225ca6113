/*
 * Fills a group-device slot with a placeholder tile that shows no value text and no badge, uses
 * one fixed tile background color and ignores update events.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

public class BlankTile<VM extends ItemViewModel<GroupDevice, ModelScreen>> extends BaseDeviceDisplay<GroupDevice, VM> {

	/**
	 * Takes a raw ItemViewModel, so the VM type bound is not checked when the tile is built.
	 */
	BlankTile(@NonNull ItemViewModel viewModel) {
		super(viewModel);
	}

	@Override
	public String getValueText() {
		return null;
	}

	@Override
	public int getBadgeRes() {
		return 0;
	}

	@Override
	public int getBackgroundRes() {
		return getColor(R.color.tile_background_1);
	}

	@Override
	protected void onUpdate() {
		// do nothing
	}

}
