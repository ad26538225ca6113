/*
 * Binds a ToggleItemViewModel to a schedules overview screen: the model's editableVisibility shows
 * or hides rlHasSchedules, and its title becomes the text of tvNoSchedules. setModel and the
 * property callbacks set bits in mDirtyFlags, and executeBindings rereads and writes only the
 * values whose bits are set. Bit 0x8 is the full-refresh bit set by invalidateAll. The
 * RecyclerView is found and handed to the superclass, but no value is bound to it.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;

public class FragmentHeaterSchedulesOverviewBindingImpl extends com.daldalix.core.databinding.HeaterSchedulesOverviewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3, the RecyclerView, is found by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.rv_schedules, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHeaterSchedulesOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, indices 0 to 3, are filled from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentHeaterSchedulesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlHasSchedules.setTag(null);
        this.tvNoSchedules.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so both views get their model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both the 0xb and 0xd masks, so a full refresh rewrites both
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.model is refused with false.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.ToggleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.ToggleItemViewModel Model) {
        // Registering under local field 0 routes the model's property changes to onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.ToggleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.ToggleItemViewModel Model, int fieldId) {
        // BR._all reuses the model bit, so every value is reread.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.editableVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, rlHasSchedules gets 0 (View.VISIBLE) and tvNoSchedules gets null
        // text.
        int ModelEditableVisibility = 0;
        java.lang.String ModelTarget = null;
        com.daldalix.ui.session.client.functions.ToggleItemViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = title bit 0x4, model bit 0x1 and full-refresh bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.title
                    ModelTarget = model.getTitle();
                }
            }
            // 0xb is full refresh 0x8, editableVisibility 0x2 and model 0x1. A title change alone
            // (0x4) fails this test, so only tvNoSchedules is updated.
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.editableVisibility
                    ModelEditableVisibility = model.getEditableVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // Shows or hides rlHasSchedules according to editableVisibility.
                this.rlHasSchedules.setVisibility(ModelEditableVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The title is written to tvNoSchedules.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoSchedules, ModelTarget);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.editableVisibility
        flag 2 (0x4L): model.title
        flag 3 (0x8L): null
    flag mapping end*/
}
