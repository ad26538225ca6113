/*
 * Connects the MSC configuration page layout, a ConstraintLayout holding a RecyclerView, to a
 * MscConfigPageModel. The constructor maps the list view by id and passes it to the parent
 * binding. The model can be set through setModel or setVariable, but executeBindings binds no
 * model value, so the list is reached only through the view reference. A synchronized long holds
 * the pending flags: 0x1 means the model changed and 0x2 means everything is invalid.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBtMscconfigPageBindingImpl extends com.daldalix.core.databinding.BtMscConfigPageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is mapped to slot 1 because mapBindings puts the root layout in slot 0,
        // which is why two slots are requested.
        sViewsWithIds.put(com.daldalix.resources.R.id.recyclerview, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBtMscconfigPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBtMscconfigPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than merges, leaving 0x2 as the only pending bit before a rebind
            // is requested.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPageModel) variable);
        }
        else {
            // Ids other than BR.model report false so callers know the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPageModel Model) {
        // Only keeps the reference: nothing registers for model changes and no rebind is scheduled
        // here.
        this.mModel = Model;
    }

    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPageModel model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                // A notification for all fields sets the model bit; any specific field id returns
                // false.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model slot, the only one of the single observable slot
                // declared to the parent.
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPageModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no model-backed view to update, so executing only resets the pending bits.
            mDirtyFlags = 0;
        }
    }
}
