/*
 * Info tab of the device details pager. Once views exist, it looks up the device by the tab's item
 * URI and binds the device image view through the view delegate, with the icon URI supplied by the
 * view model.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.BR;
import com.daldalix.model.device.base.Device2;
import com.daldalix.resources.R;
import com.daldalix.ui.base.ImageBinder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

import logging.util.Log;

@EFragment
public class DeviceDetailsInfoTabFragment extends DetailsInfoTabFragment<DeviceDetailFragment, SessionView>
{
	private volatile ImageBinder deviceImageBinding;

	private Device2 device;

	@Override
	protected ViewDelegate createViewDelegate()
	{
		return new ViewDelegate(R.layout.fragment_device_details_info_tab, getVM().getDeviceDetailVm());
	}

	@AfterViews
	void onAfterViews()
	{
		device = getSessionClient().getDeviceManager().getDeviceByUri(itemUri);

		bindDeviceImage();
	}

	private void bindDeviceImage()
	{
		if (getView() != null)
		{
			// Releases the previous binding before a new one replaces it, so repeated calls leave
			// one live image binding.
			if (deviceImageBinding != null)
			{
				deviceImageBinding.unbind();
			}

			// getVM() is evaluated here, when the method reference is created, so later icon
			// lookups all go to that view model.
			deviceImageBinding = getViewDelegate().loadImage(R.id.iv_device_image, BR.defaultDeviceImage, getVM()::getIconUri);
		}
		else
		{
			Log.logMessage("bindToDevice was called, but the fragment doesn't have a view!");
		}
	}
}
