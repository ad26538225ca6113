/*
 * Base class for grid tabs of tile view models. It turns off list dividers, reports a span count
 * of 15, and configureGrid attaches the adapter with a grid layout manager whose column count
 * comes from the screen context's UI module.
 */
package com.daldalix.ui.session.client;

import androidx.annotation.NonNull;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.NpaGridLayoutManager;
import com.daldalix.ui.base.SelectableListViewModel;

public abstract class EditableGridTabFragment<VPVM extends BaseViewModel<SessionView> & FloatingMenuHost, I extends BaseClient> extends AdapterTabFragment<ProfileTileViewModel<I>, VPVM, I>
{

	@Override
	protected boolean hasDivider()
	{
		return false;
	}

	@Override
	protected int getSpanCount()
	{
		return 15;
	}

	/**
	 * Does not use getSpanCount, so the grid's column count and the reported span count are
	 * independent values.
	 */
	protected void configureGrid(@NonNull SelectableListViewModel<?, ?, ProfileTileViewModel<I>, I> adapter)
	{
		setupList(adapter, new NpaGridLayoutManager(getContext(), getSession().getScreenContext().getModel().getUiModule().getColumnCount()));
	}
}
