/*
 * Drives a devices overview screen from a DevicesOverviewViewModel: six views take their
 * visibility or text from model getters, and the all-off button sends clicks to the model. Model
 * property changes arrive through onFieldChange and onChangeModel as one bit each in mDirtyFlags,
 * while setModel raises 0x1 and invalidateAll raises 0x80. executeBindings clears the bits under
 * the lock, re-reads only the getters whose bits are set, and applies each value to its own view,
 * so a single property change touches a single view.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.extras.DevicesOverviewViewModel;

 public class FragmentDashboardDevicesOverviewBindingImpl extends FragmentDashboardDevicesOverviewBinding  { 

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// rv_devices has no binding expressions, so it sits in slot 8 and is only passed to the
		// base class.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.rv_devices, 8);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final RelativeLayout mboundView5;
	@NonNull
	private final TextView mboundView7;
	/**
	 * Reused across rebinds; attach swaps in the current view model.
	 */
	private AllOffClickListener allOffClickListener;
	private long mDirtyFlags;

	public FragmentDashboardDevicesOverviewBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
		// The array holds 9 views: slots 0 to 7 are tagged bound views and slot 8 is the list.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, FragmentDashboardDevicesOverviewBindingImpl.sIncludes, FragmentDashboardDevicesOverviewBindingImpl.sViewsWithIds));
	}

	/**
	 * Each observed property gets its own bit: _all 0x1, busyFlag 0x2, emptyVisibility 0x4,
	 * editableVisibility 0x8, contentVisibility 0x10, listVisibility 0x20, title 0x40. Bit 0x80 is
	 * set only by invalidateAll.
	 */
	private boolean onChangeModel(final DevicesOverviewViewModel devicesOverviewViewModel, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
				return true;
			}
		}
		if (fieldId == BR.busyFlag) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		if (fieldId == BR.emptyVisibility) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
				return true;
			}
		}
		if (fieldId == BR.editableVisibility) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
				return true;
			}
		}
		if (fieldId == BR.contentVisibility) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
				return true;
			}
		}
		if (fieldId == BR.listVisibility) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
				return true;
			}
		}
		if (fieldId == BR.title) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final DevicesOverviewViewModel mModel = this.mModel;
		AllOffClickListener turnOffClick = null;
		int emptyVisibility = 0;
		String title;
		int contentVisibility;
		int busyFlag;
		int editableVisibility;
		int listVisibility;
		// 0xFF covers every bit. When none is set, the else branch keeps all defaults and none of
		// the view updates below pass their masks.
		if ((0xFFL & mDirtyFlags) != 0x0L) {
			// Each mask is the property's own bit plus 0x1 and 0x80. For example, 0x91 = 0x10
			// (contentVisibility) | 0x80 | 0x1, so a title change (0x40) skips this getter. With a
			// null model the value falls back to 0, which is View.VISIBLE.
			contentVisibility = (mDirtyFlags & 0x91L) != 0x0L && mModel != null ? mModel.getContentVisibility() : 0;
			title = (mDirtyFlags & 0xC1L) != 0x0L && mModel != null ? mModel.getTitle() : null;
			// busyFlag is an int used as a visibility value and is applied to the search view
			// below.
			busyFlag = (mDirtyFlags & 0x83L) != 0x0L && mModel != null ? mModel.getBusyFlag() : 0;
			editableVisibility = (mDirtyFlags & 0x89L) != 0x0L && mModel != null ? mModel.getEditableVisibility() : 0;
			listVisibility = (mDirtyFlags & 0xA1L) != 0x0L && mModel != null ? mModel.getListVisibility() : 0;
			if ((mDirtyFlags & 0x85L) != 0x0L && mModel != null) {
				emptyVisibility = mModel.getEmptyVisibility();
			}
			// Only a model swap or full invalidation rebinds the listener; no single property bit
			// affects it.
			if ((mDirtyFlags & 0x81L) != 0x0L && mModel != null) {
				AllOffClickListener setOnTurnOffClick;
				if ((setOnTurnOffClick = this.allOffClickListener) == null) {
					setOnTurnOffClick = new AllOffClickListener();
					this.allOffClickListener = setOnTurnOffClick;
				}
				turnOffClick = setOnTurnOffClick.attach(mModel);
			}
		}
		else {
			turnOffClick = null;
			title = null;
			editableVisibility = 0;
			contentVisibility = 0;
			listVisibility = 0;
			busyFlag = 0;
			emptyVisibility = 0;
		}
		// With a null model turnOffClick stays null, so the button's listener is removed.
		if ((mDirtyFlags & 0x81L) != 0x0L) {
			this.btnAllOff.setOnClickListener(turnOffClick);
		}
		if ((mDirtyFlags & 0x89L) != 0x0L) {
			this.buttonFrame.setVisibility(editableVisibility);
		}
		if ((mDirtyFlags & 0x91L) != 0x0L) {
			this.mboundView5.setVisibility(contentVisibility);
		}
		if ((mDirtyFlags & 0xC1L) != 0x0L) {
			TextViewBindingAdapter.setText(this.mboundView7, title);
		}
		if ((mDirtyFlags & 0xA1L) != 0x0L) {
			// listVisibility drives the no-devices overlay, while emptyVisibility below drives the
			// no-results text.
			this.noDevicesOverlay.setVisibility(listVisibility);
		}
		if ((mDirtyFlags & 0x83L) != 0x0L) {
			this.svSearch.setVisibility(busyFlag);
		}
		if ((mDirtyFlags & 0x85L) != 0x0L) {
			this.tvNoResults.setVisibility(emptyVisibility);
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
			// This replaces the flags instead of ORing them, so pending property bits are dropped;
			// every mask contains 0x80, so all views are rebound anyway.
			this.mDirtyFlags = 128L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Only slot 0, the model registered in setModel, is observed.
		return localFieldId == 0 && this.onChangeModel((DevicesOverviewViewModel)object, fieldId);
	}

	@Override
	public void setModel(@Nullable final DevicesOverviewViewModel mModel) {
		// Moves the change registration to the new model before storing it, so its notifications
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
			this.setModel((DevicesOverviewViewModel)variable);
			return true;
		}
		return false;
	}

	private FragmentDashboardDevicesOverviewBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// The 1 is the number of observed objects; the remaining slots are cast to the view types
		// the base class takes.
		super(dataBindingComponent, view, 1, (Button)array[4], (LinearLayout)array[3], (RelativeLayout)array[6], (RecyclerView)array[8], (SearchView)array[1], (TextView)array[2]);
		this.mDirtyFlags = -1L;
		// Clearing the tags drops the layout's binding markers now that each view is held in a
		// field.
		this.btnAllOff.setTag(null);
		this.buttonFrame.setTag(null);
		(this.mboundView0 = (ConstraintLayout)array[0]).setTag(null);
		(this.mboundView5 = (RelativeLayout)array[5]).setTag(null);
		(this.mboundView7 = (TextView)array[7]).setTag(null);
		this.noDevicesOverlay.setTag(null);
		this.svSearch.setTag(null);
		this.tvNoResults.setTag(null);
		this.setRootTag(view);
		// Sets only 0x80, which every mask includes, so the first executeBindings pass fills all
		// views.
		this.invalidateAll();
	}

	public static class AllOffClickListener implements View.OnClickListener
	{
		private DevicesOverviewViewModel viewModel;

		public AllOffClickListener attach(final DevicesOverviewViewModel viewModel) {
			// A null view model returns null, so the button would get no listener.
			return (this.viewModel = viewModel) == null ? null : this;
		}

		@Override
		public void onClick(final View view) {
			this.viewModel.onTurnOffClick(view);
		}
	}
}
