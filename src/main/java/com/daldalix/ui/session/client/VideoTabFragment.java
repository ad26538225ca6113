/*
 * Tab fragment whose view comes from the video-tab layout, paired with an injected
 * SessionBaseItem.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.TabFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class VideoTabFragment
		extends TabFragment<SessionTabFragment, SessionView> {
	@Bean
	SessionBaseItem tabPresenter;

	@Override
	@Nullable
	protected BaseFragment<SessionView>.ViewDelegate createViewDelegate() {
		// The injected tabPresenter is handed to the delegate together with the layout id.
		return new BaseFragment.ViewDelegate(R.layout.fragment_video_tab, this.tabPresenter);
	}

	@Override
	public int getTabTitle() {
		return 0;
	}
}
