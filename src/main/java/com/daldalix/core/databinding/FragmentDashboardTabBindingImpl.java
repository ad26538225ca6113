/*
 * Binds a dashboard tab layout to a DashboardTabViewModel: the model supplies the title text and
 * its visibility, one visibility shared by the save button and the shadow view, and the button's
 * click handler. onChangeModel sets bits in mDirtyFlags for model property changes, setModel sets
 * 0x1 and invalidateAll sets 0x10. executeBindings clears these bits under the lock and updates
 * only the views whose masks match. A click reaches the model's onHintDismissed through the
 * reusable SaveChangesClickListener.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.DashboardTabViewModel;

 public class FragmentDashboardTabBindingImpl extends FragmentDashboardTabBinding  { 

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// rv_devices carries no binding expression, so it only fills slot 4 for the base class.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.rv_devices, 4);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final TextView mboundView3;
	/**
	 * One listener instance is kept and re-pointed by attach on each model change.
	 */
	private SaveChangesClickListener saveChangesClickListener;
	private long mDirtyFlags;

	public FragmentDashboardTabBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
		// mapBindings returns 5 views, slots 0 to 4, which the private constructor unpacks.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, FragmentDashboardTabBindingImpl.sIncludes, FragmentDashboardTabBindingImpl.sViewsWithIds));
	}

	/**
	 * Bits: _all 0x1, hintVisibility 0x2, title 0x4, editableVisibility 0x8; 0x10 comes only from
	 * invalidateAll.
	 */
	private boolean onChangeModel(final DashboardTabViewModel dashboardTabViewModel, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
				return true;
			}
		}
		if (fieldId == BR.hintVisibility) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		if (fieldId == BR.title) {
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
		return false;
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final DashboardTabViewModel mModel = this.mModel;
		SaveChangesClickListener clickListener = null;
		String title = null;
		int editableVisibility = 0;
		int hintVisibility = 0;
		// 0x1F is the union of every bit; if none is set, all values keep their defaults and no
		// view is updated.
		if ((0x1FL & mDirtyFlags) != 0x0L) {
			// Mask 0x11 is _all plus the invalidate bit, so a property change alone never rebuilds
			// the listener.
			if ((mDirtyFlags & 0x11L) != 0x0L && mModel != null) {
				SaveChangesClickListener saveChangesListener;
				if ((saveChangesListener = this.saveChangesClickListener) == null) {
					saveChangesListener = new SaveChangesClickListener();
					this.saveChangesClickListener = saveChangesListener;
				}
				clickListener = saveChangesListener.attach(mModel);
			}
			// The 0x8 bit is raised by editableVisibility, which is applied to the title view.
			if ((mDirtyFlags & 0x19L) != 0x0L && mModel != null) {
				editableVisibility = mModel.getEditableVisibility();
			}
			// Example: a hintVisibility change sets 0x2, and 0x2 & 0x13 is non-zero, so only this
			// getter runs and only the button and shadow visibility is reapplied.
			if ((mDirtyFlags & 0x13L) != 0x0L && mModel != null) {
				hintVisibility = mModel.getHintVisibility();
			}
			if ((mDirtyFlags & 0x15L) != 0x0L && mModel != null) {
				title = mModel.getTitle();
			}
		}
		if ((mDirtyFlags & 0x11L) != 0x0L) {
			this.btnSaveSorting.setOnClickListener(clickListener);
		}
		if ((mDirtyFlags & 0x13L) != 0x0L) {
			// Both views take one shared value, so the save button is hidden whenever the shadow
			// is.
			this.btnSaveSorting.setVisibility(hintVisibility);
			this.upwardsShadow.setVisibility(hintVisibility);
		}
		if ((mDirtyFlags & 0x15L) != 0x0L) {
			// A null model leaves title null, which clears the text.
			TextViewBindingAdapter.setText(this.mboundView3, title);
		}
		if ((mDirtyFlags & 0x19L) != 0x0L) {
			this.mboundView3.setVisibility(editableVisibility);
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
			// All four masks include 0x10, so this single bit rebinds every view.
			this.mDirtyFlags = 16L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return localFieldId == 0 && this.onChangeModel((DashboardTabViewModel)object, fieldId);
	}

	@Override
	public void setModel(@Nullable final DashboardTabViewModel mModel) {
		// Registration in slot 0 must follow the new model so onFieldChange sees its changes.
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
			this.setModel((DashboardTabViewModel)variable);
			return true;
		}
		return false;
	}

	private FragmentDashboardTabBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// The 1 is the number of observed objects; slots 2, 4 and 1 are cast to a Button, the
		// RecyclerView and a plain View for the base class.
		super(dataBindingComponent, view, 1, (Button)array[2], (RecyclerView)array[4], (View)array[1]);
		// invalidateAll below overwrites this with 0x10, which is enough for a full first pass.
		this.mDirtyFlags = -1L;
		this.btnSaveSorting.setTag(null);
		(this.mboundView0 = (ConstraintLayout)array[0]).setTag(null);
		(this.mboundView3 = (TextView)array[3]).setTag(null);
		this.upwardsShadow.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	public static class SaveChangesClickListener implements View.OnClickListener
	{
		private DashboardTabViewModel viewModel;

		public SaveChangesClickListener attach(final DashboardTabViewModel viewModel) {
			// Returns null for a null model, which removes the button's listener when applied.
			return (this.viewModel = viewModel) == null ? null : this;
		}

		@Override
		public void onClick(final View view) {
			this.viewModel.onHintDismissed(view);
		}
	}
}
