/*
 * Connects the access point list layout, a LinearLayoutCompat holding a RecyclerView, to a
 * ModelPresenter. The constructor finds the list by id and passes it to the parent binding.
 * setModel and setVariable keep the presenter, but executeBindings binds none of its values to
 * views. Pending work is two bits in a synchronized long: 0x1 when the model changes and 0x2 for a
 * full invalidate.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentConnectAccessPointBindingImpl extends com.daldalix.core.databinding.FragmentConnectAccessPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the list; slot 0 holds the root, so mapBindings is asked for two slots.
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_access_points, 1);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConnectAccessPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentConnectAccessPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root view's tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits with 0x2, then requests a rebind that will clear it.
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
            setModel((com.daldalix.ui.session.connect.ModelPresenter) variable);
        }
        else {
            // Returns false when the id is not BR.model, showing the variable is not used by this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.connect.ModelPresenter Model) {
        // Stores the presenter only, without registering for its changes or setting any dirty bit.
        this.mModel = Model;
    }

    private boolean onChangeModel(com.daldalix.ui.session.connect.ModelPresenter model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                // Only the all-fields notification is turned into the model bit; other field ids
                // are ignored.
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
                return onChangeModel((com.daldalix.ui.session.connect.ModelPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the presenter, so the pass consists only of clearing the pending bits.
            mDirtyFlags = 0;
        }
    }
}
