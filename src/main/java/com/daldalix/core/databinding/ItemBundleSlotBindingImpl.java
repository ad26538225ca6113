/*
 * Binds one SelectableDeviceViewModel to a row with a name TextView and a CheckBox under a
 * RelativeLayout root. setModel registers the model as observed field 0, and name and paired
 * notifications set dirty bits in onFieldChange. executeBindings copies and clears the bits, then
 * sets the text from name and the checked state from paired. Bit 0x8 comes from invalidateAll and
 * 0x1 from a model swap or BR._all, so either one refreshes both views.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.pairing.SelectableDeviceViewModel;

public class ItemBundleSlotBindingImpl extends ItemBundleSlotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CheckBox mboundView2;
    /**
     * Bits 0x1, 0x2 and 0x4 follow the flag mapping below, and 0x8 is the invalidate-all bit,
     * which the constructor writes over the initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    public ItemBundleSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                sIncludes, sViewsWithIds));
    }
    private ItemBundleSlotBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives no view fields here, so all three bound views are kept in this
        // class's private fields.
        super(bindingComponent, view, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which both write masks include.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled; other ids return false.
        if (BR.model == variableId) {
            setModel((SelectableDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SelectableDeviceViewModel Model) {
        // Observing the model as local field 0 routes its notifications to onFieldChange; a null
        // model makes the next pass write null text and an unchecked box.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SelectableDeviceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for _all, name and paired; any other property of the model marks nothing.
     */
    private boolean onChangeModel(SelectableDeviceViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.paired) {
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
        // Copying and clearing under the lock means a change during binding sets new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        boolean modelPaired = false;
        SelectableDeviceViewModel Model = mModel;

        // 0xb is name 0x2, model 0x1 and invalidate 0x8, and 0xd is paired 0x4 with 0x1 and 0x8.
        // For example, a paired change sets only 0x4, so only the checkbox is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (Model != null) {
                    // read model.name
                    modelName = Model.getName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    // read model.paired
                    modelPaired = Model.isPaired();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The checkbox state comes from model.paired; no change listener is bound on it, so
            // user toggles are not written back to the model.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelPaired);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.paired
    flag mapping end*/
}
