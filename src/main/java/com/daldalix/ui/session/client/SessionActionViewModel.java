/*
 * Binds a session action control to its owning DeviceDetailFragment's display strategy: visibility
 * follows whether that strategy has a connection picker, and a click asks it to show the picker.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ParentAwareViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class SessionActionViewModel
		extends ParentAwareViewModel<SessionView, DeviceDetailFragment> {

	public SessionActionViewModel() {	}
	
	@Bindable
	public int getVisibility() {
		return ViewBindings.toVisibility(getOwner().getDisplayStrategy().hasConnectionPicker());
	}
	
	public void onActionClicked(View v) {
		getOwner().getDisplayStrategy().showPicker();
	}
}
