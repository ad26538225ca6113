/*
 * Fills the pick-URI dialog's argument fields and views at runtime and runs its UI refresh methods
 * on the main thread. The Builder stores up to six string-resource ids in the arguments bundle.
 * onCreate makes this fragment's own notifier current, reads the arguments, looks up the app model
 * and then restores the previous notifier. onCreateView keeps the root view, and onViewCreated
 * fires onViewChanged, which binds each child view, attaches the button listeners and calls
 * onAfterViews. onDestroyView drops every view reference.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickUriBasedItemDialogFragment_ extends PickUriBasedItemDialogFragment
		implements HasViews, OnViewChangedListener {
	/**
	 * Argument keys: each must match the literal its Builder setter writes; for example,
	 * setHeaderText stores under "headerText", which readArguments reads back through
	 * HEADER_TEXT_KEY.
	 */
	public static final String HEADER_TEXT_KEY = "headerText";

	public static final String INSTRUCTIONS_TEXT_KEY = "instructionsText";

	public static final String NO_ITEMS_TEXT_KEY = "noItemsText";

	public static final String ITEMS_LOADING_TEXT_KEY = "itemsLoadingText";

	public static final String SELECT_NO_ITEM_BUTTON_TEXT_KEY = "selectNoItemButtonText";

	public static final String CREATE_ITEM_BUTTON_TEXT_KEY = "createItemButtonText";

	private View rootView;

	/**
	 * This notifier is the library's current notifier only while onCreate runs inject, so the
	 * fragment registers its listener on this notifier and not on another component's.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private void inject(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
		model = DefaultAppModel.getInstance(getActivity());
	}

	private void readArguments() {
		final Bundle args = getArguments();
		// Only keys present in the bundle overwrite a field. A dialog built with just
		// setHeaderText(id) sets headerRes and leaves the other five fields at the base class's
		// values, and a fragment with no arguments keeps all of them.
		if (args != null) {
			if (args.containsKey(HEADER_TEXT_KEY)) {
				headerRes = args.getInt(HEADER_TEXT_KEY);
			}
			if (args.containsKey(INSTRUCTIONS_TEXT_KEY)) {
				instructionsRes = args.getInt(INSTRUCTIONS_TEXT_KEY);
			}
			if (args.containsKey(NO_ITEMS_TEXT_KEY)) {
				emptyMessageRes = args.getInt(NO_ITEMS_TEXT_KEY);
			}
			if (args.containsKey(ITEMS_LOADING_TEXT_KEY)) {
				progressMessageRes = args.getInt(ITEMS_LOADING_TEXT_KEY);
			}
			if (args.containsKey(SELECT_NO_ITEM_BUTTON_TEXT_KEY)) {
				noItemButtonRes = args.getInt(SELECT_NO_ITEM_BUTTON_TEXT_KEY);
			}
			if (args.containsKey(CREATE_ITEM_BUTTON_TEXT_KEY)) {
				createButtonRes = args.getInt(CREATE_ITEM_BUTTON_TEXT_KEY);
			}
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	void updateEmptyView(final boolean empty) {
		// Posts the base implementation to the main thread instead of running it inline, so
		// callers off the main thread can ask for UI updates; the call returns before the update
		// runs. The four update methods below use the same pattern.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PickUriBasedItemDialogFragment_.super.updateEmptyView(empty);
			}
		}, 0);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView has stored the root and after onDestroyView has cleared
		// it, which is why onViewChanged checks each button for null.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	void updateTexts() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PickUriBasedItemDialogFragment_.super.updateTexts();
			}
		}, 0);
	}

	@Override
	void updateButtonVisibility() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PickUriBasedItemDialogFragment_.super.updateButtonVisibility();
			}
		}, 0);
	}

	@Override
	void updateConfirmButton() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PickUriBasedItemDialogFragment_.super.updateConfirmButton();
			}
		}, 0);
	}

	@Override
	void updateLoadingText() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PickUriBasedItemDialogFragment_.super.updateLoadingText();
			}
		}, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap has to surround inject, because registerOnViewChangedListener adds this
		// fragment to whichever notifier is current; restoring the previous notifier afterward
		// leaves any outer component's notifier in place.
		OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		inject(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A non-null view from the base class wins; otherwise the pick-URI layout is inflated
		// without attaching it to the container.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view != null) {
			rootView = view;
			return view;
		}
		rootView = inflater.inflate(R.layout.dialog_pick_uri, container, false);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the bound views lets the destroyed hierarchy be released while the fragment
		// instance lives on; the next onViewChanged binds fresh views.
		rootView = null;
		itemList = null;
		emptyView = null;
		noItemButton = null;
		createButton = null;
		confirmButton = null;
		headerView = null;
		instructionsView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		itemList = hasViews.internalFindViewById(R.id.rv_uri_items);
		emptyView = hasViews.internalFindViewById(R.id.tv_no_content);
		noItemButton = hasViews.internalFindViewById(R.id.btn_no_item);
		createButton = hasViews.internalFindViewById(R.id.btn_create_item);
		confirmButton = hasViews.internalFindViewById(R.id.btn_confirm_selection);
		headerView = hasViews.internalFindViewById(R.id.tv_header);
		instructionsView = hasViews.internalFindViewById(R.id.tv_instructions);
		if (noItemButton != null) {
			noItemButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickUriBasedItemDialogFragment_.this.onNoItemClicked(view);
				}
			});
		}
		if (createButton != null) {
			createButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickUriBasedItemDialogFragment_.this.onCreateClicked(view);
				}
			});
		}
		if (confirmButton != null) {
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickUriBasedItemDialogFragment_.this.onConfirmClicked();
				}
			});
		}
		onAfterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the base class finishes, so the root stored by onCreateView can already be
		// reached through internalFindViewById.
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, PickUriBasedItemDialogFragment> {
		@Override
		public PickUriBasedItemDialogFragment build() {
			// Instantiates the subclass, so the fragment that gets shown reads its arguments,
			// binds its views and posts its updates to the main thread.
			PickUriBasedItemDialogFragment_ fragment = new PickUriBasedItemDialogFragment_();
			fragment.setArguments(this.args);
			return fragment;
		}

		public Builder setCreateItemButtonText(int createItemButtonText) {
			this.args.putInt("createItemButtonText", createItemButtonText);
			return this;
		}

		public Builder setHeaderText(int headerText) {
			this.args.putInt("headerText", headerText);
			return this;
		}

		public Builder setInstructionsText(int instructionsText) {
			this.args.putInt("instructionsText", instructionsText);
			return this;
		}

		public Builder setItemsLoadingText(int itemsLoadingText) {
			this.args.putInt("itemsLoadingText", itemsLoadingText);
			return this;
		}

		public Builder setNoItemsText(int noItemsText) {
			this.args.putInt("noItemsText", noItemsText);
			return this;
		}

		public Builder setSelectNoItemButtonText(int selectNoItemButtonText) {
			this.args.putInt("selectNoItemButtonText", selectNoItemButtonText);
			return this;
		}
	}
}
