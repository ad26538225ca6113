/*
 * Binds a create-room form to a CreateRoomPresenter in both directions: the presenter's name fills
 * the EditText, edits to that field flow back to the presenter, and clicks on the button go to the
 * presenter. setModel, onChangeModel and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * cover. The 0x4 bit, set by invalidateAll, is the only one that installs the text watcher.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.addroom.CreateRoomPresenter;

 public class FragmentCreateRoomBindingImpl extends FragmentCreateRoomBinding  { 

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are no included layouts; tv_title has an id but no binding expression, so
		// mapBindings puts it in slot 3 of the view array only for the base class.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 3);
	}

	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	private final AppCompatButton mboundView2;
	/**
	 * Kept across rebinds; attach points it at the current presenter instead of allocating a new
	 * listener on every pass.
	 */
	private CreateRoomClickListener createRoomClickListener;
	private InverseBindingListener nameInputAttrChanged;
	/**
	 * Bits: 0x1 for a new model or _all, 0x2 for a name change, 0x4 for full invalidation; read
	 * and written only inside synchronized(this).
	 */
	private long mDirtyFlags;

	public FragmentCreateRoomBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
		// mapBindings walks the layout into an array of 4 views indexed by binding slot, which the
		// private constructor unpacks.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, FragmentCreateRoomBindingImpl.sIncludes, FragmentCreateRoomBindingImpl.sViewsWithIds));
	}

	/**
	 * Returning false for properties this layout does not read lets the framework skip a rebind
	 * for them.
	 */
	private boolean onChangeModel(final CreateRoomPresenter createRoomPresenter, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
				return true;
			}
		}
		if (fieldId == BR.name) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			// Taking a snapshot and clearing it under the lock means changes that arrive while
			// views are updated set fresh bits and get a later pass.
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final CreateRoomPresenter mModel = this.mModel;
		String name = null;
		CreateRoomClickListener clickListener = null;
		// Any of the three bits re-reads the name; with a null model it stays null and the field
		// is emptied.
		if ((0x7L & mDirtyFlags) != 0x0L) {
			if (mModel != null) {
				name = mModel.getName();
			}
			// Only a new model or full invalidation rebuilds the click listener, so a name change
			// alone (0x2) leaves it as is.
			if ((mDirtyFlags & 0x5L) != 0x0L && mModel != null) {
				CreateRoomClickListener setOnCreateClick = this.createRoomClickListener;
				if (setOnCreateClick == null) {
					setOnCreateClick = new CreateRoomClickListener();
					this.createRoomClickListener = setOnCreateClick;
				}
				clickListener = setOnCreateClick.attach(mModel);
			}
		}
		if ((0x7L & mDirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.etNameInput, name);
		}
		if ((0x4L & mDirtyFlags) != 0x0L) {
			// This runs only on full invalidation, which the constructor triggers once; after that
			// the watcher reports each edit through nameInputAttrChanged.
			TextViewBindingAdapter.setTextWatcher(this.etNameInput, null, null, null, this.nameInputAttrChanged);
		}
		if ((mDirtyFlags & 0x5L) != 0x0L) {
			this.mboundView2.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0x0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Slot 0 is the only observed object, registered by setModel.
		return localFieldId == 0 && this.onChangeModel((CreateRoomPresenter)object, fieldId);
	}

	@Override
	public void setModel(@Nullable final CreateRoomPresenter mModel) {
		// Moves change registration from the old model to this one, so its property notifications
		// reach onFieldChange.
		this.updateRegistration(0, mModel);
		this.mModel = mModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		if (BR.model == variableId) {
			this.setModel((CreateRoomPresenter)variable);
			return true;
		}
		return false;
	}

	private FragmentCreateRoomBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// The 1 is the number of observed objects; slots 1 and 3 become the name input and the
		// title view.
		super(dataBindingComponent, view, 1, (EditText)array[1], (TextView)array[3]);
		// Writes the edited name back into the model
		this.nameInputAttrChanged = new InverseBindingListener() {
			@Override
			public void onChange() {
				final String textString = TextViewBindingAdapter.getTextString(etNameInput);
				final CreateRoomPresenter mModel = FragmentCreateRoomBindingImpl.this.mModel;
				if (mModel != null) {
					mModel.setName(textString);
				}
			}
		};
		// invalidateAll below replaces this with 0x4, a bit every mask in executeBindings
		// includes, so the first pass sets all bindings.
		this.mDirtyFlags = -1L;
		this.etNameInput.setTag(null);
		(this.mboundView0 = (RelativeLayout)array[0]).setTag(null);
		(this.mboundView2 = (AppCompatButton)array[2]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	public static class CreateRoomClickListener implements View.OnClickListener
	{
		private CreateRoomPresenter presenter;

		public CreateRoomClickListener attach(final CreateRoomPresenter presenter) {
			// A null presenter yields null, which setOnClickListener treats as removing the
			// listener.
			return (this.presenter = presenter) == null ? null : this;
		}

		@Override
		public void onClick(final View view) {
			this.presenter.onCreateRoomButtonClicked(view);
		}
	}
}
