/*
 * Connects the Bluetooth device list layout to a BtDeviceListPresenter model. The constructor
 * looks up the instruction text and the device RecyclerView by id and hands both to the parent
 * binding as plain view references. executeBindings reads nothing from the model, so binding a
 * model never changes any view. Pending work is kept in a synchronized long: bit 0x1 means the
 * model changed and bit 0x2 means everything is invalid.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBtDeviceListBindingImpl extends com.daldalix.core.databinding.FragmentBtDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array that mapBindings fills. Slot 0 holds the root
        // LinearLayout, so the constructor asks for three slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_instruction, 1);
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_devices, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBtDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBtDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 is cast to the root layout type and kept as mboundView0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, replaces any pending bits with the invalidate-all bit,
            // which still keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever flag it is.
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
            setModel((com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListPresenter) variable);
        }
        else {
            // An id other than BR.model reports false, so the caller can tell this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListPresenter Model) {
        // Only the reference is stored: no observer is registered, no bit is set and no rebind is
        // requested.
        this.mModel = Model;
    }

    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListPresenter model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                // A change notified for every property marks the model bit; other field ids return
                // false and mark nothing.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one observable slot, matching the count of 1 passed to the parent
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the model here, so running the bindings just clears every pending
            // bit.
            mDirtyFlags = 0;
        }
    }
}
