/*
 * Placeholder client session screen whose view delegate inflates the empty layout, bound to a view
 * model with no overrides.
 */
package com.daldalix.ui.session.client;

import androidx.annotation.Nullable;

import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EFragment;

@EFragment
public class EmptyClientSessionFragment extends ClientSessionFragment
{

	@Override
	@Nullable
	protected ViewDelegate createViewDelegate()
	{
		return new ViewDelegate(R.layout.fragment_empty, new BaseViewModel<SessionView>()
		{
		});
	}
}
